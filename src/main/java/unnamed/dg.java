package unnamed;

/** Named by calrarel.ClassManager only ("dg"). */
public class dg {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
