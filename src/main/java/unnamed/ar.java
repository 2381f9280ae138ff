package unnamed;

/** Named by calrarel.ClassManager only ("ar"). */
public class ar {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
