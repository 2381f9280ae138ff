package net.sf.zipme;

import java.io.OutputStream;

import calrarel.CalraRel;

/**
 * Stand-in for the zipme library's DeflaterOutputStream (an outside library that no registry
 * serves): the platform's java.util.zip.DeflaterOutputStream does the work. Only the members
 * PNG32Encoder and ClassManager call.
 */
public class DeflaterOutputStream extends java.util.zip.DeflaterOutputStream {
	static {
		CalraRel.classLoaded("net.sf.zipme.DeflaterOutputStream");
	}

	public DeflaterOutputStream(OutputStream out, Deflater deflater) {
		super(out, deflater);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("net.sf.zipme.DeflaterOutputStream");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
