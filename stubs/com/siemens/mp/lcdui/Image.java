package com.siemens.mp.lcdui;

/**
 * Compile-only stand-in for the Siemens phone API that printScreen calls on a Siemens phone.
 * The emulated phone is not one: javac reads this file while compiling, but the build writes no
 * class for it (pom.xml excludes it and compiles with -implicit:none), so at run time
 * Class.forName("com.siemens.mp.lcdui.Image") fails as on any other phone and printScreen saves
 * through SaveImage.
 */
public class Image {
	public static void writeImageToFile(javax.microedition.lcdui.Image image, String file, int format) {
		throw new IllegalStateException("not a Siemens phone");
	}
}
