package unnamed;

/** Named by calrarel.ClassManager only ("ce"). */
public class ce {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
