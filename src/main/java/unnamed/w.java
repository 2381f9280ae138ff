package unnamed;

/** Named by calrarel.ClassManager only ("w"). */
public class w {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
