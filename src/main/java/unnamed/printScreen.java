/*
 * Adds a settings dialog and a tools menu to a browser canvas, reached by pressing key 0 or -10.
 * From the menu the user can save a snapshot of what the canvas paints, or run scripts on the
 * current page that show its source, its text or its cookies. At construction, probes for
 * vendor-specific classes decide the default save path, whether the native image writer is used
 * and whether the native field is offered. The save path, file type and native target are kept as
 * three UTF strings in record 1 of the "screenshot" record store. loadSettings reads that record,
 * and saveSettings rewrites it whenever it is missing or the user saves the form.
 */
package unnamed;

import BY.belsalor.lcdui.Brightness;
import BY.belsalor.lcdui.List;
import BY.belsalor.media.canvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Key and command events first go through CalraRel, and only what it passes on is handled here;
 * the single-underscore hooks are empty so that subclasses can supply canvas behaviour.
 */
public abstract class printScreen extends canvas implements CommandListener, PublicKeys {

	RecordStore recordStore;

	/**
	 * Set from the last matching probe in the constructor: 0, 1 or 2, or left at 0 if none match.
	 * Only 0 shows the native field, and only 0 allows the native writer.
	 */
	int model;
	/**
	 * Holds the last bytes serialized by saveSettings; nothing here reads it back.
	 */
	byte[] options = null;
	TextField setpath, _native;
	Image jpg_icon, bmp_icon;

	Image set_icon, minimiz_icon, clear_icon, camera_icon, html_icon, text_icon, bb_icon, png_icon, service_icon;
	Brightness setform;
	List menu;
	ChoiceGroup settype;
	Command save, back, ok;
	String path, type, nat, defpath, deftype, defnat;
	/**
	 * True when the vendor image class exists. Together with model 0 it picks the vendor writer
	 * for non-PNG snapshots.
	 */
	boolean nat_save;

	/**
	 * Every public key callback is passed to CalraRel along with this canvas, instead of being
	 * handled directly.
	 */
	public void keyPressed(int keyCode) {
		CalraRel.globalKeyPressed(this, keyCode);
	}

	public void keyReleased(int keyCode) {
		CalraRel.globalKeyReleased(this, keyCode);
	}

	protected void KeyRepeated(int keyCode) {
		_keyRepeated(keyCode);
	}

	protected void _keyPressed(int keyCode) {

	}

	protected void _keyRepeated(int keyCode) {

	}

	protected void _keyReleased(int keyCode) {

	}

	/**
	 * Builds a name of the form DDMMYY_HHMMSS; the month is counted from zero (hence +1). Day 7 of
	 * month index 2 at 9:05:03 gives "0703YY_090503".
	 */
	public static String time2fileName() {
		String day;
		Calendar calendar = Calendar.getInstance();
		day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		// Single-digit fields get a leading zero so each part has two characters, e.g. minute 5
		// becomes "05"; the year is cut to the two characters after the first two.
		if (day.length() == 1)
			day = "0".concat(day);
		String month;
		month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		if (month.length() == 1)
			month = "0".concat(month);
		String year;
		year = String.valueOf(calendar.get(Calendar.YEAR));
		String hour;
		hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		if (hour.length() == 1)
			hour = "0".concat(hour);
		String minute;
		minute = String.valueOf(calendar.get(Calendar.MINUTE));
		if (minute.length() == 1)
			minute = "0".concat(minute);
		String second;
		second = String.valueOf(calendar.get(Calendar.SECOND));
		if (second.length() == 1)
			second = "0".concat(second);
		return
				new StringBuffer(day).append(month).append(year.substring(2)).append("_").append(hour).append(minute).append(second).toString();
	}

	protected void _commandAction(Command command, Displayable displayable) {

	}

	/**
	 * Reads the three strings in the order saveSettings writes them. Any failure (no store, no
	 * record 1, truncated data) closes the store and falls back to PNG, defpath and defnat, then
	 * writes those defaults back.
	 */
	public void loadSettings() {
		try {
			recordStore = CalraRel.openRecordStore("screenshot", false, "printScreen");
			DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(
					recordStore.getRecord(1)));
			path = datainputstream.readUTF();
			type = datainputstream.readUTF();
			nat = datainputstream.readUTF();
			datainputstream.close();
			recordStore.closeRecordStore();
			recordStore = null;
		} catch (Exception e) {
			if (recordStore != null)
				try {
					recordStore.closeRecordStore();
					recordStore = null;
				} catch (Exception ignored) {
				}
			type = "png";
			path = defpath;
			nat = defnat;
			saveSettings();
		}
	}

	/**
	 * The whole store is deleted and created again, so the single added record lands as record 1
	 * in a fresh store, which is where loadSettings looks. Delete errors other than "not found"
	 * skip the write altogether.
	 */
	public void saveSettings() {
		try {
			try {
				CalraRel.deleteRecordStore("screenshot", "printScreen");
			} catch (RecordStoreNotFoundException rStoreNF) {
			}
			recordStore = CalraRel.openRecordStore("screenshot", true, "printScreen");
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
			dataoutputstream.writeUTF(path);
			dataoutputstream.writeUTF(type);
			dataoutputstream.writeUTF(nat);
			dataoutputstream.flush();
			options = bytearrayoutputstream.toByteArray();
			dataoutputstream.close();
			recordStore.addRecord(options, 0, options.length);
			recordStore.closeRecordStore();
			recordStore = null;
		} catch (Exception e) {
			// An open store could not be deleted by the next save, so it is closed here as in
			// loadSettings.
			if (recordStore != null)
				try {
					recordStore.closeRecordStore();
				} catch (Exception ignored) {
				}
			recordStore = null;
		}
	}

	/**
	 * Probe order matters: each class found overwrites model, defnat and defpath, so the last
	 * match wins. loadSettings must run before the widgets are built, because they are filled from
	 * path, type and nat.
	 */
	public printScreen() {

		// detect the platform by probing vendor-specific classes
		try {
			Class.forName("com.siemens.mp.lcdui.Image");
			nat_save = true;
		} catch (Exception e) {
			nat_save = false;
		}
		try {
			Class.forName("com.siemens.mp.MIDlet");
			model = 0;
			defnat = "NAT_MAIN_MENU";
			defpath = "0:/Pictures/";
		} catch (Exception e) {
		}
		try {
			Class.forName("com.nokia.mid.ui.FullCanvas");
			model = 1;
			defnat = null;
			defpath = "C:/predefgallery/predefphotos/";
		} catch (Exception e) {
		}
		try {
			Class.forName("com.mascotcapsule.micro3d.v3.ActionTable");
			model = 2;
			defnat = null;
			defpath = "c:/other/";
		} catch (Exception e) {
		}

		try {
			Class.forName("com.samsung.util.Vibration");
			model = 0;
			defnat = null;
			defpath = "photos/";
		} catch (Exception e) {
		}
		loadSettings();

		// If any icon fails to load, it and the icons after it stay null and their items are
		// appended without an image.
		try {
			clear_icon = CalraRel.createImage("/res/clear.gif", "printScreen");
			bmp_icon = CalraRel.createImage("/res/bmp.png", "printScreen");
			jpg_icon = CalraRel.createImage("/res/jpg.gif", "printScreen");
			set_icon = CalraRel.createImage("/res/set.gif", "printScreen");
			camera_icon = CalraRel.createImage("/res/camera.png", "printScreen");
			html_icon = CalraRel.createImage("/res/html.png", "printScreen");
			png_icon = CalraRel.createImage("/res/png.png", "printScreen");
			text_icon = CalraRel.createImage("/res/text.png", "printScreen");
			bb_icon = CalraRel.createImage("/res/bb.png", "printScreen");
		} catch (Exception e) {

		}

		// Item order is the selected index that commandAction switches on.
		menu = new List("Меню", Choice.IMPLICIT);
		menu.append("Снимок экрана", camera_icon);
		menu.append("Очистить java-heap", clear_icon);
		menu.append("Настройки", set_icon);
		menu.append("Код страницы", html_icon);
		menu.append("Текст со страницы", text_icon);
		menu.append("Запросить Cookies", bb_icon);

		ok = new Command("ОК", Command.OK, 1);
		save = new Command("Сохранить", Command.OK, 1);
		back = new Command("Назад", Command.EXIT, 1);

		setform = new Brightness("Настройки");
		// Index 0 BMP, 1 JPEG, 2 PNG must match the type mapping below and in commandAction.
		settype = new ChoiceGroup("Тип файла:", Choice.EXCLUSIVE);
		settype.append("BMP", bmp_icon);
		settype.append("JPEG", jpg_icon);
		settype.append("PNG", png_icon);
		// Always created even when it is not shown, because commandAction reads _native on every
		// save.
		_native = new TextField("native://", nat, 256, TextField.ANY);
		setpath = new TextField("Сохранить в:", path, 256, TextField.ANY);
		setform.append(setpath);
		setform.append(settype);
		if (model == 0)
			setform.append(_native);
		setform.addCommand(save);
		setform.addCommand(back);
		setform.setCommandListener(this);
		// If the stored type is none of the three strings, the exclusive group keeps its default
		// selection.
		if (type.equals("png"))
			settype.setSelectedIndex(2, true);
		if (type.equals("jpg"))
			settype.setSelectedIndex(1, true);
		if (type.equals("bmp"))
			settype.setSelectedIndex(0, true);

		menu.addCommand(List.SELECT_COMMAND);
		menu.addCommand(ok);
		menu.addCommand(back);
		menu.setCommandListener(this);
	}

	/**
	 * CalraRel gets the first chance at every command. Only commands it does not consume reach the
	 * handling here.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (!CalraRel.previewCommandAction(this, command, displayable)) {
			// Saving copies the form back into the fields and writes them to the store. Unknown
			// indices leave type unchanged.
			if (displayable == setform && command == save) {
				nat = _native.getString();
				path = setpath.getString();
				if (settype.getSelectedIndex() == 2)
					type = "png";
				if (settype.getSelectedIndex() == 1)
					type = "jpg";
				if (settype.getSelectedIndex() == 0)
					type = "bmp";
				saveSettings();
				Browser.display.setCurrent(this);
				return;
			}
			if (command == back) {
				Browser.display.setCurrent(this);
			} else if (displayable == menu && (command == ok || command == List.SELECT_COMMAND)) {
				if (menu.getSelectedIndex() == 0) {
					// Draws the canvas into an off-screen image of the same size, so the snapshot
					// holds whatever paint renders.
					Image image = Image.createImage(getWidth(), getHeight());
					paint(image.getGraphics());
					System.gc();
					// The vendor writer gets the path as typed, with no URL prefix; it gets format
					// code 2 for jpg and 1 otherwise. PNG, and platforms without the vendor class,
					// use SaveImage.
					if (model == 0 && nat_save && !type.equals("png")) {
						com.siemens.mp.lcdui.Image
								.writeImageToFile(
								image,
								new StringBuffer(
										String.valueOf(path)).append(time2fileName()).append(".")
										.append(String.valueOf(
												type.equals("jpg") ? "jpg" : "bmp")).toString(),
								type.equals("jpg") ? 2 : 1);
					} else {
						new SaveImage().save(image, new StringBuffer("file:///")
								.append(String.valueOf(path)).append(time2fileName())
								.append(".").append(type).toString(), type);
					}
					System.gc();
					Browser.display.setCurrent(this);
				}
				if (menu.getSelectedIndex() == 1) {
					System.gc();
					Browser.display.setCurrent(this);
				}
				if (menu.getSelectedIndex() == 2) {
					Browser.display.setCurrent(setform);
				}
				if (menu.getSelectedIndex() == 3) {
					// The script swaps script and style bodies for placeholders and HTML-escapes
					// the page markup. It colours tags, attributes, comments and quoted strings
					// with spans, then puts the escaped script and style bodies back. The result
					// is written into the page, with newlines turned into line breaks.
					Code.instance.openUrl("javascript:var s=document.getElementsByTagName('script');var s1=[];for(var i=0;i<s.length;i++){s1.push(s[i].innerHTML);s[i].innerHTML='/--JS_'+i+'--/';}var s2=document.getElementsByTagName('style');var s3=[];for(var i=0;i<s2.length;i++){s3.push(s2[i].innerHTML);s2[i].innerHTML='/--ST_'+i+'--/';}var text=h(document.getElementsByTagName('html')[0].outerHTML).replace(/&lt;([^<>]+?)&gt;/gim,'<span style=\"color:#881280\">&lt;$1&gt;</span>').replace(/(&lt;[^\\s!]*\\s)([^<>]*)([/?]?&gt;)/gi,'$1<span style=\"color:#994500\">$2</span>$3').replace(/&lt;!--(.*)--&gt;/gim,'<span style=\"color:#236E25\">&lt;!--$1--&gt;</span>').replace(/&#039;(.*?)&#039;/gim,'&#039;<span style=\"color: #1A1AA6\">$1</span>&#039;').replace(/&quot;(.*?)&quot;/gim,'&quot;<span style=\"color:#1A1AA6\">$1</span>&quot;');for(var i=0;i<s1.length;i++){text=text.replace(new RegExp('\\/--JS_'+i+'--\\/','gi'),'<span style=\"color:#236E25\">'+h(s1[i])+'</span>');}for(var i=0;i<s3.length;i++){text=text.replace(new RegExp('\\/--ST_'+i+'--\\/','gi'),'<span style=\"color:#236E25\">'+h(s3[i])+'</span>');}document.writeln('<div>'+text.replace(/\\n/gim,'<br />')+'</div>');function h(s){return s.replace(/&/gi,'&amp;').replace(/</gi,'&lt;').replace(/>/gi,'&gt;').replace(/\"/gi,'&quot;').replace(/'/gi,'&#039;');}");
					Browser.display.setCurrent(this);
				}
				if (menu.getSelectedIndex() == 4) {
					// Removes script and noscript elements, turns br tags into newlines, strips
					// all other tags and writes the body text into a textarea.
					Code.instance.openUrl("javascript:try{a=document.getElementsByTagName('script');for(b=0;b<a.length;b++){a[b].outerHTML='';}k=document.getElementsByTagName('noscript');for(j=0;j<k.length;j++){k[j].outerHTML='';}}catch(e){}document.write('<textarea>'+document.body.outerHTML.replace(/\\n/gim, '').replace(/<br([^>]+)>/gim, '\\n').replace(/<br>/gim, '\\n').replace(/<([^>]+)>/gim,'')+'</textarea>');");
					Browser.display.setCurrent(this);
				}
				if (menu.getSelectedIndex() == 5) {
					// Writes the page's document.cookie string as the value of a text input, so it
					// can be viewed or copied.
					Code.instance.openUrl("javascript:document.write(\"<input type='text' name='cookie' value='\")+document.write(document.cookie)+document.write(\"'>\")");
					Browser.display.setCurrent(this);
				}
				if (menu.getSelectedIndex() == 6) {
					System.gc();
					if (model == 0) {
						Browser.midlet.platformRequest(new StringBuffer(
								"native://").append(nat).toString());
						Browser.display.setCurrent(this);
					} else {
						Browser.display.setCurrent(null);
					}
				}
				return;
			} else {
				_commandAction(command, displayable);
			}
		}
	}

	/**
	 * Reports the class to CalraRel, just as the static initializer does.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("printScreen");
	}

	public void __keyPressed(int keyCode) {
		// Keys 0 and -10 open the menu; all other presses go to the subclass hook.
		if (keyCode == 0 || keyCode == -10) {
			Browser.display.setCurrent(menu);
		} else {
			_keyPressed(keyCode);
		}
	}


	public static void staticSuperCleaningRoutine() {

	}

	public void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	public void __keyRepeated(int keyCode) {
		// Unlike the other double-underscore methods, repeats go to the superclass rather than to
		// _keyRepeated.
		super.__keyRepeated(keyCode);
	}

	public void __keyReleased(int keyCode) {
		_keyReleased(keyCode);
	}
	static {
		CalraRel.classLoaded("printScreen");
	}
}
