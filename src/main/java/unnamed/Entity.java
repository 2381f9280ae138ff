package unnamed;

import java.util.Vector;

/**
 * A conversation with presence: a contact, or a room with its occupants in contacts.
 */
public class Entity extends Conversation {

    final Vector contacts = new Vector();
    private boolean online;
    // the nick of the last presence sent to a room
    private String sentNick;

    Entity(String jid, String name) {
        super(jid, name);
    }

    final boolean isOnline() {
        return this.online;
    }

    final void setOnline(boolean online) {
        this.online = online;
        if (!online || 0 == this.status) {
            this.status = (byte) (online ? 1 : 0);
        }
    }

    public boolean isAvailable() {
        return 0 != this.status;
    }

    public String getNick() {
        return getTitle();
    }

    public boolean isRoom() {
        return false;
    }

    /** The occupant of that nick, or null. */
    final ContactInfo findContact(String nick) {
        for (int i = 0; i < this.contacts.size(); i++) {
            ContactInfo contact = (ContactInfo) this.contacts.elementAt(i);
            if (contact.nickname.equals(nick)) {
                return contact;
            }
        }
        return null;
    }

    final boolean hasPendingSubscription() {
        return null != this.context && this.context.subscriptions.containsKey(this);
    }

    private int getOwnFlags() {
        ContactInfo own = findContact(getNick());
        return null == own ? 0 : own.subscription;
    }

    final boolean isModerator() {
        return 32 == (getOwnFlags() & 0x30);
    }

    final boolean isAffiliated() {
        return 0 != (getOwnFlags() & 3);
    }

    /**
     * Takes the state and status text; a room is also told them under its nick (state 0 leaves it),
     * unless it is online and already has them.
     */
    final void sendPresence(byte status, String text) {
        boolean changed = !isOnline() || status != this.status || !getNick().equals(this.sentNick)
                || !this.presenceText.equals(text);
        // a room's state is its own only while it is online
        if (!isRoom() || isOnline()) {
            this.status = status;
        }
        this.presenceText = null == text ? "" : text;
        if (isRoom() && changed && null != this.context) {
            this.sentNick = getNick();
            this.context.sendPresence(this.jid + "/" + this.sentNick, status, this.presenceText);
        }
        refresh();
    }

    void addExtraFeatures(FeatureBuilder builder) {
    }
}
