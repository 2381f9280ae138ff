package unnamed;

/** Named by calrarel.ClassManager only ("bo"). */
public class bo {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
