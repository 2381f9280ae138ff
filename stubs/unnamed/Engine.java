/*
 * Stand-in for the browser's engine (its session, page loader and renderer are not rebuilt): it
 * creates the page screen, runs each load on its timer and keeps the address last loaded as its
 * state.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

final class Engine {
	static Engine session;
	static Engine loader;
	static byte[] state;

	Timer timer = new Timer();
	private Controller controller;

	Engine() {
		session = this;
		loader = this;
		Code.instance = new Code();
		controller = new Page().controller;
		load("about:blank");
	}

	void setController(Controller controller) {
		this.controller = controller;
	}

	// The stand-in renders a page as its address, on the screen of the controller set last.
	void load(final String url) {
		timer.schedule(new TimerTask() {
			public void run() {
				state = url.getBytes();
				controller.show(url);
			}
		}, 0);
	}
}
