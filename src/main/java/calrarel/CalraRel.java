package calrarel;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

/**
 * What the converted apps call instead of the phone: record stores, images, keys and commands,
 * and the record of loaded classes that lets an app start again in the same process.
 */
public abstract class CalraRel {
	private static final Vector loaded = new Vector();
	private static boolean cleaned;

	/**
	 * Each class names itself here as its static block runs; a name is kept once.
	 */
	public static void classLoaded(String className) {
		if (!loaded.contains(className))
			loaded.addElement(className);
	}

	/**
	 * Called when an app ends: every recorded class drops its static state.
	 */
	static void cleanClasses() {
		for (int i = 0; i < loaded.size(); i++)
			ClassManager.cleanClass((String) loaded.elementAt(i));
		cleaned = true;
	}

	/**
	 * Called before an app starts: after a clean, every recorded class sets its static state anew.
	 */
	static void reinitClasses() {
		if (!cleaned)
			return;
		cleaned = false;
		String[] names = new String[loaded.size()];
		loaded.copyInto(names);
		for (int i = 0; i < names.length; i++)
			ClassManager.reinitClass(names[i]);
	}

	public static RecordStore openRecordStore(String name, boolean create, String className)
			throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	public static void deleteRecordStore(String name, String className) throws RecordStoreException {
		RecordStore.deleteRecordStore(name);
	}

	public static Image createImage(String path, String className) throws IOException {
		return Image.createImage(path);
	}

	/**
	 * The runtime adds no commands of its own, so it consumes none and every command goes on to
	 * the app.
	 */
	public static boolean previewCommandAction(Object target, Command command, Displayable displayable) {
		return false;
	}

	public static void globalKeyPressed(PublicKeys target, int keyCode) {
		target.__keyPressed(keyCode);
	}

	public static void globalKeyReleased(PublicKeys target, int keyCode) {
		target.__keyReleased(keyCode);
	}

	public static void globalKeyRepeated(PublicKeys target, int keyCode) {
		target.__keyRepeated(keyCode);
	}
}
