package unnamed;

/** Named by calrarel.ClassManager only ("dq"). */
public class dq {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
