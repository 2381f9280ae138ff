package unnamed;

/** Named by calrarel.ClassManager only ("m"). */
public class m {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
