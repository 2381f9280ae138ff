/*
 * Runs one account's stream. run reads stanzas from connection until read returns null, sends
 * presence to handlePresence, messages to handleMessage and replies with id admin to the thread
 * waiting in RoomAdmin, and then calls disconnected. Presence updates contacts and room occupants,
 * and message bodies are logged to conversations. sendPresence, sendMessage and RoomAdmin all
 * write through send. Conversation storage is left to the subclass, and post and the message
 * methods cast this to Context, so the subclass has to be one.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

/**
 * A signed-in account: its connection, the reader that routes what the server sends, and the
 * notices, presence and moderation of its conversations (kept by Context).
 */
public abstract class Session implements Runnable {

    /**
     * Namespace of the room-user extension; handleRoomPresence takes its occupant item and status
     * codes from the child that carries it.
     */
    private static final String MUC_USER = "http://jabber.org/protocol/muc#user";
    // role in bits 0x30, affiliation in the low two bits of an occupant's flags
    private static final String[] ROLES = { "participant", "moderator" };
    /**
     * getFlag turns a name into 1 plus its index, so a moderator who is an owner gets (2 << 4) | 3
     * = 0x23, and an unknown role or affiliation adds 0.
     */
    private static final String[] AFFILIATIONS = { "member", "admin", "owner" };

    public final StatusCodes statusCodes = new StatusCodes();
    public final StatusCodes statusIcons = this.statusCodes;
    // pending SubscriptionTasks by entry
    final Hashtable subscriptions = new Hashtable();
    /**
     * run reads from it without a null check, so it has to be set before run starts; send writes
     * to it too.
     */
    XmppConnection connection;
    /**
     * Also the monitor that RoomAdmin.send waits on; run notifies it when a stanza with id admin
     * arrives, which ends that wait before its five seconds are up.
     */
    private final RoomAdmin roomAdmin = new RoomAdmin(this);

    abstract Conversation findConversation(String jid);

    abstract Conversation getConversation(String jid);

    abstract void addConversation(Conversation conversation);

    abstract void remove(Conversation conversation);

    abstract void updated(Conversation conversation);

    abstract void openDetails(Conversation conversation);

    abstract void openOptions(Conversation conversation);

    final Entity getEntity(String jid) {
        Conversation found = findConversation(jid);
        return found instanceof Entity ? (Entity) found : null;
    }

    /**
     * Null when no task is pending for the entry; a task removes itself from subscriptions when it
     * runs.
     */
    final SubscriptionTask getSubscriptionState(RosterEntry entry) {
        return (SubscriptionTask) this.subscriptions.get(entry);
    }

    final RoomAdmin getRoomAdmin() {
        return this.roomAdmin;
    }

    final ChatView getRoomChat(RosterEntry room) {
        return room.getChat();
    }

    final void markOnline(String jid) {
        setOnline(jid, true);
    }

    final void markOffline(String jid) {
        setOnline(jid, false);
    }

    private void setOnline(String jid, boolean online) {
        Entity entity = getEntity(jid);
        if (null != entity) {
            entity.setOnline(online);
            updated(entity);
        }
    }

    /** Writes the notice in its conversation and shows it. */
    final void post(final Notice notice) {
        // The jid is looked up as given, without normalizing; with no conversation the notice is
        // only shown, not logged.
        Conversation about = findConversation(notice.jid);
        if (null != about) {
            about.log((Context) this, notice.text);
        }
        // over the screen shown once the display has taken the changes queued before
        jimm.Jimm.display.callSerially(new Runnable() {
            public void run() {
                Displayable current = jimm.Jimm.display.getCurrent();
                // No alert goes over another alert, and none is shown when no screen is current,
                // because setCurrent(Alert, Displayable) rejects a null or Alert screen to return
                // to.
                if (null != current && !(current instanceof Alert)) {
                    jimm.Jimm.display.setCurrent(new Alert(null, notice.text, null, AlertType.INFO), current);
                }
            }
        });
    }

    /**
     * Every outgoing stanza, RoomAdmin's queries included, goes through here; a failed write, or a
     * connection not yet set, throws nothing to the caller.
     */
    final void send(XmlElement stanza) {
        try {
            this.connection.send(stanza);
        } catch (Exception e) {
            // the reader sees the connection end
        }
    }

    /**
     * Status 0 sends type unavailable, 1 sends no show, and 2 to 5 add the show from StatusCodes,
     * so 5 gives dnd. A non-null to makes the presence directed and, unless it is unavailable,
     * adds the muc element.
     */
    final void sendPresence(String to, byte status, String text) {
        XmlElement presence = new XmlElement("presence");
        if (null != to) {
            presence.setAttribute("to", to);
        }
        if (0 == status) {
            presence.setAttribute("type", "unavailable");
        } else {
            if (1 < status) {
                presence.addChild(new XmlElement("show")).setText(StatusCodes.getShow(status));
            }
            if (null != to) {
                presence.addChild(new XmlElement("x").setAttribute("xmlns", "http://jabber.org/protocol/muc"));
            }
        }
        if (!TextUtil.isEmpty(text)) {
            presence.addChild(new XmlElement("status")).setText(text);
        }
        send(presence);
    }

    /** Reads and routes stanzas until the stream ends; then every entry is offline. */
    public final void run() {
        try {
            XmlElement stanza;
            while (null != (stanza = this.connection.read())) {
                if ("presence".equals(stanza.name)) {
                    handlePresence(stanza);
                } else if ("message".equals(stanza.name)) {
                    handleMessage(stanza);
                } else if ("admin".equals(stanza.getAttribute("id"))) {
                    synchronized (this.roomAdmin) {
                        this.roomAdmin.notifyAll();
                    }
                }
            }
        } catch (IOException e) {
        }
        // Reached after the end of the stream or an IOException; any other exception leaves run
        // without calling disconnected.
        disconnected();
    }

    abstract void disconnected();

    /**
     * Sends the text as a room's groupchat or a chat message; the room echoes its own, so only a
     * chat line is written here, under the own nick (the room's in a private chat).
     */
    final void sendMessage(Conversation to, String text) {
        Entity room = getEntity(JidUtil.stripResource(to.jid));
        // Only the room's own conversation sends groupchat; a private chat with an occupant
        // (room/nick) finds the room above but sends chat.
        boolean groupchat = to == room && room.isRoom();
        XmlElement message = new XmlElement("message").setAttribute("to", to.jid)
                .setAttribute("type", groupchat ? "groupchat" : "chat");
        message.addChild(new XmlElement("body")).setText(text);
        send(message);
        if (!groupchat) {
            String account = ((Context) this).getAccount();
            // In a room's private chats the own nick is the room's. Otherwise it is the account's
            // part before '@', so user@host gives user.
            String nick = null != room && room.isRoom() ? room.getNick() : account.substring(0, account.indexOf('@'));
            to.log((Context) this, new StringBuffer().append(nick).append(": ").append(text).toString());
        }
    }

    /**
     * A delivered body goes to its conversation as "nick: text": a room's under the occupant's
     * nick, a private chat's (room/nick) to that conversation, a contact's to its bare jid under
     * its title. Errors and a room's history (delayed) are not shown.
     */
    final void handleMessage(XmlElement message) {
        String from = message.getAttribute("from");
        String body = getText(message, "body");
        String type = message.getAttribute("type");
        // Also drops stanzas without a sender or with an empty body.
        if (null == from || TextUtil.isEmpty(body) || "error".equals(type) || null != message.getChildElement("delay")) {
            return;
        }
        String bare = JidUtil.normalize(JidUtil.stripResource(from));
        Entity room = getEntity(bare);
        Conversation to;
        String nick = JidUtil.getResource(from, "");
        if (null != room && room.isRoom()) {
            // Anything else from a room's jid, such as a private message, goes to the conversation
            // keyed by the full normalized jid.
            to = "groupchat".equals(type) ? room : getConversation(JidUtil.normalize(from));
        } else {
            to = getConversation(bare);
            nick = to.getTitle();
        }
        addConversation(to);
        to.log((Context) this, new StringBuffer().append(nick).append(": ").append(body).toString());
    }

    final void handlePresence(XmlElement presence) {
        String from = presence.getAttribute("from");
        if (null == from) {
            return;
        }
        Entity entity = getEntity(JidUtil.normalize(JidUtil.stripResource(from)));
        if (null == entity) {
            return;
        }
        String type = presence.getAttribute("type");
        if (entity.isRoom()) {
            handleRoomPresence((RosterEntry) entity, JidUtil.getResource(from, ""), type, presence);
        } else if (null == type || "unavailable".equals(type)) {
            // No type means available; StatusCodes.parse gives 0 for unavailable and the show
            // state otherwise.
            entity.setOnline(null == type);
            entity.status = StatusCodes.parse(presence);
            entity.presenceText = getText(presence, "status");
            updated(entity);
        }
    }

    private void handleRoomPresence(RosterEntry room, String nick, String type, XmlElement presence) {
        // An error presence is passed to the room with a numeric code from getErrorCode and a
        // readable text.
        if ("error".equals(type)) {
            XmlElement error = presence.getChildElement("error");
            room.handleError(this, nick, getErrorCode(error), XmppConnection.describeError(error));
            return;
        }
        XmlElement x = null;
        int code = 0;
        for (int i = 0; i < presence.getChildCount(); i++) {
            if (MUC_USER.equals(presence.getChild(i).getAttribute("xmlns"))) {
                x = presence.getChild(i);
            }
        }
        XmlElement item = null == x ? new XmlElement("item") : x.getChildElement("item");
        for (int i = 0; null != x && i < x.getChildCount(); i++) {
            String status = x.getChild(i).getAttribute("code");
            // Status 110 only marks the presence as the user's own and is skipped. Of the rest the
            // last code wins, so 110 and 201 give 201.
            if ("status".equals(x.getChild(i).name) && null != status && !"110".equals(status)) {
                code = Integer.parseInt(status);
            }
        }
        ContactInfo contact = room.findContact(nick);
        if ("unavailable".equals(type)) {
            // Code 303 is a nick change: the occupant leaves under the old nick and the item names
            // the new one, so the contact is renamed instead of removed.
            if (303 == code) {
                if (null != contact) {
                    contact.nickname = item.getAttribute("nick");
                }
                room.renameContact(this, nick, item.getAttribute("nick"));
                updated(room);
                return;
            }
            // The contact for the own nick stays in the list; any other leaving occupant is
            // removed.
            if (null != contact && !nick.equals(room.getNick())) {
                room.contacts.removeElement(contact);
            }
            // The room gets the last status code, or 0, together with the item's reason text.
            room.handleResult(this, nick, code, getText(item, "reason"));
            return;
        }
        if (201 == code) {
            // a new room: take the server's configuration as it is (an instant room)
            XmlElement iq = new XmlElement("iq").setAttribute("type", "set").setAttribute("to", room.jid)
                    .setAttribute("id", "admin");
            iq.addChild(new XmlElement("query").setAttribute("xmlns", "http://jabber.org/protocol/muc#owner"))
                    .addChild(new XmlElement("x").setAttribute("xmlns", "jabber:x:data").setAttribute("type", "submit"));
            send(iq);
        }
        if (null == contact) {
            contact = new ContactInfo();
            contact.nickname = nick;
            room.contacts.addElement(contact);
        }
        contact.status = StatusCodes.parse(presence);
        contact.statusText = getText(presence, "status");
        String jid = item.getAttribute("jid");
        contact.realJid = null == jid ? null : JidUtil.stripResource(jid);
        // Role goes in the high nibble and affiliation in the low one, so participant and member
        // give (1 << 4) | 1 = 0x11.
        contact.subscription = (byte) (getFlag(item.getAttribute("role"), ROLES) << 4
                | getFlag(item.getAttribute("affiliation"), AFFILIATIONS));
        room.refreshFor(this, nick);
        updated(room);
    }

    // 1 + the index of value in names, 0 for none or another
    private static int getFlag(String value, String[] names) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(value)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * A numeric code attribute wins. Without it a conflict child maps to 409, a forbidden child to
     * 403, and anything else, or no error element, to 0.
     */
    private static int getErrorCode(XmlElement error) {
        if (null == error) {
            return 0;
        }
        if (null != error.getAttribute("code")) {
            return Integer.parseInt(error.getAttribute("code"));
        }
        return null != error.getChildElement("conflict") ? 409 : null != error.getChildElement("forbidden") ? 403 : 0;
    }

    private static String getText(XmlElement parent, String name) {
        XmlElement child = parent.getChildElement(name);
        return null == child ? null : child.getText();
    }
}
