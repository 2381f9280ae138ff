/*
 * Stand-in for the browser's page renderer: the page screen paints the address it last loaded,
 * and its commands open the address box, download the address to the screenshot folder and exit.
 */
package unnamed;

import BY.belsalor.lcdui.TB;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

final class Page extends printScreen {
	final Controller controller = new Controller(this);
	String url = "";
	DownloadTask task;
	private final Command go = new Command("Адрес", Command.SCREEN, 1);
	private final Command download = new Command("Скачать", Command.SCREEN, 2);
	private final Command exit = new Command("Выход", Command.EXIT, 1);

	Page() {
		addCommand(go);
		addCommand(download);
		addCommand(exit);
		setCommandListener(this);
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		Font font = g.getFont();
		int x = 0, y = 0;
		for (int i = 0; i < url.length(); i++) {
			int w = font.charWidth(url.charAt(i));
			if (x + w > getWidth()) {
				x = 0;
				y += font.getHeight();
			}
			g.drawChar(url.charAt(i), x, y, Graphics.TOP | Graphics.LEFT);
			x += w;
		}
	}

	// printScreen handles its menu, its settings and back; the rest comes here, the address box's
	// OK through TB's delegate.
	protected void _commandAction(Command c, Displayable d) {
		if (c == go) {
			TB box = new TB("Адрес", url, 4096, TextField.URL);
			box.addCommand(ok);
			box.addCommand(back);
			box.setCommandListener(this);
			Browser.display.setCurrent(box);
		} else if (c == ok) {
			new DownloadThread(controller, ((TextBox) d).getString()).start();
		} else if (c == download && (task == null || !task.busy)) {
			task = new DownloadTask("file:///" + path + time2fileName(), url);
			task.busy = true;
			new DownloadThread(task, url).start();
		} else if (c == exit) {
			Browser.exitApp();
		}
	}
}
