package unnamed;

/** Named by calrarel.ClassManager only ("ai"). */
public class ai {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
