package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The text box where a chat's message is written; its text stays when it closes.
 */
public class InputBox extends View {

	private TextBox box;

	public InputBox(String title) {
		super(title);
	}

	protected Displayable createScreen() {
		box = new TextBox(title == null ? "" : title, "", 1000, TextField.ANY);
		return box;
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
