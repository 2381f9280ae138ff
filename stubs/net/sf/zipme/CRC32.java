package net.sf.zipme;

import calrarel.CalraRel;

/**
 * Stand-in for the zipme library's CRC32 (an outside library that no registry serves): the
 * platform's java.util.zip.CRC32 does the work. Only the members PNG32Encoder and ClassManager
 * call.
 */
public class CRC32 extends java.util.zip.CRC32 {
	static {
		CalraRel.classLoaded("net.sf.zipme.CRC32");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("net.sf.zipme.CRC32");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
