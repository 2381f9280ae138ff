package unnamed;

/** Named by calrarel.ClassManager only ("bi"). */
public class bi {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
