package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import calrarel.CalraRel;

/**
 * Writes ARGB pixels (row by row from the top, width per row) as a 32-bit uncompressed BMP file:
 * the 14-byte file header, the 40-byte info header, then the rows from the bottom up, each pixel
 * as the bytes B, G, R, A.
 */
public class BMP32Encoder {

	static {
		CalraRel.classLoaded("BMP32Encoder");
	}

	public void createBMP(int[] argb, int width, int height, OutputStream out) throws IOException {
		byte[] bmp = new byte[54 + width * height * 4];
		bmp[0] = 'B';
		bmp[1] = 'M';
		put(bmp, 2, bmp.length);
		put(bmp, 10, 54);
		put(bmp, 14, 40);
		put(bmp, 18, width);
		put(bmp, 22, height);
		// one plane, 32 bits a pixel; compression 0 (none)
		put(bmp, 26, 1 | 32 << 16);
		put(bmp, 34, width * height * 4);
		// 2835 pixels a metre (72 dpi) both ways
		put(bmp, 38, 2835);
		put(bmp, 42, 2835);
		int i = 54;
		for (int y = height - 1; y >= 0; y--)
			for (int x = 0; x < width; x++, i += 4)
				put(bmp, i, argb[y * width + x]);
		out.write(bmp);
	}

	/** Stores value little-endian at offset, so an ARGB pixel lands as B, G, R, A. */
	static void put(byte[] b, int offset, int value) {
		b[offset] = (byte) value;
		b[offset + 1] = (byte) (value >> 8);
		b[offset + 2] = (byte) (value >> 16);
		b[offset + 3] = (byte) (value >> 24);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BMP32Encoder");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
