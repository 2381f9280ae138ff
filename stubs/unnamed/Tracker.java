/*
 * Stand-in for the analytics service the browser reports its downloads to: it records each event.
 */
package unnamed;

import java.util.Vector;

final class Tracker {
	final Vector events = new Vector();

	void track(String event, String context, String params) {
		events.addElement(event + " " + context + " " + params);
	}
}
