package unnamed;

/** Named by calrarel.ClassManager only ("aa"). */
public class aa {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
