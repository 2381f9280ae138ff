/*
 * Mutable record of one contact: nickname, status byte, status text, real JID, subscription byte
 * and an index that starts at -1.
 */
package unnamed;

import calrarel.CalraRel;

public final class ContactInfo {

    public String nickname;

    public byte status = 0;

    public int index = -1;

    public String realJid;
    public String statusText;

    public byte subscription;

    static {
        CalraRel.classLoaded("db");
    }

    protected ContactInfo() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("db");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
