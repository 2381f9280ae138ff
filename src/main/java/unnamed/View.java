package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * A screen of the messenger, drawn on a Canvas shown through the phone's display. Its menu is the
 * FeatureBuilder from createMenu, offered as phone commands with a close command (-10002).
 */
public abstract class View implements CommandSource {

	static final Font TITLE_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/** The screen shown when this one opened; close goes back to it. */
	protected Displayable owner;

	protected String title;

	protected boolean needsLayout = true;

	private Displayable screen;

	private FeatureBuilder menu;

	private final Vector commands = new Vector();

	private Command closeCommand;

	protected View(String title) {
		this.title = title;
	}

	/**
	 * The phone's screen that shows this view; a Canvas that draws through paint.
	 */
	protected Displayable createScreen() {
		return new Screen();
	}

	final Displayable getScreen() {
		if (screen == null) {
			screen = createScreen();
			screen.setCommandListener(new javax.microedition.lcdui.CommandListener() {
				public void commandAction(Command c, Displayable d) {
					if (!CalraRel.previewCommandAction(this, c, d)) {
						runCommand(c);
					}
				}
			});
		}
		return screen;
	}

	public void show() {
		updateMenu();
		// the screen to go back to, read once the display has taken the changes queued before,
		// such as the phone's return from its own menu
		jimm.Jimm.display.callSerially(new Runnable() {
			public void run() {
				Displayable current = jimm.Jimm.display.getCurrent();
				if (current != getScreen()) {
					owner = current;
				}
			}
		});
		jimm.Jimm.display.setCurrent(getScreen());
	}

	public void close() {
		if (owner != null) {
			jimm.Jimm.display.setCurrent(owner);
		}
	}

	/**
	 * Draws the view anew and offers the menu that fits its state.
	 */
	public void redraw() {
		updateMenu();
		if (screen instanceof Canvas) {
			((Canvas) screen).repaint();
		}
	}

	public void relayout() {
		needsLayout = true;
		redraw();
	}

	public void setTitle(String title) {
		this.title = title;
		redraw();
	}

	protected FeatureBuilder createMenu() {
		return null;
	}

	/**
	 * key is the phone's key code, type 0 for a press and 1 for a repeat, action the game action.
	 */
	protected void handleKey(int key, int type, int action) {
	}

	/**
	 * Draws the part under the title.
	 */
	protected void paintBody(Graphics g, int top, int width, int height) {
	}

	private synchronized void updateMenu() {
		Displayable d = getScreen();
		for (int i = 0; i < commands.size(); i++) {
			d.removeCommand((Command) commands.elementAt(i));
		}
		commands.removeAllElements();
		menu = createMenu();
		if (menu != null) {
			for (int i = 0; i < menu.size(); i++) {
				Command c = new Command(Strings.get((String) menu.keys.elementAt(i)), Command.SCREEN,
						1 + ((Integer) menu.groups.elementAt(i)).intValue());
				commands.addElement(c);
				d.addCommand(c);
			}
		}
		if (closeCommand == null) {
			closeCommand = new Command("Назад", Command.BACK, 1);
			d.addCommand(closeCommand);
		}
	}

	final void runCommand(Command c) {
		int index = commands.indexOf(c);
		if (c != closeCommand && index < 0) {
			return;
		}
		int command = c == closeCommand ? -10002 : menu.getCommand(index);
		if (menu != null && menu.listener != null) {
			menu.listener.handleCommand(this, menu, command);
		} else if (command == -10002) {
			close();
		}
	}

	private final class Screen extends Canvas implements PublicKeys {

		protected void paint(Graphics g) {
			int width = getWidth();
			g.setColor(0xffffff);
			g.fillRect(0, 0, width, getHeight());
			int top = TITLE_FONT.getHeight() + 2;
			g.setColor(0x3060a0);
			g.fillRect(0, 0, width, top);
			g.setColor(0xffffff);
			g.setFont(TITLE_FONT);
			if (title != null) {
				g.drawString(title, 2, 1, Graphics.TOP | Graphics.LEFT);
			}
			g.setClip(0, top, width, getHeight() - top);
			paintBody(g, top, width, getHeight() - top);
		}

		private void key(int keyCode, int type) {
			int action = 0;
			try {
				action = getGameAction(keyCode);
			} catch (IllegalArgumentException e) {
			}
			handleKey(keyCode, type, action);
		}

		protected void keyPressed(int keyCode) {
			CalraRel.globalKeyPressed(this, keyCode);
		}

		protected void keyRepeated(int keyCode) {
			CalraRel.globalKeyRepeated(this, keyCode);
		}

		protected void keyReleased(int keyCode) {
			CalraRel.globalKeyReleased(this, keyCode);
		}

		public void __keyPressed(int keyCode) {
			key(keyCode, 0);
		}

		public void __keyRepeated(int keyCode) {
			key(keyCode, 1);
		}

		public void __keyReleased(int keyCode) {
		}
	}
}
