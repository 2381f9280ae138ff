package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.lcdui.Image;

/**
 * Writes an Image to the stream as a baseline JPEG file (JFIF; Y, Cb and Cr at full resolution;
 * the example tables of the JPEG standard). Quality runs from 1 to 100 and scales the
 * quantisation tables as the usual encoders do; 100 quantises by 1. The constructor writes the
 * whole file.
 */
public class JpegEncoder {

	static final int[] LUMINANCE = { 16, 11, 10, 16, 24, 40, 51, 61, 12, 12, 14, 19, 26, 58, 60, 55,
			14, 13, 16, 24, 40, 57, 69, 56, 14, 17, 22, 29, 51, 87, 80, 62, 18, 22, 37, 56, 68, 109,
			103, 77, 24, 35, 55, 64, 81, 104, 113, 92, 49, 64, 78, 87, 103, 121, 120, 101, 72, 92,
			95, 98, 112, 100, 103, 99 };
	// the first four rows; the other thirty-two entries are all 99
	static final int[] CHROMINANCE = { 17, 18, 24, 47, 99, 99, 99, 99, 18, 21, 26, 66, 99, 99, 99,
			99, 24, 26, 56, 99, 99, 99, 99, 99, 47, 66, 99, 99, 99, 99, 99, 99 };
	// Huffman tables as the file stores them: code counts for lengths 1 to 16, then the symbols.
	// An AC symbol is run << 4 | size; the lists give the first symbols and the rest follow in
	// ascending order.
	static final int[] DC_BITS_Y = { 0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0 };
	static final int[] DC_BITS_C = { 0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0 };
	static final int[] AC_BITS_Y = { 0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1, 125 };
	static final int[] AC_BITS_C = { 0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2, 119 };
	static final int[] AC_FIRST_Y = { 0x01, 0x02, 0x03, 0x00, 0x04, 0x11, 0x05, 0x12, 0x21, 0x31,
			0x41, 0x06, 0x13, 0x51, 0x61, 0x07, 0x22, 0x71, 0x14, 0x32, 0x81, 0x91, 0xa1, 0x08,
			0x23, 0x42, 0xb1, 0xc1, 0x15, 0x52, 0xd1, 0xf0, 0x24, 0x33, 0x62, 0x72, 0x82, 0x09,
			0x0a };
	static final int[] AC_FIRST_C = { 0x00, 0x01, 0x02, 0x03, 0x11, 0x04, 0x05, 0x21, 0x31, 0x06,
			0x12, 0x41, 0x51, 0x07, 0x61, 0x71, 0x13, 0x22, 0x32, 0x81, 0x08, 0x14, 0x42, 0x91,
			0xa1, 0xb1, 0xc1, 0x09, 0x23, 0x33, 0x52, 0xf0, 0x15, 0x62, 0x72, 0xd1, 0x0a, 0x16,
			0x24, 0x34, 0xe1, 0x25, 0xf1 };

	ByteArrayOutputStream file = new ByteArrayOutputStream();
	int[] zigzag = new int[64];
	int[][] quant = new int[2][64];
	double[] cos = new double[64];
	// per Huffman table: DC luminance, AC luminance, DC chrominance, AC chrominance
	int[][] counts = { DC_BITS_Y, AC_BITS_Y, DC_BITS_C, AC_BITS_C }, symbols = new int[4][];
	int[][] code = new int[4][256], length = new int[4][256];
	int bits, bitCount;

	public JpegEncoder(Image image, int quality, OutputStream out) throws IOException {
		int width = image.getWidth(), height = image.getHeight();
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, 0, 0, width, height);

		for (int s = 0, i = 0; s < 15; s++)
			for (int j = 0; j <= s; j++) {
				int x = (s & 1) == 0 ? j : s - j, y = s - x;
				if (x < 8 && y < 8)
					zigzag[i++] = y * 8 + x;
			}
		int scale = quality < 50 ? 5000 / quality : 200 - 2 * quality;
		for (int i = 0; i < 64; i++) {
			quant[0][i] = Math.max(1, Math.min(255, (LUMINANCE[i] * scale + 50) / 100));
			quant[1][i] = Math.max(1, Math.min(255, ((i < 32 ? CHROMINANCE[i] : 99) * scale + 50) / 100));
			cos[i] = (i < 8 ? Math.sqrt(0.125) : 0.5) * Math.cos((2 * (i % 8) + 1) * (i / 8) * Math.PI / 16);
		}
		for (int t = 0; t < 4; t++) {
			int n = 0;
			if ((t & 1) == 0) {
				symbols[t] = new int[12];
				for (; n < 12; n++)
					symbols[t][n] = n;
			} else {
				symbols[t] = new int[162];
				int[] first = t == 1 ? AC_FIRST_Y : AC_FIRST_C;
				boolean[] listed = new boolean[256];
				for (; n < first.length; n++)
					listed[symbols[t][n] = first[n]] = true;
				for (int symbol = 1; symbol < 256; symbol++)
					if ((symbol & 15) != 0 && (symbol & 15) <= 10 && !listed[symbol])
						symbols[t][n++] = symbol;
			}
			for (int len = 1, c = 0, k = 0; len <= 16; len++, c <<= 1)
				for (int i = 0; i < counts[t][len - 1]; i++, c++) {
					code[t][symbols[t][k]] = c;
					length[t][symbols[t][k++]] = len;
				}
		}

		marker(0xD8);
		marker(0xE0);
		word(16);
		file.write(new byte[] { 'J', 'F', 'I', 'F', 0, 1, 1, 0, 0, 1, 0, 1, 0, 0 });
		marker(0xDB);
		word(2 + 2 * 65);
		for (int t = 0; t < 2; t++) {
			file.write(t);
			for (int k = 0; k < 64; k++)
				file.write(quant[t][zigzag[k]]);
		}
		marker(0xC0);
		word(17);
		file.write(8);
		word(height);
		word(width);
		file.write(3);
		for (int c = 1; c <= 3; c++) {
			file.write(c);
			file.write(0x11);
			file.write(c == 1 ? 0 : 1);
		}
		marker(0xC4);
		word(2 + 4 * 17 + 2 * 12 + 2 * 162);
		for (int t = 0; t < 4; t++) {
			// class (0 DC, 1 AC) in the high half, destination (0 luminance, 1 chrominance) low
			file.write((t & 1) << 4 | t >> 1);
			for (int i = 0; i < 16; i++)
				file.write(counts[t][i]);
			for (int i = 0; i < symbols[t].length; i++)
				file.write(symbols[t][i]);
		}
		marker(0xDA);
		word(12);
		file.write(3);
		for (int c = 1; c <= 3; c++) {
			file.write(c);
			file.write(c == 1 ? 0x00 : 0x11);
		}
		file.write(0);
		file.write(63);
		file.write(0);

		double[][] block = new double[3][64];
		int[] lastDc = new int[3];
		for (int by = 0; by < height; by += 8)
			for (int bx = 0; bx < width; bx += 8) {
				// pixels past the right or bottom edge repeat the last column or row
				for (int i = 0; i < 64; i++) {
					int p = rgb[Math.min(by + i / 8, height - 1) * width + Math.min(bx + i % 8, width - 1)];
					int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
					block[0][i] = 0.299 * r + 0.587 * g + 0.114 * b - 128;
					block[1][i] = -0.168736 * r - 0.331264 * g + 0.5 * b;
					block[2][i] = 0.5 * r - 0.418688 * g - 0.081312 * b;
				}
				for (int c = 0; c < 3; c++)
					lastDc[c] = encodeBlock(block[c], c == 0 ? 0 : 1, lastDc[c]);
			}
		if (bitCount > 0)
			putBits((1 << (8 - bitCount)) - 1, 8 - bitCount);
		marker(0xD9);
		out.write(file.toByteArray());
	}

	/** Transforms, quantises and writes one 8x8 block; returns its DC value for the next. */
	int encodeBlock(double[] block, int t, int lastDc) {
		double[] rows = new double[64];
		int[] q = new int[64];
		for (int y = 0; y < 8; y++)
			for (int u = 0; u < 8; u++)
				for (int x = 0; x < 8; x++)
					rows[y * 8 + u] += cos[u * 8 + x] * block[y * 8 + x];
		for (int v = 0; v < 8; v++)
			for (int u = 0; u < 8; u++) {
				double sum = 0;
				for (int y = 0; y < 8; y++)
					sum += cos[v * 8 + y] * rows[y * 8 + u];
				q[v * 8 + u] = (int) Math.floor(sum / quant[t][v * 8 + u] + 0.5);
			}
		putValue(2 * t, 0, q[0] - lastDc);
		int run = 0;
		for (int k = 1; k < 64; k++) {
			int value = q[zigzag[k]];
			if (value == 0) {
				run++;
				continue;
			}
			for (; run > 15; run -= 16)
				putBits(code[2 * t + 1][0xF0], length[2 * t + 1][0xF0]);
			putValue(2 * t + 1, run, value);
			run = 0;
		}
		if (run > 0)
			putBits(code[2 * t + 1][0], length[2 * t + 1][0]);
		return q[0];
	}

	/** Writes the code of (run, size of value) from table, then the value's size bits. */
	void putValue(int table, int run, int value) {
		int magnitude = Math.abs(value), size = 0;
		while (magnitude >> size != 0)
			size++;
		putBits(code[table][run << 4 | size], length[table][run << 4 | size]);
		if (size > 0)
			putBits(value < 0 ? value - 1 : value, size);
	}

	/** Appends the low count bits of value to the entropy-coded data, stuffing 0 after 0xFF. */
	void putBits(int value, int count) {
		bits = bits << count | value & (1 << count) - 1;
		bitCount += count;
		while (bitCount >= 8) {
			int b = bits >> bitCount - 8 & 255;
			file.write(b);
			if (b == 255)
				file.write(0);
			bitCount -= 8;
		}
		bits &= (1 << bitCount) - 1;
	}

	void marker(int type) {
		file.write(0xFF);
		file.write(type);
	}

	void word(int value) {
		file.write(value >> 8);
		file.write(value);
	}
}
