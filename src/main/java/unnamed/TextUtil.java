package unnamed;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        return null == text || 0 == text.length();
    }

    // escapes what XML text and double-quoted attribute values may not hold as it is
    public static String encode(String text) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            int at = "&<>\"".indexOf(text.charAt(i));
            out.append(-1 == at ? String.valueOf(text.charAt(i)) : new String[] { "&amp;", "&lt;", "&gt;", "&quot;" }[at]);
        }
        return out.toString();
    }
}
