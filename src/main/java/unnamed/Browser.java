/*
 * Runs the MIDlet life cycle with static flags: only the first start builds the Engine, a resume
 * after pause changes nothing, and destroy saves engine state and stops the session timer.
 */
package unnamed;

import BY.belsalor.lcdui.MB;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

/**
 * Main Midlet class handles the Midlet life cycle.
 */
public class Browser extends MB {
    private boolean paused;

	static Browser instance;
	private static boolean started;
	static boolean destroyed;
	static FakeDisplay display;

	static {
		CalraRel.classLoaded("Browser");
	}

	static void exitApp() {
		instance.destroyApp(false);
		instance.notifyDestroyed();
	}

	// Midlet life cycle methods

	public void startApp() {
    	instance = this;
		display = FakeDisplay.getDisplay(this);

        // A resume after pauseApp just clears the flag and keeps the running engine.
        if (paused) {
            paused = false;
            return;
		}

        if (started) {
            return;
		}

		started = true;

		if (Controller.checkProperty("OM-Campaign", "debug"))
			Controller.debug  = true;

		new Engine();
	}

	public void destroyApp(boolean unconditional) {
		destroyed = true;
		// Saving runs only with a live session; the timer cancel is skipped once Controller marks
		// it cancelled.
		if (Engine.session != null) {
			Controller.prepareExit(true);
			Controller.saveRecord("h1", Engine.state);
			if (!Controller.timerCancelled)
				Engine.session.timer.cancel();
		}
        started = false;
	}

	public void pauseApp() {
		paused = true;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Browser");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		started = false;
		destroyed = false;
		display = null;
	}
}
