package unnamed;

/** Named by calrarel.ClassManager only ("dh"). */
public class dh {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
