package unnamed;

/** Named by calrarel.ClassManager only ("di"). */
public class di {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
