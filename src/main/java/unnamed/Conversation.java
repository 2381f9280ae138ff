package unnamed;

import java.util.Vector;

/**
 * A conversation of the contact list: its jid, name, group and state, its lines and chat view.
 */
public class Conversation {

    public String jid;
    private String name;
    private Category category;
    boolean active;
    // 0 from the server's roster, 1 added for a moment (dropped on an error), 2 kept only here
    byte state;
    byte status;
    // the client's index in the session's LabelTable, -1 unknown
    int index = -1;
    String presenceText = "";
    Context context;
    private final Vector lines = new Vector();
    private ChatView chat;

    Conversation(String jid, String name) {
        this.jid = jid;
        this.name = name;
    }

    public final String getJid() {
        return this.jid;
    }

    public final String getTitle() {
        return null == this.name ? this.jid : this.name;
    }

    final void setName(String name) {
        this.name = name;
    }

    /** The group the entry belongs in without a group of the server's, or null. */
    public String getCategory() {
        return null;
    }

    final String getCategoryName() {
        return null == this.category ? getCategory() : this.category.name;
    }

    final Category getCategoryEntry() {
        return this.category;
    }

    final void setCategory(Category category) {
        this.category = category;
    }

    final void setActive(boolean active) {
        this.active = active;
    }

    final void setState(byte state, boolean refresh) {
        this.state = state;
        if (refresh) {
            refresh();
        }
    }

    final boolean isExcluded() {
        return 1 == this.state;
    }

    final byte getStatusType() {
        return this.status;
    }

    final int getStateIndex() {
        return this.index;
    }

    final void refresh() {
        if (null != this.context) {
            this.context.updated(this);
        }
        if (null != this.chat) {
            this.chat.setTitle(getTitle());
        }
    }

    void processUpdate(Context context) {
        refresh();
    }

    protected void addFeatures(Context context, FeatureBuilder builder) {
    }

    final void log(Context context, String text) {
        this.lines.addElement(text);
        if (null != this.chat) {
            addLine(text);
        }
    }

    private void addLine(String text) {
        TextLine line = this.chat.createLine(this.chat.nextLineId++);
        line.addText(text, (byte) 0, (byte) 0);
        this.chat.addLine(line);
        this.chat.redraw();
    }

    final ChatView getChat() {
        if (null == this.chat) {
            this.chat = new ChatView(this);
            for (int i = 0; i < this.lines.size(); i++) {
                addLine((String) this.lines.elementAt(i));
            }
        }
        App.getInstance().currentChat = this.chat;
        return this.chat;
    }

    final void open(Session session) {
        getChat().show();
    }
}
