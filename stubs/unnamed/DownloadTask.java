/*
 * Stand-in for a download job of the browser's engine: where the file goes, the address it was
 * started from, and whether it still runs. Its downloads report to the analytics stand-in.
 */
package unnamed;

final class DownloadTask {
	private static final Tracker tracker = new Tracker();

	String destination;
	String context;
	boolean busy;

	DownloadTask(String destination, String context) {
		this.destination = destination;
		this.context = context;
	}

	static Tracker getTracker(DownloadTask task) {
		return tracker;
	}
}
