package unnamed;

/** Named by calrarel.ClassManager only ("al"). */
public class al {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
