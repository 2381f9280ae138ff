package calrarel;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * The base of a converted app: the phone's MIDlet is the Launcher, which hands its life cycle on
 * to the app it started.
 */
public abstract class FakeMIDlet {
	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	/**
	 * Ends the app: the runtime cleans the classes it saw load and shows the suite's list again.
	 */
	public final void notifyDestroyed() {
		Launcher.appDestroyed(this);
	}

	public final boolean platformRequest(String url) {
		try {
			return Launcher.instance.platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			return false;
		}
	}

	public final String getAppProperty(String key) {
		return Launcher.instance.getAppProperty(key);
	}
}
