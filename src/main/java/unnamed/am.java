package unnamed;

/** Named by calrarel.ClassManager only ("am"). */
public class am {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
