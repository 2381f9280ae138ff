package unnamed;

/** Named by calrarel.ClassManager only ("be"). */
public class be {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
