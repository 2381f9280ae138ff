package net.sf.zipme;

import calrarel.CalraRel;

/**
 * Stand-in for the zipme library's Deflater (an outside library that no registry serves): the
 * platform's java.util.zip.Deflater does the work. Only the members PNG32Encoder and
 * ClassManager call.
 */
public class Deflater extends java.util.zip.Deflater {
	static {
		CalraRel.classLoaded("net.sf.zipme.Deflater");
	}

	public Deflater(int level, boolean nowrap) {
		super(level, nowrap);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("net.sf.zipme.Deflater");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
