/*
 * Keeps a multi-entry clipboard in the record store "Buf_rms", with every entry in record 1.
 * loadBuffer fills a List from that record, pushToBuffer puts a new entry in front of the old
 * ones, and replaceInBuffer rewrites or drops entries equal to a given string. Each method reads
 * until readUTF throws and swallows every exception silently. The constructor publishes a display
 * that TB uses to switch screens.
 */
package BY.belsalor.lcdui;

import BY.belsalor.media.player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public abstract class MB extends player {
public static MB instance;
static FakeDisplay display;

static {
CalraRel.classLoaded("BY.belsalor.lcdui.MB");
}

protected MB() {
super();
instance = this;
// TB reads this field on every screen change, so an MB must be built before those commands run.
display = FakeDisplay.getDisplay(this);
}

// The whole buffer is kept in record 1 as a sequence of UTF strings.
static void loadBuffer(javax.microedition.lcdui.List list) {
try {
RecordStore recordstore;
byte[] data;
if ((data = (recordstore = CalraRel.openRecordStore("Buf_rms", false, "BY.belsalor.lcdui.MB")).getRecord(1)) != null) {
DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(data));
// The list is emptied only after record 1 was read, so a missing record leaves the current entries
// in place.
list.deleteAll();
try {
// The only way out is an exception from readUTF, normally at the end of the data; a damaged entry
// also ends the load, keeping the entries before it.
while (true)
list.append(datainputstream.readUTF(), null);
}
catch (Exception exception0) {
datainputstream.close();
}
}
recordstore.closeRecordStore();
}
catch (Exception exception) {}
}

/**
 * Writes text first and copies the old entries after it, so the record is newest first like the list
 * in TB. Null or empty strings are ignored; duplicates are kept.
 */
static void pushToBuffer(String text) {
try {
if (text == null || text.length() <= 0)
return;
RecordStore recordstore = CalraRel.openRecordStore("Buf_rms", true, "BY.belsalor.lcdui.MB");
ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
dataoutputstream.writeUTF(text);
if (recordstore.getNumRecords() > 0) {
byte[] data;
if ((data = recordstore.getRecord(1)) != null) {
DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(data));
try {
while (true)
dataoutputstream.writeUTF(datainputstream.readUTF());
}
catch (Exception exception0) {
datainputstream.close();
}
}
dataoutputstream.flush();
dataoutputstream.close();
// For record ["a","b"] and text "c" the record becomes ["c","a","b"].
recordstore.setRecord(1, bytearrayoutputstream.toByteArray(), 0, bytearrayoutputstream.size());
}
else {
dataoutputstream.flush();
dataoutputstream.close();
// An empty store gets its first record here, which in a new store has ID 1.
recordstore.addRecord(bytearrayoutputstream.toByteArray(), 0, bytearrayoutputstream.size());
}
recordstore.closeRecordStore();
}
catch (Exception exception) {}
}

// Replaces every entry equal to old with replacement, or removes it when replacement is null.
static void replaceInBuffer(String old, String replacement) {
try {
if (old == null || old.length() <= 0)
return;
RecordStore recordstore;
if ((recordstore = CalraRel.openRecordStore("Buf_rms", false, "BY.belsalor.lcdui.MB")).getNumRecords() > 0) {
byte[] data;
if ((data = recordstore.getRecord(1)) == null) {
recordstore.closeRecordStore();
return;
}
DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(data));
ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
try {
// Example: record ["a","b","a"], old "a", replacement "x" gives ["x","b","x"]; a null replacement
// gives ["b"].
while (true) {
String entry;
if (!old.equals(entry = datainputstream.readUTF()))
dataoutputstream.writeUTF(entry);
else if (replacement != null)
dataoutputstream.writeUTF(replacement);
}
}
catch (Exception exception1) {
datainputstream.close();
dataoutputstream.close();
// The record is rewritten only here, when readUTF throws at the end of the data.
recordstore.setRecord(1, bytearrayoutputstream.toByteArray(), 0, bytearrayoutputstream.size());
}
}
recordstore.closeRecordStore();
}
catch (Exception exception0) {}
}

public static void staticClinitSuperClone() {
CalraRel.classLoaded("BY.belsalor.lcdui.MB");
}

public static void staticSuperCleaningRoutine() {
instance = null;
display = null;
}
}
