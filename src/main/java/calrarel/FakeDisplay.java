package calrarel;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * The phone's display as the apps see it: every app of the suite shares the Launcher's.
 */
public class FakeDisplay {
	private final Display display;

	private FakeDisplay(Display display) {
		this.display = display;
	}

	public static FakeDisplay getDisplay(FakeMIDlet midlet) {
		return new FakeDisplay(Display.getDisplay(Launcher.instance));
	}

	public void setCurrent(Displayable displayable) {
		display.setCurrent(displayable);
	}

	public void setCurrent(Alert alert, Displayable next) {
		display.setCurrent(alert, next);
	}

	/** Runs after what the display has queued so far. */
	public void callSerially(Runnable runnable) {
		display.callSerially(runnable);
	}

	public Displayable getCurrent() {
		return display.getCurrent();
	}
}
