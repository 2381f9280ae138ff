package unnamed;

/** Named by calrarel.ClassManager only ("ad"). */
public class ad {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
