package unnamed;

/** Named by calrarel.ClassManager only ("d"). */
public class d {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
