package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

/**
 * Keys that act on a conversation wherever it is listed, and the copied text the program keeps for
 * the phone.
 */
public final class KeyActions {

	private static String copied;

	static {
		CalraRel.classLoaded("ba");
	}

	/**
	 * The action of a key: 1 details ('*'), 2 options ('#'), 0 none.
	 */
	public static int getAction(int key) {
		if (key == Canvas.KEY_STAR) {
			return 1;
		}
		if (key == Canvas.KEY_POUND) {
			return 2;
		}
		return 0;
	}

	/**
	 * Runs the key's action on a first press; false when there is no conversation or action.
	 */
	public static boolean handleKey(Session session, Conversation model, int key, int type) {
		int action = getAction(key);
		if (model == null || action == 0 || type != 0) {
			return false;
		}
		if (action == 1) {
			session.openDetails(model);
		} else {
			session.openOptions(model);
		}
		return true;
	}

	public static void copyText(Object owner, String text) {
		copied = text;
	}

	/** Inserts the copied text at the box's caret; nothing while nothing has been copied. */
	public static void paste(TextBox box) {
		if (null != copied) {
			box.setMaxSize(Math.max(box.getMaxSize(), box.size() + copied.length()));
			box.insert(copied, box.getCaretPosition());
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ba");
	}

	public static void staticSuperCleaningRoutine() {
		copied = null;
	}
}
