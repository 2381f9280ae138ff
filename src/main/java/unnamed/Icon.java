/*
 * Holds one cut of a strip image and draws that region, unturned, with its top-left corner at the
 * given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One icon: a square cut from a strip image.
 */
public final class Icon {

	public final int width;

	public final int height;

	private final Image image;

	private final int left;

	Icon(Image image, int left, int width, int height) {
		this.image = image;
		// The cut's x offset in the strip; paint always reads from the image's top row.
		this.left = left;
		this.width = width;
		this.height = height;
	}

	public final void paint(Graphics g, int x, int y) {
		g.drawRegion(image, left, 0, width, height, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
