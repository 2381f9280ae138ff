package unnamed;

/**
 * Decides whether a text is worth showing on its own screen: any text that is not empty.
 */
public final class TextFilter {

	public static boolean accepts(String text) {
		return !TextUtil.isEmpty(text);
	}
}
