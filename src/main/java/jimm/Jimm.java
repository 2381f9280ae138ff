/*
 * The messenger app. startApp publishes this instance and a display in static fields that
 * AccountForm and ContactList read, and shows the account form. staticSuperCleaningRoutine clears
 * both fields.
 */
package jimm;

import calrarel.CalraRel;
import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;

import unnamed.AccountForm;

/**
 * The messenger: its start shows the account screen.
 */
public class Jimm extends FakeMIDlet {

    public static Jimm instance;

    public static FakeDisplay display;

    private AccountForm account;

    static {
        CalraRel.classLoaded("jimm.Jimm");
    }

    protected void startApp() {
        instance = this;
        display = FakeDisplay.getDisplay(this);
        // A later startApp on the same object keeps the held form and does not show it again.
        if (null == this.account) {
            this.account = new AccountForm();
            display.setCurrent(this.account);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jimm.Jimm");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        display = null;
    }
}
