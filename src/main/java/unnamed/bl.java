package unnamed;

/** Named by calrarel.ClassManager only ("bl"). */
public class bl {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
