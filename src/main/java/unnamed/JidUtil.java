package unnamed;

/**
 * Parts of Jabber ids: node@domain/resource.
 */
public final class JidUtil {

    private JidUtil() {
    }

    /** A server or service: a jid with neither node nor resource. */
    public static boolean isServer(String jid) {
        return -1 == jid.indexOf('@') && -1 == jid.indexOf('/');
    }

    /** A bare jid on a rooms service ("conference." host). */
    public static boolean isRoomJid(String jid) {
        return -1 == jid.indexOf('/') && getDomain(jid).startsWith("conference.");
    }

    /** The resource (a room occupant's nick), or fallback when there is none. */
    public static String getResource(String jid, String fallback) {
        int slash = jid.indexOf('/');
        return -1 == slash ? fallback : jid.substring(slash + 1);
    }

    public static String getDomain(String jid) {
        String bare = stripResource(jid);
        return bare.substring(bare.indexOf('@') + 1);
    }

    public static String stripResource(String jid) {
        int slash = jid.indexOf('/');
        return -1 == slash ? jid : jid.substring(0, slash);
    }

    /** Node and domain in lower case; the resource stays as it is. */
    public static String normalize(String jid) {
        String bare = stripResource(jid);
        return bare.toLowerCase().concat(jid.substring(bare.length()));
    }
}
