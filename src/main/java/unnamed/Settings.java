package unnamed;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The messenger's options, kept in record store "options": record 1 holds a byte for each option
 * number, 0 when the option is off. An option that is not kept is on.
 */
public final class Settings {

    private Settings() {
    }

    public static boolean isEnabled(int option) {
        byte[] options = null;
        try {
            RecordStore store = CalraRel.openRecordStore("options", false, "Settings");
            if (0 < store.getNumRecords()) {
                options = store.getRecord(1);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
        return null == options || options.length <= option || 0 != options[option];
    }
}
