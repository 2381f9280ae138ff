package unnamed;

import java.io.DataOutputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class SaveImage {

	PNG32Encoder png32encode;
	JpegEncoder jpegencoder;
	BMP32Encoder bmp32encoder;
	int[] intBitmap;
	OutputStream out;
	DataOutputStream dos;

	static {
		CalraRel.classLoaded("SaveImage");
	}

	/**
	 * "png" and "jpg" pick those encoders and any other type writes BMP; exceptions are swallowed,
	 * so the caller gets no failure signal.
	 */
	public void save(Image image, String URL, String choosetype) {
		FileConnection fc = null;
		try {
			//create our lovely fileconnection object
			fc = (FileConnection) Connector.open(URL);
			//if the file did not exists on phone, create one.
			fc.create();
			//open the outputstream
			out = fc.openOutputStream();

			//if the type is png...
			if ("png".equals(choosetype)) {

				png32encode = new PNG32Encoder(image, false, 0, 9);

				dos = new DataOutputStream( out );
				//save your image to file

				dos.write(png32encode.pngEncode());
				// Closing the wrapper also closes out, which is closed again below.
				dos.close();

			}
			else if ("jpg".equals(choosetype)) {

				jpegencoder = new JpegEncoder(image, 100, out);

			}
			else{
				//if choosetype is not png or jpg, make bmp for default.

				intBitmap = new int[image.getWidth() * image.getHeight()];
				// The scan length equals the width, so a 4x3 image fills 12 ints with pixel (x,y)
				// at y*4+x.
				image.getRGB(intBitmap, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
				bmp32encoder = new BMP32Encoder();
				//save your image to file
				bmp32encoder.createBMP(intBitmap, image.getWidth(), image.getHeight(), out);

			}

			// Reached only when encoding succeeded.
			out.close();
			fc.close();

		} catch (Exception e) {
			// A failed encode or write still closes what was opened.
			try {
				out.close();
			} catch (Exception e2) {}
			try {
				fc.close();
			} catch (Exception e2) {}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("SaveImage");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
