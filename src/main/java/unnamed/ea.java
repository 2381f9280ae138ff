package unnamed;

/** Named by calrarel.ClassManager only ("ea"). */
public class ea {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
