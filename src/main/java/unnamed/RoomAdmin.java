package unnamed;

/**
 * A room's moderation: admin queries (XEP-0045) that the room's server carries out.
 */
public final class RoomAdmin {

    private final Session session;

    RoomAdmin(Session session) {
        this.session = session;
    }

    public final void setRole(String room, String nick, String role) {
        send(room, "nick", nick, "role", role);
    }

    public final void setAffiliation(String room, String jid, String affiliation) {
        send(room, "jid", jid, "affiliation", affiliation);
    }

    private void send(String room, String key, String who, String name, String value) {
        XmlElement iq = new XmlElement("iq").setAttribute("type", "set").setAttribute("to", room)
                .setAttribute("id", "admin");
        iq.addChild(new XmlElement("query").setAttribute("xmlns", "http://jabber.org/protocol/muc#admin"))
                .addChild(new XmlElement("item")).setAttribute(key, who).setAttribute(name, value);
        // the server's answer follows the presence it sends, so the room's list is up to date after
        synchronized (this) {
            this.session.send(iq);
            try {
                wait(5000);
            } catch (InterruptedException e) {
            }
        }
    }
}
