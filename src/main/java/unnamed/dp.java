package unnamed;

/** Named by calrarel.ClassManager only ("dp"). */
public class dp {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
