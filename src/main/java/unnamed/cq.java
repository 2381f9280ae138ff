package unnamed;

/** Named by calrarel.ClassManager only ("cq"). */
public class cq {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
