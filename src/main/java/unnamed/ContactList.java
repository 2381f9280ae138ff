/*
 * Shows a session's conversations as rows under their category names, with status and client
 * icons, and turns menu choices into session actions. Context calls rebuild after conversations
 * change, and rebuild recomputes the rows from the Context's vectors. edit opens a form for a new
 * room or an entry's nick. OK or Cancel returns to the screen captured before the form appeared,
 * and OK also adds or renames the entry and rebuilds.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The session's conversations grouped by category; the menu is what the selected entry offers,
 * and a form adds a room by its jid and nick or edits an entry's nick.
 */
final class ContactList extends ListScreen implements CommandListener, javax.microedition.lcdui.CommandListener {

    private final Context context;
    // category names and conversations, in the order shown
    final Vector rows = new Vector();
    /**
     * One-element arrays are reused on every paint to hand a row's single leading and trailing
     * icon to drawItem.
     */
    private final Icon[] icons = new Icon[1];
    private final Icon[] extraIcons = new Icon[1];

    private final Command save = new Command("OK", Command.OK, 1);
    private final Command cancel = new Command("Отмена", Command.BACK, 2);
    private TextField jidField;
    private TextField nickField;
    private Conversation edited;
    private Displayable back;

    ContactList(Context context) {
        super(context.getAccount());
        this.context = context;
    }

    final void rebuild() {
        this.rows.removeAllElements();
        Vector all = this.context.conversations;
        // One extra pass with category null puts conversations without a category last, under no
        // heading.
        for (int i = 0; i <= this.context.categories.size(); i++) {
            Category category = i < this.context.categories.size() ? (Category) this.context.categories.elementAt(i) : null;
            for (int j = 0; j < all.size(); j++) {
                Conversation conversation = (Conversation) all.elementAt(j);
                if (category == conversation.getCategoryEntry()) {
                    // A heading is added once, just before its first conversation, so a category
                    // with no conversations gets no heading.
                    if (null != category && !this.rows.contains(category.name)) {
                        this.rows.addElement(category.name);
                    }
                    this.rows.addElement(conversation);
                }
            }
        }
        // Clamps the selection into range. For example, index 7 with 5 rows becomes 4, and with no
        // rows the max keeps it at 0.
        this.selectedIndex = Math.max(0, Math.min(this.selectedIndex, this.rows.size() - 1));
        relayout();
    }

    private Conversation getSelected() {
        // A heading row or an out-of-range index gives null. Selecting a heading then opens
        // nothing, and its menu offers only the room item.
        Object row = this.selectedIndex < this.rows.size() ? this.rows.elementAt(this.selectedIndex) : null;
        return row instanceof Conversation ? (Conversation) row : null;
    }

    protected final int getItemCount() {
        return this.rows.size();
    }

    protected final int getItemHeight(int index) {
        Object row = this.rows.elementAt(index);
        if (row instanceof Conversation) {
            Icon icon = this.context.statusIcons.getStatusIcon(((Conversation) row).getStatusType());
            // A conversation row's height is whichever is larger: the first font's height plus a
            // pixel, or its status icon's height.
            return Math.max(this.fonts[0].getHeight() + 1, null == icon ? 0 : icon.height);
        }
        return this.fonts[1].getHeight() + 1;
    }

    protected final void paintItem(Painter g, int index, int x, int y, int width, int anchor, int flags) {
        g.setStyle((byte) 1);
        Object row = this.rows.elementAt(index);
        if (row instanceof Conversation) {
            Conversation conversation = (Conversation) row;
            g.setFont(this.fonts[0]);
            this.icons[0] = this.context.statusIcons.getStatusIcon(conversation.getStatusType());
            this.extraIcons[0] = ClientIcons.lookup(conversation.getStateIndex());
            g.drawItem(this.icons, conversation.getTitle(), this.extraIcons, 2, x, y, width);
        } else {
            g.setFont(this.fonts[1]);
            g.drawText((String) row, 2, x, y, width);
        }
    }

    protected final void onSelect() {
        if (null != getSelected()) {
            getSelected().open(this.context);
        }
    }

    protected final FeatureBuilder createMenu() {
        FeatureBuilder menu = new FeatureBuilder();
        menu.listener = this;
        if (null != getSelected()) {
            getSelected().addFeatures(this.context, menu);
        }
        // Added after the entry's own features, so the room item is offered whether or not a
        // conversation is selected.
        menu.addItem("Комната", 2000);
        return menu;
    }

    public final void handleCommand(CommandSource sender, FeatureBuilder menu, int command) {
        Conversation selected = getSelected();
        switch (command) {
        // This is the close choice. The session is disconnected before the list closes.
        case -10002:
            this.context.disconnect();
            close();
            break;
        case 2000:
            edit(null);
            break;
        case 6:
            ((Entity) selected).sendPresence((byte) 1, selected.presenceText);
            break;
        case 1040:
            ((Entity) selected).sendPresence((byte) 0, "");
            break;
        case 1037:
            this.context.getRoomChat((RosterEntry) selected);
            new AffiliationList(this.context, (RosterEntry) selected).show();
            break;
        case 1012:
            this.context.openDetails(selected);
            break;
        case 1016:
            this.context.openOptions(selected);
            break;
        }
    }

    /** Shows the form for a new room (null) or for the entry's nick. */
    final void edit(Conversation conversation) {
        this.edited = conversation;
        Form form = new Form(null == conversation ? "" : conversation.getTitle());
        this.jidField = new TextField("JID", null == conversation ? "" : conversation.jid, 128, TextField.ANY);
        // For a room the nick field starts with its nick, for any other entry with its title, and
        // for a new room it starts empty.
        this.nickField = new TextField("Ник", null == conversation ? "" : ((Entity) conversation).isRoom()
                ? ((Entity) conversation).getNick() : conversation.getTitle(), 64, TextField.ANY);
        // The JID can only be typed for a new room; an existing entry keeps its jid.
        if (null == conversation) {
            form.append(this.jidField);
        }
        form.append(this.nickField);
        form.addCommand(this.save);
        form.addCommand(this.cancel);
        form.setCommandListener(this);
        // the screen to go back to, read once the display has taken the changes queued before
        jimm.Jimm.display.callSerially(new Runnable() {
            public void run() {
                ContactList.this.back = jimm.Jimm.display.getCurrent();
            }
        });
        jimm.Jimm.display.setCurrent(form);
    }

    public final void commandAction(Command command, Displayable displayable) {
        Conversation entry = this.edited;
        // OK and Cancel both first return to the saved screen; only OK changes anything.
        jimm.Jimm.display.setCurrent(this.back);
        if (this.save == command) {
            if (null == entry) {
                // A new room reuses a held conversation with the same normalized jid, else gets a
                // new one. It is filed under the category the collector looks up before being
                // listed.
                entry = this.context.getConversation(JidUtil.normalize(this.jidField.getString().trim()));
                entry.setCategory(new ItemCollector(this.context).lookup(entry.getCategory()));
                this.context.addConversation(entry);
            }
            // A room takes the nick as its label, and an online room has its presence sent again
            // with its presence text.
            if (((Entity) entry).isRoom()) {
                ((RosterEntry) entry).setLabel(this.nickField.getString());
                if (((Entity) entry).isOnline()) {
                    ((Entity) entry).sendPresence((byte) 1, entry.presenceText);
                }
            } else {
                entry.setName(this.nickField.getString());
            }
            rebuild();
        }
    }
}
