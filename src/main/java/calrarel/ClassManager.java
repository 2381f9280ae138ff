/*
 * Maps a class name given as a string to one static call on the matching class, in two parallel
 * forms: reinitClass calls that class's staticClinitSuperClone and cleanClass calls its
 * staticSuperCleaningRoutine. Each method is a single chain of case-sensitive String.equals tests,
 * so the first exact match decides the call, and an unknown name falls through without any effect
 * or error. Both chains list the same 136 keys in the same order. The keys are the strings callers
 * pass, and for some branches they differ from the Java class invoked, for example "aa" leads to
 * App and "do" to do_. No state is held here; whatever the called methods change lives in those
 * classes.
 */
package calrarel;

import BY.belsalor.lcdui.Alert;
import BY.belsalor.lcdui.AlertType;
import BY.belsalor.lcdui.Brightness;
import BY.belsalor.lcdui.Display;
import BY.belsalor.lcdui.List;
import BY.belsalor.lcdui.MB;
import BY.belsalor.lcdui.MIDlet;
import BY.belsalor.lcdui.RList;
import BY.belsalor.lcdui.SList;
import BY.belsalor.lcdui.Stack;
import BY.belsalor.lcdui.TB;
import BY.belsalor.media.Rview;
import BY.belsalor.media.Sview;
import BY.belsalor.media.canvas;
import BY.belsalor.media.player;
import BY.belsalor.media.time;

import jimm.Jimm;

import net.sf.zipme.Adler32;
import net.sf.zipme.CRC32;
import net.sf.zipme.Deflater;
import net.sf.zipme.DeflaterOutputStream;

import unnamed.AffiliationList;
import unnamed.BMP32Encoder;
import unnamed.Browser;
import unnamed.ChatScreen;
import unnamed.ContactInfo;
import unnamed.ItemCollector;
import unnamed.LabelTable;
import unnamed.PNG32Encoder;
import unnamed.RosterEntry;
import unnamed.SaveImage;
import unnamed.SocketSession;
import unnamed.a;
import unnamed.App;
import unnamed.ab;
import unnamed.ac;
import unnamed.ad;
import unnamed.ae;
import unnamed.af;
import unnamed.ag;
import unnamed.ah;
import unnamed.ai;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ao;
import unnamed.ap;
import unnamed.aq;
import unnamed.ar;
import unnamed.as;
import unnamed.at;
import unnamed.au;
import unnamed.av;
import unnamed.aw;
import unnamed.ax;
import unnamed.ay;
import unnamed.KeyActions;
import unnamed.ClientIcons;
import unnamed.bc;
import unnamed.bd;
import unnamed.be;
import unnamed.bf;
import unnamed.bg;
import unnamed.bh;
import unnamed.bi;
import unnamed.bj;
import unnamed.bk;
import unnamed.bl;
import unnamed.bm;
import unnamed.bo;
import unnamed.bp;
import unnamed.bq;
import unnamed.br;
import unnamed.bs;
import unnamed.bt;
import unnamed.bu;
import unnamed.bv;
import unnamed.bw;
import unnamed.bx;
import unnamed.by;
import unnamed.bz;
import unnamed.ca;
import unnamed.cc;
import unnamed.cd;
import unnamed.ce;
import unnamed.cf;
import unnamed.ci;
import unnamed.cj;
import unnamed.ck;
import unnamed.cl;
import unnamed.cm;
import unnamed.cn;
import unnamed.co;
import unnamed.cp;
import unnamed.cq;
import unnamed.cr;
import unnamed.cs;
import unnamed.cx;
import unnamed.cy;
import unnamed.cz;
import unnamed.d;
import unnamed.da;
import unnamed.dc;
import unnamed.df;
import unnamed.dg;
import unnamed.dh;
import unnamed.di;
import unnamed.dk;
import unnamed.dl;
import unnamed.dm;
import unnamed.dn;
import unnamed.do_;
import unnamed.dp;
import unnamed.dq;
import unnamed.dr;
import unnamed.ds;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.dw;
import unnamed.e;
import unnamed.ea;
import unnamed.eb;
import unnamed.h;
import unnamed.l;
import unnamed.m;
import unnamed.main;
import unnamed.n;
import unnamed.printScreen;
import unnamed.r;
import unnamed.v;
import unnamed.w;
import unnamed.x;
import unnamed.y;

/**
 * Declared abstract and given only static members, so it cannot be instantiated and is used only
 * through ClassManager.reinitClass and ClassManager.cleanClass.
 */
public abstract class ClassManager {

	/**
	 * Runs the staticClinitSuperClone method of the one class whose key equals className. Because
	 * the test is className.equals(key), a null argument throws NullPointerException at the first
	 * comparison. An empty or unknown string runs through all 136 tests and returns having done
	 * nothing, and a name that differs only in case does not match. Nothing is returned, so the
	 * caller cannot tell whether any branch ran. The cost grows with the key's position: "e" needs
	 * one comparison, "eb" needs 136.
	 */
	public static void reinitClass(String className) {
		// Keys come in two forms. Classes outside package unnamed are looked up by fully qualified
		// name, such as "BY.belsalor.lcdui.List", "net.sf.zipme.CRC32" or "jimm.Jimm". Classes
		// from package unnamed are looked up by bare name, such as "e" or "a". A caller passing a
		// simple name for a qualified class, e.g. "List", matches nothing.
		if (className.equals("e")) {
			e.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.List")) {
			// A key must match the caller's string exactly. No key appears twice, so branch order
			// never changes which method runs. It only changes how many comparisons come before a
			// given branch.
			List.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.media.player")) {
			player.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.media.canvas")) {
			canvas.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.media.Rview")) {
			Rview.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.media.time")) {
			time.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.media.Sview")) {
			Sview.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.MB")) {
			MB.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.MIDlet")) {
			MIDlet.staticClinitSuperClone();
		} else if (className.equals("Browser")) {
			// "Browser", "printScreen", "SaveImage", "BMP32Encoder", "main" and "PNG32Encoder" are
			// bare names of classes in package unnamed. They sit among the fully qualified keys
			// but still reach the unnamed classes.
			Browser.staticClinitSuperClone();
		} else if (className.equals("printScreen")) {
			printScreen.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.TB")) {
			TB.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.Brightness")) {
			// This key reaches the imported BY.belsalor.lcdui.Brightness. The bare key
			// "Brightness" further down reaches unnamed.Brightness instead, so the two same-named
			// classes are told apart only by whether the caller qualifies the name.
			Brightness.staticClinitSuperClone();
		} else if (className.equals("r")) {
			r.staticClinitSuperClone();
		} else if (className.equals("SaveImage")) {
			SaveImage.staticClinitSuperClone();
		} else if (className.equals("net.sf.zipme.DeflaterOutputStream")) {
			// The three net.sf.zipme keys, and "net.sf.zipme.Adler32" after them, must carry the
			// full package prefix; "Deflater" alone would fall through to the end of the chain.
			DeflaterOutputStream.staticClinitSuperClone();
		} else if (className.equals("net.sf.zipme.Deflater")) {
			Deflater.staticClinitSuperClone();
		} else if (className.equals("net.sf.zipme.CRC32")) {
			CRC32.staticClinitSuperClone();
		} else if (className.equals("net.sf.zipme.Adler32")) {
			Adler32.staticClinitSuperClone();
		} else if (className.equals("BMP32Encoder")) {
			BMP32Encoder.staticClinitSuperClone();
		} else if (className.equals("main")) {
			main.staticClinitSuperClone();
		} else if (className.equals("PNG32Encoder")) {
			PNG32Encoder.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.Alert")) {
			Alert.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.AlertType")) {
			AlertType.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.Display")) {
			Display.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.RList")) {
			RList.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.SList")) {
			SList.staticClinitSuperClone();
		} else if (className.equals("BY.belsalor.lcdui.Stack")) {
			Stack.staticClinitSuperClone();
		} else if (className.equals("Brightness")) {
			// The simple import of Brightness binds to the BY.belsalor.lcdui class. This branch
			// therefore spells out unnamed.Brightness to call the other class. Without the prefix,
			// the bare key would reach the lcdui class a second time and unnamed.Brightness would
			// never be called from here.
			unnamed.Brightness.staticClinitSuperClone();
		} else if (className.equals("a")) {
			a.staticClinitSuperClone();
		} else if (className.equals("d")) {
			d.staticClinitSuperClone();
		} else if (className.equals("do")) {
			// "do" is a Java keyword and cannot name a class in source, so the class for the key
			// "do" is referenced as do_. The string key keeps the spelling callers use.
			do_.staticClinitSuperClone();
		} else if (className.equals("aa")) {
			// From here a string key and its Java class name can differ. "aa" calls App, "ba"
			// KeyActions, "bb" ClientIcons, "ct" ChatScreen, "cu" ItemCollector, "cv" LabelTable,
			// "cw" AffiliationList, "db" ContactInfo, "dd" SocketSession and "de" RosterEntry.
			// Renaming one of these Java classes needs no key change, but changing a key means
			// changing every caller's string.
			App.staticClinitSuperClone();
		} else if (className.equals("ab")) {
			ab.staticClinitSuperClone();
		} else if (className.equals("ac")) {
			ac.staticClinitSuperClone();
		} else if (className.equals("ad")) {
			ad.staticClinitSuperClone();
		} else if (className.equals("ae")) {
			ae.staticClinitSuperClone();
		} else if (className.equals("af")) {
			af.staticClinitSuperClone();
		} else if (className.equals("ag")) {
			ag.staticClinitSuperClone();
		} else if (className.equals("ah")) {
			ah.staticClinitSuperClone();
		} else if (className.equals("ai")) {
			ai.staticClinitSuperClone();
		} else if (className.equals("ak")) {
			ak.staticClinitSuperClone();
		} else if (className.equals("al")) {
			al.staticClinitSuperClone();
		} else if (className.equals("am")) {
			am.staticClinitSuperClone();
		} else if (className.equals("an")) {
			an.staticClinitSuperClone();
		} else if (className.equals("ao")) {
			ao.staticClinitSuperClone();
		} else if (className.equals("ap")) {
			ap.staticClinitSuperClone();
		} else if (className.equals("aq")) {
			aq.staticClinitSuperClone();
		} else if (className.equals("ar")) {
			ar.staticClinitSuperClone();
		} else if (className.equals("as")) {
			as.staticClinitSuperClone();
		} else if (className.equals("at")) {
			at.staticClinitSuperClone();
		} else if (className.equals("au")) {
			au.staticClinitSuperClone();
		} else if (className.equals("av")) {
			av.staticClinitSuperClone();
		} else if (className.equals("aw")) {
			aw.staticClinitSuperClone();
		} else if (className.equals("ax")) {
			ax.staticClinitSuperClone();
		} else if (className.equals("ay")) {
			ay.staticClinitSuperClone();
		} else if (className.equals("dp")) {
			// "dp" sits after the run of "a" keys rather than with the other "d" keys. Likewise
			// "dq" follows "bz", "dr" follows "cz", and "h" falls between "du" and "dv". Because
			// every key is distinct, this placement only changes how many comparisons come first,
			// not which method runs.
			dp.staticClinitSuperClone();
		} else if (className.equals("ba")) {
			// KeyActions is reached only through the key "ba", so searching callers for the string
			// "KeyActions" will not find the places that trigger it.
			KeyActions.staticClinitSuperClone();
		} else if (className.equals("bb")) {
			// Same pattern for ClientIcons under "bb". The remaining "b" keys name their classes
			// directly, including "by", whose branch follows "bx".
			ClientIcons.staticClinitSuperClone();
		} else if (className.equals("bc")) {
			bc.staticClinitSuperClone();
		} else if (className.equals("bd")) {
			bd.staticClinitSuperClone();
		} else if (className.equals("be")) {
			be.staticClinitSuperClone();
		} else if (className.equals("bf")) {
			bf.staticClinitSuperClone();
		} else if (className.equals("bg")) {
			bg.staticClinitSuperClone();
		} else if (className.equals("bh")) {
			bh.staticClinitSuperClone();
		} else if (className.equals("bi")) {
			bi.staticClinitSuperClone();
		} else if (className.equals("bj")) {
			bj.staticClinitSuperClone();
		} else if (className.equals("bk")) {
			bk.staticClinitSuperClone();
		} else if (className.equals("bl")) {
			bl.staticClinitSuperClone();
		} else if (className.equals("bm")) {
			bm.staticClinitSuperClone();
		} else if (className.equals("bo")) {
			bo.staticClinitSuperClone();
		} else if (className.equals("bp")) {
			bp.staticClinitSuperClone();
		} else if (className.equals("bq")) {
			bq.staticClinitSuperClone();
		} else if (className.equals("br")) {
			br.staticClinitSuperClone();
		} else if (className.equals("bs")) {
			bs.staticClinitSuperClone();
		} else if (className.equals("bt")) {
			bt.staticClinitSuperClone();
		} else if (className.equals("bu")) {
			bu.staticClinitSuperClone();
		} else if (className.equals("bv")) {
			bv.staticClinitSuperClone();
		} else if (className.equals("bw")) {
			bw.staticClinitSuperClone();
		} else if (className.equals("bx")) {
			bx.staticClinitSuperClone();
		} else if (className.equals("by")) {
			by.staticClinitSuperClone();
		} else if (className.equals("bz")) {
			bz.staticClinitSuperClone();
		} else if (className.equals("dq")) {
			dq.staticClinitSuperClone();
		} else if (className.equals("ca")) {
			ca.staticClinitSuperClone();
		} else if (className.equals("cc")) {
			cc.staticClinitSuperClone();
		} else if (className.equals("cd")) {
			cd.staticClinitSuperClone();
		} else if (className.equals("ce")) {
			ce.staticClinitSuperClone();
		} else if (className.equals("cf")) {
			cf.staticClinitSuperClone();
		} else if (className.equals("ci")) {
			ci.staticClinitSuperClone();
		} else if (className.equals("cj")) {
			cj.staticClinitSuperClone();
		} else if (className.equals("ck")) {
			ck.staticClinitSuperClone();
		} else if (className.equals("cl")) {
			cl.staticClinitSuperClone();
		} else if (className.equals("cm")) {
			cm.staticClinitSuperClone();
		} else if (className.equals("cn")) {
			cn.staticClinitSuperClone();
		} else if (className.equals("co")) {
			co.staticClinitSuperClone();
		} else if (className.equals("cp")) {
			cp.staticClinitSuperClone();
		} else if (className.equals("cq")) {
			cq.staticClinitSuperClone();
		} else if (className.equals("cr")) {
			cr.staticClinitSuperClone();
		} else if (className.equals("cs")) {
			cs.staticClinitSuperClone();
		} else if (className.equals("ct")) {
			// ChatScreen is called for "ct". The keys "cu", "cv" and "cw" that follow reach
			// ItemCollector, LabelTable and AffiliationList, so the "c" run mixes direct and
			// renamed targets.
			ChatScreen.staticClinitSuperClone();
		} else if (className.equals("cu")) {
			ItemCollector.staticClinitSuperClone();
		} else if (className.equals("cv")) {
			LabelTable.staticClinitSuperClone();
		} else if (className.equals("cw")) {
			AffiliationList.staticClinitSuperClone();
		} else if (className.equals("cx")) {
			cx.staticClinitSuperClone();
		} else if (className.equals("cy")) {
			cy.staticClinitSuperClone();
		} else if (className.equals("cz")) {
			cz.staticClinitSuperClone();
		} else if (className.equals("dr")) {
			dr.staticClinitSuperClone();
		} else if (className.equals("da")) {
			da.staticClinitSuperClone();
		} else if (className.equals("db")) {
			// "db" reaches ContactInfo. "dc" just below keeps its own name, and then "dd" and "de"
			// switch back to renamed classes.
			ContactInfo.staticClinitSuperClone();
		} else if (className.equals("dc")) {
			dc.staticClinitSuperClone();
		} else if (className.equals("dd")) {
			// SocketSession is keyed as "dd". A caller that builds the key from the class name
			// would pass "SocketSession" and match nothing.
			SocketSession.staticClinitSuperClone();
		} else if (className.equals("de")) {
			RosterEntry.staticClinitSuperClone();
		} else if (className.equals("df")) {
			df.staticClinitSuperClone();
		} else if (className.equals("dg")) {
			dg.staticClinitSuperClone();
		} else if (className.equals("dh")) {
			dh.staticClinitSuperClone();
		} else if (className.equals("di")) {
			di.staticClinitSuperClone();
		} else if (className.equals("dk")) {
			dk.staticClinitSuperClone();
		} else if (className.equals("dl")) {
			dl.staticClinitSuperClone();
		} else if (className.equals("dm")) {
			dm.staticClinitSuperClone();
		} else if (className.equals("dn")) {
			dn.staticClinitSuperClone();
		} else if (className.equals("ds")) {
			ds.staticClinitSuperClone();
		} else if (className.equals("dt")) {
			dt.staticClinitSuperClone();
		} else if (className.equals("du")) {
			du.staticClinitSuperClone();
		} else if (className.equals("h")) {
			h.staticClinitSuperClone();
		} else if (className.equals("dv")) {
			dv.staticClinitSuperClone();
		} else if (className.equals("dw")) {
			dw.staticClinitSuperClone();
		} else if (className.equals("jimm.Jimm")) {
			// "jimm.Jimm" is the only key in package jimm and is fully qualified, so a bare "Jimm"
			// matches no branch.
			Jimm.staticClinitSuperClone();
		} else if (className.equals("l")) {
			l.staticClinitSuperClone();
		} else if (className.equals("m")) {
			m.staticClinitSuperClone();
		} else if (className.equals("n")) {
			n.staticClinitSuperClone();
		} else if (className.equals("ea")) {
			ea.staticClinitSuperClone();
		} else if (className.equals("v")) {
			v.staticClinitSuperClone();
		} else if (className.equals("w")) {
			w.staticClinitSuperClone();
		} else if (className.equals("x")) {
			x.staticClinitSuperClone();
		} else if (className.equals("y")) {
			y.staticClinitSuperClone();
		} else if (className.equals("eb")) {
			// Last test in the chain. There is no final else, so a name that fails here leaves
			// reinitClass without calling anything, and a misspelled key raises no error.
			eb.staticClinitSuperClone();
		}
	}

	/**
	 * Same dispatch as reinitClass, but it calls staticSuperCleaningRoutine. It repeats the
	 * identical 136 keys in the same order. A class added to one chain must be added to the other
	 * under the same key, or one of the two calls becomes a silent no-op for that class. Null,
	 * empty and unmatched names behave as in reinitClass: null throws NullPointerException, the
	 * others do nothing.
	 */
	public static void cleanClass(String className) {
		if (className.equals("e")) {
			// Nothing links the two methods beyond their shared key list. cleanClass does not call
			// reinitClass or the reverse, so any order between them is up to the caller.
			e.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.List")) {
			List.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.media.player")) {
			player.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.media.canvas")) {
			canvas.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.media.Rview")) {
			Rview.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.media.time")) {
			time.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.media.Sview")) {
			Sview.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.MB")) {
			MB.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.MIDlet")) {
			MIDlet.staticSuperCleaningRoutine();
		} else if (className.equals("Browser")) {
			Browser.staticSuperCleaningRoutine();
		} else if (className.equals("printScreen")) {
			printScreen.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.TB")) {
			TB.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.Brightness")) {
			// The qualified key reaches the lcdui Brightness, as in reinitClass. The two chains
			// must agree on which class each Brightness key targets.
			Brightness.staticSuperCleaningRoutine();
		} else if (className.equals("r")) {
			r.staticSuperCleaningRoutine();
		} else if (className.equals("SaveImage")) {
			SaveImage.staticSuperCleaningRoutine();
		} else if (className.equals("net.sf.zipme.DeflaterOutputStream")) {
			DeflaterOutputStream.staticSuperCleaningRoutine();
		} else if (className.equals("net.sf.zipme.Deflater")) {
			Deflater.staticSuperCleaningRoutine();
		} else if (className.equals("net.sf.zipme.CRC32")) {
			CRC32.staticSuperCleaningRoutine();
		} else if (className.equals("net.sf.zipme.Adler32")) {
			Adler32.staticSuperCleaningRoutine();
		} else if (className.equals("BMP32Encoder")) {
			BMP32Encoder.staticSuperCleaningRoutine();
		} else if (className.equals("main")) {
			main.staticSuperCleaningRoutine();
		} else if (className.equals("PNG32Encoder")) {
			PNG32Encoder.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.Alert")) {
			Alert.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.AlertType")) {
			AlertType.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.Display")) {
			Display.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.RList")) {
			RList.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.SList")) {
			SList.staticSuperCleaningRoutine();
		} else if (className.equals("BY.belsalor.lcdui.Stack")) {
			Stack.staticSuperCleaningRoutine();
		} else if (className.equals("Brightness")) {
			// As in reinitClass, the explicit unnamed.Brightness here separates the bare key
			// "Brightness" from the lcdui class reached by "BY.belsalor.lcdui.Brightness".
			unnamed.Brightness.staticSuperCleaningRoutine();
		} else if (className.equals("a")) {
			a.staticSuperCleaningRoutine();
		} else if (className.equals("d")) {
			d.staticSuperCleaningRoutine();
		} else if (className.equals("do")) {
			// The key "do" again reaches do_, because do is reserved in Java.
			do_.staticSuperCleaningRoutine();
		} else if (className.equals("aa")) {
			// The renamed classes use the same keys in both chains, "aa" for App here as above.
			// Editing a key in only one chain would send the two calls to different classes or to
			// none.
			App.staticSuperCleaningRoutine();
		} else if (className.equals("ab")) {
			ab.staticSuperCleaningRoutine();
		} else if (className.equals("ac")) {
			ac.staticSuperCleaningRoutine();
		} else if (className.equals("ad")) {
			ad.staticSuperCleaningRoutine();
		} else if (className.equals("ae")) {
			ae.staticSuperCleaningRoutine();
		} else if (className.equals("af")) {
			af.staticSuperCleaningRoutine();
		} else if (className.equals("ag")) {
			ag.staticSuperCleaningRoutine();
		} else if (className.equals("ah")) {
			ah.staticSuperCleaningRoutine();
		} else if (className.equals("ai")) {
			ai.staticSuperCleaningRoutine();
		} else if (className.equals("ak")) {
			ak.staticSuperCleaningRoutine();
		} else if (className.equals("al")) {
			al.staticSuperCleaningRoutine();
		} else if (className.equals("am")) {
			am.staticSuperCleaningRoutine();
		} else if (className.equals("an")) {
			an.staticSuperCleaningRoutine();
		} else if (className.equals("ao")) {
			ao.staticSuperCleaningRoutine();
		} else if (className.equals("ap")) {
			ap.staticSuperCleaningRoutine();
		} else if (className.equals("aq")) {
			aq.staticSuperCleaningRoutine();
		} else if (className.equals("ar")) {
			ar.staticSuperCleaningRoutine();
		} else if (className.equals("as")) {
			as.staticSuperCleaningRoutine();
		} else if (className.equals("at")) {
			at.staticSuperCleaningRoutine();
		} else if (className.equals("au")) {
			au.staticSuperCleaningRoutine();
		} else if (className.equals("av")) {
			av.staticSuperCleaningRoutine();
		} else if (className.equals("aw")) {
			aw.staticSuperCleaningRoutine();
		} else if (className.equals("ax")) {
			ax.staticSuperCleaningRoutine();
		} else if (className.equals("ay")) {
			ay.staticSuperCleaningRoutine();
		} else if (className.equals("dp")) {
			dp.staticSuperCleaningRoutine();
		} else if (className.equals("ba")) {
			// "ba" reaches KeyActions, matching reinitClass, so both calls for that key act on the
			// same class.
			KeyActions.staticSuperCleaningRoutine();
		} else if (className.equals("bb")) {
			ClientIcons.staticSuperCleaningRoutine();
		} else if (className.equals("bc")) {
			bc.staticSuperCleaningRoutine();
		} else if (className.equals("bd")) {
			bd.staticSuperCleaningRoutine();
		} else if (className.equals("be")) {
			be.staticSuperCleaningRoutine();
		} else if (className.equals("bf")) {
			bf.staticSuperCleaningRoutine();
		} else if (className.equals("bg")) {
			bg.staticSuperCleaningRoutine();
		} else if (className.equals("bh")) {
			bh.staticSuperCleaningRoutine();
		} else if (className.equals("bi")) {
			bi.staticSuperCleaningRoutine();
		} else if (className.equals("bj")) {
			bj.staticSuperCleaningRoutine();
		} else if (className.equals("bk")) {
			bk.staticSuperCleaningRoutine();
		} else if (className.equals("bl")) {
			bl.staticSuperCleaningRoutine();
		} else if (className.equals("bm")) {
			bm.staticSuperCleaningRoutine();
		} else if (className.equals("bo")) {
			bo.staticSuperCleaningRoutine();
		} else if (className.equals("bp")) {
			bp.staticSuperCleaningRoutine();
		} else if (className.equals("bq")) {
			bq.staticSuperCleaningRoutine();
		} else if (className.equals("br")) {
			br.staticSuperCleaningRoutine();
		} else if (className.equals("bs")) {
			bs.staticSuperCleaningRoutine();
		} else if (className.equals("bt")) {
			bt.staticSuperCleaningRoutine();
		} else if (className.equals("bu")) {
			bu.staticSuperCleaningRoutine();
		} else if (className.equals("bv")) {
			bv.staticSuperCleaningRoutine();
		} else if (className.equals("bw")) {
			bw.staticSuperCleaningRoutine();
		} else if (className.equals("bx")) {
			bx.staticSuperCleaningRoutine();
		} else if (className.equals("by")) {
			by.staticSuperCleaningRoutine();
		} else if (className.equals("bz")) {
			bz.staticSuperCleaningRoutine();
		} else if (className.equals("dq")) {
			dq.staticSuperCleaningRoutine();
		} else if (className.equals("ca")) {
			ca.staticSuperCleaningRoutine();
		} else if (className.equals("cc")) {
			cc.staticSuperCleaningRoutine();
		} else if (className.equals("cd")) {
			cd.staticSuperCleaningRoutine();
		} else if (className.equals("ce")) {
			ce.staticSuperCleaningRoutine();
		} else if (className.equals("cf")) {
			cf.staticSuperCleaningRoutine();
		} else if (className.equals("ci")) {
			ci.staticSuperCleaningRoutine();
		} else if (className.equals("cj")) {
			cj.staticSuperCleaningRoutine();
		} else if (className.equals("ck")) {
			ck.staticSuperCleaningRoutine();
		} else if (className.equals("cl")) {
			cl.staticSuperCleaningRoutine();
		} else if (className.equals("cm")) {
			cm.staticSuperCleaningRoutine();
		} else if (className.equals("cn")) {
			cn.staticSuperCleaningRoutine();
		} else if (className.equals("co")) {
			co.staticSuperCleaningRoutine();
		} else if (className.equals("cp")) {
			cp.staticSuperCleaningRoutine();
		} else if (className.equals("cq")) {
			cq.staticSuperCleaningRoutine();
		} else if (className.equals("cr")) {
			cr.staticSuperCleaningRoutine();
		} else if (className.equals("cs")) {
			cs.staticSuperCleaningRoutine();
		} else if (className.equals("ct")) {
			// "ct" reaches ChatScreen, matching the reinitClass branch, followed by "cu", "cv" and
			// "cw" for ItemCollector, LabelTable and AffiliationList.
			ChatScreen.staticSuperCleaningRoutine();
		} else if (className.equals("cu")) {
			ItemCollector.staticSuperCleaningRoutine();
		} else if (className.equals("cv")) {
			LabelTable.staticSuperCleaningRoutine();
		} else if (className.equals("cw")) {
			AffiliationList.staticSuperCleaningRoutine();
		} else if (className.equals("cx")) {
			cx.staticSuperCleaningRoutine();
		} else if (className.equals("cy")) {
			cy.staticSuperCleaningRoutine();
		} else if (className.equals("cz")) {
			cz.staticSuperCleaningRoutine();
		} else if (className.equals("dr")) {
			dr.staticSuperCleaningRoutine();
		} else if (className.equals("da")) {
			da.staticSuperCleaningRoutine();
		} else if (className.equals("db")) {
			// ContactInfo is cleaned under "db". It is the same key reinitClass uses, so one
			// string from the caller drives both methods.
			ContactInfo.staticSuperCleaningRoutine();
		} else if (className.equals("dc")) {
			dc.staticSuperCleaningRoutine();
		} else if (className.equals("dd")) {
			// SocketSession under "dd", as in the first chain.
			SocketSession.staticSuperCleaningRoutine();
		} else if (className.equals("de")) {
			RosterEntry.staticSuperCleaningRoutine();
		} else if (className.equals("df")) {
			df.staticSuperCleaningRoutine();
		} else if (className.equals("dg")) {
			dg.staticSuperCleaningRoutine();
		} else if (className.equals("dh")) {
			dh.staticSuperCleaningRoutine();
		} else if (className.equals("di")) {
			di.staticSuperCleaningRoutine();
		} else if (className.equals("dk")) {
			dk.staticSuperCleaningRoutine();
		} else if (className.equals("dl")) {
			dl.staticSuperCleaningRoutine();
		} else if (className.equals("dm")) {
			dm.staticSuperCleaningRoutine();
		} else if (className.equals("dn")) {
			dn.staticSuperCleaningRoutine();
		} else if (className.equals("ds")) {
			ds.staticSuperCleaningRoutine();
		} else if (className.equals("dt")) {
			dt.staticSuperCleaningRoutine();
		} else if (className.equals("du")) {
			du.staticSuperCleaningRoutine();
		} else if (className.equals("h")) {
			h.staticSuperCleaningRoutine();
		} else if (className.equals("dv")) {
			dv.staticSuperCleaningRoutine();
		} else if (className.equals("dw")) {
			dw.staticSuperCleaningRoutine();
		} else if (className.equals("jimm.Jimm")) {
			// The qualified key is required here too. "Jimm" alone reaches nothing in either
			// method.
			Jimm.staticSuperCleaningRoutine();
		} else if (className.equals("l")) {
			l.staticSuperCleaningRoutine();
		} else if (className.equals("m")) {
			m.staticSuperCleaningRoutine();
		} else if (className.equals("n")) {
			n.staticSuperCleaningRoutine();
		} else if (className.equals("ea")) {
			ea.staticSuperCleaningRoutine();
		} else if (className.equals("v")) {
			v.staticSuperCleaningRoutine();
		} else if (className.equals("w")) {
			w.staticSuperCleaningRoutine();
		} else if (className.equals("x")) {
			x.staticSuperCleaningRoutine();
		} else if (className.equals("y")) {
			y.staticSuperCleaningRoutine();
		} else if (className.equals("eb")) {
			// Final test. An unmatched name returns from cleanClass here with no routine called
			// and no exception.
			eb.staticSuperCleaningRoutine();
		}
	}
}
