package ru.obravan.bomjara;

import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import java.util.Calendar;
import java.util.Locale;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Display;
import org.json.JSONException;
import android.util.TypedValue;
import android.view.Gravity;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import com.google.android.gms.games.Games;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.widget.RatingBar;
import android.Manifest;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.Toast;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import android.graphics.Canvas;

/**
 * Game screen: an activity that holds every game screen as a page of one CustomViewPager, under a
 * horizontal strip of menu buttons. It is itself the click, long-click, touch and sensor listener for
 * nearly every control on those pages.
 *
 * The player's whole state lives in fields. They are filled per save slot from tblPreference and
 * saved again in onPause unless the game has ended; SavePref writes every saved field as its own row
 * of tblPreference, keyed by save slot and parameter name. Each Activate* method redraws the controls
 * of one page from the matching field, so the field has to be set before the method is called.
 *
 * Methods look up their widgets by fixed page index in MainPagerAdapter.pages: 7 holds the club buy
 * button, 10 the shares, 12 the memory game, 13 the farm and the manager buttons, 14 the club
 * controls, 15 mining, 16 the child and 18 the progress view. If a page moves in MainPagerAdapter,
 * these indexes must change with it.
 *
 * NextDay() is the daily tick that advances the calendar, farm, mining, rent, bills, exchange rates,
 * contingencies, news, family and pension. Farm, club and mining amounts depend on season_id, and any
 * value other than 1 to 4 gives every seasonal price, income and expense a factor of 0. The counters
 * and income totals of those holdings on their pages are kept in step with every purchase, sale or
 * loss.
 *
 * Each timed loop runs on its own thread and only posts its Runnable to the UI thread, so game state
 * and views are changed on the UI thread. The roulette spin lives here too, along with the interface
 * lock that keeps everything still while the wheel turns.
 *
 * For the AR hunt it tracks location through GPS and network providers, shows a map fragment and
 * asks for camera and location permissions; it also submits scores.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	
	private final static String strSetPreference = "ru.obravan.bomjara.SetPreference";
	private final static String NumberSave = "ru.obravan.bomjara.NumberSave";
	private static final int PERMISSION_REQUEST_CODE = 321;
    public final static int REQUEST_LEADERBOARD = 28923;
    private int intSetPreference;
	boolean blnSign = false;
	
	
	private int Level = 0;
	
	
		
	TimerTask tTask;
	Timer timer;
	
	float OrSensorX;
	
	
	
	
	
	private LeaderboardScore PlayerScoreResult;
	private int intPlayerScoreResult;
	LeaderboardScoreBuffer LeaderboardAllResult;
	ArrayList<leaderboard_item> leaderboard_data = new ArrayList<leaderboard_item>();
	
	private JSONArray JSONArrayProgressDay;
	private JSONArray JSONArrayProgressMeasure;
	private JSONArray JSONArrayArtefakt;
	
	
	
	private int prev_status_id = 0;
	private boolean GetPass = false;
	private boolean TabletAgeing = false;
	
	
	private int CountDaysForNews = 0;	
	
	private boolean Autoscroll_menu = true;
		
	TranslateAnimation animation_season_down1;
	TranslateAnimation animation_season_down2;
	
	private boolean BuyCompany = false;
	private boolean RecVideo = false;
	private int GoldBottle = 0;
	
	private float DaysOfMarried = 0;
	private int WifeLoyalty = 50;
	private boolean ConceiveChild = false;
	private int Pregnancy = 0;
	private int SexBoyGirl = 0;
	private float AgeChild = 0;
	private int Upbringing = 50;
	private int Care = 50;
	
			
	/**
	 * Values are grouped by thousands with the locale's separator, e.g. 1234567 becomes
	 * "1,234,567" in an English locale.
	 */
	private DecimalFormat df = new DecimalFormat(",###");
	
	int countWait = 0;
	
	float Y1 = 0, Y2 =0;
	
	
	
	
	int selectedPage = 0;
	
	
	
	
	private int iCount = 0;
	
	
		
	
	private int currency;
	private boolean answer;
	
	private int PriceButtle;

	private int transport_id = 0;
	private int home_id = 0;
	private int not_money = 0;
	private int not_health = 0;
	private int not_satiety = 0;
	private int not_happiness = 0;
	
	
	private int intMoneyUP = 0;
	private int intCurrencyUP = 0;
	private int intPopularityUP = 0;
	
	
	private boolean UniverInLondon = false, LeaseFlat = false, LeaseOffice = false, Fit = false, Trener = false;
	private boolean Farm = false, Club = false;
	private boolean GetMarried = false, HighLife = false;
	
	private boolean AutoBottles = false, CreateWeb = false, OpenBank = false;
	private boolean HireBodyguard = false, LifeGuard = false, HireAdvocate = false, UseMachination = false;
	private boolean HireManager = false, HireAdministrator = false, Zero = false;
	
	
	private boolean Favourable = false, Dole = false, Pension = false;
	private boolean President = false, MinisterFinance = false, MinisterDefence = false, Deputat = false, Oppositionist = false;
	
	
	private boolean AgeOfDeath = false;
	private int intAgeOfDeath = 0;
	private long lngMoneyUpExchange = 0;
	
	/**
	 * This value fits in an int, below its limit of about 2.1 billion.
	 */
	private int PopularityForWin = 1000000000;
	
	final int DIALOG = 1;
	
	private boolean bEndGame = false;

	
	
	private boolean Show_news = true;
	
	
	private boolean show_seasons = false, anim_seasons = false;
	
	private String StrArrayShare = "";
	private String StrArrayShareRate = "";
	private String StrArrayProgress = "";
	private String StrArrayProgressDay = "";
	private String StrArrayProgressMeasure = "";
	private String StrArrayFarm = "";
	private String StrArrayChildren = "";
	private String StrArrayArtefakt = "";
	private String StrArrayClub = "";
	private String StrArrayMining = "";
		
	
	private boolean connectingWait = false;
		
	
	
	// AR's
	int zoom_map;
	
	SensorManager sensorMgr;
	PowerManager pm;
    PowerManager.WakeLock mWakeLock;
    
    static MyMap gmap = null;			
	
	private FrameLayout arViewPane = null;
	private FrameLayout arViewMap = null;	
	
	int imageAR_size;
	
    //	CameraAR's
	private ArDisplayView arDisplay = null;
		
	/**
	 * The sensor vectors hold x, y and z. The 9-element arrays are 3x3 matrices in the form
	 * SensorManager.getRotationMatrix takes.
	 */
	private float[] grav = new float[3];
	private float[] mag = new float[3];
	private float[] RTmp = new float[9];
    private float[] Rot = new float[9];
    private float[] I = new float[9];
    /**
     * This array holds azimuth, pitch and roll, the three values SensorManager.getOrientation
     * fills.
     */
    private float[] results = new float[3];
        
    float azimuth = 0, pitch = 0, roll = 0;
    int on_camera_ar;
    boolean isInited = false;
    
    
    static ArrayList<Bitmap> images_ar  = new ArrayList<Bitmap>();
	static ArrayList<Bitmap> images_ar_mini  = new ArrayList<Bitmap>();		
	
	//MapAR's	
	double GPS_Latitude = 0;
    double GPS_Longitude = 0;    
    
    double Network_Latitude = 0;
    double Network_Longitude = 0;
    
    float Bearing_GPS = 0;
    float Bearing_Network = 0;
    
    boolean UPD_Loc = false;
    
    Timer timer_gps = null;
    BroadcastReceiver providersReceiver = null;
    boolean only_gps = false;
    LocationManager lm = null;
	
	
	// Radar AR's	
    boolean gps_enabled=false;
    boolean network_enabled=false;
    
	int ar_radar;
	
	boolean allSensors = false;
	float OrSensorY = -100;
	float[] gravSensorVals;
    float[] magSensorVals;
    int[] haveobject = new int[50];
	
	
	boolean paintCircle = true;
	
	FragmentTransaction fragmentTransaction = null;	
	
	
	static String[] images_ar_name;	
	
	
	int countImages_ar;
	
	float density;
	
	RadarMarkerView radarMarkerView;
	
	
	
	boolean MagnetBearing = false;
	
	int autosave = 90;
		
	float IncomeMining = 0;
	
	
	
	
	private int DayTiming = 0;
	private Runnable updateTimerThread = new Runnable() 
	{
	    public void run() 
	    {
		    // This runs once a second and takes one second off the budget. Each branch that ends
		    // the game drops the callback, so only the last branch keeps the timer alive.
		    TimeForMem -= 1000;
		    if(TimeForMem<=0)
		    {
		        MemGameHandler.removeCallbacks(updateTimerThread);
		        ActivateMemGame();
		    }
		    else if(viewMemTrainer.countOpenCard == (viewMemTrainer.horizontalCountOfCells*viewMemTrainer.verticalCountOfCells))
		    { // Вы победили!
			    ActivateMemGame();
			    // Teeth are awarded only while the games client is connected. Otherwise the game
			    // still ends, but only a toast is shown.
			    if(mGoogleApiClient == null || !mGoogleApiClient.isConnected())
	            {    	
	        	    ShowToast(getResources().getString(R.string.no_connection));
	        	    			
	             }
			    else
			    {			    
			        GoldTeethUP(CurWinTeeth,false);
			        GetDialog(getResources().getString(R.string.YouWinMemGameTitle), getResources().getString(R.string.YouWinMemGameMSG) + " " + String.valueOf(CurWinTeeth) + " " + Plurals_Teeth(CurWinTeeth));			    
			    }
		    }
		    else
		    {
		        ChangeTextTime();		    		        
			    MemGameHandler.postDelayed(this, 1000);
		    }
	    }
	};
	
	
	
	
    
    private int ActualNumNews = 0;
    
    
    
    int changeRate = 0;
    
    	
	RelativeLayout upperLayerLayout;
	
    /**
     * msg.what carries the index handed to LoadImageAR. This handler is created with the activity,
     * so it runs on the thread that created it.
     */
    Handler LoadImageARHandler = new Handler()
    {    	
    	@Override
        public void handleMessage(Message msg) 
        {              	
    		LoadImageAR(msg.what);    		
        }
    };
	
	ArrayList<share_item> share_data = new ArrayList<share_item>();
		
	
	private boolean StartMining = false;	
	
	private float prevPriceShare = 0;
	private int prevselectidShare = 0;
	private float price_share = 0;
	
	
	private int status_id = 0;
	
	
	Thread tEnterExchange=null;
	Thread tEnterMining=null;
	Thread tNews=null;
	Thread tSeasons=null;
	
	Runnable runnable_exchange = new Runnable()
	{   
	   public void run() 
	   {			      
		   GetRandomePriceShare();
		   MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		   // Page 10 of the pager holds the share list. Scrolling to its item count brings the
		   // newest row into view after each price update.
		   ListView lvShare = ((ListView) pagerAdapter.pages.get(10).findViewById(R.id.listView_Share));
		   lvShare.smoothScrollToPosition(lvShare.getCount());
	   }
	};
	
	
	Runnable runnable_Mining = new Runnable()
	{   
	   public void run() 
	   {
		   MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
	       // Page 15 holds the mining views used throughout this runnable.
	       TextView txtIncomeCrypto = ((TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtIncomeCrypto));
		   
		   
		   // Each tick adds GetMining(3) times a random 0..99, divided by 100000. For example,
		   // GetMining(3) = 500 and a draw of 50 add 0.25.
		   IncomeMining += ((float)GetMining(3)*(float)randomizer.nextInt(100)/100000);
		   
		   // Levels outside 0..4 keep the step of 1. A day is 2400 units, so level 0 needs 1200
		   // ticks and levels 3 and 4 need 300.
		   float DayTiming_K = 1;
		   switch(Level)
		   {
		       case 0: DayTiming_K = 2; break;
		       case 1: DayTiming_K = 4; break;
		       case 2: DayTiming_K = 6; break;
		       case 3: DayTiming_K = 8; break;
		       case 4: DayTiming_K = 8; break;		       
		   }
		   
		   DayTiming+=DayTiming_K;
		   ProgressBar progressBar_Day = ((ProgressBar) pagerAdapter.pages.get(15).findViewById(R.id.progressBar_Day));
		   progressBar_Day.setProgress(DayTiming);
		   
		   txtIncomeCrypto.setText(String.valueOf(IncomeMining));
		   
		   
		   TextView txtGenerateCrypto = ((TextView) pagerAdapter.pages.get(15).findViewById(R.id.txGenerateCrypto));		   
		   txtGenerateCrypto.setText(GenerateMining(64));
		   
		   // The counter is reset before SaveMining and NextDay, so the next day starts from zero.
		   // The bar was already set above, so it shows the full value until the next tick.
		   if(DayTiming>=2400)
		   {			   		   
			   DayTiming=0;
			   SaveMining();
			   NextDay();
		   }		   
	   }
	};
	
	Runnable runnable_animation_news = new Runnable()
	{   
	   public void run() 
	   {			            	
            TextView txtNews = (TextView) findViewById(R.id.txtNews);            
            txtNews.setVisibility(View.VISIBLE);
	        // The text rises from half its height below its place to half above over 1000 ms. At
	        // 3500 ms it starts falling back over 500 ms, so the whole cycle lasts 4 seconds.
	        TranslateAnimation animation_translate_up = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  
	        		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, -0.5f); 	            	            
	        animation_translate_up.setDuration(1000);
	          
	        TranslateAnimation animation_translate_down = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  
	                Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0.5f);   	            
	        animation_translate_down.setDuration(500);
	        animation_translate_down.setStartOffset(3500);
	        	        	        
	        // The false argument lets each part keep its own timing settings instead of sharing
	        // the set's.
	        AnimationSet sum_animation = new AnimationSet(false);
	        sum_animation.addAnimation(animation_translate_up);
	        sum_animation.addAnimation(animation_translate_down);
	        	        
	        txtNews.startAnimation(sum_animation);
	        // Setting the view invisible right after starting the animation does not cut it short,
	        // because a view with a running animation is still drawn. The text then stays hidden
	        // once the animation ends.
	        txtNews.setVisibility(View.INVISIBLE);	      
	   }
	};
	
	
	
	
	Runnable runnable_animation_Seasons = new Runnable()
	{   
	   public void run() 
	   {			                	
		TextView tv_season1 = (TextView) findViewById(R.id.tv_season1);
		TextView tv_season2 = (TextView) findViewById(R.id.tv_season2);	        	        	            		
		
		// The first strip slides down from one height above into place while the second slides
		// from its place down one height. With equal duration and a linear pace, one replaces the
		// other without a gap.
		animation_season_down1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation_season_down2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);   	            
        animation_season_down1.setDuration(40000);
        animation_season_down2.setDuration(40000);
                        				
        animation_season_down1.setInterpolator(new LinearInterpolator());
        animation_season_down2.setInterpolator(new LinearInterpolator());
                	        
        tv_season1.startAnimation(animation_season_down1);
        tv_season2.startAnimation(animation_season_down2);				        
	   }
	};
	
	
	
	private int screenWidth, screenHeight;
	
	private List<View> allArtefakt;	
	
	
	long TimeForMem = 0;
	
	
	int CurTimePrice = 10000;
	
	int CurWinTeeth = 1;
	
	
	private Handler MemGameHandler = new Handler();
    boolean blnMemGameHandler = false;
	
	
	
	
	
	private boolean DisableViewPager = false;
	
	
		
	
	private int RepeatCount = 0;
	
	private final long REPEAT_DELAY = 10;
	private final long REPEAT_DELAY2 = 1;
	
	private boolean autoIncrement =  false;
	
	
	/**
	 * SecureRandom supplies every random draw in this class, including the mining income.
	 */
	private SecureRandom randomizer = new SecureRandom();
	
		
	
	
	
		/**
		 * Each message reposts itself with the same what, so one message starts a repeat loop that
		 * ends only when autoIncrement is cleared.
		 */
		Handler repeatUpdateHandler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) 
		    {		    				    	
		        if (autoIncrement) 
		        {		        				                
		            // msg.what packs three decimal digits that are split into the three arguments,
		            // e.g. 253 gives 2, 5 and 3. Integer division already truncates, so the
		            // rounding has no effect, and a value of 1000 or more gives a first argument
		            // above 9.
		            IncrementCounter(Math.round(msg.what/100), Math.round(msg.what/10)%10,msg.what%10);
		            int msg_new = msg.what;
		            RepeatCount++;
		                        
	                // RepeatCount is never reset here, so after 300 repeats every later repeat
	                // fires every 1 ms instead of every 10 ms. The loop keeps going only while
	                // autoIncrement stays true.
	                if(RepeatCount >= 300)
	                {
	                    repeatUpdateHandler.sendEmptyMessageDelayed(msg_new,REPEAT_DELAY2);
	                }
	                else
	                {
	                    repeatUpdateHandler.sendEmptyMessageDelayed(msg_new,REPEAT_DELAY);
	                }	                		            		            		            
		        }
		    }
		    
		    
		};


	LocationListener locationListenerGps = new LocationListener() 
	{
	    public void onLocationChanged(Location location) 
	    {
	    	// The first GPS fix cancels timer_gps and clears the field, so later fixes skip this
	    	// step.
	    	if(timer_gps!=null)
	    	{
	    		timer_gps.cancel();
	    		timer_gps=null;
	    	}
	    		    	
	    	// GPS coordinates are smoothed through lowPass with factor 0.1, while network
	    	// coordinates below are stored as received.
	    	GPS_Latitude = lowPass(location.getLatitude(),GPS_Latitude,0.1f);
	    	GPS_Longitude = lowPass(location.getLongitude(),GPS_Longitude,0.1f);
	    	
	    	Bearing_GPS = location.getBearing();	    	
	    }

	    public void onProviderDisabled(String provider) 
	    {
	    	// GPS выключен
	    }

	    public void onProviderEnabled(String provider)
	    { 
	    	//включен GPS
	    }

	    public void onStatusChanged(String provider, int status, Bundle extras) 
	    {
	    }
	};
	
	
	LocationListener locationListenerNetwork = new LocationListener() 
	{
	    public void onLocationChanged(Location location) 
	    {
	    	Network_Latitude = location.getLatitude();
	    	Network_Longitude = location.getLongitude();
	    	
	    	Bearing_Network = location.getBearing();	    	
	    }

	    public void onProviderDisabled(String provider) 
	    {
	    	// NETWORK выключен
	    }

	    public void onProviderEnabled(String provider)
	    { 
	    	//включен NETWORK
	    }

	    public void onStatusChanged(String provider, int status, Bundle extras) 
	    {	    	    	 
	    }
	};
    
    
	boolean UPD_MemGame = false;

	private CustomViewPager viewPager; // ViewPager для  View
	/**
	 * Defaults to 1 when the starting intent carries no save number.
	 */
	private int intSelectSave; // Номер текущего сохранения
	private View page; // Один из Screen'ов
	private ListAdapterShare AdapterShare; // адаптер для акций
	private MemoryTrainer viewMemTrainer; // тренажер памяти
	/**
	 * While true, an exchange thread may be running in tEnterExchange. The share spinner below
	 * clears this flag, stops the thread, and starts it again afterwards.
	 */
	private boolean StartExchange = false; // старт игровой секунды для биржи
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
		intSelectSave = getIntent().getIntExtra(NumberSave, 1);
		// The gold teeth that the main menu read; GoldTeethUP adds to them.
		longPlayerScoreResult = getIntent().getLongExtra(MainActivity.PlayerScore, 0);
		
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

		// Page 17 highlights this button.
		ImageView ivArtefact = (ImageView) findViewById(R.id.ImageViewArtefact);
		ivArtefact.setBackgroundResource(R.drawable.button_style);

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
		ivArtefact.setOnClickListener(this);
		// Apart from the farm, club and mining counter buttons, this is the only control with a
		// long-click handler.
		ivArtefact.setOnLongClickListener(this);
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
				boolean exchangeWasRunning = false;
				if (StartExchange) {
					exchangeWasRunning = true;
					StartExchange = false;
					if (tEnterExchange != null) {
						// A local copy of the thread is kept, so it can be interrupted once more
						// after the field is cleared. Clearing StartExchange and tEnterExchange
						// first leaves no running-state for the old thread to see.
						Thread oldThread = tEnterExchange;
						tEnterExchange.interrupt();
						tEnterExchange = null;
						oldThread.interrupt();
					}
				}
				// By this point StartExchange is false and tEnterExchange is null.
				ChangeShare(position);
				// The exchange restarts only if it was running before the switch. Otherwise the
				// new share is simply shown.
				if (exchangeWasRunning) {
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
		// The field scroll view is kept in a field, so it can be reached after page moves on to the
		// next screen.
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
		
		LinearLayout V_LinearLayout2_Artefakt = (LinearLayout) page.findViewById(R.id.V_LinearLayout2);
		// The artefact images are generated into the page before it is added to the pager.
		GeneratedImageArtefakt(V_LinearLayout2_Artefakt);
		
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
		    	// Leaving the AR page ends its session, so the next visit starts a new one.
		    	if (intPageSelected != 4 && UPD_Loc) DestroyBomj();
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
		            	if (Autoscroll_menu) SV1.smoothScrollTo(scrollBy*10, 0);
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
				ImageView ivArtefact = (ImageView) findViewById(R.id.ImageViewArtefact);
				ivArtefact.setBackgroundResource(R.drawable.button_style);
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
				Thread oldThread = tSeasons;
				tSeasons.interrupt();
				tSeasons = null;
				oldThread.interrupt();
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




    /**
     * Fills one cell per artefact, five cells to an inflated row, and rebuilds allArtefakt and
     * images_ar_name from scratch on every call.
     */
    private void GeneratedImageArtefakt(LinearLayout layout){
    	allArtefakt = new ArrayList<>() ;

		countImages_ar = getResources().getStringArray(R.array.image_value_ar).length;

		final LinearLayout LinearForArtefakt = (LinearLayout) layout.findViewById(R.id.linearforartefakt);
		images_ar_name = new String[countImages_ar];


		TextView tvAR = null;
		View view = null;

		// Artefacts are laid out five per row; each row is a new inflated layout
		for (int ci=0;ci<countImages_ar;ci++)
		{
			if(ci == 0 || ci % 5 == 0)
			{
				view = getLayoutInflater().inflate(R.layout.flartefatk, null);
			}
			String image =  getResources().getStringArray(R.array.image_value_ar)[ci];
			String packageName = getPackageName();
			int resId = getResources().getIdentifier(image, "drawable", packageName);

			// Keeps the drawable name at the same index as its label in allArtefakt.
			images_ar_name[ci] = image;

			// The cell within the row is ci % 5; for example ci = 7 is the third cell
			// (image3/txt3) of the second row.
			if (ci == 0 || ci % 5 == 0) {
				ImageView imageAR = (ImageView) view.findViewById(R.id.image1);
				imageAR.setImageResource(resId);
				tvAR = (TextView) view.findViewById(R.id.txt1);
				tvAR.setText(String.valueOf(0));
				tvAR.setVisibility(View.INVISIBLE);
			} else if (ci == 1 || (ci-1) % 5 == 0) {
				ImageView imageAR = (ImageView) view.findViewById(R.id.image2);
				imageAR.setImageResource(resId);
				tvAR = (TextView) view.findViewById(R.id.txt2);
				tvAR.setText(String.valueOf(0));
				tvAR.setVisibility(View.INVISIBLE);
			} else if (ci == 2 || (ci-2) % 5 == 0) {
				ImageView imageAR = (ImageView) view.findViewById(R.id.image3);
				imageAR.setImageResource(resId);
				tvAR = (TextView) view.findViewById(R.id.txt3);
				tvAR.setText(String.valueOf(0));
				tvAR.setVisibility(View.INVISIBLE);
			} else if (ci == 3 || (ci-3) % 5 == 0) {
				ImageView imageAR = (ImageView) view.findViewById(R.id.image4);
				imageAR.setImageResource(resId);
				tvAR = (TextView) view.findViewById(R.id.txt4);
				tvAR.setText(String.valueOf(0));
				tvAR.setVisibility(View.INVISIBLE);
			} else if (ci == 4 || (ci-4) % 5 == 0) {
				ImageView imageAR = (ImageView) view.findViewById(R.id.image5);
				imageAR.setImageResource(resId);
				tvAR = (TextView) view.findViewById(R.id.txt5);
				tvAR.setText(String.valueOf(0));
				tvAR.setVisibility(View.INVISIBLE);
			}

			if((ci+1) % 5 == 0 || ci == countImages_ar - 1){
				LinearForArtefakt.addView(view);
			}
			// Index ci in allArtefakt is the count label of artefact ci, created showing 0 and
			// hidden.
			allArtefakt.add(ci,tvAR);
		}
    }
    void showPopupWindow(View view){
        PopupMenu popup = new PopupMenu(this,view);
		MenuInflater inflate = popup.getMenuInflater();
		inflate.inflate(R.menu.main,popup.getMenu());
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Popup items go through the same handler as the options menu, so both menus act
                // alike.
                onOptionsItemSelected(menuItem);
                return true;
            }
        });
		popup.show();
    }

    public void setLocale(String lang) {


		try {
			Locale locale = new Locale(lang);
			// Also changes the JVM default locale, so locale-dependent formatting in this process
			// follows the chosen language.
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
		}
		catch (ClassCastException | NullPointerException e){
			// locale change is skipped on failure
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);

		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

 		// Not cancelable, so the dialog closes only through Yes or No, and both unlock the
 		// orientation locked before show().
 		builder.setCancelable(false);
		builder.setTitle("");

        AlertDialog Dialog;

		switch (item.getItemId()) {
			case R.id.NewGame:
				builder.setMessage(getResources().getString(R.string.quest_startnewgame));

		 		builder.setCancelable(false);
		 		builder.setPositiveButton(getResources().getString(R.string.yes),
		 				new DialogInterface.OnClickListener() {

		 					public void onClick(DialogInterface dialog, int id) {
		 						BlockOrientation(false);
                                EndGame();
		 					}
		 				});
		 		builder.setNegativeButton(getResources().getString(R.string.no),
		 				new DialogInterface.OnClickListener() {
		 					public void onClick(DialogInterface dialog,
		 							int whichButton) {
		 						BlockOrientation(false);
		 					}
		 				});
		 		Dialog = builder.create();
		 		Dialog.setOwnerActivity(this);
				// The orientation is locked while the question is open; both buttons release it.
				BlockOrientation(true);
		 		Dialog.show();
				break;
			case R.id.SaveGame:
				SaveGame();
				break;
			case R.id.action_settings:
				Intent intent = new Intent(this, SettingsActivity.class);
				intent.putExtra(strSetPreference, 1);
		 		startActivity(intent);
				break;
			case R.id.action_help:
				Intent intent_help = new Intent();
				intent_help.setClass(this, ViewActivity.class);
				startActivity(intent_help);
				break;
			case R.id.action_exit:
				super.finish();
				break;
		}

		// Returns true for every item, including ids not handled above.
		return true;
	}

	/**
	 * Takes a position instead of a menu id: 0 new game, 1 save, 2 settings, 3 help, 4 exit, the
	 * same actions as onOptionsItemSelected. Any other value does nothing and still returns true.
	 */
	public boolean onOptionsDialogItemSelected(int item) {

		AlertDialog Dialog;

		switch (item) {
			case 0:
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setCancelable(false);
				builder.setTitle("");
				builder.setMessage(getResources().getString(R.string.quest_startnewgame));

				builder.setCancelable(false);
				builder.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {
								BlockOrientation(false);
                                EndGame();
							}
						});
				builder.setNegativeButton(getResources().getString(R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int whichButton) {
								BlockOrientation(false);
							}
						});
				Dialog = builder.create();
				Dialog.setOwnerActivity(this);
				BlockOrientation(true);
				Dialog.show();
				break;
			case 1:
				SaveGame();
				break;
			case 2:
				Intent intent = new Intent(this, SettingsActivity.class);
				intent.putExtra(strSetPreference, 1);
				startActivity(intent);
				break;
			case 3:
				Intent intent_help = new Intent();
				intent_help.setClass(this, ViewActivity.class);
				startActivity(intent_help);
				break;
			case 4:
				super.finish();
				break;
		}



		return true;
	}

    /**
     * Marks the stored game as ended and closes the activity without saving.
     */
    private void EndGame()
    {
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = MainPref.edit();

		editor.putBoolean("NewGame", true);

		// apply() updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();

        // Set before finish() so the flag is already true during teardown.
        bEndGame=true;
        super.finish();

    }



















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
			Thread oldThread = tSeasons;
			tSeasons.interrupt();
			tSeasons = null;
			oldThread.interrupt();
		}

		if (tNews != null) {
			Thread oldThread = tNews;
			tNews.interrupt();
			tNews = null;
			oldThread.interrupt();
		}

		if (tEnterExchange != null) {
			Thread oldThread = tEnterExchange;
			tEnterExchange.interrupt();
			tEnterExchange = null;
			oldThread.interrupt();
		}

		// Mining is marked stopped and saved only when its thread existed.
		if (tEnterMining != null) {
			Thread oldThread = tEnterMining;
			tEnterMining.interrupt();
			tEnterMining = null;
			oldThread.interrupt();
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
		    if (tSeasons != null) {Thread oldThread = tSeasons; tSeasons.interrupt(); tSeasons = null; oldThread.interrupt();}
		    if (!show_seasons) {
				tv_season1.setVisibility(View.INVISIBLE);
				tv_season2.setVisibility(View.INVISIBLE);
		    }
	    }
		super.onResume();
	}

    @Override
    protected void onStart()
    {
        super.onStart();
        // onStop stops the location updates; a running hunt starts them again.
        if (UPD_Loc) StartLocation();
    }

	@Override
    protected void onStop()
    {
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
		if (tSeasons != null) {Thread oldThread = tSeasons; tSeasons.interrupt(); tSeasons = null; oldThread.interrupt();}
	    if (tNews != null) {Thread oldThread = tNews; tNews.interrupt(); tNews = null; oldThread.interrupt();}
	    if (tEnterExchange != null) {Thread oldThread = tEnterExchange; tEnterExchange.interrupt(); tEnterExchange = null; oldThread.interrupt();}
	    // Stopping mining also clears StartMining and persists that state through SaveMining
	    // before the activity leaves the screen.
	    if (tEnterMining != null) {Thread oldThread = tEnterMining; tEnterMining.interrupt(); tEnterMining = null; oldThread.interrupt(); StartMining = false; SaveMining();}
	    StopLocation();
    	super.onStop();
    }

    @Override
    protected void onDestroy()
    {
		if (tSeasons != null) {Thread oldThread = tSeasons; tSeasons.interrupt(); tSeasons = null; oldThread.interrupt();}
		if (tNews != null) {Thread oldThread = tNews; tNews.interrupt(); tNews = null; oldThread.interrupt();}
		if (tEnterExchange != null) {Thread oldThread = tEnterExchange; tEnterExchange.interrupt(); tEnterExchange = null; oldThread.interrupt();}
		if (tEnterMining != null) {Thread oldThread = tEnterMining; tEnterMining.interrupt(); tEnterMining = null; oldThread.interrupt(); StartMining = false; SaveMining();}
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
		String[] saveItems = new String[c.getCount() + 1];
		final int[] saves = new int[c.getCount() + 1];
		saveItems[i] = getResources().getString(R.string.new_save);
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
	        saveItems[i] = intSave + ". " + strProfile + " - " + dtSave;
	        saves[i] = intSave;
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
		builder.setItems(saveItems, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int item)
			{
				BlockOrientation(false);
				// Item 0 asks for a new save name; any other item passes the save number listed
				// at its position.
				if (item == 0) SaveNewSaveQuestion(); else
				SavePref(null, saves[item]);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				BlockOrientation(false);
			}
		});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			// Orientation stays locked while the dialog is open; picking an item or cancelling
			// unlocks it.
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


    //Текущее количество здоровья игрока
    private int health;

    //Текущее количество сытости игрока
    private int satiety;

    //Текущее количество счастья игрока
    private int happiness;

    //Текущее значение известности игрока
    private int popularity;


    //Текущий возраст игрока
    private float age;


    //Текущее количество денег игрока
    private int money;

    //Текущее количество бутылок игрока
    private int buttle;




    //Общее количество прожитых дней
    private int CountDays;

    //Текущее значение рандома процента
    private int randomRate;

    //Текущее значение рандома цены на бутылки
    private int randomPriceButtle;































    //Текущее количество дней аренды квартиры
    private int LeaseFlat_day;

    //Текущее количество дней аренды офиса
    private int LeaseOffice_day;

    //Текущее количество дней в фитнесе
    private int Fit_day;

    //Текущее количество дней занятий с тренером
    private int Trener_day;

    //Текущее количество дней аренды койки
    private int Rent_OnlyBed_day;

    //Текущее количество дней в кредитной квартире
    private int Credit_Flat_day;

    //Текущее количество дней пенсии
    private int Pension_day;

    //Текущее количество дней услуг охранника
    private int HireBodyguard_day;

    //Текущее количество дней услуг адвоката
    private int HireAdvocate_day;













    /**
     * Source of StrArrayShare. SavePref overwrites the string from this array, so the array is
     * what gets saved, not the string. The same holds for each JSONArray and StrArray pair below.
     */
    private JSONArray JSONArrayShare;







    //Текущее количество дней услуг менеджера
    private int HireManager_day;




    //Текущее количество дней услуг админестратора
    private int HireAdministrator_day;














    //Сохранение профайла в базу
    private void SavePref(String strNameSave, Integer intSave) {
        // Exchange mode is switched off before anything is written. StartExchange itself is not
        // among the saved rows, so it is false after every save that passes this point.
        if (StartExchange) {
            StartExchange = false;

            if (tEnterExchange != null) {
                // The local copy keeps the thread reachable after the field is cleared, so it can
                // be interrupted once more. Interrupting only asks the thread to stop; it may
                // still be running while the save goes on.
                Thread oldThread = tEnterExchange;
                tEnterExchange.interrupt();
                tEnterExchange = null;
                oldThread.interrupt();
            }

            // Called with StartExchange already false and tEnterExchange already null.
            ActivateExchange();
        }

        // A new helper and a new writable connection for each save. The connection is closed only
        // after the transaction below has ended.
        PreferenceBase dbPreference = new PreferenceBase(this);
        SQLiteDatabase datebase = dbPreference.getWritableDatabase();

        // With no profile name given, the name already stored for this slot is reused. This lookup
        // must run before the DELETE below, which removes those rows. If the slot has no rows, the
        // cursor is empty and getString(0) throws, so nothing is written. If several names share
        // one slot, the first row returned is used.
        if (strNameSave == null) {
            String sqlQuery = "SELECT distinct strProfile FROM tblPreference WHERE intSave=" + intSave + ";";
            Cursor c = datebase.rawQuery(sqlQuery, null);
            c.moveToFirst();
            strNameSave = c.getString(0);
            c.close();
        }

        //Экранирование кавычек в имени профиля для SQL
        if (strNameSave != null) {
            // The name is placed inside a single-quoted SQL literal. Each quote is doubled so
            // SQLite reads it as text, e.g. Bob's becomes Bob''s. This runs after the lookup, so a
            // name read from the database is escaped too.
            strNameSave = strNameSave.replace("'", "''");
        }

        // Serialised before the transaction starts. Every JSONArray field must be non-null here. A
        // failure at this point leaves the slot's previous rows untouched, because no DELETE has
        // run yet.
        StrArrayShare = JSONArrayShare.toString();
        StrArrayShareRate = JSONArrayShareRate.toString();
        StrArrayProgress = JSONArrayProgress.toString();
        StrArrayProgressDay = JSONArrayProgressDay.toString();
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();
        StrArrayFarm = JSONArrayFarm.toString();
        StrArrayClub = JSONArrayClub.toString();
        StrArrayMining = JSONArrayMining.toString();
        StrArrayChildren = JSONArrayChildren.toString();
        StrArrayArtefakt = JSONArrayArtefakt.toString();

        Date dtDatetime = new Date();
        // A fixed locale and pattern keep dtSave day-first with a 24-hour clock and Western
        // digits, whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
        // One timestamp is taken once for the whole save, so every row of this slot carries the
        // same dtSave.
        String strDatetime = String.valueOf(sdf.format(dtDatetime));

        // The DELETE and all INSERTs commit together. If any statement throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back. The slot then
        // keeps its previous rows, and the exception leaves the method before the toast.
        datebase.beginTransaction();
        try {
            // A save replaces the slot completely. Old rows are removed first, so a parameter
            // dropped from the list below disappears from the slot instead of keeping a stale
            // value.
            String sqlQuery = "DELETE FROM tblPreference WHERE intSave=" + intSave + ";";
            datebase.execSQL(sqlQuery);

            // One row per parameter: strParametr is the key and strValue is the value as text.
            // Renaming a key changes which row the value is stored under. Adding a field to the
            // save means adding a row here.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','level','" + String.valueOf(Level) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','health','" + String.valueOf(health) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','satiety','" + String.valueOf(satiety) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','happiness','" + String.valueOf(happiness) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','popularity','" + String.valueOf(popularity) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','PopularityForWin','" + String.valueOf(PopularityForWin) + "');";
            datebase.execSQL(sqlQuery);
            // Stored with Java float text, e.g. 23.5f is stored as "23.5".
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','age', '" + String.valueOf(age) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','season_id', '" + String.valueOf(season_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','money','" + String.valueOf(money) + "');";
            datebase.execSQL(sqlQuery);
            // money and long_money are written as separate rows. Both must be kept in step by the
            // code that changes them, since each is saved as it stands.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','long_money','" + String.valueOf(long_money) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','currency','" + String.valueOf(currency) + "');";
            datebase.execSQL(sqlQuery);
            // Same pairing for currency and long_currency.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','long_currency','" + String.valueOf(long_currency) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','buttle','" + String.valueOf(buttle) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','transport_id','" + String.valueOf(transport_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','home_id','" + String.valueOf(home_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','CountDays','" + String.valueOf(CountDays) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','randomRate','" + String.valueOf(randomRate) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','randomPriceButtle','" + String.valueOf(randomPriceButtle) + "');";
            datebase.execSQL(sqlQuery);
            // Booleans are stored as the text "true" or "false" from String.valueOf.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Gram','" + String.valueOf(Gram) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Shcool','" + String.valueOf(Shcool) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Tech','" + String.valueOf(Tech) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Univer','" + String.valueOf(Univer) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','UniverInLondon','" + String.valueOf(UniverInLondon) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseFlat','" + String.valueOf(LeaseFlat) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseOffice','" + String.valueOf(LeaseOffice) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Fit','" + String.valueOf(Fit) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Trener','" + String.valueOf(Trener) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Tent','" + String.valueOf(Tent) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Flat','" + String.valueOf(Flat) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Office','" + String.valueOf(Office) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Cottage','" + String.valueOf(Cottage) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Villa','" + String.valueOf(Villa) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Farm','" + String.valueOf(Farm) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Club','" + String.valueOf(Club) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Rent_OnlyBed','" + String.valueOf(Rent_OnlyBed) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Credit_Flat','" + String.valueOf(Credit_Flat) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','GetMarried','" + String.valueOf(GetMarried) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HighLife','" + String.valueOf(HighLife) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','AutoBottles','" + String.valueOf(AutoBottles) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','CreateWeb','" + String.valueOf(CreateWeb) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','OpenBank','" + String.valueOf(OpenBank) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireBodyguard','" + String.valueOf(HireBodyguard) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LifeGuard','" + String.valueOf(LifeGuard) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdvocate','" + String.valueOf(HireAdvocate) + "');";
            datebase.execSQL(sqlQuery);
            // Day counters are saved next to the flags they belong to. A flag and its counter are
            // always written in the same transaction.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseFlat_day','" + String.valueOf(LeaseFlat_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseOffice_day','" + String.valueOf(LeaseOffice_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Fit_day','" + String.valueOf(Fit_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Trener_day','" + String.valueOf(Trener_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Rent_OnlyBed_day','" + String.valueOf(Rent_OnlyBed_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Credit_Flat_day','" + String.valueOf(Credit_Flat_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireBodyguard_day','" + String.valueOf(HireBodyguard_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdvocate_day','" + String.valueOf(HireAdvocate_day) + "');";
            datebase.execSQL(sqlQuery);
            // JSON text goes straight into the quoted literal. Unlike the profile name, it is not
            // escaped here.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayShare','" + StrArrayShare + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayShareRate','" + StrArrayShareRate + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Favourable','" + String.valueOf(Favourable) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Dole','" + String.valueOf(Dole) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Pension','" + String.valueOf(Pension) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Pension_day','" + String.valueOf(Pension_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','President','" + String.valueOf(President) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','MinisterFinance','" + String.valueOf(MinisterFinance) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','MinisterDefence','" + String.valueOf(MinisterDefence) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Deputat','" + String.valueOf(Deputat) + "');";
            datebase.execSQL(sqlQuery);
            // AgeOfDeath is the flag and intAgeOfDeath the number. Both are saved independently of
            // each other.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','AgeOfDeath','" + String.valueOf(AgeOfDeath) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','intAgeOfDeath','" + String.valueOf(intAgeOfDeath) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','status_id','" + String.valueOf(status_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','GetPass','" + String.valueOf(GetPass) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','TabletAgeing','" + String.valueOf(TabletAgeing) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Oppositionist','" + String.valueOf(Oppositionist) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','CountDaysForNews','" + String.valueOf(CountDaysForNews) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','ActualNumNews','" + String.valueOf(ActualNumNews) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayProgress','" + StrArrayProgress + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayProgressDay','" + StrArrayProgressDay + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayProgressMeasure','" + StrArrayProgressMeasure + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayFarm','" + StrArrayFarm + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayClub','" + StrArrayClub + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayMining','" + StrArrayMining + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayChildren','" + StrArrayChildren + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireManager','" + String.valueOf(HireManager) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireManager_day','" + String.valueOf(HireManager_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdministrator','" + String.valueOf(HireAdministrator) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdministrator_day','" + String.valueOf(HireAdministrator_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','TimeMachine','" + String.valueOf(TimeMachine) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','GoldBottle','" + String.valueOf(GoldBottle) + "');";
            datebase.execSQL(sqlQuery);
            // Float text, like age. A fractional day count keeps its fraction.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','DaysOfMarried','" + String.valueOf(DaysOfMarried) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','WifeLoyalty','" + String.valueOf(WifeLoyalty) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','ConceiveChild','" + String.valueOf(ConceiveChild) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Pregnancy','" + String.valueOf(Pregnancy) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','SexBoyGirl','" + String.valueOf(SexBoyGirl) + "');";
            datebase.execSQL(sqlQuery);
            // Float text, like age.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','AgeChild','" + String.valueOf(AgeChild) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Upbringing','" + String.valueOf(Upbringing) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Care','" + String.valueOf(Care) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayArtefakt','" + StrArrayArtefakt + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','DayTiming','" + String.valueOf(DayTiming) + "');";
            datebase.execSQL(sqlQuery);
            // Must stay the last statement in the try. Any statement placed after it would still
            // commit even if it failed partway.
            datebase.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran, otherwise rolls back. It runs whether or
            // not an exception was thrown.
            datebase.endTransaction();
            // Closed only after the transaction has ended, also when an exception leaves the try
            // block.
            datebase.close();
        }

        // Shown only when every statement above completed without throwing.
        ShowToast(getResources().getString(R.string.game_is_saved));
    }


	private boolean Gram = false; // Грамота
	private boolean Shcool = false; // Школа
	private boolean Tech = false; // Техникум
	private boolean Univer = false; // Универ НЕ МЕСТНЫЙ
	private boolean Tent = false; // палатка
	private boolean Flat = false; // квартира
	private boolean Office = false; // офис
	private boolean Cottage = false; // коттедж
	private boolean Villa = false; // вилла
	private boolean Rent_OnlyBed = false; // спальное место
	private boolean Credit_Flat = false; // Ипотека на квартиру
	/**
	 * Nonzero overrides the season when choosing the background.
	 */
	private int int_backgroud = 0;
	/**
	 * 0 means not yet derived from the month; 1 winter, 2 spring, 3 summer, 4 autumn.
	 */
	private int season_id = 0;
	/**
	 * 0 and 1 show the same time label.
	 */
	private int TimeMachine = 0;


													// Листа
	private ListAdapterLeaderboard AdapterLeaderboard; // конвертор для Листа


	private void ActivateSeason() {
		// Only an unset season (0) is derived from the month. December and January–February map to
		// 1, March–May to 2, June–August to 3, September–November to 4. A month outside 1..12
		// leaves season_id at 0.
		if (season_id == 0) {
			if (getCurrentMonth() >= 1 && getCurrentMonth() <= 2)
				season_id = 1;
			else if (getCurrentMonth() >= 3 && getCurrentMonth() <= 5)
				season_id = 2;
			else if (getCurrentMonth() >= 6 && getCurrentMonth() <= 8)
				season_id = 3;
			else if (getCurrentMonth() >= 9 && getCurrentMonth() <= 11)
				season_id = 4;
			else if (getCurrentMonth() == 12)
				season_id = 1;
		}

		// Pages come from the pager adapter by position. Page 0 holds the status texts, 5 the
		// jobs, 6 education and 7 housing, so at least eight pages must exist before any Activate
		// method runs.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		// season_id 1..4 selects entries 0..3 of the season array, so it must already be in that
		// range here; 0 would index -1.
		String Season = getResources().getStringArray(R.array.season)[season_id - 1];

		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtSeason);
		// TimeMachine 0 and 1 both show the first array_times entry; any higher n shows entry n -
		// 1.
		if (TimeMachine == 0)
			TxtChange.setText(Season
					+ " - "
					+ getResources().getStringArray(
							R.array.array_times)[TimeMachine]);
		else
			TxtChange.setText(Season
					+ " - "
					+ getResources().getStringArray(
							R.array.array_times)[TimeMachine - 1]);

		TextView tv_season1, tv_season2;

		tv_season1 = (TextView) findViewById(R.id.tv_season1);
		tv_season2 = (TextView) findViewById(R.id.tv_season2);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_game);

		Resources res = getResources();
		// Autumn is the default, so the layout still gets a background when the switch matches no
		// case.
		Drawable portrait = res.getDrawable(R.drawable.autumn_back);
		Drawable landscape = res.getDrawable(R.drawable.autumn_back);
		// A nonzero int_backgroud overrides the season and picks the background; 0 falls back to
		// season_id. Values outside 0..4 match no case, leave the season labels unchanged and keep
		// the autumn drawables set above.
		switch (int_backgroud != 0 ? int_backgroud : season_id) {
		case 0: // лето

			tv_season1.setBackgroundResource(R.drawable.season_summer);
			tv_season2.setBackgroundResource(R.drawable.season_summer);
			portrait = res.getDrawable(R.drawable.summer_back);
			landscape = res.getDrawable(R.drawable.summer_back);
			break;
		case 1: // Зима
			tv_season1.setBackgroundResource(R.drawable.season_winter);
			tv_season2.setBackgroundResource(R.drawable.season_winter);
			portrait = res.getDrawable(R.drawable.winter_back);
			landscape = res.getDrawable(R.drawable.winter_back);
			break;
		case 2: // Весна
			tv_season1.setBackgroundResource(R.drawable.season_spring);
			tv_season2.setBackgroundResource(R.drawable.season_spring);
			portrait = res.getDrawable(R.drawable.spring_back);
			landscape = res.getDrawable(R.drawable.spring_back);
			break;
		case 3: // Лето
			tv_season1.setBackgroundResource(R.drawable.season_summer);
			tv_season2.setBackgroundResource(R.drawable.season_summer);
			portrait = res.getDrawable(R.drawable.summer_back);
			landscape = res.getDrawable(R.drawable.summer_back);
			break;
		case 4: // Осень
			tv_season1.setBackgroundResource(R.drawable.season_autumn);
			tv_season2.setBackgroundResource(R.drawable.season_autumn);
			portrait = res.getDrawable(R.drawable.autumn_back);
			landscape = res.getDrawable(R.drawable.autumn_back);
			break;
		}

		WindowManager window = (WindowManager) getSystemService(
				Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();

		int rotation = display.getRotation();

		// Display rotation is 0..3 for 0, 90, 180 and 270 degrees. Odd values are landscape. Every
		// season case above sets the same drawable for both orientations, so rotation does not
		// change the picture.
		switch (rotation) {
		case 0: // Surface.ROTATION_0:
			linearLayout.setBackgroundDrawable(portrait);
			break;
		case 1:
			linearLayout.setBackgroundDrawable(landscape);
			break;
		case 2:
			linearLayout.setBackgroundDrawable(portrait);
			break;
		case 3:
			linearLayout.setBackgroundDrawable(landscape);
			break;
		default:
			linearLayout.setBackgroundDrawable(portrait);
			break;
		}
	}

	/**
	 * Rebuilds the leaderboard list from LeaderboardAllResult. The list is emptied and redrawn
	 * first, so it shows nothing while rows are gathered. Rows go into a separate list so the
	 * adapter is filled and notified only once.
	 */
	private void ActivateLeaderboardAll() {
		// Очищаем массив который будет содержать значения
		leaderboard_data.clear();

		// Обновим список
		AdapterLeaderboard.notifyDataSetChanged();

		// Массив для временного хранения данных
		ArrayList<leaderboard_item> leaderboard_arr = new ArrayList<leaderboard_item>();

		int ii = 0;
		// Rank counts only rows with a positive score, so skipped rows leave no gap: raw scores
		// 50, 0, 30 give ranks 1 and 2. Zero and negative scores are never listed.
		for (LeaderboardScore score : LeaderboardAllResult) {
			if (score.getRawScore() > 0) { // Выведем в значение ii
										// номер по списку, начиная с 1
				Uri image_player = score.getScoreHolderIconImageUri();
				// Picture fallback: score icon, then the holder's hi-res image, then the holder's
				// icon. The URI may still be null after all three.
				if (image_player == null)
					image_player = score.getScoreHolder().getHiResImageUri();
				if (image_player == null)
					image_player = score.getScoreHolder().getIconImageUri();

				leaderboard_arr.add(new leaderboard_item(String.valueOf(ii + 1),
						score.getScoreHolder().getDisplayName().toString(), String
								.valueOf(score.getRawScore()), image_player));
				ii++;
			}
		}
		// The buffer is closed here, so LeaderboardAllResult must be loaded again before each call
		// to this method.
		LeaderboardAllResult.close();

		// When no score was positive, the list stays empty from the clear above.
		if (ii > 0) { // Проверим добавляли ли хоть одного игрока
			// Добавим игроков в массив
			leaderboard_data.addAll(leaderboard_arr);

			// Обновим список
			AdapterLeaderboard.notifyDataSetChanged();
		}
	}

	/**
	 * Page 6 holds the education buttons. The button stays disabled once the certificate is owned
	 * and is enabled again when the flag is false.
	 */
	private void ActivateGram() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		if (Gram == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butGram);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butGram);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
		}
	}

	/**
	 * Owning school unlocks the car wash and cleaning jobs on page 5. Both branches set every
	 * button, so calling with the flag false locks them again.
	 */
	private void ActivateShcool() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (Shcool == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butShcool);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butWashCar);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butClean);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));

		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butShcool);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butWashCar);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butClean);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}
	}

	/**
	 * Owning tech unlocks the loader and mechanic jobs on page 5 and locks them again when the
	 * flag is false.
	 */
	private void ActivateTech() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (Tech == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butTech);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butLoad);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMechanik);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butTech);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butLoad);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMechanik);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}
	}

	/**
	 * Owning the university unlocks the office job on page 5 and locks it again when the flag is
	 * false.
	 */
	private void ActivateUniver() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (Univer == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniver);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butInOffice);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange.refreshDrawableState();
		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniver);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butInOffice);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange.refreshDrawableState();
		}
	}

	/**
	 * Owning the London university unlocks the boss, share and machination jobs on page 5 and
	 * locks them again when the flag is false.
	 */
	private void ActivateUniverInLondon() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (UniverInLondon) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));

			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butBoss);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(

			R.id.butHaveShare);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMachination);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));

			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butBoss);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butHaveShare);
			ButtonChange.setEnabled(false);
			ButtonChange.refreshDrawableState();
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMachination);
			ButtonChange.setEnabled(false);
			ButtonChange.refreshDrawableState();
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}
	}

	/**
	 * Page 7 holds the housing buttons. A highlighted style and the sell text mark an owned tent.
	 * The home label on page 0 is refreshed from home_id, which this method only reads.
	 */
	private void ActivateTent() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyTent);
		if (Tent == true) { // Если палатка приобретена

			ButtonChange.setText(getResources().getString(R.string.saletent));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.buytent));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		// home_id must be a valid index into the home array; it is not checked.
		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	/**
	 * Shows the rented-bed state on its button and refreshes the home label.
	 */
	private void ActivateOnlyBed() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butOnlyBed);
		if (Rent_OnlyBed == true) { // Если арендуется жилье

			ButtonChange.setText(getResources()
					.getString(R.string.norentroom));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Leaving the rented bed resets its day counter, so a new rental starts counting from
			// zero.
			Rent_OnlyBed_day = 0;
			ButtonChange.setText(getResources().getString(R.string.rentroom));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	/**
	 * Shows the mortgage state on its button and refreshes the home label.
	 */
	private void ActivateFlatInCredit() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butFlatCredit);
		if (Credit_Flat == true) { // Если квартира взята в ипотеку

			ButtonChange.setText(getResources().getString(R.string.noipoteka));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Ending the mortgage resets its day counter, so a new mortgage starts counting from
			// zero.
			Credit_Flat_day = 0;
			ButtonChange.setText(getResources().getString(R.string.ipoteka));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateFlat() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyFlat);
		if (Flat == true) { // Если квартирка приобретена

			ButtonChange.setText(getResources()
					.getString(R.string.saleflat));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Without the flat its lease cannot continue, so the lease is cleared and its button
			// refreshed too.
			ButtonChange.setText(getResources().getString(R.string.buyflat));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// Отобразить обновление информации о съеме квартиры
			LeaseFlat = false;
			ActivateLeaseFlat();
		}

		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateOffice() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyOffice);
		if (Office == true) { // Если офис приобретен

			ButtonChange.setText(getResources().getString(R.string.saleoffice));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Without the office its lease cannot continue, so the lease is cleared and its button
			// refreshed too.
			ButtonChange.setText(getResources().getString(R.string.buyoffice));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// Отобразить обновление информации о съеме офиса
			LeaseOffice = false;
			ActivateLeaseOffice();
		}
		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateCottage() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyCottage);
		if (Cottage == true) { // Если коттедж приобретен

			ButtonChange.setText(getResources()
					.getString(R.string.saleCottage));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.buyCottage));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateVilla() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyVilla);
		if (Villa == true) { // Если вилла приобретена
			ButtonChange.setText(getResources().getString(R.string.saleVilla));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.buyVilla));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	
	
	/**
	 * One entry per farm row, indexed 0 to 6 as in ActivateFarm. It defaults to seven zeros.
	 */
	private JSONArray JSONArrayFarm;
	
	
	/**
	 * Brings the farm UI in line with the Farm flag, then rebuilds JSONArrayFarm from StrArrayFarm
	 * and refreshes every farm row and the prices. Call it whenever Farm or the saved farm string
	 * changes.
	 */
	private void ActivateFarm(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) this.viewPager.getAdapter();
		ImageButton butPlusFields, butMinusFields, butPlusCows, butMinusCows, butPlusChicken, butMinusChicken;
		ImageButton butPlusPigs, butMinusPigs, butPlusPotatoes, butMinusPotatoes, butPlusGrains, butMinusGrains;
		ImageButton butPlusEquipment, butMinusEquipment;
		Button butWorkFarm, butHireManager, ButtonChange;
		TextView txtTitleFarm, txIncomeExpense, txtIncomeExpense;
		TextView TXT, TXTCount, TXTIncome, TXTExpense, TXIncome, TXExpense;
		// Page 7 holds the buy/sell button and page 13 holds the farm controls. Both pages must
		// already be inflated in pagerAdapter.pages, or findViewById returns null and the calls
		// below throw.
		ButtonChange=(Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFarm);
		// Owning a farm shows the sell label with the "true" button style and enables every
		// control and label on the farm page.
		if (Farm){
			ButtonChange.setText(getResources().getString(R.string.saleFarm));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			// Page 13 lookups repeat for every view. The enabled and disabled branches must touch
			// the same set of ids so that toggling Farm leaves no control in a stale state.
			butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
			butWorkFarm.setEnabled(true);
			butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
			butHireManager = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireManager);
			butHireManager.setEnabled(true);
			butHireManager.setTextColor(getResources().getColor(R.color.text_colour));
			butPlusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusFields);
			butPlusFields.setEnabled(true);
			butMinusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusFields);
			butMinusFields.setEnabled(true);
			butPlusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusCows);
			butPlusCows.setEnabled(true);
			butMinusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusCows);
			butMinusCows.setEnabled(true);
			butPlusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusChicken);
			butPlusChicken.setEnabled(true);
			butMinusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusChicken);
			butMinusChicken.setEnabled(true);
			butPlusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPigs);
			butPlusPigs.setEnabled(true);
			butMinusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPigs);
			butMinusPigs.setEnabled(true);
			butPlusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPotatoes);
			butPlusPotatoes.setEnabled(true);
			butMinusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPotatoes);
			butMinusPotatoes.setEnabled(true);
			butPlusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusGrains);
			butPlusGrains.setEnabled(true);
			butMinusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusGrains);
			butMinusGrains.setEnabled(true);
			butPlusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusEquipment);
			butPlusEquipment.setEnabled(true);
			butMinusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusEquipment);
			butMinusEquipment.setEnabled(true);
			txtTitleFarm = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtTitleFarm);
			txtTitleFarm.setEnabled(true);
			txtTitleFarm.setTextColor(getResources().getColor(R.color.text_colour));
			txIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txIncomeExpense);
			txIncomeExpense.setEnabled(true);
			txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
			txtIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
			txtIncomeExpense.setEnabled(true);
			txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
			// The zero values only satisfy definite assignment. The switch covers every i from 0
			// to 6, so each id is overwritten before findViewById.
			int TXTID=0, TXCountID=0, TXTIncomeID=0, TXTExpenseID=0, TXIncomeID=0 ,TXExpenseID=0;
			// The index picks a farm row: 0 fields, 1 cows, 2 equipment, 3 chicken, 4 grains, 5
			// pigs, 6 potatoes. Each row has six text views: name, count, two income and two
			// expense labels.
			for (int i = 0; i<7; i++) {
				switch(i) {
					case 0:
						TXTID=R.id.txtFields;
						TXCountID=R.id.txtCountFields;
						TXTIncomeID=R.id.txtIncomeFields;
						TXTExpenseID=R.id.txtExpenseFields;
						TXIncomeID=R.id.txIncomeFields;
						TXExpenseID=R.id.txExpenseFields;
						break;
					case 1:
						TXTID=R.id.txtCows;
						TXCountID=R.id.txtCountCows;
						TXTIncomeID=R.id.txtIncomeCows;
						TXTExpenseID=R.id.txtExpenseCows;
						TXIncomeID=R.id.txIncomeCows;
						TXExpenseID=R.id.txExpenseCows;
						break;
					case 2:
						TXTID=R.id.txtEquipment;
						TXCountID=R.id.txtCountEquipment;
						TXTIncomeID=R.id.txtIncomeEquipment;
						TXTExpenseID=R.id.txtExpenseEquipment;
						TXIncomeID=R.id.txIncomeEquipment;
						TXExpenseID=R.id.txExpenseEquipment;
						break;
					case 3:
						TXTID=R.id.txtChicken;
						TXCountID=R.id.txtCountChicken;
						TXTIncomeID=R.id.txtIncomeChicken;
						TXTExpenseID=R.id.txtExpenseChicken;
						TXIncomeID=R.id.txIncomeChicken;
						TXExpenseID=R.id.txExpenseChicken;
						break;
					case 4:
						TXTID=R.id.txtGrains;
						TXCountID=R.id.txtCountGrains;
						TXTIncomeID=R.id.txtIncomeGrains;
						TXTExpenseID=R.id.txtExpenseGrains;
						TXIncomeID=R.id.txIncomeGrains;
						TXExpenseID=R.id.txExpenseGrains;
						break;
					case 5:
						TXTID=R.id.txtPigs;
						TXCountID=R.id.txtCountPigs;
						TXTIncomeID=R.id.txtIncomePigs;
						TXTExpenseID=R.id.txtExpensePigs;
						TXIncomeID=R.id.txIncomePigs;
						TXExpenseID=R.id.txExpensePigs;
						break;
					case 6:
						TXTID=R.id.txtPotatoes;
						TXCountID=R.id.txtCountPotatoes;
						TXTIncomeID=R.id.txtIncomePotatoes;
						TXTExpenseID=R.id.txtExpensePotatoes;
						TXIncomeID=R.id.txIncomePotatoes;
						TXExpenseID=R.id.txExpensePotatoes;
						break;
				}
				TXT = (TextView) pagerAdapter.pages.get(13).findViewById(TXTID);
				TXT.setEnabled(true);
				TXT.setTextColor(getResources().getColor(R.color.text_colour));
				TXTCount = (TextView) pagerAdapter.pages.get(13).findViewById(TXCountID);
				TXTCount.setEnabled(true);
				TXTCount.setTextColor(getResources().getColor(R.color.text_colour));
				TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
				TXTIncome.setEnabled(true);
				TXTIncome.setTextColor(getResources().getColor(R.color.text_colour));
				TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
				TXTExpense.setEnabled(true);
				TXTExpense.setTextColor(getResources().getColor(R.color.text_colour));
				TXIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXIncomeID);
				TXIncome.setEnabled(true);
				TXIncome.setTextColor(getResources().getColor(R.color.text_colour));
				TXExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXExpenseID);
				TXExpense.setEnabled(true);
				TXExpense.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}else{
			// Without a farm the button offers to buy, and every farm control and label is
			// disabled and drawn in the disabled text colour.
			ButtonChange.setText(getResources().getString(R.string.buyFarm));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
			butWorkFarm.setEnabled(false);
			butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
			butHireManager = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireManager);
			butHireManager.setEnabled(false);
			butHireManager.setTextColor(getResources().getColor(R.color.text_colour_disable));
			butPlusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusFields);
			butPlusFields.setEnabled(false);
			butMinusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusFields);
			butMinusFields.setEnabled(false);
			butPlusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusCows);
			butPlusCows.setEnabled(false);
			butMinusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusCows);
			butMinusCows.setEnabled(false);
			butPlusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusChicken);
			butPlusChicken.setEnabled(false);
			butMinusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusChicken);
			butMinusChicken.setEnabled(false);
			butPlusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPigs);
			butPlusPigs.setEnabled(false);
			butMinusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPigs);
			butMinusPigs.setEnabled(false);
			butPlusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPotatoes);
			butPlusPotatoes.setEnabled(false);
			butMinusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPotatoes);
			butMinusPotatoes.setEnabled(false);
			butPlusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusGrains);
			butPlusGrains.setEnabled(false);
			butMinusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusGrains);
			butMinusGrains.setEnabled(false);
			butPlusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusEquipment);
			butPlusEquipment.setEnabled(false);
			butMinusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusEquipment);
			butMinusEquipment.setEnabled(false);
			txtTitleFarm = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtTitleFarm);
			txtTitleFarm.setEnabled(false);
			txtTitleFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
			txIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txIncomeExpense);
			txIncomeExpense.setEnabled(false);
			txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
			txtIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
			txtIncomeExpense.setEnabled(false);
			txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
			int TXTID=0, TXCountID=0, TXTIncomeID=0, TXTExpenseID=0, TXIncomeID=0 ,TXExpenseID=0;
			// Same seven-row mapping as the enabled branch. Keep the two switches in step when a
			// row is added or renamed.
			for (int i = 0; i<7; i++) {
				switch(i) {
					case 0:
						TXTID=R.id.txtFields;
						TXCountID=R.id.txtCountFields;
						TXTIncomeID=R.id.txtIncomeFields;
						TXTExpenseID=R.id.txtExpenseFields;
						TXIncomeID=R.id.txIncomeFields;
						TXExpenseID=R.id.txExpenseFields;
						break;
					case 1:
						TXTID=R.id.txtCows;
						TXCountID=R.id.txtCountCows;
						TXTIncomeID=R.id.txtIncomeCows;
						TXTExpenseID=R.id.txtExpenseCows;
						TXIncomeID=R.id.txIncomeCows;
						TXExpenseID=R.id.txExpenseCows;
						break;
					case 2:
						TXTID=R.id.txtEquipment;
						TXCountID=R.id.txtCountEquipment;
						TXTIncomeID=R.id.txtIncomeEquipment;
						TXTExpenseID=R.id.txtExpenseEquipment;
						TXIncomeID=R.id.txIncomeEquipment;
						TXExpenseID=R.id.txExpenseEquipment;
						break;
					case 3:
						TXTID=R.id.txtChicken;
						TXCountID=R.id.txtCountChicken;
						TXTIncomeID=R.id.txtIncomeChicken;
						TXTExpenseID=R.id.txtExpenseChicken;
						TXIncomeID=R.id.txIncomeChicken;
						TXExpenseID=R.id.txExpenseChicken;
						break;
					case 4:
						TXTID=R.id.txtGrains;
						TXCountID=R.id.txtCountGrains;
						TXTIncomeID=R.id.txtIncomeGrains;
						TXTExpenseID=R.id.txtExpenseGrains;
						TXIncomeID=R.id.txIncomeGrains;
						TXExpenseID=R.id.txExpenseGrains;
						break;
					case 5:
						TXTID=R.id.txtPigs;
						TXCountID=R.id.txtCountPigs;
						TXTIncomeID=R.id.txtIncomePigs;
						TXTExpenseID=R.id.txtExpensePigs;
						TXIncomeID=R.id.txIncomePigs;
						TXExpenseID=R.id.txExpensePigs;
						break;
					case 6:
						TXTID=R.id.txtPotatoes;
						TXCountID=R.id.txtCountPotatoes;
						TXTIncomeID=R.id.txtIncomePotatoes;
						TXTExpenseID=R.id.txtExpensePotatoes;
						TXIncomeID=R.id.txIncomePotatoes;
						TXExpenseID=R.id.txExpensePotatoes;
						break;
				}
				TXT = (TextView) pagerAdapter.pages.get(13).findViewById(TXTID);
				TXT.setEnabled(false);
				TXT.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXTCount = (TextView) pagerAdapter.pages.get(13).findViewById(TXCountID);
				TXTCount.setEnabled(false);
				TXTCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
				TXTIncome.setEnabled(false);
				TXTIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
				TXTExpense.setEnabled(false);
				TXTExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXIncomeID);
				TXIncome.setEnabled(false);
				TXIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXExpenseID);
				TXExpense.setEnabled(false);
				TXExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}
		}
		// StrArrayFarm must be non-null here, since isEmpty is called outside the try below. An
		// empty string skips parsing and yields seven zero entries.
		if (StrArrayFarm.isEmpty()) {
		    JSONArrayFarm = new JSONArray();
		    for (int i = 0; i < 7; i++) {
		    	JSONArrayFarm.put(0);    	
		    }
		}else{
			// Malformed JSON falls back to the same seven-zero default as an empty string, so the
			// rest of the method always has an array to work with.
			try {
			    JSONArrayFarm = new JSONArray(StrArrayFarm);
			} catch (JSONException e) {
				JSONArrayFarm = new JSONArray();
				for (int i = 0; i < 7; i++) {
					JSONArrayFarm.put(0);    	
				}
			}catch (NullPointerException e) {
				JSONArrayFarm = new JSONArray();
				for (int i = 0; i < 7; i++) {
					JSONArrayFarm.put(0);
				}
			}
		}
		// Writes the normalized array back, so empty or unparsable input is stored as
		// "[0,0,0,0,0,0,0]". A string that parses is kept as parsed, and its length is not checked
		// against seven.
		StrArrayFarm=JSONArrayFarm.toString();
		// Runs only after JSONArrayFarm and StrArrayFarm are both set, so each of the seven
		// indices is refreshed against the normalized array. UpdatePriceFarm follows once all rows
		// are done.
		for(int i=0; i<7; i++)UpdateFarm(i,0,false, true);
		UpdatePriceFarm();
	}

    /**
     * Club counts. The empty and unreadable cases in ActivateClub give seven zeros.
     */
    private JSONArray JSONArrayClub;
    /**
     * Mining counts. The empty and unreadable cases in ActivateMining give four zeros.
     */
    private JSONArray JSONArrayMining;

    /**
     * Syncs the club buy button and every control on the club page with the Club flag, then
     * restores and redraws the club counts. Both branches touch the same set of views and differ
     * only in enabled state, text colour and button look. A view added to one branch needs adding
     * to the other.
     */
    private void ActivateClub() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // The buy/sell button is on page 7, but the controls it unlocks are on page 14.
        Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyClub);
        if (Club) {
            ButtonChange.setText(getResources().getString(R.string.saleClub));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
            butWorkClub.setEnabled(true);
            butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
            Button butHireAdministrator = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butHireAdministrator);
            butHireAdministrator.setEnabled(true);
            butHireAdministrator.setTextColor(getResources().getColor(R.color.text_colour));
            ImageButton butPlusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusHall);
            butPlusHall.setEnabled(true);
            ImageButton butMinusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusHall);
            butMinusHall.setEnabled(true);
            ImageButton butPlusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBars);
            butPlusBars.setEnabled(true);
            ImageButton butMinusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBars);
            butMinusBars.setEnabled(true);
            ImageButton butPlusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBarmens);
            butPlusBarmens.setEnabled(true);
            ImageButton butMinusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBarmens);
            butMinusBarmens.setEnabled(true);
            ImageButton butPlusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAlcohol);
            butPlusAlcohol.setEnabled(true);
            ImageButton butMinusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAlcohol);
            butMinusAlcohol.setEnabled(true);
            ImageButton butPlusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusTables);
            butPlusTables.setEnabled(true);
            ImageButton butMinusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusTables);
            butMinusTables.setEnabled(true);
            ImageButton butPlusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusWaiters);
            butPlusWaiters.setEnabled(true);
            ImageButton butMinusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusWaiters);
            butMinusWaiters.setEnabled(true);
            ImageButton butPlusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAppetizers);
            butPlusAppetizers.setEnabled(true);
            ImageButton butMinusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAppetizers);
            butMinusAppetizers.setEnabled(true);
            TextView txtTitleClub = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleClub);
            txtTitleClub.setEnabled(true);
            txtTitleClub.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txIncomeExpense2);
            txIncomeExpense2.setEnabled(true);
            txIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txtIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIncomeExpense2);
            txtIncomeExpense2.setEnabled(true);
            txtIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour));
            // These start at zero only because the switch has no default, and Java would otherwise
            // reject the reads after it. Every i from 0 to 6 hits a case, so no id is still zero
            // when used.
            int TXTID = 0, TXCountID = 0, TXTIncomeID = 0, TXTExpenseID = 0, TXIncomeID = 0, TXExpenseID = 0;
            // Seven club lines: hall, bars, barmens, alcohol, tables, waiters, appetizers. This
            // bound of seven matches the seven-zero fallback and the UpdateClub loop below.
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        TXTID = R.id.txtHall;
                        TXCountID = R.id.txtCountHall;
                        TXTIncomeID = R.id.txtIncomeHall;
                        TXTExpenseID = R.id.txtExpenseHall;
                        TXIncomeID = R.id.txIncomeHall;
                        TXExpenseID = R.id.txExpenseHall;
                        break;
                    case 1:
                        TXTID = R.id.txtBars;
                        TXCountID = R.id.txtCountBars;
                        TXTIncomeID = R.id.txtIncomeBars;
                        TXTExpenseID = R.id.txtExpenseBars;
                        TXIncomeID = R.id.txIncomeBars;
                        TXExpenseID = R.id.txExpenseBars;
                        break;
                    case 2:
                        TXTID = R.id.txtBarmens;
                        TXCountID = R.id.txtCountBarmens;
                        TXTIncomeID = R.id.txtIncomeBarmens;
                        TXTExpenseID = R.id.txtExpenseBarmens;
                        TXIncomeID = R.id.txIncomeBarmens;
                        TXExpenseID = R.id.txExpenseBarmens;
                        break;
                    case 3:
                        TXTID = R.id.txtAlcohol;
                        TXCountID = R.id.txtCountAlcohol;
                        TXTIncomeID = R.id.txtIncomeAlcohol;
                        TXTExpenseID = R.id.txtExpenseAlcohol;
                        TXIncomeID = R.id.txIncomeAlcohol;
                        TXExpenseID = R.id.txExpenseAlcohol;
                        break;
                    case 4:
                        TXTID = R.id.txtTables;
                        TXCountID = R.id.txtCountTables;
                        TXTIncomeID = R.id.txtIncomeTables;
                        TXTExpenseID = R.id.txtExpenseTables;
                        TXIncomeID = R.id.txIncomeTables;
                        TXExpenseID = R.id.txExpenseTables;
                        break;
                    case 5:
                        TXTID = R.id.txtWaiters;
                        TXCountID = R.id.txtCountWaiters;
                        TXTIncomeID = R.id.txtIncomeWaiters;
                        TXTExpenseID = R.id.txtExpenseWaiters;
                        TXIncomeID = R.id.txIncomeWaiters;
                        TXExpenseID = R.id.txExpenseWaiters;
                        break;
                    case 6:
                        TXTID = R.id.txtAppetizers;
                        TXCountID = R.id.txtCountAppetizers;
                        TXTIncomeID = R.id.txtIncomeAppetizers;
                        TXTExpenseID = R.id.txtExpenseAppetizers;
                        TXIncomeID = R.id.txIncomeAppetizers;
                        TXExpenseID = R.id.txExpenseAppetizers;
                        break;
                }
                // All six text views of a line are switched alike. A seventh view per line needs a
                // new id in every case above.
                TextView TXT = (TextView) pagerAdapter.pages.get(14).findViewById(TXTID);
                TXT.setEnabled(true);
                TXT.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTCount = (TextView) pagerAdapter.pages.get(14).findViewById(TXCountID);
                TXTCount.setEnabled(true);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXTIncomeID);
                TXTIncome.setEnabled(true);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXTExpenseID);
                TXTExpense.setEnabled(true);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXIncomeID);
                TXIncome.setEnabled(true);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXExpenseID);
                TXExpense.setEnabled(true);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour));
            }
        } else {
            ButtonChange.setText(getResources().getString(R.string.buyClub));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
            butWorkClub.setEnabled(false);
            butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
            Button butHireAdministrator = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butHireAdministrator);
            butHireAdministrator.setEnabled(false);
            butHireAdministrator.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ImageButton butPlusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusHall);
            butPlusHall.setEnabled(false);
            ImageButton butMinusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusHall);
            butMinusHall.setEnabled(false);
            ImageButton butPlusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBars);
            butPlusBars.setEnabled(false);
            ImageButton butMinusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBars);
            butMinusBars.setEnabled(false);
            ImageButton butPlusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBarmens);
            butPlusBarmens.setEnabled(false);
            ImageButton butMinusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBarmens);
            butMinusBarmens.setEnabled(false);
            ImageButton butPlusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAlcohol);
            butPlusAlcohol.setEnabled(false);
            ImageButton butMinusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAlcohol);
            butMinusAlcohol.setEnabled(false);
            ImageButton butPlusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusTables);
            butPlusTables.setEnabled(false);
            ImageButton butMinusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusTables);
            butMinusTables.setEnabled(false);
            ImageButton butPlusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusWaiters);
            butPlusWaiters.setEnabled(false);
            ImageButton butMinusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusWaiters);
            butMinusWaiters.setEnabled(false);
            ImageButton butPlusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAppetizers);
            butPlusAppetizers.setEnabled(false);
            ImageButton butMinusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAppetizers);
            butMinusAppetizers.setEnabled(false);
            TextView txtTitleClub = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleClub);
            txtTitleClub.setEnabled(false);
            txtTitleClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txIncomeExpense2);
            txIncomeExpense2.setEnabled(false);
            txIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txtIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIncomeExpense2);
            txtIncomeExpense2.setEnabled(false);
            txtIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour_disable));
            // Zero start for the same definite-assignment reason as in the enabled branch.
            int TXTID = 0, TXCountID = 0, TXTIncomeID = 0, TXTExpenseID = 0, TXIncomeID = 0, TXExpenseID = 0;
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        TXTID = R.id.txtHall;
                        TXCountID = R.id.txtCountHall;
                        TXTIncomeID = R.id.txtIncomeHall;
                        TXTExpenseID = R.id.txtExpenseHall;
                        TXIncomeID = R.id.txIncomeHall;
                        TXExpenseID = R.id.txExpenseHall;
                        break;
                    case 1:
                        TXTID = R.id.txtBars;
                        TXCountID = R.id.txtCountBars;
                        TXTIncomeID = R.id.txtIncomeBars;
                        TXTExpenseID = R.id.txtExpenseBars;
                        TXIncomeID = R.id.txIncomeBars;
                        TXExpenseID = R.id.txExpenseBars;
                        break;
                    case 2:
                        TXTID = R.id.txtBarmens;
                        TXCountID = R.id.txtCountBarmens;
                        TXTIncomeID = R.id.txtIncomeBarmens;
                        TXTExpenseID = R.id.txtExpenseBarmens;
                        TXIncomeID = R.id.txIncomeBarmens;
                        TXExpenseID = R.id.txExpenseBarmens;
                        break;
                    case 3:
                        TXTID = R.id.txtAlcohol;
                        TXCountID = R.id.txtCountAlcohol;
                        TXTIncomeID = R.id.txtIncomeAlcohol;
                        TXTExpenseID = R.id.txtExpenseAlcohol;
                        TXIncomeID = R.id.txIncomeAlcohol;
                        TXExpenseID = R.id.txExpenseAlcohol;
                        break;
                    case 4:
                        TXTID = R.id.txtTables;
                        TXCountID = R.id.txtCountTables;
                        TXTIncomeID = R.id.txtIncomeTables;
                        TXTExpenseID = R.id.txtExpenseTables;
                        TXIncomeID = R.id.txIncomeTables;
                        TXExpenseID = R.id.txExpenseTables;
                        break;
                    case 5:
                        TXTID = R.id.txtWaiters;
                        TXCountID = R.id.txtCountWaiters;
                        TXTIncomeID = R.id.txtIncomeWaiters;
                        TXTExpenseID = R.id.txtExpenseWaiters;
                        TXIncomeID = R.id.txIncomeWaiters;
                        TXExpenseID = R.id.txExpenseWaiters;
                        break;
                    case 6:
                        TXTID = R.id.txtAppetizers;
                        TXCountID = R.id.txtCountAppetizers;
                        TXTIncomeID = R.id.txtIncomeAppetizers;
                        TXTExpenseID = R.id.txtExpenseAppetizers;
                        TXIncomeID = R.id.txIncomeAppetizers;
                        TXExpenseID = R.id.txExpenseAppetizers;
                        break;
                }
                TextView TXT = (TextView) pagerAdapter.pages.get(14).findViewById(TXTID);
                TXT.setEnabled(false);
                TXT.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTCount = (TextView) pagerAdapter.pages.get(14).findViewById(TXCountID);
                TXTCount.setEnabled(false);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXTIncomeID);
                TXTIncome.setEnabled(false);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXTExpenseID);
                TXTExpense.setEnabled(false);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXIncomeID);
                TXIncome.setEnabled(false);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXExpenseID);
                TXExpense.setEnabled(false);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }
        // Restore the saved club counts, falling back to seven zeros
        if (StrArrayClub.isEmpty()) {
            JSONArrayClub = new JSONArray();
            for (int j = 0; j < 7; j++) {
                JSONArrayClub.put(0);
            }
        } else {
            // A string that parses keeps its own length here. Only the empty and failed cases
            // guarantee seven entries.
            try {
                JSONArrayClub = new JSONArray(StrArrayClub);
            }
            catch (JSONException e) {
                JSONArrayClub = new JSONArray();
                for (int j = 0; j < 7; j++) {
                    JSONArrayClub.put(0);
                }
            }
            catch (NullPointerException e) {
                JSONArrayClub = new JSONArray();
                for (int j = 0; j < 7; j++) {
                    JSONArrayClub.put(0);
                }
            }
        }
        // Writing the string back normalises a failed or empty save to "[0,0,0,0,0,0,0]", so the
        // next parse of StrArrayClub succeeds.
        StrArrayClub = JSONArrayClub.toString();
        // This must stay after the restore above. Placed earlier, it would run while JSONArrayClub
        // still held the previous array.
        for (int i = 0; i < 7; i++) UpdateClub(i, 0, false, true);
        UpdatePriceClub();
    }

    /**
     * Syncs the mining start/stop button and day progress bar on page 15 with StartMining and
     * DayTiming, then restores and redraws the four mining counts.
     */
    private void ActivateMining() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(15).findViewById(R.id.butStartStopMining);
        if (StartMining) {
            ButtonChange.setText(getResources().getString(R.string.StopMining));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.StartMining));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
        // The bar is enabled in both states. Only the button text and look follow StartMining.
        ProgressBar progressBar_Day = (ProgressBar) pagerAdapter.pages.get(15).findViewById(R.id.progressBar_Day);
        progressBar_Day.setEnabled(true);
        // The max must be set before the progress, because ProgressBar clamps progress to the
        // current max. With the default max of 100, a DayTiming of 1800 would show as 100.
        progressBar_Day.setMax(2400);
        progressBar_Day.setProgress(DayTiming);
        // Restore the saved mining counts, falling back to four zeros
        if (StrArrayMining.isEmpty()) {
            JSONArrayMining = new JSONArray();
            for (int j = 0; j < 4; j++) {
                JSONArrayMining.put(0);
            }
        } else {
            try {
                // A parsed string keeps its own length. Only the empty and failed cases guarantee
                // four entries.
                JSONArrayMining = new JSONArray(StrArrayMining);
            }
            catch (JSONException e) {
                // A corrupt saved string falls back to four zeros.
                JSONArrayMining = new JSONArray();
                for (int j = 0; j < 4; j++) {
                    JSONArrayMining.put(0);
                }
            }
            catch (NullPointerException e) {
                JSONArrayMining = new JSONArray();
                for (int j = 0; j < 4; j++) {
                    JSONArrayMining.put(0);
                }
            }
        }
        // Normalises a failed or empty save to "[0,0,0,0]" for the next parse.
        StrArrayMining = JSONArrayMining.toString();
        // This must follow the restore so the four redraws run against the array set above, not
        // the previous one.
        for (int i = 0; i < 4; i++) UpdateMining(i, 0, false, true);
        UpdatePriceMining();
    }

    /**
     * Syncs the hire-manager button on page 13 with HireManager. While a manager is hired, the
     * manual farm work button is disabled; without one it is enabled again.
     */
    private void ActivateHireManager() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireManager);
        if (HireManager) {
            ButtonChange.setText(getResources().getString(R.string.hiremanager_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // The farm work button is touched only when a farm is owned. Otherwise its state is
            // left as it was.
            if ( Farm ) {
                Button butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
                butWorkFarm.setEnabled(false);
                butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        } else {
            // Cleared every time this runs with no manager, so no day count carries over into the
            // unhired state.
            HireManager_day = 0;
            ButtonChange.setText(getResources().getString(R.string.hiremanager));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            if ( Farm ) {
                Button butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
                butWorkFarm.setEnabled(true);
                butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
            }
        }
    }






	


	
	
	
	/**
	 * Page 14 holds both the administrator button and the club work button.
	 */
	private void ActivateHireAdministrator(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butHireAdministrator);
		// While an administrator is hired, club work is locked. The work button is only touched
		// when a club is owned.
		if (HireAdministrator==true){
			ButtonChange.setText(getResources().getString(R.string.hireadministrator_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			if (Club==true){ //Club
				Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(false);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}
		}else{
			// Restarts the hire counter, so a later hire counts again from day 0.
			HireAdministrator_day=0;
			ButtonChange.setText(getResources().getString(R.string.hireadministrator));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			if (Club==true){ //Club
				Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(true);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
	}
	

	/**
	 * Asks before selling. Orientation is locked while the dialog is open, and "no" releases the
	 * lock.
	 */
	private void SaleFarm() {
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(Game.this);
		
		builder.setCancelable(false);
		builder.setTitle("");
		
		// The price is taken when the dialog is built. The confirmed sale pays exactly the amount
		// shown, even if state changes before the tap.
		final long CurrentPriceFarm = GetSumPriceFarm();
		final MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		builder.setMessage(new StringBuilder(String.valueOf(getResources().getString(R.string.sale_farm))).append(" ").append(getResources().getString(R.string.cur_price_farm)).append(" + ").append(String.valueOf(CurrentPriceFarm)).toString());
		
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Ownership and the manager are cleared before ActivateHireManager and
				// ActivateFarm run, so both redraw the sold state.
				MoneyUP(CurrentPriceFarm, false, false);
				CurrencyUP(90000 , true);
				
				Farm=false;
				
				// A manager is tied to the farm, so selling the farm also ends the hire and its
				// day count.
				HireManager=false;
				HireManager_day=0;
				
				ActivateHireManager();
				
				
				// Zeroes the seven farm slots 0 to 6. JSONArray.put(int, ...) writes in index
				// order and extends the array as needed.
				for (int i = 0; i < 7; i++) {
					try {
						JSONArrayFarm.put(i,0);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
				// The string copy must be refreshed after the reset, or it would keep the old slot
				// values.
				StrArrayFarm = JSONArrayFarm.toString();
				
				ActivateFarm();
				
				ShowToast(new StringBuilder(String.valueOf(getResources().getString(R.string.you_sale_Farm))).append(" ").append(getResources().getString(R.string.cur_price_farm)).append(" + ").append(String.valueOf(CurrentPriceFarm)).toString());
				
				// The status label is redrawn from status_id after the sale.
				String Status = getResources().getStringArray(R.array.status)[status_id];
				TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus));
				TxtChange.setText(Status);
				
				// A sale uses up a day, and this is the last step, after all state and labels are
				// updated.
				NextDay();
				
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});

		
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();

	}
	
	/**
	 * Same flow as SaleFarm, applied to the club and its administrator.
	 */
	private void SaleClub() {
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(Game.this);
		
		builder.setCancelable(false);
		builder.setTitle("");
		
		final long CurrentPriceClub = GetSumPriceClub();
		final MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		builder.setMessage(new StringBuilder(String.valueOf(getResources().getString(R.string.sale_Club))).append(" ").append(getResources().getString(R.string.cur_price_Club)).append(" + ").append(String.valueOf(CurrentPriceClub)).toString());
		
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				MoneyUP(CurrentPriceClub, false, false);
				CurrencyUP(450000, true);

				Club=false;
				
				// The administrator is tied to the club. Clearing the flag before
				// ActivateHireAdministrator also re-enables nothing, because Club is already false
				// there.
				HireAdministrator=false;
				HireAdministrator_day=0;
				
				ActivateHireAdministrator();
				
				// Zeroes the seven club slots 0 to 6 before the string copy is rebuilt.
				for (int i = 0; i < 7; i++) {
					try {
						JSONArrayClub.put(i,0);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
				
				StrArrayClub = JSONArrayClub.toString();
				
				ActivateClub();
				
				ShowToast(new StringBuilder(String.valueOf(getResources().getString(R.string.you_sale_Club))).append(" ").append(getResources().getString(R.string.cur_price_Club)).append(" + ").append(String.valueOf(CurrentPriceClub)).toString());
				
				String Status = getResources().getStringArray(R.array.status)[status_id];
				TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus));
				TxtChange.setText(Status);

				NextDay();
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});

		
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();

	}

	/**
	 * Shoes are locked once transport_id exceeds 0, so owning any higher tier also locks this
	 * purchase. The transport label is only redrawn in that case.
	 */
	private void ActivateShoose(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyShoose);
		if (transport_id > 0){
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	/**
	 * Locked once transport_id exceeds 1. The label is only updated in that case.
	 */
	private void ActivateBike(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyBike);
		if (transport_id > 1){
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}	
	}

	/**
	 * From this tier up, the transport label is always redrawn, even when transport_id is 0.
	 */
	private void ActivateCar(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyCar);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 2.
		if (transport_id > 2){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	private void ActivateExpCar(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyExpCar);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 3.
		if (transport_id > 3){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	private void ActivateFly(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFly);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 4.
		if (transport_id > 4){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	private void ActivateYacht(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyYacht);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 5.
		if (transport_id > 5){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	/**
	 * A one-time lease. The button is disabled while the lease is held.
	 */
	private void ActivateLeaseFlat(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseFlat);
		
		if (LeaseFlat==true){
			ButtonChange.setText(getResources().getString(R.string.leaseflat_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			//Clear
			LeaseFlat_day=0;
			ButtonChange.setText(getResources().getString(R.string.leaseflat));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	/**
	 * Same rule as ActivateLeaseFlat. LeaseOffice_day is cleared when the lease ends.
	 */
	private void ActivateLeaseOffice(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseOffice);
		
		if (LeaseOffice==true){
			ButtonChange.setText(getResources().getString(R.string.leaseoffice_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			//Clear
			LeaseOffice_day=0;
			ButtonChange.setText(getResources().getString(R.string.leaseoffice));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	/**
	 * The same button is used to marry and to divorce. Only its text and background change, and it
	 * stays enabled.
	 */
	private void ActivateGetMarried(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(1).findViewById(R.id.butGetMarried);
		
		if (GetMarried==true){
			ButtonChange.setText(getResources().getString(R.string.GetDivorce));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			ButtonChange.setText(getResources().getString(R.string.GetMarried));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * ChangeButtonText runs after every redraw, whichever state HighLife is in.
	 */
	private void ActivateHighLife(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(1).findViewById(R.id.butHighLife);
		
		if (HighLife==true){
			ButtonChange.setText(getResources().getString(R.string.HighLife_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			ButtonChange.setText(getResources().getString(R.string.HighLife));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		ChangeButtonText();
	}
	
	/**
	 * A toggled service. The button stays enabled so it can be switched off, and the day count is
	 * reset only when off.
	 */
	private void ActivateFit(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butFit);
		
		if (Fit==true){
			ButtonChange.setText(getResources().getString(R.string.nofit));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			Fit_day=0;
			ButtonChange.setText(getResources().getString(R.string.fit));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * Same toggle rule as ActivateFit, for Trener_day.
	 */
	private void ActivateTrener(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butTrener);
		
		if (Trener==true){
			ButtonChange.setText(getResources().getString(R.string.notrener));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			Trener_day=0;
			ButtonChange.setText(getResources().getString(R.string.trener));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * A one-time purchase. Once the flag is true, the button stays disabled.
	 */
	private void ActivateAutoBottles(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butAutoBottles);
		
		if (AutoBottles==true){
			ButtonChange.setText(getResources().getString(R.string.autobottles_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.autobottles));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	private void ActivateCreateWeb(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butCreateWeb);
		
		if (CreateWeb==true){
			ButtonChange.setText(getResources().getString(R.string.createweb_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.createweb));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	private void ActivateOpenBank(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butOpenBank);
		
		if (OpenBank==true){
			ButtonChange.setText(getResources().getString(R.string.openbank_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.openbank));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	/**
	 * A toggled hire. The button stays enabled, and HireBodyguard_day is reset only when off.
	 */
	private void ActivateHireBodyguard(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butHireBodyguard);
		
		if (HireBodyguard==true){
			ButtonChange.setText(getResources().getString(R.string.HireBodyguard_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		}else{
			HireBodyguard_day=0;
			ButtonChange.setText(getResources().getString(R.string.HireBodyguard));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * Same toggle rule as ActivateHireBodyguard, for HireAdvocate_day.
	 */
	private void ActivateHireAdvocate(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butHireAdvocate);
		
		if (HireAdvocate==true){
			ButtonChange.setText(getResources().getString(R.string.HireAdvocate_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		}else{
			HireAdvocate_day=0;
			ButtonChange.setText(getResources().getString(R.string.HireAdvocate));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * A one-time purchase that locks its button, unlike the toggled hires on the same page.
	 */
	private void ActivateLifeGuard(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLifeGuard);
		
		if (LifeGuard==true){
			ButtonChange.setText(getResources().getString(R.string.LifeGuard_ture));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.LifeGuard));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	/**
	 * Confirms entry to the exchange. Orientation is locked while the dialog is open.
	 */
	private void QuestionEnterExchange() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
		builder.setCancelable(false);
		builder.setTitle("");
		builder.setMessage(getResources().getString(R.string.EnterExchange_question));
		
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Set first, so ActivateExchange and EnterExchange both see the exchange as
				// started.
				StartExchange=true;
				ActivateExchange();
				EnterExchange();
				
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});

		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();
	}




    /**
     * Current balance in rubles, held as long. Exchange results are narrowed to int before being
     * passed on.
     */
    private long long_money;





    private void ActivateExchange() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(10).findViewById(R.id.butEnterExchange);
        // StartExchange true means the player has just entered the exchange; false means they are
        // leaving it.
        if (StartExchange) {
            ButtonChange.setText(getResources().getString(R.string.txtEnterExchange_True));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // Snapshots the balance on entry, so leaving can report long_money minus this value as
            // the exchange result.
            lngMoneyUpExchange = long_money;
        } else {
            ButtonChange.setText(getResources().getString(R.string.txtEnterExchange));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            long DeltaExchange = long_money - lngMoneyUpExchange;
            // Caps the gain and the loss at 2,000,000,000 so the (int) cast below stays within int
            // (2,147,483,647). A gain of 3,000,000,000 is recorded as 2,000,000,000.
            if (DeltaExchange > Long.parseLong("2000000000")) {
                DeltaExchange = Long.parseLong("2000000000");
            }
            if (DeltaExchange < -Long.parseLong("2000000000")) {
                DeltaExchange = -Long.parseLong("2000000000");
            }
            if (DeltaExchange > 0) {
                ShowToast_GOOD(getResources().getString(R.string.LeaveExchange) + " " + df.format(DeltaExchange) + " " + Plurals_Rub(DeltaExchange));
            }
            // Zero and negative deltas still reach ProgressMeasureUpdate for slot 3. Only positive
            // gains show the toast.
            ProgressMeasureUpdate(3, (int) DeltaExchange);
            CheckProgress(3);
        }
    }

    private void ActivateShare() {

        // Empties the history list and resets prevPriceShare each time, so nothing carries over
        // from the previously selected asset.
        share_data.clear();
        AdapterShare.notifyDataSetChanged();

        prevPriceShare = 0;

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        Spinner spinShare = pagerAdapter.pages.get(10).findViewById(R.id.spinShare);
        int selectidShare = spinShare.getSelectedItemPosition();
        // Relies on the spinner entries and R.array.array_share having the same order and length.
        final String strShare = getResources().getStringArray(R.array.array_share)[selectidShare];

        TextView txtShare = pagerAdapter.pages.get(10).findViewById(R.id.txtShare);
        txtShare.setText(strShare + ": ");

        // Holdings keep one count per spinner entry, defaulting to 0. A missing or unparsable save
        // resets every holding to 0.
        if (StrArrayShare.isEmpty()) {
            JSONArrayShare = new JSONArray();
            for (int i = 0; i < spinShare.getCount(); i++) {
                JSONArrayShare.put(0);
            }
        } else {
            try {
                JSONArrayShare = new JSONArray(StrArrayShare);
            } catch (JSONException e) {
                JSONArrayShare = new JSONArray();
                for (int i = 0; i < spinShare.getCount(); i++) {
                    JSONArrayShare.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayShare = new JSONArray();
                for (int i = 0; i < spinShare.getCount(); i++) {
                    JSONArrayShare.put(0);
                }
            }
        }
        // Stays 0 when the selected index is absent from the holdings array.
        int CountSelectShare = 0;
        try {
            CountSelectShare = (int) JSONArrayShare.get(selectidShare);
        } catch (JSONException | NullPointerException ignored) {
        }
        // Stores the normalised JSON back, so an unparsable saved string is replaced by the
        // rebuilt zero array and is not parsed again next time.
        StrArrayShare = JSONArrayShare.toString();

        // Rates always hold six entries seeded from BasePriceShare(i), so the spinner positions
        // are expected to be 0..5.
        if (StrArrayShareRate.isEmpty()) {
            JSONArrayShareRate = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayShareRate.put(BasePriceShare(i));
            }
        } else {
            try {
                JSONArrayShareRate = new JSONArray(StrArrayShareRate);
            } catch (JSONException e) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayShareRate.put(BasePriceShare(i));
                }
            } catch (NullPointerException e) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayShareRate.put(BasePriceShare(i));
                }
            }
        }
        StrArrayShareRate = JSONArrayShareRate.toString();
        TextView txtCountShare = pagerAdapter.pages.get(10).findViewById(R.id.countShare);
        // Position 5 uses its own plural form; every other position uses the share plural.
        if (selectidShare == 5) {
            txtCountShare.setText(String.valueOf(CountSelectShare) + " " + Plurals_ByteCoins(CountSelectShare));
        } else {
            txtCountShare.setText(String.valueOf(CountSelectShare) + " " + Plurals_Share(CountSelectShare));
        }
        ListView lvShare = pagerAdapter.pages.get(10).findViewById(R.id.listView_Share);
        // Scrolls to the last row so the newest entry is visible.
        lvShare.smoothScrollToPosition(lvShare.getCount());
    }

    private void ActivateProgress() {
        int CountSelectProgress;

        // Progress, day and measure arrays each hold six slots. When a save is missing or
        // unreadable, it is rebuilt as zeros and written back as its string form.
        if (StrArrayProgress.isEmpty()) {
            JSONArrayProgress = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgress.put(0);
                // Progress bars are zeroed while rebuilding; the loop at the end redraws all six
                // anyway.
                UpdateProgress(i, 0);
            }
        } else {
            try {
                JSONArrayProgress = new JSONArray(StrArrayProgress);
            } catch (JSONException e) {
                JSONArrayProgress = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgress.put(0);
                    UpdateProgress(i, 0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgress = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgress.put(0);
                    UpdateProgress(i, 0);
                }
            }
        }
        StrArrayProgress = JSONArrayProgress.toString();

        if (StrArrayProgressDay.isEmpty()) {
            JSONArrayProgressDay = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgressDay.put(0);
            }
        } else {
            try {
                JSONArrayProgressDay = new JSONArray(StrArrayProgressDay);
            } catch (JSONException e) {
                JSONArrayProgressDay = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressDay.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgressDay = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressDay.put(0);
                }
            }
        }
        StrArrayProgressDay = JSONArrayProgressDay.toString();

        if (StrArrayProgressMeasure.isEmpty()) {
            JSONArrayProgressMeasure = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgressMeasure.put(0);
            }
        } else {
            try {
                JSONArrayProgressMeasure = new JSONArray(StrArrayProgressMeasure);
            } catch (JSONException e) {
                JSONArrayProgressMeasure = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressMeasure.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgressMeasure = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressMeasure.put(0);
                }
            }
        }
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();

        // Redraws every slot from the stored values. A slot missing from the array is shown as 0.
        for (int i = 0; i < 6; i++) {
            try {
                CountSelectProgress = (int) JSONArrayProgress.get(i);
                UpdateProgress(i, CountSelectProgress);
            } catch (JSONException | NullPointerException ignored) {
                CountSelectProgress = 0;
                UpdateProgress(i, CountSelectProgress);
            }
        }
    }

    /**
     * Toggle-style status: a held status shows the "true" text and background, otherwise the
     * default text and style.
     */
    private void ActivateFavourable() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationFavourable);
        if (Favourable) {
            ButtonChange.setText(getResources().getString(R.string.reg_favourable_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.registrationfavourable));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }

    }

    private void ActivateDole() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationDole);
        if (Dole) {
            ButtonChange.setText(getResources().getString(R.string.registrationdole_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.registrationdole));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }

    }

    /**
     * One-way status: once Pension is set, the registration button is disabled.
     */
    private void ActivatePension() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationPension);
        if (Pension) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    /**
     * A deputy cannot apply again on page 9 and gains the meeting action on page 5. The two
     * buttons are always in opposite states.
     */
    private void ActivateDeputat() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (Deputat) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeDeputat);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butMeeting);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeDeputat);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butMeeting);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * Holding the defence post swaps the page 9 apply button for the weapon trade action on page
     * 5.
     */
    private void ActivateMinisterDefence() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (MinisterDefence) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * Holding the finance post swaps the page 9 apply button for the budget action on page 5.
     */
    private void ActivateMinisterFinance() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (MinisterFinance) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * The president button stays enabled in both states and only changes its text and style. The
     * govern action on page 5 follows the flag.
     */
    private void ActivatePresident() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (President) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident));
            ButtonChange.setBackgroundResource(R.drawable.button_style);

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * Only sets President when Oppositionist holds. It never clears President.
     */
    private void ActivateRevolution() {
        if (Oppositionist) {
            President = true;
            ActivatePresident();
        }
    }

    /**
     * Once the age of death is known, the fortune button on page 2 is disabled. TabletAgeing takes
     * precedence and hides the number.
     */
    private void ActivateAgeOfDeath() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(2).findViewById(R.id.butTellFortunesDeath);
        TextView TxtChange = pagerAdapter.pages.get(0).findViewById(R.id.txtAg);
        if (AgeOfDeath) {
            if (TabletAgeing) {
                TxtChange.setText(getResources().getString(R.string.age_2) + "\n" + "(no RIP!):");
            } else {
                TxtChange.setText(getResources().getString(R.string.age_2) + "\n" + "(RIP - " + intAgeOfDeath + "):");
            }
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            TxtChange.setText(getResources().getString(R.string.age));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    /**
     * One-way status: once GetPass is set, the button is disabled.
     */
    private void ActivateGetPass() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butGetPass);
        if (GetPass) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    /**
     * One-way status: once TabletAgeing is set, the button is disabled.
     */
    private void ActivateTabletAgeing() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(2).findViewById(R.id.butTabletAgeing);
        if (TabletAgeing) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    private void ActivateTimeMachine() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(2).findViewById(R.id.butTimeMachine);
        // Any positive TimeMachine value shows the active style. Zero and negative values show the
        // default.
        if (TimeMachine > 0) {
            ButtonChange.setText(getResources().getString(R.string.TimeMachine_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.TimeMachine));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }

    }



    /**
     * Rebuilt from StrArrayChildren on every ActivateFamily call, so changes made only here are
     * replaced by the string's contents.
     */
    private JSONArray JSONArrayChildren;

    /**
     * Redraws the family page from the fields. It enables or greys every control according to
     * GetMarried, AgeChild and Pregnancy, and refreshes texts and bar values. It touches views, so
     * it belongs on the UI thread and has to run again after any of those fields change.
     */
    private void ActivateFamily(){
        // An empty string gives an empty array without parsing. Text that is not valid JSON is
        // replaced by an empty array instead of failing, so a bad saved value loses every child
        // entry.
        if (StrArrayChildren.isEmpty()) { JSONArrayChildren = new JSONArray(); } else { try {JSONArrayChildren = new JSONArray(StrArrayChildren);} catch (JSONException | NullPointerException e) {JSONArrayChildren = new JSONArray();}}
        // Writes the parsed array back, so after this call the string always holds the text form
        // of JSONArrayChildren, for example "[]" when parsing fell back.
        StrArrayChildren = JSONArrayChildren.toString();
        // Every family widget is looked up on the page at index 16 of the adapter's pages list.
        // The adapter must be a MainPagerAdapter, and that page must already exist when this runs.
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // These two views are fetched once because both branches and the final text updates use
        // them.
        TextView txtAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtAgeChild);
        TextView txtSexBoyGirl = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSexBoyGirl);

        // When married every family control is enabled. The exceptions are the conceive button,
        // disabled while ConceiveChild is set and Pregnancy is above zero, and ultrasonography,
        // disabled while SexBoyGirl is above zero.
        if (GetMarried) {
            { TextView txtTitleFamily = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleFamily); txtTitleFamily.setEnabled(true); txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txDaysOfMarried); txDaysOfMarried.setEnabled(true); txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDaysOfMarried); txtDaysOfMarried.setEnabled(true); txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour));
                // DaysOfMarried packs two numbers. The whole part is counted with Plurals_Age, and
                // the fraction times 1000 is a day count, so 2.045 shows as 2 and 45.
                int Married_age_full = (int) DaysOfMarried;
                float Married_age_day_f = DaysOfMarried - Married_age_full;
                // Rounding instead of truncating matters: float subtraction leaves 2.045f - 2 at
                // about 0.04499, which truncation would show as 44 days. A fraction of 0.9996 or
                // more rounds to 1000 days rather than carrying into the whole part.
                int Married_age_day = Math.round(1000 * Married_age_day_f);
            txtDaysOfMarried.setText(String.valueOf(Married_age_full)+" "+Plurals_Age(Married_age_full)+" "+String.valueOf(Married_age_day)+" "+Plurals_Day(Married_age_day)); }
            { TextView txMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txMoneyForWife); txMoneyForWife.setEnabled(true); txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour)); txMoneyForWife.setText(getResources().getString(R.string.MoneyForWife)); }
            { TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); txtMoneyForWife.setEnabled(true); txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour)); int moneyforwife = GetMoneyForWife(); txtMoneyForWife.setText(String.valueOf(moneyforwife)+" "+Plurals_Rub(moneyforwife)+" "+getResources().getString(R.string.inday)); }
            { TextView txtWifeLoyalty = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWifeLoyalty); txtWifeLoyalty.setEnabled(true); txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour)); }
            { SeekBar seekBar_WifeLoyalty = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_WifeLoyalty); seekBar_WifeLoyalty.setEnabled(true); seekBar_WifeLoyalty.setMax(100); seekBar_WifeLoyalty.setProgress(WifeLoyalty); }
            { TextView txtDivorce = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDivorce); txtDivorce.setEnabled(true); txtDivorce.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtLove = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtLove); txtLove.setEnabled(true); txtLove.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butKissWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butKissWife); butKissWife.setEnabled(true); butKissWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuFlawersForWife); butByuFlawersForWife.setEnabled(true); butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuDressForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDressForWife); butByuDressForWife.setEnabled(true); butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuPhoneForWife); butByuPhoneForWife.setEnabled(true); butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDiamondForWife); butByuDiamondForWife.setEnabled(true); butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butTravelingWithWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butTravelingWithWife); butTravelingWithWife.setEnabled(true); butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butConceiveChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butConceiveChild); if ((ConceiveChild) && (Pregnancy > 0)) { butConceiveChild.setEnabled(false); butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); } else { butConceiveChild.setEnabled(true); butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour)); } }
            { ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby); progressBar_Baby.setEnabled(true); progressBar_Baby.setMax(280); progressBar_Baby.setProgress(Pregnancy); }
            { Button butUltrasonography = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butUltrasonography); if ((SexBoyGirl > 0)) { butUltrasonography.setEnabled(false); butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable)); } else { butUltrasonography.setEnabled(true); butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour)); } }
            { TextView txtSex = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSex); txtSex.setEnabled(true); txtSex.setTextColor(getResources().getColor(R.color.text_colour)); }
                // Uses the view fetched at the top; its text is set at the end of the method.
                txtSexBoyGirl.setEnabled(true); txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour));
            { TextView txAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txAgeChild); txAgeChild.setEnabled(true); txAgeChild.setTextColor(getResources().getColor(R.color.text_colour)); }
                txtAgeChild.setEnabled(true); txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour));
            { TextView txtTitleBaby = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleBaby); txtTitleBaby.setEnabled(true); txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtPregnancy = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtPregnancy); txtPregnancy.setEnabled(true); txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour)); }
        } else {
            { Button butKissWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butKissWife); butKissWife.setEnabled(false); butKissWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuFlawersForWife); butByuFlawersForWife.setEnabled(false); butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuDressForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDressForWife); butByuDressForWife.setEnabled(false); butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuPhoneForWife); butByuPhoneForWife.setEnabled(false); butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDiamondForWife); butByuDiamondForWife.setEnabled(false); butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butTravelingWithWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butTravelingWithWife); butTravelingWithWife.setEnabled(false); butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butConceiveChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butConceiveChild); butConceiveChild.setEnabled(false); butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butUltrasonography = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butUltrasonography); butUltrasonography.setEnabled(false); butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtWifeLoyalty = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWifeLoyalty); txtWifeLoyalty.setEnabled(false); txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby); progressBar_Baby.setMax(280); progressBar_Baby.setProgress(Pregnancy); progressBar_Baby.setEnabled(false); }
            { SeekBar seekBar_WifeLoyalty = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_WifeLoyalty); seekBar_WifeLoyalty.setMax(100); seekBar_WifeLoyalty.setProgress(WifeLoyalty); seekBar_WifeLoyalty.setEnabled(false); }
            { TextView txtDivorce = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDivorce); txtDivorce.setEnabled(false); txtDivorce.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtLove = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtLove); txtLove.setEnabled(false); txtLove.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            // Unmarried with a child or a pregnancy: only the two money texts change here. The
            // label switches to the Alimony string while the amount still comes from
            // GetMoneyForWife. The title, married-days and baby rows are not touched, so they keep
            // whatever enabled state and colour an earlier call left on them.
            if ((AgeChild > 0)||(Pregnancy > 0)) {
                { TextView txMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txMoneyForWife); txMoneyForWife.setText(getResources().getString(R.string.Alimony)); }
                { TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); int moneyforwife = GetMoneyForWife(); txtMoneyForWife.setText(String.valueOf(moneyforwife)+" "+Plurals_Rub(moneyforwife)+" "+getResources().getString(R.string.inday)); }
            } else {
                { TextView txtTitleFamily = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleFamily); txtTitleFamily.setEnabled(false); txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txDaysOfMarried); txDaysOfMarried.setEnabled(false); txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDaysOfMarried); txtDaysOfMarried.setEnabled(false); txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable));
                    // The duration is still formatted while the row is greyed, so the last
                    // marriage length stays visible. It uses the same whole-plus-thousandths split
                    // as the married branch.
                    int Married_age_full = (int) DaysOfMarried;
                    float Married_age_day_f = DaysOfMarried - Married_age_full;
                    int Married_age_day = Math.round(1000 * Married_age_day_f);
                txtDaysOfMarried.setText(String.valueOf(Married_age_full)+" "+Plurals_Age(Married_age_full)+" "+String.valueOf(Married_age_day)+" "+Plurals_Day(Married_age_day)); }
                { TextView txMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txMoneyForWife); txMoneyForWife.setEnabled(false); txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); txtMoneyForWife.setEnabled(false); txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); txtMoneyForWife.setText(String.valueOf(0)+" "+Plurals_Rub(0L)+" "+getResources().getString(R.string.inday)); }
                { TextView txtTitleBaby = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleBaby); txtTitleBaby.setEnabled(false); txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtPregnancy = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtPregnancy); txtPregnancy.setEnabled(false); txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtSex = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSex); txtSex.setEnabled(false); txtSex.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                    // Greyed only when there is neither a marriage, a child nor a pregnancy.
                    txtSexBoyGirl.setEnabled(false); txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour_disable));
                { TextView txAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txAgeChild); txAgeChild.setEnabled(false); txAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                    // Only the look changes here; the age text is still written at the end of the
                    // method.
                    txtAgeChild.setEnabled(false); txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }

        // Child controls depend only on AgeChild, not on marriage, so they stay usable after
        // GetMarried turns false. Every bar gets setMax before setProgress because a progress bar
        // clamps progress to its current maximum. Upbringing or Care above 100 shows as a full
        // bar.
        if (AgeChild > 0) {
            { SeekBar seekBar_upbringing = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_upbringing); seekBar_upbringing.setEnabled(true); seekBar_upbringing.setMax(100); seekBar_upbringing.setProgress(Upbringing); }
            { SeekBar seekBar_care = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_care); seekBar_care.setEnabled(true); seekBar_care.setMax(100); seekBar_care.setProgress(Care); }
            { Button butBuyToyForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyToyForChild); butBuyToyForChild.setEnabled(true); butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butSpendingMoney = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butSpendingMoney); butSpendingMoney.setEnabled(true); butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyPhoneForChild); butBuyPhoneForChild.setEnabled(true); butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butEducationChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butEducationChild); butEducationChild.setEnabled(true); butEducationChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butWorkChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butWorkChild); butWorkChild.setEnabled(true); butWorkChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butBuyCarForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyCarForChild); butBuyCarForChild.setEnabled(true); butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyFlatForChild); butBuyFlatForChild.setEnabled(true); butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butPresentFromChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butPresentFromChild); butPresentFromChild.setEnabled(true); butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtUpbringing = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUpbringing); txtUpbringing.setEnabled(true); txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtUnpretentious = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUnpretentious); txtUnpretentious.setEnabled(true); txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtSpoilt = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSpoilt); txtSpoilt.setEnabled(true); txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtCare = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtCare); txtCare.setEnabled(true); txtCare.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtIgnore = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtIgnore); txtIgnore.setEnabled(true); txtIgnore.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtWorry = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWorry); txtWorry.setEnabled(true); txtWorry.setTextColor(getResources().getColor(R.color.text_colour)); }
        } else {
            { SeekBar seekBar_upbringing = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_upbringing); seekBar_upbringing.setMax(100); seekBar_upbringing.setProgress(Upbringing); seekBar_upbringing.setEnabled(false); }
            { SeekBar seekBar_care = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_care); seekBar_care.setMax(100); seekBar_care.setProgress(Care); seekBar_care.setEnabled(false); }
            { TextView txtUpbringing = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUpbringing); txtUpbringing.setEnabled(false); txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtUnpretentious = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUnpretentious); txtUnpretentious.setEnabled(false); txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtSpoilt = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSpoilt); txtSpoilt.setEnabled(false); txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtCare = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtCare); txtCare.setEnabled(false); txtCare.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtIgnore = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtIgnore); txtIgnore.setEnabled(false); txtIgnore.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtWorry = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWorry); txtWorry.setEnabled(false); txtWorry.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyToyForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyToyForChild); butBuyToyForChild.setEnabled(false); butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butSpendingMoney = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butSpendingMoney); butSpendingMoney.setEnabled(false); butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyPhoneForChild); butBuyPhoneForChild.setEnabled(false); butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butEducationChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butEducationChild); butEducationChild.setEnabled(false); butEducationChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butWorkChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butWorkChild); butWorkChild.setEnabled(false); butWorkChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyCarForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyCarForChild); butBuyCarForChild.setEnabled(false); butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyFlatForChild); butBuyFlatForChild.setEnabled(false); butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butPresentFromChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butPresentFromChild); butPresentFromChild.setEnabled(false); butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
        }

        {  int age_full = (int) AgeChild;
            // AgeChild uses the same encoding as DaysOfMarried, so 3.2 shows as 3 and 200. With no
            // child the text reads 0 and 0.
            float age_day_f = AgeChild - age_full;
            int age_day = Math.round(1000 * age_day_f);
                txtAgeChild.setText(String.valueOf(age_full)+" "+Plurals_Age(age_full)+" "+String.valueOf(age_day)+" "+Plurals_Day(age_day));
        }
        // SexBoyGirl indexes the SexBoyGirl string array directly. It must stay between 0 and the
        // array length minus one, or this line throws. Zero is the value at which the
        // ultrasonography button stays enabled.
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);

    }







    // function game mechanic
    private void ActivateConceiveChild(){
        if (SexBoyGirl==0){
            ConceiveChild=true;
            MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
            View view=pagerAdapter.pages.get(16);
            Button butConceiveChild=(Button)view.findViewById(R.id.butConceiveChild);
            butConceiveChild.setEnabled(false);
            butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            GetDialog(getResources().getString(R.string.Title_Pregnancy), getResources().getString(R.string.Dialog_Pregnancy));
        }
    }

    /**
     * Rolls the sex at most once. nextInt(2) + 1 gives 1 or 2, so a known result is never
     * rerolled. The button stays enabled only while the value is still 0.
     */
    private void ActivateUltrasonography(){
        if (SexBoyGirl==0){
            SexBoyGirl=randomizer.nextInt(2)+1;
        }
        MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
        View view=pagerAdapter.pages.get(16);
        Button butUltrasonography=(Button)view.findViewById(R.id.butUltrasonography);
        if (SexBoyGirl>0){
            butUltrasonography.setEnabled(false);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            butUltrasonography.setEnabled(true);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));
        }
        TextView txtSexBoyGirl = (TextView) view.findViewById(R.id.txtSexBoyGirl);
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
        GetDialog(getResources().getString(R.string.Result_Ultrasonography), getResources().getString(R.string.DialogBoyGirl_Ultrasonography)+" "+getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
    }

    /**
     * Toggles the memory game. It starts only when time is left and the timer is not running. Any
     * other call, including a second press, resets time, text and cards and unlocks the pager and
     * orientation.
     */
    private void ActivateMemGame(){

        MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
        Button ButtonChange=(Button) pagerAdapter.pages.get(12).findViewById(R.id.butStartMemTrainer);
        TextView txtTime=(TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtTime);
        Spinner spinSizePlace = (Spinner) pagerAdapter.pages.get(12).findViewById(R.id.spinSizePlace);

        if (TimeForMem>0 && !blnMemGameHandler){
            // Swiping pages and rotating are locked during a run so the timed game keeps its view
            // and layout.
            BlockViewPager(true);
            BlockOrientation(true);
            ButtonChange.setText(getResources().getString(R.string.StopMemGame));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            txtTime.setTextColor(getResources().getColor(R.color.text_colour_red));
            spinSizePlace.setEnabled(false);
            blnMemGameHandler=true;
            viewMemTrainer.countOpenCard=0;
            viewMemTrainer.ReDraw();
            // The first timer tick comes one second after start.
            MemGameHandler.postDelayed(updateTimerThread,1000);
        }else{
            MemGameHandler.removeCallbacks(updateTimerThread);
            ButtonChange.setText(getResources().getString(R.string.StartMemGame));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            TimeForMem=0;
            blnMemGameHandler=false;
            txtTime.setTextColor(getResources().getColor(R.color.text_colour));
            txtTime.setText("00:00:00");
            viewMemTrainer.countOpenCard=0;
            viewMemTrainer.ReDraw();
            BlockViewPager(false);
            BlockOrientation(false);
            spinSizePlace.setEnabled(true);
        }
    }

    /**
     * Loads artefacts from the saved string. If the string is empty or cannot be parsed, it starts
     * with an empty array. Either way every one of countImages_ar slots goes through
     * UpdateArtefakt before the string is rewritten.
     */
    private void ActivateArtefakt(){
        if (StrArrayArtefakt.isEmpty()){
            JSONArrayArtefakt = new JSONArray();
            for (int j=0; j<countImages_ar; j++){
                UpdateArtefakt("", j,0);
            }
        }else{
            try {
                JSONArrayArtefakt = new JSONArray(StrArrayArtefakt);
            } catch (JSONException | NullPointerException e) {
                JSONArrayArtefakt=new JSONArray();
            }
        }

        for (int j=0; j<countImages_ar; j++){
            UpdateArtefakt("", j,0);
        }

        StrArrayArtefakt=JSONArrayArtefakt.toString();

    }

    /**
     * Does nothing unless TimeMachine is positive. Orientation stays locked while the list is open
     * and is released when an item is picked or the list is cancelled.
     */
    private void UseTimeMachine(){
        if (TimeMachine>0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
            builder.setTitle(getResources().getString(R.string.use_timemachine_question));
            String[] timeItems = getResources().getStringArray(R.array.array_times);
            builder.setCancelable(true);
            builder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    BlockOrientation(false);
                }
            });
            builder.setItems(timeItems, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    BlockOrientation(false);
                    ShowToast(getResources().getString(R.string.use_timemachine_question_true) + " " + getResources().getStringArray(R.array.array_times)[item]);
                    TimeMachine = item + 1;
                    ChangeButtonText();
                }
            });
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(Game.this);
            BlockOrientation(true);
            Dialog.show();
        }
    }

    /**
     * Asks to switch Favourable on or off, depending on its current value. The dialog cannot be
     * cancelled, so closing it always goes through a button handler, and every handler releases
     * the orientation lock taken before show().
     */
    private void GetFavourable(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");
        if (!Favourable) {
            builder.setMessage(getResources().getString(R.string.favourable_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Favourable=true;
                        ActivateFavourable();
                        BlockOrientation(false);
                    }
                });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BlockOrientation(false);
                    }
                });
        }else{
            builder.setMessage(getResources().getString(R.string.favourable_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Favourable=false;
                        ActivateFavourable();
                        BlockOrientation(false);
                    }
                });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BlockOrientation(false);
                    }
                });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Same toggle pattern as GetFavourable, applied to Dole.
     */
    private void GetDole(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");
        if (!Dole) {
            builder.setMessage(getResources().getString(R.string.dole_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Dole=true;
                    ActivateDole();
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }else{
            builder.setMessage(getResources().getString(R.string.dole_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Dole=false;
                    ActivateDole();
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Checks run from weakest to strongest, so the last one that matches sets the odds. The text
     * shown here has to stay in step with the nextInt bounds in the click handler.
     */
    private void GetPresident(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");
        String StrCheckPresident="";
        if (status_id<=6) StrCheckPresident="1/12";
        if (status_id==7) StrCheckPresident="1/8";
        if (Deputat) StrCheckPresident="1/5";
        if (MinisterDefence || MinisterFinance) StrCheckPresident="1/3";
        if (MinisterDefence && MinisterFinance) StrCheckPresident="1/2";
        if (!President) {
            builder.setMessage(getResources().getString(R.string.president_question) + " " + StrCheckPresident );
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The 1,000,000 cost is charged before the roll, so a failed bid still pays.
                    CurrencyDown(1000000,true);
                    // Success is a roll of exactly 1 from nextInt(n), a 1 in n chance. For
                    // example, a Deputat rolls nextInt(5) and wins one time in five. If status_id
                    // is above 7 and no office applies, the roll stays 0 and the bid cannot win.
                    byte CheckPresident=0;
                    if (status_id<=6) CheckPresident=(byte) randomizer.nextInt(12);
                    if (status_id==7) CheckPresident=(byte) randomizer.nextInt(8);
                    if (Deputat) CheckPresident=(byte) randomizer.nextInt(5);
                    if (MinisterDefence || MinisterFinance) CheckPresident=(byte) randomizer.nextInt(3);
                    if (MinisterDefence && MinisterFinance) CheckPresident=(byte) randomizer.nextInt(2);
                    if (CheckPresident==1){
                        President = true;
                        ActivatePresident();
                        ShowToast(getResources().getString(R.string.yes_president));
                        ChangeStatus(0);
                    }else{
                        ShowToast_top(getResources().getString(R.string.no_president));
                    }
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }else{
            builder.setMessage(getResources().getString(R.string.president_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    President=false;
                    ActivatePresident();
                    ChangeStatus(0);
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * One-way action. It charges 1,000,000,000, sets Oppositionist and resets the status through
     * ChangeStatus(0).
     */
    private void GetRevolution(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");

        builder.setMessage(getResources().getString(R.string.revolution_question));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CurrencyDown(1000000000,true);
                Oppositionist=true;
                ActivateRevolution();
                ShowToast(getResources().getString(R.string.yes_president));
                ChangeStatus(0);
                BlockOrientation(false);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                BlockOrientation(false);
            }
        });

        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * When the selection changes, share rates are read from StrArrayShareRate. If that string is
     * empty or cannot be parsed, the six base prices are used instead. The string is then
     * rewritten so later calls parse a valid array.
     */
    private void ChangeShare(int position) {
        if (prevselectidShare != position) {
            share_data.clear();
            AdapterShare.notifyDataSetChanged();

            if (StrArrayShareRate.isEmpty()){
                JSONArrayShareRate = new JSONArray();
                for (int j = 0; j < 6; j++) {
                    JSONArrayShareRate.put(BasePriceShare(j));
                }
            }else{
                try {
                    JSONArrayShareRate = new JSONArray(StrArrayShareRate);
                } catch (JSONException e) {
                    JSONArrayShareRate=new JSONArray();
                    for (int j = 0; j < 6; j++) {
                        JSONArrayShareRate.put(BasePriceShare(j));
                    }
                } catch (NullPointerException ex) {
                    JSONArrayShareRate=new JSONArray();
                    for (int j = 0; j < 6; j++) {
                        JSONArrayShareRate.put(BasePriceShare(j));
                    }
                }
            }

            StrArrayShareRate=JSONArrayShareRate.toString();

        }

        prevselectidShare = position;
        int CountSelectShare=0;
        // A missing or out-of-range entry leaves the owned count at 0.
        try {
            CountSelectShare = (Integer) JSONArrayShare.get(position);
        } catch (JSONException  | NullPointerException e) {
        }

        MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
        String strShare = getResources().getStringArray(R.array.array_share)[position];
        TextView txtShare = (TextView) pagerAdapter.pages.get(10).findViewById(R.id.txtShare);
        txtShare.setText(strShare+": ");

        TextView txtCountShare=(TextView) pagerAdapter.pages.get(10).findViewById(R.id.countShare);
        // Index 5 is the coin counted by mining (see SaveMining), so it uses its own plural forms.
        if (position==5){
            txtCountShare.setText(String.valueOf(CountSelectShare)+ " "+Plurals_ByteCoins(CountSelectShare));
        }else{
            txtCountShare.setText(String.valueOf(CountSelectShare)+ " "+Plurals_Share(CountSelectShare));
        }
    }

    /**
     * Returns a random value in [0, bound). For example, index 3 gives 0 to 40. Only indexes 0 to
     * 5 are valid: any other index leaves the bound at 0, and nextInt then throws
     * IllegalArgumentException.
     */
    private int BaseCostTrading(int i) {
        int BaseCostTrading=0;
        switch (i) {
            case 0:
                BaseCostTrading=4;
                break;
            case 1:
                BaseCostTrading=7;
                break;
            case 2:
                BaseCostTrading=21;
                break;
            case 3:
                BaseCostTrading=41;
                break;
            case 4:
                BaseCostTrading=201;
                break;
            case 5:
                BaseCostTrading=5;
                break;
        }
        return randomizer.nextInt(BaseCostTrading);
    }

    /**
     * Starting price for each of the six shares. Index 5 depends on Level and returns 0 for any
     * Level outside 0 to 4. Levels 3 and 4 share a price.
     */
    private int BasePriceShare(int i) {
        int BasePriceShare=0;
        switch (i) {
            case 0: {
                BasePriceShare = 5000;
                break;
            }
            case 1: {
				BasePriceShare = 20000;
                break;
            }
            case 2: {
				BasePriceShare = 100000;
                break;
            }
            case 3: {
				BasePriceShare = 1000000;
                break;
            }
            case 4: {
				BasePriceShare = 10000000;
                break;
            }
            case 5:{
                switch (Level) {
                    case 0: {
                        BasePriceShare = 50000;
                        break;
                    }
                    case 1: {
                        BasePriceShare = 60000;
                        break;
                    }
                    case 2: {
                        BasePriceShare = 80000;
                        break;
                    }
                    case 3: {
                        BasePriceShare = 170000;
                        break;
                    }
                    case 4: {
                        BasePriceShare = 170000;
                        break;
                    }
                }
                break;
            }
        }
        return BasePriceShare;
    }

    /**
     * Spread for random rate changes of each share. Any index other than 0 to 5 gives 0.
     */
    private int BaseRandomeShare(int i) {
        int BaseRandomeShare=0;
        switch (i) {
            case 0: {
                BaseRandomeShare = 500;
                break;
            }
            case 1: {
                BaseRandomeShare = 1000;
                break;
            }
            case 2: {
                BaseRandomeShare = 4000;
                break;
            }
            case 3: {
                BaseRandomeShare = 6000;
                break;
            }
            case 4: {
                BaseRandomeShare = 50000;
                break;
            }
            case 5: {
                BaseRandomeShare = 1500;
                break;
            }
        }
        return BaseRandomeShare;
    }

    /**
     * Sizes the memory board as a square that fits the shorter screen side. Example in portrait:
     * 1080 px wide, width_vert_PB 40 and padding_left 16 give 1080 - 80 - 32 = 968 px.
     */
    void LoadMemGame(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        viewMemTrainer = (MemoryTrainer) pagerAdapter.pages.get(12).findViewById(R.id.MemoryTrainer);
        int paddingleft=0;
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme has no action bar size, the height stays 0 and nothing is taken off for it.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
        }

        int viewMemGameSize=0;
        if (getResources().getDisplayMetrics().heightPixels<getResources().getDisplayMetrics().widthPixels) {
            viewMemGameSize = getResources().getDisplayMetrics().heightPixels -
                    (getResources().getDimensionPixelSize(R.dimen.height_gor_PB) * 2) -
                    getResources().getDimensionPixelSize(R.dimen.padding_bottom_with_image_size) - actionBarHeight;
        }else{
            viewMemGameSize = getResources().getDisplayMetrics().widthPixels -
                    (getResources().getDimensionPixelSize(R.dimen.width_vert_PB) * 2) -
            
                            (getResources().getDimensionPixelSize(R.dimen.padding_left) * 2);
        }

        // Width and height are equal, which keeps the 4x4 cells square.
        android.widget.LinearLayout.LayoutParams paramsLayout = new android.widget.LinearLayout.LayoutParams(viewMemGameSize, viewMemGameSize);
        paramsLayout.setMargins(paddingleft, getResources().getDimensionPixelSize(R.dimen.padding_top), 0, getResources().getDimensionPixelSize(R.dimen.padding_bottom));
        paramsLayout.weight = 1.0f;
        paramsLayout.gravity = Gravity.CENTER;
        viewMemTrainer.setLayoutParams(paramsLayout);
        viewMemTrainer.viewSize=viewMemGameSize;
        
        viewMemTrainer.horizontalCountOfCells=4;
        viewMemTrainer.verticalCountOfCells=4;
        viewMemTrainer.countOpenCard=0;

        viewMemTrainer.ReDraw();
    }


    /**
     * The null check lets this run more than once without error.
     */
    void DestroyMemGame(){
        if (viewMemTrainer != null) {
            viewMemTrainer.EndGame();
            viewMemTrainer = null;
        }
    }

    /**
     * Adds the whole units of mined income to share index 5. Math.round rounds halves up, so 2.5
     * adds 3 and the fraction is lost. The counter is cleared before it is displayed, so the field
     * shows 0.0.
     */
    void SaveMining() {
        ShareUP(Math.round(IncomeMining),5);
        IncomeMining=0;
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        TextView txtIncomeCrypto = (TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtIncomeCrypto);
        txtIncomeCrypto.setText(String.valueOf(IncomeMining));
        ActivateMining();
    }







	static DataView dataView = null;




	static PaintUtils paintScreen = null;

	void AR() {
		// Does nothing while AR is already active, since ChangeBomj sets UPD_Loc and only
		// DestroyBomj clears it.
		if (!UPD_Loc) {
			if (hasPermissions()) {
				ChangeBomj();
			} else {
				requestPermissionWithRationale();
			}
		}
	}

	void ChangeBomj() {
		viewPager.setCurrentItem(4);
		// These preferences are stored as strings, so each one is parsed. A missing or non-numeric
		// value falls back to the default: 0, 0 and zoom 17.
		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		ar_radar = 0;
		try {
			ar_radar = Integer.parseInt(MainPref.getString("pref_radar", "0"));
		} catch (Exception e) {
			ar_radar = 0;
		}
		on_camera_ar = 0;
		try {
			on_camera_ar = Integer.parseInt(MainPref.getString(
					"pref_on_camera_ar", "0"));
		} catch (Exception e) {
			on_camera_ar = 0;
		}
		zoom_map = 17;
		try {
			zoom_map = Integer.parseInt(MainPref.getString("pref_map_zoom",
					"17"));
		} catch (Exception e) {
			zoom_map = 17;
		}
		try {
			MagnetBearing = MainPref.getBoolean("magnet_bearing", false);
		} catch (Exception e) {
			MagnetBearing = false;
		}
		HorizontalScrollView SV1 = (HorizontalScrollView) findViewById(R.id.HorScrollView);
		if (ar_radar != 0) {
			SV1.setVisibility(HorizontalScrollView.INVISIBLE);
		}

		SharedPreferences.Editor editor = MainPref.edit();
		editor.putBoolean("show_tvN_Bomj", true);
		editor.apply();
		// Set before ActivateBomj so that a repeated AR() call cannot start a second session.
		UPD_Loc = true;
		ActivateBomj();
	}

	void ActivateBomj() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		arViewPane = (FrameLayout) pagerAdapter.pages.get(4)
				.findViewById(R.id.V_LinearLayout2)
				.findViewById(R.id.ar_view_pane);
		paintCircle = true;
		// 0 shows the map fragment and turns off the circle, and 1 shows the camera. Any other
		// value leaves the pane without a background, with paintCircle true.
		switch (on_camera_ar) {
		case 0:
			try {
				fragmentTransaction = getFragmentManager().beginTransaction();
				gmap = new MyMap();
				fragmentTransaction.add(arViewPane.getId(), gmap, "gmap");
				fragmentTransaction.commit();
			} catch (Exception e) {}
			paintCircle = false;
			break;
		case 1:
			try {
				arDisplay = new ArDisplayView(this);
				// Later children of the FrameLayout draw on top, so the camera view goes in before
				// the overlays added by ArDisplayViewPOI.
				arViewPane.addView(arDisplay);
			} catch (Exception e) {}
			break;
		}

		StartLocation();
		LoadImagesAR();
		getSensorsforAR();
		ArDisplayViewPOI(arViewPane);
	}

	void DestroyBomj() {
		// Lets AR() start a new session.
		UPD_Loc = false;
		if (arDisplay != null) {
			arDisplay.StopCam();
			arDisplay.mCamera = null;
			arDisplay.mHolder = null;
			arDisplay = null;
		}
		if (arViewPane != null) {
			arViewPane.removeAllViews();
		}
		if (radarMarkerView != null) {
			radarMarkerView = null;
		}
		if (upperLayerLayout != null) {
			upperLayerLayout.removeAllViews();
			upperLayerLayout = null;
		}
		if (dataView != null) {
			dataView.EndAR();
		}
		// Clearing isInited makes the next ArDisplayViewPOI build new DataView and PaintUtils
		// instances. EndAR has already been called on the old one.
		if (isInited) {
			if (dataView != null) {
				dataView = null;
			}
			if (paintScreen != null) {
				paintScreen = null;
			}
			isInited = false;
		}
		if (arViewMap != null) {
			arViewMap.removeAllViews();
		}
		if (fragmentTransaction != null) {
			fragmentTransaction = null;
		}
		if (gmap != null) {
			getFragmentManager().beginTransaction().remove(gmap).commit();
			gmap = null;
		}
		// Emptied so that the next LoadImagesAR call sees a size mismatch and reloads every
		// image.
		images_ar.clear();
		images_ar_mini.clear();
		if (sensorMgr != null) {
			sensorMgr.unregisterListener(this);
			sensorMgr = null;
		}
		StopLocation();
	}

	void getSensorsforAR() {
		sensorMgr = (SensorManager) getApplicationContext().getSystemService(
				SENSOR_SERVICE);
		List<Sensor> sensors = sensorMgr
				.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			Sensor accelerometer = sensors.get(0);
			sensorMgr.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
		sensors = sensorMgr.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
		if (sensors.size() > 0) {
			Sensor magnetometer = sensors.get(0);
			sensorMgr.registerListener(this, magnetometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	void ArDisplayViewPOI(FrameLayout arViewPane) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		upperLayerLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(
				screenWidth * 2, screenHeight * 2);
		upperLayerLayout.setLayoutParams(RLParams);
		upperLayerLayout.setBackgroundColor(0);

		radarMarkerView = new RadarMarkerView(this, dm, upperLayerLayout);
		arViewPane.addView(radarMarkerView, new LinearLayout.LayoutParams(
				screenWidth, screenHeight));
		arViewPane.addView(upperLayerLayout, RLParams);

		// dataView and paintScreen are static and are created once per session, guarded by
		// isInited.
		if (!isInited) {
			dataView = new DataView(this);
			paintScreen = new PaintUtils(this);
			isInited = true;
		}
	}



	void LoadImagesAR() {
		// Pending loads from an earlier call are dropped first so that no index is added twice.
		LoadImageARHandler.removeCallbacksAndMessages(null);

		this.imageAR_size = getResources().getDimensionPixelSize(
				R.dimen.image_ar_size);

		// Loading restarts only when either list is out of step with countImages_ar. Both lists
		// are cleared together to keep their indices aligned.
		if ((this.images_ar.size() != this.countImages_ar)
				|| (this.images_ar_mini.size() != this.countImages_ar)) {
			this.images_ar.clear();
			this.images_ar_mini.clear();
			int index = 0;
			// each image is loaded later by the handler, message id = image index
			while (index < countImages_ar) {
				// All messages share the same delay, so they are handled in send order.
				// LoadImageAR depends on that, because add(index, ...) throws when the list holds
				// fewer than index items.
				LoadImageARHandler.sendEmptyMessageDelayed(index, 50);
				index++;
			}
		}
	}

	private void LoadImageAR(int index) {
		String image_value_ar;
		Bitmap bmp = null;
		Bitmap thumbnail = null;

		image_value_ar = getBaseContext().getResources().getStringArray(
				R.array.image_value_ar)[index];

		String packageName = this.getPackageName();
		int resId = this.getBaseContext().getResources()
				.getIdentifier(image_value_ar, "drawable", packageName);
		try {
			bmp = BitmapFactory.decodeResource(this.getBaseContext()
					.getResources(), resId);
		} catch (Exception e) {
			// If decoding throws, the previous image is reused, and at index 0 null is stored. The
			// scaled copy uses the same fallback, so both lists stay the same length.
			if (index > 0) {
				bmp = images_ar.get(index - 1);
			}
		}
		images_ar.add(index, bmp);
		try {
			// Square thumbnail of image_ar_size pixels, scaled without filtering.
			thumbnail = Bitmap.createScaledBitmap(bmp, imageAR_size, imageAR_size,
					false);
		} catch (Exception e) {
			if (index > 0) {
				thumbnail = images_ar_mini.get(index - 1);
			}
		}
		images_ar_mini.add(index, thumbnail);
	}

	/**
	 * Exponential smoothing of a vector in place. When output is null, the input array itself is
	 * returned and becomes the filter state, so the first sample seeds it. Later calls update
	 * output and return that same array. Example with ALPHA 0.3: state 2 and sample 10 give 2 +
	 * 0.3 * 8 = 4.4.
	 */
	float[] lowPassArray(float[] input, float[] output, float ALPHA) {
		int i;
		if (output != null) {
			for (i = 0; i < input.length; i++) {
				output[i] = output[i] + ALPHA * (input[i] - output[i]);
			}
			input = output;
		}
		return input;
	}

	/**
	 * Scalar form of the same filter. A current value of exactly 0 counts as unseeded, and the raw
	 * input is returned instead of being blended.
	 */
	double lowPass(double input, double output, float ALPHA) {
		if (output != 0)
			return output + ALPHA * (input - output);
		else
			return input;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent evt) {
		// Events are ignored until ArDisplayViewPOI has created the radar view, and again after
		// DestroyBomj clears it, so sensors registered earlier do no work.
		if (radarMarkerView != null) {
			if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// The values are cloned because on the first event the passed array is kept as the
				// filter state. The accelerometer uses a slow 0.02 factor and the magnetometer
				// uses 0.3.
				gravSensorVals = lowPassArray(evt.values.clone(),
						gravSensorVals, 0.02f);
				// grav and mag must already hold at least three elements. They keep the unfiltered
				// reading.
				grav[0] = evt.values[0];
				grav[1] = evt.values[1];
				// -100 means no reading yet, so the first one seeds the filter.
				if (OrSensorY == -100) OrSensorY = 0;
				OrSensorY = (float) lowPass(grav[1], OrSensorY, 0.01f);
				grav[2] = evt.values[2];
			} else {
				if (evt.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
					magSensorVals = lowPassArray(evt.values.clone(),
							magSensorVals, 0.3f);
					mag[0] = evt.values[0];
					mag[1] = evt.values[1];
					mag[2] = evt.values[2];
				}
			}

			if (gravSensorVals != null && magSensorVals != null) {
				allSensors = true;
				SensorManager.getRotationMatrix(RTmp, I, gravSensorVals,
						magSensorVals);
				SensorManager.getOrientation(RTmp, results);
				// getOrientation gives radians in -pi..pi, so degrees run from -180 to 180. Adding
				// 360 to negatives maps them onto 0..360, e.g. -90 becomes 270.
				azimuth = (float) Math.toDegrees(results[0]);
				if (azimuth < 0) {
					azimuth += 360;
				}
				pitch = (float) Math.toDegrees(results[1]);
				roll = (float) Math.toDegrees(results[2]);
			} else {
				// allSensors drops to false only while accelerometer data exists without
				// magnetometer data. With neither, it keeps its last value.
				if (gravSensorVals != null && magSensorVals == null) {
					allSensors = false;
				}
			}
			radarMarkerView.postInvalidate();
		}
	}

	@Override
	public boolean onLongClick(View view) {
		// Any repeat already running is stopped before a new one starts.
		autoIncrement = false;
		repeatUpdateHandler.removeCallbacksAndMessages(null);
		switch (view.getId()) {
		// Each button sends its own code. The hundreds digit is 1 for fields through potatoes, 2
		// for hall through appetizers and 3 for rooms through graphics cards. The tens digit is
		// the item within that group, and the last digit is 1 for plus and 2 for minus. The pager
		// and orientation stay blocked while the code repeats.
		case R.id.butPlusFields:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(111);
			break;
		case R.id.butMinusFields:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(112);
			break;
		case R.id.butPlusCows:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(121);
			break;
		case R.id.butMinusCows:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(122);
			break;
		case R.id.butPlusEquipment:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(131);
			break;
		case R.id.butMinusEquipment:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(132);
			break;
		case R.id.butPlusChicken:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(141);
			break;
		case R.id.butMinusChicken:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(142);
			break;
		case R.id.butPlusGrains:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(151);
			break;
		case R.id.butMinusGrains:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(152);
			break;
		case R.id.butPlusPigs:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(161);
			break;
		case R.id.butMinusPigs:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(162);
			break;
		case R.id.butPlusPotatoes:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(171);
			break;
		case R.id.butMinusPotatoes:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(172);
			break;
		case R.id.butPlusHall:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(211);
			break;
		case R.id.butMinusHall:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(212);
			break;
		case R.id.butPlusBars:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(221);
			break;
		case R.id.butMinusBars:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(222);
			break;
		case R.id.butPlusBarmens:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(231);
			break;
		case R.id.butMinusBarmens:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(232);
			break;
		case R.id.butPlusAlcohol:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(241);
			break;
		case R.id.butMinusAlcohol:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(242);
			break;
		case R.id.butPlusTables:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(251);
			break;
		case R.id.butMinusTables:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(252);
			break;
		case R.id.butPlusWaiters:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(261);
			break;
		case R.id.butMinusWaiters:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(262);
			break;
		case R.id.butPlusAppetizers:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(271);
			break;
		case R.id.butMinusAppetizers:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(272);
			break;
		case R.id.butPlusRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(311);
			break;
		case R.id.butMinusRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(312);
			break;
		case R.id.butPlusCoolingRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(321);
			break;
		case R.id.butMinusCoolingRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(322);
			break;
		case R.id.butPlusMotherBoard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(331);
			break;
		case R.id.butMinusMotherBoard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(332);
			break;
		case R.id.butPlusGraphicsCard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(341);
			break;
		case R.id.butMinusGraphicsCard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(342);
			break;
		default:
			break;
		}
		// Returning false leaves the long press unconsumed, so the button's click still fires on
		// release.
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
		case R.id.butPlusFields:
		case R.id.butMinusFields:
		case R.id.butPlusCows:
		case R.id.butMinusCows:
		case R.id.butPlusEquipment:
		case R.id.butMinusEquipment:
		case R.id.butPlusChicken:
		case R.id.butMinusChicken:
		case R.id.butPlusGrains:
		case R.id.butMinusGrains:
		case R.id.butPlusPigs:
		case R.id.butMinusPigs:
		case R.id.butPlusPotatoes:
		case R.id.butMinusPotatoes:
		case R.id.butPlusHall:
		case R.id.butMinusHall:
		case R.id.butPlusBars:
		case R.id.butMinusBars:
		case R.id.butPlusBarmens:
		case R.id.butMinusBarmens:
		case R.id.butPlusAlcohol:
		case R.id.butMinusAlcohol:
		case R.id.butPlusTables:
		case R.id.butMinusTables:
		case R.id.butPlusWaiters:
		case R.id.butMinusWaiters:
		case R.id.butPlusAppetizers:
		case R.id.butMinusAppetizers:
		case R.id.butPlusRooms:
		case R.id.butMinusRooms:
		case R.id.butPlusCoolingRooms:
		case R.id.butMinusCoolingRooms:
		case R.id.butPlusMotherBoard:
		case R.id.butMinusMotherBoard:
		case R.id.butPlusGraphicsCard:
		case R.id.butMinusGraphicsCard:
			// ACTION_UP or ACTION_CANCEL ends the repeat. The counter is reset, the pager and
			// orientation are unblocked, and queued repeat messages are removed.
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				autoIncrement = false;
				BlockViewPager(false);
				BlockOrientation(false);
				RepeatCount = 0;
				repeatUpdateHandler.removeCallbacksAndMessages(null);
			}
			break;

		default:
			break;

		}
		// Returning false lets the button handle the touch itself, which is what triggers its
		// click and long click.
		return false;
	}

	
	
	
	
	
	
	
	@Override
	public void onClick(View v) {
		// Only the pension, farm and club cases fill these in, to rewrite the status line on page
		// 0.
		String Status = "";
		TextView TxtChange = null;
		switch (v.getId()) {
		case R.id.butShowLeaderboard: {
			// The leaderboard needs a connected Games client. Any exception from building or
			// starting the intent is caught and shown as a toast instead of crashing the click.
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
				try {
					startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID)), REQUEST_LEADERBOARD);
				} catch (Exception e1) {
					ShowToast_top("Show Leaderboard filed");
				}
			} else {
				ShowToast(getResources().getString(R.string.no_connection));
			}
			break;
		}
		case R.id.imageViewMain: {
			// Tab icons map to fixed pager positions 0 to 18. If the adapter's page order changes,
			// these indices must change with it.
			viewPager.setCurrentItem(0);
			break;
		}
		case R.id.ImageViewFood:{
			viewPager.setCurrentItem(1);
			break;
		}
		case R.id.ImageViewHealth: {
			viewPager.setCurrentItem(2);
			break;
		}
		case R.id.ImageViewBomj: {
			viewPager.setCurrentItem(3);
			break;
			
		}
		case R.id.ImageViewAR: {
		    // AR() runs before the pager moves to page 4.
		    AR();
			viewPager.setCurrentItem(4);
			break;
		}
		case R.id.ImageViewJob: {
			viewPager.setCurrentItem(5);
			break;
		}
		case R.id.ImageViewLearn: {
			viewPager.setCurrentItem(6);
			break;
		}
		case R.id.ImageViewFlat: {
			viewPager.setCurrentItem(7);
			break;
		}
		case R.id.ImageViewIncome: {
			viewPager.setCurrentItem(8);
			break;
		}
		case R.id.ImageViewPolitics: {
			viewPager.setCurrentItem(9);
			break;
		}
		case R.id.ImageViewExchange: {
			viewPager.setCurrentItem(10);
			break;
		}
		case R.id.ImageViewCasino: {
			viewPager.setCurrentItem(11);
			break;
		}
		case R.id.ImageViewMemTest: {
			viewPager.setCurrentItem(12);
			break;
		}
		case R.id.ImageViewFarm: {
			viewPager.setCurrentItem(13);
			break;
		}
		case R.id.ImageViewNightClub: {
			viewPager.setCurrentItem(14);
			break;
		}
		case R.id.ImageViewMining: {
			viewPager.setCurrentItem(15);
			break;
		}
		case R.id.ImageViewFamily: {
			viewPager.setCurrentItem(16);
			break;
		}
		case R.id.ImageViewArtefact: {
			viewPager.setCurrentItem(17);
			break;
		}
		case R.id.ImageViewProgress: {
			viewPager.setCurrentItem(18);
			break;
		}
		case R.id.ImageViewSet: {
			
			// Options dialog. Orientation is locked while it is open.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String[] optionItems = getResources().getStringArray(R.array.dialog_set);

            builder.setCancelable(true);
            // Choosing an item unlocks orientation before handling the choice.
            builder.setItems( optionItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                	BlockOrientation(false);
					onOptionsDialogItemSelected(item);
                }
            });

            // Cancelling also unlocks. Without this, dismissing with back or outside touch would
            // leave orientation locked.
            builder.setOnCancelListener ( new DialogInterface.OnCancelListener() {
            	@Override
            	public void onCancel(DialogInterface dialog) {
            		BlockOrientation(false);
                }
            });

            // Create the AlertDialog
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity( this );
            // The lock is taken just before show(), so both listeners above always have a lock to
            // release.
            BlockOrientation(true);
            Dialog.show();
			
			break;
			
		}
		case R.id.butBuyCur: {
			// Every currency exchange button needs a positive balance in what is being given up,
			// plus Gram. The balance check comes first, so a player without Gram and without money
			// sees the money message.
			if (long_money<=0){
				ShowToast(getResources().getString(R.string.no_money_for_currency));
			}else{
				if (Gram){
					BuyCur();
				} else {
                    ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}
		case R.id.butSaleCur: {
			if (long_currency<=0){
				ShowToast(getResources().getString(R.string.no_currency_for_sale));
			}else{
				if (Gram){
					SaleCur();
				} else {
					ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}
		case R.id.butBuyCurAll: {
			if (long_money<=0){
				ShowToast(getResources().getString(R.string.no_money_for_currency));
			}else{
				if (Gram){
					BuyCurAll();
				} else {
					ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}
		case R.id.butSaleCurAll: {
			if (long_currency<=0){
				ShowToast(getResources().getString(R.string.no_currency_for_sale));
			}else{
				if (Gram){
					SaleCurAll();
				} else {
					ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}		
		case R.id.butSaleBut: {
			// Bottle sales need at least one bottle.
			if (buttle<=0){
				ShowToast(getResources().getString(R.string.no_buttle_for_sale));
			}else{
				SaleBut();
			}
			break;
		}
		case R.id.butSaleButAll: {
			if (buttle<=0){
				ShowToast(getResources().getString(R.string.no_buttle_for_sale));
			}else{
				SaleButAll();
			}
			break;
		}
			
		case R.id.butTurn: {
			// Roulette needs popularity of at least 500. GetRandom runs before Casino on every
			// spin.
			if (popularity>=500){
				GetRandom();
				Casino();
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_roulette));
			}
			break;
		}
		// The eight bet buttons are kept mutually exclusive by hand. Each case checks its own
		// button and unchecks the other seven. A new bet option must be added to all eight blocks
		// and get its own block.
		case R.id.radioZero: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioRed: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioOneDozen: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioBlack: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioTwoDozen: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioEven: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioTreeDozen: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(true);
			break;
		}
		case R.id.radioOdd: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.butStartMemTrainer: {
			// Memory trainer needs a connected client. When connected but TimeForMem is 0 or less,
			// the click does nothing and shows no message.
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
				if (TimeForMem>0){
					ActivateMemGame();
				}
			}else{
				ShowToast(getResources().getString(R.string.no_connection));
			}
			break;
		}
		case R.id.butBuyTime: {
			BuyTime();
			break;
		}
		case R.id.butSaleTime: {
			SaleTime();
			break;
		}
		case R.id.butBecomeDeputat: {
			// Deputy needs popularity of at least 2,000,000 and 500,000 currency. Popularity is
			// checked first.
			if (popularity >= 2000000) {
				if (long_currency >= 500000) {
					CurrencyDown(500000, true);
					Deputat = true;
					ActivateDeputat();
					ShowToast(getResources().getString(R.string.you_became_deputat));
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_deputat));
			}

			break;
		}
		case R.id.butBecomeMinisterDefence: {
			if (popularity >= 2000000) {
				if (long_currency >= 500000) {
					// Ministers also need status_id of at least 8. The status check runs after the
					// money check, so a player short on both sees the money message.
					if (status_id >= 8) {
						CurrencyDown(500000, true);
						MinisterDefence = true;
						ActivateMinisterDefence();
						ShowToast(getResources().getString(R.string.you_became_ministerdefence));
						NextDay();
					} else {
						ShowToast(getResources().getString(R.string.no_deputat_for_minister));
					}
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_minister));
			}
			break;
		}
		case R.id.butBecomeMinisterFinance: {
			if (popularity >= 2000000) {
				if (long_currency >= 500000) {
					if (status_id >= 8) {
						CurrencyDown(500000, true);
						MinisterFinance = true;
						ActivateMinisterFinance();
						ShowToast(getResources().getString(R.string.you_became_ministerfinance));
						NextDay();
					} else {
						ShowToast(getResources().getString(R.string.no_deputat_for_minister));
					}
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_minister));
			}
			break;
		}
		case R.id.butBecomePresident: {
			if (popularity >= 2000000) {
				// A sitting president goes straight to GetPresident, without the currency and
				// status checks a new candidate faces.
				if (!President) {
					if (long_currency >= 1000000) {
						if (status_id >= 6) {
							GetPresident();
						} else {
							ShowToast(getResources().getString(R.string.no_status_for_president));
						}
					} else {
						ShowToast(getResources().getString(R.string.not_enough_money));
					}
				} else {
					GetPresident();
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_president));
			}

			break;
		}
		case R.id.butOrganizeRevolution: {
			// Revolution thresholds are ten times and a thousand times the presidential ones:
			// popularity 20,000,000 and currency 1,000,000,000. It is refused while President is
			// set.
			if (popularity >= 20000000) {
				if (!President) {
					if (long_currency >= 1000000000) {
						if (status_id >= 6) {
							GetRevolution();
						} else {
							ShowToast(getResources().getString(R.string.no_status_for_revolution));
						}
					} else {
						ShowToast(getResources().getString(R.string.not_enough_money));
					}
				} else {
					ShowToast(getResources().getString(R.string.you_president_for_revolution));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_revolution));
			}

			break;
		}
		case R.id.butGetPass: {
			// The passport is free once popularity reaches 2000 and does not advance the day.
			// Dole, favourable registration, pension, school and the exchange all require it.
			if (popularity >= 2000) {
				GetPass = true;
				ActivateGetPass();
				ShowToast(getResources().getString(R.string.you_getpass));
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_getpass));
			}
			break;
		}
		case R.id.butRegistrationDole: {
			if (GetPass) {
				GetDole();
			} else {
				ShowToast(getResources().getString(R.string.no_registration_for_getdole));
			}
			break;
		}
		case R.id.butRegistrationFavourable: {
			if (GetPass) {
				GetFavourable();
			} else {
				ShowToast(getResources().getString(R.string.no_registration_for_getfavourable));
			}

			break;
		}
		case R.id.butRegistrationPension: {
			if (GetPass) {
				// Pension needs the passport and age 60 or more.
				if (age >= 60) {
					Pension = true;
					ActivatePension();

					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

					// The status line is the status_id entry of R.array.status with entry 12
					// appended in brackets. For example status text "X" becomes "X (Y)", where Y
					// is entry 12.
					Status = getResources().getStringArray(R.array.status)[status_id];
					// Page 0 of the pager holds txtStatus. The cast assumes the pager's adapter is
					// a MainPagerAdapter.
					TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);


					if (Pension){
						Status =  Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";

					}
					TxtChange.setText(Status);
					ShowToast_GOOD( getResources().getString(R.string.change_status) + " " + Status);
				} else {
					ShowToast(getResources().getString(R.string.no_age_for_pension));
				}
			} else {
				ShowToast(getResources().getString(R.string.no_registration_for_pension));
			}
			break;
		}
		case R.id.butWorkFarm: {
			// Working the farm by hand is only allowed when no manager is hired.
			if (Farm && !HireManager){
				// The result is signed. A positive result is paid out. Zero or negative is negated
				// and charged, e.g. -3000 becomes MoneyDown(3000). Zero leads to MoneyDown(0).
				long result = GetSumIncomeExpenseFarm();
				if(result>0){
			        MoneyUP(result, true, true);
		        }
	            else{
	                MoneyDown((-1)*(result), true);
	            }
				// nextInt(n) gives 0 to n-1, so this costs 0 to 10 health.
				HealthDown(randomizer.nextInt(11));
				SatietyDown(randomizer.nextInt(5));
				HappinessDown(randomizer.nextInt(5));
				PopularityUP(randomizer.nextInt(701), true);	
				// Any paid job ends the dole. The flag is cleared before ActivateDole so that call
				// sees it already off.
				if (Dole) {
					Dole = false;
					ActivateDole();
					ShowToast_top(getResources().getString(R.string.dole_end));
				}
				NextDay();
			}
			break;
		}
		case R.id.butPlusFields: {
			// Farm items use indices 0 to 6 (fields, cows, equipment, chickens, grains, pigs,
			// potatoes) for both GetPriceFarm and UpdateFarm. Only adding is price-checked.
			// Removing calls UpdateFarm with -1 and no check here.
			int Price = GetPriceFarm(0);
			if(long_money >= Price){
				UpdateFarm(0, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusFields: {
			UpdateFarm(0, -1, true, true);
			break;
		}		
		
		case R.id.butPlusCows: {
			int Price = GetPriceFarm(1);
			if(long_money >= Price){
				UpdateFarm(1, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusCows: {
			UpdateFarm(1, -1, true, true);
			break;
		}	
		
		case R.id.butPlusEquipment: {
			int Price = GetPriceFarm(2);
			if(long_money >= Price){
				UpdateFarm(2, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusEquipment: {
			UpdateFarm(2, -1, true, true);
			break;
		}	 
		
		case R.id.butPlusChicken: {
			int Price = GetPriceFarm(3);
			if(long_money >= Price){
				UpdateFarm(3, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusChicken: {
			UpdateFarm(3, -1, true, true);
			break;
		}		
		case R.id.butPlusGrains: {
			int Price = GetPriceFarm(4);
			if(long_money >= Price){
				UpdateFarm(4, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusGrains: {
			UpdateFarm(4, -1, true, true);
			break;
		}		
		
		case R.id.butPlusPigs: {
			int Price = GetPriceFarm(5);
			if(long_money >= Price){
				UpdateFarm(5, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusPigs: {
			UpdateFarm(5, -1, true, true);
			break;
		}
		
		case R.id.butPlusPotatoes: {
			int Price = GetPriceFarm(6);
			if(long_money >= Price){
				UpdateFarm(6, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusPotatoes: {
			UpdateFarm(6, -1, true, true);
			break;
		}
		
		case R.id.butHireManager: {
			
			// Toggle. Hiring costs 150,000 money and a day. Firing is free, takes no day, and
			// resets HireManager_day to 0.
			if (!HireManager){
				if(long_money >= 150000){
					MoneyDown(150000, true);
					HireManager = true;
					ActivateHireManager();
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else{
				HireManager_day = 0;
				HireManager = false;
				ActivateHireManager();
			}
			
			break;			
		}		
		
		case R.id.butWorkClub: {
			// Like the farm, the club can only be worked by hand without an administrator. Its
			// sign handling of the result is the same.
			if (Club && !HireAdministrator){
				long result = GetSumIncomeExpenseClub();
				if(result>0){
			        MoneyUP(result, true, true);
		        }
	            else{
	                MoneyDown((-1)*(result), true);
	            }
				HealthDown(randomizer.nextInt(13));
				SatietyDown(randomizer.nextInt(7));
				HappinessDown(randomizer.nextInt(7));
				PopularityUP(randomizer.nextInt(1001), true);	
				if (Dole) {
					Dole = false;
					ActivateDole();
					ShowToast_top(getResources().getString(R.string.dole_end));
				}
				NextDay();
			}
			break;
		}
		
		// Club items use indices 0 to 6 (hall, bars, barmen, alcohol, tables, waiters,
		// appetizers).
		case R.id.butPlusHall: {
			int Price = GetPriceClub(0);
			if(long_money >= Price){
				UpdateClub(0, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusHall: {
			UpdateClub(0, -1, true, true);
			break;
		}
		
		case R.id.butPlusBars: {
			int Price = GetPriceClub(1);
			if(long_money >= Price){
				UpdateClub(1, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusBars: {
			UpdateClub(1, -1, true, true);
			break;
		}
		
		case R.id.butPlusBarmens: {
			int Price = GetPriceClub(2);
			if(long_money >= Price){
				UpdateClub(2, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusBarmens: {
			UpdateClub(2, -1, true, true);
			break;
		}
		case R.id.butPlusAlcohol: {
			int Price = GetPriceClub(3);
			if(long_money >= Price){
				UpdateClub(3, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusAlcohol: {
			UpdateClub(3, -1, true, true);
			break;
		}
		
		case R.id.butPlusTables: {
			int Price = GetPriceClub(4);
			if(long_money >= Price){
				UpdateClub(4, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusTables: {
			UpdateClub(4, -1, true, true);
			break;
		}
		
		case R.id.butPlusWaiters: {
			int Price = GetPriceClub(5);
			if(long_money >= Price){
				UpdateClub(5, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusWaiters: {
			UpdateClub(5, -1, true, true);
			break;
		}
		
		case R.id.butPlusAppetizers: {
			int Price = GetPriceClub(6);
			if(long_money >= Price){
				UpdateClub(6, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusAppetizers: {
			UpdateClub(6, -1, true, true);
			break;
		}
		
		case R.id.butHireAdministrator: {
			// Same toggle pattern as the manager: 500,000 money to hire, free to dismiss, and the
			// day counter is reset.
			if (!HireAdministrator){
				if(long_money >= 500000){
					MoneyDown(500000, true);
					HireAdministrator = true;
					ActivateHireAdministrator();
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else{
				HireAdministrator_day = 0;
				HireAdministrator = false;
				ActivateHireAdministrator();
			}
			break;
		}
		
		case R.id.butStartStopMining: {
			// Mining needs Gram. The first click starts it and EnterMining launches the worker.
			// The next click stops it.
			if (Gram){
				if (!StartMining){
					StartMining = true;
					ActivateMining();
					EnterMining();
				}else{
					 StartMining = false;
					 
					 // The thread is interrupted and the field cleared, so the next start makes a
					 // fresh thread instead of reusing a stopped one.
					 if (tEnterMining != null) {
							Thread oldThread = tEnterMining;
							tEnterMining.interrupt();
							tEnterMining = null;
							oldThread.interrupt();

					    }
					 
					 // State is saved after the worker has been signalled to stop.
					 SaveMining();
				}
			}else{
				ShowToast(getResources().getString(R.string.no_gram_for_change));
			}		
			break;		
			
		}
		
		// Mining items use indices 0 to 3 (rooms, cooling rooms, motherboards, graphics cards) in
		// UpdateMining.
		case R.id.butPlusRooms: {
			int Price = GetPriceMining(0);
			if(long_money >= Price){
				UpdateMining(0, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusRooms: {
			UpdateMining(0, -1, true, true);
			break;		
			
		}
		
		case R.id.butPlusCoolingRooms: {


			int Price = GetPriceMining(1);
			if(long_money >= Price){
				UpdateMining(1, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusCoolingRooms: {
			UpdateMining(1, -1, true, true);
			break;		
			
		}
		
		case R.id.butPlusMotherBoard: {


			int Price = GetPriceMining(2);
			if(long_money >= Price){
				UpdateMining(2, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusMotherBoard: {
			UpdateMining(2, -1, true, true);
			break;		
			
		}
		
		case R.id.butPlusGraphicsCard: {


			int Price = GetPriceMining(3);
			if(long_money >= Price){
				UpdateMining(3, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusGraphicsCard: {
			UpdateMining(3, -1, true, true);
			break;		
			
		}
		
		case R.id.butKissWife: {			
			// Kissing is free, raises loyalty by 1 and costs a day.
			WifeLoyalty++;
			NextDay();
			break;			
		}
		
		case R.id.butByuFlawersForWife: {			
			// Wife gifts scale cost against loyalty. Flowers cost 3000 for +15, a dress 15,000 for
			// +25, a phone 50,000 for +40, a diamond 150,000 for +60, and travel 300,000 for +80.
			if (long_money >= 3000){
				MoneyDown(3000, true);
				WifeLoyalty += 15;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butByuDressForWife: {			
			if (long_money >= 15000){
				MoneyDown(15000, true);
				WifeLoyalty += 25;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butByuPhoneForWife: {			
			if (long_money >= 50000){
				MoneyDown(50000, true);
				WifeLoyalty += 40;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butByuDiamondForWife: {			
			if( long_money >= 150000){
				MoneyDown(150000, true);
				WifeLoyalty += 60;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butTravelingWithWife: {			
			if( long_money >= 300000){
				MoneyDown(300000, true);
				WifeLoyalty += 80;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butConceiveChild: {			
			// Only a married player can conceive. When not married the click does nothing and
			// shows no toast.
			if (GetMarried){
				if (popularity >= 15000){
					ActivateConceiveChild();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_ConceiveChild));
				}
			}
			
			break;			
		}
		
		case R.id.butUltrasonography: {			
			if (long_money >= 10000){
				// Money is checked before pregnancy. Ultrasound needs Pregnancy of at least 119.
				if (Pregnancy >= 119){					
					MoneyDown(10000, true);
					ActivateUltrasonography();
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_pregnancy_for_ultrasonography));
				}
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			
			break;			
		}
		
		case R.id.butBuyToyForChild: {
			// Child spending adds to Upbringing and Care. Each later item has a higher age floor:
			// 4 for pocket money, 7 for a phone, 14 for education, 18 for work, car and flat.
			if (long_money >= 1000){
				MoneyDown(1000, true);
				Upbringing+=8;
				Care+=10;
				
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			
			break;
		}
		
		case R.id.butSpendingMoney: {			
			if (AgeChild >= 4){						
				if (long_money >= 2000){
					MoneyDown(2000, true);
					Upbringing+=20;
					Care+=10;
					
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;
					
		}
		
		case R.id.butBuyPhoneForChild: {			
			if (AgeChild >= 7){			
				if(long_money >= 20000){
					MoneyDown(20000, true);
					Upbringing+=30;
					Care+=10;			
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
	    	}else{
	    		ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}	
			
			break;
					
		}
		
		case R.id.butEducationChild: {	
			
			if (AgeChild >= 14){
				if (long_money >= 500000){
					MoneyDown(500000, true);
					Upbringing+=40;
			        Care+=20;			
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;
					
		}
		
		case R.id.butWorkChild: {
			
			if (AgeChild >= 18){	
				if (long_money >= 100000){
					MoneyDown(100000, true);
					Upbringing += 60;
				    Care += 40;
				    NextDay();
			    }else{
				    ShowToast(getResources().getString(R.string.not_enough_money));
			    }
			}else{
			    ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;
					
		}
		
		case R.id.butBuyCarForChild: {			
			if (AgeChild >= 18){	
				if (long_money >= 700000){
					MoneyDown(700000, true);
					Upbringing += 70;
				    Care += 60;
				    NextDay();
			    }else{
				    ShowToast(getResources().getString(R.string.not_enough_money));
			    }
			}else{
			    ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;					
		}
		
		case R.id.butBuyFlatForChild: {					
			if (AgeChild >= 18){	
				// The child's flat is the one child purchase paid in currency rather than money.
				if (long_currency >= 200000){
					CurrencyDown(200000, true);
					Upbringing += 90;
				    Care += 90;
				    NextDay();
			    }else{
				    ShowToast(getResources().getString(R.string.not_enough_money));
			    }			
			}else{
			    ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;			
		}
		
		case R.id.butPresentFromChild: {			
			if (AgeChild >= 18){
				// A gift comes only from a child with Upbringing of 80 or less and Care of at
				// least 20. Each gift lowers Upbringing by 10, so the first condition stays true
				// while Care holds.
				if (Upbringing <= 80 && Care >= 20){
					MoneyUP(10000, true, false);
					Upbringing -= 10;					
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.spoilt_for_present_from_child));
				}
			}else{
				ShowToast(getResources().getString(R.string.not_enough_age_for_present_from_child));
			}            
			
			break;			
		}
		
		case R.id.butEatFree: {
			SatietyUP(5);
			HealthDown(randomizer.nextInt(4));
			HappinessDown(randomizer.nextInt(4));
			// Free food also yields 0 to 3 bottles, but only while status_id is below 5.
			if (status_id<5){
				ButtleUP(randomizer.nextInt(4), true);
			}
			NextDay();
			break;
		}
		
		case R.id.butHotDog: {
			if(long_money>=100){
				SatietyUP(10);
				MoneyDown(100, true);
				PopularityUP(randomizer.nextInt(4), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butCafe: {
			if(long_money>=500){
				SatietyUP(15);
				MoneyDown(500, true);
				HappinessUP(randomizer.nextInt(6));
				PopularityUP(randomizer.nextInt(6), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butshop: {
			if(long_money>=3000){
				SatietyUP(50);
				MoneyDown(3000, true);
				PopularityUP(randomizer.nextInt(11), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butGetMarried: {
			if (!GetMarried){
				if (popularity>=10000){
					GetMarried();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_married));
				}
			}else{
				GetDivorce();
			}
			break;
		}
		
		case R.id.butBeer: {
			if (long_money>=50){
				HappinessUP(7);
				MoneyDown(50, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(4));
				PopularityUP(randomizer.nextInt(8), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butVodka: {
			if (long_money>=200){
				HappinessUP(30);
				MoneyDown(200, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(51), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butWisky: {
			if (long_money>=500){
				HappinessUP(70);
				MoneyDown(500, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(101), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butHenesy: {
			if (long_money>=1500){
				HappinessUP(100);
				MoneyDown(1500, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(201), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butHighLife: {
			// Toggle. Switching high life on costs 1000 currency and gives 0 to 4999 popularity.
			// Switching it off is free and takes no day.
			if (!HighLife){
				if (long_currency>=1000){
					HighLife = true;
					CurrencyDown(1000, true);
					ActivateHighLife();
					PopularityUP(randomizer.nextInt(5000), true);
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				HighLife = false;
				ActivateHighLife();
			}
			break;
		}		
		
		case R.id.butRubbishTab: {			
			HealthUP(randomizer.nextInt(11));
			SatietyDown(randomizer.nextInt(4));
			HappinessDown(randomizer.nextInt(4));
			ButtleUP(randomizer.nextInt(4), true);
			NextDay();
			break;
		}
		
		case R.id.butGrandMa: {
			if (long_money>=100){
				HealthUP(10);
				MoneyDown(100, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(6));					
				PopularityUP(randomizer.nextInt(21), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butDoctor: {
			if (long_money>=500){
				HealthUP(20);
				MoneyDown(500, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessUP(randomizer.nextInt(6));					
				PopularityUP(randomizer.nextInt(51), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butClinic: {
			if (long_money>=3000){
				HealthUP(55);
				MoneyDown(3000, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessUP(randomizer.nextInt(6));	
				PopularityUP(randomizer.nextInt(101), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butReceiveIsrael: {
			if (long_money>=50000){
				HealthUP(100);
				MoneyDown(50000, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(6));	
				PopularityUP(randomizer.nextInt(501), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butRun: {			
			// Running needs at least shoes (transport_id > 0).
			if (transport_id>0){				
				HealthUP(randomizer.nextInt(16));
				SatietyDown(randomizer.nextInt(11));
				HappinessUP(randomizer.nextInt(2));
				PopularityUP(randomizer.nextInt(16), true);
				NextDay();				
			}else{
				ShowToast(getResources().getString(R.string.no_shoes_for_run));
			}
			
			break;
		}
		
		case R.id.butFit: {			
			// Same toggle pattern: 15,000 money to join, free to quit, and Fit_day is reset.
			if (!Fit){
				if (long_money>=15000){
					MoneyDown(15000, true);
					HealthUP(3);
					HappinessUP(1);
					Fit = true;
					ActivateFit();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));					
				}
			}else{
				Fit_day = 0;
				Fit = false;
				ActivateFit();
			}
			
			break;
		}
		
		case R.id.butTrener: {
			// Trainer is billed in currency (2000), unlike the fitness club.
			if (!Trener){
				if (long_currency>=2000){
					CurrencyDown(2000, true);
					HealthUP(10);
					HappinessUP(3);
					Trener = true;
					ActivateTrener();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				Trener_day = 0;
				Trener = false;
				ActivateTrener();
			}
			break;
		}
		
		case R.id.butTellFortunesDeath: {
			// Fortune telling and the ageing tablet set their flags without NextDay, so they take
			// no game day.
			if (long_currency >= 1000){
				CurrencyDown(1000, true);
				AgeOfDeath = true;
				ActivateAgeOfDeath();
				ShowToast(getResources().getString(R.string.getAgeofDeath));
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		case R.id.butTabletAgeing: {
			if (long_currency >= 1000000000){
				CurrencyDown(1000000000, true);
				TabletAgeing = true;
				ActivateTabletAgeing();
				ShowToast(getResources().getString(R.string.you_tabletageing));
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			
			break;
		}
		
		case R.id.butTimeMachine: {	
			// The first use buys the machine for 100,000 currency and uses it at once. Later
			// clicks only call UseTimeMachine.
			if (TimeMachine == 0){
				if(long_currency >= 100000){
					CurrencyDown(100000, true);
					TimeMachine = 1;
					ActivateTimeMachine();
					UseTimeMachine();
					ShowToast(getResources().getString(R.string.you_TimeMachine));
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				UseTimeMachine();
			}
			break;
		}
		
		case R.id.butInDvor: {		
			// Street scavenging has no requirements. Each location raises the money range (0 to
			// 10, 20, 30, 40) and the risk ranges.
			MoneyUP(randomizer.nextInt(11), true, true);
			HealthDown(randomizer.nextInt(4));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(4));
			ButtleUP(randomizer.nextInt(4), true);
			NextDay();
			break;
		}
		
		case R.id.butInTunel: {			
			MoneyUP(randomizer.nextInt(21), true, true);
			HealthDown(randomizer.nextInt(6));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(6));
			ButtleUP(randomizer.nextInt(6), true);
			NextDay();
			break;
		}
		
		case R.id.butNearShop: {			
			MoneyUP(randomizer.nextInt(31), true, true);
			HealthDown(randomizer.nextInt(8));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(8));
			ButtleUP(randomizer.nextInt(11), true);
			NextDay();
			break;
		}
		
		case R.id.butInCenter: {			
			MoneyUP(randomizer.nextInt(41), true, true);
			HealthDown(randomizer.nextInt(11));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(11));
			ButtleUP(randomizer.nextInt(16), true);
			NextDay();
			break;
		}
		
		case R.id.butOnStreet: {	
			// In the present era (TimeMachine 0 or 1) this job needs popularity of 500 and shoes.
			// In another era both checks are skipped and the same rewards are given.
			if (TimeMachine <= 1){
				if (popularity>=500){
					if (transport_id>0){
						MoneyUP(randomizer.nextInt(101), true, true);
						HealthDown(randomizer.nextInt(4));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(4));
						ButtleUP(randomizer.nextInt(6), false);
						PopularityUP(randomizer.nextInt(21), true);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_shoes_for_street));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_street));			
				}
			}else{
				MoneyUP(randomizer.nextInt(101), true, true);
				HealthDown(randomizer.nextInt(4));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(4));
				ButtleUP(randomizer.nextInt(6), false);
				PopularityUP(randomizer.nextInt(21), true);
				NextDay();
			}
			
			break;
		}
		
		case R.id.butDolg: {			
			if (TimeMachine <= 1){
				if (popularity>=5000){
					// Present-era jobs step up the transport requirement: bike here, car for
					// racket, expensive car for grabbing, plane for the bank.
					if (transport_id>1){
						MoneyUP(randomizer.nextInt(501), true, true);
						HealthDown(randomizer.nextInt(6));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(6));
						PopularityUP(randomizer.nextInt(101), true);
						// Only the present-era branch changes status. The other-era branches of
						// this and the later crime jobs never call ChangeStatus.
						ChangeStatus(2);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_bike_for_dolg));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_dolg));			
				}
			}else{
				MoneyUP(randomizer.nextInt(501), true, true);
				HealthDown(randomizer.nextInt(6));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(6));
				PopularityUP(randomizer.nextInt(101), true);
				NextDay();
			}			
			break;
		}
		
		case R.id.butReket: {
			if (TimeMachine <= 1){
				if (popularity>=10000){
					if (transport_id>2){
						MoneyUP(randomizer.nextInt(3001), true, true);
						HealthDown(randomizer.nextInt(11));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(11));
						PopularityUP(randomizer.nextInt(201), true);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_car_for_reket));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_reket));			
				}
			}else{
				MoneyUP(randomizer.nextInt(3001), true, true);
				HealthDown(randomizer.nextInt(11));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(201), true);
				NextDay();
			}			
			break;
		}
		
		case R.id.butGrab: {
			if (TimeMachine <= 1){
				if (popularity>=100000){
					if (transport_id>3){
						MoneyUP(randomizer.nextInt(20001), true, true);
						HealthDown(randomizer.nextInt(16));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(16));
						PopularityUP(randomizer.nextInt(501), true);
						ChangeStatus(3);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_expcar_for_grab));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_grab));			
				}
			}else{
				MoneyUP(randomizer.nextInt(20001), true, true);
				HealthDown(randomizer.nextInt(16));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(16));
				PopularityUP(randomizer.nextInt(501), true);
				NextDay();
			}
			break;
		}
		
		case R.id.butGrabBank: {			
			if (TimeMachine <= 1){
				if (popularity>=500000){
					if (transport_id>4){
						MoneyUP(randomizer.nextInt(500001), true, true);
						HealthDown(randomizer.nextInt(21));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(21));
						PopularityUP(randomizer.nextInt(1001), true);
						ChangeStatus(3);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_fly_for_grabbank));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_grabbank));			
				}
			}else{
				// In another era the bank job pays from the same ranges as the grab job, not the
				// bank's own.
				MoneyUP(randomizer.nextInt(20001), true, true);
				HealthDown(randomizer.nextInt(16));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(16));
				PopularityUP(randomizer.nextInt(501), true);
				NextDay();
			}			
			break;
		}
		
		case R.id.butWashCar: {
			
			// Honest jobs need an education flag and a minimum home_id. For example the office job
			// needs Univer and home_id above 2, which means at least a flat on credit.
			if (Shcool){
				if (home_id>0){
					MoneyUP(200, true, true);
					HealthDown(randomizer.nextInt(3));
					SatietyDown(randomizer.nextInt(3));
					HappinessDown(randomizer.nextInt(3));
					PopularityUP(randomizer.nextInt(101), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					
				
				ShowToast(getResources().getString(R.string.no_tent_for_washcar));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_shcool_for_washcar));
			}
			break;
		}
		
		case R.id.butClean: {			
			if (Shcool){
				if (home_id>0){
					MoneyUP(300, true, true);
					HealthDown(randomizer.nextInt(4));
					SatietyDown(randomizer.nextInt(4));
					HappinessDown(randomizer.nextInt(4));
					PopularityUP(randomizer.nextInt(201), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_tent_for_clean));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_shcool_for_clean));
			}
			break;
		}
		
		case R.id.butLoad: {			
			if (Tech){
				if (home_id>1){
					MoneyUP(1000, true, true);
					HealthDown(randomizer.nextInt(5));
					SatietyDown(randomizer.nextInt(5));
					HappinessDown(randomizer.nextInt(5));
					PopularityUP(randomizer.nextInt(301), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_room_for_load));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_tech_for_load));
			}
			break;
		}
		
		case R.id.butMechanik: {			
			if (Tech){
				if (home_id>1){
					MoneyUP(1500, true, true);
					HealthDown(randomizer.nextInt(6));
					SatietyDown(randomizer.nextInt(6));
					HappinessDown(randomizer.nextInt(6));
					PopularityUP(randomizer.nextInt(401), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_room_for_mechanik));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_tech_for_mechanik));
			}
			break;
		}
		
		case R.id.butInOffice: {			
			if (Univer){
				if (home_id>2){
					MoneyUP(4000, true, true);
					HealthDown(randomizer.nextInt(6));
					SatietyDown(randomizer.nextInt(6));
					HappinessDown(randomizer.nextInt(6));
					PopularityUP(randomizer.nextInt(501), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_flat_for_inoffice));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_univer_for_inoffice));
			}
			break;
		}
		
		case R.id.butBoss: {
			if (UniverInLondon){
				if (home_id>3){
					MoneyUP(30000, true, true);
					HealthDown(randomizer.nextInt(11));
					SatietyDown(randomizer.nextInt(5));
					HappinessDown(randomizer.nextInt(5));
					PopularityUP(randomizer.nextInt(701), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_flat_for_boss));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_univerlondon_for_boss));
			}
			break;
		}
		
		case R.id.butHaveShare: {
			
			if (UniverInLondon){				
				if (home_id>4){
					MoneyUP(randomizer.nextInt(50000), true, true);
					HealthDown(randomizer.nextInt(13));
					SatietyDown(randomizer.nextInt(6));
					HappinessDown(randomizer.nextInt(6));
					PopularityUP(randomizer.nextInt(1001), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_office_for_haveshare));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_univerlondon_for_haveshare));
			}
			break;
		}
		
		case R.id.butMachination: {
			if (popularity >= 2000000) {
				if (UniverInLondon) {
					if (home_id > 4) {
						// Machination pays in currency (0 to 3000) rather than money. It also sets
						// UseMachination.
						CurrencyUP(randomizer.nextInt(3001), true);
						HealthDown(randomizer.nextInt(16));
						SatietyDown(randomizer.nextInt(8));
						HappinessDown(randomizer.nextInt(8));
						PopularityUP(randomizer.nextInt(5001), true);
						UseMachination = true;
						if (Dole) {
							Dole = false;
							ActivateDole();
							ShowToast_top(getResources().getString(R.string.dole_end));
						}
						NextDay();
					} else {
						ShowToast(getResources().getString(R.string.no_office_for_haveshare));
					}
				} else {
					ShowToast(getResources().getString(R.string.no_univerlondon_for_machination));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_machination));
			}
			break;
		}
		case R.id.butMeeting: {
			// Government jobs check nothing here. Like other paid work they end the dole first.
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(60000, true, true);
			HealthDown(randomizer.nextInt(14));
			SatietyDown(randomizer.nextInt(8));
			HappinessDown(randomizer.nextInt(8));
			PopularityUP(randomizer.nextInt(8001), true);	
			NextDay();
			break;
		}
		
		case R.id.butTradeWeapon: {
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(80000, true, true);
			HealthDown(randomizer.nextInt(17));
			SatietyDown(randomizer.nextInt(10));
			HappinessDown(randomizer.nextInt(10));
			PopularityUP(randomizer.nextInt(9001), true);	
			NextDay();
			break;
		}
		
		case R.id.butBudget: {
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(85000, true, true);
			HealthDown(randomizer.nextInt(18));
			SatietyDown(randomizer.nextInt(11));
			HappinessDown(randomizer.nextInt(11));
			PopularityUP(randomizer.nextInt(10001), true);	
			NextDay();
			break;
		}
		
		case R.id.butGovernCountry: {
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(150000, true, true);
			HealthDown(randomizer.nextInt(20));
			SatietyDown(randomizer.nextInt(15));
			HappinessDown(randomizer.nextInt(15));
			PopularityUP(randomizer.nextInt(15001), true);	
			NextDay();
			break;
		}
		
		case R.id.butGram: {			
			// Gram costs 150 money. Currency exchange, school, mining and the exchange all require
			// it.
			if (long_money>=150){
				Gram = true;
				MoneyDown(150, true);
				ActivateGram();
				ShowToast(getResources().getString(R.string.you_learn_gram));	
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butShcool: {			
			// School checks in this order: passport, Gram, 5000 money, shoes. The first one
			// missing decides the toast.
			if (GetPass){
				if (Gram){
					if (long_money>=5000){
						if (transport_id>0){
							Shcool = true;
							MoneyDown(5000, true);
							ActivateShcool();
							// Each finished education adds one "diploma" artefact.
							UpdateArtefakt("diploma", -1, 1);
							ShowToast(getResources().getString(R.string.you_finish_shcool));
							NextDay();
						}else{
							ShowToast(getResources().getString(R.string.no_shoes_for_shcool));
						}					
					}else{
						ShowToast(getResources().getString(R.string.not_enough_money));	
					}						
				}else{
					ShowToast(getResources().getString(R.string.no_gram_for_shcool));	
				}
			}else{
				ShowToast(getResources().getString(R.string.no_registration_for_shcool));
			}
			break;
		}
		
		case R.id.butTech: {			
			// Higher education needs only Shcool plus money and transport. Tech, Univer and
			// UniverInLondon do not require one another.
			if (Shcool){
				if (long_money>=25000){
					if (transport_id>1){
						Tech = true;
						MoneyDown(25000, true);
						ActivateTech();
						UpdateArtefakt("diploma", -1, 1);
						ShowToast(getResources().getString(R.string.you_finish_tech));	
						NextDay();
					}else{
						ShowToast(getResources().getString(R.string.no_bike_for_tech));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}				
			}else{
				ShowToast(getResources().getString(R.string.no_shcool_for_tech));	
			}
			break;
		}
		
		case R.id.butUniver: {			
			if (Shcool){
				if (long_money>=200000){
					if (transport_id>2){
						Univer = true;
						MoneyDown(200000, true);
						ActivateUniver();
						UpdateArtefakt("diploma", -1, 1);
						ShowToast(getResources().getString(R.string.you_finish_univer));	
						NextDay();
					}else{
						ShowToast(getResources().getString(R.string.no_car_for_univer));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
			}else{
				ShowToast(getResources().getString(R.string.no_shcool_for_univer));	
			}
			break;
		}
		
		case R.id.butUniverInLondon: {			
			if (Shcool){
				if (long_money>=1000000){
					if (transport_id>3){
						UniverInLondon = true;
						MoneyDown(1000000, true);
						ActivateUniverInLondon();
						UpdateArtefakt("diploma", -1, 1);
						ShowToast(getResources().getString(R.string.you_finish_univerlondon));
						NextDay();
					}else{
						ShowToast(getResources().getString(R.string.no_expcar_for_univerlondon));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
			}else{
				ShowToast(getResources().getString(R.string.no_shcool_for_univerlondon));	
			}
			break;
		}

		case R.id.butClub: {
				// Popularity purchases give fixed amounts: 500 for the club, 10,000 for a suit,
				// 20,000 for TV, 100,000 for video, 10,000,000 for a company. The toast variant
				// follows TimeMachine. Values above 4 show no toast.
				if (long_money>=1000){
					MoneyDown(1000, true);
					PopularityUP(500, true);
					NextDay();
					// Here the toast comes after NextDay. In the video and company cases it comes
					// before.
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_club));	
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_club_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_club_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_club_60));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
			break;
		}
		
		case R.id.butBuySuit: {
				if (long_money>=50000){
					MoneyDown(50000, true);
					PopularityUP(10000, true);
					NextDay();					
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_suit));	
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_suit_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_suit_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_suit_60));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
				
			break;
		}
		
		case R.id.butOnTV: {
				if (long_money>=150000){
					MoneyDown(150000, true);
					PopularityUP(20000, true);
					NextDay();
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_onTV));
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_onTV_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_onTV_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_onTV_60));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}			
			break;
		}

		case R.id.butRecVideo: {
				if (long_currency>=10000){
					CurrencyDown(10000, true);
					PopularityUP(100000, true);
					RecVideo = true;
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_reklama));
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_reklama_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_reklama_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_reklama_60));	
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}			
			break;
		}
		case R.id.butBuyCompany: {
				if (long_currency>=5000000){
					CurrencyDown(5000000, true);
					PopularityUP(10000000, true);
					BuyCompany = true;
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_company));
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_company_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_company_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_company_60));	
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}			
			break;
		}
		case R.id.butBuyTent: {			
			// Toggle. Buying costs 500 and selling refunds 400, so a round trip loses 100. Both
			// directions take a day.
			if (!Tent){
				if (long_money>=500){
					MoneyDown(500, true);
					// home_id only rises. Buying a tent while owning a flat keeps home_id at 4.
					if (home_id<1){
						home_id = 1;
					}
					Tent = true;
					ActivateTent();
					UpdateArtefakt("palatka", -1, 1);
					ShowToast(getResources().getString(R.string.you_buy_tent));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}	
			}else{
				// Tent is cleared before ChangeHome so the home recalculation no longer counts it.
				Tent = false;
				MoneyUP(400, true, false);
				ChangeHome();
				ActivateTent();
				UpdateArtefakt("palatka", -1, -1);
				ShowToast(getResources().getString(R.string.you_sale_tent));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butOnlyBed: {			
			// Renting costs 15,000 each time it is switched on. Ending the rent resets the day
			// counter and recalculates the home.
			if (!Rent_OnlyBed){
				if (long_money>=15000){
					MoneyDown(15000, true);
					if (home_id<2){
						home_id = 2;
					}
					Rent_OnlyBed = true;
					ActivateOnlyBed();
					ShowToast(getResources().getString(R.string.you_rent_room));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				Rent_OnlyBed_day = 0;
				Rent_OnlyBed = false;
				ChangeHome();
				ActivateOnlyBed();
				ShowToast(getResources().getString(R.string.no_you_rent_room));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butFlatCredit: {			
			// Credit flat: 40,000 money to start. Ending it resets Credit_Flat_day.
			if (!Credit_Flat){
				if (long_money>= 40000){
					MoneyDown(40000, true);
					if (home_id<3){
						home_id = 3;
					}
					Credit_Flat = true;
					ActivateFlatInCredit();
					ShowToast(getResources().getString(R.string.you_rent_flat));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				Credit_Flat_day = 0;
				Credit_Flat = false;
				ChangeHome();
				ActivateFlatInCredit();
				ShowToast(getResources().getString(R.string.no_you_rent_flat));
				NextDay();
			}			
			
			break;
		}
		
		case R.id.butBuyFlat: {			
			if (!Flat){
				if (long_currency >= 300000){
					CurrencyDown(300000, true);
					if (home_id<4){
						home_id = 4;
					}
					Flat = true;
					ActivateFlat();
					UpdateArtefakt("key_flat", -1, 1);
					ShowToast(getResources().getString(R.string.you_buy_flat));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				
				// Selling refunds the full 300,000 and also ends any lease. LeaseFlat is cleared
				// before ActivateLeaseFlat so that call sees it off.
				CurrencyUP(300000, true);
				Flat = false;
				LeaseFlat = false;
				ChangeHome();
				ActivateFlat();
				UpdateArtefakt("key_flat", -1, -1);
				ActivateLeaseFlat();
				ShowToast(getResources().getString(R.string.you_sale_flat));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butBuyOffice: {			
			if (!Office){
				if (long_currency >= 1000000){
					CurrencyDown(1000000, true);
					if (home_id<5){
						home_id = 5;
					}
					Office = true;
					ActivateOffice();
					ShowToast(getResources().getString(R.string.you_buy_office));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				// Office sale mirrors flat sale: full refund and lease cancelled.
				CurrencyUP(1000000, true);
				Office = false;
				LeaseOffice = false;
				ChangeHome();
				ActivateOffice();
				ActivateLeaseOffice();
				ShowToast(getResources().getString(R.string.you_sale_office));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butBuyCottage: {			
			if (!Cottage){
				if (long_currency >= 3000000){
					CurrencyDown(3000000, true);
					if (home_id<6){
						home_id = 6;
					}
					Cottage = true;
					ActivateCottage();
					ShowToast(getResources().getString(R.string.you_buy_Cottage));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				CurrencyUP(3000000, true);
				Cottage = false;
				ChangeHome();
				ActivateCottage();
				ShowToast(getResources().getString(R.string.you_sale_Cottage));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butBuyVilla: {			
			if (!Villa){
				if (long_currency >= 5000000){
					CurrencyDown(5000000, true);
					if (home_id<7){
						home_id = 7;
					}
					Villa = true;
					ActivateVilla();
					ShowToast(getResources().getString(R.string.you_buy_Villa));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				CurrencyUP(5000000, true);
				Villa = false;
				ChangeHome();
				ActivateVilla();
				ShowToast(getResources().getString(R.string.you_sale_Villa));
				NextDay();
			}
			
			break;
		}
		case R.id.butBuyFarm: {
			if (!Farm){
				// Farm costs 100,000 currency. Buying it appends entry 13 of R.array.status to the
				// status line. Selling goes through SaleFarm.
				if (long_currency >= 100000){
					CurrencyDown(100000, true);
					
					Farm = true;
					ActivateFarm();
					ShowToast(getResources().getString(R.string.you_buy_Farm));
					
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

					Status = getResources().getStringArray(R.array.status)[status_id];
					TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);


					if (Farm){
						Status =  Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";

					}
					TxtChange.setText(Status);
					ShowToast_GOOD( getResources().getString(R.string.change_status) + " " + Status);
					
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				SaleFarm();
			}
	
			break;
		}
		
		case R.id.butBuyClub: {
			if (!Club){
				// Club costs 500,000 currency. Status suffix is entry 14.
				if (long_currency >= 500000){
					CurrencyDown(500000, true);
					Club = true;
					ActivateClub();
					ShowToast(getResources().getString(R.string.you_buy_Club));
					
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

					Status = getResources().getStringArray(R.array.status)[status_id];
					TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);


					if (Club){
						Status =  Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";

					}
					TxtChange.setText(Status);
					ShowToast_GOOD( getResources().getString(R.string.change_status) + " " + Status);

				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				SaleClub();
			}
	
			break;
		}
		
		case R.id.butBuyShoose: {			
			// Transport can be bought again at full price. transport_id is only raised, e.g. shoes
			// bought with transport_id 3 leave it at 3.
			if (long_money >= 2000){
				if (transport_id<1){
					transport_id = 1;
				}
				MoneyDown(2000, true);
				ActivateShoose();
				UpdateArtefakt("keds", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_shoes));				
				}else if (TimeMachine == 2){				
					ShowToast(getResources().getString(R.string.you_buy_shoes_90));				
				}else if (TimeMachine == 3){				
					ShowToast(getResources().getString(R.string.you_buy_shoes_80));				
				}else if (TimeMachine == 4){				
					ShowToast(getResources().getString(R.string.you_buy_shoes_60));				
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyBike: {
			if (long_money >= 10000){
				if (transport_id<2){
					transport_id = 2;
				}
				MoneyDown(10000, true);
				ActivateBike();
				UpdateArtefakt("velo", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_bike));	
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_bike_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_bike_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_bike_60));	
				}

			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyCar: {
			// Car and dearer transport are paid in currency.
			if (long_currency >= 2000){
				if (transport_id<3){
					transport_id = 3;
				}
				CurrencyDown(2000, true);
				ActivateCar();
				UpdateArtefakt("key_car", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_car));	
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_car_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_car_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_car_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyExpCar: {
			if (long_currency >= 50000){
				if (transport_id<4){
					transport_id = 4;
				}
				CurrencyDown(50000, true);
				ActivateExpCar();
				UpdateArtefakt("key_car", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_expcar));	
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_expcar_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_expcar_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_expcar_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyFly: {
			if (long_currency >= 600000){
				if (transport_id<5){
					transport_id = 5;
				}
				CurrencyDown(600000, true);
				ActivateFly();
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_fly));
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_fly_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_fly_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_fly_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		case R.id.butBuyYacht: {
			if (long_currency >= 2000000){
				if (transport_id<6){
					transport_id = 6;
				}
				CurrencyDown(2000000, true);
				ActivateYacht();
				// Buying the yacht also triggers CheckProgress(5).
				CheckProgress(5);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_yacht));
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_yacht_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_yacht_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_yacht_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butAutoBottles: {			
			if (long_money >= 3000){
				// Money is checked before popularity, which must be at least 1000.
				if (popularity >= 1000){
					MoneyDown(3000, false);
					AutoBottles = true;
					ActivateAutoBottles();					
					ShowToast(getResources().getString(R.string.you_become_major));	
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_autobottles));
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butLeaseFlat: {			
			// Leasing needs the matching property. It is free but takes a day.
			if (Flat){
				LeaseFlat = true;
				ActivateLeaseFlat();
				ShowToast(getResources().getString(R.string.you_lease_flat));
				NextDay();
			}else{				
				ShowToast(getResources().getString(R.string.no_flat_for_lease));
			}
			break;
		}
		
		case R.id.butLeaseOffice: {			
			if (Office){
				LeaseOffice = true;
				ActivateLeaseOffice();
				ShowToast(getResources().getString(R.string.you_lease_office));
				NextDay();
			}else{				
				ShowToast(getResources().getString(R.string.no_office_for_lease));
			}
			break;
		}
		
		case R.id.butCreateWeb: {			
			if (long_currency >= 100000){
				if (popularity >= 5000000){
					CurrencyDown(100000, true);
					CreateWeb = true;
					ActivateCreateWeb();					
					ShowToast(getResources().getString(R.string.you_make_web));	
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_createweb));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butOpenBank: {			
			// Opening a bank needs 10,000,000 popularity and 10,000,000 currency. Nothing is
			// deducted here.
			if (popularity >= 10000000){
				if (long_currency >= 10000000){
					OpenBank = true;
					ActivateOpenBank();
					ShowToast(getResources().getString(R.string.you_open_bank));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{				
				ShowToast(getResources().getString(R.string.small_popularity_for_openbank));
			}
			break;
		}
		
		case R.id.butLifeGuard: {			
			if (long_money >= 15000){
				LifeGuard = true;
				MoneyDown(15000, true);
				ActivateLifeGuard();					
				ShowToast(getResources().getString(R.string.you_buy_lifeguard));
				NextDay();
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));				
			}
			break;
		}
		
		case R.id.butHireBodyguard: {			
			// Bodyguard and advocate are bought with currency (25,000 and 50,000). Dismissing
			// either is free and resets its day counter.
			if (!HireBodyguard){
				if (long_currency>=25000){
					CurrencyDown(25000, true);
					HireBodyguard = true;
					ActivateHireBodyguard();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));			
				}
			}else{
				HireBodyguard_day = 0;
				HireBodyguard = false;
				ActivateHireBodyguard();
			}
			
			break;
		}
		
		case R.id.butHireAdvocate: {			
			if (!HireAdvocate){
				if (long_currency >= 50000){
					CurrencyDown(50000, true);
					HireAdvocate = true;
					ActivateHireAdvocate();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				HireAdvocate_day = 0;
				HireAdvocate = false;
				ActivateHireAdvocate();
			}			
			
			break;
		}
		
		case R.id.butEnterExchange: {			
			if (Gram){
				if (GetPass){
					// Starting goes through QuestionEnterExchange. Stopping clears the flag,
					// unlocks orientation, then interrupts and drops the thread before
					// ActivateExchange refreshes the page.
					if (!StartExchange){
						QuestionEnterExchange();					
					}else{
						 StartExchange = false;
						 BlockOrientation(false);
						 
						 if (tEnterExchange != null) {
									Thread oldThread = tEnterExchange;
									tEnterExchange.interrupt();
									tEnterExchange = null;
									oldThread.interrupt();

							   }
						 ActivateExchange();
					}
				}else{
					ShowToast(getResources().getString(R.string.no_registration));	
				}				
			}else{
				ShowToast(getResources().getString(R.string.no_gram_for_change));	
			}			
			break;
		}
		
		case R.id.butBuyCurExchange: {			
			// Shares can only be traded while the exchange is running. Otherwise the player is
			// told to start it.
			if (StartExchange){
				BuyShare();
			}else{				
				ShowToast(getResources().getString(R.string.please_push_startexchane));	
			}
			break;
		}
		
		case R.id.butSaleCurExchange: {			
			if (StartExchange){
				SaleShare();
			}else{				
				ShowToast(getResources().getString(R.string.please_push_startexchane));	
			}
			break;
		}		
	}
	}


	private float CurRate; //currency rate
	private long long_currency; //currency
	private long longPlayerScoreResult; // count gold teeth
	private ProgressBar mProgress; //for ProgressBar




	/**
	 * Kind picks the business (1 farm, 2 club, 3 mining) and Direction the way (1 raise, 2
	 * lower); any other value does nothing. Raising needs money at least equal to the price at
	 * that index, while lowering has no money check.
	 */
	private void IncrementCounter(int Kind, int Num, int Direction) {
		// Num arrives 1-based and becomes the 0-based index used by the price and update calls.
		Num--;
		int intPrice;

		if (Direction == 1) {
			if (Kind == 1) {
				intPrice = GetPriceFarm(Num);
				if (long_money >= intPrice) {
					UpdateFarm(Num, 1, true, true); //Pick up the farm
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else if (Kind == 2) {
				intPrice = GetPriceClub(Num);
				if (long_money >= intPrice) {
					UpdateClub(Num, 1, true, true); //Pick up the club
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else if (Kind == 3) {
				intPrice = GetPriceMining(Num);
				if (long_money >= intPrice) {
					UpdateMining(Num, 1, true, true); //Pick up the mining
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}

		} else if (Direction == 2) {

			if (Kind == 1) {
				UpdateFarm(Num, -1, true, true); //Lower the farm
			} else if (Kind == 2) {
				UpdateClub(Num, -1, true, true); //Lower the club
			} else if (Kind == 3) {
				UpdateMining(Num, -1, true, true); //Lower the mining
			}
		}
	}

	private void BuyShare() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		// Page 10 of the pager holds the share controls, and page 0 holds the money, currency and
		// stat readouts.
		v = mPagerAdapter.pages.get(10);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCurShare);
		int selectAmountId = spinCur.getSelectedItemPosition();
		// A negative position means nothing is selected, so the first amount is used.
		if (selectAmountId < 0) {
			selectAmountId = 0;
		}
		// Spaces are stripped before parsing, so an entry written as "1 000" yields 1000.
		long selectAmount = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectAmountId].replaceAll(" ", ""));
		// The cost is amount × price_share rounded; e.g. 100 shares at 2.5 cost 250. The same
		// rounded value is charged below, so an accepted buy never leaves money negative.
		if (long_money < Math.round(selectAmount * price_share)) {
			ShowToast(getResources().getString(R.string.not_enough_money_for_buy_share));
		} else {
			// Passing -1 makes ShareUP take the share type from the spinner and skip the find
			// toast.
			ShareUP((int) selectAmount, -1);

			long money_for_change = Math.round(selectAmount * price_share);
			MoneyDown(money_for_change, true);

			// The trade is appended to the text of the last share_data entry, so the list must not
			// be empty here.
			int last_row = share_data.size() - 1;

			String s_header = share_data.get(last_row).header;
			String s_subHeader = share_data.get(last_row).subHeader;
			String s_subBuySale = share_data.get(last_row).subBuySale + " " + getResources().getString(R.string.bought) + String.valueOf(selectAmount);

			share_data.set(last_row, new share_item(s_header, s_subHeader, s_subBuySale));


		}
	}

	private void SaleShare(){
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(10);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCurShare);
		int selectAmountId = spinCur.getSelectedItemPosition();
		if (selectAmountId < 0){
		selectAmountId = 0;	
		}
		long selectAmount = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectAmountId].replaceAll(" ", ""));
			
		Spinner spinShare = (Spinner) v.findViewById(R.id.spinShare);
		int selectidShare = spinShare.getSelectedItemPosition();
		
		int CountSelectShare = 0;

    	      // A missing index or an unset JSONArrayShare leaves the count at 0, which is
    	      // reported as no shares to sell.
    	      try{ 
    	    		 CountSelectShare = (Integer)JSONArrayShare.get(selectidShare);
    	    	      }
    	    	      catch (JSONException | NullPointerException e2)
    	    	      {

    	    	        }	
		
		if(CountSelectShare<=0)
		{
			ShowToast(getResources().getString(R.string.no_share_for_sale));
		}
		else if(CountSelectShare<selectAmount)
		{
			ShowToast(getResources().getString(R.string.not_enough_share_for_sale));
		}
		else
		{
			// The count was checked above to be at least the amount, so ShareDown, which has no
			// floor, cannot go negative from here.
			ShareDown((int)selectAmount);
			
			long money_for_change = Math.round(selectAmount*price_share);
		    // Share sale proceeds do not count toward the money progress measure.
		    MoneyUP(money_for_change, true, false);
			
       int last_row = share_data.size() - 1;
			
			String s_header = share_data.get(last_row).header;
			String s_subHeader = share_data.get(last_row).subHeader;
			String s_subBuySale = share_data.get(last_row).subBuySale + " " + getResources().getString(R.string.sold) + String.valueOf(selectAmount);
			
			share_data.set(last_row, new share_item(s_header, s_subHeader, s_subBuySale));
		}
	}
	
	private void ShareUP(int CountShare, int DefShare){
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v = mPagerAdapter.pages.get(10);
		
		int selectidShare;
		// DefShare == -1: take the share type chosen in the spinner, otherwise it is a found share
		if (DefShare == -1){
		Spinner spinShare = (Spinner) v.findViewById(R.id.spinShare);
		selectidShare = spinShare.getSelectedItemPosition();
		if (selectidShare < 0){
			selectidShare = 0;	
			}
		}else{
			// A DefShare other than -1 is the share type index of a find and is announced in a
			// toast. Index 5 is named as bytecoins rather than shares.
			selectidShare = DefShare;
			
			String strShare;
			strShare = getResources().getStringArray(R.array.array_share)[selectidShare];
			
			if (selectidShare == 5){
				ShowToast_GOOD(getResources().getString(R.string.you_get_bytecoins) + " " + String.valueOf(CountShare) + " " + Plurals_ByteCoins(CountShare));
			}else{
				ShowToast_GOOD(getResources().getString(R.string.you_found) + " " + String.valueOf(CountShare) + " " + Plurals_Share(CountShare) + " " + strShare);
				}
			
		}

        int CountSelectShare = 0;
        try{ 
  		 CountSelectShare = (Integer)JSONArrayShare.get(selectidShare);
  	      }
  	      catch (JSONException | NullPointerException e2)
  	      {

  	        }
	    
        // The count is capped at 1,000,000,000 to keep later additions within int range.
        int newCountShare = (CountSelectShare + CountShare);
        if (newCountShare > 1000000000)
        	newCountShare = 1000000000;
        
        try {
			// org.json pads the array with nulls when the index is past its end, so a share type
			// with no earlier entry can still be stored.
			JSONArrayShare.put(selectidShare, newCountShare);
		} catch (JSONException e1) {
			
			e1.printStackTrace();
		} catch (NullPointerException e1) {

			e1.printStackTrace();
		}
	    
	    
	    TextView txtCountShare = (TextView) v.findViewById(R.id.countShare);
	    if (selectidShare == 5){
	    txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_ByteCoins(newCountShare));
		}else{
		txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_Share(newCountShare));
		}
	}

	private void ShareDown(int CountShare){
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(10);
		Spinner spinShare = (Spinner) v.findViewById(R.id.spinShare);
		int selectidShare = spinShare.getSelectedItemPosition();
		if (selectidShare < 0){
			selectidShare = 0;	
			}

        int CountSelectShare = 0;
        try{ 
  		 CountSelectShare = (Integer)JSONArrayShare.get(selectidShare);
  	      }
  	      catch (JSONException | NullPointerException e2)
  	      {

  	        }
	    
        // There is no floor here; callers must check the held count first, as SaleShare does.
        int newCountShare = (CountSelectShare - CountShare);
        
        try {
			JSONArrayShare.put(selectidShare, newCountShare);
		} catch (JSONException e1) {
			
			e1.printStackTrace();
		} catch (NullPointerException e1) {

			e1.printStackTrace();
		}
	    
	    
	    TextView txtCountShare = (TextView) v.findViewById(R.id.countShare);
	    if (selectidShare == 5){
	    txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_ByteCoins(newCountShare));
		}else{
		txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_Share(newCountShare));
		}
	}
	
	private void HealthUP(int value) {
		if (value > 0) {
			health += value;

			// Any positive health clears the health notification flag.
			if (health > 0) //notification health
				not_health = 0;

			// Health is kept at most 100 here and at least 0 in HealthDown.
			if (health > 100) {
				health = 100;
			}

			mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
			mProgress.setProgress(health);
			TextView TxtChange = (TextView) findViewById(R.id.txtHealth);
			TxtChange.setText(" +" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void HealthDown(int value) {
		// the season changes the health loss
		if (season_id == 1) {
			// Season 1 adds 2 and season 4 adds 1 to the loss. Season 3 subtracts 1, so a loss of
			// 1 becomes 0 and is skipped below.
			value = value + 2;
		} else if (season_id == 3) {
			value = value - 1;
		} else if (season_id == 4) {
			value = value + 1;
		}

		// A loss of 0 or less after the season adjustment changes nothing and shows no text.
		if (value > 0) {
			health -= value;
			if (health < 0) {
				health = 0;
			}
			mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
			mProgress.setProgress(health);
			TextView TxtChange = (TextView) findViewById(R.id.txtHealth);
			TxtChange.setText(" -" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	void MoneyUP(long value, boolean ShowToast, boolean ProgressUpdate) {
		if (value > 0) {
			long_money += value;

			// The money notification clears only when money is non-negative and currency is at
			// least -10,000 at the same time.
			if (long_money >= 0 && long_currency >= -10000) //notification money
				not_money = 0;

			// Money is capped at 1,000,000,000,000,000.
			if (long_money > Long.parseLong("1000000000000000")) {
				long_money = Long.parseLong("1000000000000000");
			}
			TextView TxtChange = (TextView) findViewById(R.id.txtMoney_Head);
			TxtChange.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));

			if (long_money >= 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtMoney);
			TxtChange1.setText(String.valueOf(df.format(long_money)));

			if (ShowToast) {

				ShowToast("+" + df.format(value));
			}

			if (ProgressUpdate) {
				// Gains over 100,000,000 are reported as 100,000,000, so the int cast below cannot
				// overflow.
				if (value > Long.parseLong("100000000")) {
					ProgressMeasureUpdate(1, Integer.valueOf("100000000"));
				} else {
					ProgressMeasureUpdate(1, (int) value);
				}
			}
		}
	}

	private void MoneyDown(long value, boolean ShowToast) {
		if (value > 0) {
			long_money -= value;

			// Money may go negative, shown in red, but never below -2,000,000,000.
			if (long_money < -2000000000)
				long_money = -2000000000;

			TextView TxtChange = (TextView) findViewById(R.id.txtMoney_Head);
			TxtChange.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));

			// Red is set only here; MoneyUP restores the normal colour once money is back at 0 or
			// above.
			if (long_money < 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour_red));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtMoney);
			TxtChange1.setText(String.valueOf(df.format(long_money)));

			if (ShowToast) {
				ShowToast("-" + df.format(value));
			}
		}
	}

	void CurrencyUP(long value, boolean ShowToast) {
		if (value > 0) {
			long_currency += value;

			if (long_money >= 0 && long_currency >= -10000) //notification money
				not_money = 0;

			// Currency is capped at 1,000,000,000,000.
			if (long_currency > Long.parseLong("1000000000000")) {
				long_currency = Long.parseLong("1000000000000");
			}
			TextView TxtChange = (TextView) findViewById(R.id.txtCurrency_Head);
			TxtChange.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));

			if (long_currency >= 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtCurrency);
			TxtChange1.setText(String.valueOf(df.format(long_currency)));

			if (ShowToast) {

				ShowToast("+" + df.format(value) + " " + getResources().getString(R.string.ye));
			}
		}
	}

	private void CurrencyDown(long value, boolean ShowToast) {
		if (value > 0) {
			long_currency -= value;

			// Currency may go negative down to -2,000,000,000. It stays red until CurrencyUP
			// brings it back to 0 or above.
			if (long_currency < -2000000000)
				long_currency = -2000000000;

			TextView TxtChange = (TextView) findViewById(R.id.txtCurrency_Head);
			TxtChange.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));

			if (long_currency < 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour_red));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtCurrency);
			TxtChange1.setText(String.valueOf(df.format(long_currency)));

			if (ShowToast) {
				ShowToast("-" + df.format(value) + " " + getResources().getString(R.string.ye));
			}
		}
	}
	
	private void GoldTeethUP(int value, boolean ShowToast) {
		if (value > 0) {
			longPlayerScoreResult += value;

			// Gold teeth are capped at 999,999,999,999, and the new total is submitted as the
			// score on every gain.
			if (longPlayerScoreResult > Long.parseLong("999999999999")) {
				longPlayerScoreResult = Long.parseLong("999999999999");
			}
			SubmitScore(longPlayerScoreResult);

			if (ShowToast) {
				ShowToast_GOOD(getResources().getString(R.string.you_found_gold_tooth) + " " + String.valueOf(value) + " " + Plurals_Teeth(value));
			}
		}
	}
	
	private void ButtleUP(int value, boolean ShowToast) {
		if (value > 0) {
			buttle += value;
			// The count is capped at 1,000,000,000 to stay within int range.
			if (buttle > 1000000000) {
				buttle = 1000000000;
			}
			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange = (TextView) v.findViewById(R.id.txtButtle);
			TxtChange.setText(String.valueOf(df.format(buttle)));

			if (ShowToast) {

				ShowToast(getResources().getString(R.string.you_found) + " " + String.valueOf(value) + " " + Plurals_But(value));
			}
			// Progress kind 2 receives buttle gains; MoneyUP reports money under kind 1.
			ProgressMeasureUpdate(2, value);
		}
	}

	private void ButtleDown(int value) {
		if (value > 0) {
			buttle -= value;
			if (buttle < 0) {
				buttle = 0;
			}
			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange = (TextView) v.findViewById(R.id.txtButtle);
			TxtChange.setText(String.valueOf(df.format(buttle)));

			ShowToast(getResources().getString(R.string.you_sold) + " " + String.valueOf(value) + " " + Plurals_But(value));
		}
	}
	
	private void SatietyUP(int value) {
		if (value > 0) {
			satiety += value;

			if (satiety > 0) //notification satiety
				not_satiety = 0;

			if (satiety > 100) {
				satiety = 100;
			}

			mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
			mProgress.setProgress(satiety);
			TextView TxtChange = (TextView) findViewById(R.id.txtSatiety);
			TxtChange.setText(" +" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void SatietyDown(int value) {
		if (value > 0) {
			satiety -= value;
			if (satiety < 0) {
				satiety = 0;
			}
			mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
			mProgress.setProgress(satiety);
			TextView TxtChange = (TextView) findViewById(R.id.txtSatiety);
			TxtChange.setText(" -" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void HappinessUP(int value) {
		if (value > 0) {
			happiness += value;

			if (happiness > 0) //notification happiness
				not_happiness = 0;

			if (happiness > 100) {
				happiness = 100;
			}

			mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
			mProgress.setProgress(happiness);
			TextView TxtChange = (TextView) findViewById(R.id.txtHappiness);
			TxtChange.setText(" +" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void HappinessDown(int value) {
		// the season changes the happiness loss
		if (season_id == 1) {
			// Season 1 adds 2 and season 4 adds 3 to the loss. Season 2 subtracts 1, so a loss of
			// 1 becomes 0 and is skipped.
			value = value + 2;
		} else if (season_id == 2) {
			value = value - 1;
		} else if (season_id == 4) {
			value = value + 3;
		}

		if (value > 0) {
			happiness -= value;
			if (happiness < 0) {
				happiness = 0;
			}
			mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
			mProgress.setProgress(happiness);
			TextView TxtChange = (TextView) findViewById(R.id.txtHappiness);
			TxtChange.setText(" -" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void PopularityUP(int value, boolean ProgressUpdate) {
		if (value > 0) {
			// Once popularity is at or above 1,000,000,000, a further gain only pins it to
			// 1,000,000,000 and leaves the displayed text unchanged.
			if (popularity < 1000000000) {
				popularity += value;

				if (popularity == 1000000000)
					popularity = 1000000001;

				MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
				View v;
				v = mPagerAdapter.pages.get(0);
				TextView TxtChange = (TextView) v.findViewById(R.id.txtPopularity);
				TxtChange.setText(String.valueOf(df.format(popularity)));
			} else {
				popularity = 1000000000;
			}

			if (ProgressUpdate) {
				if (value > Long.parseLong("100000000")) {
					ProgressMeasureUpdate(0, Integer.valueOf("100000000"));
				} else {
					ProgressMeasureUpdate(0, value);
				}
			}
		}
	}

	private void PopularityDown(int value) {
		if (value > 0) {
			popularity -= value;
			if (popularity < 0) {
				popularity = 0;
			}
			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange = (TextView) v.findViewById(R.id.txtPopularity);
			TxtChange.setText(String.valueOf(df.format(popularity)));
		}
	}

	private void BuyCur() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(0);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCur);
		int selectAmountId = spinCur.getSelectedItemPosition();
		long selectAmount = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectAmountId].replaceAll(" ", ""));
		// Affordability is checked against the unrounded float product, while the sum charged
		// below is that product rounded; e.g. 100 units at rate 30.5 charge 3050.
		if (long_money < selectAmount * CurRate) {
			ShowToast(getResources().getString(R.string.not_enough_money_for_buy_currency));
		} else {
			// Currency is added without a toast; only the money deduction shows one.
			CurrencyUP(selectAmount, false);
			long money_for_change = Math.round((double) selectAmount * CurRate);
			MoneyDown(money_for_change, true);
		}
	}

	private void SaleCur() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(0);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCur);
		int selectAmountId = spinCur.getSelectedItemPosition();
		long selectAmount = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectAmountId].replaceAll(" ", ""));
		// Selling needs at least the chosen amount of currency. The proceeds are amount × CurRate
		// rounded and do not count toward progress.
		if (long_currency < selectAmount) {
			ShowToast(getResources().getString(R.string.not_enough_currency_for_sale));
		} else {

			CurrencyDown(selectAmount, false);

			long money_for_change = Math.round((double) selectAmount * CurRate);
			MoneyUP(money_for_change, true, false);
		}
	}



	/**
	 * Runs one roulette round on pager page 11. The bet is checked against the balance up front,
	 * the result is drawn when the wheel animation ends, and the balance changes only then.
	 */
	private void Casino() {
		// Getting the user selection
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
		int selectRateid = spinRate.getSelectedItemPosition();
		// The spinner position indexes this array, so the spinner entries and this array must stay
		// in the same order. Spaces are stripped so a grouped entry like "1 000" parses as 1000.
		// Any other non-digit text makes parseInt throw.
		String[] array = getResources().getStringArray(R.array.buy_sell_currency);
		String selecteditem = array[selectRateid];
		int selectRate = Integer.parseInt(selecteditem.replaceAll(" ", ""));
		// A bet equal to the whole balance is allowed.
		if (selectRate <= long_money) {
			ImageView imgRouletteNums = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteNums);
			ImageView arrowTurn = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteTurn);
			// 1440 degrees is four full turns. Because the spin ends on a multiple of 360, the
			// image comes back to its starting angle, so the winning number comes from the random
			// draw, not from where the wheel stops.
			RotateAnimation animation_roulette_turn = new RotateAnimation(0.0f, 1440.0f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation_roulette_turn.setDuration(4000);
			animation_roulette_turn.setInterpolator(new DecelerateInterpolator());
			// The arrow turns the opposite way over the same 4000 ms, so both finish together.
			// Only the wheel animation has a listener, so only it drives the result.
			RotateAnimation animation_roulette_return = new RotateAnimation(1440.0f, 0.0f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation_roulette_return.setDuration(4000);
			animation_roulette_return.setInterpolator(new DecelerateInterpolator());
			animation_roulette_turn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					byte color_win;
					byte even_win;
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
					// Yields 0 to 36 inclusive: 37 cells with a single zero.
					int WinCell = randomizer.nextInt(37);
					TextView txtWinCell = (TextView) pagerAdapter.pages.get(11).findViewById(R.id.txtWinCell);
					// Red cells of the roulette wheel
					if (WinCell == 1 || WinCell == 3 || WinCell == 5 || WinCell == 7 || WinCell == 9 || WinCell == 12
							|| WinCell == 14 || WinCell == 16 || WinCell == 18 || WinCell == 19 || WinCell == 21
							|| WinCell == 23 || WinCell == 25 || WinCell == 27 || WinCell == 30 || WinCell == 32
							|| WinCell == 34 || WinCell == 36) {
						txtWinCell.setBackgroundResource(R.drawable.win_cell_red);
						// Colour code used below: 0 is zero, 1 is red, 2 is black.
						color_win = 1;
					} else {
						if (WinCell == 0) {
							txtWinCell.setBackgroundResource(R.drawable.win_cell_zero);
							color_win = 0;
						} else {
							txtWinCell.setBackgroundResource(R.drawable.win_cell_black);
							color_win = 2;
						}
					}
					// Parity code: 0 for zero, 1 for even, 2 for odd. Zero therefore loses both
					// the even and the odd bet.
					if (WinCell != 0) {
						if (WinCell % 2 == 0) {
							even_win = 1;
						} else {
							even_win = 2;
						}
					} else {
						even_win = 0;
					}
					txtWinCell.setText(String.valueOf(WinCell));
					AnimToast(txtWinCell, 1700);
					RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
					RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
					RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
					RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
					RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
					RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
					RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
					RadioButton radioBut8 = (RadioButton) pagerAdapter.pages.get(11)
							.findViewById(R.id.radioTreeDozen);
					long money_win;
					// Determining the user guess and check if it is a winner
					Zero = false;
					// Bets are checked in this fixed order and only the first checked one counts.
					// If no radio button is checked, the balance is left as it is, but progress is
					// still checked and the controls are still unlocked.
					if (radioBut1.isChecked()) {
						if (WinCell == 0) {
							// The stake is not taken on a win; only the prize is added. For
							// example, a bet of 100 adds 3500.
							money_win = selectRate * 35;
							MoneyUP(money_win, false, false);
							Zero = true;
							ProgressMeasureUpdate(4, (int) money_win);
							ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
									+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
						} else {
							MoneyDown(selectRate, false);
							ProgressMeasure(4, 0);
							ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
									+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
						}
					} else {
						if (radioBut2.isChecked()) {
							if (color_win == 1) {
								// Even-money bet: a winning bet of 100 adds 100, and a losing one
								// takes 100.
								money_win = selectRate;
								MoneyUP(money_win, false, false);
								ProgressMeasureUpdate(4, (int) money_win);
								ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
										+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
							} else {
								MoneyDown(selectRate, false);
								ProgressMeasure(4, 0);
								ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
										+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
							}
						} else {
							if (radioBut3.isChecked()) {
								if (color_win == 2) {
									money_win = selectRate;
									MoneyUP(money_win, false, false);
									ProgressMeasureUpdate(4, (int) money_win);
									ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
											+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
								} else {
									MoneyDown(selectRate, false);
									ProgressMeasure(4, 0);
									ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
											+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
								}
							} else {
								if (radioBut4.isChecked()) {
									if (even_win == 1) {
										money_win = selectRate;
										MoneyUP(money_win, false, false);
										ProgressMeasureUpdate(4, (int) money_win);
										ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
												+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
									} else {
										MoneyDown(selectRate, false);
										ProgressMeasure(4, 0);
										ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
												+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
									}
								} else {
									if (radioBut5.isChecked()) {
										if (even_win == 2) {
											money_win = selectRate;
											MoneyUP(money_win, false, false);
											ProgressMeasureUpdate(4, (int) money_win);
											ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
													+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
										} else {
											MoneyDown(selectRate, false);
											ProgressMeasure(4, 0);
											ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
													+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
										}
									} else {
										if (radioBut6.isChecked()) {
											// Dozens leave out 0, which loses every dozen bet. A
											// win pays twice the stake, so a bet of 100 adds 200.
											if (WinCell > 0 && WinCell <= 12) {
												money_win = selectRate * 2;
												MoneyUP(money_win, false, false);
												ProgressMeasureUpdate(4, (int) money_win);
												ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
														+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
											} else {
												MoneyDown(selectRate, false);
												ProgressMeasure(4, 0);
												ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
														+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
											}
										} else {
											if (radioBut7.isChecked()) {
												if (WinCell > 12 && WinCell <= 24) {
													money_win = selectRate * 2;
													MoneyUP(money_win, false, false);
													ProgressMeasureUpdate(4, (int) money_win);
													ShowToast(getResources().getString(R.string.YouWinInRoulette)
															+ " " + String.valueOf(money_win) + " "
															+ Plurals_Rub(money_win));
												} else {
													MoneyDown(selectRate, false);
													ProgressMeasure(4, 0);
													ShowToast(getResources().getString(R.string.YouLoseInRoulette)
															+ " -" + String.valueOf(selectRate) + " "
															+ Plurals_Rub(selectRate));
												}
											} else {
												if (radioBut8.isChecked()) {
													if (WinCell > 24 && WinCell <= 36) {
														money_win = selectRate * 2;
														MoneyUP(money_win, false, false);
														ProgressMeasureUpdate(4, (int) money_win);
														ShowToast(getResources().getString(R.string.YouWinInRoulette)
																+ " " + String.valueOf(money_win) + " "
																+ Plurals_Rub(money_win));
													} else {
														MoneyDown(selectRate, false);
														ProgressMeasure(4, 0);
														ShowToast(
																getResources().getString(R.string.YouLoseInRoulette)
																		+ " -" + String.valueOf(selectRate) + " "
																		+ Plurals_Rub(selectRate));
													}
												}
											}

										}
									}

								}

							}
						}
					}

					// Reached after every outcome, including when no bet was selected.
					CheckProgress(4);
					// Unlocking comes last, so a new spin cannot begin while this round's balance
					// change is still being applied.
					BlockButton(false, false);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
					// Locks the interface as soon as the wheel starts, so a second spin, a page
					// switch or an orientation change cannot happen mid-round.
					BlockButton(true, false);
				}
			});
			imgRouletteNums.startAnimation(animation_roulette_turn);
			// Started right after the wheel. Both last 4000 ms, so the arrow comes to rest as the
			// result appears.
			arrowTurn.startAnimation(animation_roulette_return);

		} else {
			// No animation runs and the balance is left as it is.
			ShowToast(getResources().getString(R.string.not_enough_money));
		}

	}

	/**
	 * Keeps the DisableViewPager flag in step with pager paging and the three scroll views, all
	 * switched together.
	 */
	private void BlockViewPager(boolean Value) {
		if (Value) {
			DisableViewPager = true;
			viewPager.setPagingEnabled(false);
			ScrollView13.setScrollEnabled(false);
			ScrollView132.setScrollEnabled(false);
			ScrollView14.setScrollEnabled(false);
		} else {
			DisableViewPager = false;
			viewPager.setPagingEnabled(true);
			ScrollView13.setScrollEnabled(true);
			ScrollView132.setScrollEnabled(true);
			ScrollView14.setScrollEnabled(true);
		}
	}

	/**
	 * True locks the interface and false unlocks it. withoutBomj matters only when locking, where
	 * it leaves ImageViewBomj enabled. Unlocking always enables ImageViewBomj, whatever was passed
	 * when locking.
	 */
	private void BlockButton(boolean Value, boolean withoutBomj) {
		if (Value) {
			BlockViewPager(true);
			BlockOrientation(true);
			ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(false);
			ImageView imv1 = (ImageView) findViewById(R.id.ImageViewFood);
			imv1.setEnabled(false);
			if (!withoutBomj) {
				ImageView imv2 = (ImageView) findViewById(R.id.ImageViewBomj);
				imv2.setEnabled(false);
			}
			ImageView imv2 = (ImageView) findViewById(R.id.ImageViewJob);
			imv2.setEnabled(false);
			ImageView imv3 = (ImageView) findViewById(R.id.ImageViewHealth);
			imv3.setEnabled(false);
			ImageView imv4 = (ImageView) findViewById(R.id.ImageViewLearn);
			imv4.setEnabled(false);
			ImageView imv5 = (ImageView) findViewById(R.id.ImageViewFlat);
			imv5.setEnabled(false);
			ImageView imv6 = (ImageView) findViewById(R.id.ImageViewIncome);
			imv6.setEnabled(false);
			ImageView imv7 = (ImageView) findViewById(R.id.ImageViewCasino);
			imv7.setEnabled(false);
			ImageView imv8 = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv8.setEnabled(false);
			ImageView imv9 = (ImageView) findViewById(R.id.ImageViewExchange);
			imv9.setEnabled(false);
			ImageView imv10 = (ImageView) findViewById(R.id.ImageViewSet);
			imv10.setEnabled(false);
			ImageView imv11 = (ImageView) findViewById(R.id.ImageViewProgress);
			imv11.setEnabled(false);
			ImageView imv12 = (ImageView) findViewById(R.id.ImageViewFarm);
			imv12.setEnabled(false);
			ImageView imv13 = (ImageView) findViewById(R.id.ImageViewMining);
			imv13.setEnabled(false);
			ImageView imv14 = (ImageView) findViewById(R.id.ImageViewFamily);
			imv14.setEnabled(false);
			ImageView imv15 = (ImageView) findViewById(R.id.ImageViewArtefact);
			imv15.setEnabled(false);

			// The roulette controls come from page 11, the same page Casino reads the bet from.
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
			butTurn.setEnabled(false);
			Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
			spinRate.setEnabled(false);
			RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
			radioBut.setEnabled(false);
			RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
			radioBut1.setEnabled(false);
			RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
			radioBut2.setEnabled(false);
			RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
			radioBut3.setEnabled(false);
			RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
			radioBut4.setEnabled(false);

			RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
			radioBut5.setEnabled(false);
			RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
			radioBut6.setEnabled(false);
			RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
			radioBut7.setEnabled(false);
		} else {
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
			butTurn.setEnabled(true);
			Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
			spinRate.setEnabled(true);
			RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
			radioBut.setEnabled(true);
			RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
			radioBut1.setEnabled(true);
			RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
			radioBut2.setEnabled(true);
			RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
			radioBut3.setEnabled(true);
			RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
			radioBut4.setEnabled(true);
			RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
			radioBut5.setEnabled(true);
			RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
			radioBut6.setEnabled(true);
			RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
			radioBut7.setEnabled(true);

			BlockViewPager(false);
			BlockOrientation(false);

			ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(true);
			ImageView imv1 = (ImageView) findViewById(R.id.ImageViewFood);
			imv1.setEnabled(true);
			ImageView imv2 = (ImageView) findViewById(R.id.ImageViewBomj);
			imv2.setEnabled(true);
			ImageView imv3 = (ImageView) findViewById(R.id.ImageViewJob);
			imv3.setEnabled(true);
			ImageView imv4 = (ImageView) findViewById(R.id.ImageViewHealth);
			imv4.setEnabled(true);
			ImageView imv5 = (ImageView) findViewById(R.id.ImageViewLearn);
			imv5.setEnabled(true);
			ImageView imv6 = (ImageView) findViewById(R.id.ImageViewFlat);
			imv6.setEnabled(true);
			ImageView imv7 = (ImageView) findViewById(R.id.ImageViewIncome);
			imv7.setEnabled(true);
			ImageView imv8 = (ImageView) findViewById(R.id.ImageViewCasino);
			imv8.setEnabled(true);

			ImageView imv9 = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv9.setEnabled(true);
			ImageView imv10 = (ImageView) findViewById(R.id.ImageViewExchange);
			imv10.setEnabled(true);
			ImageView imv11 = (ImageView) findViewById(R.id.ImageViewSet);
			imv11.setEnabled(true);
			ImageView imv12 = (ImageView) findViewById(R.id.ImageViewProgress);
			imv12.setEnabled(true);
			ImageView imv13 = (ImageView) findViewById(R.id.ImageViewFarm);
			imv13.setEnabled(true);
			ImageView imv14 = (ImageView) findViewById(R.id.ImageViewMining);
			imv14.setEnabled(true);
			ImageView imv15 = (ImageView) findViewById(R.id.ImageViewFamily);
			imv15.setEnabled(true);
			ImageView imv16 = (ImageView) findViewById(R.id.ImageViewArtefact);
			imv16.setEnabled(true);
		}
	}

/**
 * Share prices in hundredths, one entry per share in the spinner; six entries when rebuilt from
 * defaults.
 */
private JSONArray JSONArrayShareRate;

private void ChangeStatus(int ChangeStat)
{
	if (ChangeStat==0)
	{
		// The checks run in order and each later match overwrites the earlier one, so the last
		// true line wins: an Oppositionist gets 11 even if President is also set. Status 1 is only
		// given while status_id is below 1.
		if (Shcool && home_id>0 && popularity>1000 && status_id<1){status_id=1;}
		if (Tech && home_id>1 && popularity>5000){status_id=4;}
		if (Univer && home_id>2 && popularity>10000){status_id=5;}
		if (UniverInLondon && home_id>3 && popularity>100000){status_id=6;}
		if (UniverInLondon && home_id>4 && popularity>2000000){status_id=7;}
		if (Deputat){status_id=8;}
		if (MinisterDefence || MinisterFinance){status_id=9;}
		if (President){status_id=10;}
		if (Oppositionist){status_id=11;}

	}else{status_id=ChangeStat;}

	// The status is redrawn and the toast shown only when the status really changed.
	// prev_status_id is updated last, after the button labels are redrawn for the new status.
	if (prev_status_id!=status_id)
	{			
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		//Рисуем
		String Status = this.getResources().getStringArray(R.array.status)[status_id];
		TextView TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);
		// Only one suffix is added, with Club before Farm before Pension. Entries 12 to 14 of the
		// status array serve as these suffixes.
		if (Club){Status = Status+" ("+this.getResources().getStringArray(R.array.status)[14]+")";}else
		if (Farm){Status = Status+" ("+this.getResources().getStringArray(R.array.status)[13]+")";}else	
		if (Pension){Status = Status+" ("+this.getResources().getStringArray(R.array.status)[12]+")";}			
		TxtChange.setText(Status);
		ShowToast_GOOD(this.getResources().getString(R.string.change_status)+" "+Status);
		ChangeButtonText();
		//Запоминаем предыдущий
		prev_status_id=status_id;
	}
}

private void ChangeSeason()
{
	season_id=season_id+1;
	// season_id cycles 1 to 4, with 4 wrapping to 1. It is read as season_id-1 into the season
	// array.
	if (season_id==5){season_id=1;}

	// Season visuals are switched only when int_backgroud is 0; the counter and the harvest
	// advance either way.
	if (int_backgroud==0){ActivateSeason();}

	//ПЕРЕРАСЧЕТ цены фермы
	UpdatePriceFarm();

	//Собираем урожай
	if (Farm && season_id==2)
	{
		// Harvest happens once a year, on the switch to season 2, after the farm price has been
		// recalculated. Items 4 and 6 both get ten times GetFarm(0).
		UpdateFarm(4,GetFarm(0)*10,true,false);
		UpdateFarm(6,GetFarm(0)*10,true,false);
	}
}

/**
 * Rewrites every action label for the current era and status. Needs season_id in 1..4 and pages 0,
 * 1, 3, 6 and 7 of the pager built. Labels for TimeMachine above 4 are left as they were.
 */
private void ChangeButtonText()
{
	MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();

	//уточняем сезон
	String Season = this.getResources().getStringArray(R.array.season)[season_id-1];
	//заносим сезон и эпоху
	TextView TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtSeason);
	// TimeMachine 0 and 1 both show the first era name; from 2 on the index is TimeMachine-1.
	if (TimeMachine==0)
	{TxtChange.setText(Season+" - "+this.getResources().getStringArray(R.array.array_times)[0]);}
	else
	{TxtChange.setText(Season+" - "+this.getResources().getStringArray(R.array.array_times)[TimeMachine-1]);}		

	//Еда
	Button butEatFree=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butEatFree);
	Button butHotDog=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butHotDog);
	Button butCafe=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butCafe);	
	Button butshop=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butshop);
	Button butBeer=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butBeer);
	Button butVodka=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butVodka);
	Button butWisky=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butWisky);
	Button butHenesy=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butHenesy);	
	Button butHighLife=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butHighLife);

	//дела
	Button butOnStreet=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butOnStreet);
	Button butDolg=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butDolg);
	Button butReket=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butReket);	
	Button butGrab=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butGrab);
	Button butGrabBank=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butGrabBank);

	//статус
	Button butClub=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butClub);
	Button butBuySuit=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butBuySuit);
	Button butRecVideo=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butRecVideo);	
	Button butBuyCompany=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butBuyCompany);			
	Button butOnTV=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butOnTV);	

	//покупки
	Button butBuyShoose=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyShoose);
	Button butBuyBike=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyBike);
	Button butBuyCar=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyCar);	
	Button butBuyExpCar=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyExpCar);
	Button butBuyFly=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyFly);
	Button butBuyYacht=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyYacht);

	//пишем текст
	//в зависимости от года
	if (TimeMachine<=1)
	{
		//статус ниже 5
		if (status_id<5)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree));
			butHotDog.setText(this.getResources().getString(R.string.HotDog));
			butCafe.setText(this.getResources().getString(R.string.Cafe));
			butshop.setText(this.getResources().getString(R.string.Shop));
			butBeer.setText(this.getResources().getString(R.string.Beer));
			butVodka.setText(this.getResources().getString(R.string.Vodka));
			butWisky.setText(this.getResources().getString(R.string.Wisky));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife));}
		}

		//статус 5
		if (status_id==5)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatGuest));
			butHotDog.setText(this.getResources().getString(R.string.Apple));
			butCafe.setText(this.getResources().getString(R.string.Salat));
			butshop.setText(this.getResources().getString(R.string.Restoran));
			butBeer.setText(this.getResources().getString(R.string.IceCream));
			butVodka.setText(this.getResources().getString(R.string.Attraction));
			butWisky.setText(this.getResources().getString(R.string.Film));
			butHenesy.setText(this.getResources().getString(R.string.Concert));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.Show_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.Show));}
		}

		//статус 6 и 7
		if (status_id==6 || status_id==7)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatConference));
			butHotDog.setText(this.getResources().getString(R.string.Chocolate));
			butCafe.setText(this.getResources().getString(R.string.PineApple));
			butshop.setText(this.getResources().getString(R.string.Dinner));
			butBeer.setText(this.getResources().getString(R.string.Alms));
			butVodka.setText(this.getResources().getString(R.string.EatCat));
			butWisky.setText(this.getResources().getString(R.string.PutTree));
			butHenesy.setText(this.getResources().getString(R.string.Philanthropy));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.Maecenas_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.Maecenas));}
		}

		//статус 8 и выше
		if (status_id>=8)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatConference));
			butHotDog.setText(this.getResources().getString(R.string.Chocolate));
			butCafe.setText(this.getResources().getString(R.string.PineApple));
			butshop.setText(this.getResources().getString(R.string.Dinner));
			butBeer.setText(this.getResources().getString(R.string.Alms));
			butVodka.setText(this.getResources().getString(R.string.EatCat));
			butWisky.setText(this.getResources().getString(R.string.PutTree));
			butHenesy.setText(this.getResources().getString(R.string.Philanthropy));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.Maecenas_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.Maecenas));}
		}

		butOnStreet.setText(this.getResources().getString(R.string.onStreet));
		butDolg.setText(this.getResources().getString(R.string.Dolg));
		butReket.setText(this.getResources().getString(R.string.Reket));
		butGrab.setText(this.getResources().getString(R.string.Grab));
		butGrabBank.setText(this.getResources().getString(R.string.GrabBank));

		butClub.setText(this.getResources().getString(R.string.club));
		butBuySuit.setText(this.getResources().getString(R.string.buysuit));
		butRecVideo.setText(this.getResources().getString(R.string.reklama));
		butBuyCompany.setText(this.getResources().getString(R.string.buycompany));
		butOnTV.setText(this.getResources().getString(R.string.OnTV));

		butBuyShoose.setText(this.getResources().getString(R.string.buyshoes));
		butBuyBike.setText(this.getResources().getString(R.string.buybike));
		butBuyCar.setText(this.getResources().getString(R.string.buycar));
		butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar));
		butBuyFly.setText(this.getResources().getString(R.string.buyfly));
		butBuyYacht.setText(this.getResources().getString(R.string.buyyacht));


	}else
	{
		if (TimeMachine==2)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree_90));
			butHotDog.setText(this.getResources().getString(R.string.HotDog_90));
			butCafe.setText(this.getResources().getString(R.string.Cafe_90));
			butshop.setText(this.getResources().getString(R.string.Shop_90));
			butBeer.setText(this.getResources().getString(R.string.Beer_90));
			butVodka.setText(this.getResources().getString(R.string.Vodka_90));
			butWisky.setText(this.getResources().getString(R.string.Wisky_90));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy_90));
			butOnStreet.setText(this.getResources().getString(R.string.onStreet_90));
			butDolg.setText(this.getResources().getString(R.string.Dolg_90));
			butReket.setText(this.getResources().getString(R.string.Reket_90));
			butGrab.setText(this.getResources().getString(R.string.Grab_90));
			butGrabBank.setText(this.getResources().getString(R.string.GrabBank_90));
			butClub.setText(this.getResources().getString(R.string.club_90));
			butBuySuit.setText(this.getResources().getString(R.string.buysuit_90));
			butRecVideo.setText(this.getResources().getString(R.string.reklama_90));
			butBuyCompany.setText(this.getResources().getString(R.string.buycompany_90));
			butOnTV.setText(this.getResources().getString(R.string.OnTV_90));
			butBuyShoose.setText(this.getResources().getString(R.string.buyshoes_90));
			butBuyBike.setText(this.getResources().getString(R.string.buybike_90));
			butBuyCar.setText(this.getResources().getString(R.string.buycar_90));
			butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar_90));
			butBuyFly.setText(this.getResources().getString(R.string.buyfly_90));
			butBuyYacht.setText(this.getResources().getString(R.string.buyyacht_90));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true_90));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife_90));}
		}else
		if (TimeMachine==3)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree_80));
			butHotDog.setText(this.getResources().getString(R.string.HotDog_80));
			butCafe.setText(this.getResources().getString(R.string.Cafe_80));
			butshop.setText(this.getResources().getString(R.string.Shop_80));
			butBeer.setText(this.getResources().getString(R.string.Beer_80));
			butVodka.setText(this.getResources().getString(R.string.Vodka_80));
			butWisky.setText(this.getResources().getString(R.string.Wisky_80));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy_80));
			butOnStreet.setText(this.getResources().getString(R.string.onStreet_80));
			butDolg.setText(this.getResources().getString(R.string.Dolg_80));
			butReket.setText(this.getResources().getString(R.string.Reket_80));
			butGrab.setText(this.getResources().getString(R.string.Grab_80));
			butGrabBank.setText(this.getResources().getString(R.string.GrabBank_80));
			butClub.setText(this.getResources().getString(R.string.club_80));
			butBuySuit.setText(this.getResources().getString(R.string.buysuit_80));
			butRecVideo.setText(this.getResources().getString(R.string.reklama_80));
			butBuyCompany.setText(this.getResources().getString(R.string.buycompany_80));
			butOnTV.setText(this.getResources().getString(R.string.OnTV_80));
			butBuyShoose.setText(this.getResources().getString(R.string.buyshoes_80));
			butBuyBike.setText(this.getResources().getString(R.string.buybike_80));
			butBuyCar.setText(this.getResources().getString(R.string.buycar_80));
			butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar_80));
			butBuyFly.setText(this.getResources().getString(R.string.buyfly_80));
			butBuyYacht.setText(this.getResources().getString(R.string.buyyacht_80));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true_80));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife_80));}
		}else
		if (TimeMachine==4)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree_60));
			butHotDog.setText(this.getResources().getString(R.string.HotDog_60));
			butCafe.setText(this.getResources().getString(R.string.Cafe_60));
			butshop.setText(this.getResources().getString(R.string.Shop_60));
			butBeer.setText(this.getResources().getString(R.string.Beer_60));
			butVodka.setText(this.getResources().getString(R.string.Vodka_60));
			butWisky.setText(this.getResources().getString(R.string.Wisky_60));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy_60));
			butOnStreet.setText(this.getResources().getString(R.string.onStreet_60));
			butDolg.setText(this.getResources().getString(R.string.Dolg_60));
			butReket.setText(this.getResources().getString(R.string.Reket_60));
			butGrab.setText(this.getResources().getString(R.string.Grab_60));
			butGrabBank.setText(this.getResources().getString(R.string.GrabBank_60));
			butClub.setText(this.getResources().getString(R.string.club_60));
			butBuySuit.setText(this.getResources().getString(R.string.buysuit_60));
			butRecVideo.setText(this.getResources().getString(R.string.reklama_60));
			butBuyCompany.setText(this.getResources().getString(R.string.buycompany_60));
			butOnTV.setText(this.getResources().getString(R.string.OnTV_60));
			butBuyShoose.setText(this.getResources().getString(R.string.buyshoes_60));
			butBuyBike.setText(this.getResources().getString(R.string.buybike_60));
			butBuyCar.setText(this.getResources().getString(R.string.buycar_60));
			butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar_60));
			butBuyFly.setText(this.getResources().getString(R.string.buyfly_60));
			butBuyYacht.setText(this.getResources().getString(R.string.buyyacht_60));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true_60));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife_60));}
		}
	}		
}

//функция для ограничения знаков после запятой
private float RoundToTwo(float Num)
{
	// new BigDecimal(float) takes the exact binary value of the float, so a tie that is not exact
	// in binary can round down: 1.005f is stored as 1.00499999..., and becomes 1.0, not 1.01. The
	// result is turned back into a float, so it is only the nearest float to the two-place value.
	BigDecimal value = new BigDecimal(Num);
	value = value.setScale(2, BigDecimal.ROUND_HALF_UP);
	return value.floatValue();
}

/**
 * One tick of the share market. It draws a new price for the share selected in the spinner, stores
 * it, adds a row with price and change to the list, and charges the trading fee.
 */
private void GetRandomePriceShare()
{
	MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();

	//определяем акцию
	Spinner spinShare = (Spinner)pagerAdapter.pages.get(10).findViewById(R.id.spinShare);
	int selectidShare = spinShare.getSelectedItemPosition();
	int BasePriceShare = 0;

	//вытаскиваем цену акции
	try 
	{
		// The array holds prices in hundredths, one per spinner position. A null array, or a
		// missing or non-numeric entry, falls back to the default price for that share.
		BasePriceShare=JSONArrayShareRate.getInt(selectidShare);
	}catch (JSONException e)
	{
		BasePriceShare=BasePriceShare(selectidShare);
	}catch (NullPointerException e)
	{
		BasePriceShare=BasePriceShare(selectidShare);
	}

	//Определяем случайность для акции
	int BaseRandomeShare = BaseRandomeShare(selectidShare);

	//записываем цену акции
	prevPriceShare = BasePriceShare/100f;
	// 0 moves the price down and 1 moves it up, with even odds.
	int bMinusPlus = randomizer.nextInt(2);

	price_share = (float)BasePriceShare;
	if (bMinusPlus==0)
	{
		// nextInt throws IllegalArgumentException unless BaseRandomeShare is positive. Each step
		// moves the price by 0 to BaseRandomeShare-1 hundredths.
		price_share=price_share/100-randomizer.nextInt(BaseRandomeShare)/100f;
	}else
	{
		price_share=price_share/100+randomizer.nextInt(BaseRandomeShare)/100f;
	}

	// The band is built from the default price, not the stored one, so a drifting price is pulled
	// back toward the default. The default is divided as an int before the 10% is taken: a default
	// of 2050 gives 20, so the lower edge is 18.00 minus a fresh random amount, not 18.45.
	if (price_share< (BasePriceShare(selectidShare)/100)-((BasePriceShare(selectidShare)/100)*0.10f)-((float)randomizer.nextInt(BaseRandomeShare)/100f))
	{
		price_share = (float)BasePriceShare;
		price_share=price_share/100+randomizer.nextInt(BaseRandomeShare)/100f;
	}
	//проверяем цену на ограничение
	if (price_share> (BasePriceShare(selectidShare)/100)+((BasePriceShare(selectidShare)/100)*0.10f)+((float)randomizer.nextInt(BaseRandomeShare)/100f))
	{
		price_share = (float)BasePriceShare;
		price_share=price_share/100-randomizer.nextInt(BaseRandomeShare)/100f;
	}
	//ограничиваем значение после запятой
	price_share = RoundToTwo(price_share);

	//заносим в массив случайно и отдельно записываем цену для пересчета дальше
	try
	{
		// Stored as hundredths, truncated by the int cast. If put fails (for example on a negative
		// index) or the array is null, the array is rebuilt from the six default prices, so the
		// price just drawn is shown but not stored.
		JSONArrayShareRate.put(selectidShare, (int)(price_share*100));
	} catch (JSONException e) 
	{
		JSONArrayShareRate= new JSONArray();
		for (int i=0; i < 6; i++) 
		{
			BasePriceShare=BasePriceShare(i);
			JSONArrayShareRate.put(BasePriceShare);
		}			
	} catch (NullPointerException e)
	{
		JSONArrayShareRate= new JSONArray();
		for (int i=0; i < 6; i++) 
		{
			BasePriceShare=BasePriceShare(i);
			JSONArrayShareRate.put(BasePriceShare);
		}			
	}
	//Записываем массив
	StrArrayShareRate=JSONArrayShareRate.toString();	

	//рисуем все на листView
	float deltaPriceShare=0f;
	// A stored price of zero shows no change rather than the full new price.
	if (prevPriceShare==0)
	{
		deltaPriceShare=0f;
	}else
	{
		//Определяем разницу
		deltaPriceShare=RoundToTwo(price_share-prevPriceShare);
	}

	int BaseCostTrading = BaseCostTrading(selectidShare);
	//заносим данные на листView
	String strPrice_share = String.valueOf(price_share);
	String strdeltaPriceShare = String.valueOf(deltaPriceShare);
	// Negative changes already carry their sign; only positive ones get a "+".
	if (deltaPriceShare>0){strdeltaPriceShare="+"+String.valueOf(deltaPriceShare);}
	String strFee = String.valueOf(BaseCostTrading)+" "+Plurals_Rub(BaseCostTrading);	
	TextView txtFee = (TextView)pagerAdapter.pages.get(10).findViewById(R.id.txtFee);
	txtFee.setText(strFee);

	share_data.add(new share_item(strPrice_share,strdeltaPriceShare,""));
	AdapterShare.notifyDataSetChanged();

	//Снимаем комисионный с кошелька
	MoneyDown(BaseCostTrading,false);

	//если проигрались то отправляем грузиться
	if (long_money<=0)
	{
		ShowToast_top(this.getResources().getString(R.string.attention_no_money));
		StartExchange=false;
		BlockOrientation(false);

		// The null check covers the case where no worker was started; the field is cleared before
		// ActivateExchange runs.
		if (tEnterExchange!=null)
		{
			Thread oldThread = tEnterExchange; // save the old worker
			tEnterExchange.interrupt(); // interrupt the worker
			tEnterExchange = null; // clear the field
			oldThread.interrupt(); // interrupt the old worker
		}

		ActivateExchange();
	}
}



    private void EnterExchange() {
        tEnterExchange = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // StartExchange is read only between posts, so clearing it stops the loop
                    // after the current pause, up to 2 s later. An interrupt ends it at once
                    // through InterruptedException.
                    while (StartExchange) {
                        runOnUiThread(runnable_exchange);

                        // Pause between exchange updates by Level: 2000 ms at level 0 down to 1000
                        // ms at level 3, with level 4 back at 1500 ms. Any other Level matches no
                        // case and does not pause.
                        switch (Level) {
                            case 0 : TimeUnit.MILLISECONDS.sleep(2000); break;
                            case 1 : TimeUnit.MILLISECONDS.sleep(1750); break;
                            case 2 : TimeUnit.MILLISECONDS.sleep(1500); break;
                            case 3 : TimeUnit.MILLISECONDS.sleep(1000); break;
                            case 4 : TimeUnit.MILLISECONDS.sleep(1500); break;
                        }

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tEnterExchange.start();
    }

    private void EnterMining() {
        tEnterMining = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Mining posts every 100 ms while StartMining is set, so one post runs about
                    // ten times a second.
                    while (StartMining) {
                        runOnUiThread(runnable_Mining);

                        TimeUnit.MILLISECONDS.sleep(100);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tEnterMining.start();
    }


    private void ViewNews() {
        Thread tNews = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(runnable_animation_news);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tNews.start();

        if (tNews != null) {
            tNews.interrupt();
            tNews = null;
        }
    }

    private void GetRandomeNews() {
        // nextInt(5) gives 0..4, so the news arrives in 4 to 8 days.
        int daysToNews = randomizer.nextInt(5) + 4;
        int newsIndex = randomizer.nextInt(4);

        // A low rate (below 2500) always picks news 0 and a high one (above 4500) always picks
        // news 2. Only 2500..4500 keeps the random pick from 0..3, so R.array.news needs at least
        // four entries.
        if (randomRate < 2500) {
            newsIndex = 0;
        }

        if (randomRate > 4500) {
            newsIndex = 2;
        }

        CountDaysForNews = daysToNews;
        ActualNumNews = newsIndex;

        // Builds "<news> <news_after> <days> <day word>", for example "... 6 ..." when
        // daysToNews is 6, with the word from Plurals_Day(6).
        String strNews = ((String.valueOf(getResources().getStringArray(R.array.news)[newsIndex]))
                + (" ") + (getResources().getString(R.string.news_after))
                + (" ") + (String.valueOf(daysToNews)) + (" ") + (Plurals_Day(daysToNews)));
        TextView txtNews = (TextView) findViewById(R.id.txtNews);
        txtNews.setText(strNews);
    }


    private void Seasons() {
        tSeasons = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // anim_seasons is checked only after each 40 s pause, so clearing it alone can
                    // leave the thread alive for up to 40 s.
                    while (anim_seasons) {
                        runOnUiThread(runnable_animation_Seasons);

                        TimeUnit.MILLISECONDS.sleep(40000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tSeasons.start();
    }

    private String get (String s) {
        // Always returns a new String object with the same characters as s.
        return new String(s);
    }

    // Shows a random event dialog with a 1 in RC chance; a life guard halves the chance of bad events.
    private void Contingency(final int sEvent, int RC) {
        // Events 7 and 11 only add popularity, money or happiness, so the life guard leaves their
        // odds alone. For every other event RC 100 becomes 1 in 200.
        if(sEvent != 7 && sEvent != 11 && LifeGuard) {
            RC=RC*2;
        }

        GetRandom();
        // nextInt(RC) returns 0..RC-1, so this fires with chance 1/RC only when RC is above 5.
        // With RC of 5 or less the event never shows, and RC of 0 or less throws.
        if(randomizer.nextInt(RC) == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed, so OK is the only way out. That keeps the
            // orientation unlock in the OK handler reachable.
            builder.setCancelable(false);
            builder.setTitle("");
            switch (sEvent) {
                case 1: {
                    if (HireAdvocate) {
                        builder.setMessage(getResources().getString(R.string.contingency_12));
                    } else { builder.setMessage(getResources().getString(R.string.contingency_1)); }
                }break;
                case 2: {
                    if (HireAdvocate) { builder.setMessage(getResources().getString(R.string.contingency_22)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_2)); }
                }break;
                case 3: {
                    if (HireBodyguard) { builder.setMessage(getResources().getString(R.string.contingency_32)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_3)); }
                }break;
                case 4: {
                    if (HireBodyguard) { builder.setMessage(getResources().getString(R.string.contingency_42)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_4)); }
                }break;
                case 5: {
                    if (HireBodyguard) { builder.setMessage(getResources().getString(R.string.contingency_52)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_5)); }
                }break;
                case 6: {
                    if (HireAdvocate) { builder.setMessage(getResources().getString(R.string.contingency_62)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_6)); }
                }break;
                case 7: { builder.setMessage(getResources().getString(R.string.contingency_7)); } break;
                case 8: {
                    if (HireAdvocate) { builder.setMessage(getResources().getString(R.string.contingency_82)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_8)); }
                }break;
                case 9: { builder.setMessage(getResources().getString(R.string.contingency_9)); } break;
                case 10: { builder.setMessage(getResources().getString(R.string.contingency_10)); } break;
                case 11: { builder.setMessage(getResources().getString(R.string.contingency_11)); } break;
                // Unlike the other events, event 31 applies its effects when the dialog is built,
                // and the OK handler has no case for it.
                case 31: {
                    builder.setMessage(getResources().getString(R.string.contingency_31));

                    // These are separate ifs in descending order, so transport steps down one
                    // level at a time to 3. From 6 the refunds add up to 500000 + 150000 + 10000 =
                    // 660000 currency. Reordering them would stop the cascade after one step.
                    if (transport_id == 6) {
                        transport_id = 5;
                        CurrencyUP(500000, false);
                        ActivateYacht();
                    }
                    if (transport_id == 5) {
                        transport_id = 4;
                        CurrencyUP(150000, false);
                        ActivateFly();
                    }
                    if (transport_id == 4) {
                        transport_id = 3;
                        CurrencyUP(10000, false);
                        ActivateExpCar();
                    }
                    // Losing the office also drops the lease, and both views are refreshed.
                    if (Office) {
                        CurrencyUP(400000, false);
                        Office = false;
                        LeaseOffice = false;
                        ActivateOffice();
                        ActivateLeaseOffice();
                    }
                    if (Cottage) {
                        CurrencyUP(1000000, false);
                        Cottage = false;
                        ActivateCottage();
                    }
                    if (Villa) {
                        CurrencyUP(1700000, false);
                        Villa = false;
                        ActivateVilla();
                    }
                    if (OpenBank) {
                        CurrencyUP(1000000, false);
                        OpenBank = false;
                        ActivateOpenBank();
                    }
                    // Runs after every property flag above is cleared, so the home reflects what
                    // is left.
                    ChangeHome();

                    MinisterFinance = false;
                    ActivateMinisterFinance();

                    int prerate = randomRate;
                    // The rate is held in hundredths and doubles here. For example, 3000 becomes
                    // 6000, changeRate is 3000, and the label reads "60.0 (+30.0 ) ".
                    randomRate = randomRate * 2;
                    changeRate = randomRate - prerate;
                    CurRate = RoundToTwo(randomRate / 100f);

                    MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
                    // The rate label lives on page 0 of the pager.
                    View view = pagerAdapter.pages.get(0);
                    TextView TxtChange = (TextView) view.findViewById(R.id.txtRate);
                    // Positive changes get an explicit "+". Negative ones already carry "-" from
                    // String.valueOf.
                    if (changeRate > 0) {
                        TxtChange.setText(String.valueOf(CurRate) + " (+" + String.valueOf(changeRate / 100f) + " ) ");
                    } else {
                        TxtChange.setText(String.valueOf(CurRate) + " (" + String.valueOf(changeRate / 100f) + " ) ");
                    }

                    ChangeStatus(0);
                } break;
            }

            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    long currency_for_Contingency, money_for_Contingency;

                    switch (sEvent) {
                        case 1: {
                            if (!HireAdvocate) {
                                // Each balance is halved only when above 1, and integer division
                                // rounds down: 7 loses 3 and keeps 4.
                                if (long_money > 1) {
                                    money_for_Contingency = long_money / 2;
                                    MoneyDown(money_for_Contingency, true);
                                }

                                if (long_currency > 1) {
                                    currency_for_Contingency = long_currency / 2;
                                    CurrencyDown(currency_for_Contingency, true);
                                }
                            }
                            // The marriage ends whether or not an advocate was hired. The advocate
                            // only saves the money.
                            GetMarried = false;
                            DaysOfMarried = 0;
                            WifeLoyalty = 0;
                            ActivateGetMarried();
                            ActivateFamily();
                            BlockOrientation(false);
                        }break;
                        case 2: {
                            if (!HireAdvocate) {
                                // 0.7f is widened to double, so the product is very slightly below
                                // 70% before rounding. For example, 1000 gives round(699.99998) =
                                // 700.
                                currency_for_Contingency = Math.round((double) long_currency * 0.7f);
                                money_for_Contingency = Math.round((double) long_money * 0.7f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(5000000);
                                // Without an advocate this event drops transport to 3 and removes
                                // the office, lease and web project. With an advocate it takes
                                // only 10% and less popularity.
                                transport_id = 3;
                                ActivateExpCar();
                                ActivateFly();
                                ActivateYacht();
                                Office = false;
                                LeaseOffice = false;
                                ChangeHome();
                                ActivateOffice();
                                ActivateLeaseOffice();
                                CreateWeb = false;
                                ActivateCreateWeb();
                            } else {
                                currency_for_Contingency = Math.round((double) long_currency * 0.1f);
                                money_for_Contingency = Math.round((double) long_money * 0.1f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(1000000);
                            }
                        }break;
                        case 3: { if (!HireBodyguard) { CurrencyDown(4000, true); } } break;
                        case 4: { if (!HireBodyguard) { HealthDown(50); MoneyDown(10000, true); } } break;
                        case 5: {
                            if (!HireBodyguard) {
                                currency_for_Contingency = Math.round((double) long_currency * 0.1f);
                                money_for_Contingency = Math.round((double) long_money * 0.1f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(10000);
                                AutoBottles = false;
                                ActivateAutoBottles();
                            }
                        }break;
                        case 6: {
                            if (!HireAdvocate) {
                                currency_for_Contingency = Math.round((double) long_currency * 0.2f);
                                money_for_Contingency = Math.round((double) long_money * 0.2f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                Office = false;
                                LeaseOffice = false;
                                ChangeHome();
                                ActivateOffice();
                                ActivateLeaseOffice();
                                PopularityDown(500000);
                            } else {
                                currency_for_Contingency = Math.round((double) long_currency * 0.05f);
                                money_for_Contingency = Math.round((double) long_money * 0.05f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                            }
                        }break;
                        case 7: {
                            PopularityUP(1000000, false);
                            MoneyUP(1000000, true, false);

                            // Gold teeth are granted only while the API client exists and is
                            // connected. Otherwise event 7 still pays money and popularity.
                            if (mGoogleApiClient != null) {
                                if (mGoogleApiClient.isConnected()) {
                                    GoldTeethUP(1, false);
                                }
                            }
                        }break;
                        case 8: {
                            if (!HireAdvocate) {
                                currency_for_Contingency = Math.round((double) long_currency * 0.7f);
                                money_for_Contingency = Math.round((double) long_money * 0.7f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(5000000);
                                OpenBank = false;
                                ActivateOpenBank();
                            } else {
                                currency_for_Contingency = Math.round((double) long_currency * 0.1f);
                                money_for_Contingency = Math.round((double) long_money * 0.1f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(1000000);
                            }
                        }break;
                        case 9: {
                            CreateWeb = false;
                            ActivateCreateWeb();
                            PopularityDown(500000);
                        }break;
                        case 10: {
                            Oppositionist = false;
                            President = false;
                            PopularityDown(5000000);
                            ActivatePresident();
                            ChangeStatus(0);
                        }break;
                        case 11: { HappinessUP(70); }break;
                    }
                    // Releases the lock taken before show(), for every event.
                    BlockOrientation(false);
                }
            });
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(this);

            // Orientation is locked before showing, so a rotation cannot recreate the activity
            // while the dialog is waiting for OK.
            BlockOrientation(true);
            Dialog.show();
        }
    }

    /**
     * These are three parallel arrays indexed by bar number 0 to 5. They hold the level reached (0
     * to 7), the day count, and the accumulated measure.
     */
    private JSONArray JSONArrayProgress;

    /**
     * Проверка выполнения квеста
     */
    private void CheckProgress(int progress) {
        int progressCount = 0;
        try {
            // A missing index or a null array leaves the count at 0. An untracked bar therefore
            // reads as level 0, with no days and no measure.
            progressCount = (int) JSONArrayProgress.get(progress);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        int progressDayCount = 0;
        try {
            progressDayCount = (int) JSONArrayProgressDay.get(progress);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        int progressMeasureCount = 0;
        try {
            progressMeasureCount = (int) JSONArrayProgressMeasure.get(progress);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }
        // For bars 0 to 3, every call counts as one more day and redraws the bar at its current
        // level. Bar 4 keeps its own day count in its branches below, and bar 5 has no day count.
        if (progress < 4) {
            progressDayCount += 1;
            ProgressDay(progress, progressDayCount);
            UpdateProgress(progress, progressCount);
        }
        // Each branch raises the level by exactly one, so one call gains at most one level. Level
        // 7 matches no branch, so the bar stays at 7 while its day count keeps rising.
        if (progress == 0) {
            // Each level must reach its measure threshold within a window of days: 3, 5, 15, 30,
            // 60, 100, then 150. Passing does not reset the day or measure counts, so the next
            // window starts with the days and amount already used. The windows only grow, so
            // carried-over days always stay under the next limit. For example, reaching 1500 on
            // day 2 gives level 1, and level 2 then needs 10000 in total by day 5, counted from
            // the same start.
            if (progressCount == 0 && progressDayCount <= 3) {
                if (progressMeasureCount >= 1500) {
                    ProgressUP(progress, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[0]);
                } else if (progressDayCount == 3) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 1 && progressDayCount <= 5) {
                if (progressMeasureCount >= 10000) {
                    ProgressUP(progress, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[1]);
                } else if (progressDayCount == 5) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 2 && progressDayCount <= 15) {
                if (progressMeasureCount >= 100000) {
                    ProgressUP(progress, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[2]);
                } else if (progressDayCount == 15) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 3 && progressDayCount <= 30) {
                if (progressMeasureCount >= 500000) {
                    ProgressUP(progress, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[3]);
                } else if (progressDayCount == 30) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 4 && progressDayCount <= 60) {
                if (progressMeasureCount >= 1000000) {
                    ProgressUP(progress, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[4]);
                } else if (progressDayCount == 60) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 5 && progressDayCount <= 100) {
                if (progressMeasureCount >= 10000000) {
                    ProgressUP(progress, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[5]);
                } else if (progressDayCount == 100) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 6 && progressDayCount <= 150) {
                if (progressMeasureCount >= 100000000) {
                    ProgressUP(progress, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[6]);
                } else if (progressDayCount == 150) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            }
        } else if (progress == 1) {
            if (progressCount == 0 && progressDayCount <= 3) {
                if (progressMeasureCount >= 2000) {
                    ProgressUP(progress, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[0]);
                } else if (progressDayCount == 3) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 1 && progressDayCount <= 5) {
                if (progressMeasureCount >= 8000) {
                    ProgressUP(progress, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[1]);
                } else if (progressDayCount == 5) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 2 && progressDayCount <= 15) {
                if (progressMeasureCount >= 30000) {
                    ProgressUP(progress, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[2]);
                } else if (progressDayCount == 15) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 3 && progressDayCount <= 30) {
                if (progressMeasureCount >= 200000) {
                    ProgressUP(progress, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[3]);
                } else if (progressDayCount == 30) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 4 && progressDayCount <= 60) {
                if (progressMeasureCount >= 1000000) {
                    ProgressUP(progress, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[4]);
                } else if (progressDayCount == 60) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 5 && progressDayCount <= 100) {
                if (progressMeasureCount >= 5000000) {
                    ProgressUP(progress, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[5]);
                } else if (progressDayCount == 100) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 6 && progressDayCount <= 150) {
                if (progressMeasureCount >= 20000000) {
                    ProgressUP(progress, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[6]);
                } else if (progressDayCount == 150) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            }
        } else if (progress == 2) {
            if (progressCount == 0 && progressDayCount <= 3) {
                if (progressMeasureCount >= 30) {
                    ProgressUP(progress, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[0]);
                } else if (progressDayCount == 3) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 1 && progressDayCount <= 5) {
                if (progressMeasureCount >= 60) {
                    ProgressUP(progress, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[1]);
                } else if (progressDayCount == 5) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 2 && progressDayCount <= 15) {
                if (progressMeasureCount >= 100) {
                    ProgressUP(progress, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[2]);
                } else if (progressDayCount == 15) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 3 && progressDayCount <= 30) {
                if (progressMeasureCount >= 200) {
                    ProgressUP(progress, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[3]);
                } else if (progressDayCount == 30) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 4 && progressDayCount <= 60) {
                if (progressMeasureCount >= 500) {
                    ProgressUP(progress, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[4]);
                } else if (progressDayCount == 60) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 5 && progressDayCount <= 100) {
                if (progressMeasureCount >= 1000) {
                    ProgressUP(progress, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[5]);
                } else if (progressDayCount == 100) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 6 && progressDayCount <= 150) {
                if (progressMeasureCount >= 1500) {
                    ProgressUP(progress, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[6]);
                } else if (progressDayCount == 150) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            }
        } else if (progress == 3) {
            // This bar has no day window. Its measure is never reset here, so it accumulates
            // across levels, and only the running total is compared.
            if (progressCount == 0 && progressMeasureCount >= 1000) {
                ProgressUP(progress, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[0]);
            } else if (progressCount == 1 && progressMeasureCount >= 10000) {
                ProgressUP(progress, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[1]);
            } else if (progressCount == 2 && progressMeasureCount >= 100000) {
                ProgressUP(progress, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[2]);
            } else if (progressCount == 3 && progressMeasureCount >= 500000) {
                ProgressUP(progress, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[3]);
            } else if (progressCount == 4 && progressMeasureCount >= 1000000) {
                ProgressUP(progress, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[4]);
            } else if (progressCount == 5 && progressMeasureCount >= 5000000) {
                ProgressUP(progress, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[5]);
            } else if (progressCount == 6 && progressMeasureCount >= 10000000) {
                ProgressUP(progress, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[6]);
            }
        } else if (progress == 4) {
            // Levels 1 to 4 reset the day and measure counts on success, so each threshold must be
            // met again from zero. The first level also needs the Zero flag and a measure strictly
            // above 15.
            if (progressCount == 0 && progressMeasureCount > 15 && Zero) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[0]);
            } else if (progressCount == 1 && progressMeasureCount >= 10000) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[1]);
            } else if (progressCount == 2 && progressMeasureCount >= 100000) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[2]);
            } else if (progressCount == 3 && progressMeasureCount >= 1000000) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[3]);
            } else if (progressCount == 4 && progressMeasureCount > 0 && progressDayCount >= 2) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[4]);
            } else if (progressCount == 5 && progressMeasureCount > 0 && progressDayCount >= 4) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[5]);
            } else if (progressCount == 6 && progressMeasureCount > 0 && progressDayCount >= 6) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[6]);
            } else if (progressMeasureCount > 0) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                UpdateProgress(progress, progressCount);
            } else if (progressMeasureCount == 0) {
                ProgressDay(progress, 0);
                UpdateProgress(progress, progressCount);
            }
        } else if (progress == 5) {
            // The levels of this bar depend on game state instead of an accumulated measure. The
            // else-if chain still allows only one level per call.
            if (progressCount == 0 && transport_id == 6) {
                ProgressUP(progress, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[0]);
            } else if (progressCount == 1 && TimeMachine <= 1 && BuyCompany) {
                ProgressUP(progress, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[1]);
            } else if (progressCount == 2 && TimeMachine > 0) {
                ProgressUP(progress, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[2]);
            } else if (progressCount == 3 && TimeMachine == 4 && RecVideo) {
                ProgressUP(progress, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[3]);
            } else if (progressCount == 4 && TimeMachine == 4 && BuyCompany) {
                ProgressUP(progress, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[4]);
            } else if (progressCount == 5 && TimeMachine == 3 && BuyCompany) {
                ProgressUP(progress, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[5]);
            } else if (progressCount == 6 && TimeMachine == 2 && BuyCompany) {
                ProgressUP(progress, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[6]);
            }
            // BuyCompany and RecVideo are cleared after every check of this bar, whether a level
            // was gained or not. They must be set again before the next check to count.
            BuyCompany = false;
            RecVideo = false;
        }
    }

    /**
     * Stores the new level for a bar and redraws it. A failed store is only logged, and the bar is
     * still redrawn with the new level.
     */
    private void ProgressUP(int numRatingBar, int Rating) {
        try {
            JSONArrayProgress.put(numRatingBar, Rating);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        UpdateProgress(numRatingBar, Rating);
    }

    /**
     * Overwrites the day count for a bar and is also used with 0 to restart a window or streak.
     * Failures are only logged.
     */
    private void ProgressDay(int numRatingBar, int Day) {
        try {
            JSONArrayProgressDay.put(numRatingBar, Day);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds value to the stored measure, treating a missing entry or a null array as 0. The sum
     * uses int arithmetic, so it wraps to a negative number past 2147483647.
     */
    private void ProgressMeasureUpdate(int numRatingBar, int value) {
        int progressMeasureCount = 0;
        try {
            progressMeasureCount = (int) JSONArrayProgressMeasure.get(numRatingBar);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }
        ProgressMeasure(numRatingBar, progressMeasureCount + value);
    }

    /**
     * Overwrites the measure and is also used with 0 to clear it. On a failure the error is only
     * logged and the stored value stays as it was.
     */
    private void ProgressMeasure(int numRatingBar, int Count) {
        try {
            JSONArrayProgressMeasure.put(numRatingBar, Count);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }







    /**
     * Shows progress row numRatingBar (0 to 5) on page 18. Rating also indexes the matching string
     * array, so it must be below that array's length.
     */
    private void UpdateProgress(final int numRatingBar,final  int Rating) {
        final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        RatingBar ratingBar;
        int RBId = 0, RAID = 0, TXID = 0;
        // Any row number outside 0 to 5 leaves all three ids at 0.
        switch (numRatingBar) {
            case 0:
                RBId = R.id.ratingBar_popularity;
                RAID = R.array.progress_popularity;
                TXID = R.id.txPopularityArray;
                break;
            case 1:
                RBId = R.id.ratingBar_money;
                RAID = R.array.progress_money;
                TXID = R.id.txMoneyArray;
                break;
            case 2:
                RBId = R.id.ratingBar_bottles;
                RAID = R.array.progress_bottles;
                TXID = R.id.txBottlesArray;
                break;
            case 3:
                RBId = R.id.ratingBar_exchange;
                RAID = R.array.progress_exchange;
                TXID = R.id.txExchangeArray;
                break;
            case 4:
                RBId = R.id.ratingBar_roulette;
                RAID = R.array.progress_roulette;
                TXID = R.id.txRouletteArray;
                break;
            case 5:
                RBId = R.id.ratingBar_rating;
                RAID = R.array.progress_rating;
                TXID = R.id.txRatingArray;
                break;
        }

        int intDays;
        try {
            // A null array or a missing index falls back to 0 days, so the text still renders.
            intDays = (Integer) JSONArrayProgressDay.get(numRatingBar);
        } catch (final JSONException | NullPointerException e) {
            intDays = 0;
        }

        int intMeasure;
        try {
            intMeasure = (Integer) JSONArrayProgressMeasure.get(numRatingBar);
        } catch (final JSONException | NullPointerException e) {
            intMeasure = 0;
        }

        ratingBar = (RatingBar) pagerAdapter.pages.get(18).findViewById(RBId);
        ratingBar.setRating(Rating);

        String ProgressText = this.getResources().getStringArray(RAID)[Rating];

        // Rows 0 to 2 add both the measure and the day count. Row 3 adds only the measure, with
        // the rouble plural. Row 4 adds the day count as time, and only when it is positive. Row 5
        // adds nothing.
        if (numRatingBar<3) {
            ProgressText += "\n(" +
                    this.getResources().getString(R.string.progress_measure) + " " +
                    String.valueOf(intMeasure) + " " +
                    this.getResources().getString(R.string.progress_days) + " " +
                    String.valueOf(intDays) + " " +
                    Plurals_Day(intDays) + ")";
        } else if (numRatingBar == 3){
            // A negative measure is shown as 0.
            if (intMeasure<0) intMeasure = 0;
            ProgressText += "\n(" +
                    this.getResources().getString(R.string.progress_measure) + " " +
                    String.valueOf(intMeasure) + " " +
                    Plurals_Rub(intMeasure) + ")";
        } else if (numRatingBar == 4) {
            if (intDays>0) {
                ProgressText += "\n(" +
                        this.getResources().getString(R.string.progress_measure) + " " +
                        String.valueOf(intDays) + " " +
                        Plurals_Time(intDays) + ")";
            }
        }

        TextView txtProgress = (TextView) pagerAdapter.pages.get(18).findViewById(TXID);
        txtProgress.setText(ProgressText);
    }

    /**
     * Fills page 13 with per-item income and expense and the net total. The total must match
     * GetSumIncomeExpenseFarm, which repeats the same arithmetic without the views.
     */
    private void IncomeExpenseFarm() {
        final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();


        long IncomeExpense = 0;

        // TXTIncomeID starts assigned and the default branch assigns TXTExpenseID, so the compiler
        // accepts both as definitely assigned. The default branch is never reached for i in 0 to 6.
        int TXTIncomeID = 0;
        int TXTExpenseID;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXTIncomeID = R.id.txtIncomeFields;
                    TXTExpenseID = R.id.txtExpenseFields;
                    break;
                case 1:
                    TXTIncomeID = R.id.txtIncomeCows;
                    TXTExpenseID = R.id.txtExpenseCows;
                    break;
                case 2:
                    TXTIncomeID = R.id.txtIncomeEquipment;
                    TXTExpenseID = R.id.txtExpenseEquipment;
                    break;
                case 3:
                    TXTIncomeID = R.id.txtIncomeChicken;
                    TXTExpenseID = R.id.txtExpenseChicken;
                    break;
                case 4:
                    TXTIncomeID = R.id.txtIncomeGrains;
                    TXTExpenseID = R.id.txtExpenseGrains;
                    break;
                case 5:
                    TXTIncomeID = R.id.txtIncomePigs;
                    TXTExpenseID = R.id.txtExpensePigs;
                    break;
                case 6:
                    TXTIncomeID = R.id.txtIncomePotatoes;
                    TXTExpenseID = R.id.txtExpensePotatoes;
                    break;
                default:
                    TXTExpenseID = 0;
            }

            TextView TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
            // Expense is displayed negated, as count times unit expense times -1.
            TXTExpense.setText(String.valueOf(GetFarm(i) * GetExpenseFarm(i) * -1));

            TextView TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
            // Items 2, 4 and 6 earn only on their surplus over items 1, 3 and 5. For example, in
            // season 1 with 3 of item 1 and 5 of item 2, income is 180 × 2 = 360 and expense is 90
            // × 5 = 450, so item 2 adds -90.
            if (i == 4) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 2) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 6) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))) - GetExpenseFarm(i) * GetFarm(i);
            } else {
                TXTIncome.setText(String.valueOf(GetFarm(i) * GetIncomeFarm(i)));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * GetFarm(i)) - GetExpenseFarm(i) * GetFarm(i);
            }
            // A paired count lower than its partner is drawn red. These colour checks do not
            // depend on i, so repeating them on every pass gives the same result.
            if (GetFarm(2) < GetFarm(1)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountEquipment);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountEquipment);
                if (Farm) {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour_disable));
                }
            }

            if (GetFarm(4) < GetFarm(3)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountGrains);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountGrains);
                if (Farm) {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour_disable));
                }
            }

            if (GetFarm(6) < GetFarm(5)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountPotatoes);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountPotatoes);
                if (Farm) {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour_disable));
                }
            }
        }

        TextView TXTIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
        // df formats only the net total. The per-item figures use plain String.valueOf.
        TXTIncomeExpense.setText(String.valueOf(df.format(IncomeExpense)));
    }

    /**
     * Net farm income over all seven items, using the same surplus rule as IncomeExpenseFarm.
     */
    private long GetSumIncomeExpenseFarm() {
        long IncomeExpense = 0;
        for (int i = 0; i < 7; i++) {
            if (i == 4) {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 2) {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 6) {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))) - GetExpenseFarm(i) * GetFarm(i);
            } else {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * GetFarm(i)) - GetExpenseFarm(i) * GetFarm(i);
            }
        }
        return IncomeExpense;
    }

    /**
     * Current value of the holdings: each count times this season's unit price.
     */
    private long GetSumPriceFarm() {
        long PriceFarm = 0;
        for (int i = 0; i < 7; i++) {
            final int CountSelect = GetFarm(i);
            final int intPrice = GetPriceFarm(i);
            PriceFarm = PriceFarm + ((long) CountSelect * intPrice);
        }
        return PriceFarm;
    }

    /**
     * Per-unit income for item i: base times season factor, rounded. For example, item 0 in season
     * 2 gives round(200 × 1.2) = 240.
     */
    private int GetIncomeFarm(final int i) {
        float kPrice = 0;
        boolean income = true;
        int intPrice = 0;
        switch (i) {
            case 0:
                intPrice = 200;
                if (season_id == 1) {
                    kPrice = 0.8f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.9f;
                }
                break;
            case 1:
                intPrice = 1000;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 0.9f;
                } else if (season_id == 3) {
                    kPrice = 1.2f;
                } else if (season_id == 4) {
                    kPrice = 1.1f;
                }
                break;
            case 2:
                intPrice = 200;
                if (season_id == 1) {
                    kPrice = 0.9f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                // Items 2, 4 and 6 return 0 unless they exceed their partner. This keeps the
                // surplus multiplier in the callers from producing negative income when the
                // partner count is higher.
                if (GetFarm(2)>GetFarm(1)) {
                    income=true;
                } else {
                    income=false;
                }
                break;
            case 3:
                intPrice = 350;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 1.1f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 4:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.5f;
                } else if (season_id == 3) {
                    kPrice = 1.3f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                if (GetFarm(4)>GetFarm(3)) {
                    income=true;
                } else {
                    income=false;
                }
                break;
            case 5:
                intPrice = 600;
                if (season_id == 1) {
                    kPrice = 1.1f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 6:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 0.8f;
                } else if (season_id == 4) {
                    kPrice = 0.7f;
                }
                if (GetFarm(6)>GetFarm(5)) {
                    income=true;
                } else {
                    income=false;
                }
                break;
        }
        // Math.round on a float gives an int and absorbs float error, so 50 × 1.4f becomes 70.
        intPrice = Math.round(intPrice * kPrice);
        if (!income) intPrice = 0;
        return intPrice;
    }

    /**
     * Per-unit upkeep for item i. It is charged on the full count, even where income counts only
     * the surplus.
     */
    private int GetExpenseFarm(final int i) {
        float kPrice = 0;
        boolean expense = true;
        int intPrice = 0;
        switch (i) {
            case 0:
                intPrice = 250;
                if (season_id == 1) {
                    kPrice = 0.8f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.9f;
                }
                break;
            case 1:
                intPrice = 150;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 0.9f;
                } else if (season_id == 3) {
                    kPrice = 1.2f;
                } else if (season_id == 4) {
                    kPrice = 1.1f;
                }
                break;
            case 2:
                intPrice =100;
                if (season_id == 1) {
                    kPrice = 0.9f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 3:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 1.1f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 4:
                intPrice = 10;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.5f;
                } else if (season_id == 3) {
                    kPrice = 1.3f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 5:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1.1f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 6:
                intPrice = 10;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 0.8f;
                } else if (season_id == 4) {
                    kPrice = 0.7f;
                }
                break;
        }
        intPrice = Math.round(intPrice * kPrice);
        if (!expense) intPrice = 0;
        return intPrice;
    }

    /**
     * Labels each farm item on page 13 with its current-season unit price.
     */
    private void UpdatePriceFarm() {
        final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        int TXID = 0;
        int STRID = 0;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXID = R.id.txtFields;
                    STRID = R.string.Fields;
                    break;
                case 1:
                    TXID = R.id.txtCows;
                    STRID = R.string.Cows;
                    break;
                case 2:
                    TXID = R.id.txtEquipment;
                    STRID = R.string.Equipment;
                    break;
                case 3:
                    TXID = R.id.txtChicken;
                    STRID = R.string.Chicken;
                    break;
                case 4:
                    TXID = R.id.txtGrains;
                    STRID = R.string.Grains;
                    break;
                case 5:
                    TXID = R.id.txtPigs;
                    STRID = R.string.Pigs;
                    break;
                case 6:
                    TXID = R.id.txtPotatoes;
                    STRID = R.string.Potatoes;
                    break;
            }

            TextView txt = (TextView) pagerAdapter.pages.get(13).findViewById(TXID);
            txt.setText(this.getResources().getString(STRID) + "\n(" + this.getResources().getString(R.string.PriceFarm) + " " + String.valueOf(GetPriceFarm(i)) + ") ");
        }
    }

    /**
     * Reads count i, returning 0 when the array is null or the index is absent.
     */
    private int GetFarm(final int i) {
        int CountSelect;
        try {
            CountSelect = (Integer) JSONArrayFarm.get(i);
        } catch (final JSONException | NullPointerException e) {
            CountSelect = 0;
        }
        return CountSelect;
    }

    /**
     * Per-unit purchase price for item i in the current season. For example, item 6 in season 4
     * costs round(15000 × 0.7) = 10500.
     */
    private int GetPriceFarm(final int i) {
        float kPrice = 0;
        int intPrice = 0;
        switch (i) {
            case 0:
                intPrice = 1500000;
                if (season_id == 1) {
                    kPrice = 0.8f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.9f;
                }
                break;
            case 1:
                intPrice = 100000;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 0.9f;
                } else if (season_id == 3) {
                    kPrice = 1.2f;
                } else if (season_id == 4) {
                    kPrice = 1.1f;
                }
                break;
            case 2:
                intPrice =300000;
                if (season_id == 1) {
                    kPrice = 0.9f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 3:
                intPrice = 3000;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 1.1f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 4:
                intPrice = 15000;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.5f;
                } else if (season_id == 3) {
                    kPrice = 1.3f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 5:
                intPrice = 20000;
                if (season_id == 1) {
                    kPrice = 1.1f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 6:
                intPrice = 15000;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 0.8f;
                } else if (season_id == 4) {
                    kPrice = 0.7f;
                }
                break;
        }
        return Math.round(intPrice * kPrice);
    }


    /**
     * Changes farm item numHave (0 to 6) by UpdateCount and charges or pays intPrice. With price
     * false no money moves and a successful drop shows a loss message. With update false it only
     * redraws the counter and the totals.
     */
    private void UpdateFarm(int numHave, int UpdateCount, boolean update,
            boolean price) {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int TXCountID = 0;

        // numHave must be 0 to 6. Any other value leaves TXCountID at 0, so no counter view is
        // found.
        switch (numHave) {
            case 0:
                TXCountID = R.id.txtCountFields;
                break;
            case 1:
                TXCountID = R.id.txtCountCows;
                break;
            case 2:
                TXCountID = R.id.txtCountEquipment;
                break;
            case 3:
                TXCountID = R.id.txtCountChicken;
                break;
            case 4:
                TXCountID = R.id.txtCountGrains;
                break;
            case 5:
                TXCountID = R.id.txtCountPigs;
                break;
            case 6:
                TXCountID = R.id.txtCountPotatoes;
                break;
        }

        if (update) {
            int CountSelect = GetFarm(numHave);
            int intPrice = 0;
            // With price false, intPrice stays 0, so a purchase calls MoneyDown with 0 and a sale
            // pays nothing.
            if (price) {
                intPrice = GetPriceFarm(numHave);
            }
            boolean allowUpdate = false;
            // Purchases are refused once the stored count reaches the cap, and sales are refused
            // at zero. The cap is checked against the current count, not the count after the
            // change. An UpdateCount of 0 matches neither side, so nothing is saved.
            if (UpdateCount > 0 && GetFarm(numHave) < 100000000 ||
                    UpdateCount < 0 && GetFarm(numHave) > 0)
                switch (numHave) {
                    case 0: //Fields
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            // A field can be sold only while cows (2), equipment (3), chickens
                            // (10) and pigs (5) fit the per-field limits of the fields left, and
                            // grains and potatoes are strictly below 10 per current field. For
                            // example, selling one of 3 fields needs at most 4 cows.
                            if (GetFarm(1) <= (CountSelect - 1) * 2 &&
                                    GetFarm(2) <= (CountSelect - 1) * 3 &&
                                    GetFarm(3) <= (CountSelect - 1) * 10 &&
                                    GetFarm(4) <= CountSelect * 10 - 1 &&
                                    GetFarm(5) <= (CountSelect - 1) * 5 &&
                                    GetFarm(6) <= CountSelect * 10 - 1) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_sell_Field));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 1: //Cows
                        if (UpdateCount > 0) {
                            // New cows must fit within 2 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 2) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Cows));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 2: //Equipment
                        if (UpdateCount > 0) {
                            // New equipment must fit within 3 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 3) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Equipment));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 3: //Chicken
                        if (UpdateCount > 0) {
                            // New chickens must fit within 10 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 10) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Chicken));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 4: //Grains
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 5: //Pigs
                        if (UpdateCount > 0) {
                            // New pigs must fit within 5 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 5) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Pigs));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 6: //Potatoes
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                }
            if (allowUpdate) {
                try {
                    // The slot numHave is overwritten with the new total. StrArrayFarm is
                    // re-serialized right after so the stored string matches the array.
                    JSONArrayFarm.put(numHave, CountSelect + UpdateCount);
                    StrArrayFarm = JSONArrayFarm.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Page 13 of the adapter holds the farm counters. Its views must exist before any
                // farm update.
                TextView txtCount = pagerAdapter.pages
                        .get(13)
                        .findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));

                // A free change is a loss event, so only the item types that can be lost get a
                // message. Fields, grains and potatoes stay silent.
                if (!price) {
                    switch (numHave) {
                        case 1:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Cow_dead));
                            break;
                        case 2:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Equipment_broken));
                            break;
                        case 3:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Chicken_dead));
                            break;
                        case 5:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Pig_dead));
                            break;
                    }
                }
                // Totals are recomputed only when the count actually changed.
                IncomeExpenseFarm();
            }
        } else {   //Только обновление
            int CountSelect = GetFarm(numHave);
            TextView txtCount = pagerAdapter.pages.get(13).findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseFarm();
        }
    }

    /**
     * Changes club item numHave (0 to 6) the same way as UpdateFarm. Halls gate bars and tables,
     * bars gate barmen and alcohol, and tables gate waiters and appetizers.
     */
    private void UpdateClub(int numHave, int UpdateCount, boolean update,
            boolean price) {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        int TXCountID = 0;
        switch (numHave) {
            case 0:
                TXCountID = R.id.txtCountHall;
                break;
            case 1:
                TXCountID = R.id.txtCountBars;
                break;
            case 2:
                TXCountID = R.id.txtCountBarmens;
                break;
            case 3:
                TXCountID = R.id.txtCountAlcohol;
                break;
            case 4:
                TXCountID = R.id.txtCountTables;
                break;
            case 5:
                TXCountID = R.id.txtCountWaiters;
                break;
            case 6:
                TXCountID = R.id.txtCountAppetizers;
                break;
        }

        if (update) {
            int CountSelect = GetClub(numHave);
            int intPrice = 0;
            if (price) {
                intPrice = GetPriceClub(numHave);
            }
            boolean allowUpdate = false;
            if (UpdateCount > 0 && GetClub(numHave) < 100000000 ||
                    UpdateCount < 0 && GetClub(numHave) > 0)
                switch (numHave) {
                    case 0: //Hall
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            // A hall can be sold only while bars (2) and tables (10) fit the
                            // per-hall limits of the halls left, and barmen, alcohol, waiters and
                            // appetizers are strictly below 4, 2, 10 and 10 per current hall. For
                            // example, selling one of 2 halls needs at most 2 bars.
                            if (GetClub(1) <= (CountSelect - 1) * 2 &&
                                    GetClub(2) <= CountSelect * 4 - 1 &&
                                    GetClub(3) <= CountSelect * 2 - 1 &&
                                    GetClub(4) <= (CountSelect - 1) * 10 &&
                                    GetClub(5) <= CountSelect * 10 - 1 &&
                                    GetClub(6) <= CountSelect * 10 - 1) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_sell_Hall));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 1: //Bars
                        if (UpdateCount > 0) {
                            // New bars must fit within 2 per hall.
                            if (CountSelect + UpdateCount <= GetClub(0) * 2) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Bars));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 2: //Barmens
                        if (UpdateCount > 0) {
                            // Hiring is allowed while the new barmen count minus 60 stays within
                            // twice the bar count. For example, 5 bars allow up to 70 barmen.
                            if (CountSelect + UpdateCount - 60
                                    <= GetClub(1) * 2) {
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Barmens));
                                allowUpdate = false;
                            }
                        } else {
                            allowUpdate = true;
                        }
                        break;
                    case 3: //Alcohol
                        if (UpdateCount > 0) {
                            // Alcohol must fit within 1 per bar.
                            if (CountSelect + UpdateCount <= GetClub(1)) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Alcohol));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 4: //Tables
                        if (UpdateCount > 0) {
                            // New tables must fit within 10 per hall.
                            if (CountSelect + UpdateCount <= GetClub(0) * 10) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Tables));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 5: //Waiters
                        if (UpdateCount > 0) {
                            // Hiring is allowed while the new waiter count minus 30 stays within
                            // the table count. For example, 8 tables allow up to 38 waiters.
                            if (CountSelect + UpdateCount - 30
                                    <= GetClub(4)) {
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Waiters));
                                allowUpdate = false;
                            }
                        } else {
                            allowUpdate = true;
                        }
                        break;
                    case 6: //Appetizers
                        if (UpdateCount > 0) {
                            // Appetizers must fit within 1 per table.
                            if (CountSelect + UpdateCount <= GetClub(4)) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Appetizers));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                }
            if (allowUpdate) {
                try {
                    // The slot numHave is overwritten with the new total, and StrArrayClub is kept
                    // in step with it.
                    JSONArrayClub.put(numHave, CountSelect + UpdateCount);
                    StrArrayClub = JSONArrayClub.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Page 14 of the adapter holds the club counters and totals.
                TextView txtCount = pagerAdapter.pages
                        .get(14)
                        .findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));
                // Free drops of barmen or waiters show a firing message. Other club items stay
                // silent.
                if (!price) {
                    switch (numHave) {
                        case 2:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Barmen_was_fired));
                            break;
                        case 5:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Waiter_was_fired));
                            break;
                    }
                }
                IncomeExpenseClub();
            }
        } else {
            int CountSelect = GetClub(numHave);
            TextView txtCount = pagerAdapter.pages.get(14).findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseClub();
        }
    }

    /**
     * Changes mining item numHave (0 to 3) the same way as UpdateFarm. Rooms gate motherboards and
     * motherboards gate graphics cards.
     */
    private void UpdateMining(int numHave, int UpdateCount, boolean update,
            boolean price) {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int TXCountID = 0;

        switch (numHave) {
            case 0:
                TXCountID = R.id.txtCountRooms;
                break;
            case 1:
                TXCountID = R.id.txtCountCoolingRooms;
                break;
            case 2:
                TXCountID = R.id.txtCountMotherBoard;
                break;
            case 3:
                TXCountID = R.id.txtCountGraphicsCard;
                break;
        }

        if (update) {
            int CountSelect = GetMining(numHave);
            int intPrice = 0;
            if (price) {
                intPrice = GetPriceMining(numHave);
            }
            boolean allowUpdate = false;
            // The mining cap is 10000000, ten times lower than the farm and club caps.
            if (UpdateCount > 0 && GetMining(numHave) < 10000000 ||
                    UpdateCount < 0 && GetMining(numHave) > 0)
                switch (numHave) {
                    case 0: //Rooms
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            // A room can be sold only if the motherboards would still fit in one
                            // room fewer at 20 per room. For example, selling one of 3 rooms needs
                            // at most 40 motherboards.
                            if (GetMining(2) <= CountSelect * 20 - 20) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_sell_Rooms));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 1: //CoolingRooms
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 2: //MotherBoard
                        if (UpdateCount > 0) {
                            // New motherboards must fit within 20 per room.
                            if (CountSelect + UpdateCount <= GetMining(0) * 20) {
                                // This is the only purchase that passes true to MoneyDown.
                                MoneyDown(intPrice, true);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_buy_MotherBoard));
                                allowUpdate = false;
                            }
                        } else {
                            // A motherboard can be sold only if the graphics cards would still fit
                            // in one board fewer at 6 per board. For example, selling one of 4
                            // boards needs at most 18 cards.
                            if (GetMining(3) <= CountSelect * 6 - 6) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_sell_MotherBoard));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 3: //GraphicsCard
                        if (UpdateCount > 0) {
                            // New graphics cards must fit within 6 per motherboard.
                            if (CountSelect + UpdateCount <= GetMining(2) * 6) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_buy_GraphicsCard));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                }
            if (allowUpdate) {
                try {
                    // The slot numHave is overwritten with the new total, and StrArrayMining is
                    // kept in step with it.
                    JSONArrayMining.put(numHave, CountSelect + UpdateCount);
                    StrArrayMining = JSONArrayMining.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Page 15 of the adapter holds the mining counters.
                TextView txtCount = pagerAdapter.pages.get(15).findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));
                if (!price) {
                    switch (numHave) {
                        case 2:
                            ShowToast_top(getResources().getString(
                                    R.string.your_MotherBoard_burned_out));
                            break;
                        case 3:
                            // A drop of more than one card shows the six-cards message, and a
                            // single card shows the one-card message.
                            if (UpdateCount < -1) {
                                ShowToast_top(getResources().getString(
                                        R.string.your_6GraphicsCards_burned_out));
                            } else {
                                ShowToast_top(getResources().getString(
                                        R.string.your_GraphicsCard_burned_out));
                            }
                            break;
                    }
                }
                IncomeExpenseMining();
            }
        } else {
            int CountSelect = GetMining(numHave);
            TextView txtCount = pagerAdapter.pages
                    .get(15)
                    .findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseMining();
        }
    }

    /**
     * Redraws the club income and expense per item and their net total on page 14. It also colours
     * the barmen, alcohol, waiters and appetizers counters red where they fall short of their
     * requirement.
     */
    private void IncomeExpenseClub() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        // This is a long so the sum over seven items can exceed the int range before formatting.
        long IncomeExpense = 0;
        int TXTIncomeID = 0;
        int TXTExpenseID = 0;

        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXTIncomeID = R.id.txtIncomeHall;
                    TXTExpenseID = R.id.txtExpenseHall;
                    break;
                case 1:
                    TXTIncomeID = R.id.txtIncomeBars;
                    TXTExpenseID = R.id.txtExpenseBars;
                    break;
                case 2:
                    TXTIncomeID = R.id.txtIncomeBarmens;
                    TXTExpenseID = R.id.txtExpenseBarmens;
                    break;
                case 3:
                    TXTIncomeID = R.id.txtIncomeAlcohol;
                    TXTExpenseID = R.id.txtExpenseAlcohol;
                    break;
                case 4:
                    TXTIncomeID = R.id.txtIncomeTables;
                    TXTExpenseID = R.id.txtExpenseTables;
                    break;
                case 5:
                    TXTIncomeID = R.id.txtIncomeWaiters;
                    TXTExpenseID = R.id.txtExpenseWaiters;
                    break;
                case 6:
                    TXTIncomeID = R.id.txtIncomeAppetizers;
                    TXTExpenseID = R.id.txtExpenseAppetizers;
                    break;
            }

            TextView TXTExpense = pagerAdapter.pages.get(14).findViewById(TXTExpenseID);
            // Expense is shown as a negative number so it reads as an outflow next to income.
            TXTExpense.setText(String.valueOf(GetClub(i) * GetExpenseClub(i) * -1));

            TextView TXTIncome = pagerAdapter.pages.get(14).findViewById(TXTIncomeID);
            TXTIncome.setText(String.valueOf(GetClub(i) * GetIncomeClub(i)));
            // The net total is income minus expense, each multiplied by the item count.
            IncomeExpense = GetIncomeClub(i) * GetClub(i) + IncomeExpense - GetExpenseClub(i) * GetClub(i);

            // Barmen show red while there are fewer than two per bar.
            if (GetClub(2) < GetClub(1) * 2) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountBarmens);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountBarmens);
                // When the ratio is met, Club picks the normal colour, otherwise the disabled
                // colour.
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
            // Alcohol shows red while there is less than one per bar.
            if (GetClub(3) < GetClub(1)) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAlcohol);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAlcohol);
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
            // Waiters show red while there are fewer than one per table.
            if (GetClub(5) < GetClub(4)) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountWaiters);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountWaiters);
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
            // Appetizers show red while there are fewer than one per table.
            if (GetClub(6) < GetClub(4)) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAppetizers);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAppetizers);
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
        }
        TextView TXTIncomeExpense2 = pagerAdapter.pages
                .get(14)
                .findViewById(R.id.txtIncomeExpense2);
        // df sets the format of the net total. The per-item fields above use plain String.valueOf.
        TXTIncomeExpense2.setText(String.valueOf(df.format(IncomeExpense)));
    }







	/**
	 * Expenses and the electricity bill, shown on page Mining
	 */
	private void IncomeExpenseMining() {
		// Sums for the mining page. Expenses are stored as negative numbers, so the total shown is
		// their sum, not a difference.
		long Expense = 0;
		
		int TXTExpenseID = 0;
		long ElectricityBill = 0;
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		
		// Runs over indices 1 to 3 only, so index 0 adds nothing to either the expense or the
		// electricity total.
		for(int i = 1; i < 4; i++){
			switch (i){
				case 1: TXTExpenseID = R.id.txtExpenseCoolingRooms; break;
				case 2: TXTExpenseID = R.id.txtExpenseMotherBoard; break;
				case 3: TXTExpenseID = R.id.txtExpenseGraphicsCard; break;
			}

			TextView TXTExpense = (TextView)pagerAdapter.pages.get(15).findViewById(TXTExpenseID);
			// For example, 2 items at index 1 show 2 * 50 * -1 = -100 here and add 2 * 500 * -1 =
			// -1000 to the electricity bill.
			TXTExpense.setText(String.valueOf(GetMining(i) * GetExpenseMining(i) * (-1)));
			ElectricityBill += GetMining(i) * GetElectricityBill(i) * (-1);
			Expense += GetMining(i) * GetExpenseMining(i) * (-1);
			
			// Both counters turn red whenever the count at index 1 is below the count at index 0,
			// which is the same condition that zeroes GetIncomeMining(1).
			if(GetMining(1) < GetMining(0)){
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountRooms);
				TXCount.setTextColor(Color.parseColor("#e60000"));
			} else {
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountRooms);
				TXCount.setTextColor(getResources().getColor(R.color.text_colour));
			}
			
			if(GetMining(1) < GetMining(0)){
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountCoolingRooms);
				TXCount.setTextColor(Color.parseColor("#e60000"));
			} else {
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountCoolingRooms);
				TXCount.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
		
		TextView TXTExpense = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtExpenseRooms);
		TXTExpense.setText(String.valueOf(ElectricityBill));
		
		TextView txtExpenseCrypto = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtExpenseCrypto);
		// The crypto total is the only value here formatted with df; the other labels show raw
		// numbers.
		txtExpenseCrypto.setText(String.valueOf(df.format(Expense + ElectricityBill)));
	}
	
	/**
	 * Income and expense
	 * @return long
	 */
	private long GetSumIncomeExpenseClub(){
		long IncomeExpense = 0;
		// Net club income for one period: (income - expense) * count for each of the 7 items. For
		// example, in season 2 one Hall gives 1800 - 5000 = -3200.
		for(int i = 0; i < 7; i++){
			IncomeExpense = IncomeExpense + GetIncomeClub(i) * GetClub(i) - GetExpenseClub(i) * GetClub(i);
		}
		return IncomeExpense;
	}
	
	/**
	 * Sum Price Club page
	 * @return long
	 */
	private long GetSumPriceClub(){
		long PriceClub = 0;
		int CountSelect = 0;
		int intPrice = 0;
		for(int i = 0; i < 7; i++){
			CountSelect = GetClub(i);
			intPrice = GetPriceClub(i);
			
			PriceClub += (long) CountSelect * intPrice;
		}
		return PriceClub;
	}
	
	/**
	 * Income of a club item, scaled by the season coefficient
	 * @param i ID price
	 * @return int price
	 */
	private int GetIncomeClub(int i){
		int intPrice = 0;
		float kPrice = 0;
		
		boolean income = true;
		
		switch (i) {
		case 0: //Hall
			intPrice = 1500;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		case 1: //Bars
			intPrice = 40000;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			// Bars earn only if Alcohol >= Bars and Barmens + 60 >= 2 * Bars. For example, 40 bars
			// need at least 40 alcohol and 20 barmen.
			if(!(GetClub(3) >= GetClub(1) && GetClub(2) + 60 >= GetClub(1) * 2)){
				income = false;
			}
			break;
		case 2://Barmens
			intPrice = 500;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			// Barmens earn only while Alcohol is below Bars.
			if(GetClub(3) >= GetClub(1)){
				income = false;
			}
			break;
		case 3: //Alcohol
			intPrice = 50;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		case 4://Tables
			intPrice = 20000;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			// Tables earn only if Appetizers >= Tables and Waiters + 30 >= Tables. For example, 50
			// tables need at least 20 waiters.
			if(!(GetClub(6) >= GetClub(4) && GetClub(5) + 30 >= GetClub(4))){
				income = false;
			}
			break;
		case 5://Waiters
			intPrice = 500;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			if(GetClub(6) >= GetClub(4)){
				income = false;
			}
			break;
		case 6://Appetizers
			intPrice = 50;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		}
		intPrice = Math.round(intPrice * kPrice);
		// The income gate is applied after rounding, so a blocked item gives 0 whatever the
		// multiplier.
		if(!income){intPrice = 0;}
		return intPrice;
	}
	
	/**
	 * Expense of a club item, scaled by the season coefficient
	 * @param i ID price
	 * @return int price
	 */
	private int GetExpenseClub(int i){
		int intPrice = 0;
		float kPrice = 0;

		boolean expense = true;
		
		switch (i) {
		case 0: //Hall
			intPrice = 5000;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 1: //Bars
			intPrice = 3000;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 2://Barmens
			intPrice = 1500;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			break;
		case 3: //Alcohol
			intPrice = 200;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 4://Tables
			intPrice = 1000;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 5://Waiters
			intPrice = 2000;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			break;
		case 6://Appetizers
			intPrice = 200;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		}
		
		intPrice = Math.round(intPrice * kPrice);
		
		if(!expense){intPrice = 0;}
		return intPrice;
	}
	
	/**
	 * Update price club item
	 */
	private void UpdatePriceClub(){
		int TXID = 0;
		int STRID = 0;
		/**
		 * Обновление Цен
		 */
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		for(int i = 0; i < 7; i++){
				switch (i){
			 	case 0: TXID = R.id.txtHall; STRID = R.string.Hall; break;
			 	case 1: TXID = R.id.txtBars; STRID = R.string.Bars; break;
			 	case 2: TXID = R.id.txtBarmens; STRID = R.string.Barmens; break;
			 	case 3: TXID = R.id.txtAlcohol; STRID = R.string.Alcohol; break;
			 	case 4: TXID = R.id.txtTables; STRID = R.string.Tables; break;
			 	case 5: TXID = R.id.txtWaiters; STRID = R.string.Waiters; break;
			 	case 6: TXID = R.id.txtAppetizers; STRID = R.string.Appetizers; break;
				}
				
				final TextView txt = (TextView)pagerAdapter.pages.get(14).findViewById(TXID);
				txt.setText(getResources().getString(STRID) + "\n(" + getResources().getString(R.string.PriceClub) + " " +  String.valueOf(GetPriceClub(i)) +  ") ");
		}
	}
	
	/**
	 * Get JSONArrayClub item
	 * @param i ID JSONArrayClub item
	 * @return CountSelect
	 */
	private int GetClub(int i){
		// A missing index (JSONException) or a null array gives 0. Elements must be stored as
		// Integer, because the cast is not caught.
		int CountSelect = 0;
		try { CountSelect = (Integer) JSONArrayClub.get(i);} 
		catch (JSONException ignored) {}
		catch (NullPointerException ignored) {}

		return CountSelect;
	}
	
	/**
	 * Get price club item
	 * @param i  ID price
	 * @return  int price
	 */
	private int GetPriceClub(int i){
		int intPrice = 0;
		float kPrice = 0;
		switch (i){
		case 0: //Hall
			intPrice = 1500000;
			if (season_id == 1) {kPrice = 0.8f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.1f;}
			else if (season_id == 4) {kPrice = 0.9f;}
			break;
		case 1: //Bars
			intPrice = 500000;
			if (season_id == 1) {kPrice = 1.f;}
			else if (season_id == 2) {kPrice = 0.9f;}
			else if (season_id == 3) {kPrice = 1.2f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 2://Barmens
			intPrice = 0;
			if (season_id == 1) {kPrice = 0.9f;}
			else if (season_id == 2) {kPrice = 1.3f;}
			else if (season_id == 3) {kPrice = 1.1f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 3: //Alcohol
			intPrice = 300000;
			if (season_id == 1) {kPrice = 1.f;}
			else if (season_id == 2) {kPrice = 1.1f;}
			else if (season_id == 3) {kPrice = 0.9f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 4://Tables
			intPrice = 30000;
			if (season_id == 1) {kPrice = 1.4f;}
			else if (season_id == 2) {kPrice = 1.5f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 5://Waiters
			intPrice = 0;
			if (season_id == 1) {kPrice = 1.1f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 0.9f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 6://Appetizers
			intPrice = 150000;
			if (season_id == 1) {kPrice = 1.4f;}
			else if (season_id == 2) {kPrice = 1.3f;}
			else if (season_id == 3) {kPrice = 0.8f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		}
		return Math.round(intPrice * kPrice);
	}
	
	/**
	 * Update price mining item
	 */
	private void UpdatePriceMining(){
		int TXID = 0;
		int STRID = 0;
		/**
		 * Обновление Цен
		 */
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		for(int i = 0; i < 4; i++){
				switch (i){
			 	case 0: TXID = R.id.txtRooms; STRID = R.string.Rooms; break;
			 	case 1: TXID = R.id.txtCoolingRooms; STRID = R.string.CoolingRooms; break;
			 	case 2: TXID = R.id.txtMotherBoard; STRID = R.string.MotherBoard; break;
			 	case 3: TXID = R.id.txtGraphicsCard; STRID = R.string.GraphicsCard; break;
				}
				
				// Mining labels live on the page at index 15, while the club labels are on the
				// page at index 14.
				final TextView txt = (TextView)pagerAdapter.pages.get(15).findViewById(TXID);
				txt.setText(getResources().getString(STRID) + "\n(" + getResources().getString(R.string.PriceMining) + " " +  String.valueOf(GetPriceMining(i)) +  ") ");
		}
	}
	
	/**
	 * JSONArrayMining Item
	 * @param i ID
	 * @return int JSONArrayMining item
	 */
	private int GetMining(int i){
		int CountSelect = 0;
		try { CountSelect = (Integer) JSONArrayMining.get(i);} 
		catch (JSONException ignored) {}
		catch (NullPointerException ignored) {}

		return CountSelect;
	}
	
	/**
	 * Price Mining Item
	 * @param i ID
	 * @return int Price Mining Item
	 */
	private int GetPriceMining(int i){
		int intPrice = 0;
		switch (i){
		case 0:  intPrice = 200000; break;
		case 1:  intPrice = 100000; break;
		case 2:  intPrice = 25000; break;
		case 3:  intPrice = 40000; break;
		}
		return intPrice;
	}
	
	/**
	 * Income Mining Item
	 * @param i ID
	 * @return int Income Mining Item
	 */
	private int GetIncomeMining(int i){
		int intPrice = 0;
		switch (i){
			case 0:  intPrice = 2000; break;
			// Index 1 yields 1 only while its count is at least the count at index 0. Indices 2
			// and 3 always yield 0.
			case 1:
				intPrice = 1;
				if(GetMining(1) < GetMining(0)){
					intPrice = 0;
				}
				break;
			}
		return intPrice;
	}
	
	/**
	 * Expense Mining Item
	 * @param i ID
	 * @return int Expense Mining Item
	 */
	private int GetExpenseMining(int i){
		int intPrice = 0;
		switch (i){
			case 0:  intPrice = 100; break;
			case 1:  intPrice = 50; break;
			case 2:  intPrice = 25; break;
			case 3:  intPrice = 25; break;
			}
		return intPrice;
	}
	
	/**
	 * Electricity Bill Mining Item
	 * @param i ID
	 * @return int Electricity Bill Mining Item
	 */
	private int GetElectricityBill(int i){
		int intPrice = 0;
		switch (i){
			case 0:  intPrice = 10; break;
			case 1:  intPrice = 500; break;
			case 2:  intPrice = 10; break;
			case 3:  intPrice = 150; break;
			}
		return intPrice;
	}

	/**
	 * String generator
	 * @param count string count
	 * @return String random
	 */
	private String GenerateMining(int count){
		String txt = "";
		// Appends one hex digit per step, from randomizer.nextInt(16).
		for(int i = 0; i < count; i++){
			txt += Integer.toHexString(randomizer.nextInt(16));
		}
		return txt;
	}





	private void UpdateFamily() {
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());

		if (GetMarried) {	//присвоение количества дней, уменьшение лояльности жены

			TextView txtDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDaysOfMarried);

			// Whole part counts years and the three decimals count days, so each call adds one
			// day. Rounding to three decimals stops float drift from building up in the day
			// digits.
			DaysOfMarried = DaysOfMarried + 0.001f;
			DaysOfMarried = (float) (Math.round(DaysOfMarried * Math.pow(10.0, 3.0)) / Math.pow(10.0, 3.0)); // жёстко фиксированный ввод до 3 знаков после запятой

			int Married_age_full = Math.round(DaysOfMarried);
			float Married_age_day_f = DaysOfMarried - Married_age_full;
			int Married_age_day = Math.round(Married_age_day_f * 1000);

			// Example: 2.364 becomes 2.365, so day is 365 and the value becomes 3.0, showing 3
			// years 0 days.
			if (Married_age_day == 365) {
				DaysOfMarried = Math.round(DaysOfMarried);
				DaysOfMarried = DaysOfMarried + 1.0f;
				Married_age_full = Math.round(DaysOfMarried);
				Married_age_day = 0;
			}

			txtDaysOfMarried.setText(String.valueOf(Married_age_full) + " " + Plurals_Age(Married_age_full) + " "
									 + String.valueOf(Married_age_day) + " " + Plurals_Day(Married_age_day));

			if ((Married_age_full >= 0) && (Married_age_full <= 1)) {

				WifeLoyalty = WifeLoyalty - randomizer.nextInt(2);

			} else {

				if ((Married_age_full > 1) && (Married_age_full <= 3)) {

					WifeLoyalty = WifeLoyalty - randomizer.nextInt(3);

				} else {

					if ((Married_age_full > 3) && (Married_age_full <= 5)) {

						WifeLoyalty = WifeLoyalty - randomizer.nextInt(5);

					} else {

						if ((Married_age_full > 5) && (Married_age_full <= 8)) {

							WifeLoyalty = WifeLoyalty - randomizer.nextInt(7);

						} else {

							if ((Married_age_full > 8) && (Married_age_full <= 10)) {

								WifeLoyalty = WifeLoyalty - randomizer.nextInt(9);

							} else {

								if (Married_age_full > 10) {

									WifeLoyalty = WifeLoyalty - randomizer.nextInt(11);

								}
							}
						}
					}
				}
			}

			// Loyalty is kept within 0..100 to match the seek bar maximum set below.
			if (WifeLoyalty <= 0) {

				WifeLoyalty = 0;

			}
			if (WifeLoyalty > 100) {

				WifeLoyalty = 100;

			}

			SatietyUP(randomizer.nextInt(11)); // увеличение сытности 0 до 10
			if (WifeLoyalty <= 7) {


				ShowToast_top(getResources().getString(R.string.low_WifeLoyalty));

				if (WifeLoyalty <= 0) {

					// At zero loyalty the odds argument is fixed at 50 (1 in 50); otherwise it
					// scales with loyalty, so loyalty 7 gives 350.
					Contingency(1, Math.round(50 * 1));
				} else {
					Contingency(1, Math.round(50 * (WifeLoyalty)));
				}
			}
			SeekBar seekBar_WifeLoyalty = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_WifeLoyalty);

			seekBar_WifeLoyalty.setMax(100); // максимальное кол-во лояльности жены

			seekBar_WifeLoyalty.setProgress(WifeLoyalty);
		}
		if (ConceiveChild) {

			//срок беременности

			if(Pregnancy < 365) {
				Pregnancy = Pregnancy + 1;

				ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby);

				progressBar_Baby.setMax(280);

				progressBar_Baby.setEnabled(true);

				progressBar_Baby.setProgress(Pregnancy);
			}
		}

		// A positive age means a child exists; the birth block sets it to 0.001 so ageing starts
		// on the next call.
		if (AgeChild > 0) {

			AgeChild = AgeChild + 0.001f;
			AgeChild = (float) (Math.round(AgeChild * Math.pow(10.0, 3.0)) / Math.pow(10.0, 3.0));

			int age_full = Math.round(AgeChild);
			float age_day_f = AgeChild - age_full;
			int age_day = Math.round(age_day_f * 1000);

			if (age_day == 365) {
				AgeChild = Math.round(AgeChild);
				AgeChild = AgeChild + 1.0f;
				age_full = Math.round(AgeChild);
				age_day = 0;
			}

			TextView txtAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtAgeChild);

			txtAgeChild.setText(String.valueOf(age_full) + " " + Plurals_Age(age_full) + " "
							  + String.valueOf(age_day) + " " + Plurals_Day(age_day));

			if (Upbringing < 30) {
				Upbringing = Upbringing - 1;
			} else {
				if (Upbringing > 70 && Upbringing <= 80) {
					Upbringing = Upbringing - 3;
				} else {
					if (Upbringing > 80) {
						Upbringing = Upbringing - 1;
					} else {
						Upbringing = Upbringing - 2;
					}
				}
			}

			if (Care < 40) {
				Care = Care - 5;
			} else {
				if (Care > 70) {
					Care = Care - 1;
				} else {
					Care = Care - 3;
				}
			}

			if (Upbringing < 0) {
				Upbringing = 0;
			}
			if (Upbringing > 100) {
				Upbringing = 100;
			}

			if (Care < 0) {
				Care = 0;
			}
			if (Care > 100) {
				Care = 100;
			}

			// Care 100 gives sqrt(50), about 7, so health drops by 0 to 6. Care 0 gives 0 and is
			// skipped, because nextInt(0) throws.
			int healthLoss = (int) Math.round(Math.pow(Care * 0.5, 0.5));
			if (healthLoss > 0) {
				HealthDown(randomizer.nextInt(healthLoss));
			}

			int happinessLoss = (int) Math.round(Math.pow((130 - Upbringing * 3) * 0, 2.0) / 2); // 0
			if (happinessLoss > 0) {
				HappinessDown(randomizer.nextInt(happinessLoss));
			}

			SeekBar seekBar_upbringing = (SeekBar)pagerAdapter.pages.get(16).findViewById(R.id.seekBar_upbringing);
			seekBar_upbringing.setProgress(Upbringing);

			SeekBar seekBar_care = (SeekBar)pagerAdapter.pages.get(16).findViewById(R.id.seekBar_care);
			seekBar_care.setProgress(Care);
		}

		if (Pregnancy == 280) {
			AgeChild = AgeChild + 0.001f;
			ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby);
			progressBar_Baby.setProgress(Pregnancy);
			progressBar_Baby.setEnabled(false);

			if (SexBoyGirl == 0) {
				// Sex is 1 or 2 and is used directly as the index into the SexBoyGirl string
				// array; 0 means not yet known.
				SexBoyGirl = randomizer.nextInt(2) + 1;
			}

			Button butUltrasonography = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butUltrasonography);

			if (SexBoyGirl > 0) {

				butUltrasonography.setEnabled(false);
				butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));

				TextView txtSexBoyGirl = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSexBoyGirl);

				txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);

				GetDialog(getResources().getString(R.string.Result_Pregnancy), getResources().getString(R.string.DialogBoyGirl_Pregnancy) + " " + getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);

				// The gold tooth reward is only granted while the Google API client is connected.
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					GoldTeethUP(1, false);
				}

			} else {

				butUltrasonography.setEnabled(true);
				butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));

			}

			// Using the current length as the index appends the new child after the existing
			// records.
			int CountChildren = JSONArrayChildren.length();

			UpdateArrayChildren(CountChildren, "Baby #1", SexBoyGirl, AgeChild, Upbringing, Care); // обновление массива ребёнка

			ActivateFamily();
		}

		// This charge runs on every call, married or not; it is zero when there is neither a wife
		// nor a child.
		int moneyforwife = GetMoneyForWife(); // вычисление получаемых жене монет в день

		TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); // присвоение на экран

		txtMoneyForWife.setText(String.valueOf(moneyforwife) + " " + Plurals_Rub(moneyforwife) + " " + getResources().getString(R.string.inday)); // присвоение монет на день

		MoneyDown(moneyforwife, false);
	}

	private int GetMoneyForWife() {
		float moneyforwife = 0;
		int coefMoneyforwife = 0;

		// начисление зависит от профессии, лояльности жены

		switch (status_id) {
			case 0:
				coefMoneyforwife = 25;
				break;
			case 1:
				coefMoneyforwife = 100;
				break;
			case 2:
				coefMoneyforwife = 300;
				break;
			case 3:
				coefMoneyforwife = 500;
				break;
			case 4:
				coefMoneyforwife = 1000;
				break;
			case 5:
				coefMoneyforwife = 10000;
				break;
			case 6:
				coefMoneyforwife = 15000;
				break;
			case 7:
				coefMoneyforwife = 20000;
				break;
			case 8:
				coefMoneyforwife = 20000;
				break;
			case 9:
				coefMoneyforwife = 25000;
				break;
			case 10:
				coefMoneyforwife = 27000;
				break;
			case 11:
				coefMoneyforwife = 50000;
				break;
		}

		if (GetMarried) {
			if (WifeLoyalty < 50) {
				// The two curves meet at loyalty 50, where the payment equals the coefficient; it
				// rises to twice the coefficient at loyalty 0 and three times at 100. With
				// coefficient 100: loyalty 0 gives 200, 50 gives 100, 100 gives 300. The divisions
				// are integer and truncate before the float assignment. With loyalty held in
				// 0..100, the largest product (10000 * 100000) stays below the int limit.
				moneyforwife = WifeLoyalty * WifeLoyalty * (coefMoneyforwife * 2 - coefMoneyforwife) / 2500 + WifeLoyalty * (coefMoneyforwife - coefMoneyforwife * 2) / 25 + coefMoneyforwife * 2;
			} else {
				moneyforwife = WifeLoyalty * WifeLoyalty * (coefMoneyforwife * 3 - coefMoneyforwife) / 2500 + WifeLoyalty * (coefMoneyforwife - coefMoneyforwife * 3) / 25 + coefMoneyforwife * 3;
			}
		} else {
			if (SexBoyGirl > 0) {
				// Without a wife, a child costs a quarter of the coefficient.
				moneyforwife = Math.round(coefMoneyforwife * 0.25f); // 25% от коэффициента
			}
		}

		return Math.round(moneyforwife);
	}

	/**
	 * Each child is a JSON array of six strings, stored as a string at its own index of the
	 * children array. A put beyond the current length pads the gap with nulls.
	 */
	private void UpdateArrayChildren(int NumberChildren, String NameChildren, int SexBoyGirl, float AgeChild, int Upbringing, int Care) {

		JSONArray JSONArrayParamChildren = new JSONArray();

		try {
			JSONArrayParamChildren.put(0, String.valueOf(NumberChildren));
			JSONArrayParamChildren.put(1, String.valueOf(NameChildren));
			JSONArrayParamChildren.put(2, String.valueOf(SexBoyGirl));
			JSONArrayParamChildren.put(3, String.valueOf(AgeChild));
			JSONArrayParamChildren.put(4, String.valueOf(Upbringing));
			JSONArrayParamChildren.put(5, String.valueOf(Care));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		String StrArrayParamChildren = JSONArrayParamChildren.toString();

		if (StrArrayChildren.isEmpty()) {
			JSONArrayChildren = new JSONArray();
			try {
				JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// If the stored text does not parse, the array restarts with only this record, and
				// earlier children are dropped.
				JSONArrayChildren = new JSONArray(StrArrayChildren);
			} catch (JSONException e) {
				JSONArrayChildren = new JSONArray();
				try {
					JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			} catch (NullPointerException e) {
				JSONArrayChildren = new JSONArray();
				try {
					JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}

		try {
			JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		StrArrayChildren = JSONArrayChildren.toString();
	}

	private void UpdateArtefakt(String NameArtefakt, int NumberArtefakt, int CountArtefakt) {

		// A matching name overrides the passed number; if names repeat, the last match wins.
		// Number -1 with no match skips the update.
		if (!NameArtefakt.isEmpty() && !NameArtefakt.equals("")) {// если не пустой

			for (int i = 0; i < countImages_ar; i++) {
				if (images_ar_name[i].equals(NameArtefakt)) {
					NumberArtefakt = i;
				}
			}
		}
		// CountArtefakt is a delta and may be negative; the stored total is floored at 0.
		if (NumberArtefakt != -1) {// если номер известен
			int loadedCountArtefakt = 0;
			if (StrArrayArtefakt.isEmpty()) {
				JSONArrayArtefakt = new JSONArray();
				try {
					JSONArrayArtefakt.put(NumberArtefakt, CountArtefakt);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			} else {
				try {
					JSONArrayArtefakt = new JSONArray(StrArrayArtefakt);
					// A missing or null index reads as 0; only an unreadable string resets every
					// count to zero.
					loadedCountArtefakt = JSONArrayArtefakt.optInt(NumberArtefakt);
				} catch (JSONException e) {
					JSONArrayArtefakt = new JSONArray();
					for (int i = 0; i < countImages_ar; i++) {
						try {
							JSONArrayArtefakt.put(i, 0);
						} catch (JSONException | NullPointerException e2) {
							e.printStackTrace();
						}
					}
				} catch (NullPointerException e) {
					JSONArrayArtefakt = new JSONArray();
					for (int i = 0; i < countImages_ar; i++) {
						try {
							JSONArrayArtefakt.put(i, 0);
						} catch (JSONException | NullPointerException e2) {
							e.printStackTrace();
						}
					}
				}
			}

			int newcount = CountArtefakt + loadedCountArtefakt;
			if (newcount < 0) {
				newcount = 0;
			}

			try {
				JSONArrayArtefakt.put(NumberArtefakt, newcount);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			StrArrayArtefakt = JSONArrayArtefakt.toString();

			TextView tv;

			if (newcount > 0) {
				// allArtefakt is indexed in parallel with images_ar_name; a zero count hides the
				// label.
				tv = (TextView) allArtefakt.get(NumberArtefakt);
				tv.setText(String.valueOf(newcount));
				tv.setVisibility(View.VISIBLE);
			}else{
				tv = (TextView) allArtefakt.get(NumberArtefakt);
				tv.setText(String.valueOf(newcount));
				tv.setVisibility(View.INVISIBLE);
			}

		}
	}


	/**
	 * Runs one game day. Order matters here: the rate step reads CountDaysForNews before the
	 * countdown lowers it, and the death dialog uses the message left by the stat checks above it.
	 */
	private void NextDay() {
	GetRandom();
	CountDays++;
	    String strPlusPension = "";
	    // One builder serves every dialog this tick. Each setMessage or setPositiveButton replaces
	    // the previous one, so every dialog sets its text and button right before create().
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	          
		
	    	// Not cancelable, so only OK closes a dialog and releases the orientation lock taken
	    	// before show().
	    	builder.setCancelable(false);
	    	builder.setTitle("");
	  // Popularity is clamped to exactly 1000000000, and PopularityForWin is set to match.
	  if (popularity > 1000000000)
	  {
		PopularityForWin = 1000000000;
		popularity =PopularityForWin;
		
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();			
		TextView   	TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtPopularity);		
		TxtChange.setText(String.valueOf(popularity));
		
		GetDialog(getResources().getString(R.string.you_win_end), getResources().getString(R.string.you_win_end_text) + " "+String.valueOf(popularity)+" " +getResources().getString(R.string.in)+" "+String.valueOf(CountDays) + " "+ Plurals_Day(CountDays));
	  }
	  
	  age += 0.001f;
	  // Rounding to three places keeps the 0.001 steps from drifting, so the fraction lands
	  // exactly on 0.365. For example, 20.364 becomes 20.365 next tick, with age_full 20 and
	  // age_day 365.
	  age = (float) (Math.round(age * Math.pow(10,3))/Math.pow(10,3));
	  // The fraction never passes 0.365, so Math.round here always rounds down to the whole years.
	  int age_full = Math.round(age);
	  float age_day_f = age-age_full;
	  int age_day = Math.round(age_day_f * 1000);
	
	  
	  // Day 365 starts a new year: 20.365 becomes 21.0 and age_day restarts at 0. Because age_day
	  // is 0 afterwards, every age_day%n check below is also true on this tick.
	  if (age_day==365) {   
		  

		  // изменение возраста игрока //
		  age=Math.round(age);
		  age=age+1;
		  age_full = Math.round(age);
		  age_day=0;
		  
		  // With TabletAgeing set, reaching intAgeOfDeath counts only as a birthday.
		  if (intAgeOfDeath==age_full && TabletAgeing==false  ){

				builder.setCancelable(false);
			  	builder.setMessage(getResources().getString(R.string.die_no_day_to_life));
			  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
			  			                			
						BlockOrientation(false);
					    EndGame();
						}
					});
				  builder.setTitle(getResources().getString(R.string.death));
				  AlertDialog Dialog=builder.create();
				  Dialog.setOwnerActivity(Game.this);
				  // Dialog.show() does not block, so the rest of this tick still runs. EndGame()
				  // runs only when OK is pressed.
				  BlockOrientation(true);
				  Dialog.show();				  
		  } else {			  
			  Birthday();			  
		  }
		  
	  	ChangeSeason();
	  	if (Farm == true)
			{
			UpdateFarm(1,-1,true,false);	
			UpdateFarm(2,-1,true,false);
			}
	  	
	  }
	  // Saves every autosave days of the year and at each new year; 0 saves never.
	  if ((autosave > 0 && age_day % autosave == 0) || ( age_day==365 && autosave > 365) )
	  {
		  SavePref(null, 1);
	  }
	  if (Farm == true && age_day%30 == 0)
	  {
		  UpdateFarm(3,-1,true,false);  
	  }
	  if (Farm  == true && age_day%31 == 0)
	  {
		  UpdateFarm(5,-1,true,false);  
	  }
	  if (Farm == true && age_day%7 == 0)
	  {
		  UpdateFarm(4,-1,true,false);  
		  UpdateFarm(6,-1,true,false);  
	  }
	  // On even days, while GetMining(1) is below GetMining(0), entry 2 drops by one. Entry 3
	  // drops by six when it equals six times entry 2, otherwise by one.
	  if (age_day%2 == 0)
	   {
		   if (GetMining(1) < GetMining(0) )
		   {
	   if (GetMining(2)*6==GetMining(3)) { UpdateMining(3,-6,true,false); } else { UpdateMining(3,-1,true,false); }
	   
		   UpdateMining(2,-1,true,false);
		   }
		   }
	   
	   // Every 70th day, entry 2 drops by one while six times it exceeds entry 3.
	   if (age_day%70 == 0 && GetMining(2)*6 > GetMining(3)) {
	    	  
	    	  UpdateMining(2,-1,true,false);
	    	  
	      }
	      
	         if (age_day%43 == 0) 
	      {
	    	  UpdateMining(3,-1,true,false);
	      }
	     
	    
	      
	      // Together with the birthday call, the season changes four times a year.
	      if (age_day==90 || age_day==180 || age_day==270) 
	   	  {
	   	   ChangeSeason();   
	   	  }
	   	  
	      // Farm entries 1, 3 and 5 also drop by one on any day their paired entry 2, 4 or 6 is
	      // zero.
	      if (Farm == true)
	      {
	       if (GetFarm(2)==0) 
	      {
	      UpdateFarm(1,-1,true,false);
	      } 
	       
	       if (GetFarm(4)==0)
	      {
	      UpdateFarm(3,-1,true,false);	
	      } 

          if (GetFarm(6)==0) 
	      {
	      UpdateFarm(5,-1,true,false);
	      }   	
	      }
	    
	  // Rent comes in every 30 days while leased: 30000 money for the flat, 10000 currency for the
	  // office.
	  if (LeaseFlat == true )
	  	{
	  LeaseFlat_day++;
	  if(LeaseFlat_day == 30) 
	  	  {
	  	  MoneyUP( 30000, false, false);
          LeaseFlat_day = 0;
          ShowToast_GOOD(getResources().getString(R.string.get_rent_flat));
		  }
	  	}
	  if (LeaseOffice == true )
	  	{
	  LeaseOffice_day++;
	  if(LeaseOffice_day == 30) 
	  	  {
	  	  CurrencyUP( 10000, false );
	                  LeaseOffice_day = 0;
	                  ShowToast_GOOD(getResources().getString(R.string.get_rent_office));
			  }
	  	}
	  if (Fit == true)
	  	{
	  	HealthUP(3);
	  	Fit_day++;
	  	// Fit_day resets only when OK is pressed, and the 15000 is taken without a balance check.
	  	if(Fit_day == 30)
	     {   			  
	    builder.setMessage(getResources().getString(R.string.pay_fit));
	  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			
			
			public void onClick(DialogInterface dialog, int which) {
	  			                			
	  			MoneyDown(15000, false);	
	  			Fit_day=0;	  				
	  			BlockOrientation(false);
				}
			});
	  	 
	  	AlertDialog Dialog=builder.create();
	 	  Dialog.setOwnerActivity(Game.this);
	 	  BlockOrientation(true);
	 	  Dialog.show();	  			 		  		
	  			}	
	  	}
	  	if (Trener == true )
	  	{
		  	
		    	HealthUP(10);
		   	Trener_day++;
		  	  if(Trener_day == 30)
		  	  { 
		  	     // Without 2000 currency the trainer is dismissed instead of charged.
		  	     if (long_currency >= 2000)
		  			  {   
					    CurrencyDown(2000, false);	
		  			    Trener_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_trener));
			  			  } else {
			  	  
			    builder.setMessage(getResources().getString(R.string.no_money_for_trener));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					Trener=false;

		  			Trener_day=0;	  
					ActivateTrener();

		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	  	
	  	if (Rent_OnlyBed == true )
	  	{  
	  	Rent_OnlyBed_day++;
	  	if(Rent_OnlyBed_day == 30)
	     {   			  
	  		// A short balance does not cancel the room: the dialog still takes 15000, so money can
	  		// go negative and count toward not_money.
	  		if (long_money >= 15000)
			  {   
			    MoneyDown(15000, false);	
		  	    Rent_OnlyBed_day=0;
		  	    ShowToast_top(getResources().getString(R.string.pay_room));
		  			  } else {
		  	  
			    
				
				builder.setMessage(getResources().getString(R.string.pay_room));
			  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
					
						MoneyDown(15000, false);	
				  		Rent_OnlyBed_day=0;
					
			  			BlockOrientation(false);
						}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
	  	  			 	            
		  	     }			
	     }
	  	}
	  	if (Credit_Flat == true )
	  	{  
	  	Credit_Flat_day++;
	  	if(Credit_Flat_day == 30)
	     {   			  
	  		// As with the room, 40000 is taken even when money is short.
	  		if (long_money >= 40000)
			  {   
			    MoneyDown(40000, false);	
		  	    Credit_Flat_day=0;
		  	    ShowToast_top(getResources().getString(R.string.pay_flat));
		  			  } else {
		  	  
			    
				
				builder.setMessage(getResources().getString(R.string.pay_flat));
			  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
					
						MoneyDown(40000, false);	
				  		Credit_Flat_day=0;
					
			  			BlockOrientation(false);
						}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
	  	  			 	            
		  	     }			
	     }
	  	}
	  	if (HireBodyguard == true )
	  	{
		  	  HireBodyguard_day++;
		  	  if(HireBodyguard_day == 30)
		  	  { 
		  	      // Without 25000 currency the bodyguard is dismissed.
		  	      if (long_currency >= 25000)
		  			  {   
					    CurrencyDown(25000, false);	
		  			    HireBodyguard_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireBodyguard));
			  			  } else {
			  	  
			    
					
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireBodyguard));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireBodyguard=false;

		  			HireBodyguard_day=0;	  
					ActivateHireBodyguard();

		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	    if (HireAdvocate == true )
	  	{
		  	
		    	HireAdvocate_day++;
		  	  if(HireAdvocate_day == 30)
		  	  { 
		  	     // Without 50000 currency the advocate is dismissed.
		  	     if (long_currency >= 50000)
		  			  {   
					    CurrencyDown(50000, false);	
		  			    HireAdvocate_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireAdvocate));
			  			  } else {
			  	  
			    
							
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireAdvocate));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
    		
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireAdvocate=false;

		  			HireAdvocate_day=0;	  
					ActivateHireAdvocate(); 

		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	    
	    if (HireManager == true )
	  	{
		    // The manager books the farm's daily net result. A positive sum is added; otherwise
		    // its negation is taken, so a result of -300 takes 300.
		    long dailyNetIncome = GetSumIncomeExpenseFarm();
     	  
       	   	   if ( dailyNetIncome > 0)
       	   {
       	   MoneyUP(dailyNetIncome,false, true);		   
       	  
       	   } else { 
       	   MoneyDown( -1*dailyNetIncome, false);	   
       	   }
       	  
		  		HireManager_day++;
		  	  if(HireManager_day == 30)
		  	  { 
		  	     // The 150000 salary comes from money, not currency, and a shortfall dismisses the
		  	     // manager.
		  	     if (long_money >= 150000)
		  			  {   
					    MoneyDown(150000, false);	
		  			    HireManager_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireManager));
			  			  } else {
			  	  
			    
							
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireManager));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireManager=false;

		  			HireManager_day=0;	  
					ActivateHireManager(); 
       	  
		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	    
	    if (HireAdministrator == true )
	  	{
	    	// Same daily booking as the manager, for the club.
	    	long dailyNetIncome = GetSumIncomeExpenseClub();
     	  
       	   	   if ( dailyNetIncome > 0)
       	   {
       	   MoneyUP(dailyNetIncome,false,true);		   
       	  
       	   } else { 
       	   MoneyDown( -1*dailyNetIncome, false);	   
       	   }
       	  
		  		HireAdministrator_day++;
		  	  if(HireAdministrator_day == 30)
		  	  { 
		  	     // The 500000 salary comes from money, and a shortfall dismisses the
		  	     // administrator.
		  	     if (long_money >= 500000)
		  			  {   
					    MoneyDown(500000, false);	
		  			    HireAdministrator_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireAdministrator));
			  			  } else {
			  		    
			    
							
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireAdministrator));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireAdministrator=false;

		  			HireAdministrator_day=0;	  
					ActivateHireAdministrator();
       	  
		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	  	
	  	
		    
		  	MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();			
		  	TextView   	TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtAge);
		  	TxtChange.setText(String.valueOf(age_full)+" "+ Plurals_Age(age_full)+" "+ String.valueOf(age_day)+" "+ Plurals_Day(age_day));		
		    		  	
byte checkContingency=0; 	  	

float K_Contingency=1;// коэффициент вероятности случайных событий (по умолчанию 1)

// Each Level sets the rate step size, the bottle price range and K_Contingency. A Level outside
// 0..4 keeps yesterday's changeRate and PriceButtle and leaves K_Contingency at 1.
switch(Level) {
case 0:
	  	
// The news jump applies on the tick the countdown stands at 1, and the countdown below then drops
// it to 0 and shows the news as today's. ActualNumNews 0 and 1 raise the rate, 2 and 3 lower it,
// here by 100..199 or 200..299 hundredths. Any other value leaves changeRate as it was.
if(CountDaysForNews==1)
    {
    switch(ActualNumNews)
    {
       case 0: changeRate =  (randomizer.nextInt(100))+100; break;
       case 1: changeRate =  (randomizer.nextInt(100))+200;break;
       case 2: changeRate = -100-(randomizer.nextInt(100));break;
       case 3: changeRate = -200-(randomizer.nextInt(100));break;
    }
	
} else {

    changeRate = randomizer.nextInt(70);
    // On ordinary days the step is 0..69 hundredths. It is always upward below 2500, random in
    // sign from 2500 to 4500, and always downward above 4500, which pulls the rate back toward
    // 25.00..45.00.
    if ((randomRate>=2500) && (randomRate<=4500) ) {
   if (randomizer.nextInt(2)==0) changeRate*=-1;
    }
    	else if (randomRate>4500)	changeRate*=-1;

}

randomPriceButtle= (randomizer.nextInt(7));
PriceButtle = randomPriceButtle+1;
K_Contingency=3;
break;
case 1:

if (CountDaysForNews==1)
    {
 
    switch(ActualNumNews)
    {
    case 0: changeRate = (randomizer.nextInt(100))+115; break;
    case 1: changeRate = (randomizer.nextInt(100))+230;break;
    case 2: changeRate=-115-(randomizer.nextInt(100));break;
    case 3: changeRate=-230-(randomizer.nextInt(100));break;
    
    }
    
    } else {

    changeRate = randomizer.nextInt(100);
    if ((randomRate>=2500) && (randomRate<=4500) ) {
    if (randomizer.nextInt(2)==0) changeRate*=-1;
    		

    	} else if (randomRate>4500){
    		changeRate*=-1;
    	}

}

randomPriceButtle= (randomizer.nextInt(10));
PriceButtle = randomPriceButtle+1;
K_Contingency=4;
break;
        
case 2:
if(CountDaysForNews==1)
    {		        
 
    switch(ActualNumNews)
    {
       	case 0: changeRate=(randomizer.nextInt(100))+100;break;
    	case 1: changeRate=(randomizer.nextInt(100))+200;break;
    	case 2: changeRate=-100-(randomizer.nextInt(100));break;
    	case 3: changeRate=-200-(randomizer.nextInt(100));break;
    
    }
    
} else {

    changeRate = randomizer.nextInt(70);
    if ((randomRate>=2500) && (randomRate<=4500) ) {
    if (randomizer.nextInt(2)==0) changeRate*=-1;
    		

    		} else if (randomRate>4500){
    		changeRate*=-1;
    		}

}

randomPriceButtle= (randomizer.nextInt(7));
PriceButtle = randomPriceButtle+1;
K_Contingency=3;
break;		  

case 3:
if (CountDaysForNews==1)
{		        
	switch(ActualNumNews)
	{
	case 0: changeRate=(randomizer.nextInt(100))+85;break;
	case 1: changeRate=(randomizer.nextInt(100))+170;break;
	case 2: changeRate=-85-(randomizer.nextInt(100));break;
	case 3: changeRate=-170-(randomizer.nextInt(100));break;
	
	}
	
} else {

    changeRate = randomizer.nextInt(50);
    if ((randomRate>=2500) && (randomRate<=4500) ) {
    if (randomizer.nextInt(2)==0) changeRate*=-1;
    		

    		} else if (randomRate>4500){
    		changeRate*=-1;
    		}

}
	
randomPriceButtle= (randomizer.nextInt(5));
PriceButtle = randomPriceButtle+1;
K_Contingency=2;
break;
	 
case 4:
         
if(CountDaysForNews==1)
     {		        
  
     switch(ActualNumNews)
     {
     case 0: changeRate=(randomizer.nextInt(100))+70;break;
     case 1: changeRate=(randomizer.nextInt(100))+140;break;
     case 2: changeRate=-70-(randomizer.nextInt(100));break;
     case 3: changeRate=-140-(randomizer.nextInt(100));break;
     
     }
     
 } else {

     changeRate = randomizer.nextInt(30);
     if ((randomRate>=2500) && (randomRate<=4500) ) {
     if (randomizer.nextInt(2)==0) changeRate*=-1;
                     

                     } else if (randomRate>4500){
                     changeRate*=-1;
                     }

 }
 
randomPriceButtle= (randomizer.nextInt(5));
// Unlike the other levels there is no +1 here, so the price ranges 0..4 and can be zero.
PriceButtle = randomPriceButtle;
K_Contingency=1;
break;
}

randomRate += changeRate;
// randomRate is in hundredths: 4600 with a step of -35 gives 4565, shown as 45.65 (-0.35).
CurRate = RoundToTwo(((float)randomRate)/100);
TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtRate);
if (changeRate>0)
{TxtChange.setText(String.valueOf(CurRate)+" (+"+String.valueOf(((float)changeRate)/100)+" ) ");
TxtChange = (TextView)findViewById(R.id.txtCurRate);
TxtChange.setText(getResources().getString(R.string.txtRate)+" "+String.valueOf(CurRate)+" (+"+String.valueOf(((float)changeRate)/100)+" ) ");
} else {
TxtChange.setText(String.valueOf(CurRate)+" ("+String.valueOf(((float)changeRate)/100)+" ) ");
TxtChange = (TextView)findViewById(R.id.txtCurRate);
TxtChange.setText(getResources().getString(R.string.txtRate)+" "+String.valueOf(CurRate)+" ("+String.valueOf(((float)changeRate)/100)+" ) ");
}
TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtPriceButtle);  		  
TxtChange.setText(String.valueOf(PriceButtle)+" "+Plurals_Rub(PriceButtle));
TxtChange = (TextView)findViewById(R.id.txtPiceBut);
TxtChange.setText(getResources().getString(R.string.txtPiceBut)+" "+String.valueOf(PriceButtle)+" "+Plurals_Rub(PriceButtle));

  	
// Exactly one of the three contingency groups is rolled each day.
checkContingency=(byte) randomizer.nextInt(3);
switch(checkContingency)
 	{
      case 0:
	
      // K_Contingency divides this argument but multiplies all the others. At Level 1 (K=4) this
      // passes 1200, while Contingency(3,...) gets 800.
      Contingency(7,Math.round(4800/K_Contingency));
      
      Contingency(11,Math.round(4800/K_Contingency));
       
     	break;      		
     
      case 1:
     	  
     	  if (transport_id>2 && (long_currency>=4000)) 
          {Contingency(3,Math.round(200*K_Contingency));}
          
          if (transport_id>3 || home_id>4) 
          {Contingency(31,Math.round(250*K_Contingency));}
      
     	break;  
    
      case 2:		
     	 
     	  if (long_money>=5000) 
     	  {Contingency(4,Math.round(150*K_Contingency));}
     	
     		break;
 	}
 	
 	// A news item is drawn with a 1 in 40 chance, and only when none is pending.
 	if( ((byte)randomizer.nextInt(40))==5)
 	{
 	if (CountDaysForNews <= 0)
	   {
 	   GetRandomeNews();
	       if (Show_news) ViewNews();
	   }
	}
	// The countdown also runs on the same tick a news item is drawn.
	if(CountDaysForNews > 0)
	{
	CountDaysForNews--;
	String strNews;
	if (CountDaysForNews > 0)
	   {
	    // ActualNumNews must be a valid index into R.array.news.
	    strNews = getResources().getStringArray(R.array.news)[ActualNumNews]+" "+getResources().getString(R.string.news_after)+" "+String.valueOf(CountDaysForNews)+" "+ Plurals_Day(CountDaysForNews);
	  
	   } else {
	    strNews = getResources().getStringArray(R.array.news)[ActualNumNews]+" "+getResources().getString(R.string.news_today);
	   }
	   TextView txtNews = (TextView)findViewById(R.id.txtNews);
	   txtNews.setText(strNews);
	}
	
	// Family updates run while married, pregnant or with a child of nonzero age.
	if (GetMarried || Pregnancy>0 || AgeChild>0) UpdateFamily();

	// HighLife costs 1000 currency and gives 5 happiness per day.
	if (HighLife) {CurrencyDown(1000, false);HappinessUP(5);}	 
	if (AutoBottles) {ButtleUP(5, false);Contingency(5,Math.round(260*K_Contingency));}
     if (CreateWeb) {CurrencyUP(3000,false); Contingency(9,Math.round(420*K_Contingency));}
     if (OpenBank) {CurrencyUP(30000,false); Contingency(8,Math.round(420*K_Contingency));}
     if (CreateWeb && OpenBank && UseMachination && AutoBottles ) if (transport_id>2 && home_id>4)
     {Contingency(2,Math.round(420*K_Contingency));}
     // UseMachination is one-shot: it is cleared after its rolls, the one above included.
     if (UseMachination) {Contingency(6,Math.round(200*K_Contingency)); UseMachination=false;}
     if (President) {Contingency(10,Math.round(260*K_Contingency));}
        // Money below 0 or currency below -1000 counts as a day without money. On the 13th counted
        // day (counter above 12) the death message is set instead of a warning.
        if 	((long_money < 0 ) || (long_currency < -1000)) 
        	{
        	if (TabletAgeing == false)
        	
        	{	
        	not_money = not_money+1;
        	if (not_money > 12) {builder.setMessage(getResources().getString(R.string.die_no_money));} else {  ShowToast_top(getResources().getString(R.string.attention_no_money));	}	
        	}
        	}
       if 	(health == 0 ) 
       	  {
       	if (TabletAgeing == false)
       	   {
       		not_health = not_health+1;
       	  if (not_health > 12) {builder.setMessage(getResources().getString(R.string.die_no_health));
       	  } else {  ShowToast_top(getResources().getString(R.string.attention_no_health));}
       	 }
       	  }
       if 	(satiety == 0 ) 
       	{
       	if (TabletAgeing == false)
       		{
       	    not_satiety = not_satiety+1;
       	    if (not_satiety > 12) {builder.setMessage(getResources().getString(R.string.die_no_satiety));
       	} else {  ShowToast_top(getResources().getString(R.string.attention_no_satiety));}
          }
     	}
       if 	(happiness == 0 ) 
       	{
       	if (TabletAgeing == false)
       	 {
       		not_happiness = not_happiness+1;
       		if (not_happiness > 12) {builder.setMessage(getResources().getString(R.string.die_no_happiness));
       	  } else {  ShowToast_top(getResources().getString(R.string.attention_no_happiness));}	 
       	 }
     	}
       
       // When several counters are past 12, the message of the last one checked wins, with
       // happiness checked last. After the win branch, popularity equals PopularityForWin, so this
       // dialog no longer opens. TabletAgeing also blocks it.
       if (((not_money > 12) || (not_health  > 12) || (not_satiety > 12) || (not_happiness > 12)) && (popularity < PopularityForWin) && (TabletAgeing == false) ) 
       	  {
       	  builder.setCancelable(false);
       	  builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
		
			
    		public void onClick(DialogInterface dialog, int which) {
  	  			 
			 
				BlockOrientation(false);
		    	EndGame();
		    	}
    		});
      		builder.setTitle(getResources().getString(R.string.you_die));
              AlertDialog Dialog=builder.create();
              Dialog.setOwnerActivity(Game.this);
      		BlockOrientation(true);
      	     Dialog.show();
       	  }
       // Favourable and Dole each cap health or happiness at 50 and pay 50 money every day.
       if (Favourable){if (health>50){ health=50; mProgress = (ProgressBar) findViewById(R.id.progressBar_health); mProgress.setProgress(health);} MoneyUP(50, false, false);}
       if (Dole){if (happiness>50){ happiness=50; mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness); mProgress.setProgress(happiness);} MoneyUP(50, false, false);}
       
       ChangeStatus(0);
       // The pension pays every 30 days by status_id 0..11, after ChangeStatus(0) has run.
       // Statuses 3 and 4 both get 30000; any other status pays nothing and the toast shows an
       // empty amount.
       if (Pension)
       {
       	Pension_day++;
       	if(Pension_day == 30)
         {   			  
       switch(status_id)
       {
       
         case 0: MoneyUP(10000, true, false); strPlusPension ="10000";   
       		break;
       		
         case 1: MoneyUP(15000, true, false); strPlusPension ="15000";  
       		break; 
       		
         case 2: MoneyUP(20000, true, false); strPlusPension ="20000";
       		break;
       		
         case 3: MoneyUP(30000, true, false); strPlusPension ="30000";
       		break;
         case 4: MoneyUP(30000, true, false); strPlusPension ="30000";
       		break;
         case 5: MoneyUP(45000, true, false); strPlusPension ="45000";
       		break;
         case 6: MoneyUP(60000, true, false); strPlusPension ="60000";
		break;
        case 7: MoneyUP(75000, true, false); strPlusPension ="75000";
	break;
        case 8: MoneyUP(100000, true, false); strPlusPension ="100000";
	break;
        case 9: MoneyUP(120000, true, false); strPlusPension ="120000";
	break;
        case 10: MoneyUP(150000, true, false); strPlusPension ="150000";
	break;
        case 11: MoneyUP(200000, true, false); strPlusPension ="200000";
	break;
	
       }
       
       	Pension_day=0;
       ShowToast_GOOD(getResources().getString(R.string.get_pension)+strPlusPension);
           }
       }

       CheckProgress(0);
      CheckProgress(1);
      CheckProgress(2);
      CheckProgress(5);
      
      // A 1 in 200 roll grants a gold tooth, but only while mGoogleApiClient is connected.
      int randomContingency = randomizer.nextInt(200);
      if (randomContingency==5) { if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
      { GoldTeethUP(1, true); } }
	
}



    //Score
    private void SubmitScore(long longPlayerScore) {
        try {
            // Fails when the games client is not connected. The error becomes a toast, so the game
            // goes on.
            Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), longPlayerScore);
        } catch (Exception e) {
            ShowToast_top("Leaderboards Submit Score Filed");
        }
    }


    /**
     * Reads cached fixes at once, then listens to every enabled provider with no time or distance
     * limit until the timer or StopLocation removes the listeners.
     */
    public void GetLocation() {
        if (lm == null) {
            // The manager is fetched once and reused by the timer task and StopLocation.
            lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            gps_enabled = false;
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            network_enabled = false;
        }

        if (!gps_enabled && !network_enabled) {
            ShowToast_top(getResources().getString(R.string.GPSdisable));
        } else {
            int timeout_gps = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("timeout_gps", "30"));
            if (gps_enabled || network_enabled) {
                ShowToast_LongTime(getResources().getString(R.string.WaitGPS), timeout_gps);
                // While true, getMyLocation in MyMap will not take the map's location. It stays
                // set until the timer fires or StopLocation runs.
                only_gps = true;
            }

            Location net_loc = null;
            Location gps_loc = null;
            if (gps_enabled) {
                try {
                    gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                }
            }
            if (network_enabled) {
                try {
                    net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                }
            }

            // When both providers have a cached fix, only the newer one (by getTime) is stored.
            // The other pair keeps its old value, so each pair may be filled alone.
            if (gps_loc != null && net_loc != null) {
                if (gps_loc.getTime() > net_loc.getTime()) {
                    GPS_Latitude = gps_loc.getLatitude();
                    GPS_Longitude = gps_loc.getLongitude();
                } else {
                    Network_Latitude = net_loc.getLatitude();
                    Network_Longitude = net_loc.getLongitude();
                }
            } else if (gps_loc != null) {
                GPS_Latitude = gps_loc.getLatitude();
                GPS_Longitude = gps_loc.getLongitude();
            } else if (net_loc != null) {
                Network_Latitude = net_loc.getLatitude();
                Network_Longitude = net_loc.getLongitude();
            }

            if (gps_enabled) {
                try {
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
                } catch (Exception e) {
                }
            }
            if (network_enabled) {
                try {
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
                } catch (Exception e) {
                }
            }

            // The preference is in seconds, for example 30 becomes a 30000 ms delay. A value of 0
            // or less starts no timer and clears only_gps at once.
            if (timeout_gps > 0) {
                // A wait still pending from an earlier call is dropped, so only one timer runs.
                if (timer_gps != null) timer_gps.cancel();
                timer_gps = new Timer();
                timer_gps.schedule(new GetLastLocation(), timeout_gps * 1000);
            } else {
                only_gps = false;
            }
        }
    }

    /**
     * Timer fallback after the wait: uses the last known fixes if the network listener gave none.
     */
    class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            // Network coordinates of exactly 0.0, 0.0 count as "no fix yet", so a fix already
            // delivered by the network listener skips this fallback.
            if (Network_Latitude == 0.0 && Network_Longitude == 0.0) {
                // This runs on the Timer thread, so the listeners are removed here and the last
                // known fixes are read as a final answer.
                if (lm != null) {
                    try {
                        lm.removeUpdates(locationListenerNetwork);
                        lm.removeUpdates(locationListenerGps);
                    } catch (Exception e) {
                    }
                }
                Location net_loc = null;
                Location gps_loc = null;
                if (gps_enabled) {
                    try {
                        gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                    }
                }
                if (network_enabled) {
                    try {
                        net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception e) {
                    }
                }
                if (gps_loc != null && net_loc != null) {
                    if (gps_loc.getTime() > net_loc.getTime()) {
                        GPS_Latitude = gps_loc.getLatitude();
                        GPS_Longitude = gps_loc.getLongitude();
                    } else {
                        Network_Latitude = net_loc.getLatitude();
                        Network_Longitude = net_loc.getLongitude();
                    }
                } else if (gps_loc != null) {
                    GPS_Latitude = gps_loc.getLatitude();
                    GPS_Longitude = gps_loc.getLongitude();
                } else if (net_loc != null) {
                    Network_Latitude = net_loc.getLatitude();
                    Network_Longitude = net_loc.getLongitude();
                }
            }
            // This is cleared on every run, even when a fix was already present, so the map's own
            // location may fill GPS_Latitude afterwards.
            only_gps = false;
        }
    }

    public void StartLocation() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocationManager lm_br = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                boolean blIsGPSEnabled = lm_br.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean blIsNetworkEnabled = lm_br.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (blIsGPSEnabled || blIsNetworkEnabled) {
                    if (UPD_Loc) {
                        GetLocation();
                    }
                } else {
                    // With every provider off, tracking stops and the system location settings
                    // open.
                    ShowToast(getResources().getString(R.string.GPSstop));
                    StopLocation();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        };
        // UPD_Loc gates both the first request and the restart from the receiver.
        if (UPD_Loc) {
            GetLocation();
        }

        // The receiver is registered only when both providers were off at start, so it can restart
        // GetLocation once the user enables one.
        if (UPD_Loc && !gps_enabled && !network_enabled) {
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            if (providersReceiver != null) unregisterReceiver(providersReceiver);
            providersReceiver = receiver;
            registerReceiver(receiver, filter);
        }
    }

    public void StopLocation() {
        only_gps = false;
        gps_enabled = false;
        network_enabled = false;
        // Resetting to 0.0 puts every pair back to the "no fix" state that GetLastLocation and
        // getMyLocation test for.
        GPS_Latitude = 0.0;
        GPS_Longitude = 0.0;
        Network_Latitude = 0.0;
        Network_Longitude = 0.0;
        if (lm != null) {
            try {
                lm.removeUpdates(locationListenerNetwork);
                lm.removeUpdates(locationListenerGps);
            } catch (Exception e) {
            }
        }
        if (timer_gps != null) {
            timer_gps.cancel();
            // Nulling the timer keeps a later StopLocation from cancelling it twice.
            timer_gps = null;
        }
        // StartLocation registers it again while both providers are off.
        if (providersReceiver != null) {
            unregisterReceiver(providersReceiver);
            providersReceiver = null;
        }
    }

    public static class MyMap  extends Fragment {

        private MapView mapView;
        private GoogleMap map;
        float myBearing;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v;
            try {
                v = inflater.inflate(R.layout.googlemap, container, false);

                mapView = (MapView) v.findViewById(R.id.mapview);
                mapView.onCreate(savedInstanceState);
                // The map view is sized to the full screen in pixels.
                LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                paramsLayout.weight = 1;
                paramsLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                mapView.setLayoutParams(paramsLayout);

                getResources().getDimensionPixelSize(R.dimen.width_vert_PB);

                mapView.setClickable(false);
                mapView.setFocusable(false);
                mapView.setLongClickable(false);
                mapView.setSelected(false);
                mapView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        boolean state;
                        // Masking strips the pointer index, so only a first-finger down matches.
                        // It is consumed without being forwarded, which keeps the gesture's later
                        // events coming to this listener while they are passed to the map's own
                        // handler. Dispatching them would call this listener again.
                        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                state = true;
                                break;
                            default:
                                state = mapView.onTouchEvent(motionEvent);
                                break;
                        }
                        return state;
                    }
                });

                mapView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //Do nothing
                        return true;
                    }
                });

                try {
                    map = mapView.getMap();
                } catch (Exception e) {}

                // With a null map, every setting below is skipped and the view shows without map
                // controls.
                if(map!=null){
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.setMyLocationEnabled(true);
                    map.getUiSettings().setScrollGesturesEnabled(false); //user could not scroll with finger
                    map.getUiSettings().setTiltGesturesEnabled(false); //user could not angle with fingers
                    map.getUiSettings().setRotateGesturesEnabled(false); //user could not rotate with fingers

                    //user can not click on the map
                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng arg0) {}
                    });

                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map.getUiSettings().setCompassEnabled(true);
                }
            } catch (Exception exc) {v=null;}
            return v;
        }

        /**
         * The parameters shadow the Game fields, so the caller decides which coordinates and
         * bearing are used.
         */
        public void updateCamera(boolean MagnetBearing, float bearing, double GPS_Latitude, double GPS_Longitude, int zoom) {
            try {
                myBearing = map.getMyLocation().getBearing();
            } catch (Exception e) {
                myBearing = 0;
            }
            // The map's own bearing replaces the given one unless magnetic bearing is requested. A
            // map bearing of 0 is treated as unknown and ignored.
            if (!MagnetBearing && myBearing != 0) {
                bearing = myBearing;
            }
            try {
                // Initialized before building the camera position so the map classes are ready.
                MapsInitializer.initialize(getActivity());
            } catch (Exception e) {}
            try{
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(GPS_Latitude, GPS_Longitude))
                        .zoom(zoom).bearing(bearing).tilt(0).build();
                // If the map never loaded, map is null and the camera is left unchanged.
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } catch (Exception e) {}
        }

        public void getMyLocation() {
            Game game = (Game) getActivity();
            try {
                // The map's location is taken only when no timed wait is running and no fix is
                // stored (0.0, 0.0 means none). These are the Game fields, not locals.
                if (!game.only_gps && game.GPS_Latitude == 0.0 && game.GPS_Longitude == 0.0) {
                    game.GPS_Latitude = map.getMyLocation().getLatitude();
                    game.GPS_Longitude = map.getMyLocation().getLongitude();
                }
            } catch (Exception e) {
                // Any failure, such as a null map or no location yet, resets to the "no fix" value
                // rather than leaving half-written coordinates.
                game.GPS_Latitude = 0.0;
                game.GPS_Longitude = 0.0;
            }
        }

        @Override
        public void onResume() {
            mapView.onResume();
            super.onResume();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mapView.onDestroy();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            mapView.onLowMemory();
        }
    }

    //PERMISSION
    private boolean hasPermissions() {
        int res;
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        // From API 24 INTERNET is also required. The list must match requestPerms and the
        // rationale checks.
        if (Build.VERSION.SDK_INT >= 24) {
            permissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        for (String perms : permissions){
            res = checkCallingOrSelfPermission(perms);
            // Returns at the first permission not granted.
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    private void requestPerms() {
        String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= 24) {
            permissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        // Below Android M permissions are granted at install, so no request is made and no
        // callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty array, which Android delivers when the request is interrupted, starts nothing:
        // the user has not answered yet.
        if (grantResults.length == 0) return;
        boolean allowed = true;
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Once one result is not granted, allowed stays false.
                for (int res : grantResults) {
                    if (!allowed || res != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                }
                break;
            default:
                allowed = false;
                break;
        }

        if (allowed) {
            ChangeBomj();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // user rejected the permission
                boolean showRationale = false;
                if (Build.VERSION.SDK_INT >= 24) {
                    showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            shouldShowRequestPermissionRationale( Manifest.permission.INTERNET);
                } else {
                    showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                // After a denial, no rationale for any permission means "don't ask again" was
                // chosen, so only the app settings screen can grant them.
                if (!showRationale) {
                    showPermissionSettingsDialog();
                } else {
                    Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed without picking Yes or No.
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.permission_question_2));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openApplicationSettings();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        // PERMISSION_REQUEST_CODE is shared with requestPerms. onActivityResult calls ChangeBomj on
        // return from settings, whatever the result code.
        startActivityForResult(appSettingsIntent, PERMISSION_REQUEST_CODE);
    }

    //On Activity Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The permissions may still be missing here, because the settings screen reports
                // no grant result.
                ChangeBomj();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void requestPermissionWithRationale() {
        boolean showRationale = false;
        if (Build.VERSION.SDK_INT >= 24) {
            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    shouldShowRequestPermissionRationale( Manifest.permission.INTERNET);
        } else {
            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // The explanation dialog appears only when Android says a rationale is due. Otherwise the
        // system prompt is shown directly.
        if (showRationale) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("");
            builder.setMessage(getResources().getString(R.string.permission_question_2));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    requestPerms();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(this);
            BlockOrientation(true);
            Dialog.show();
        } else {
            requestPerms();
        }
    }

    private void GetRandom() {
        try {
            // If the algorithm is unavailable, randomizer keeps its previous generator.
            randomizer = SecureRandom.getInstance("SHA1PRNG");
            byte[] randomBytes = new byte[20];
            try {
                // Drawing bytes before setSeed makes SHA1PRNG seed itself, so the later seed adds
                // to that state rather than replacing it. The drawn bytes themselves are
                // discarded.
                randomizer.nextBytes(randomBytes);
                int seedByteCount = 20;
                byte[] seed = randomizer.generateSeed(seedByteCount);
                randomizer.setSeed(seed);
            } catch (Exception rnd) {
            }
        } catch (Exception e) {
        }
    }







    class RadarMarkerView extends View {
        RelativeLayout upperLayoutView = null;
        DisplayMetrics displayMetrics;
        Context _context;
        public RadarMarkerView(Context context, DisplayMetrics dm, RelativeLayout rel) {
            super(context);
            upperLayoutView = rel;
            displayMetrics=dm;
            _context=context;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int images_ar_size=0;
            try
            {
                images_ar_size=images_ar.size();

            }
            catch (Exception e)
            {
                // If reading the list fails, the size is treated as 0, so this frame is skipped.
                images_ar_size=0;
            }
            // Drawing waits until all countImages_ar bitmaps are loaded. After that, pending
            // loader callbacks are dropped on every frame.
            if(images_ar_size==countImages_ar&& paintScreen!=null&& dataView!=null)
            {
                if(LoadImageARHandler!=null) {
                    LoadImageARHandler.removeCallbacksAndMessages(null);
                }
                paintScreen.setWidth(canvas.getWidth());
                paintScreen.setHeight(canvas.getHeight());
                paintScreen.setCanvas(canvas);
                // Initialisation runs only until dataView reports it is ready. haveobject needs at
                // least three slots, and slot 2 holds the education level: 3 for Univer, 2 for
                // Tech, 1 for Shcool, 0 for none.
                if (dataView.isInited() == false) {
                    haveobject[0] = transport_id;
                    haveobject[1] = home_id;
                    if (Univer) {
                        haveobject[2] = 3;
                    } else if (Tech) {
                        haveobject[2] = 2;
                    } else if (Shcool) {
                        haveobject[2] = 1;
                    } else {
                        haveobject[2] = 0;
                    }
                    dataView.init(displayMetrics, upperLayoutView,allSensors,haveobject,zoom_map, paintCircle);
                }
                if(only_gps==false) {
                    // A value of 0 counts as "no fix". Unless only_gps is set, a nonzero network
                    // value fills the gap.
                    if (GPS_Latitude == 0 && Network_Latitude != 0)
                        GPS_Latitude = Network_Latitude;
                    if (GPS_Longitude == 0 && Network_Longitude != 0)
                        GPS_Longitude = Network_Longitude;
                    if (Bearing_GPS == 0 && Bearing_Network != 0)
                        Bearing_GPS = Bearing_Network;
                }
                // Without the magnetic bearing, a nonzero GPS bearing replaces the sensor azimuth.
                if(MagnetBearing==false&&Bearing_GPS!=0)
                {
                    azimuth=Bearing_GPS;
                }
                // A latitude of 0 means no position yet, so the map is asked for its own location.
                if(gmap!=null&&GPS_Latitude==0)
                {
                    gmap.getMyLocation();
                }
                if(gmap!=null&&GPS_Latitude!=0&&GPS_Latitude!=0)
                {
                    gmap.updateCamera(MagnetBearing,azimuth,GPS_Latitude, GPS_Longitude,zoom_map);
                }
                bringToFront();
                // Calling invalidate() from inside onDraw schedules the next frame, so the radar
                // redraws continuously while the images are loaded and the shared views exist.
                invalidate();

                upperLayoutView.bringToFront();
                upperLayoutView.invalidate();

                dataView.draw(paintScreen, azimuth, pitch, roll, GPS_Latitude, GPS_Longitude, OrSensorY, allSensors, ar_radar, paintCircle);

                if(DataView.click_object){
                    // 3 or more grants the car, 2 the bike and 1 the shoes. A 0 leaves
                    // transport_id unchanged.
                    if(DataView.collectedItems[0]>2){
                        transport_id=DataView.collectedItems[0];
                        ActivateCar();
                        UpdateArtefakt("key_car",-1,1);
                    }
                    else if(DataView.collectedItems[0]>1){
                        transport_id=DataView.collectedItems[0];
                        ActivateBike();
                        UpdateArtefakt("velo",-1,1);
                    }
                    else if(DataView.collectedItems[0]>0){
                        transport_id=DataView.collectedItems[0];
                        ActivateShoose();
                        UpdateArtefakt("keds",-1,1);
                    }
                    //Diplomfind
                    int diplomfind=DataView.collectedItems[2];
                    // Level 1 grants both the Gram and Shcool flags.
                    if(diplomfind>2){
                        Univer=true;
                        ActivateUniver();
                        UpdateArtefakt("diploma",-1,1);
                    }
                    else if(diplomfind>1){
                        Tech=true;
                        ActivateTech();
                        UpdateArtefakt("diploma",-1,1);
                    }
                    else if(diplomfind>0){
                        Gram=true;
                        ActivateGram();
                        Shcool=true;
                        ActivateShcool();
                        UpdateArtefakt("diploma",-1,1);
                    }

                    if(DataView.collectedItems[3]>0){
                        CurrencyUP(DataView.collectedItems[3],true);
                        UpdateArtefakt("coins",-1,1);
                        // Each reward counter is zeroed after use so the next click starts from 0.
                        DataView.collectedItems[3]=0;

                    }
                    if(DataView.collectedItems[4]>0){
                        ButtleUP(DataView.collectedItems[4],true);
                        UpdateArtefakt("bottlesbox",-1,1);
                        DataView.collectedItems[4]=0;

                    }
                    if(DataView.collectedItems[5]>0){
                        // Happiness scales with the count, so collectedItems[5]=2 gives +20.
                        // nextInt(8) adds 0 to 7 popularity.
                        HappinessUP(DataView.collectedItems[5]*10);
                        PopularityUP(randomizer.nextInt(8),true);
                        UpdateArtefakt("beer",-1,1);
                        DataView.collectedItems[5]=0;

                    }
                    if(DataView.collectedItems[6]>0){
                        HappinessUP(DataView.collectedItems[6]*15);
                        PopularityUP(randomizer.nextInt(51),true);
                        UpdateArtefakt("onebottle",-1,1);
                        DataView.collectedItems[6]=0;
                    }
                    if(DataView.collectedItems[7]>0){
                        SatietyUP(DataView.collectedItems[7]*10);
                        PopularityUP(randomizer.nextInt(4),true);
                        UpdateArtefakt("burger",-1,1);
                        DataView.collectedItems[7]=0;
                    }
                    if(DataView.collectedItems[8]>0){
                        HealthUP(DataView.collectedItems[8]*10);
                        UpdateArtefakt("aptechka",-1,1);
                        DataView.collectedItems[8]=0;
                    }
                    if(DataView.collectedItems[9]>0){
                        // The connection check guards only the GoldTeethUP call. The artefact
                        // update and the reset below still run when the client is disconnected.
                        if ((mGoogleApiClient != null) && (mGoogleApiClient.isConnected()))
                        GoldTeethUP(DataView.collectedItems[9],true);
                        UpdateArtefakt("teeth",-1,1);
                        DataView.collectedItems[9]=0;
                    }
                    //Artefakt
                    if(DataView.collectedItems[11]>0&&DataView.collectedItems[12]>0){
                        PopularityUP(1000,true);
                        UpdateArtefakt("",DataView.collectedItems[11],DataView.collectedItems[12]);
                        DataView.collectedItems[11]=0;
                        DataView.collectedItems[12]=0;
                    }
                    //BOX
                    if(DataView.collectedItems[13]>0){
                        PopularityUP(1000,true);
                        ShareUP(randomizer.nextInt(30),randomizer.nextInt(5));
                        UpdateArtefakt("box",-1,1);
                        DataView.collectedItems[13]=0;
                    }
                    //Box with money
                    if(DataView.collectedItems[14]>0){
                        PopularityUP(1000,true);
                        // The amount is drawn uniformly from 0 to 19999.
                        CurrencyUP(randomizer.nextInt(20000),true);
                        UpdateArtefakt("casewithmon",-1,1);
                        DataView.collectedItems[14]=0;
                    }
                    if(DataView.collectedItems[15]>0){
                        PopularityUP(1000,true);
                        CurrencyUP(randomizer.nextInt(1000),true);
                        UpdateArtefakt("money",-1,1);
                        DataView.collectedItems[15]=0;
                    }
                    if(DataView.collectedItems[16]>0){
                        PopularityUP(1000,true);
                        Flat=true;
                        ActivateFlat();
                        UpdateArtefakt("key_flat",-1,1);
                        DataView.collectedItems[16]=0;
                    }

                    // Clearing the shared flag applies the rewards once per click rather than on
                    // every following frame.
                    DataView.click_object=false;
                }
            }
        }
    }

	/**
	 * The messages of the Game screen: the text in its toast view, faded in and out.
	 */
	void ShowToast(String Message) {
		TextView TxtChange = (TextView) findViewById(R.id.txtToast);
		TxtChange.setText(Message);
		AnimToast(TxtChange, 4000);
	}

	void ShowToast_GOOD(String Message) {
		TextView TxtChange = (TextView) findViewById(R.id.txtToastGood);
		TxtChange.setText(Message);
		AnimToast(TxtChange, 4000);
	}

	void ShowToast_top(String Message) {
		TextView TxtChange = (TextView) findViewById(R.id.txtToast_top);
		TxtChange.setText(Message);
		AnimToast(TxtChange, 4000);
	}

	void ShowToast_LongTime(String Message, int seconds) {
		TextView TxtChange = (TextView) findViewById(R.id.txtToast);
		TxtChange.setText(Message);
		AnimToast(TxtChange, seconds * 1000);
	}

	/**
	 * Fades in over 200 ms, holds, then fades out over the last 45% of the given time, as the main
	 * menu's toast does over 4000 ms. The view is left INVISIBLE once the fade-out ends.
	 */
	void AnimToast(TextView v, int ms) {
		AlphaAnimation animation_vi = new AlphaAnimation(0.0f, 1.0f);
		animation_vi.setDuration(200);
		AlphaAnimation animation_invi = new AlphaAnimation(1.0f, 0.0f);
		animation_invi.setDuration(ms * 45 / 100);
		animation_invi.setStartOffset(ms - ms * 45 / 100);

		AnimationSet sum_animation = new AnimationSet(false);
		sum_animation.addAnimation(animation_vi);
		sum_animation.addAnimation(animation_invi);

		v.startAnimation(sum_animation);
		v.setVisibility(View.INVISIBLE);
	}

	/**
	 * The word form for a number, by the rule of the main menu's Plurals_Day: 11 to 20 take the
	 * form at index 0, other numbers the form of their last digit.
	 */
	private String Plurals(int arrayId, long i) {
		int position;
		long n = Math.abs(i);
		if (n > 10 && n < 21) {
			position = 0;
		} else {
			position = (int) (n % 10);
		}
		return getResources().getStringArray(arrayId)[position];
	}

	String Plurals_Rub(long i) {
		return Plurals(R.array.plurals_rub, i);
	}

	String Plurals_Day(int i) {
		return Plurals(R.array.plurals_day, i);
	}

	String Plurals_Age(int i) {
		return getResources().getStringArray(R.array.plurals_age)[i % 10];
	}

	String Plurals_Share(int i) {
		return Plurals(R.array.plurals_share, i);
	}

	String Plurals_ByteCoins(int i) {
		return Plurals(R.array.plurals_bytecoins, i);
	}

	String Plurals_But(int i) {
		return Plurals(R.array.plurals_but, i);
	}

	String Plurals_Teeth(int i) {
		return Plurals(R.array.plurals_teeth, i);
	}

	String Plurals_Time(int i) {
		return Plurals(R.array.plurals_time, i);
	}

	/**
	 * The month, 1 to 12, for the seasons.
	 */
	int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/**
	 * The memory trainer's time left, as HH:mm:ss.
	 */
	void ChangeTextTime() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		TextView txtTime = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtTime);
		long seconds = Math.max(TimeForMem, 0) / 1000;
		txtTime.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
	}

	/**
	 * home_id becomes the best home still owned, and page 0 shows it.
	 */
	void ChangeHome() {
		if (Villa) home_id = 7;
		else if (Cottage) home_id = 6;
		else if (Office) home_id = 5;
		else if (Flat) home_id = 4;
		else if (Credit_Flat) home_id = 3;
		else if (Rent_OnlyBed) home_id = 2;
		else if (Tent) home_id = 1;
		else home_id = 0;
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtHome);
		TxtChange.setText(getResources().getStringArray(R.array.home)[home_id]);
	}

	/**
	 * Tells the player of the new year of age.
	 */
	void Birthday() {
		int age_full = Math.round(age);
		ShowToast_GOOD(getResources().getString(R.string.birthday) + " " + age_full + " " + Plurals_Age(age_full));
	}

	/**
	 * Buys as much currency as all the money pays for, at CurRate.
	 */
	private void BuyCurAll() {
		long selectAmount = (long) (long_money / CurRate);
		if (selectAmount <= 0) {
			ShowToast(getResources().getString(R.string.not_enough_money_for_buy_currency));
		} else {
			CurrencyUP(selectAmount, false);
			MoneyDown(Math.round((double) selectAmount * CurRate), true);
		}
	}

	/**
	 * Sells all the currency at CurRate.
	 */
	private void SaleCurAll() {
		long selectAmount = long_currency;
		CurrencyDown(selectAmount, false);
		MoneyUP(Math.round((double) selectAmount * CurRate), true, false);
	}

	/**
	 * Sells the amount of bottles chosen in page 0's spinBut at PriceButtle.
	 */
	private void SaleBut() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		Spinner spinBut = (Spinner) mPagerAdapter.pages.get(0).findViewById(R.id.spinBut);
		int selectBut = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[spinBut.getSelectedItemPosition()].replaceAll(" ", ""));
		if (buttle < selectBut) {
			ShowToast(getResources().getString(R.string.not_enough_buttle_for_sale));
		} else {
			ButtleDown(selectBut);
			MoneyUP((long) selectBut * PriceButtle, true, true);
		}
	}

	private void SaleButAll() {
		int selectBut = buttle;
		ButtleDown(selectBut);
		MoneyUP((long) selectBut * PriceButtle, true, true);
	}

	/**
	 * The memory trainer's time is bought and sold a minute at a time, at CurTimePrice.
	 */
	private void BuyTime() {
		if (long_money < CurTimePrice) {
			ShowToast(getResources().getString(R.string.not_enough_money_for_buy_time));
		} else {
			MoneyDown(CurTimePrice, true);
			TimeForMem += 60000;
			ChangeTextTime();
		}
	}

	private void SaleTime() {
		if (TimeForMem >= 60000 && !blnMemGameHandler) {
			TimeForMem -= 60000;
			MoneyUP(CurTimePrice, true, false);
			ChangeTextTime();
		}
	}

	private void GetMarried() {
		MarriageQuestion(R.string.get_married_question, true);
	}

	private void GetDivorce() {
		MarriageQuestion(R.string.get_divorce_question, false);
	}

	/**
	 * A yes/no dialog; yes marries (with loyalty at 50) or divorces, as the family event does.
	 */
	private void MarriageQuestion(int questionId, final boolean married) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(questionId));
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				GetMarried = married;
				DaysOfMarried = 0;
				WifeLoyalty = married ? 50 : 0;
				ActivateGetMarried();
				ActivateFamily();
				BlockOrientation(false);
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});
		BlockOrientation(true);
		builder.create().show();
	}
}
