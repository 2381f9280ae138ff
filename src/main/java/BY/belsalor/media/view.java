package BY.belsalor.media;

import javax.microedition.lcdui.Canvas;

/**
 * A canvas of the media package that Rview repaints while b is set and whose overlay flag a
 * Sview clears a second after it starts.
 */
public abstract class view extends Canvas {
	boolean a, b;
}
