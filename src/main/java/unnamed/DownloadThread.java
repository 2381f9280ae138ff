/*
 * Background worker whose constructor picks the mode: with a controller it hands that controller
 * to the engine session and loads the URL; with a task it downloads into the task's destination,
 * reports the file name on success, then clears the task's busy flag.
 */
package unnamed;

import calrarel.CalraRel;

final class DownloadThread extends Thread {
	private DownloadTask task;
	private String url;
	private Controller controller;
	private boolean fromController;

	static {
		CalraRel.classLoaded("C");
	}

	DownloadThread(DownloadTask task, String url) {
		this.task = task;
		this.url = url;
	}

	DownloadThread(Controller controller, String url) {
		this.fromController = true;
		this.controller = controller;
		this.url = url;
	}

	public final void run() {
		if (fromController) {
			Engine.session.setController(this.controller);
			Engine.loader.load(this.url);
			return;
		}
		if (Downloader.download(this.url, this.task.destination)) {
			// file name is the last path segment without the query string
			String fileName = this.url.substring(this.url.lastIndexOf('/') + 1);
			// For .../img/a.png?x=1 the name a.png?x=1 is cut at index 5 to a.png; with no slash
			// the whole URL is kept.
			int questionMarkIndex = fileName.indexOf('?');
			if (questionMarkIndex > 0) {
				fileName = fileName.substring(0, questionMarkIndex);
			}
			DownloadTask.getTracker(this.task).track("overlay:" + Controller.getText(60),
					this.task.context, "s=1&u=" + fileName);
		}
		task.busy = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("C");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
