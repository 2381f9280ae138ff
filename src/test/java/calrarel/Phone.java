package calrarel;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.app.Headless;

/**
 * The tests' phone: MicroEmulator's headless start runs the suite's Launcher once per JVM, with
 * record stores in memory, and the tests pick an app on its list as a user does.
 */
public final class Phone {
	private Phone() {
	}

	public static synchronized Launcher start() {
		if (Launcher.instance == null)
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--impl", "org.microemu.cldc.file.FileSystem", "calrarel.Launcher" });
		return Launcher.instance;
	}

	/** Picks row 0 (the browser) or 1 (the messenger) of the suite's list, ending any app still running. */
	public static FakeMIDlet startApp(int row) {
		Launcher launcher = start();
		if (Launcher.app != null) {
			Launcher.app.destroyApp(true);
			Launcher.app.notifyDestroyed();
		}
		Displayable apps = shown();
		// the first start shows the list once the phone has come up
		for (int i = 0; i < 50 && !(apps instanceof List); i++) {
			apps = shown();
		}
		((List) apps).setSelectedIndex(row, true);
		launcher.commandAction(List.SELECT_COMMAND, apps);
		return Launcher.app;
	}

	/** The screen the phone shows once its display has taken the last change. */
	public static Displayable shown() {
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
		}
		return Display.getDisplay(Launcher.instance).getCurrent();
	}

	/** Chooses the command of that label (spaces around it aside) as the user does from the menu. */
	public static void press(Displayable displayable, String label) throws Exception {
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		commands.setAccessible(true);
		listener.setAccessible(true);
		Vector all = (Vector) commands.invoke(displayable);
		for (int i = 0; i < all.size(); i++) {
			Command command = (Command) all.elementAt(i);
			if (command.getLabel().trim().equals(label)) {
				((CommandListener) listener.invoke(displayable)).commandAction(command, displayable);
				return;
			}
		}
		throw new IllegalArgumentException("no command " + label);
	}
}
