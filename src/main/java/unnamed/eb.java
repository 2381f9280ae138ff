package unnamed;

/** Named by calrarel.ClassManager only ("eb"). */
public class eb {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
