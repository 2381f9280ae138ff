package net.sf.zipme;

import calrarel.CalraRel;

/**
 * Stand-in for the zipme library's Adler32 (an outside library that no registry serves), the
 * checksum that ends the zlib data of a PNG image: the platform's java.util.zip.Adler32 does the
 * work. Only the members PNG32Encoder and ClassManager call.
 */
public class Adler32 extends java.util.zip.Adler32 {
	static {
		CalraRel.classLoaded("net.sf.zipme.Adler32");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("net.sf.zipme.Adler32");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
