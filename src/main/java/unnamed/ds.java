package unnamed;

/** Named by calrarel.ClassManager only ("ds"). */
public class ds {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
