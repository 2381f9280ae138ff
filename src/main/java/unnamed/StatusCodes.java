package unnamed;

/**
 * Presence states: 0 offline, 1 online, 2 away, 3 free to chat, 4 extended away, 5 busy; their
 * labels and status icons.
 */
public final class StatusCodes {

    // the presence's show values for states 2 to 5
    private static final String[] SHOWS = { "", "", "away", "chat", "xa", "dnd" };

    private final IconStrip icons = IconStrip.load("/jabber-status.png");

    public static String getLabel(byte status) {
        return Strings.get(0 == status ? "unavailable" : 1 == status ? "available" : SHOWS[status]);
    }

    public final String describe(byte status) {
        return getLabel(status);
    }

    public final Icon getStatusIcon(byte status) {
        return this.icons.getIcon(status);
    }

    static String getShow(byte status) {
        return SHOWS[status];
    }

    // the state of a presence stanza
    static byte parse(XmlElement presence) {
        if (null != presence.getAttribute("type")) {
            return 0;
        }
        XmlElement show = presence.getChildElement("show");
        for (byte i = 2; null != show && i < SHOWS.length; i++) {
            if (SHOWS[i].equals(show.getText())) {
                return i;
            }
        }
        return 1;
    }
}
