package unnamed;

/**
 * A message of the session about a conversation (jid), such as a kick or an error.
 */
public final class Notice {

    final Session session;
    final int type;
    final String jid;
    final String text;

    public Notice(Session session, int type, String jid, String text) {
        this.session = session;
        this.type = type;
        this.jid = jid;
        this.text = text;
    }
}
