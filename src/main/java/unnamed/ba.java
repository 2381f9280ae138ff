package unnamed;

/** Named by calrarel.ClassManager only ("ba"). */
public class ba {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
