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

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	
	private final static String strSetPreference = "ru.obravan.bomjara.SetPreference";
	private final static String NumberSave = "ru.obravan.bomjara.NumberSave";
	private static final int PERMISSION_REQUEST_CODE = 321;
    public final static int REQUEST_LEADERBOARD = 28923;
    private int intSetPreference;
	private int intSelectSave;
	boolean blnSign = false;
	
	private ProgressBar mProgress;
	
	private int Level = 0;
	
	
	private ListAdapterShare AdapterShare;
	private ListAdapterLeaderboard AdapterLeaderboard;
		
	TimerTask tTask;
	Timer timer;
	
	private float CurRate;
	float OrSensorX;
	
	
	
	
	
	private LeaderboardScore PlayerScoreResult;
	private int intPlayerScoreResult;
	private long longPlayerScoreResult;
	LeaderboardScoreBuffer LeaderboardAllResult;
	ArrayList<leaderboard_item> leaderboard_data = new ArrayList<leaderboard_item>();
	
	private JSONArray JSONArrayShare;
	private JSONArray JSONArrayShareRate;
	private JSONArray JSONArrayProgress;
	private JSONArray JSONArrayProgressDay;
	private JSONArray JSONArrayProgressMeasure;
	private JSONArray JSONArrayMining;
	private JSONArray JSONArrayArtefakt;
	private JSONArray JSONArrayChildren;
	private JSONArray JSONArrayClub;
	private JSONArray JSONArrayFarm;
	
	
	
	private int prev_status_id = 0;
	private boolean GetPass = false;
	private boolean TabletAgeing = false;
	
	
	private int CountDaysForNews = 0;	
	
	private boolean Autoscroll_menu = true;
		
	TranslateAnimation animation_season_down1;
	TranslateAnimation animation_season_down2;
	
	private int TimeMachine = 0;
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
	
	
		
	private long long_money;
	private long long_currency;
	
	private int money;
	private int currency;
	private int health;
	private int satiety;
	private int happiness;
	private int popularity;
	private float age;
	private int CountDays;
	private boolean answer;
	
	private int PriceButtle;
	private int buttle;
	private int randomPriceButtle;
	private int randomRate;

	private int season_id = 0;
	private int transport_id = 0;
	private int home_id = 0;
	private int not_money = 0;
	private int not_health = 0;
	private int not_satiety = 0;
	private int not_happiness = 0;
	
	
	private int intMoneyUP = 0;
	private int intCurrencyUP = 0;
	private int intPopularityUP = 0;
	
	
	private boolean Gram = false, Shcool = false, Tech = false, Univer = false, UniverInLondon = false, LeaseFlat = false, LeaseOffice = false, Fit = false, Trener = false;
	private boolean Tent = false, Flat = false, Office = false, Cottage = false, Villa = false, Farm = false, Club = false, Rent_OnlyBed = false;
	private boolean Credit_Flat = false;
	private boolean GetMarried = false, HighLife = false;
	
	private boolean AutoBottles = false, CreateWeb = false, OpenBank = false;
	private boolean HireBodyguard = false, LifeGuard = false, HireAdvocate = false, UseMachination = false;
	private boolean HireManager = false, HireAdministrator = false, Zero = false;
	
	private int Credit_Flat_day;
	private int Fit_day;
	private int Trener_day;
	private int LeaseFlat_day;
	private int LeaseOffice_day;
	private int Rent_OnlyBed_day;
	private int Pension_day;
	private int HireAdministrator_day;
	private int HireAdvocate_day;
	private int HireBodyguard_day;
	private int HireManager_day;
	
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
	
	static DataView dataView;	
	static PaintUtils paintScreen;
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
		
	
	private boolean StartExchange = false;	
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
		   int position = lvShare.getCount();
		   lvShare.smoothScrollToPosition(position);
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
	
	
	
	
	private CustomViewPager viewPager;
	
	private boolean DisableViewPager = false;
	
	private MemoryTrainer viewMemTrainer;
	
		
	private View page;
	
	private int RepeatCount = 0;
	
	private final long REPEAT_DELAY = 10;
	private final long REPEAT_DELAY2 = 1;
	
	private boolean autoIncrement =  false;
	
	private int int_backgroud = 0;
	
	/**
	 * SecureRandom supplies every random draw in this class, including the mining income.
	 */
	private SecureRandom randomizer = new SecureRandom();
	
	private CustomScrollView ScrollView132;
	private CustomScrollView ScrollView13;
	private CustomScrollView ScrollView14;
		
	
	
	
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
	

	
}
