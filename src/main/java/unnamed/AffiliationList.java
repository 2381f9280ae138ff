/*
 * Lists a room's occupants from room.contacts in up to three headed sections, grouped by the 0x30
 * bits of each contact's subscription in the order 32, 16, 0. Headers (String) and occupants
 * (ContactInfo) share one Vector, so every per-row method tests the element's type first.
 * Selection, keys, the context menu and onSelect all turn the selected row into a nickname and
 * send numbered commands to executeCommand. That method either acts on the occupant through the
 * session, or sends a role or affiliation change and rebuilds the list.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class AffiliationList extends ListScreen implements CommandListener {

    /**
     * Shared by all instances: set by the static initializer and staticClinitSuperClone, cleared
     * by staticSuperCleaningRoutine, and read in paintItem.
     */
    private static IconStrip icon;

    private Session session;

    private RosterEntry room;

    private Vector affiliationItems = new Vector();

    /**
     * The user's own flags (0x30 bits of the contact matching room.getNick()), fixed at
     * construction; reloadAffiliations does not recompute it.
     */
    private int affiliation;

    private final Icon[] icons = new Icon[2];

    private final Icon[] extraIcons = new Icon[1];

    public AffiliationList(Session session, RosterEntry room) {
        super(room.getTitle());
        this.session = session;
        this.room = room;
        this.affiliation = getAffiliationFlags(this.room.getNick());
        this.reloadAffiliations();
    }

    protected final int getItemCount() {
		return this.affiliationItems.size();
	}

    /**
     * Returns null for a header row or an index outside the list, which leaves the menu empty and
     * makes commands other than close do nothing.
     */
    private final String getSelectedName() {
		int index;
		if ((index = this.selectedIndex) >= 0 && this.affiliationItems.size() > index) {
		    Object item;
		    if((item = this.affiliationItems.elementAt(index)) instanceof ContactInfo) {
		    	return ((ContactInfo)item).nickname;
		    }
		} 
		return null;
    }

    protected final void onSelect() {
		// Same condition as the menu's entry 0, so selecting a row addresses the occupant only
		// when that entry would be offered.
		if (this.room.isSubscribed()) {
		    executeCommand(0);
		}
    }

    protected final void handleKey(int key, int x, int y) {
		if (KeyActions.getAction(key) != 0) {
		    String name;
		    // model is null when a header row is selected; if KeyActions does not consume the key
		    // it falls through to the list's default handling.
		    Conversation model = (name = this.getSelectedName()) == null ? null : this.findContactModel(name);
	    	if (KeyActions.handleKey(this.session, model, key, x)) {
	    		return;
	    	}
		}
		super.handleKey(key, x, y);
    }

    protected final FeatureBuilder createMenu() {
		String name;
		FeatureBuilder menu;
		(menu = new FeatureBuilder()).listener = this;
	
		if ((name = this.getSelectedName()) == null) {
			return menu;
		}
		
		if (this.room.isSubscribed()) {
	    	menu.addItem("F2", 0);
		}
		
		menu.addItem("f4", 1);
		menu.addItem("71", 2);
		menu.addItem("Y3", 3);
		menu.addItem("W", 4);
	
		// Moderation entries only for a user whose own flags are 32
		if (32 == this.affiliation) {
		    
	    	int flags;
	    	
	    	// Target flags 32 get no moderation entries; 16 gives entries 7, 5, 6; any other value
	    	// (0, or 48) gives 8, 5, 6.
	    	if (32 != (flags = this.getAffiliationFlags(name))) {
		    	if (16 == flags) {
		    		menu.addItem("h4", 7);
		    	} else {
		    		menu.addItem("g4", 8);
		    	}
		    	
		    	menu.addItem("i4", 5);
		    	menu.addItem("j4", 6);
	    	}
		}
	
		return menu;
    }

    private void reloadAffiliations() {
        super.needsLayout = true;
        // The saved index is positional, so after a rebuild the selection may land on a different
        // occupant or on a header.
        int selected = this.selectedIndex;
        this.affiliationItems.removeAllElements();
        this.addAffiliationGroup("w1", (byte) 32);
        this.addAffiliationGroup("x1", (byte) 16);
        this.addAffiliationGroup("y1", (byte) 0);
        super.select(selected);
        super.relayout();
    }

    private final int getAffiliationFlags(String name) {
        if (!TextUtil.isEmpty(name)) {
		    Vector contacts = this.room.contacts;
		    for (int i = 0; i < contacts.size(); i++) {
		        ContactInfo candidate = (ContactInfo) contacts.elementAt(i);
		        if (name.equals(candidate.nickname)) {
		        	// Only the first matching nickname counts; a null or empty name or no match
		        	// yields 0, the same value as the last group.
		        	return candidate.subscription & 0x30;
		        }
		    }
        }
        
		return 0;
    }

    // Adds a header followed by all participants with the given flags; the header is dropped if none match
    private void addAffiliationGroup(String label, byte flag) {
        int found = 0;
        this.affiliationItems.addElement(Strings.get(label));
        Vector contacts = this.room.contacts;
	    for (int j = 0; j < contacts.size(); j++) {
	        ContactInfo contact;
	        // A contact whose masked bits are 48 matches none of the three calls in
	        // reloadAffiliations and is not listed.
	        if (((contact = (ContactInfo) contacts.elementAt(j)).subscription & 0x30) == flag) {
	    	    this.affiliationItems.addElement(contact);
	    	    found = 1;
	        }
	    }
	    if (found == 0) {
	        this.affiliationItems.removeElementAt(this.affiliationItems.size() - 1);
	    }
	}

    protected final int getItemHeight(int index) {
		Object item;
		if ((item = this.affiliationItems.elementAt(index)) instanceof ContactInfo) {
		    ContactInfo contact = (ContactInfo) item;
		    // Contact rows are one pixel taller than font 0 and grow to fit the client and status
		    // icons; header rows use font 1 plus one.
		    int height = this.fonts[0].getHeight() + 1;

		    if (null != ClientIcons.lookup(contact.index)) {
			height = Math.max(height, ClientIcons.lookup(contact.index).height);
	    	}
	
		    Icon statusIcon;
		    if ((statusIcon = this.session.statusIcons.getStatusIcon(contact.status)) != null) {
		    	height = Math.max(height, statusIcon.height);
		    }
	
		    return Math.max(height, 0);
		} 
		
		return this.fonts[1].getHeight() + 1;
    }

    protected final void paintItem(Painter g, int index, int x, int y, int width, int anchor, int flags) {
        g.setStyle((byte) 1);
        Object item;
        if((item = this.affiliationItems.elementAt(index)) instanceof ContactInfo) {
            ContactInfo contact = (ContactInfo) item;
            g.setFont(this.fonts[0]);
            this.icons[0] = this.session.statusIcons.getStatusIcon(contact.status);
            // The low two bits of subscription pick the affiliation icon, separate from the 0x30
            // bits used for grouping.
            this.icons[1] = icon.getIcon(contact.subscription & 3);
            this.extraIcons[0] = ClientIcons.lookup(contact.index);
		    g.drawItem(this.icons, contact.nickname, this.extraIcons, 2, x, y, width);
        } else {
            String label = (String) item;
            
            g.setFont(this.fonts[1]);
            g.drawText(label, 2, x, y, width);
        }
    }

    private Conversation findContactModel(String name) {
        // Builds roomJid/nick and normalizes it before asking the session for the conversation; a
        // null room jid becomes the text "null".
        String occupant = new StringBuffer(String.valueOf(this.room.getJid())).append("/").append(name).toString();
        String jid = JidUtil.normalize(occupant);
        return this.session.getConversation(jid);
    }

    private void setRole(String nick, String value) {
        this.session.getRoomAdmin().setRole(this.room.getJid(), nick, value);
    }

    public final void handleCommand(CommandSource sender, FeatureBuilder menu, int command) {
		executeCommand(command);
    }

    private void executeCommand(int command) {
        // Close is handled before the selection check so it also works on header rows.
        if (-10002 == command) {
	    	close();
	    	return;
        }
        String name;
        // All other commands need a selected occupant; none re-check the own flags, which only
        // createMenu tests.
        if ((name = this.getSelectedName()) == null) {
	    	return;
        }

        switch (command) {
        // Address the participant: into the open input box of this room, otherwise through the room chat
        case 0: 
       	    ChatView chat = App.getInstance().getCurrentChat();
            InputBox box;
            String text;
            if(this.room == chat.conversation && !TextUtil.isEmpty(text = (box = chat.inputBox).getText())) {
                // Makes the text end with the separator: a one-character separator is appended as
                // is, and a longer one is replaced by a single space when the text already ends
                // with a space.
                String separator = InputBox.getSeparator();
                if (!text.endsWith(separator)) {
                    text = (new StringBuffer()).append(text).append(1 == separator.length() ? separator : text.endsWith(" ") ? " " : separator).toString();
                }
	    
                String message = new StringBuffer(",").append(separator).toString();
                // If the text ends with a comma plus separator, the name is added in the same form
                // to continue a list; e.g. with separator " ", "Ann" becomes "Ann " then "Ann Bob
                // ", while "Ann," becomes "Ann, " then "Ann, Bob, ".
                if (text.endsWith(message)) {
                    text = (new StringBuffer()).append(text).append(name).append(",").append(separator).toString();
                } else {
                    text = (new StringBuffer()).append(text).append(name).append(separator).toString();
                }
                box.setText(text);
	    
                box.show();
            } else {
        		this.session.getRoomChat(this.room).mention(name);
            }
            break;

        case 1: 
            RosterEntry roster;
            String jid = JidUtil.normalize(new StringBuffer(String.valueOf(this.room.getJid())).append("/").append(name).toString());

            // An existing private conversation is reused; otherwise one is created and registered
            // with the session before opening.
            if((roster = (RosterEntry) this.session.findConversation(jid)) == null) {
        		roster = (RosterEntry) this.session.getConversation(jid);
        		this.session.addConversation(roster);
            }
            
            roster.open(this.session);
            break;

        case 2:
	    	this.session.openDetails(this.findContactModel(name));
	    	break;
		
        case 3:
	    	this.session.openOptions(this.findContactModel(name));
	    	break;
		
        case 4: 
	    	KeyActions.copyText(super.owner, name);
	    	redraw();
	    	break;
	
        case 5: 
        	// The list is rebuilt immediately from room.contacts as they currently are.
        	this.setRole(name, "none");
	    	this.reloadAffiliations();
	    	redraw();
	    	break;
	    	
        case 6:
            ContactInfo contact;
	    	// "outcast" goes through setAffiliation using the participant's real jid. Nothing is
	    	// sent when the participant or that jid is unknown.
	    	if ((contact = this.room.findContact(name)) != null && contact.realJid != null) {
	        	this.session.getRoomAdmin().setAffiliation(this.room.getJid(), contact.realJid, "outcast");
	    	}
	    	this.reloadAffiliations();
	    	redraw();
	    	break;
	    	
        case 7: 
    		this.setRole(name, "visitor");
	    	this.reloadAffiliations();
	    	redraw();
	    	break;

        case 8:
        			
    		this.setRole(name, "participant");
	    	this.reloadAffiliations();
	    	redraw();
	    	break;
        }
    }
    
    static {
        CalraRel.classLoaded("cw");
        icon = IconStrip.load("/jabber-affiliations.png");
    }

	/**
	 * Repeats the static initializer's work, so calling it after staticSuperCleaningRoutine
	 * reloads the icon strip.
	 */
	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cw");
	    icon = IconStrip.load("/jabber-affiliations.png");
	}
	
	public static void staticSuperCleaningRoutine() {
	    icon = null;
	}
}
