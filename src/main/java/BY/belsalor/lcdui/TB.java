/*
 * Adds a multi-entry clipboard to a TextBox: Copy saves the text into a shared static List and
 * MB's record store, Paste shows that list, and picking a row inserts it at the caret; rows can be
 * deleted or edited. Commands this class does not handle go to the listener given to
 * setCommandListener. The list and each edit box also use a TB as listener, so one commandAction
 * serves all three screens.
 */
package BY.belsalor.lcdui;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public class TB extends TextBox implements CommandListener {
/**
 * Gets unhandled commands, since setCommandListener below stores the caller's listener here
 * instead of replacing this object.
 */
private CommandListener delegate;
public static javax.microedition.lcdui.List list;
private static Command pasteCommand;
private static Command backCommand;
private static Command insertCommand;
private static Command editCommand;
private static Command saveCommand;
private static Command cancelCommand;
private static Command addItemCommand;
private static Command copyCommand;
private static Command deleteCommand;
private static Command clearCommand;

public TB(String title, String text, int maxSize, int constraints) {
super(title, text, maxSize, constraints);
// Calls the superclass directly, because the overriding setCommandListener only records a
// delegate.
super.setCommandListener(this);
super.addCommand(pasteCommand);
super.addCommand(copyCommand);
super.addCommand(clearCommand);
}

public void setCommandListener(CommandListener commandListener) {
delegate = commandListener;
}

public void commandAction(Command command, Displayable displayable) {
// When previewCommandAction returns true, no branch below runs.
if (!CalraRel.previewCommandAction(this, command, displayable)) {
if (command == clearCommand) {
setString("");
}
else if (command == pasteCommand) {
// Points the shared list at this box, so an insert goes to the box that opened it.
list.setCommandListener(this);
MB.display.setCurrent(list);
}
else if (command == insertCommand) {
if (list.size() > 0 && list.getSelectedIndex() >= 0)
try {
// TextBox.insert throws when the result would exceed the maximum size; that is ignored and the box
// is shown unchanged.
insert(list.getString(list.getSelectedIndex()), getCaretPosition());
}
catch (Exception exception) {
}
MB.display.setCurrent(this);
}
else if (command == deleteCommand) {
int i;
if (list.size() > 0 && (i = list.getSelectedIndex()) >= 0) {
// The store is updated by value, so every entry equal to row i leaves the record while only row i
// leaves the list; the others vanish on the next load.
MB.replaceInBuffer(list.getString(i), null);
list.delete(i);
}
}
else if (command == backCommand) {
MB.display.setCurrent(this);
}
else if (command == copyCommand) {
String text;
MB.pushToBuffer(text = getString());
// Index 0 matches pushToBuffer, which stores the new entry first and no empty one.
if (text.length() > 0)
list.insert(0, text, null);
}
else if (command == editCommand) {
int i;
if (list.size() > 0 && (i = list.getSelectedIndex()) >= 0) {
String text;
TextBox textbox;
(textbox = new TextBox("Изменить ", text = list.getString(i), text.length() + 4096, TextField.ANY))
.addCommand(saveCommand);
// The edit box holds 4096 characters more than the entry and uses this object as listener, so its
// save, cancel and add come back here.
textbox.addCommand(cancelCommand);
textbox.addCommand(addItemCommand);
textbox.setCommandListener(this);
MB.display.setCurrent(textbox);
}
}
else if (command == saveCommand) {
// Relies on the list selection still being the row chosen for editing.
int i = list.getSelectedIndex();
String edited = ((TextBox)displayable).getString();
String old;
if (!(old = list.getString(i)).equals(edited)) {
// replaceInBuffer changes every equal entry: list a, b, a with the first a saved as z stores z, b,
// z but shows z, b, a.
MB.replaceInBuffer(old, edited);
list.set(i, edited, null);
}
MB.display.setCurrent(list);
}
else if (command == addItemCommand) {
String text;
// Adds the edited text as a new first entry and leaves the original row as it was.
MB.pushToBuffer(text = ((TextBox)displayable).getString());
if (text.length() > 0)
list.insert(0, text, null);
MB.display.setCurrent(list);
return;
}
else if (command == cancelCommand) {
MB.display.setCurrent(list);
return;
}
else if (delegate != null)
delegate.commandAction(command, displayable);
}
}


public static void staticClinitSuperClone(){
CalraRel.classLoaded("BY.belsalor.lcdui.TB");
list = new javax.microedition.lcdui.List("Мульти-Буфер", Choice.IMPLICIT);
// pasteCommand and insertCommand share a label; commandAction tells them apart by object identity.
pasteCommand = new Command("Вставить ", Command.HELP, 1);
backCommand = new Command("Назад ", Command.BACK, 1);
insertCommand = new Command("Вставить ", Command.SCREEN, 1);
editCommand = new Command("Изменить ", Command.CANCEL, 1);
saveCommand = new Command("Сохранить ", Command.SCREEN, 1);
cancelCommand = new Command("Отмена ", Command.CANCEL, 1);
addItemCommand = new Command("Добавить ", Command.CANCEL, 1);
copyCommand = new Command("Копировать ", Command.HELP, 1);
deleteCommand = new Command("Удалить ", Command.CANCEL, 1);
clearCommand = new Command("Очистить ", Command.HELP, 1);
// Fills the list before its commands are added; if the store cannot be read, the new list stays
// empty.
MB.loadBuffer(list);

list.addCommand(insertCommand);
// The list is IMPLICIT, so choosing a row runs insert.
list.setSelectCommand(insertCommand);
list.addCommand(deleteCommand);
list.addCommand(editCommand);
list.addCommand(backCommand);
}

public static void staticSuperCleaningRoutine(){

}

static{
CalraRel.classLoaded("BY.belsalor.lcdui.TB");
// Same steps as staticClinitSuperClone, run when the class loads, so the commands the constructor
// adds already exist.
list = new javax.microedition.lcdui.List("Мульти-Буфер", Choice.IMPLICIT);
pasteCommand = new Command("Вставить ", Command.HELP, 1);
backCommand = new Command("Назад ", Command.BACK, 1);
insertCommand = new Command("Вставить ", Command.SCREEN, 1);
editCommand = new Command("Изменить ", Command.CANCEL, 1);
saveCommand = new Command("Сохранить ", Command.SCREEN, 1);
cancelCommand = new Command("Отмена ", Command.CANCEL, 1);
addItemCommand = new Command("Добавить ", Command.CANCEL, 1);
copyCommand = new Command("Копировать ", Command.HELP, 1);
deleteCommand = new Command("Удалить ", Command.CANCEL, 1);
clearCommand = new Command("Очистить ", Command.HELP, 1);
MB.loadBuffer(list);

list.addCommand(insertCommand);
list.setSelectCommand(insertCommand);
list.addCommand(deleteCommand);
list.addCommand(editCommand);
list.addCommand(backCommand);
}

}
