/*
 * Matches known conversations against incoming names and gathers those left unmatched. The
 * constructor snapshots source.conversations into slots. Each takeItem call removes one matching
 * entry or creates a new conversation. collectItems, called afterwards, activates and returns the
 * entries never taken. lookup caches categories in resolved so each name maps to one object.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ItemCollector {

    private Vector globals;
    private Vector items;
    private Conversation slots[];
    public Vector resolved;
    public Vector results;
    private Context source;

    static {
        CalraRel.classLoaded("cu");
    }

    public ItemCollector(Context source) {
        this.resolved = new Vector();
        this.results = new Vector();
        this.source = source;
        this.globals = source.categories;
        this.items = source.conversations;
        this.slots = new Conversation[this.items.size()];
        this.items.copyInto(this.slots);
    }

    public final Conversation takeItem(String name) {
        int i = 0;
        while(i < this.slots.length) {
	    Conversation item;
	    // A matched slot is nulled so the same item is returned once; a later call with that name
	    // creates a new conversation. name must be non-null.
	    if((item = this.slots[i]) != null && name.equals(item.getJid())) {
		this.slots[i] = null;
		return item;
	    }
	    i++;
        }
        return this.source.createConversation(name, name);
    }

    private static Category findByName(Vector items, String name) {
		// Searches from the end, so with duplicate names the last one wins.
		for (int i = items.size() - 1; i >= 0; i--) {
			Category entry = (Category) items.elementAt(i);
			if (name.equals(entry.name)) {
		    	return entry;
			}
		}
		return null;
    }
    
    public final Category lookup(String name) {
		if (name == null) {
		    return null;
		}
		Category entry;
		
		if((entry = findByName(this.resolved, name)) == null) {
		    Category global;
	    	entry = (global = findByName(this.globals, name)) == null ? this.source.createCategory(name) : global;
	    	
	    	this.resolved.addElement(entry);
		}
		return entry;
    }

    public final Vector collectItems() {
		Vector results = this.results;
		// With setting 147 off, leftovers are ignored and results is returned unchanged.
		if (!Settings.isEnabled(147)) {
	    	return results;
		}
		for (int i = this.slots.length - 1; i >= 0; i--) {
	    	Conversation item;
	    	if ((item = this.slots[i]) != null) {
				Category entry = null;
				// Only roster entries get a category and can be skipped as excluded; other items
				// get a null category.
				if (item instanceof RosterEntry) {
			    	if (item.isExcluded()) {
						continue;
			    	}
			    	entry = this.lookup(item.getCategoryName());
				}
				item.setCategory(entry);
		
				item.setActive(true);
				item.setState((byte) 2, false);
				results.addElement(item);
	    	}
		}
		return results;
    }

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
