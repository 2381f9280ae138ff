package unnamed;

/** Named by calrarel.ClassManager only ("cx"). */
public class cx {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
