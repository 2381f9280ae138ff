/*
 * Pairs an icon strip with a label array so one index yields both an icon and its text.
 */
package unnamed;

import calrarel.CalraRel;

public final class LabelTable {

    private final IconStrip table;

    public final String labels[];

    static {
        CalraRel.classLoaded("cv");
    }

    public LabelTable(IconStrip table, String[] labels) {
		this.table = table;
		this.labels = labels;
	}

    public final Icon getEntry(int index) {
		int slot;
		// Non-negative indexes keep only the low 8 bits, e.g. 0x105 becomes 5; negative ones pass
		// through unchanged.
		if (index < 0) {
	    	slot = index;
		} else {
		    slot = index & 0xff;
		}
		return this.table.getIcon(slot);
    }

    public final String getLabel(int index) {
		int slot;
		if (index < 0) {
		    slot = index;
		} else {
		    slot = index & 0xff;
		}
		
		// Negative or too large slots fall back to a fixed string.
		if ((slot >= 0) && (slot < this.labels.length)) {
	    	return this.labels[slot];
		}
		
		return Strings.get("L4");
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cv");
    }

	public static void staticSuperCleaningRoutine() {
	}
}
