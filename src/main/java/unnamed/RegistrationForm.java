package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

// the registration form; finishing it shows again the screen that was shown before it
final class RegistrationForm extends Form {

    Displayable previous;

    RegistrationForm() {
        super("Регистрация");
        // read once the display has taken the changes queued before
        jimm.Jimm.display.callSerially(new Runnable() {
            public void run() {
                RegistrationForm.this.previous = jimm.Jimm.display.getCurrent();
            }
        });
    }

    final void finish() {
        jimm.Jimm.display.setCurrent(this.previous);
    }
}
