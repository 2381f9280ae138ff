package unnamed;

/** Named by calrarel.ClassManager only ("cc"). */
public class cc {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
