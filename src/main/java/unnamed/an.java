package unnamed;

/** Named by calrarel.ClassManager only ("an"). */
public class an {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
