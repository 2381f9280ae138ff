package unnamed;

import java.util.Vector;

/**
 * One entry of a text screen: icons and texts, each text in a style, laid out in rows.
 */
public final class TextLine {

	final int id;

	/** Icon or String parts, in order. */
	final Vector parts = new Vector();

	/** The style of each part (icons: 0). */
	final Vector styles = new Vector();

	TextLine(int id) {
		this.id = id;
	}

	/**
	 * No flag changes the drawing; every caller passes 0.
	 */
	public final void addText(String text, byte style, byte flags) {
		parts.addElement(text);
		styles.addElement(new Byte(style));
	}

	public final void addIcon(Icon icon) {
		parts.addElement(icon);
		styles.addElement(new Byte((byte) 0));
	}

	public final String getText() {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < parts.size(); i++) {
			if (parts.elementAt(i) instanceof String) {
				text.append((String) parts.elementAt(i));
			}
		}
		return text.toString();
	}
}
