/*
 * Holds one account's session: its conversations, categories and the ContactList built in the
 * constructor. signIn connects to the account's domain on port 5222 and requests the roster. It
 * then replaces the conversations with the roster's items, marks the session ready, sends
 * presence, shows the list and starts a thread on itself. addConversation, remove and disconnected
 * each rebuild the list.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * The session of one account with its conversations, grouped by category, and its screens.
 */
public final class Context extends Session {

    private final String account;
    public final Vector conversations = new Vector();
    public final Vector categories = new Vector();
    public final Vector members = new Vector();
    public final LabelTable labelTable = new LabelTable(IconStrip.load("/jabber-clients.png"), new String[0]);
    private boolean ready;
    final ContactList list;

    Context(String account) {
        this.account = account;
        this.list = new ContactList(this);
    }

    public final String getAccount() {
        return this.account;
    }

    final boolean isReady() {
        return this.ready;
    }

    final boolean isListed(RosterEntry entry) {
        return this.conversations.contains(entry);
    }

    /**
     * The entry gets this session as its context but is not listed; addConversation does that.
     */
    final Conversation createConversation(String jid, String name) {
        RosterEntry entry = new RosterEntry(jid, name);
        entry.context = this;
        return entry;
    }

    final Category createCategory(String name) {
        Category category = new Category(name);
        // Each call appends a new Category, even for a name already held.
        this.categories.addElement(category);
        return category;
    }

    final Conversation findConversation(String jid) {
        for (int i = 0; i < this.conversations.size(); i++) {
            Conversation conversation = (Conversation) this.conversations.elementAt(i);
            // Exact match on the jid string; the first held conversation that matches wins.
            if (conversation.jid.equals(jid)) {
                return conversation;
            }
        }
        return null;
    }

    /** The conversation held for jid, else a new one, not listed; an occupant's takes its state. */
    final Conversation getConversation(String jid) {
        Conversation conversation = findConversation(jid);
        if (null == conversation) {
            conversation = createConversation(jid, jid);
            // If the jid without its resource names a known room, the new entry copies that room's
            // state.
            Entity room = getEntity(JidUtil.stripResource(jid));
            if (null != room && room.isRoom()) {
                ((RosterEntry) conversation).copyFrom((RosterEntry) room);
            }
        }
        return conversation;
    }

    final void addConversation(Conversation conversation) {
        // Adding the same conversation twice keeps one copy, but the list is rebuilt either way.
        if (!this.conversations.contains(conversation)) {
            this.conversations.addElement(conversation);
        }
        updated(conversation);
    }

    final void remove(Conversation conversation) {
        this.conversations.removeElement(conversation);
        updated(conversation);
    }

    final void updated(Conversation conversation) {
        this.list.rebuild();
    }

    final void openDetails(Conversation conversation) {
        ChatScreen screen = new ChatScreen();
        screen.attachSession(this, conversation);
        screen.addTypedMessage();
        screen.addIndexedMessage();
        screen.addStatusMessage(conversation.presenceText);
        screen.refresh();
    }

    final void openOptions(Conversation conversation) {
        this.list.edit(conversation);
    }

    /**
     * Signs in to the server of the account's domain, takes the server's roster into the held
     * conversations, shows the contact list and starts the reader.
     */
    final void signIn(String password) throws IOException, ProtocolException {
        XmppConnection connection = new XmppConnection();
        connection.connect(this.account, password, "phone",
                new StringBuffer("socket://").append(JidUtil.getDomain(this.account)).append(":5222").toString());
        this.connection = connection;
        XmlElement iq = new XmlElement("iq").setAttribute("type", "get").setAttribute("id", "roster");
        iq.addChild(new XmlElement("query").setAttribute("xmlns", "jabber:iq:roster"));
        send(iq);
        XmlElement reply;
        // Skips any other stanza until the one with id roster arrives. A null read means the
        // stream ended; the IOException reaches AccountForm, which shows it in an alert.
        do {
            if (null == (reply = connection.read())) {
                throw new IOException("stream closed");
            }
        } while (!"roster".equals(reply.getAttribute("id")));
        // If the reply has no query child, takeRoster gets null and takes no items.
        takeRoster(reply.getChildElement("query"));
        // ready is set only after the roster is in, before presence goes out and the list is
        // shown.
        this.ready = true;
        sendPresence(null, (byte) 1, null);
        this.list.rebuild();
        this.list.show();
        new Thread(this).start();
    }

    private void takeRoster(XmlElement query) {
        ItemCollector collector = new ItemCollector(this);
        for (int i = 0; null != query && i < query.getChildCount(); i++) {
            XmlElement item = query.getChild(i);
            // Each item is matched by its normalized jid, and an item without a name keeps the
            // name the conversation already had.
            Conversation conversation = collector.takeItem(JidUtil.normalize(item.getAttribute("jid")));
            if (null != item.getAttribute("name")) {
                conversation.setName(item.getAttribute("name"));
            }
            XmlElement group = item.getChildElement("group");
            // Without a group element the conversation keeps its current category, looked up again
            // through the collector.
            conversation.setCategory(collector.lookup(null == group ? conversation.getCategory() : group.getText()));
            conversation.setActive(true);
            conversation.setState((byte) 0, false);
            collector.results.addElement(conversation);
        }
        Vector taken = collector.collectItems();
        // Replaces the held list with what collectItems returns, in that order.
        this.conversations.removeAllElements();
        for (int i = 0; i < taken.size(); i++) {
            this.conversations.addElement(taken.elementAt(i));
        }
    }

    final void disconnect() {
        try {
            // Failures while closing are swallowed, so ContactList still goes on to close.
            this.connection.disconnect();
        } catch (Exception e) {
        }
    }

    final void disconnected() {
        // Conversations stay listed after a disconnect; only each Entity's online flag is cleared
        // before the rebuild.
        this.ready = false;
        for (int i = 0; i < this.conversations.size(); i++) {
            Object conversation = this.conversations.elementAt(i);
            if (conversation instanceof Entity) {
                ((Entity) conversation).setOnline(false);
            }
        }
        this.list.rebuild();
    }
}
