package unnamed;

/** Named by calrarel.ClassManager only ("ak"). */
public class ak {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
