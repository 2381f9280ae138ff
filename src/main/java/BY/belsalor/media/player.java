/*
 * Music player on a fake MIDlet: the constructor builds a playback form, a settings form and a
 * playlist, loads saved settings and scans the music folder. Choosing a playlist entry calls
 * startSong, which stops any current song, opens a Player on the folder path plus file name and
 * starts a one-second timer task (time) that counts the duration down and calls nextSong when it
 * runs out. Settings persist as three records (path, menu key code, random-mode index):
 * saveSettings writes them, and loadSettings reads them into the fields and the randomON flag. The
 * static midlet field gives canvas this instance.
 */
package BY.belsalor.media;

import BY.belsalor.lcdui.List;

import java.util.Enumeration;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class player extends FakeMIDlet implements CommandListener, ItemCommandListener, ItemStateListener{
	/**
	 * Set in the constructor, read by canvas, cleared by staticSuperCleaningRoutine.
	 */
	public static player midlet;
	FakeDisplay display;
	RecordStore rec;
	/**
	 * The screen that was current when show() last ran; Back on the player form goes to it.
	 */
	Displayable backScreen;
	Form playf,setf;
	
	StringItem nextItem,prevItem,stopItem,playItem;
    
    Ticker songname;
    
	List list;
	ChoiceGroup random;
	Gauge gauge;
	VolumeControl volume;
	
    TextField timeField,pathField,keyCodeField;
    FileConnection fileConnection;
    Enumeration fileEnum ;
    
    String path,recordName,key;
    
	Player player;

    /**
     * Seconds: totaltime is the song's duration and songtime the seconds still left, which the
     * time task decrements.
     */
    long songtime,totaltime;
    
    Alert alert;
	
    Command back,re,next,stop,prev,play,ok;
    
    public Timer timer;
    public TimerTask time;
    
    
    Random randomizer;
 	boolean randomON;
 	
 	byte pathBytes[],keyBytes[],modeBytes[];
 	/**
 	 * randomMode is the selected index of the random choice group, 0 for on and 1 for off.
 	 */
 	int randomPick,randomMode;
	
	/**
	 * index is the playlist position of the current song; songs occupy 1..songCount and entry 0 is
	 * the header.
	 */
	int songCount,index;
    
    public player() {
		
    	
    	
		midlet = this;

		display = FakeDisplay.getDisplay(midlet);
		
	
		// Name of the settings record store, built by info() from the character array; it is also
		// shown on both forms.
		recordName = info(new char[]{'e','l', 'p', 'm', 'a', 'x', 'E', ' ', 'm', 'a', 'S',});
		
		songCount=0;
	randomizer = new Random(); 
		
	totaltime=0;
	songtime=0;
		
		
		// Interactive, 0–10, starting at 5; startSong resets it from the song's volume control.
		gauge = new Gauge("Громкость", true, 10, 5);
		random = new ChoiceGroup("Произвольный выбор:", ChoiceGroup.EXCLUSIVE); 
    random.append("Включить", null);
    random.append("Выключить", null);
    
		timeField = new TextField("Время:", null, 1024, TextField.UNEDITABLE);
		pathField = new TextField("Путь к музыке:", null, 1024, TextField.ANY);

        // Holds at most three characters; canvas compares repeated key codes with its number.
        keyCodeField = new TextField("Код кнопки меню:", null, 3, TextField.NUMERIC);
		
		// IMPLICIT, so picking an entry sends SELECT_COMMAND to commandAction.
		list = new List("Плейлист",javax.microedition.lcdui.List.IMPLICIT);
		playf = new Form("Музыкальный плеер");
	

		setf = new Form("Настройки");

		songname = new Ticker("Песни нет");
		
		
		nextItem= new StringItem(null, ">>>", Item.BUTTON);
		prevItem= new StringItem(null, "<<<", Item.BUTTON);
		stopItem= new StringItem(null, "Стоп", Item.BUTTON);
		playItem= new StringItem(null, "Пуск", Item.BUTTON);
        // Used when no settings are stored. loadSettings appends a trailing slash if one is missing.
        path="E:/Music/";
        key="-10";
        alert = new Alert(null, null, null, AlertType.ERROR);
        ok = new Command("Настроить", Command.OK, 0);
		next = new Command(">>>", Command.OK, 0);
		prev = new Command("<<<", Command.OK, 0);
		stop = new Command("Стоп", Command.OK, 0);
		play = new Command("Start", Command.OK, 0);
		re = new Command("Назад",Command.EXIT , 0);
		
		playItem.setDefaultCommand(play);
		playItem.setItemCommandListener(this);
		
		stopItem.setDefaultCommand(stop);
		stopItem.setItemCommandListener(this);
		
		nextItem.setDefaultCommand(next);
		nextItem.setItemCommandListener(this);
		
		prevItem.setDefaultCommand(prev);
		prevItem.setItemCommandListener(this);
		
		setf.append(pathField);
		setf.append(keyCodeField);
	
		setf.append(random);
		setf.addCommand(ok);
		setf.addCommand(re);
		setf.setCommandListener(this);
		setf.append(new StringBuffer(String.valueOf(recordName)).append("\n - Фейсбук: https://www.facebook.com/sample.user \n - Форум: http://forum.example \n - Блог: http://blog.example/blog.html").toString());
		
		playf.setTicker(songname);
		playf.append(stopItem);
		playf.append(playItem);
		// Both index and songCount are still 0 here, so this label reads "0 / 0" until startSong
		// rebuilds the form.
		playf.append(new StringBuffer(String.valueOf(index)).append(" / ").append(String.valueOf(songCount)).toString());
		playf.append(gauge);
		
		playf.addCommand(ok);
		playf.addCommand(re);
		addButtons();
		
		playf.setCommandListener(this);
		
		playf.append(new StringBuffer(" *Music Player.\n *Modified by DevUser & ").append(recordName).toString());
		
		
		list.addCommand(re);
		list.setCommandListener(this);
		
		
		
		// Settings must load before the scan, because getMusic lists the folder named by path.
		loadSettings();
		getMusic();
		
				
	}

    
	

	public void commandAction(Command command, Displayable displayable) {
        if (CalraRel.previewCommandAction(this, command, displayable)) return;
		if(command==javax.microedition.lcdui.List.SELECT_COMMAND){

			index=list.getSelectedIndex();
			String songName = list.getString(index);
			// Entries read "N. name", so the file name starts two characters past the first ". ";
			// for "3. a.mp3", cut is 3 and the name is "a.mp3".
			int cut = songName.indexOf(". ") + 2;
			
			
			// The header has no number prefix and is the only entry skipped.
			if(!songName.equals("Список песен:"))
			startSong(songName.substring(cut, songName.length()));
			
			
			
		}
		// Back from any other screen returns to the player. From the player it returns to the
		// screen remembered by show().
		if(command==re){
			if(displayable!=playf){
				display.setCurrent(playf);
			}else{
				display.setCurrent(backScreen);
			}
		}
		// On the player form OK opens the settings; on the settings form it saves, reloads (which
		// adds the trailing slash and sets randomON) and rescans, then shows the alert over the
		// player form.
		if(command==ok)
		{
			if(displayable==playf){
				display.setCurrent(setf);
			}else{
				alert.setString("Сохранено!");
				
				saveSettings();
				loadSettings();
				getMusic();
				
				display.setCurrent(alert, playf);
			}
		}
		// The buttons' commands also stand on the form, where a phone that gives the buttons no
		// focus offers them; they act as the buttons do.
		if(command==next||command==stop||command==prev||command==play)
			commandAction(command, (Item)null);
	}
	
	void addButtons(){
		playf.addCommand(play);
		playf.addCommand(next);
		playf.addCommand(prev);
		playf.addCommand(stop);
	}
	
	/**
	 * Also called with a null item for the form's own commands; the item is never used. Play only
	 * opens the playlist, and the song starts when an entry is picked there.
	 */
	public void commandAction(Command command, Item item) {
		if(command==next)
		nextSong();
		if(command==stop)
		stopSong();
		if(command==prev)
		prevSong();
		if (command==play)
			display.setCurrent(list);
		
		
	}
	/**
	 * Rebuilds the playlist: the header goes at entry 0, and each file ending in .mp3, .m4a or
	 * .amr is numbered from 1. The suffix test is case-sensitive. If listing fails partway, the
	 * entries already added stay.
	 */
	public void getMusic(){
		
		try{
			list.deleteAll();
		    list.append("Список песен:", null);
		    fileConnection = (FileConnection)Connector.open(new StringBuffer("file:///").append(path).toString()); 
            songCount=0;
		    fileEnum = fileConnection.list(); 
		    String name;
		    while (fileEnum.hasMoreElements()){
		    	//Pickup a file name
		    	name = (String) fileEnum.nextElement();
		    	if(name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".amr")) {
		    		songCount++;
		    	// The list holds songCount entries at this point (header plus earlier songs), so
		    	// inserting at songCount appends; list positions then match song numbers.
		    	list.insert(songCount, new StringBuffer(String.valueOf(songCount)).append(". ").append(name).toString(), null);
		    	}
		    	
		    }
		}catch(Exception e){
			
		}
		// The folder's connection is closed after every scan, a failed one too.
		try{
			fileConnection.close();
		}catch(Exception e){
		}
		
		
	 
	    
	}
	/**
	 * Stops the current song, then plays path + songName. The countdown and the form rebuild
	 * happen only once start() has succeeded; any exception puts its text into the error alert.
	 */
	public void startSong(String songName){
		
		
		stopSong();
		try 
		{ 
			
			player = Manager.createPlayer(new StringBuffer("file:///").append(path).append(songName).toString());
		    {  
		        player.start();
		        // getDuration gives microseconds, so 215,400,000 becomes 215 s. An unknown
		        // duration (-1) yields 0, and the timer's first tick then moves on to the next
		        // song.
		        songtime=player.getDuration()/1000000;
					totaltime=player.getDuration()/1000000;
		     volume = (VolumeControl)player.getControl("VolumeControl");  
		        // The level runs 0–100 and the gauge 0–10.
		        gauge.setValue(volume.getLevel()/10);  
		    	
		        // Starts the countdown once playback runs; the next stopSong cancels it.
		        autoNext();
		        songname.setString(songName);
		        
		        // The form is rebuilt whole so the prev/next buttons, time field and track label
		        // appear in order; adding commands the form already has changes nothing.
		        playf.deleteAll();
		        playf.setTicker(songname);
		        playf.append(prevItem);
		        playf.append(nextItem);
		        playf.append(stopItem);
		        playf.append(playItem);
		        playf.append(timeField);
		       
		        playf.append(new StringBuffer("Track: ").append(String.valueOf(index)).append(" / ").append(String.valueOf(songCount)).toString());
		        playf.append(gauge);
		        playf.addCommand(ok);
		   		playf.addCommand(re);
		   		addButtons();
		   		// From here on, moving the gauge reaches itemStateChanged.
		   		playf.setItemStateListener(this);
		   		
		   		playf.append(new StringBuffer(" *Music Player.\n *Modified by DevUser & ").append(recordName).toString());
		        
		    }  
		} 
		catch(Exception e) 
		{ 
			alert.setString(e.toString());
			display.setCurrent(alert); 
		} 
		
	}
	public void startApp() {
		
	}

	public void pauseApp() {
		
	}

	public void destroyApp(boolean unconditional) {
		saveSettings();
		midlet.notifyDestroyed();
		
	}
	/**
	 * Sequential mode wraps from the last song to 1, so with five songs index 5 becomes 1. Random
	 * mode picks uniformly from 1..songCount, and nextInt(0) throws IllegalArgumentException when
	 * no songs were found.
	 */
	public void nextSong(){
		
		if(!randomON){
			index = index +1;
			if(index>songCount)
				{
				index=1;
			}
		}else{
			  randomPick = randomizer.nextInt(songCount);
			  // list entry 0 is the header, songs start at 1
			  index=Math.abs(randomPick)+1;
			
		}
		
		
			
			String songName = list.getString(index);
			int cut = songName.indexOf(". ") + 2;
			songName = songName.substring(cut, songName.length());
			startSong(songName);
			
	}
	/**
	 * Mirrors nextSong: with five songs, index 1 wraps to 5.
	 */
	public void prevSong()	{
		if(!randomON){
			index = index -1;
			
			if(index<1)
			{
				index=songCount;
			}
			}else{
				  randomPick = randomizer.nextInt(songCount);
				  // list entry 0 is the header, songs start at 1
				  index=Math.abs(randomPick)+1;
				
			}
			
			
			String songName = list.getString(index);
			int cut = songName.indexOf(". ") + 2;
			songName = songName.substring(cut, songName.length());
			startSong(songName);
			
	}
	public void stopSong(){
		try{
			// Cancelling the task first keeps the countdown from starting another song; its timer's
			// thread ends with it. Before the first song, time is null, and the swallowed exception
			// skips the remaining steps.
			time.cancel();
			timer.cancel();
			player.stop();
			player.close();
			player=null;
        }catch(Exception e){}
	}
	/**
	 * Record 1 holds the path, record 2 the key code, record 3 the random-mode index. The store is
	 * not created here, so on first run the defaults stay and randomMode is 0.
	 */
	public void loadSettings(){
		try{
			
		          rec = CalraRel.openRecordStore(recordName, false, "BY.belsalor.media.player");
		          path = new String(rec.getRecord(1));
		          key = new String(rec.getRecord(2));
		          randomMode = Integer.parseInt(new String(rec.getRecord(3)));
		          rec.closeRecordStore();
		          
		       
		      
		          }catch(Exception e){
		          }
		      
		// The saved index is applied to the group and then read back, so randomMode and randomON
		// follow what the group shows.
		random.setSelectedIndex(randomMode, true);
		// For example, a saved "E:/Music" becomes "E:/Music/", so file names can be appended
		// directly.
		if(!path.endsWith("/"))
		path=new StringBuffer(String.valueOf(path)).append("/").toString() ;
		pathField.setString(path);
		keyCodeField.setString(key);
		randomMode=random.getSelectedIndex();
		
		// randomON follows the label at the chosen index, so only index 0 ("Включить") turns it
		// on.
		if(random.getString(randomMode).equals("Включить")){
			randomON=true;
		}
		else
			randomON=false;
	}
	/**
	 * Opens the store and creates it if missing. A store with no records first gets three one-byte
	 * placeholders, which take IDs 1–3, so setRecord has records to overwrite. The field texts and
	 * the selected index are stored as bytes in the default encoding, which loadSettings decodes
	 * the same way. Any failure is swallowed and nothing is reported.
	 */
	public void saveSettings(){
		  try {
			  
			  rec = CalraRel.openRecordStore(recordName, true, "BY.belsalor.media.player");
		        //Создаём записи, если их ещё нет.
		        if (rec.getNumRecords() < 1) {
		             for (int i = 0; i < 3; i++) {
		                 byte[] dummy = new byte[1]; //Заглушка
		                 rec.addRecord(dummy, 0, dummy.length);
		             }
		         }
		      pathBytes = pathField.getString().getBytes();
		      keyBytes = keyCodeField.getString().getBytes();
		      modeBytes =  String.valueOf(random.getSelectedIndex()).getBytes();
		      
		      //Удаление старой версии
		       rec.setRecord(1, pathBytes, 0, pathBytes.length);
		       rec.setRecord(2, keyBytes, 0, keyBytes.length);
		       rec.setRecord(3, modeBytes, 0, modeBytes.length);
		      rec.closeRecordStore();
	          }catch(Exception e){
	          }
	}
	
	/**
	 * Each song gets a new Timer and task; the first run comes at once and later runs follow every
	 * second at a fixed rate.
	 */
	public void autoNext(){
		timer = new Timer();
		time = new time(this);
		timer.scheduleAtFixedRate(time, 0, 1000);
	}
	/**
	 * Records the screen being left so that Back on the player form can return to it.
	 */
	public void show(Displayable screen){
		this.backScreen = display.getCurrent();
		display.setCurrent(screen);
	}
	/**
	 * Maps gauge 0–10 to volume levels 0–90 in steps of ten, with 10 giving 99 instead of 100. The
	 * label then shows the level the control reports. A non-gauge item or a missing volume control
	 * ends in a swallowed exception.
	 */
	public void itemStateChanged(Item item) {
		int level;
		try	{
  		level = ((Gauge)item).getValue()*10;
  		if(level==100)
  		level=99;
  		  volume.setLevel(level); 
	gauge.setLabel(new StringBuffer("Громкость:").append(volume.getLevel()).toString());
  		
  	} 
  	catch (Exception ex) 
  	{
  	} 
    
		  
		  	
		
	}
		
	// Returns the characters in reverse order
	public static String info(char[] k) {
		
    	StringBuffer key =  new StringBuffer();
    	// size is the last index, so i = 0 takes the last character; an empty array gives an empty
    	// string.
    	int size = k.length-1;
    	for (int i = 0; i < k.length; ++i)
    		key.append(k[size-i]);
		return new String(key);
	}
    static {
        CalraRel.classLoaded("BY.belsalor.media.player");
    }
    public static void staticSuperCleaningRoutine() {
        midlet = null;
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BY.belsalor.media.player");
    }

	
}
