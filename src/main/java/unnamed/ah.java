package unnamed;

/** Named by calrarel.ClassManager only ("ah"). */
public class ah {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
