package unnamed;

/** Named by calrarel.ClassManager only ("bz"). */
public class bz {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
