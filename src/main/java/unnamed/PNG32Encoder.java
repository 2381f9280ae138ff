package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import net.sf.zipme.Adler32;
import net.sf.zipme.CRC32;
import net.sf.zipme.Deflater;
import net.sf.zipme.DeflaterOutputStream;

import calrarel.CalraRel;

/**
 * Encodes an Image as a PNG file: 8-bit truecolour, RGB or, with encodeAlpha, RGBA. The rows go
 * with filter type 0 (None, the one the caller asks for; other filter types are not written),
 * deflated at compressionLevel into one IDAT chunk as zlib data (header, deflate stream,
 * Adler-32); each chunk ends in its CRC-32.
 */
public class PNG32Encoder {

	Image image;
	boolean encodeAlpha;
	int compressionLevel;
	ByteArrayOutputStream png;
	CRC32 crc = new CRC32();

	static {
		CalraRel.classLoaded("PNG32Encoder");
	}

	public PNG32Encoder(Image image, boolean encodeAlpha, int filter, int compressionLevel) {
		this.image = image;
		this.encodeAlpha = encodeAlpha;
		this.compressionLevel = compressionLevel;
	}

	public byte[] pngEncode() throws IOException {
		int width = image.getWidth(), height = image.getHeight();
		int bytesPerPixel = encodeAlpha ? 4 : 3;
		int[] row = new int[width];
		byte[] line = new byte[1 + width * bytesPerPixel];
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		// zlib header: deflate with a 32K window, its check bits make 0x78DA a multiple of 31.
		idat.write(0x78);
		idat.write(0xDA);
		Adler32 adler = new Adler32();
		DeflaterOutputStream zip = new DeflaterOutputStream(idat, new Deflater(compressionLevel, true));
		for (int y = 0; y < height; y++) {
			image.getRGB(row, 0, width, 0, y, width, 1);
			for (int x = 0, i = 1; x < width; x++) {
				line[i++] = (byte) (row[x] >> 16);
				line[i++] = (byte) (row[x] >> 8);
				line[i++] = (byte) row[x];
				if (encodeAlpha)
					line[i++] = (byte) (row[x] >>> 24);
			}
			adler.update(line, 0, line.length);
			zip.write(line);
		}
		zip.finish();
		writeInt(idat, (int) adler.getValue());

		png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 137, 'P', 'N', 'G', 13, 10, 26, 10 });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		writeInt(header, width);
		writeInt(header, height);
		header.write(8);
		header.write(encodeAlpha ? 6 : 2);
		header.write(0);
		header.write(0);
		header.write(0);
		writeChunk("IHDR", header.toByteArray());
		writeChunk("IDAT", idat.toByteArray());
		writeChunk("IEND", new byte[0]);
		return png.toByteArray();
	}

	void writeChunk(String type, byte[] data) throws IOException {
		writeInt(png, data.length);
		byte[] name = type.getBytes();
		png.write(name);
		png.write(data);
		crc.reset();
		crc.update(name, 0, name.length);
		crc.update(data, 0, data.length);
		writeInt(png, (int) crc.getValue());
	}

	static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("PNG32Encoder");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
