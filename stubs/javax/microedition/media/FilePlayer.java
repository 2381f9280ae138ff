/*
 * A stand-in for the phone's media player: it reads the song through the phone's file connection
 * for its length, and keeps the state and volume a player has; it makes no sound.
 */
package javax.microedition.media;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.control.VolumeControl;

class FilePlayer implements Player, VolumeControl {
	// Kilobits per second by the header's bitrate index: MPEG-1 layer III, then MPEG-2 and 2.5.
	private static final int[][] MP3_KBPS = {
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
	// Bytes after the header byte of an AMR frame, by its frame type; 20 ms each.
	private static final int[] AMR_BYTES = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };

	private final long duration;
	private int state = UNREALIZED, level = 100;
	private boolean muted;

	FilePlayer(String locator) throws IOException {
		FileConnection file = (FileConnection) Connector.open(locator, Connector.READ);
		try {
			DataInputStream in = file.openDataInputStream();
			byte[] data = new byte[(int) file.fileSize()];
			in.readFully(data);
			in.close();
			duration = duration(data);
		} finally {
			file.close();
		}
	}

	/** Microseconds, from the format's own marks; TIME_UNKNOWN where the file has none. */
	private static long duration(byte[] d) {
		if (new String(d, 0, Math.min(6, d.length)).equals("#!AMR\n")) {
			long frames = 0;
			for (int i = 6; i < d.length; i += 1 + AMR_BYTES[(d[i] >> 3) & 15])
				frames++;
			return frames * 20000;
		}
		long mvhd = mvhd(d, 0, d.length);
		if (mvhd >= 0)
			return mvhd;
		int i = 0;
		// An ID3v2 tag: ten header bytes, then a size of four 7-bit bytes.
		if (d.length > 10 && new String(d, 0, 3).equals("ID3"))
			i = 10 + ((d[6] & 127) << 21 | (d[7] & 127) << 14 | (d[8] & 127) << 7 | d[9] & 127);
		// A frame header: 11 sync bits, version (3 = MPEG-1), layer (1 = III), bitrate index.
		if (i + 3 >= d.length || (d[i] & 255) != 255 || (d[i + 1] & 0xE6) != 0xE2 || (d[i + 1] & 0x18) == 8)
			return TIME_UNKNOWN;
		int index = (d[i + 2] >> 4) & 15;
		if (index == 0 || index == 15)
			return TIME_UNKNOWN;
		return (d.length - i) * 8000L / MP3_KBPS[(d[i + 1] & 0x18) == 0x18 ? 0 : 1][index];
	}

	/**
	 * An MPEG-4 file (.m4a) is a run of boxes (size, type); the movie box "moov" holds "mvhd",
	 * whose time scale and duration give the length. -1 where there is none between from and to.
	 */
	private static long mvhd(byte[] d, int from, int to) {
		for (int i = from; i + 8 <= to;) {
			long size = readInt(d, i, 4);
			String type = new String(d, i + 4, 4);
			int body = i + 8;
			if (size == 1 && body + 8 <= to) {
				size = readInt(d, body, 8);
				body += 8;
			} else if (size == 0)
				size = to - i;
			if (size < body - i || i + size > to)
				return -1;
			if (type.equals("moov"))
				return mvhd(d, body, (int) (i + size));
			// Version 1 has 8-byte times and duration, version 0 4-byte ones; flags, then the
			// creation and modification times come before the time scale.
			if (type.equals("mvhd")) {
				int wide = d[body] == 1 ? 8 : 4;
				long scale = readInt(d, body + 4 + 2 * wide, 4);
				long length = readInt(d, body + 8 + 2 * wide, wide);
				return scale == 0 ? TIME_UNKNOWN : length * 1000000L / scale;
			}
			i += size;
		}
		return -1;
	}

	private static long readInt(byte[] d, int at, int bytes) {
		long value = 0;
		for (int k = 0; k < bytes; k++)
			value = value << 8 | (d[at + k] & 255);
		return value;
	}

	public void realize() {
		if (state < REALIZED)
			state = REALIZED;
	}

	public void prefetch() {
		if (state < PREFETCHED)
			state = PREFETCHED;
	}

	public void start() {
		if (state == CLOSED)
			throw new IllegalStateException("closed");
		state = STARTED;
	}

	public void stop() {
		if (state == STARTED)
			state = PREFETCHED;
	}

	public void deallocate() {
	}

	public void close() {
		state = CLOSED;
	}

	public long setMediaTime(long now) throws MediaException {
		throw new MediaException("not supported");
	}

	public long getMediaTime() {
		return TIME_UNKNOWN;
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		return duration;
	}

	public String getContentType() {
		return null;
	}

	public void setLoopCount(int count) {
	}

	public void addPlayerListener(PlayerListener l) {
	}

	public void removePlayerListener(PlayerListener l) {
	}

	public Control[] getControls() {
		return new Control[] { this };
	}

	public Control getControl(String type) {
		return type.equals("VolumeControl") || type.equals("javax.microedition.media.control.VolumeControl") ? this : null;
	}

	public void setMute(boolean mute) {
		muted = mute;
	}

	public boolean isMuted() {
		return muted;
	}

	public int setLevel(int l) {
		return level = Math.max(0, Math.min(100, l));
	}

	public int getLevel() {
		return level;
	}
}
