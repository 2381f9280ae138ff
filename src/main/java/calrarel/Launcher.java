/*
 * The phone's MIDlet for the suite. Its constructor builds the list of the two apps. Picking one
 * starts Browser or Jimm, and startApp, pauseApp and destroyApp go on to that app while one is
 * set. When the app ends, appDestroyed clears it, cleans the recorded classes and shows the list
 * again.
 */
package calrarel;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import jimm.Jimm;
import unnamed.Browser;

/**
 * The suite's MIDlet: lists the two apps, starts the one picked and hands the phone's pause,
 * resume and destroy on to it.
 */
public class Launcher extends MIDlet implements CommandListener {
	static Launcher instance;
	static FakeMIDlet app;
	private final List apps = new List("Приложения", List.IMPLICIT);
	private final Command exit = new Command("Выход", Command.EXIT, 1);

	public Launcher() {
		instance = this;
		apps.append("Браузер", null);
		apps.append("Чат", null);
		apps.addCommand(exit);
		apps.setCommandListener(this);
	}

	protected void startApp() {
		if (app != null)
			app.startApp();
		else
			Display.getDisplay(this).setCurrent(apps);
	}

	protected void pauseApp() {
		if (app != null)
			app.pauseApp();
	}

	protected void destroyApp(boolean unconditional) {
		if (app != null)
			app.destroyApp(unconditional);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == exit) {
			notifyDestroyed();
			return;
		}
		// Runs before the app object is created, so classes cleaned when the last app ended get
		// their static state back. On the first pick nothing has been cleaned, so it returns at
		// once.
		CalraRel.reinitClasses();
		if (apps.getSelectedIndex() == 0)
			app = new Browser();
		else
			app = new Jimm();
		app.startApp();
	}

	static void appDestroyed(FakeMIDlet midlet) {
		app = null;
		CalraRel.cleanClasses();
		Display.getDisplay(instance).setCurrent(instance.apps);
	}
}
