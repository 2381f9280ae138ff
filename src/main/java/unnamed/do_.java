package unnamed;

/** Named by calrarel.ClassManager only ("do"). */
public class do_ {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
