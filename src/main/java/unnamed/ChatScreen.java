/*
 * Shows the message log of one conversation as text lines. attachSession binds the session context
 * and conversation, clears the log and sets title and target; it must come before addTypedMessage
 * or addIndexedMessage, which read both. Messages take ids from nextLineId, while the separator
 * uses -1 and leaves the counter unchanged. The menu offers copying and, when there is more than
 * one line and TextFilter accepts the selection, showing it in a new screen.
 */
package unnamed;

import calrarel.CalraRel;

public final class ChatScreen extends TextScreen
    implements CommandListener {

    private Context session;

    private Conversation model;

    static {
        CalraRel.classLoaded("ct");
    }

    public ChatScreen() {
        super(null);
    }

	public final void handleCommand(CommandSource sender, FeatureBuilder menu, int command) {
        switch(command) {
		// Closing also discards the lines, so reopening without attachSession shows an empty log.
		case -10002:
	    	super.close();
	    	super.clearLines();
	    	break;
			
			case 1:
			case 2:
	    	// Both copy commands share one call; command 2 passes true, command 1 false.
	    	super.copyLines(2 == command);
	    	super.redraw();
	    	break;
			
			case 4:
	    	new TextScreen("").showText(super.getSelectedText());
	    	break;
	    }
	}

    public final void addMessage(Icon icon, String message) {
        this.appendMessage(icon, message);
    }

    public final void addSeparator() {
        TextLine line;
        (line = super.createLine(-1)).addText(" \n", (byte) 0x01, (byte) 0x00);
        super.addLine(line);
    }

    private void appendMessage(Icon icon, String message) {
        // Null or empty messages add no line and consume no id.
        if(!TextUtil.isEmpty(message)) {
	    	TextLine line = super.createLine(super.nextLineId++);
	    	if (icon != null) {
				line.addIcon(icon);
	    	}
	    	line.addText(message, (byte) 0x01, (byte) 0x00);
	    	super.addLine(line);
        }
    }

    public final void addStatusMessage(String message) {
	    if (!TextUtil.isEmpty(message)) {
	        TextLine line;
	        (line = super.createLine(super.nextLineId++)).addText(message, (byte) 0x04, (byte) 0x00);
	        super.addLine(line);
	    }
	}

    public final void addTypedMessage() {
		byte type = this.model.getStatusType();
		// The one status type picks both the icon and the label, so the two stay consistent.
		this.appendMessage(this.session.statusIcons.getStatusIcon(type), StatusCodes.getLabel(type));
    }

    public final void addIndexedMessage() {
		LabelTable table = this.session.labelTable;
		int index = this.model.getStateIndex();
		this.appendMessage(table.getEntry(index), table.getLabel(index));
    }
    
    protected final FeatureBuilder createMenu() {
        FeatureBuilder menu;
	    (menu = new FeatureBuilder()).addItem("W", 1);
	    menu.addItem("X", 2);
	    if (1 < super.getLineCount() && TextFilter.accepts(super.getSelectedText())) {
	        menu.addItem("T0", 4);
	    }
	    
	    menu.listener = this;
	    return menu;
	}

    public final void attachSession(Context session, Conversation model) {
		this.model = model;
		this.session = session;
		super.displayMode = 1;
		super.needsLayout = true;
	
		super.clearLines();
		super.setTitle(this.model.getTitle());
		super.setTarget(this.session.getAccount(), this.model.getJid());
	}

    public final Conversation getConversation() {
        return this.model;
    }

    public final void refresh() {
        super.relayout();
        super.show();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

	public static void staticSuperCleaningRoutine() {
	}

}
