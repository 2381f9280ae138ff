package unnamed;

/** Named by calrarel.ClassManager only ("ab"). */
public class ab {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
