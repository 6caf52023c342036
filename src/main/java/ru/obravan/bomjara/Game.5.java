package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener
{
	private boolean Show_news, show_seasons, anim_seasons;
	private boolean autoIncrement;
    Handler LoadImageARHandler, repeatUpdateHandler;
	Thread tSeasons, tNews, tEnterExchange, tEnterMining;
	TranslateAnimation animation_season_down1, animation_season_down2;
	private int int_backgroud;
	private boolean StartMining, Autoscroll_menu;

    @Override
    public void onResume() 
    {
	    checkPlayServices();
    	
    	SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
    	SetLang();
    	SetBackgroud();
    	ActivateSeason();
	    Show_news = MainPref.getBoolean("show_news", true);
	    Autoscroll_menu = MainPref.getBoolean("autoscroll_menu", true);
		show_seasons = MainPref.getBoolean("show_seasons", false);
		anim_seasons = MainPref.getBoolean("anim_seasons", false);
	    TextView tv_season1 = (TextView)findViewById(R.id.tv_season1);
	    TextView tv_season2 = (TextView)findViewById(R.id.tv_season2);
		if (show_seasons) {
			tv_season1.setVisibility(View.VISIBLE);
			tv_season2.setVisibility(View.VISIBLE);
		}
		else {
			// With seasons hidden the animation is forced off, which sends control into the branch
			// that cancels both animations and stops the thread.
			anim_seasons = false;
			tv_season1.setVisibility(View.INVISIBLE);
			tv_season2.setVisibility(View.INVISIBLE);
		}
	    if (anim_seasons) {
		    // A Seasons thread is started only when none is held, so repeated resumes do not run
		    // two animators.
		    if (tSeasons == null) Seasons();
	    }
	    else {
			if (animation_season_down1 != null) animation_season_down1.cancel();
			if (animation_season_down2 != null) animation_season_down2.cancel();
		    // The field is cleared so the null check in onResume starts a fresh Seasons thread
		    // next time, while the local copy keeps the old thread reachable for the second
		    // interrupt.
		    if (tSeasons != null) {Thread dummy = tSeasons; tSeasons.interrupt(); tSeasons = null; dummy.interrupt();}
		    if (!show_seasons) {
				tv_season1.setVisibility(View.INVISIBLE);
				tv_season2.setVisibility(View.INVISIBLE);
		    }
	    }
		super.onResume();
	}

	@Override
    protected void onStop()
    {
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
		if (tSeasons != null) {Thread dummy = tSeasons; tSeasons.interrupt(); tSeasons = null; dummy.interrupt();}
	    if (tNews != null) {Thread dummy = tNews; tNews.interrupt(); tNews = null; dummy.interrupt();}
	    if (tEnterExchange != null) {Thread dummy = tEnterExchange; tEnterExchange.interrupt(); tEnterExchange = null; dummy.interrupt();}
	    // Stopping mining also clears StartMining and persists that state through SaveMining
	    // before the activity leaves the screen.
	    if (tEnterMining != null) {Thread dummy = tEnterMining; tEnterMining.interrupt(); tEnterMining = null; dummy.interrupt(); StartMining = false; SaveMining();}
	    StopLocation();
    	super.onStop();
    }

    @Override
    protected void onDestroy()
    {
		if (tSeasons != null) {Thread dummy = tSeasons; tSeasons.interrupt(); tSeasons = null; dummy.interrupt();}
		if (tNews != null) {Thread dummy = tNews; tNews.interrupt(); tNews = null; dummy.interrupt();}
		if (tEnterExchange != null) {Thread dummy = tEnterExchange; tEnterExchange.interrupt(); tEnterExchange = null; dummy.interrupt();}
		if (tEnterMining != null) {Thread dummy = tEnterMining; tEnterMining.interrupt(); tEnterMining = null; dummy.interrupt(); StartMining = false; SaveMining();}
	    autoIncrement = false;
        // autoIncrement is cleared first, then all pending callbacks are dropped so no repeated
        // update runs after destruction.
        if (repeatUpdateHandler != null) repeatUpdateHandler.removeCallbacksAndMessages(null);
		if (LoadImageARHandler != null) LoadImageARHandler.removeCallbacksAndMessages(null);
    	super.onDestroy();
    }

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
    
	private void SetLang()
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang = "English";
		try
		{
			lang = defaultSharedPreferences.getString("pref_lang", lang);
		}	    
		catch (ClassCastException e) {}
		catch (NullPointerException e) {}
		// An unrecognized language value leaves the locale unchanged; a missing preference falls
		// back to English.
		if (lang.equals("English")) setLocale("en");
		else if (lang.equals("Deutsch")) setLocale("de");
		else if (lang.equals("Russian")) setLocale("ru");
	}
	
	private void SetBackgroud()
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// защита от отсутствующих настроек
		try
		{
			// The preference is stored as a string, so a missing or non-numeric value falls back
			// to background 0.
			int_backgroud = Integer.parseInt(defaultSharedPreferences.getString("pref_backgroud", "0"));
		}
		catch (NumberFormatException e) { int_backgroud = 0; }
		catch (NullPointerException e) { int_backgroud = 0; }
	}

	private void SaveGame()
	{
		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		String sqlQuery = "SELECT distinct intSave, strProfile, dtSave FROM tblPreference ORDER BY 1;";	
		Cursor c = datebase.rawQuery(sqlQuery, null);
		Integer intSave; String strProfile, dtSave; Integer i = 0;
		// One slot more than the row count, because index 0 holds the "new save" entry; with 3
		// saves the array has 4 items and rows fill indexes 1 to 3.
		String[] spinadapter = new String[c.getCount() + 1];
		spinadapter[i] = getResources().getString(R.string.new_save);
		if (c.moveToFirst())
	    {
	      while (true)
	      {
			intSave = c.getInt(0);
			strProfile = c.getString(1);
			dtSave = c.getString(2);
	        i = i+1;
			// Any profile name containing "default" is shown with the localized default label
			// instead.
			if (strProfile.contains("default"))
				strProfile = getResources().getString(R.string.default_save);
	        spinadapter[i] = intSave + ". " + strProfile + " - " + dtSave;
			if (!c.moveToNext()){
		    	break;
		    }
		}
	    }
		c.close();
		datebase.close();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(getResources().getString(R.string.select_save));
		builder.setItems(spinadapter, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int item)
			{
				BlockOrientation(false);
				// Item 0 asks for a new save name; any other item passes its list position, and
				// rows are listed by ascending intSave.
				if (item == 0) SaveNewSaveQuestion(); else
				SavePref(null, item);
			}
		});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			// Orientation stays locked while the dialog is open; each click handler unlocks it.
			BlockOrientation(true);
			Dialog.show();				
		}
	
	private void SaveNewSaveQuestion()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.name_save_question));
		final EditText input = new EditText(this);
		              input.setInputType(InputType.TYPE_CLASS_TEXT);
		// ограничение количества вводимых символов
	    int maxLength = 16;
	    InputFilter[] FilterArray = new InputFilter[1];
	    FilterArray[0] = new InputFilter.LengthFilter(maxLength);
	    input.setFilters(FilterArray);
	    builder.setView(input);
	    //диалоги
		builder.setPositiveButton (getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, int which)
			{
				BlockOrientation(false);
				final String strNameSave = input.getText().toString();
				SaveNewSavePref(strNameSave);
			}
		});
	    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				BlockOrientation(false);
				dialog.cancel();
			}
		});
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(this);
		BlockOrientation(true);
		Dialog.show();				
	}
	
	private void SaveNewSavePref(String strNameSave)
	{
		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		// Only the highest save number is read, so the new save gets that plus one; with saves 1,
		// 2 and 4 the new one is 5.
		String sqlQuery = "SELECT distinct intSave FROM tblPreference ORDER BY 1 DESC LIMIT 1;";
		Cursor c = datebase.rawQuery(sqlQuery, null);
		Integer intSave = 0;
		c.moveToFirst();
		intSave = c.getInt(0);
		c.close();
		datebase.close();
		intSave = intSave+1;
		SavePref(strNameSave, intSave);				
	}

}
