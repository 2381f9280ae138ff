package unnamed;

/** Named by calrarel.ClassManager only ("cy"). */
public class cy {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
