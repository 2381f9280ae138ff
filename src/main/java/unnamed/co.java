package unnamed;

/** Named by calrarel.ClassManager only ("co"). */
public class co {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
