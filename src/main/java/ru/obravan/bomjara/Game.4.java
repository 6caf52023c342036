package ru.obravan.bomjara;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.security.SecureRandom;
import java.text.DecimalFormat;

/**
 * This class keeps the whole game state in fields. It is filled per save slot from tblPreference
 * and saved again in onPause unless the game has ended.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	private CustomViewPager viewPager;
	private int intSelectSave;
	private View page;

	private ProgressBar mProgress;

	private int randomPriceButtle;
	private int randomRate;

	private int money;
	private long long_money;
	private int buttle;
	private int satiety;
	private int popularity;
	private int health;
	private int happiness;
	private int currency;
	private long long_currency;
	private int status_id;

	private float age;
	private int Level;
	private float CurRate;
	private int PriceButtle;

	private boolean autoIncrement;
	private SecureRandom randomizer;

	private int season_id;
	private int transport_id;
	private int home_id;

	private boolean Gram;
	private boolean Shcool;
	private boolean Tech;
	private boolean Univer;
	private boolean UniverInLondon;
	private boolean LeaseFlat;
	private boolean LeaseOffice;
	private boolean Fit;
	private boolean Trener;
	private int Fit_day;
	private int Trener_day;
	private int HireAdministrator_day;
	private boolean Tent;
	private boolean Flat;
	private boolean Office;
	private boolean Cottage;
	private boolean Villa;
	private boolean Farm;
	private boolean Club;
	private boolean Rent_OnlyBed;
	private boolean Credit_Flat;
	private int Rent_OnlyBed_day;
	private int Credit_Flat_day;
	private int LeaseFlat_day;
	private int LeaseOffice_day;
	private int Pension_day;
	private boolean GetMarried;
	private boolean HighLife;
	private boolean AutoBottles;
	private boolean CreateWeb;
	private boolean OpenBank;
	private boolean HireBodyguard;
	private boolean LifeGuard;
	private boolean HireAdvocate;
	private int HireAdvocate_day;
	private int HireBodyguard_day;
	private int HireManager_day;
	private boolean AgeOfDeath;
	private int intAgeOfDeath;
	private int PopularityForWin;

	private boolean StartMining;
	private boolean Favourable;
	private boolean Dole;
	private boolean Pension;
	private boolean Deputat;
	private boolean Oppositionist;
	private boolean MinisterDefence;
	private boolean MinisterFinance;
	private boolean President;

	private int prev_status_id;

	private boolean GetPass;
	private boolean TabletAgeing;

	Thread tSeasons;
	Thread tNews;
	Thread tEnterExchange;
	Thread tEnterMining;

	private int CountDays;
	private int CountDaysForNews;
	private int ActualNumNews;

	private boolean bEndGame;
	private String StrArrayShare;
	private String StrArrayShareRate;
	private String StrArrayProgress;
	private String StrArrayProgressDay;
	private String StrArrayProgressMeasure;
	private String StrArrayFarm;
	private String StrArrayChildren;
	private String StrArrayArtefakt;
	private boolean HireManager;

	private String StrArrayClub;
	private String StrArrayMining;
	private boolean HireAdministrator;

	private int TimeMachine;
	private int GoldBottle;

	private float DaysOfMarried;
	private int WifeLoyalty;
	private boolean ConceiveChild;
	private int Pregnancy;
	private int SexBoyGirl;
	private float AgeChild;
	private int Upbringing;
	private int Care;

	private DecimalFormat df;
	private int DayTiming;
	Handler LoadImageARHandler;
	Handler repeatUpdateHandler;

	// Restores the saved game state from the preferences table and refreshes the screen
	private void setStartParams() {
		PreferenceBase dbPreference = new PreferenceBase(this);

		SQLiteDatabase datebase = dbPreference.getWritableDatabase();

		// Rows belong to the save slot intSelectSave. With DISTINCT, two different values for one
		// key both arrive, and the later row read wins.
		String sqlQuery = "SELECT distinct strParametr, strValue FROM tblPreference WHERE intSave = " + String.valueOf(intSelectSave) + ";";
		Cursor c = datebase.rawQuery(sqlQuery, null);

		if (c.moveToFirst()) {
			do {
				String strParametr = c.getString(0);
				// Keys are matched case-sensitively. Unknown keys are ignored, and fields without
				// a row keep their current value.
				switch (strParametr) {
					case "happiness":
						happiness = c.getInt(1);
						break;
					case "status_id":
						status_id = c.getInt(1);
						break;
					case "HireAdministrator_day":
						HireAdministrator_day = c.getInt(1);
						break;
					case "popularity":
						popularity = c.getInt(1);
						break;
					case "Office":
						// Boolean.parseBoolean returns true only for "true" in any letter case.
						// Any other text or null gives false.
						Office = Boolean.parseBoolean(c.getString(1));
						break;
					case "UniverInLondon":
						UniverInLondon = Boolean.parseBoolean(c.getString(1));
						break;
					case "randomPriceButtle":
						randomPriceButtle = c.getInt(1);
						break;
					case "HireManager_day":
						HireManager_day = c.getInt(1);
						break;
					case "ActualNumNews":
						ActualNumNews = c.getInt(1);
						break;
					case "Shcool":
						Shcool = Boolean.parseBoolean(c.getString(1));
						break;
					case "Rent_OnlyBed_day":
						Rent_OnlyBed_day = c.getInt(1);
						break;
					case "Trener":
						Trener = Boolean.parseBoolean(c.getString(1));
						break;
					case "LeaseOffice_day":
						LeaseOffice_day = c.getInt(1);
						break;
					case "Univer":
						Univer = Boolean.parseBoolean(c.getString(1));
						break;
					case "Trener_day":
						Trener_day = c.getInt(1);
						break;
					case "Favourable":
						Favourable = Boolean.parseBoolean(c.getString(1));
						break;
					case "CreateWeb":
						CreateWeb = Boolean.parseBoolean(c.getString(1));
						break;
					case "Cottage":
						Cottage = Boolean.parseBoolean(c.getString(1));
						break;
					case "HighLife":
						HighLife = Boolean.parseBoolean(c.getString(1));
						break;
					case "transport_id":
						transport_id = c.getInt(1);
						break;
					case "HireManager":
						HireManager = Boolean.parseBoolean(c.getString(1));
						break;
					case "buttle":
						buttle = c.getInt(1);
						break;
					case "HireBodyguard":
						HireBodyguard = Boolean.parseBoolean(c.getString(1));
						break;
					case "AgeOfDeath":
						AgeOfDeath = Boolean.parseBoolean(c.getString(1));
						break;
					case "health":
						health = c.getInt(1);
						break;
					case "HireBodyguard_day":
						HireBodyguard_day = c.getInt(1);
						break;
					case "Pension_day":
						Pension_day = c.getInt(1);
						break;
					case "TimeMachine":
						TimeMachine = c.getInt(1);
						break;
					case "Deputat":
						Deputat = Boolean.parseBoolean(c.getString(1));
						break;
					case "StrArrayChildren":
						StrArrayChildren = c.getString(1);
						break;
					case "CountDays":
						CountDays = c.getInt(1);
						break;
					case "SexBoyGirl":
						SexBoyGirl = c.getInt(1);
						break;
					case "MinisterFinance":
						MinisterFinance = Boolean.parseBoolean(c.getString(1));
						break;
					case "LeaseFlat":
						LeaseFlat = Boolean.parseBoolean(c.getString(1));
						break;
					case "LeaseOffice":
						LeaseOffice = Boolean.parseBoolean(c.getString(1));
						break;
					case "StrArrayClub":
						StrArrayClub = c.getString(1);
						break;
					case "StrArrayFarm":
						StrArrayFarm = c.getString(1);
						break;
					case "LeaseFlat_day":
						LeaseFlat_day = c.getInt(1);
						break;
					case "OpenBank":
						OpenBank = Boolean.parseBoolean(c.getString(1));
						break;
					case "GetMarried":
						GetMarried = Boolean.parseBoolean(c.getString(1));
						break;
					case "long_money":
						long_money = c.getLong(1);
						break;
					case "Oppositionist":
						Oppositionist = Boolean.parseBoolean(c.getString(1));
						break;
					case "Rent_OnlyBed":
						Rent_OnlyBed = Boolean.parseBoolean(c.getString(1));
						break;
					case "GoldBottle":
						GoldBottle = c.getInt(1);
						break;
					case "HireAdvocate_day":
						HireAdvocate_day = c.getInt(1);
						break;
					case "Fit":
						Fit = Boolean.parseBoolean(c.getString(1));
						break;
					case "age":
						age = c.getFloat(1);
						break;
					case "Care":
						Care = c.getInt(1);
						break;
					case "Club":
						Club = Boolean.parseBoolean(c.getString(1));
						break;
					case "Dole":
						Dole = Boolean.parseBoolean(c.getString(1));
						break;
					case "Farm":
						Farm = Boolean.parseBoolean(c.getString(1));
						break;
					case "Flat":
						Flat = Boolean.parseBoolean(c.getString(1));
						break;
					case "Gram":
						Gram = Boolean.parseBoolean(c.getString(1));
						break;
					case "Tech":
						Tech = Boolean.parseBoolean(c.getString(1));
						break;
					case "Tent":
						Tent = Boolean.parseBoolean(c.getString(1));
						break;
					case "Villa":
						Villa = Boolean.parseBoolean(c.getString(1));
						break;
					// The stored key is lowercase "level", although the field is Level.
					case "level":
						Level = c.getInt(1);
						break;
					case "money":
						money = c.getInt(1);
						break;
					case "Upbringing":
						Upbringing = c.getInt(1);
						break;
					case "randomRate":
						randomRate = c.getInt(1);
						break;
					case "AutoBottles":
						AutoBottles = Boolean.parseBoolean(c.getString(1));
						break;
					case "StrArrayArtefakt":
						StrArrayArtefakt = c.getString(1);
						break;
					case "PopularityForWin":
						PopularityForWin = c.getInt(1);
						break;
					case "DaysOfMarried":
						DaysOfMarried = c.getFloat(1);
						break;
					case "currency":
						currency = c.getInt(1);
						break;
					case "StrArrayProgress":
						StrArrayProgress = c.getString(1);
						break;
					case "Pregnancy":
						Pregnancy = c.getInt(1);
						break;
					case "Fit_day":
						Fit_day = c.getInt(1);
						break;
					case "StrArrayProgressDay":
						StrArrayProgressDay = c.getString(1);
						break;
					case "Pension":
						Pension = Boolean.parseBoolean(c.getString(1));
						break;
					case "StrArrayMining":
						StrArrayMining = c.getString(1);
						break;
					case "President":
						President = Boolean.parseBoolean(c.getString(1));
						break;
					case "home_id":
						home_id = c.getInt(1);
						break;
					case "CountDaysForNews":
						CountDaysForNews = c.getInt(1);
						break;
					case "intAgeOfDeath":
						intAgeOfDeath = c.getInt(1);
						break;
					case "StrArrayShare":
						StrArrayShare = c.getString(1);
						break;
					case "Credit_Flat":
						Credit_Flat = Boolean.parseBoolean(c.getString(1));
						break;
					case "WifeLoyalty":
						WifeLoyalty = c.getInt(1);
						break;
					case "DayTiming":
						DayTiming = c.getInt(1);
						break;
					case "StrArrayShareRate":
						StrArrayShareRate = c.getString(1);
						break;
					case "AgeChild":
						AgeChild = c.getFloat(1);
						break;
					case "HireAdvocate":
						HireAdvocate = Boolean.parseBoolean(c.getString(1));
						break;
					case "HireAdministrator":
						HireAdministrator = Boolean.parseBoolean(c.getString(1));
						break;
					case "GetPass":
						GetPass = Boolean.parseBoolean(c.getString(1));
						break;
					case "long_currency":
						long_currency = c.getLong(1);
						break;
					case "Credit_Flat_day":
						Credit_Flat_day = c.getInt(1);
						break;
					case "ConceiveChild":
						ConceiveChild = Boolean.parseBoolean(c.getString(1));
						break;
					case "MinisterDefence":
						MinisterDefence = Boolean.parseBoolean(c.getString(1));
						break;
					case "LifeGuard":
						LifeGuard = Boolean.parseBoolean(c.getString(1));
						break;
					case "TabletAgeing":
						TabletAgeing = Boolean.parseBoolean(c.getString(1));
						break;
					case "season_id":
						season_id = c.getInt(1);
						break;
					case "satiety":
						satiety = c.getInt(1);
						break;
					case "StrArrayProgressMeasure":
						StrArrayProgressMeasure = c.getString(1);
						break;
				}
			} while (c.moveToNext());
		}

		// Every value is copied into fields by now, so the cursor and database can close before
		// the screen is filled.
		c.close();
		datebase.close();

		// Page 0 of the pager holds the main stat views. The header views are looked up on the
		// activity itself.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		page = pagerAdapter.pages.get(0);

		TextView TxtChange = (TextView) page.findViewById(R.id.txtAge);

		// The age float holds whole years plus days as thousandths of the fraction. For example,
		// 30.25 gives 30 years and 250 days.
		int age_full = Math.round(age);
		float age_day_f = age - age_full;
		int age_day = Math.round(age_day_f * 1000);

		TxtChange.setText(String.valueOf(age_full) + " " + Plurals_Age(age_full) + " " + String.valueOf(age_day) + " " + Plurals_Day(age_day));

		// This only changes the int money field. The displays below format long_money.
		if (money < -10000000)
			money = 2000000000;

		TextView TxtChange1 = (TextView) page.findViewById(R.id.txtMoney);
		TxtChange1.setText(String.valueOf(df.format(long_money)));
		TextView TxtChange2 = (TextView) findViewById(R.id.txtMoney_Head);
		TxtChange2.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));

		TextView TxtChange3 = (TextView) page.findViewById(R.id.txtCurrency);
		TxtChange3.setText(String.valueOf(df.format(long_currency)));
		TextView TxtChange4 = (TextView) findViewById(R.id.txtCurrency_Head);
		TxtChange4.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));

		TextView TxtChange5 = (TextView) page.findViewById(R.id.txtButtle);
		TxtChange5.setText(String.valueOf(df.format(buttle)));

		// transport_id, home_id and status_id index resource arrays directly. An id outside an
		// array throws ArrayIndexOutOfBoundsException.
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange6 = (TextView) page.findViewById(R.id.txtTransport);
		TxtChange6.setText(transport);

		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange7 = (TextView) page.findViewById(R.id.txtHome);
		TxtChange7.setText(home);

		// Levels 0 to 3 add one to the stored bottle price, while level 4 uses it unchanged. Any
		// other Level leaves CurRate and PriceButtle at their previous values. The rate is
		// randomRate / 100 before RoundToTwo, so 6350 becomes 63.5.
		switch (Level) {
			case 0:
				CurRate = RoundToTwo((float) randomRate / 100);
				PriceButtle = randomPriceButtle + 1;
				break;
			case 1:
				CurRate = RoundToTwo((float) randomRate / 100);
				PriceButtle = randomPriceButtle + 1;
				break;
			case 2:
				CurRate = RoundToTwo((float) randomRate / 100);
				PriceButtle = randomPriceButtle + 1;
				break;
			case 3:
				CurRate = RoundToTwo((float) randomRate / 100);
				PriceButtle = randomPriceButtle + 1;
				break;
			case 4:
				CurRate = RoundToTwo((float) randomRate / 100);
				PriceButtle = randomPriceButtle;
				break;
		}

		TextView TxtChange8 = (TextView) page.findViewById(R.id.txtRate);
		TxtChange8.setText(String.valueOf(CurRate));
		TextView TxtChange9 = (TextView) findViewById(R.id.txtCurRate);
		TxtChange9.setText(getResources().getString(R.string.txtRate) + " " + String.valueOf(CurRate));

		TextView TxtChange10 = (TextView) page.findViewById(R.id.txtPriceButtle);
		TxtChange10.setText(String.valueOf(PriceButtle) + " " + Plurals_Rub(PriceButtle));
		TextView TxtChange11 = (TextView) findViewById(R.id.txtPiceBut);
		TxtChange11.setText(getResources().getString(R.string.txtPiceBut) + " " + String.valueOf(PriceButtle) + " " + Plurals_Rub(PriceButtle));

		// The bars have a maximum of 100, so health, satiety and happiness are read on a 0 to 100
		// scale. ProgressBar clamps values outside that range.
		mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
		mProgress.setMax(100);
		mProgress.setProgress(health);
		mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
		mProgress.setMax(100);
		mProgress.setProgress(satiety);
		mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
		mProgress.setMax(100);
		mProgress.setProgress(happiness);

		// This overwrites any PopularityForWin read from the save, so the loaded value never
		// survives this method.
		PopularityForWin = 1000000000;
		TextView TxtChange12 = (TextView) page.findViewById(R.id.txtPopularity);
		TxtChange12.setText(String.valueOf(df.format(popularity)));

		// Zero means no death age has been chosen yet. nextInt(26) + 65 gives 65 to 90. If that is
		// no more than five years past the current age, it is redrawn as age_full to age_full +
		// 15. For example, at age 88 any first draw qualifies, so the result lands in 88 to 103.
		if (intAgeOfDeath == 0) {
			intAgeOfDeath = randomizer.nextInt(26) + 65;

			if (intAgeOfDeath <= age_full + 5) {
				intAgeOfDeath = randomizer.nextInt(16) + age_full;
			}
		}

		String Status = getResources().getStringArray(R.array.status)[status_id];

		// Only one suffix is shown, in the order Club, then Farm, then Pension. Indexes 14, 13 and
		// 12 must exist in R.array.status.
		if (Club) {
			Status = Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";
		} else if (Farm) {
			Status = Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";
		} else if (Pension) {
			Status = Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";
		}

		// The previous status starts equal to the loaded one.
		prev_status_id = status_id;

		TextView TxtChange13 = (TextView) page.findViewById(R.id.txtStatus);
		TxtChange13.setText(Status);

		// These calls run after every field is loaded and intAgeOfDeath is settled, so they see
		// the restored state.
		ActivateSeason();
		ActivateArtefakt();
		ActivateGetMarried();
		ActivateGram();
		ActivateShcool();
		ActivateTech();
		ActivateUniver();
		ActivateUniverInLondon();

		ActivateHighLife();

		ChangeHome();

		LoadMemGame();

		ActivateFarm();
		ActivateClub();
		ActivateMining();

		ActivateFamily();

		ActivateHireManager();
		ActivateHireAdministrator();
		ActivateShoose();
		ActivateBike();
		ActivateCar();
		ActivateExpCar();
		ActivateFly();
		ActivateYacht();
		ActivateLeaseFlat();
		ActivateLeaseOffice();

		ActivateFit();
		ActivateTrener();

		ActivateAutoBottles();

		ActivateCreateWeb();
		ActivateOpenBank();

		ActivateHireBodyguard();
		ActivateHireAdvocate();
		ActivateLifeGuard();
		ActivateShare();
		ActivateRevolution();

		ActivateDeputat();
		ActivateMinisterDefence();
		ActivateMinisterFinance();
		ActivatePresident();

		ActivateTimeMachine();

		ActivateFavourable();
		ActivateDole();
		ActivatePension();
		ActivateAgeOfDeath();
		ActivateGetPass();

		ActivateTabletAgeing();

		ActivateProgress();

		ChangeButtonText();

		// The flag is cleared only after a restore has run to the end. apply() writes it
		// asynchronously.
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
		editor.putBoolean("NewGame", false);
		editor.apply();
	}

	/**
	 * This stops the worker threads and pending handler callbacks before saving, so the save runs
	 * after they have been told to stop.
	 */
	@Override
	public void onPause() {
		if (tSeasons != null) {
			// The local reference keeps the thread reachable for the second interrupt after the
			// field is cleared. A null field lets a later start create a fresh thread.
			Thread dummy = tSeasons;
			tSeasons.interrupt();
			tSeasons = null;
			dummy.interrupt();
		}

		if (tNews != null) {
			Thread dummy = tNews;
			tNews.interrupt();
			tNews = null;
			dummy.interrupt();
		}

		if (tEnterExchange != null) {
			Thread dummy = tEnterExchange;
			tEnterExchange.interrupt();
			tEnterExchange = null;
			dummy.interrupt();
		}

		// Mining is marked stopped and saved only when its thread existed.
		if (tEnterMining != null) {
			Thread dummy = tEnterMining;
			tEnterMining.interrupt();
			tEnterMining = null;
			dummy.interrupt();
			StartMining = false;
			SaveMining();
		}

		// This is cleared together with the handler callbacks below.
		autoIncrement = false;

		// Passing null removes every pending callback and message on this handler.
		if (repeatUpdateHandler != null) {
			repeatUpdateHandler.removeCallbacksAndMessages(null);
		}

		if (LoadImageARHandler != null) {
			LoadImageARHandler.removeCallbacksAndMessages(null);
		}

		// An ended game is not saved over.
		if (!bEndGame)
			SavePref(null, 1);

		// The superclass call comes after the save.
		super.onPause();

	}

}
