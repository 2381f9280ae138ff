package unnamed;

/** Named by calrarel.ClassManager only ("dt"). */
public class dt {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
