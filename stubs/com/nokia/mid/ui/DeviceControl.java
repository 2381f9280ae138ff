package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia phone's device control, here its backlight (light 0, the only one the
 * program sets): the emulated phone has no light to drive, so setLights keeps the level it was
 * given (0..100).
 */
public class DeviceControl {
	public static int level = 100;

	public static void setLights(int num, int level) {
		DeviceControl.level = level;
	}
}
