package BY.belsalor.lcdui;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import BY.belsalor.media.canvas;

import calrarel.CalraRel;

/**
 * The program's own list, drawn on a canvas: rows with their images, the selected one marked.
 * Up and down move the mark, fire sends SELECT_COMMAND to the listener. While shown, RList
 * repaints it; after each key an overlay shows the position until SList hides it. It is the player's
 * canvas, so a long press of the player's key that opened this list goes on to the player.
 */
public class List extends canvas {
	// The phone's own select command, so listeners can compare with either class's constant.
	public static final Command SELECT_COMMAND = javax.microedition.lcdui.List.SELECT_COMMAND;

	private final Vector strings = new Vector();
	private final Vector images = new Vector();
	private CommandListener listener;
	private int selected, top;
	boolean repaintActive, overlayVisible;

	public List(String title, int listType) {
		setTitle(title);
	}

	public void append(String s, Image image) {
		insert(strings.size(), s, image);
	}

	public void insert(int index, String s, Image image) {
		strings.insertElementAt(s, index);
		images.insertElementAt(image, index);
		repaint();
	}

	public void deleteAll() {
		strings.removeAllElements();
		images.removeAllElements();
		selected = top = 0;
		repaint();
	}

	public String getString(int index) {
		return (String) strings.elementAt(index);
	}

	public int getSelectedIndex() {
		return strings.size() == 0 ? -1 : selected;
	}

	public void setCommandListener(CommandListener l) {
		listener = l;
		super.setCommandListener(l);
	}

	public void paint(Graphics g) {
		int w = getWidth(), h = getHeight(), fh = g.getFont().getHeight(), rh = fh;
		for (int i = 0; i < images.size(); i++)
			if (images.elementAt(i) != null)
				rh = Math.max(rh, ((Image) images.elementAt(i)).getHeight());
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		g.setColor(0);
		g.drawString(getTitle(), 2, 0, Graphics.TOP | Graphics.LEFT);
		g.drawLine(0, fh + 1, w, fh + 1);
		int rows = Math.max(1, (h - fh - 2) / rh);
		// The first row drawn follows the mark so that it stays on screen.
		if (selected < top)
			top = selected;
		if (selected >= top + rows)
			top = selected - rows + 1;
		for (int i = top; i < strings.size() && i < top + rows; i++) {
			int y = fh + 2 + (i - top) * rh, x = 2;
			if (i == selected) {
				g.setColor(0x2050A0);
				g.fillRect(0, y, w, rh);
			}
			Image image = (Image) images.elementAt(i);
			if (image != null) {
				g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
				x += image.getWidth() + 2;
			}
			g.setColor(i == selected ? 0xFFFFFF : 0);
			g.drawString(getString(i), x, y + (rh - fh) / 2, Graphics.TOP | Graphics.LEFT);
		}
		if (overlayVisible && strings.size() > 0) {
			String s = new StringBuffer().append(selected + 1).append(" / ").append(strings.size()).toString();
			int sw = g.getFont().stringWidth(s) + 6;
			g.setColor(0xFFFFE0);
			g.fillRect(w - sw - 2, h - fh - 4, sw, fh + 2);
			g.setColor(0);
			g.drawRect(w - sw - 2, h - fh - 4, sw, fh + 2);
			g.drawString(s, w - sw + 1, h - fh - 3, Graphics.TOP | Graphics.LEFT);
		}
	}

	protected void showNotify() {
		repaintActive = true;
		new RList(this).start();
	}

	protected void hideNotify() {
		repaintActive = false;
	}

	/**
	 * Up and down move the mark and wrap around at the ends; fire selects. Any key shows the
	 * overlay for a second.
	 */
	public void __keyPressed(int keyCode) {
		int action = 0, size = strings.size();
		try {
			action = getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
		}
		if (size > 0 && action == UP)
			selected = (selected + size - 1) % size;
		else if (size > 0 && action == DOWN)
			selected = (selected + 1) % size;
		else if (size > 0 && action == FIRE && listener != null)
			listener.commandAction(SELECT_COMMAND, this);
		overlayVisible = true;
		repaint();
		new SList(this).start();
	}

	static {
		CalraRel.classLoaded("BY.belsalor.lcdui.List");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BY.belsalor.lcdui.List");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
