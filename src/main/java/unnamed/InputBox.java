package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The text box where a chat's message is written; its text stays when it closes. Send sends it to
 * the conversation, empties the box and shows the chat view; paste inserts the copied text at the
 * caret.
 */
public class InputBox extends View implements CommandListener {

	private TextBox box;

	private final Conversation conversation;

	public InputBox(Conversation conversation) {
		super(conversation.getTitle());
		this.conversation = conversation;
	}

	protected Displayable createScreen() {
		box = new TextBox(title == null ? "" : title, "", 1000, TextField.ANY);
		return box;
	}

	protected FeatureBuilder createMenu() {
		FeatureBuilder menu = new FeatureBuilder();
		menu.addItem("Отправить", 1);
		menu.addItem("Вставить", 2);
		menu.listener = this;
		return menu;
	}

	public void handleCommand(CommandSource sender, FeatureBuilder menu, int command) {
		if (1 == command) {
			if (!TextUtil.isEmpty(getText())) {
				conversation.context.sendMessage(conversation, getText());
				box.setString("");
				// the chat view shows what was sent and keeps its own way back, or takes the box's
				ChatView chat = conversation.getChat();
				if (null == chat.owner) {
					chat.owner = owner;
				}
				chat.redraw();
				jimm.Jimm.display.setCurrent(chat.getScreen());
			}
		} else if (2 == command) {
			KeyActions.paste(box);
			// shown anew, as the phone draws a changed box only then
			jimm.Jimm.display.setCurrent(getScreen());
		} else {
			close();
		}
	}

	/**
	 * What goes between the words that are put into the box.
	 */
	public static String getSeparator() {
		return " ";
	}

	public String getText() {
		getScreen();
		return box.getString();
	}

	public void setText(String text) {
		getScreen();
		if (text.length() > box.getMaxSize()) {
			box.setMaxSize(text.length());
		}
		box.setString(text);
	}
}
