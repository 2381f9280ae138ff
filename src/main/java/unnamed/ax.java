package unnamed;

/** Named by calrarel.ClassManager only ("ax"). */
public class ax {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
