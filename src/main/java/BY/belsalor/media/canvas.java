/*
 * Canvas that hands its key events to CalraRel's global handlers and supplies the
 * double-underscore counterparts; only the repeat handler acts, jumping to the player's form when
 * the repeated key matches the menu key code from the settings.
 */
package BY.belsalor.media;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public class canvas extends Canvas implements PublicKeys{
	public static player playerRef;

	protected void KeyRepeated(int keyCode) {
	}

	public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);

	}

	public void paint(Graphics g) {
	}

	

	public canvas() {
		// Takes the player instance at construction, so a canvas built before the player
		// constructor has run holds null.
		playerRef=player.midlet;
		
	}
    static {
        CalraRel.classLoaded("BY.belsalor.media.canvas");
    }
    public static void staticSuperCleaningRoutine() {
        playerRef = null;
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BY.belsalor.media.canvas");
    }
    
    /**
     * Compares against the number typed in the player's key-code field; parseInt throws
     * NumberFormatException if that field is empty or holds only a minus sign.
     */
    public void __keyRepeated(int keyCode) {
        if (keyCode == Integer.parseInt(playerRef.keyCodeField.getString())) {
            // show() remembers the current screen, so Back on the player form returns to this
            // canvas.
            playerRef.show(playerRef.playf);
        } else {
            KeyRepeated(keyCode);
        }
    }
    
    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);

    }
    
    public void __keyPressed(int keyCode) {
    }
    
    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }
    
    public void __keyReleased(int keyCode) {
    }
}
