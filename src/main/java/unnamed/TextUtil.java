/*
 * Tests for null or empty text, and converts between plain text and XML-escaped text for the four
 * characters & < > ".
 */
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
            // The character's index in this string picks the entity at the same index in ENTITIES,
            // so '<' gives &lt;.
            int at = "&<>\"".indexOf(text.charAt(i));
            out.append(-1 == at ? String.valueOf(text.charAt(i)) : ENTITIES[at]);
        }
        return out.toString();
    }

    private static final String[] ENTITIES = { "&amp;", "&lt;", "&gt;", "&quot;" };

    // the text that encode was given
    public static String decode(String text) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            int at = ENTITIES.length - 1;
            // An '&' that starts no known entity is copied as it is, so "&amp b" stays unchanged.
            while (0 <= at && !text.startsWith(ENTITIES[at], i)) {
                at--;
            }
            if (-1 == at) {
                out.append(text.charAt(i));
            } else {
                out.append("&<>\"".charAt(at));
                i += ENTITIES[at].length() - 1;
            }
        }
        return out.toString();
    }
}
