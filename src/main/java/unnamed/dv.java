package unnamed;

/** Named by calrarel.ClassManager only ("dv"). */
public class dv {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
