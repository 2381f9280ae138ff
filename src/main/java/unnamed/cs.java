package unnamed;

/** Named by calrarel.ClassManager only ("cs"). */
public class cs {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
