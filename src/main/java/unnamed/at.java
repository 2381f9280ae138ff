package unnamed;

/** Named by calrarel.ClassManager only ("at"). */
public class at {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
