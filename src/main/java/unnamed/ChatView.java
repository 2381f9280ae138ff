package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * The lines of a conversation and the input box for the next message; fire opens the box.
 */
public class ChatView extends TextScreen {

	public final Conversation conversation;

	public final InputBox inputBox;

	public ChatView(Conversation conversation) {
		super(conversation.getTitle());
		this.conversation = conversation;
		this.inputBox = new InputBox(conversation);
		displayMode = 1;
	}

	/**
	 * Puts "nick," and the separator after the text in the input box and shows the box.
	 */
	public void mention(String nick) {
		String text = inputBox.getText();
		String separator = InputBox.getSeparator();
		if (!TextUtil.isEmpty(text) && !text.endsWith(separator)) {
			text = text + separator;
		}
		inputBox.setText(new StringBuffer(text).append(nick).append(',').append(separator).toString());
		inputBox.show();
	}

	protected void handleKey(int key, int type, int action) {
		if (action == Canvas.FIRE && type == 0) {
			inputBox.show();
		} else {
			super.handleKey(key, type, action);
		}
	}
}
