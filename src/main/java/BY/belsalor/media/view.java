package BY.belsalor.media;

import javax.microedition.lcdui.Canvas;

/**
 * A canvas of the media package that Rview repaints while repaintActive is set and whose
 * overlayVisible flag a Sview clears a second after it starts.
 */
public abstract class view extends Canvas {
	boolean overlayVisible, repaintActive;
}
