/*
 * Stand-in for the browser engine's controller: it shows what the engine loads on its page screen
 * and answers the browser's calls for app properties, records and texts.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

final class Controller {
	static boolean debug;
	static boolean timerCancelled;

	private final Page page;

	Controller(Page page) {
		this.page = page;
	}

	void show(String url) {
		page.url = url;
		page.repaint();
		Browser.display.setCurrent(page);
	}

	static boolean checkProperty(String key, String value) {
		return value.equals(Browser.instance.getAppProperty(key));
	}

	// The stand-in holds no connection or cache to close before an exit.
	static void prepareExit(boolean exiting) {
	}

	// Record 1 of the store named name holds data.
	static void saveRecord(String name, byte[] data) {
		try {
			RecordStore store = CalraRel.openRecordStore(name, true, "Controller");
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	// The engine's texts are hidden; the stand-in hands back the number, not a text.
	static String getText(int id) {
		return String.valueOf(id);
	}
}
