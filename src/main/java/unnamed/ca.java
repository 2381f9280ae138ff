package unnamed;

/** Named by calrarel.ClassManager only ("ca"). */
public class ca {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
