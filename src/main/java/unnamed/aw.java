package unnamed;

/** Named by calrarel.ClassManager only ("aw"). */
public class aw {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
