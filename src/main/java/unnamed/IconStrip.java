package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A row of square icons in one image, as high as they are wide.
 */
public final class IconStrip {

	private final Icon[] icons;

	private IconStrip(Image image) {
		int size = image == null ? 0 : image.getHeight();
		icons = new Icon[size == 0 ? 0 : image.getWidth() / size];
		for (int i = 0; i < icons.length; i++) {
			icons[i] = new Icon(image, i * size, size, size);
		}
	}

	/**
	 * An image that can't be read gives a strip without icons.
	 */
	public static IconStrip load(String path) {
		Image image = null;
		try {
			image = CalraRel.createImage(path, "IconStrip");
		} catch (IOException e) {
		}
		return new IconStrip(image);
	}

	/**
	 * Null for an index outside the strip, such as -1.
	 */
	public final Icon getIcon(int index) {
		return index >= 0 && index < icons.length ? icons[index] : null;
	}
}
