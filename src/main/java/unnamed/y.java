package unnamed;

/** Named by calrarel.ClassManager only ("y"). */
public class y {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
