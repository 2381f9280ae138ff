/*
 * Models a roster entry that the constructor classes once as a server, a resource-qualified JID, a
 * room (a bare JID that JidUtil accepts as one), or none of these. Those flags, together with the
 * online state, decide every later branch. For rooms, nick holds the requested nickname and label
 * the one in force. Server replies enter through handleError and handleResult, which post notices,
 * reset occupant statuses, refresh matching conversations and sync the session's subscription
 * state. addFeatures and addFeatureItems build the action list from the same flags.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class RosterEntry extends Entity {

    private String status;

    private boolean visible;

    /**
     * True when the non-server JID contains '/'.
     */
    private boolean qualified;
    private boolean room;
    private boolean server;

    /**
     * Nickname in force for a room; renameContact and handleError compare against it.
     */
    private String label;
    /**
     * Requested nickname; getNick returns it for rooms and qualified entries.
     */
    private String nick;

    static {
        CalraRel.classLoaded("de");
    }

    /**
     * Server JIDs return early, so qualified and room stay false. Only bare JIDs are tested as
     * rooms, and the name is set to the domain only when jid equals name.
     */
    public RosterEntry(String jid, String name) {
        super(jid, name);
        this.server = JidUtil.isServer(jid);
        if (this.server) {
            return;
        }
        this.qualified = -1 != jid.indexOf('/');
        if (this.qualified) {
            // The name becomes the resource, then '@', then JidUtil.getDomain of the whole JID.
            String nick = JidUtil.getResource(jid, "");
            setName(new StringBuffer().append(nick).append("@").append(JidUtil.getDomain(jid)).toString());
        } else {
            this.room = JidUtil.isRoomJid(jid);
            if (this.room) {
                // Seeds nick with "_", and label too unless the entry already reports online.
                setLabel("_");
                if (jid.equals(name)) {
                    setName(JidUtil.getDomain(jid));
                }
            }
        }
    }

    public final void ignoreUpdate(String stringId, String requestedName) {
    }

    /**
     * Rooms and plain contacts give false.
     */
    public final boolean isNetworked() {
        return (this.qualified || this.server);
    }

    public final boolean isRoom() {
        return this.room;
    }

    /**
     * Only a room that Entity reports unavailable returns false; every other entry counts as
     * available.
     */
    public final boolean isAvailable() {
        if (this.room && !super.isAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Empty text is ignored. While online, label keeps the old nickname, so handleError can
     * restore it if the server rejects the new one.
     */
    public final void setLabel(String text) {
        if (!TextUtil.isEmpty(text)) {
            this.nick = text;
            if (!isOnline()) {
                this.label = this.nick;
            }
        }
    }

    /**
     * Plain contacts defer to Entity's nick.
     */
    public final String getNick() {
        if (!this.room && !this.qualified) {
            return super.getNick();
        }
        return this.nick;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * An offline, unqualified entry with no pending subscription skips the normal update. If it is
     * a room and the context is ready, a SubscriptionTask is scheduled with 6 instead.
     */
    public final void processUpdate(Context context) {
        if (!isOnline() && !this.qualified && !hasPendingSubscription()) {
            if (this.room && context.isReady()) {
                new SubscriptionTask(context, this).schedule(6);
            }
            return;
        }
        super.processUpdate(context);
    }

    public final boolean isTransient() {
        return false;
    }

    /**
     * A null entity acts like a missing contact. A found contact fills slot 0, or is added to an
     * empty list, and its status, status text and index carry over.
     */
    public final void copyFrom(RosterEntry entity) {
        // The resource of this JID is the key looked up among the other entry's contacts.
        String id = JidUtil.getResource(this.jid, "");
        ContactInfo toCopy;
        if (null == entity) {
            toCopy = null;
        } else {
            toCopy = entity.findContact(id);
        }
        if (null != toCopy) {
            if (this.contacts.isEmpty()) {
                this.contacts.addElement(toCopy);
            } else {
                this.contacts.setElementAt(toCopy, 0);
            }
            sendPresence(toCopy.status, toCopy.statusText);
            super.index = toCopy.index;
        } else {
            // Without a match the entry is refreshed and its index reset to -1.
            refresh();
            super.index = -1;
        }
    }

    final void sendPresenceType() {
        sendPresence((byte) 2, "");
    }

    // follows the chain of room entries and applies a nickname change
    final void renameContact(Session session, String oldName, String newName) {
        RosterEntry entity = this;
        // Follows the entries keyed by jid/oldName, normalized, and stops if a lookup fails.
        while (entity.room) {
            // setLabel leaves label alone while online, so it is also assigned directly here.
            if (entity.label.equals(oldName)) {
                entity.setLabel(newName);
                entity.label = newName;
            }
            RosterEntry roster;
            // For room "r@h" and oldName "a", the next entry looked up is the normalized "r@h/a".
            if (null == (roster = (RosterEntry) session.getEntity(JidUtil.normalize(entity.jid + "/" + oldName)))) {
                return;
            }
            entity = roster;
        }
        // For a qualified JID "r@h/a" and newName "b", the JID becomes "r@h/b" and the name "b@"
        // plus its domain.
        if (entity.qualified) {
            entity.jid = new StringBuffer().append(JidUtil.stripResource(entity.jid)).append("/").append(newName).toString();
            entity.setName(new StringBuffer().append(newName).append("@").append(JidUtil.getDomain(entity.jid)).toString());
            entity.refresh();
        }
    }

    /**
     * Syncs pending subscription state and logs contact id's described status if it is known. When
     * id is this entry's own nick, it also sends presence type 1 and marks the JID online.
     */
    final void refreshFor(Session session, String id) {
        if (hasPendingSubscription()) {
            session.getSubscriptionState(this).setSubscribed(isSubscribed());
        }
        ContactInfo contact;
        if (null != (contact = findContact(id))) {
            log((Context) session, new StringBuffer().append(id).append(": ").append(session.statusCodes.describe(contact.status)).toString());
        }
        if (this.nick.equals(id)) {
            sendPresence((byte) 1, presenceText);
            session.markOnline(this.jid);
        }
    }

    /**
     * query is captured before any handling. When state is 1 and the error concerns our own nick,
     * the entry is removed from the session instead of taking the result path.
     */
    final void handleError(Session session, String address, int code, String message) {
        boolean query = false;
        if (1 == this.state) query = true;
        // On 409 a notice is posted only if the server sent text. If nick differs from label, the
        // request is undone and nothing else runs.
        if (409 == code) {
            if (!TextUtil.isEmpty(message)) {
                session.post(new Notice(session, 8, this.jid, message));
            }
            // nickname conflict: go back to the previous nickname
            if (!this.nick.equals(this.label)) {
                this.nick = this.label;
                return;
            }
        } else {
            session.post(new Notice(session, 8, this.jid, message));
        }
        // Every path except the removal calls handleResult with code 0 and no message. That posts
        // no notice, but it still takes the entry offline when address matches our nick.
        if (this.nick.equals(address)) {
            if (query) {
                session.remove(this);
                return;
            }
            handleResult(session, address, 0, null);
        } else {
            handleResult(session, address, 0, null);
        }
    }

    /**
     * When address is our own nick, the entry leaves the room. Codes 301, 307 and 404 pick a
     * notice, every contact drops to status 0, and matching conversations refresh. Otherwise only
     * 301 and 307 notify, about that other occupant.
     */
    final void handleResult(Session session, String address, int code, String message) {
        if (getNick().equals(address)) {
            if (isOnline()) {
                session.markOffline(this.jid);
            }
            String key = null;
            if (301 == code) {
                key = "d4";
            } else if (307 == code) {
                key = "e4";
            } else if (404 == code) {
                key = "p0";
            }
            if (null != key) {
                String text = Strings.get(key);
                if (!TextUtil.isEmpty(message)) {
                    // Text "X" with message "m" yields the notice "X (m).", while an empty message
                    // gives "X.".
                    text = new StringBuffer().append(text).append(" (").append(message).append(")").toString();
                }
                String notice = new StringBuffer().append(text).append('.').toString();
                session.post(new Notice(session, 8, this.jid, notice));
            }
            // all occupants are offline now
            for (int i = 0; i < this.contacts.size(); i++) {
                ((ContactInfo) this.contacts.elementAt(i)).status = 0;
            }
            // For jid "r@h" the prefix is "r@h/", so "r@h/a" matches but "r@hx" does not.
            String prefix = new StringBuffer().append(this.jid).append('/').toString();
            Vector conversations = ((Context) session).conversations;
            for (int index = conversations.size() - 1; index >= 0; --index) {
                Conversation conversation;
                if ((conversation = (Conversation) conversations.elementAt(index)).jid.startsWith(prefix)) {
                    conversation.refresh();
                }
            }
            refresh();
            session.updated(this);
        } else {
            String text = null;
            if (301 == code) {
                text = "54";
            } else if (307 == code) {
                text = "64";
            }
            if (null != text) {
                text = Strings.get(text);
                // The address and text are joined by a space; message is passed to Notifier
                // separately.
                Notifier.notify(session, this.jid, new StringBuffer().append(address).append(" ").append(text).toString(), message);
            }
        }
        // Runs on both paths, after any occupant statuses have changed.
        if (hasPendingSubscription()) {
            session.getSubscriptionState(this).setSubscribed(isSubscribed());
        }
        log((Context) session, new StringBuffer().append(address).append(": ").append(session.statusCodes.describe((byte) 0)).toString());
    }

    final String getRealJid(String nick) {
        ContactInfo contact = findContact(nick);
        return null != contact ? contact.realJid : null;
    }

    /**
     * Rooms win over servers; every other entry returns null.
     */
    public final String getCategory() {
        if (this.room) {
            return Strings.get("Z0");
        } else if (this.server) {
            return Strings.get("01");
        }
        return null;
    }

    /**
     * Only an online room sends presence, type 1 with nick as its text.
     */
    public final void sendStatus(String nick) {
        if (this.room && isOnline()) {
            sendPresence((byte) 1, nick);
        }
    }

    /**
     * Adds nothing until the context is ready. Qualified entries get addFeatureItems and every
     * other entry gets "C1". Any online non-server entry ends with "Y3".
     */
    protected final void addFeatures(Context context, FeatureBuilder builder) {
        if (!context.isReady()) {
            return;
        }
        if (this.server) {
            if (isOnline()) {
                builder.addFeature("j0", 1);
                builder.setMode(1);
            } else {
                builder.addFeature("Q", 0);
                builder.addFeature("w2", 3);
                builder.addFeature("S3", 4);
                builder.setMode(0);
            }
        }
        if (this.room) {
            if (isOnline()) {
                builder.addFeature("o1", 1040);
                builder.setMode(1040);
            } else {
                builder.addFeature("Q", 6);
                builder.setMode(6);
            }
            builder.addFeature("u1", 1037);
            builder.addFeature("62", 8);
        }
        // Extra features go to online subscribed rooms and to every qualified entry.
        if ((isOnline() && this.room && isSubscribed()) || this.qualified) {
            addExtraFeatures(builder);
        }
        if (this.qualified || this.server) {
            builder.addFeature("71", 1012);
        }
        if (this.qualified) {
            addFeatureItems(context, builder);
        } else {
            builder.addFeature("C1", 1038);
        }
        if (this.isOnline() && !this.server) {
            builder.addFeature("Y3", 1016);
        }
    }

    /**
     * The readiness-gated part adds moderator and membership actions. The listed part runs even
     * when the context is not ready, and it closes the group before "z2".
     */
    protected final void addFeatureItems(Context context, FeatureBuilder builder) {
        if (context.isReady()) {
            if (this.room && isModerator()) {
                builder.addFeature("c", 9);
            }
            if (this.server) {
                // Needs more than one member and no moderator role.
                if (1 < context.members.size() && !isModerator()) {
                    builder.addFeature("Q1", 1015);
                }
                if (!isAffiliated()) {
                    builder.addFeature("G2", 1004);
                }
                if (!context.members.isEmpty()) {
                    builder.addFeature("c", 5);
                }
                builder.addFeature("A2", 11);
            }
        }
        if (context.isListed(this)) {
            if (!this.qualified) {
                builder.addFeature("C2", 1009);
            }
            builder.endGroup();
            builder.addFeature("z2", 1007);
        }
    }

    /**
     * Falls back to the given jid when no contact matches.
     */
    public final String resolveNickname(String jid) {
        ContactInfo contact;
        return null == (contact = findContact(jid)) ? jid : contact.nickname;
    }

    /**
     * An online room needs its own contact to have a nonzero subscription. Other online entries
     * and offline unqualified ones count as subscribed, so only an offline qualified entry returns
     * false.
     */
    final boolean isSubscribed() {
        if (isOnline()) {
            if (this.room) {
                ContactInfo contact;
                return null != (contact = findContact(getNick())) && contact.subscription != 0;
            }
            return true;
        }
        if (!this.qualified) {
            return true;
        }
        return false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("de");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
