package unnamed;

/** Named by calrarel.ClassManager only ("ag"). */
public class ag {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
