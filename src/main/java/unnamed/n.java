package unnamed;

/** Named by calrarel.ClassManager only ("n"). */
public class n {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
