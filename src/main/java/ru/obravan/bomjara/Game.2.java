package ru.obravan.bomjara;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that holds every game screen as a page of one CustomViewPager, under a horizontal strip
 * of menu buttons. It is itself the click, long-click, touch and sensor listener for nearly every
 * control on those pages.
 */
public class Game extends TrackedActivity implements OnClickListener, OnLongClickListener, OnTouchListener,
		SensorEventListener {
	private CustomViewPager viewPager; // ViewPager для  View
	TranslateAnimation animation_season_down1;
	TranslateAnimation animation_season_down2;
	/**
	 * Defaults to 1 when the starting intent carries no save number.
	 */
	private int intSelectSave; // Номер текущего сохранения
	private View page; // Один из Screen'ов
	private ListAdapterShare AdapterShare; // адаптер для акций
	private MemoryTrainer viewMemTrainer; // тренажер памяти
	ArrayList<share_item> share_data; // данные по акциям в списке
	/**
	 * While true, an exchange thread may be running in tEnterExchange. The share spinner below
	 * clears this flag, stops the thread, and starts it again afterwards.
	 */
	private boolean StartExchange = false; // старт игровой секунды для биржи
	Thread tSeasons;
	Thread tEnterExchange;
	private boolean Autoscroll_menu; // настройка скрола меню
	private boolean show_seasons; // показывать времена года
	private boolean anim_seasons; // анимировать времена года
	private DecimalFormat df; // формат чисел
	boolean UPD_MemGame; // делать промежуточные заспики игры тренажера памяти
	int CurTimePrice; // стоимость попытки игры тренажера памяти
	int CurWinTeeth; // сумма выйгрыша тренажера памяти
	int autosave; // автосохранение. интервал кол-во игровых дней
	private CustomScrollView ScrollView13; // скролл для сценария поле
	private CustomScrollView ScrollView132; // скролл для сценария клуб
	private CustomScrollView ScrollView14; // скролл для сценария ферма

	/**
	 * Создаём экраны игры, назначаем обработчики нажатий и присваиваем игроку
	 * стартовые параметры
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Language and background are set before super.onCreate and setContentView, so every
		// layout inflated below is built after them.
		SetLang(); // устанавливаем язык интерфейса
		SetBackgroud(); // устанавливаем фон
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_main);


		SharedPreferences MainPref;
		MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		
	    if(MainPref.getBoolean("keep_screen_on", false)){
	    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // ставим включенный дисплей
	    }
	    // The autosave preference is stored as a string and parsed here. A value that is not a
	    // whole number makes parseInt throw and stops onCreate. When the key is absent, "90" is
	    // used.
	    autosave = Integer.parseInt(MainPref.getString("autosave","90"));
		
		// получаем номер выбранного сохранения
		intSelectSave = getIntent().getIntExtra("ru.obravan.bomjara.NumberSave", 1);
		
		// нажатая кнопка главного меню сделана активной
		ImageView ivMain = (ImageView) findViewById(R.id.imageViewMain);
		// The pager starts on page 0, so the main button starts highlighted and every other menu
		// button starts in the normal style.
		ivMain.setBackgroundResource(R.drawable.button_style_true);

		ImageView ivFood = (ImageView) findViewById(R.id.ImageViewFood);
		ivFood.setBackgroundResource(R.drawable.button_style);

		ImageView ivBomj = (ImageView) findViewById(R.id.ImageViewBomj);
		ivBomj.setBackgroundResource(R.drawable.button_style);

		ImageView ivAR = (ImageView) findViewById(R.id.ImageViewAR);
		ivAR.setBackgroundResource(R.drawable.button_style);

		ImageView ivJob = (ImageView) findViewById(R.id.ImageViewJob);
		ivJob.setBackgroundResource(R.drawable.button_style);

		ImageView ivHealth = (ImageView) findViewById(R.id.ImageViewHealth);
		ivHealth.setBackgroundResource(R.drawable.button_style);

		ImageView ivLearn = (ImageView) findViewById(R.id.ImageViewLearn);
		ivLearn.setBackgroundResource(R.drawable.button_style);

		ImageView ivFlat = (ImageView) findViewById(R.id.ImageViewFlat);
		ivFlat.setBackgroundResource(R.drawable.button_style);

		ImageView ivIncome = (ImageView) findViewById(R.id.ImageViewIncome);
		ivIncome.setBackgroundResource(R.drawable.button_style);

		ImageView ivPolitics = (ImageView) findViewById(R.id.ImageViewPolitics);
		ivPolitics.setBackgroundResource(R.drawable.button_style);

		ImageView ivExchange = (ImageView) findViewById(R.id.ImageViewExchange);
		ivExchange.setBackgroundResource(R.drawable.button_style);

		ImageView ivCasino = (ImageView) findViewById(R.id.ImageViewCasino);
		ivCasino.setBackgroundResource(R.drawable.button_style);

		ImageView ivMemTest = (ImageView) findViewById(R.id.ImageViewMemTest);
		ivMemTest.setBackgroundResource(R.drawable.button_style);

		ImageView ivFarm = (ImageView) findViewById(R.id.ImageViewFarm);
		ivFarm.setBackgroundResource(R.drawable.button_style);

		ImageView ivNightClub = (ImageView) findViewById(R.id.ImageViewNightClub);
		ivNightClub.setBackgroundResource(R.drawable.button_style);

		ImageView ivMining = (ImageView) findViewById(R.id.ImageViewMining);
		ivMining.setBackgroundResource(R.drawable.button_style);

		ImageView ivFamily = (ImageView) findViewById(R.id.ImageViewFamily);
		ivFamily.setBackgroundResource(R.drawable.button_style);

		// This variable holds the artefact button (ImageViewArtefact). Page 17 highlights the same
		// view.
		ImageView ivLeaderboards = (ImageView) findViewById(R.id.ImageViewArtefact);
		ivLeaderboards.setBackgroundResource(R.drawable.button_style);

		ImageView ivProgress = (ImageView) findViewById(R.id.ImageViewProgress);
		ivProgress.setBackgroundResource(R.drawable.button_style);

		ImageView ivSet = (ImageView) findViewById(R.id.ImageViewSet);
		ivSet.setBackgroundResource(R.drawable.button_style);
		
		// указываем обработчик нажатий на эти кнопки
		ivMain.setOnClickListener(this);
		ivFood.setOnClickListener(this);
		ivBomj.setOnClickListener(this);
		ivAR.setOnClickListener(this);
		ivJob.setOnClickListener(this);
		ivHealth.setOnClickListener(this);
		ivLearn.setOnClickListener(this);
		ivFlat.setOnClickListener(this);
		ivIncome.setOnClickListener(this);
		ivCasino.setOnClickListener(this);
		ivMemTest.setOnClickListener(this);
		ivFarm.setOnClickListener(this);
		ivNightClub.setOnClickListener(this);
		ivMining.setOnClickListener(this);
		ivPolitics.setOnClickListener(this);
		ivExchange.setOnClickListener(this);
		ivProgress.setOnClickListener(this);
		ivFamily.setOnClickListener(this);
		// указываем обработчик нажатий на эти кнопки
		ivLeaderboards.setOnClickListener(this);
		// Apart from the farm, club and mining counter buttons, this is the only control with a
		// long-click handler.
		ivLeaderboards.setOnLongClickListener(this);
		// указываем обработчик нажатий на эти кнопки
		ImageView ivViewSet = (ImageView) findViewById(R.id.ImageViewSet);
		ivViewSet.setOnClickListener(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		// The order of pages.add calls fixes each page's pager index. Index 0 is screen1, 1
		// screen2, 2 screen3, 3 screen4, 4 screen42, 5 screen5, 6 screen6, 7 screen7, 8 screen8, 9
		// screen11, 10 screen9, 11 screen10, 12 screen102, 13 screen13, 14 screen132, 15 screen14,
		// 16 screen15, 17 screen16 and 18 screen12. The switch in onPageSelected and pages.get(12)
		// in the memory trainer spinner both rely on this order. Inserting or moving a page means
		// updating both.
		List<View> pages = new ArrayList<>();

		// Экран 0
		page = inflater.inflate(R.layout.screen1, null);
		Button butBuyCur = (Button) page.findViewById(R.id.butBuyCur);
		Button butSaleCur = (Button) page.findViewById(R.id.butSaleCur);
		Button butSaleCurAll = (Button) page.findViewById(R.id.butSaleCurAll);
		Button butBuyCurAll = (Button) page.findViewById(R.id.butBuyCurAll);
		Button butSaleBut = (Button) page.findViewById(R.id.butSaleBut);
		Button butSaleButAll = (Button) page.findViewById(R.id.butSaleButAll);
		butBuyCur.setOnClickListener(this);
		butSaleCur.setOnClickListener(this);
		butSaleBut.setOnClickListener(this);
		butSaleButAll.setOnClickListener(this);
		butSaleCurAll.setOnClickListener(this);
		butBuyCurAll.setOnClickListener(this);
		Spinner spinSelect = (Spinner) page.findViewById(R.id.spinCur);
		// One adapter serves both spinCur and spinBut, so both list the same buy_sell_currency
		// entries.
		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, R.layout.spinner_item,
				getResources().getStringArray(R.array.buy_sell_currency));
		spinSelect.setAdapter(adapterSpinner);
		Spinner spinSelect1 = (Spinner) page.findViewById(R.id.spinBut);
		spinSelect1.setAdapter(adapterSpinner);
		LinearLayout Screen1 = (LinearLayout) page.findViewById(R.id.layout_screen1);
		pages.add(Screen1);

		// Экран 1
		// страница меню покупки еды
		page = inflater.inflate(R.layout.screen2, null);

		Button butEatFree = (Button) page.findViewById(R.id.butEatFree);
		Button butHotDog = (Button) page.findViewById(R.id.butHotDog);
		Button butCafe = (Button) page.findViewById(R.id.butCafe);
		Button butshop = (Button) page.findViewById(R.id.butshop);
		Button butGetMarried = (Button) page.findViewById(R.id.butGetMarried);
		butEatFree.setOnClickListener(this);
		butHotDog.setOnClickListener(this);
		butCafe.setOnClickListener(this);
		butshop.setOnClickListener(this);
		butGetMarried.setOnClickListener(this);

		Button butBeer = (Button) page.findViewById(R.id.butBeer);
		Button butVodka = (Button) page.findViewById(R.id.butVodka);
		Button butWisky = (Button) page.findViewById(R.id.butWisky);
		Button butHenesy = (Button) page.findViewById(R.id.butHenesy);
		Button butHighLife = (Button) page.findViewById(R.id.butHighLife);
		butBeer.setOnClickListener(this);
		butVodka.setOnClickListener(this);
		butWisky.setOnClickListener(this);
		butHenesy.setOnClickListener(this);
		butHighLife.setOnClickListener(this);
		LinearLayout Screen2 = (LinearLayout) page.findViewById(R.id.layout_screen2);
		pages.add(Screen2);

		// Экран 2
		// страница меню приюта для бомжей
		page = inflater.inflate(R.layout.screen3, null);

		Button butRubbishTab = (Button) page.findViewById(R.id.butRubbishTab);
		Button butGrandMa = (Button) page.findViewById(R.id.butGrandMa);
		Button butDoctor = (Button) page.findViewById(R.id.butDoctor);
		Button butClinic = (Button) page.findViewById(R.id.butClinic);
		Button butReceiveIsrael = (Button) page.findViewById(R.id.butReceiveIsrael);
		butRubbishTab.setOnClickListener(this);
		butGrandMa.setOnClickListener(this);
		butDoctor.setOnClickListener(this);
		butClinic.setOnClickListener(this);
		butReceiveIsrael.setOnClickListener(this);

		// страница меню знакомых спортсменов

		Button butRun = (Button) page.findViewById(R.id.butRun);
		Button butFit = (Button) page.findViewById(R.id.butFit);
		Button butTrener = (Button) page.findViewById(R.id.butTrener);
		butRun.setOnClickListener(this);
		butFit.setOnClickListener(this);
		butTrener.setOnClickListener(this);

		// страница меню знакомых колдунов

		Button butTabletAgeing = (Button) page.findViewById(R.id.butTabletAgeing);
		butTabletAgeing.setOnClickListener(this);

		Button butTellFortunesDeath = (Button) page.findViewById(R.id.butTellFortunesDeath);
		butTellFortunesDeath.setOnClickListener(this);

		Button butTimeMachine = (Button) page.findViewById(R.id.butTimeMachine);
		butTimeMachine.setOnClickListener(this);

		LinearLayout Screen3 = (LinearLayout) page.findViewById(R.id.layout_screen3);
		pages.add(Screen3);

		// Экран 3
		// страница меню поиска жилья
		page = inflater.inflate(R.layout.screen4, null);
		Button butInDvor = (Button) page.findViewById(R.id.butInDvor);
		Button butInTunel = (Button) page.findViewById(R.id.butInTunel);
		Button butNearShop = (Button) page.findViewById(R.id.butNearShop);
		Button butInCenter = (Button) page.findViewById(R.id.butInCenter);
		butInDvor.setOnClickListener(this);
		butInTunel.setOnClickListener(this);
		butNearShop.setOnClickListener(this);
		butInCenter.setOnClickListener(this);

		Button butOnStreet = (Button) page.findViewById(R.id.butOnStreet);
		Button butDolg = (Button) page.findViewById(R.id.butDolg);
		Button butReket = (Button) page.findViewById(R.id.butReket);
		Button butGrab = (Button) page.findViewById(R.id.butGrab);
		Button butGrabBank = (Button) page.findViewById(R.id.butGrabBank);
		butOnStreet.setOnClickListener(this);
		butDolg.setOnClickListener(this);
		butReket.setOnClickListener(this);
		butGrab.setOnClickListener(this);
		butGrabBank.setOnClickListener(this);

		LinearLayout Screen4 = (LinearLayout) page.findViewById(R.id.layout_screen4);
		pages.add(Screen4);
		// Экран 4
		// страница меню АР
		page = inflater.inflate(R.layout.screen42, null);
		LinearLayout Screen42 = (LinearLayout) page.findViewById(R.id.layout_screen42);
		pages.add(Screen42);

		// Экран 5
		// страница меню поиска варианты работы
		page = inflater.inflate(R.layout.screen5, null);
		LinearLayout V_LinearLayout1_Job = (LinearLayout) page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1_Job.setVisibility(View.VISIBLE);
		Button butWashCar = (Button) page.findViewById(R.id.butWashCar);
		Button butClean = (Button) page.findViewById(R.id.butClean);
		Button butLoad = (Button) page.findViewById(R.id.butLoad);
		Button butMechanik = (Button) page.findViewById(R.id.butMechanik);
		Button butInOffice = (Button) page.findViewById(R.id.butInOffice);
		Button butBoss = (Button) page.findViewById(R.id.butBoss);
		Button butHaveShare = (Button) page.findViewById(R.id.butHaveShare);
		Button butMachination = (Button) page.findViewById(R.id.butMachination);
		butWashCar.setOnClickListener(this);
		butClean.setOnClickListener(this);
		butLoad.setOnClickListener(this);
		butMechanik.setOnClickListener(this);
		butInOffice.setOnClickListener(this);
		butBoss.setOnClickListener(this);
		butHaveShare.setOnClickListener(this);
		butMachination.setOnClickListener(this);

		Button butMeeting = (Button) page.findViewById(R.id.butMeeting);
		Button butTradeWeapon = (Button) page.findViewById(R.id.butTradeWeapon);
		Button butBudget = (Button) page.findViewById(R.id.butBudget);
		Button butGovernCountry = (Button) page.findViewById(R.id.butGovernCountry);
		butMeeting.setOnClickListener(this);
		butTradeWeapon.setOnClickListener(this);
		butBudget.setOnClickListener(this);
		butGovernCountry.setOnClickListener(this);

		LinearLayout Screen5 = (LinearLayout) page.findViewById(R.id.layout_screen5);
		pages.add(Screen5);

		// Экран 6
		// страница меню поиска варианты образования
		page = inflater.inflate(R.layout.screen6, null);
		Button butGram = (Button) page.findViewById(R.id.butGram);
		Button butShcool = (Button) page.findViewById(R.id.butShcool);
		Button butTech = (Button) page.findViewById(R.id.butTech);
		Button butUniver = (Button) page.findViewById(R.id.butUniver);
		Button butUniverInLondon = (Button) page.findViewById(R.id.butUniverInLondon);
		butGram.setOnClickListener(this);
		butShcool.setOnClickListener(this);
		butTech.setOnClickListener(this);
		butUniver.setOnClickListener(this);
		butUniverInLondon.setOnClickListener(this);

		Button butClub = (Button) page.findViewById(R.id.butClub);
		Button butBuySuit = (Button) page.findViewById(R.id.butBuySuit);
		Button butRecVideo = (Button) page.findViewById(R.id.butRecVideo);
		Button butBuyCompany = (Button) page.findViewById(R.id.butBuyCompany);
		butClub.setOnClickListener(this);
		butBuySuit.setOnClickListener(this);
		butRecVideo.setOnClickListener(this);
		butBuyCompany.setOnClickListener(this);

		Button butOnTV = (Button) page.findViewById(R.id.butOnTV);
		butOnTV.setOnClickListener(this);

		LinearLayout Screen6 = (LinearLayout) page.findViewById(R.id.layout_screen6);
		pages.add(Screen6);


		// Экран 7
		// страница меню покупка жилья
		page = inflater.inflate(R.layout.screen7, null);
		Button butBuyTent = (Button) page.findViewById(R.id.butBuyTent);
		Button butOnlyBed = (Button) page.findViewById(R.id.butOnlyBed);
		Button butFlatCredit = (Button) page.findViewById(R.id.butFlatCredit);
		Button butBuyFlat = (Button) page.findViewById(R.id.butBuyFlat);
		Button butBuyOffice = (Button) page.findViewById(R.id.butBuyOffice);
		butBuyTent.setOnClickListener(this);
		butOnlyBed.setOnClickListener(this);
		butFlatCredit.setOnClickListener(this);
		butBuyFlat.setOnClickListener(this);
		butBuyOffice.setOnClickListener(this);

		Button butBuyCottage = (Button) page.findViewById(R.id.butBuyCottage);
		Button butBuyVilla = (Button) page.findViewById(R.id.butBuyVilla);
		Button butBuyFarm = (Button) page.findViewById(R.id.butBuyFarm);
		Button butBuyClub = (Button) page.findViewById(R.id.butBuyClub);
		butBuyCottage.setOnClickListener(this);
		butBuyVilla.setOnClickListener(this);
		butBuyFarm.setOnClickListener(this);
		butBuyClub.setOnClickListener(this);

		Button butBuyShoose = (Button) page.findViewById(R.id.butBuyShoose);
		Button butBuyBike = (Button) page.findViewById(R.id.butBuyBike);
		Button butBuyCar = (Button) page.findViewById(R.id.butBuyCar);
		Button butBuyExpCar = (Button) page.findViewById(R.id.butBuyExpCar);
		Button butBuyFly = (Button) page.findViewById(R.id.butBuyFly);
		Button butBuyYacht = (Button) page.findViewById(R.id.butBuyYacht);
		butBuyShoose.setOnClickListener(this);
		butBuyBike.setOnClickListener(this);
		butBuyCar.setOnClickListener(this);
		butBuyExpCar.setOnClickListener(this);
		butBuyFly.setOnClickListener(this);
		butBuyYacht.setOnClickListener(this);

		LinearLayout Screen7 = (LinearLayout) page.findViewById(R.id.layout_screen7);
		pages.add(Screen7);

		// Экран 8
		// страница меню аренды жилья
		page = inflater.inflate(R.layout.screen8, null);
		Button butLeaseFlat = (Button) page.findViewById(R.id.butLeaseFlat);
		Button butLeaseOffice = (Button) page.findViewById(R.id.butLeaseOffice);
		butLeaseFlat.setOnClickListener(this);
		butLeaseOffice.setOnClickListener(this);

		Button butAutoBottles = (Button) page.findViewById(R.id.butAutoBottles);
		Button butCreateWeb = (Button) page.findViewById(R.id.butCreateWeb);
		butAutoBottles.setOnClickListener(this);
		butCreateWeb.setOnClickListener(this);

		Button butOpenBank = (Button) page.findViewById(R.id.butOpenBank);
		butOpenBank.setOnClickListener(this);

		Button butHireBodyguard = (Button) page.findViewById(R.id.butHireBodyguard);
		Button butLifeGuard = (Button) page.findViewById(R.id.butLifeGuard);
		butHireBodyguard.setOnClickListener(this);
		butLifeGuard.setOnClickListener(this);

		Button butHireAdvocate = (Button) page.findViewById(R.id.butHireAdvocate);
		butHireAdvocate.setOnClickListener(this);

		LinearLayout Screen8 = (LinearLayout) page.findViewById(R.id.layout_screen8);
		pages.add(Screen8);

		// Экран 9
		// страница меню поиска варианты политики			
		page = inflater.inflate(R.layout.screen11, null);
		Button butBecomeDeputat = (Button) page.findViewById(R.id.butBecomeDeputat);
		Button butBecomeMinisterDefence = (Button) page.findViewById(R.id.butBecomeMinisterDefence);
		Button butBecomeMinisterFinance = (Button) page.findViewById(R.id.butBecomeMinisterFinance);
		Button butBecomePresident = (Button) page.findViewById(R.id.butBecomePresident);
		Button butOrganizeRevolution = (Button) page.findViewById(R.id.butOrganizeRevolution);
		Button butRegistrationPension = (Button) page.findViewById(R.id.butRegistrationPension);
		Button butRegistrationDole = (Button) page.findViewById(R.id.butRegistrationDole);
		Button butRegistrationFavourable = (Button) page.findViewById(R.id.butRegistrationFavourable);
		butBecomeDeputat.setOnClickListener(this);
		butBecomeMinisterDefence.setOnClickListener(this);
		butBecomeMinisterFinance.setOnClickListener(this);
		butBecomePresident.setOnClickListener(this);
		butOrganizeRevolution.setOnClickListener(this);
		butRegistrationPension.setOnClickListener(this);
		butRegistrationDole.setOnClickListener(this);
		butRegistrationFavourable.setOnClickListener(this);
		
		Button butGetPass = (Button) page.findViewById(R.id.butGetPass);
		butGetPass.setOnClickListener(this);
		
		LinearLayout screen11 = (LinearLayout) page.findViewById(R.id.layout_screen11);
		pages.add(screen11);

		// Экран 10
		// страница меню покупка акций
		page = inflater.inflate(R.layout.screen9, null);
		ListView lvShare = (ListView) page.findViewById(R.id.listView_Share);
		// The adapter is built around the share_data list as it stands at this point.
		AdapterShare = new ListAdapterShare(this, share_data);
		lvShare.setAdapter(AdapterShare);
		// The share list is for display only and ignores touches. The share itself is chosen
		// through spinShare.
		lvShare.setEnabled(false);
		Button butEnterExchange = (Button) page.findViewById(R.id.butEnterExchange);
		butEnterExchange.setOnClickListener(this);
		Button butBuyCurExchange = (Button) page.findViewById(R.id.butBuyCurExchange);
		butBuyCurExchange.setOnClickListener(this);
		Button butSaleCurExchange = (Button) page.findViewById(R.id.butSaleCurExchange);
		butSaleCurExchange.setOnClickListener(this);
		Spinner spinSelectShare = (Spinner) page.findViewById(R.id.spinShare);
		// Switching shares while the exchange is running stops the exchange first, applies the new
		// share, then starts the exchange again. This way ChangeShare never runs while an exchange
		// thread from this listener is still active.
		spinSelectShare.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				boolean chekstartex = false;
				if (StartExchange) {
					chekstartex = true;
					StartExchange = false;
					if (tEnterExchange != null) {
						// A local copy of the thread is kept, so it can be interrupted once more
						// after the field is cleared. Clearing StartExchange and tEnterExchange
						// first leaves no running-state for the old thread to see.
						Thread dummy = tEnterExchange;
						tEnterExchange.interrupt();
						tEnterExchange = null;
						dummy.interrupt();
					}
				}
				// By this point StartExchange is false and tEnterExchange is null.
				ChangeShare(position);
				// The exchange restarts only if it was running before the switch. Otherwise the
				// new share is simply shown.
				if (chekstartex) {
					StartExchange = true;
					EnterExchange();
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		Spinner spinSelectCurShare = (Spinner) page.findViewById(R.id.spinCurShare);
		ArrayAdapter<String> adapterSpinner1 = new ArrayAdapter<>(this, R.layout.spinner_item,
				getResources().getStringArray(R.array.buy_sell_currency));
		spinSelectCurShare.setAdapter(adapterSpinner1);
		LinearLayout Screen9 = (LinearLayout) page.findViewById(R.id.layout_screen9);
		pages.add(Screen9);

		// Экран 11
		// страница меню Казино
		page = inflater.inflate(R.layout.screen10, null);
		Button butTurn = (Button) page.findViewById(R.id.butTurn);
		butTurn.setOnClickListener(this);
		RadioButton radioZero = (RadioButton) page.findViewById(R.id.radioZero);
		radioZero.setOnClickListener(this);
		RadioButton radioRed = (RadioButton) page.findViewById(R.id.radioRed);
		radioRed.setOnClickListener(this);
		RadioButton radioBlack = (RadioButton) page.findViewById(R.id.radioBlack);
		radioBlack.setOnClickListener(this);
		RadioButton radioEven = (RadioButton) page.findViewById(R.id.radioEven);
		radioEven.setOnClickListener(this);
		RadioButton radioOdd = (RadioButton) page.findViewById(R.id.radioOdd);
		radioOdd.setOnClickListener(this);
		RadioButton radioOneDozen = (RadioButton) page.findViewById(R.id.radioOneDozen);
		radioOneDozen.setOnClickListener(this);
		RadioButton radioTwoDozen = (RadioButton) page.findViewById(R.id.radioTwoDozen);
		radioTwoDozen.setOnClickListener(this);
		RadioButton radioTreeDozen = (RadioButton) page.findViewById(R.id.radioTreeDozen);
		radioTreeDozen.setOnClickListener(this);
		Spinner spinSelectRul = (Spinner) page.findViewById(R.id.spinRoulette);
		ArrayAdapter<String> adapterSpinner2 = new ArrayAdapter<>(this, R.layout.spinner_item,
				getResources().getStringArray(R.array.buy_sell_currency));
		spinSelectRul.setAdapter(adapterSpinner2);
		LinearLayout V_LinearLayout1_Game = (LinearLayout) page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1_Game.setVisibility(View.VISIBLE);
		LinearLayout Screen10 = (LinearLayout) page.findViewById(R.id.layout_screen10);
		pages.add(Screen10);

		// страница меню Тренажер памяти
		page = inflater.inflate(R.layout.screen102, null);
		Button butBuyTime = (Button) page.findViewById(R.id.butBuyTime);
		butBuyTime.setOnClickListener(this);
		
		Button butSaleTime = (Button) page.findViewById(R.id.butSaleTime);
		butSaleTime.setOnClickListener(this);

		Button butStartMemTrainer = (Button) page.findViewById(R.id.butStartMemTrainer);
		butStartMemTrainer.setOnClickListener(this);

		Spinner spinSizePlace = (Spinner) page.findViewById(R.id.spinSizePlace);
		ArrayAdapter<String> adapterSpinner3 = new ArrayAdapter<>(this,R.layout.spinner_item,
				getResources().getStringArray(R.array.array_place_mem));
		spinSizePlace.setAdapter(adapterSpinner3);
		spinSizePlace.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// These defaults apply only to a position outside 0..5. CurTimePrice and
				// CurWinTeeth then keep their previous values.
				int intH = 4;
				int intV = 5;
				switch (position) {
				// Each entry sets grid size, price per try and teeth won per guessed cell. For
				// example, position 0 gives a 4x4 grid (16 cells) for 500 with 1 tooth per guess,
				// and position 5 gives 8x8 (64 cells) for 1500000 with 20 teeth.
				case 0: // 16 ячеек 4x4, шар 500, за отгаданую 1 зуб
					intH = 4;
					intV = 4;
					CurTimePrice = 500;
					CurWinTeeth = 1;
					break;
				case 1: // 20 ячеек 4x5, шар 10000, за отгаданую 3 зуба
					intH = 4;
					intV = 5;
					CurTimePrice = 10000;
					CurWinTeeth = 3;
					break;
				case 2: // 30 ячеек 5x6, шар 100000, за отгаданую 6 зуб
					intH = 5;
					intV = 6;
					CurTimePrice = 100000;
					CurWinTeeth = 6;
					break;
				case 3: // 36 ячеек 6x6, шар 300000, за отгаданую 10 зубов
					intH = 6;
					intV = 6;
					CurTimePrice = 300000;
					CurWinTeeth = 10;
					break;
				case 4: // 42 ячейки 6x7, шар 500000, за отгаданую 15 зубов
					intH = 6;
					intV = 7;
					CurTimePrice = 500000;
					CurWinTeeth = 15;
					break;
				case 5: // 64 ячейки 8x8, шар 1500000, за отгаданую 20 зубов
					intH = 8;
					intV = 8;
					CurTimePrice = 1500000;
					CurWinTeeth = 20;
					break;
				}
				// Index 12 must be the memory trainer page (screen102), since its butBuyTime label
				// is rewritten here. This also needs viewPager and df to be assigned by the time
				// the spinner reports a selection.
				MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
				View viewM = pagerAdapter.pages.get(12);
				TextView butBuyTime = (TextView) viewM.findViewById(R.id.butBuyTime);
				// Example label: the BuyTime text, then the formatted price with its ruble plural,
				// then WinPresent followed by the tooth count with its plural.
				butBuyTime.setText(getResources().getString(R.string.BuyTime) + "\n" + df.format(CurTimePrice) + " "
						+ Plurals_Rub(CurTimePrice) + "\n" + getResources().getString(R.string.WinPresent) + " "
						+ CurWinTeeth + " " + Plurals_Teeth(CurWinTeeth));
				// The grid is resized only once the trainer view exists. Resizing resets the
				// open-card count to 0 and redraws, so a game in progress on the old grid is
				// discarded.
				if (viewMemTrainer != null) {
					viewMemTrainer.horizontalCountOfCells = intH;
					viewMemTrainer.verticalCountOfCells = intV;
					viewMemTrainer.countOpenCard = 0;
					viewMemTrainer.ReDraw();
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		LinearLayout V_LinearLayout2_Game = (LinearLayout) page.findViewById(R.id.V_LinearLayout2);
		V_LinearLayout2_Game.setVisibility(View.VISIBLE);

		LinearLayout Screen102 = (LinearLayout) page.findViewById(R.id.layout_screen102);
		pages.add(Screen102);

		// Starts with intermediate memory-trainer updates turned on.
		UPD_MemGame = true;

		// страница меню Поле
		page = inflater.inflate(R.layout.screen13, null);
		// The field scroll view is kept in a field, so it can be reached after this local page
		// reference is gone.
		ScrollView13 = (CustomScrollView) page.findViewById(R.id.scrollView1);
		LinearLayout V_LinearLayout1 = (LinearLayout) page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1.setVisibility(View.VISIBLE);
		Button butWorkFarm = (Button) page.findViewById(R.id.butWorkFarm);
		butWorkFarm.setOnClickListener(this);
		Button butHireManager = (Button) page.findViewById(R.id.butHireManager);
		butHireManager.setOnClickListener(this);
		
		// Every plus/minus counter button on the field, club and mining pages goes to this
		// activity's click, touch and long-click handlers. A new counter button needs all three to
		// behave like the others.
		ImageButton butPlusFields = (ImageButton) page.findViewById(R.id.butPlusFields);
		butPlusFields.setOnClickListener(this);
		butPlusFields.setOnTouchListener(this);
		butPlusFields.setOnLongClickListener(this);
		ImageButton butMinusFields = (ImageButton) page.findViewById(R.id.butMinusFields);
		butMinusFields.setOnClickListener(this);
		butMinusFields.setOnTouchListener(this);
		butMinusFields.setOnLongClickListener(this);
		
		ImageButton butPlusCows = (ImageButton) page.findViewById(R.id.butPlusCows);
		butPlusCows.setOnClickListener(this);
		butPlusCows.setOnTouchListener(this);
		butPlusCows.setOnLongClickListener(this);
		ImageButton butMinusCows = (ImageButton) page.findViewById(R.id.butMinusCows);
		butMinusCows.setOnClickListener(this);
		butMinusCows.setOnTouchListener(this);
		butMinusCows.setOnLongClickListener(this);
		
		ImageButton butPlusChicken = (ImageButton) page.findViewById(R.id.butPlusChicken);
		butPlusChicken.setOnClickListener(this);
		butPlusChicken.setOnTouchListener(this);
		butPlusChicken.setOnLongClickListener(this);
		ImageButton butMinusChicken = (ImageButton) page.findViewById(R.id.butMinusChicken);
		butMinusChicken.setOnClickListener(this);
		butMinusChicken.setOnTouchListener(this);
		butMinusChicken.setOnLongClickListener(this);
		
		ImageButton butPlusPigs = (ImageButton) page.findViewById(R.id.butPlusPigs);
		butPlusPigs.setOnClickListener(this);
		butPlusPigs.setOnTouchListener(this);
		butPlusPigs.setOnLongClickListener(this);
		ImageButton butMinusPigs = (ImageButton) page.findViewById(R.id.butMinusPigs);
		butMinusPigs.setOnClickListener(this);
		butMinusPigs.setOnTouchListener(this);
		butMinusPigs.setOnLongClickListener(this);
		
		ImageButton butPlusPotatoes = (ImageButton) page.findViewById(R.id.butPlusPotatoes);
		butPlusPotatoes.setOnClickListener(this);
		butPlusPotatoes.setOnTouchListener(this);
		butPlusPotatoes.setOnLongClickListener(this);
		ImageButton butMinusPotatoes = (ImageButton) page.findViewById(R.id.butMinusPotatoes);
		butMinusPotatoes.setOnClickListener(this);
		butMinusPotatoes.setOnTouchListener(this);
		butMinusPotatoes.setOnLongClickListener(this);
		
		ImageButton butPlusGrains = (ImageButton) page.findViewById(R.id.butPlusGrains);
		butPlusGrains.setOnClickListener(this);
		butPlusGrains.setOnTouchListener(this);
		butPlusGrains.setOnLongClickListener(this);
		ImageButton butMinusGrains = (ImageButton) page.findViewById(R.id.butMinusGrains);
		butMinusGrains.setOnClickListener(this);
		butMinusGrains.setOnTouchListener(this);
		butMinusGrains.setOnLongClickListener(this);
		
		ImageButton butPlusEquipment = (ImageButton) page.findViewById(R.id.butPlusEquipment);
		butPlusEquipment.setOnClickListener(this);
		butPlusEquipment.setOnTouchListener(this);
		butPlusEquipment.setOnLongClickListener(this);
		ImageButton butMinusEquipment = (ImageButton) page.findViewById(R.id.butMinusEquipment);
		butMinusEquipment.setOnClickListener(this);
		butMinusEquipment.setOnTouchListener(this);
		butMinusEquipment.setOnLongClickListener(this);
		
		LinearLayout Screen13 = (LinearLayout) page.findViewById(R.id.layout_screen13);
		pages.add(Screen13);
		
		// страница меню Клуб
		page = inflater.inflate(R.layout.screen132, null);
		// Both the club page and the field page use the id scrollView1. Each lookup goes through
		// its own inflated page, so the two views stay separate.
		ScrollView132 = (CustomScrollView) page.findViewById(R.id.scrollView1);
		Button butWorkClub = (Button) page.findViewById(R.id.butWorkClub);
		butWorkClub.setOnClickListener(this);
		Button butHireAdministrator = (Button) page.findViewById(R.id.butHireAdministrator);
		butHireAdministrator.setOnClickListener(this);

		ImageButton butPlusHall = (ImageButton) page.findViewById(R.id.butPlusHall);
		butPlusHall.setOnClickListener(this);
		butPlusHall.setOnTouchListener(this);
		butPlusHall.setOnLongClickListener(this);
		ImageButton butMinusHall = (ImageButton) page.findViewById(R.id.butMinusHall);
		butMinusHall.setOnClickListener(this);
		butMinusHall.setOnTouchListener(this);
		butMinusHall.setOnLongClickListener(this);
		
		ImageButton butPlusBars = (ImageButton) page.findViewById(R.id.butPlusBars);
		butPlusBars.setOnClickListener(this);
		butPlusBars.setOnTouchListener(this);
		butPlusBars.setOnLongClickListener(this);
		ImageButton butMinusBars = (ImageButton) page.findViewById(R.id.butMinusBars);
		butMinusBars.setOnClickListener(this);
		butMinusBars.setOnTouchListener(this);
		butMinusBars.setOnLongClickListener(this);
		
		ImageButton butPlusBarmens = (ImageButton) page.findViewById(R.id.butPlusBarmens);
		butPlusBarmens.setOnClickListener(this);
		butPlusBarmens.setOnTouchListener(this);
		butPlusBarmens.setOnLongClickListener(this);
		ImageButton butMinusBarmens = (ImageButton) page.findViewById(R.id.butMinusBarmens);
		butMinusBarmens.setOnClickListener(this);
		butMinusBarmens.setOnTouchListener(this);
		butMinusBarmens.setOnLongClickListener(this);
		
		ImageButton butPlusAlcohol = (ImageButton) page.findViewById(R.id.butPlusAlcohol);
		butPlusAlcohol.setOnClickListener(this);
		butPlusAlcohol.setOnTouchListener(this);
		butPlusAlcohol.setOnLongClickListener(this);
		ImageButton butMinusAlcohol = (ImageButton) page.findViewById(R.id.butMinusAlcohol);
		butMinusAlcohol.setOnClickListener(this);
		butMinusAlcohol.setOnTouchListener(this);
		butMinusAlcohol.setOnLongClickListener(this);
		
		ImageButton butPlusTables = (ImageButton) page.findViewById(R.id.butPlusTables);
		butPlusTables.setOnClickListener(this);
		butPlusTables.setOnTouchListener(this);
		butPlusTables.setOnLongClickListener(this);
		ImageButton butMinusTables = (ImageButton) page.findViewById(R.id.butMinusTables);
		butMinusTables.setOnClickListener(this);
		butMinusTables.setOnTouchListener(this);
		butMinusTables.setOnLongClickListener(this);
		
		ImageButton butPlusWaiters = (ImageButton) page.findViewById(R.id.butPlusWaiters);
		butPlusWaiters.setOnClickListener(this);
		butPlusWaiters.setOnTouchListener(this);
		butPlusWaiters.setOnLongClickListener(this);
		ImageButton butMinusWaiters = (ImageButton) page.findViewById(R.id.butMinusWaiters);
		butMinusWaiters.setOnClickListener(this);
		butMinusWaiters.setOnTouchListener(this);
		butMinusWaiters.setOnLongClickListener(this);
		
		ImageButton butPlusAppetizers = (ImageButton) page.findViewById(R.id.butPlusAppetizers);
		butPlusAppetizers.setOnClickListener(this);
		butPlusAppetizers.setOnTouchListener(this);
		butPlusAppetizers.setOnLongClickListener(this);
		ImageButton butMinusAppetizers = (ImageButton) page.findViewById(R.id.butMinusAppetizers);
		butMinusAppetizers.setOnClickListener(this);
		butMinusAppetizers.setOnTouchListener(this);
		butMinusAppetizers.setOnLongClickListener(this);
		
		LinearLayout screen132 = (LinearLayout) page.findViewById(R.id.layout_screen132);
		pages.add(screen132);
		
		// страница меню ферма
		page = inflater.inflate(R.layout.screen14, null);
		// The mining page also uses the id scrollView1 and is looked up through its own page for
		// the same reason.
		ScrollView14 = (CustomScrollView) page.findViewById(R.id.scrollView1);
		Button butStartStopMining = (Button) page.findViewById(R.id.butStartStopMining);
		butStartStopMining.setOnClickListener(this);
		
		ImageButton butPlusRooms = (ImageButton) page.findViewById(R.id.butPlusRooms);
		butPlusRooms.setOnClickListener(this);
		butPlusRooms.setOnTouchListener(this);
		butPlusRooms.setOnLongClickListener(this);
		ImageButton butMinusRooms = (ImageButton) page.findViewById(R.id.butMinusRooms);
		butMinusRooms.setOnClickListener(this);
		butMinusRooms.setOnTouchListener(this);
		butMinusRooms.setOnLongClickListener(this);

		ImageButton butPlusCoolingRooms = (ImageButton) page.findViewById(R.id.butPlusCoolingRooms);
		butPlusCoolingRooms.setOnClickListener(this);
		butPlusCoolingRooms.setOnTouchListener(this);
		butPlusCoolingRooms.setOnLongClickListener(this);
		ImageButton butMinusCoolingRooms = (ImageButton) page.findViewById(R.id.butMinusCoolingRooms);
		butMinusCoolingRooms.setOnClickListener(this);
		butMinusCoolingRooms.setOnTouchListener(this);
		butMinusCoolingRooms.setOnLongClickListener(this);
		
		ImageButton butPlusMotherBoard = (ImageButton) page.findViewById(R.id.butPlusMotherBoard);
		butPlusMotherBoard.setOnClickListener(this);
		butPlusMotherBoard.setOnTouchListener(this);
		butPlusMotherBoard.setOnLongClickListener(this);
		ImageButton butMinusMotherBoard = (ImageButton) page.findViewById(R.id.butMinusMotherBoard);
		butMinusMotherBoard.setOnClickListener(this);
		butMinusMotherBoard.setOnTouchListener(this);
		butMinusMotherBoard.setOnLongClickListener(this);
		
		ImageButton butPlusGraphicsCard = (ImageButton) page.findViewById(R.id.butPlusGraphicsCard);
		butPlusGraphicsCard.setOnClickListener(this);
		butPlusGraphicsCard.setOnTouchListener(this);
		butPlusGraphicsCard.setOnLongClickListener(this);
		ImageButton butMinusGraphicsCard = (ImageButton) page.findViewById(R.id.butMinusGraphicsCard);
		butMinusGraphicsCard.setOnClickListener(this);
		butMinusGraphicsCard.setOnTouchListener(this);
		butMinusGraphicsCard.setOnLongClickListener(this);
		
		LinearLayout screen14 = (LinearLayout) page.findViewById(R.id.layout_screen14);
		pages.add(screen14);
		
		// страница меню Семья
		page = inflater.inflate(R.layout.screen15, null);
		Button butKissWife = (Button) page.findViewById(R.id.butKissWife);
		butKissWife.setOnClickListener(this);
		
		Button butByuFlawersForWife = (Button) page.findViewById(R.id.butByuFlawersForWife);
		butByuFlawersForWife.setOnClickListener(this);
		Button butByuDressForWife = (Button) page.findViewById(R.id.butByuDressForWife);
		butByuDressForWife.setOnClickListener(this);
		Button ByuPhoneForWife = (Button) page.findViewById(R.id.butByuPhoneForWife);
		ByuPhoneForWife.setOnClickListener(this);
		Button butByuDiamondForWife = (Button) page.findViewById(R.id.butByuDiamondForWife);
		butByuDiamondForWife.setOnClickListener(this);
		Button butTravelingWithWife = (Button) page.findViewById(R.id.butTravelingWithWife);
		butTravelingWithWife.setOnClickListener(this);
		Button butConceiveChild = (Button) page.findViewById(R.id.butConceiveChild);
		butConceiveChild.setOnClickListener(this);
		Button butUltrasonography = (Button) page.findViewById(R.id.butUltrasonography);
		butUltrasonography.setOnClickListener(this);
		
		SeekBar seekBar_care = (SeekBar) page.findViewById(R.id.seekBar_care);
		SeekBar seekBar_upbringing = (SeekBar) page.findViewById(R.id.seekBar_upbringing);
		SeekBar seekBar_WifeLoyalty = (SeekBar) page.findViewById(R.id.seekBar_WifeLoyalty);
		
		Button butBuyToyForChild = (Button) page.findViewById(R.id.butBuyToyForChild);
		butBuyToyForChild.setOnClickListener(this);
		Button butSpendingMoney = (Button) page.findViewById(R.id.butSpendingMoney);
		butSpendingMoney.setOnClickListener(this);
		Button BuyPhoneForChild = (Button) page.findViewById(R.id.butBuyPhoneForChild);
		BuyPhoneForChild.setOnClickListener(this);
		Button butEducationChild = (Button) page.findViewById(R.id.butEducationChild);
		butEducationChild.setOnClickListener(this);
		Button butWorkChild = (Button) page.findViewById(R.id.butWorkChild);
		butWorkChild.setOnClickListener(this);
		Button butBuyCarForChild = (Button) page.findViewById(R.id.butBuyCarForChild);
		butBuyCarForChild.setOnClickListener(this);
		Button butBuyFlatForChild = (Button) page.findViewById(R.id.butBuyFlatForChild);
		butBuyFlatForChild.setOnClickListener(this);
		Button butPresentFromChild = (Button) page.findViewById(R.id.butPresentFromChild);
		butPresentFromChild.setOnClickListener(this);
		
		// индикаторы только показывают значения, касания игнорируются
		seekBar_WifeLoyalty.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		seekBar_care.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		seekBar_upbringing.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		LinearLayout screen15 = (LinearLayout) page.findViewById(R.id.layout_screen15);
		pages.add(screen15);
		
		// страница меню Артефакты
		page = inflater.inflate(R.layout.screen16, null);
		
		LinearLayout V_LinearLayout2_Leaderboards2 = (LinearLayout) page.findViewById(R.id.V_LinearLayout2);
		// The artefact images are generated into the page before it is added to the pager.
		GeneratedImageArtefakt(V_LinearLayout2_Leaderboards2);
		
		LinearLayout Screen16 = (LinearLayout) page.findViewById(R.id.layout_screen16);
		pages.add(Screen16);
		
		// страница меню Прогресса
		page = inflater.inflate(R.layout.screen12, null);
		LinearLayout Screen12 = (LinearLayout) page.findViewById(R.id.layout_screen12);
		pages.add(Screen12);

		// подключаем свой адаптер страниц
		MainPagerAdapter pagerAdapter = new MainPagerAdapter(pages);
		viewPager = (CustomViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			public boolean useChange = true;
			
			@Override
		    public void onPageSelected(int intPageSelected) {
		    	ImageView ivChange = null;
		    	// ширина одного пункта меню
		    	int scrollBy = Math.round((getResources().getDimensionPixelSize(R.dimen.padding_dp)+getResources().getDimensionPixelSize(R.dimen.padding_dp)+getResources().getDimensionPixelSize(R.dimen.image_size)));
		    	HorizontalScrollView SV1 = ((HorizontalScrollView) findViewById(R.id.HorScrollView));
		        // Each page index maps to its menu button and a strip offset. Pages 0 to 4 keep
		        // the strip at the start, later pages scroll in whole multiples of scrollBy, and
		        // the last pages stay at 11 steps.
		        switch (intPageSelected) {
		            case 0: // главное меню
		            	ivChange = (ImageView) findViewById(R.id.imageViewMain);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(0, 0);
		                break;
		            case 1: // меню еды
		            	ivChange = (ImageView) findViewById(R.id.ImageViewFood);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(0, 0);
		                break;
		            case 2: // меню здоровья
		            	ivChange = (ImageView) findViewById(R.id.ImageViewHealth);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(0, 0);
		                break;
		            case 3: // меню бомжа
		            	ivChange = (ImageView) findViewById(R.id.ImageViewBomj);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(0, 0);
		                break;
		            case 4: // меню АР
		            	ivChange = (ImageView) findViewById(R.id.ImageViewAR);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(0, 0);
		                break;
		            case 5: // меню работы
		            	ivChange = (ImageView) findViewById(R.id.ImageViewJob);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy, 0);
		                break;
		            case 6: // меню образования
		            	ivChange = (ImageView) findViewById(R.id.ImageViewLearn);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*2, 0);
		                break;
		            case 7: // меню жилья
		            	ivChange = (ImageView) findViewById(R.id.ImageViewFlat);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*3, 0);
		                break;
		            case 8: // меню дохода
		            	ivChange = (ImageView) findViewById(R.id.ImageViewIncome);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*4, 0);
		                break;
		            case 9: // меню политики
		            	ivChange = (ImageView) findViewById(R.id.ImageViewPolitics);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*5, 0);
		                break;
		            case 10: // меню биржи акций
		            	ivChange = (ImageView) findViewById(R.id.ImageViewExchange);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*6, 0);
		                break;
		            case 11: // меню Казино
		            	ivChange = (ImageView) findViewById(R.id.ImageViewCasino);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*7, 0);
		                break;
		            case 12: // меню Тренажер памяти
		            	ivChange = (ImageView) findViewById(R.id.ImageViewMemTest);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*8, 0);
		                break;
		            case 13: // меню Поле
		            	ivChange = (ImageView) findViewById(R.id.ImageViewFarm);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*9, 0);
		                break;
		            case 14: // меню Клуб
		            	ivChange = (ImageView) findViewById(R.id.ImageViewNightClub);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*9, 0);
		                break;
		            case 15: // меню Ферма
		            	ivChange = (ImageView) findViewById(R.id.ImageViewMining);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*11, 0);
		                break;
		            case 16: // меню семья
		            	ivChange = (ImageView) findViewById(R.id.ImageViewFamily);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*11, 0);
		                break;
		            case 17: // меню Артефакты
		            	ivChange = (ImageView) findViewById(R.id.ImageViewArtefact);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*11, 0);
		                break;
		            case 18: // меню Прогресс
		            	ivChange = (ImageView) findViewById(R.id.ImageViewProgress);
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*11, 0);
		                break;
		        }
		        // основное меню
		        ImageView ivMain = (ImageView) findViewById(R.id.imageViewMain);
				ivMain.setBackgroundResource(R.drawable.button_style);
				ImageView ivFood = (ImageView) findViewById(R.id.ImageViewFood);
				ivFood.setBackgroundResource(R.drawable.button_style);
				ImageView ivBomj = (ImageView) findViewById(R.id.ImageViewBomj);
				ivBomj.setBackgroundResource(R.drawable.button_style);
				ImageView ivAR = (ImageView) findViewById(R.id.ImageViewAR);
				ivAR.setBackgroundResource(R.drawable.button_style);
				ImageView ivJob = (ImageView) findViewById(R.id.ImageViewJob);
				ivJob.setBackgroundResource(R.drawable.button_style);
				ImageView ivHealth = (ImageView) findViewById(R.id.ImageViewHealth);
				ivHealth.setBackgroundResource(R.drawable.button_style);
				ImageView ivLearn = (ImageView) findViewById(R.id.ImageViewLearn);
				ivLearn.setBackgroundResource(R.drawable.button_style);
				ImageView ivFlat = (ImageView) findViewById(R.id.ImageViewFlat);
				ivFlat.setBackgroundResource(R.drawable.button_style);
				ImageView ivIncome = (ImageView) findViewById(R.id.ImageViewIncome);
				ivIncome.setBackgroundResource(R.drawable.button_style);
				ImageView ivPolitics = (ImageView) findViewById(R.id.ImageViewPolitics);
				ivPolitics.setBackgroundResource(R.drawable.button_style);
				ImageView ivExchange = (ImageView) findViewById(R.id.ImageViewExchange);
				ivExchange.setBackgroundResource(R.drawable.button_style);
				ImageView ivCasino = (ImageView) findViewById(R.id.ImageViewCasino);
				ivCasino.setBackgroundResource(R.drawable.button_style);
				ImageView ivMemTest = (ImageView) findViewById(R.id.ImageViewMemTest);
				ivMemTest.setBackgroundResource(R.drawable.button_style);
				ImageView ivFarm = (ImageView) findViewById(R.id.ImageViewFarm);
				ivFarm.setBackgroundResource(R.drawable.button_style);
				ImageView ivNightClub = (ImageView) findViewById(R.id.ImageViewNightClub);
				ivNightClub.setBackgroundResource(R.drawable.button_style);
				ImageView ivMining = (ImageView) findViewById(R.id.ImageViewMining);
				ivMining.setBackgroundResource(R.drawable.button_style);
				ImageView ivFamily = (ImageView) findViewById(R.id.ImageViewFamily);
				ivFamily.setBackgroundResource(R.drawable.button_style);
				ImageView ivLeaderboards = (ImageView) findViewById(R.id.ImageViewArtefact);
				ivLeaderboards.setBackgroundResource(R.drawable.button_style);
				ImageView ivProgress = (ImageView) findViewById(R.id.ImageViewProgress);
				ivProgress.setBackgroundResource(R.drawable.button_style);
				ImageView ivSet = (ImageView) findViewById(R.id.ImageViewSet);
				ivSet.setBackgroundResource(R.drawable.button_style);
 
				// ivChange is set only by the switch above, so every page index added to the pager
				// needs a case there.
				ivChange.setBackgroundResource(R.drawable.button_style_true);
		    }

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		    	    // AR() runs when the pager reports the AR page (index 4) at rest with no pixel
		    	    // offset, not while it is being swiped in.
		    	    if (position==4 && positionOffsetPixels==0) AR();
			}

			@Override
			public void onPageScrollStateChanged(int intScrollStateChanged) {
			}
		});
		// Start parameters are applied before page 0 is shown. The season flags are read only
		// after this call.
		setStartParams();
		viewPager.setCurrentItem(0);
		// времена года
		TextView tv_season1 = (TextView) findViewById(R.id.tv_season1);
		TextView tv_season2 = (TextView) findViewById(R.id.tv_season2);
		if (show_seasons) {
			tv_season1.setVisibility(View.VISIBLE);
			tv_season2.setVisibility(View.VISIBLE);
		} else {
			// With the seasons hidden, animation is forced off, so no season thread runs for
			// invisible labels.
			anim_seasons = false;
			tv_season1.setVisibility(View.INVISIBLE);
			tv_season2.setVisibility(View.INVISIBLE);
		}
		if (anim_seasons) {
			// A second season thread is never started while one is already stored in tSeasons.
			if (tSeasons == null)
				Seasons();
		} else { // сбрасываем все анимации и потоки
			if (animation_season_down1 != null)
				animation_season_down1.cancel();
			if (animation_season_down2 != null)
				animation_season_down2.cancel();
			if (tSeasons != null) {
				// The same stop pattern as the exchange thread: the field is cleared, and the
				// local copy still gets interrupted.
				Thread dummy = tSeasons;
				tSeasons.interrupt();
				tSeasons = null;
				dummy.interrupt();
			}
			if (!show_seasons) {
				tv_season1.setVisibility(View.INVISIBLE);
				tv_season2.setVisibility(View.INVISIBLE);
			}
		}
		
		// The Google API client is built only when Play services are available on the device.
		if (checkPlayServices()) {
		    // Building the GoogleApi client
		    buildGoogleApiClient();
		}
	}

}
