package unnamed;

import calrarel.CalraRel;

/**
 * The icons of the contacts' client programs, by client index (-1: unknown, no icon).
 */
public final class ClientIcons {

	private static IconStrip icons;

	static {
		CalraRel.classLoaded("bb");
		icons = IconStrip.load("/jabber-clients.png");
	}

	public static Icon lookup(int index) {
		return icons.getIcon(index);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bb");
		icons = IconStrip.load("/jabber-clients.png");
	}

	public static void staticSuperCleaningRoutine() {
		icons = null;
	}
}
