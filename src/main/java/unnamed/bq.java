package unnamed;

/** Named by calrarel.ClassManager only ("bq"). */
public class bq {
	public static void staticClinitSuperClone() {
	}

	public static void staticSuperCleaningRoutine() {
	}
}
