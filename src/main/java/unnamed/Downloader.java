package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.file.FileConnection;

/**
 * Fetches an address and writes what it gets into a file of the phone.
 */
final class Downloader {

	/**
	 * True once the whole answer is in the destination file; an HTTP answer other than 200, or
	 * any failure, gives false.
	 */
	static boolean download(String url, String destination) {
		InputConnection source = null;
		FileConnection file = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			source = (InputConnection) Connector.open(url, Connector.READ);
			if (source instanceof HttpConnection
					&& ((HttpConnection) source).getResponseCode() != HttpConnection.HTTP_OK)
				return false;
			in = source.openInputStream();
			file = (FileConnection) Connector.open(destination, Connector.READ_WRITE);
			if (file.exists())
				file.truncate(0);
			else
				file.create();
			out = file.openOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			out.close();
			out = null;
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (out != null)
					out.close();
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
			close(file);
			close(source);
		}
	}

	private static void close(Connection connection) {
		try {
			if (connection != null)
				connection.close();
		} catch (Exception e) {
		}
	}
}
