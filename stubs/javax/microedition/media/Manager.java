/*
 * A stand-in for the phone's media player: it comes before the emulator's Manager on the class
 * path, whose createPlayer(String) gives no player. Only what the program calls is here.
 */
package javax.microedition.media;

import java.io.IOException;

public final class Manager {
	/**
	 * Opens a file:/// address through the phone's file connection; a missing file throws.
	 */
	public static Player createPlayer(String locator) throws IOException, MediaException {
		return new FilePlayer(locator);
	}
}
