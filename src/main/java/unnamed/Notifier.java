package unnamed;

/**
 * Posts a notice about another occupant of a room, with the server's reason after it.
 */
public final class Notifier {

    private Notifier() {
    }

    public static void notify(Session session, String jid, String text, String reason) {
        if (!TextUtil.isEmpty(reason)) {
            text = new StringBuffer().append(text).append(" (").append(reason).append(")").toString();
        }
        session.post(new Notice(session, 8, jid, text));
    }
}
