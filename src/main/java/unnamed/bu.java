package unnamed;

/** Named by calrarel.ClassManager only ("bu"). */
public class bu {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
