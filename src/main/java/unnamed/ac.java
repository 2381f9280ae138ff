package unnamed;

/** Named by calrarel.ClassManager only ("ac"). */
public class ac {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
