package unnamed;

/**
 * The messenger's hidden string table: a text is named by its key, and the key is what is shown.
 */
public final class Strings {

    private Strings() {
    }

    public static String get(String key) {
        return key;
    }
}
