package unnamed;

/** Named by calrarel.ClassManager only ("cn"). */
public class cn {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
