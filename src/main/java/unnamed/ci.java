package unnamed;

/** Named by calrarel.ClassManager only ("ci"). */
public class ci {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
