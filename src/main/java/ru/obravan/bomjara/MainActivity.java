package ru.obravan.bomjara;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Listens to every menu button and, once onResume registers it, to changes in the default
 * SharedPreferences. mGoogleApiClient, mSignInClicked, checkPlayServices, buildGoogleApiClient and
 * BlockOrientation are not declared here and are inherited members.
 */
public class MainActivity extends TrackedActivity
		implements View.OnClickListener,
		SharedPreferences.OnSharedPreferenceChangeListener{
	
	/**
	 * Request code for the leaderboard screen; onActivityResult does not match it, so its result
	 * falls through to super.onActivityResult.
	 */
	public static final int REQUEST_LEADERBOARD = 54353;
	static final int RC_SIGN_IN = 34324;
	/**
	 * Extra key under which the Settings button sends intSetPreference to SettingsActivity; the
	 * options-menu route to SettingsActivity sends no extra.
	 */
	private static final String strSetPreference = "ru.obravan.bomjara.SetPreference";
	private final String defaultGameId = "YOUR_GAME_ID";
	/**
	 * Shared by the runtime GET_ACCOUNTS request and by the app-settings screen opened with
	 * startActivityForResult, so onRequestPermissionsResult and onActivityResult each branch on
	 * this one value.
	 */
	private static final int PERMISSION_REQUEST_CODE = 125153;
	/**
	 * Extra key that carries the selected 1-based slot number, intSelectSave, to the game screen.
	 */
	public static final String NumberSave = "ru.obravan.bomjara.NumberSave";
	/**
	 * Extra key that carries the player's gold teeth to the game screen.
	 */
	public static final String PlayerScore = "ru.obravan.bomjara.PlayerScore";

	/**
	 * Unity Ads zone reported ready by UnityAdsListener; it stays null until one of the three
	 * accepted zone names arrives, and ShowAd passes it on as it is.
	 */
	private String interstitialPlacementId;

	/**
	 * Copy of the "Sign" preference taken in StartConnection; ConnectionTask.onPreExecute uses it
	 * to choose between showing the sign-in button and waiting for a connection.
	 */
	boolean blnSign;
	/**
	 * Background index from 0 to 4, read back in SetBackgroud after the preference has been
	 * normalised.
	 */
	int int_backgroud = 0;
	/**
	 * 1-based number of the slot the menu acts on. It is null until LoadSave finds a slot or
	 * StartNewGame sets it, and Delete_save and Start_game compare it as a number.
	 */
	Integer intSelectSave;
	public Button btnSignOut;
	public SignInButton btnSignIn;
	/**
	 * Raw leaderboard score after any reward granted by LoadLeaderboardAllResultCallback; it stays
	 * 0 when no score was loaded, and StartIntent passes it on under PlayerScore.
	 */
	private long longPlayerScoreResult;
	/**
	 * Last entry read from the loaded score buffer; the callback reads its raw score and timestamp
	 * before the buffer is closed.
	 */
	private LeaderboardScore PlayerScoreResult;
	private int intSetPreference;
	private ProgressBar progressBarWait;
	/**
	 * True while ConnectionTask waits for a connect() it started; doInBackground polls only while
	 * it is true, and the timeout, success and signed-out paths set it back to false.
	 */
	private boolean connectingWait = false;
	private Thread tStartConnection = null;
	/**
	 * Number of polls made by the current ConnectionTask run; onPostExecute treats 50 as the
	 * timeout.
	 */
	int countWait = 0;
    private InterstitialAd interstitial;
    long DatetimeLastStart = 0;
	long LastDateTime = 0;
	/**
	 * Money of the selected slot: setStartParams reads it from the slot's long_money row and
	 * SavePref writes it back to that row.
	 */
	long long_money;
	/**
	 * Set once ShowAd has shown an ad; nothing in this class resets it, so one activity instance
	 * shows at most one Unity ad.
	 */
	boolean bln_showAd = false;
	int countClickAd = 0;

	/**
	 * Settles to the signed-in screen the same way a successful ConnectionTask does: flags
	 * cleared, then updateUI(2), then an ad attempt.
	 */
	Runnable runnable_ApiClient = new Runnable() {
		@Override
		public void run() {
			connectingWait = false;
			mSignInClicked = false;
			updateUI(2);
			ShowAd();
		}
	};

	/**
	 * Settles to the signed-out screen like the ConnectionTask timeout: a connection still in
	 * progress is dropped before updateUI(1) runs.
	 */
	Runnable runnable_ApiClientStop = new Runnable() {
		@Override
		public void run() {
			connectingWait = false;
			mSignInClicked = false;
			if (mGoogleApiClient != null && mGoogleApiClient.isConnecting())
			{
				mGoogleApiClient.disconnect();
			}
			updateUI(1);
			ShowAd();
		}
	};

	/**
	 * Requests a banner for the adView in the layout; it looks the view up by id, so
	 * setContentView must already have run.
	 */
	Runnable runnable_LoadAD_bottom = new Runnable() {
		@Override
		public void run() {
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest_banner = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest_banner);
		}
	};

	/**
	 * Only inflates the layout, starts Unity Ads when enabled and wires the buttons; save slots,
	 * language, background and sign-in are set up in onResume, which runs after this and again on
	 * every return to the menu.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_main);

        // Unity Ads starts only when the show_ad resource flag is true; ShowAd checks the same
        // flag, so with it false no ad code runs.
        if (getResources().getBoolean(R.bool.show_ad))
        {
            UnityAdsListener unityAdsListener = new UnityAdsListener();
            UnityAds.setListener(unityAdsListener);

            // The same listener is registered twice, by setListener and by initialize; the final
            // false turns Unity's test mode off.
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener,false);
        }

		/**Задержка паузы на вкл*/
		try {
			// Blocks the main thread for one second before the views are looked up, so the screen
			// stays frozen for that time; an interrupt only prints the trace and setup continues.
			TimeUnit.MILLISECONDS.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

        
		btnSignIn = (SignInButton) findViewById(R.id.btn_sign_in);
		btnSignOut = (Button) findViewById(R.id.btn_sign_out);
        progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);
		Button btnLeaderboard = (Button) findViewById(R.id.butShowLeaderboard);
		// Every button, including sign-in and sign-out, routes to onClick, which dispatches on the
		// view id.
		btnLeaderboard.setOnClickListener(this);
		btnSignIn.setOnClickListener(this);
		btnSignOut.setOnClickListener(this);
		Button butStartGame = (Button) findViewById(R.id.butStartGame);
		butStartGame.setOnClickListener(this);
		Button butSave = (Button) findViewById(R.id.butSave);
		butSave.setOnClickListener(this);
		Button butDeleteSave = (Button) findViewById(R.id.butDeleteSave);
		butDeleteSave.setOnClickListener(this);
		Button butHelp = (Button) findViewById(R.id.butHelp);
		butHelp.setOnClickListener(this);
		Button butPref = (Button) findViewById(R.id.butPref);
		butPref.setOnClickListener(this);
		Button butLang = (Button) findViewById(R.id.butLang);
		butLang.setOnClickListener(this);
		Button butExit = (Button) findViewById(R.id.butExit);
		butExit.setOnClickListener(this);
	}

    /**
     * Reports whether every permission in the list, here only GET_ACCOUNTS, is held; the loop
     * returns false at the first one missing, and checkCallingOrSelfPermission also counts a grant
     * held by this app's own process.
     */
    private boolean hasPermissions() {
        String[] perms = {"android.permission.GET_ACCOUNTS"};
        /*перебираем массив*/
        for (String perms_check : perms) {
            /*проверяем на наличие разрешения*/
            int res = checkCallingOrSelfPermission(perms_check);
            if (res != PackageManager.PERMISSION_GRANTED) {
                /*нет разрешения*/
                return false;
            }
        }
        /*разрешения есть*/
        return true;
    }
    /**
     * Asks for GET_ACCOUNTS at runtime only on API 23 and later; on older versions nothing is
     * requested and no result callback follows, since permissions there are granted at install.
     */
    private void requestPerms() {
        String[] permissions = {"android.permission.GET_ACCOUNTS"};
        if (Build.VERSION.SDK_INT >= 23) {
            /*ответ результата пользователем - в методе onRequestPermissionsResult*/
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Sets allowed to the AND of all grant results for this request code, so [GRANTED] gives true
     * and [DENIED] gives false. An empty array, which Android sends when the request is
     * interrupted, leaves allowed true. A grant only shows a toast, so the user must tap sign-in
     * again to start signing in.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean allowed = true;
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                for (int res : grantResults) {
                    /*если запрос отклонен*/
                    allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
                }
                break;
            default:
                // Any other request code counts as refused and takes the denial branch.
                allowed = false;
                break;
        }
        if (allowed) {
            /*действие при разрешении*/
            Toast.makeText(MainActivity.this, "Open Permissions", Toast.LENGTH_SHORT).show();
        } else {
            /*действие при запрете*/
            if (Build.VERSION.SDK_INT >= 23) {
                // After a plain denial the rationale flag is true and only a toast follows; when
                // it is false the user chose not to be asked again, so the settings dialog is the
                // only way left to grant the permission.
                if (shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
                    Toast.makeText(MainActivity.this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                } else {
                    /*просит перейти в настройки разрешений*/
                    showPermissionSettingsDialog();
                }
            }
        }
    }

    /**
     * Offers to open this app's system settings page. The dialog cannot be dismissed without a
     * button, and both buttons unlock the orientation before doing anything else.
     */
    public void showPermissionSettingsDialog() {
		/*Предлагаем пользователю открыть настройки приложения и дать разрешение*/
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.permission_question));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        BlockOrientation(false);
						/*открываем настройки разрешений*/
                        openApplicationSettings();
                    }
                }
        );
        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        BlockOrientation(false);
                    }
                }
        );
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(MainActivity.this);
        // Locked just before show and unlocked in each button handler, so the screen cannot rotate
        // while the dialog is up.
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Opens the system details page for this package; when the user comes back, onActivityResult
     * receives PERMISSION_REQUEST_CODE.
     */
    public void openApplicationSettings() {
        final Intent appSettingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(appSettingsIntent, PERMISSION_REQUEST_CODE);
    }

    /**
     * Returning from the settings page always shows "Open Permissions", whatever the user did
     * there; every other request code, including REQUEST_LEADERBOARD, goes to super.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                Toast.makeText(MainActivity.this, "Open Permissions", Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Explains the request first when Android says a rationale should be shown, and requests only
     * after Yes; otherwise it requests at once. Both dialog buttons unlock the orientation locked
     * before show.
     */
    public void requestPermissionWithRationale() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
			/*предлагаем дать разрешение*/
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setCancelable(false);
            builder.setTitle("");
            builder.setMessage(getResources().getString(R.string.permission_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            BlockOrientation(false);
                            requestPerms();
                        }
                    }
            );
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            BlockOrientation(false);
                        }
                    }
            );
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(MainActivity.this);
            BlockOrientation(true);
            Dialog.show();
        } else {
            requestPerms();
        }
    }
	
	/**
	 * Restores a remembered sign-in: with "Sign" true and no click in progress the client is built
	 * here, while a click has already built it in onClick. ConnectionTask runs in every case, even
	 * with "Sign" false, because its onPreExecute is what shows the sign-in button.
	 */
	private void StartConnection() 
	{		
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);	
		blnSign = MainPref.getBoolean("Sign", false);
		if (blnSign == true && mSignInClicked == false)
        {
            if (checkPlayServices()) {
                buildGoogleApiClient();
            }
		}

    	// A new task is made for each call, since an AsyncTask instance can be executed only once.
    	ConnectionTask ConnectTask = new ConnectionTask();
    	ConnectTask.execute();
	}
	
	/**
	 * Waits for the client to connect without blocking the screen. onPreExecute and onPostExecute
	 * run on the main thread and change the UI, while doInBackground only polls the connection
	 * state and countWait.
	 */
	private class ConnectionTask extends AsyncTask<Void, Void, Void>
	{

		@Override
	    protected void onPreExecute() 
	    {
	        super.onPreExecute();
            // Each run waits its own 50 polls.
            countWait = 0;
            // The spinner is shown first; each branch below either replaces it with a button or
            // leaves it up while a connection is awaited.
            updateUI(0);
	        if (blnSign == false && mSignInClicked == false && connectingWait == false)
	        {
	            // Nothing to wait for: the sign-in button is shown at once, connectingWait stays
	            // false and doInBackground returns without polling.
	            updateUI(1);
	        }
            else
            {
                // A client already connecting is not asked again and connectingWait keeps the
                // value it had; only a fresh connect() starts a wait here.
                if (mGoogleApiClient != null && mGoogleApiClient.isConnecting() == false)
                {
                    connectingWait = true;
                    mGoogleApiClient.connect();
                }
            }
	        // A client still connected, for example on a resume without onStop, skips the wait:
	        // the flags are cleared, so doInBackground exits at once and onPostExecute changes
	        // nothing.
	        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
	        {
                connectingWait = false;
                mSignInClicked = false;
                updateUI(2);
	        }
	    }

		@Override
		protected Void doInBackground(Void... arg0) 
		{
            // Polls every 200 ms, up to 50 times, which is about 10 seconds. onPreExecute sets
            // countWait back to 0, so an earlier run's polls do not count here.
            while (mGoogleApiClient != null && connectingWait && countWait < 50 && mGoogleApiClient.isConnected() == false) {
                countWait += 1;
                try
                {
                    TimeUnit.MILLISECONDS.sleep(200);
                }
                catch (InterruptedException | NullPointerException e)
                {
                }
            }
	      	return null;
		}
		
		@Override
	    protected void onPostExecute(Void result)
	    {
	        super.onPostExecute(result);
            // Fifty polls without a connection count as a timeout: a connection still in progress
            // is dropped and the signed-out screen shown. updateUI(1) also stores "Sign" as false,
            // so the next onResume does not try to connect by itself.
            if (countWait >= 50)
            {
                connectingWait = false;
                mSignInClicked = false;
                if (mGoogleApiClient != null && mGoogleApiClient.isConnecting())
                {
                    mGoogleApiClient.disconnect();
                }
                updateUI(1);
            }
            else
            {
                // Only a wait still pending settles here. If the loop ended early without a
                // connection, or onPreExecute already showed the connected state and cleared
                // connectingWait, no state change is made here.
                if (connectingWait && mGoogleApiClient != null && mGoogleApiClient.isConnected())
                {
                    connectingWait = false;
                    mSignInClicked = false;
                    updateUI(2);
                }
            }
		}
	}

	/**
	 * Switches the sign-in area among three states: 0 shows only the spinner, 1 is signed out and
	 * 2 is signed in. States 1 and 2 store the "Sign" preference that StartConnection reads on the
	 * next resume, refresh the user name and try to show an ad; only state 2 loads the leaderboard
	 * score, and only state 1 clears the wait flags itself. Any other value changes nothing.
	 */
	private void updateUI(int signInState) 
	{
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
		switch (signInState)
		{
		case 0:
			progressBarWait.setVisibility(View.VISIBLE);
			btnSignIn.setVisibility(View.INVISIBLE);
			btnSignOut.setVisibility(View.INVISIBLE);
			break;
		case 1:
			progressBarWait.setVisibility(View.INVISIBLE);
			btnSignIn.setVisibility(View.VISIBLE);
			btnSignOut.setVisibility(View.INVISIBLE);
			// GetInfoUser empties and hides the name label here when a client exists but is not
			// connected.
			GetInfoUser();
			editor.putBoolean("Sign", false);
			editor.apply();
			connectingWait = false;
			mSignInClicked = false;
			ShowAd();
			break;
		case 2:
			progressBarWait.setVisibility(View.INVISIBLE);
			btnSignIn.setVisibility(View.INVISIBLE);
			btnSignOut.setVisibility(View.VISIBLE);
			GetInfoUser();
			editor.putBoolean("Sign", true);
			editor.apply();
			/**Результаты*/
			GetScore();
			ShowAd();
			break;
		default:
			break;
		}
	}
	
	/** Sign-in into google services */
	private void signInWithGplus()
	{
		// mSignInClicked makes StartConnection skip building the client again, and "Sign" is
		// stored as true so that StartConnection, which reads it back, sends ConnectionTask down
		// the connect branch; apply updates the in-memory value at once, so that read already sees
		// true.
		mSignInClicked = true;
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);	
    	SharedPreferences.Editor editor = MainPref.edit();
    	editor.putBoolean("Sign", true);
    	editor.apply();
    	this.StartConnection();
	}
	
	/** Sign-out from google */
	private void signOutFromGplus() {
		// Only a connected client is signed out: its default account is cleared while it is still
		// connected, and then it is disconnected. With no connected client the button does
		// nothing.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
		{
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			updateUI(1);
			GetInfoUser();
		}
	}
	
	/**
	 * Shows the signed-in user's display name
	 * */
	private void GetInfoUser() 
	{
		// With no client at all the label is left as it is; a connected client shows the current
		// person's display name, and a disconnected one empties and hides the label. A lookup
		// error shows a message instead of failing.
		if (mGoogleApiClient != null)
		{
			if (mGoogleApiClient.isConnected())
			{
				try
				{
					if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null)
					{
						Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
						String personName = currentPerson.getDisplayName();

						TextView textLoginUser = (TextView) findViewById(R.id.textLoginUser);
						textLoginUser.setVisibility(View.VISIBLE);
						textLoginUser.setText(personName);
					} 
					else 
					{
						ShowToast_top("Person information is null");
					}
				}
				catch (Exception e)
				{
					ShowToast_top("Show Leaderboard filed");
				}
			}
			else
			{
				TextView textLoginUser = (TextView) findViewById(R.id.textLoginUser);
				textLoginUser.setText("");
				textLoginUser.setVisibility(View.GONE);
			}
		}
	}
			
	/**
	 * Current wall-clock time in epoch milliseconds, the same base as
	 * LeaderboardScore.getTimestampMillis, so the two can be subtracted directly.
	 */
	private static Long getCurrentLongTime()
	{
		Date today = new Date();
		return today.getTime();
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {
		case R.id.butStartGame:
			Start_game();
			break;
		case R.id.butSave:
			Select_save();
			break;
		case R.id.butDeleteSave:
			Delete_save();
			break;
		case R.id.butShowLeaderboard:
			// The leaderboard screen opens only with a connected client; otherwise the
			// no-connection text appears in the in-layout message view.
			if (mGoogleApiClient != null)
			{
				if (mGoogleApiClient.isConnected())
				{
					try
					{
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent( 
							      mGoogleApiClient,
							      this.getResources().getString(R.string.LEADERBOARD_ID)),REQUEST_LEADERBOARD);
					}
					catch(Exception e)
					{
						ShowToast_top("Show Leaderboard filed");
					}
				}
				else
				{
					ShowToast_top(this.getResources().getString(R.string.no_connection));
				}
			}
			else
			{
				ShowToast_top(this.getResources().getString(R.string.no_connection));
			}
			break;
        case R.id.butHelp:
            Intent intentHelp = new Intent(this, Help.class);
            startActivity(intentHelp);
            break;
		case R.id.butPref:
			Intent intent = new Intent(this, SettingsActivity.class);
			intent.putExtra(strSetPreference, intSetPreference);
			startActivity(intent);
			break;
		case R.id.butLang:
			// true moves to the next language and stores it; ChangeLang then relabels every button
			// in the new locale.
			ChangeLang(true);
			break;
		case R.id.butExit:
			super.finish();
			break;
		case R.id.btn_sign_in:
		// Signin button clicked
            if (checkPlayServices()) {
                buildGoogleApiClient();
            }
            if (hasPermissions())
            {
                signInWithGplus();
            } else {
                requestPermissionWithRationale();
            }
			break;
		case R.id.btn_sign_out:
			// Signout button clicked
			signOutFromGplus();
			break;
		default:
			break;
		}
	}
	
	public void Delete_save() {
		Button butSave = (Button) findViewById(R.id.butSave);
		String strselectSave = butSave.getText().toString();
		// Slot 1 is refused here; for any other slot the user confirms, with the slot label taken
		// from the save button's text. The Yes handler reads intSelectSave when it is tapped, not
		// when the dialog was built.
		if (intSelectSave == 1)
		{
			ShowToast_top(getResources().getString(R.string.you_cant_delete_save));
		}
		else
    	{
	    	AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
	        builder.setCancelable(false);
	        builder.setTitle("");
	        builder.setMessage(getResources().getString(R.string.delete_save_question) + "\n" + strselectSave + "?");
	        builder.setCancelable(false);
	        builder.setPositiveButton(getResources().getString(R.string.yes),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	                    	BlockOrientation(false);
	                    	DeleteSave(intSelectSave);
	                    }
	                ; }
	            );
	        builder.setNegativeButton(getResources().getString(R.string.no),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	                    	BlockOrientation(false);
	                    }
	                ; }
	            );
		    AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(MainActivity.this);
			BlockOrientation(true);
		    Dialog.show();
    	}
	}

    private void SubmitScore(long score)
    {
    	// Submits the given total only with a connected client; the call returns without waiting
    	// for the server, and an exception only shows a message.
    	if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
    	{
			try
			{
				Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), score);
			}
			catch(Exception e)
			{
				ShowToast_top("Leaderboards Submit Score Filed");
			}
    	}
    }
	
	private void GetScore()
    {
    	// Asks for at most one entry centred on the player, with the last argument forcing a fresh
    	// load from the server instead of a cached one; the result arrives later in
    	// LoadLeaderboardAllResultCallback. Nothing happens without a connected client.
    	if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
    	{
			try
			{
		    	Games.Leaderboards.loadPlayerCenteredScores(
		    	        mGoogleApiClient,
		    	        getResources().getString(R.string.LEADERBOARD_ID),
		    	        2,
		    	        1,
		    	        1,    // Запрашиваем только # 1 рекорд.
		    	        true
		    	    ).setResultCallback(LoadLeaderboardAllResultCallback);
			}
			catch(Exception e)
			{
				ShowToast_top("Leaderboards Submit Score Filed");
			}
    	}
    }
	
	/**
	 * Runs once GetScore's load completes. It grants either the first reward or the daily one, and
	 * each grant both submits a score, which longPlayerScoreResult then holds, and shows a dialog.
	 */
	private final ResultCallback<Leaderboards.LoadScoresResult> LoadLeaderboardAllResultCallback = new ResultCallback<Leaderboards.LoadScoresResult>()
    {
    	@Override
    	public void onResult(Leaderboards.LoadScoresResult result)
    	{
    		// A failed load shows a message and grants nothing.
    		if (result.getStatus().isSuccess()) 
			{
    			LeaderboardScoreBuffer LeaderboardAllResult = result.getScores();
    			// With one requested entry the loop normally sees a single score, the player's; if
    			// the buffer is empty, PlayerScoreResult keeps whatever it held before.
    			for (LeaderboardScore score : LeaderboardAllResult)
				{
    				PlayerScoreResult = score;
				}
    			try
    			{
    				// When PlayerScoreResult is null the exception is caught and the score treated
    				// as 0, which sends the player to the first-reward branch.
    				longPlayerScoreResult = PlayerScoreResult.getRawScore();
    			}
    			catch (Exception e)
    			{
    				longPlayerScoreResult = 0;
    			}
    			
    			// A zero score means no reward yet: 10 plus a random 0 to 9 is added, so the first
    			// grant is 10 to 19, for example 14 when nextInt returns 4. The += both stores the
    			// new total in longPlayerScoreResult and passes it to SubmitScore, and the dialog
    			// names the same amount.
    			if (longPlayerScoreResult == 0)
    			{    
    				SecureRandom randomizer = new SecureRandom();
    				int randomContingency = randomizer.nextInt(10);
    				SubmitScore(longPlayerScoreResult += 10 + randomContingency);
    				GetDialog(MainActivity.this.getResources().getString(R.string.TitleGoldTeeth), MainActivity.this.getResources().getString(R.string.TextGoldTeeth) + " +" + String.valueOf(10 + randomContingency) + " teeth");
    			}
    			else
    			{
    				// Reaching here means getRawScore succeeded above, so PlayerScoreResult is not
    				// null. This local LastDateTime shadows the field of the same name.
    				long LastDateTime = PlayerScoreResult.getTimestampMillis();
	    			long Currentdatetime = getCurrentLongTime();
	    			// At least 86,400,000 ms, one day, since the score was set earns one more
	    			// tooth; for example a score of 14 set 25 hours ago becomes 15. Less than a
	    			// day changes nothing and shows no dialog.
	    			if (Currentdatetime - LastDateTime >= 86400000L)
	    			{
		        		SubmitScore(++longPlayerScoreResult);
		        		GetDialog(MainActivity.this.getResources().getString(R.string.TitleGoldTeeth), MainActivity.this.getResources().getString(R.string.TextGoldTeethEveryDay));
	    			}
    			}
    			// PlayerScoreResult is read for the last time above, so the buffer is released.
    			LeaderboardAllResult.close();
    		
			} else {
				ShowToast_top("Error Leaderboard All");
			}
    		
    	}
    }; 
    
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
    }

	
	/**
	 * With Change true, moves the stored language one step around English, Deutsch, Russian and
	 * back to English, applies its locale and labels the language button with the next language in
	 * that cycle; with Change false it only applies the stored language's locale. Both paths then
	 * relabel the other buttons from resources and refresh the save button through LoadSave(true).
	 */
	private void ChangeLang(Boolean Change)
	{
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
    	// English is the fallback both when pref_lang is absent and when it is stored under
    	// another type, which makes getString throw ClassCastException.
    	String lang = "English";
    	try
    	{
    		lang = MainPref.getString("pref_lang", "English");
    	}
    	catch (ClassCastException e)
    	{
    		
    	}
    	catch (NullPointerException e)
    	{
    		
    	}		
    	if (Change)
    	{
    		Button butLang = (Button) findViewById(R.id.butLang);
    		SharedPreferences.Editor editor = MainPref.edit();	
    		// Each branch labels the button with the language a tap would switch to next: after
    		// moving to Deutsch it reads Lang_ru. A value outside the three names leaves locale
    		// and button alone, and apply then has nothing to write.
    		if (lang.equals("English"))
			{
    			editor.putString("pref_lang", "Deutsch");
    			setLocale("de");
    			butLang.setText(getResources().getString(R.string.Lang_ru));
			}
    		else if (lang.equals("Deutsch"))
			{
    			editor.putString("pref_lang", "Russian");
    			setLocale("ru");
    			butLang.setText(getResources().getString(R.string.Lang_eng));
			}
			else if (lang.equals("Russian"))
			{
    			editor.putString("pref_lang", "English");
    			setLocale("en");
    			butLang.setText(getResources().getString(R.string.Lang_de));
			}
    		editor.apply();
    	}
    	else
    	{
    		if (lang.equals("English"))
			{
    			setLocale("en");
			}
    		else if (lang.equals("Deutsch"))
			{
    			setLocale("de");
			}
			else if (lang.equals("Russian"))
			{
    			setLocale("ru");
			}
    	}
		// Views inflated earlier keep their old text after a locale change, so each button's label
		// is set again here from the updated resources.
		Button butChange = (Button) findViewById(R.id.butStartGame);
		// The start button says start or continue depending on the NewGame preference, which
		// counts as true when absent.
		if (ThisNewGame())
		{
			butChange.setText(R.string.start_game);
		}
		else
		{
			butChange.setText(R.string.continue_game);
		}
		butChange = (Button) findViewById(R.id.butDeleteSave);
		butChange.setText(getResources().getString(R.string.delete_save));
		butChange = (Button) findViewById(R.id.butShowLeaderboard);
		butChange.setText(getResources().getString(R.string.Leaderboard));
        butChange = (Button) findViewById(R.id.butHelp);
        butChange.setText(getResources().getString(R.string.help));
		butChange = (Button) findViewById(R.id.butPref);
		butChange.setText(getResources().getString(R.string.pref));
		butChange = (Button) findViewById(R.id.butExit);
		butChange.setText(getResources().getString(R.string.exit));
		
		// Refreshes the save button so the slot label, the default slot name and the plural words
		// come out in the new language; true lets it recreate slot 1 when the table is empty.
		LoadSave(true);
	}
	
	/**
	 * Sets the language button's label from the stored language, naming the next one in the
	 * English, Deutsch, Russian cycle. On a first run with no pref_lang it stores a language
	 * derived from the device locale; a device language other than en, de or ru stores nothing and
	 * leaves the layout's label, and ChangeLang then treats the missing value as English.
	 */
	private void SetLang()
	{
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
    	String  lang = MainPref.getString("pref_lang", "");
    	Button butLang = (Button) findViewById(R.id.butLang);
    	if ("".equals(lang))
    	{
    		Configuration config = getBaseContext().getResources().getConfiguration();
    		String localeLang = config.locale.getLanguage();
    		SharedPreferences.Editor editor = MainPref.edit();	
    		if (localeLang.equals("en"))
			{
    			editor.putString("pref_lang", "English");
				butLang.setText(getResources().getString(R.string.Lang_de));
			}
    		else if (localeLang.equals("de"))
			{
    			editor.putString("pref_lang", "Deutsch");
				butLang.setText(getResources().getString(R.string.Lang_ru));
			}
    		else if (localeLang.equals("ru"))
			{
    			editor.putString("pref_lang", "Russian");
				butLang.setText(getResources().getString(R.string.Lang_eng));
			}
    		editor.apply();
    	}
    	else
    	{
    		if (lang.equals("English"))
			{
				butLang.setText(getResources().getString(R.string.Lang_de));
			}
    		else if (lang.equals("Deutsch"))
			{
				butLang.setText(getResources().getString(R.string.Lang_ru));
			}
    		else if (lang.equals("Russian"))
			{
				butLang.setText(getResources().getString(R.string.Lang_eng));
			}
    	}
	}
    /**
     * Makes lang the default locale and updates the base context's resource configuration to it,
     * so later resource lookups use it; views already shown are not relabelled here. The catches
     * only print the trace and leave the old locale.
     */
    public void setLocale(String lang) 
    {
    	try
    	{
	    	Locale locale = new Locale(lang);
	  	    Locale.setDefault(locale);
	  	    Configuration config = new Configuration();
	  	    config.locale = locale;
	  	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
    	}
    	catch (ClassCastException e)
    	{
    		e.printStackTrace();
    	}
    	catch (NullPointerException e)
    	{
    		e.printStackTrace();
    	}
    }

	/**
	 * Normalises pref_level to one of "0" to "3", writing "1" when it is missing, empty, some
	 * other string such as "7", or stored under another type. onResume runs this before
	 * StartNewGame parses the value, and the single & evaluates every comparison.
	 */
	private void SetLevel()
	{
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
    	try
    	{
	    	String pref_level = MainPref.getString("pref_level", "");
	    	if (! "".equals(pref_level))
	    	{
	    		if (! "0".equals(pref_level) & ! "1".equals(pref_level) & ! "2".equals(pref_level) & ! "3".equals(pref_level))
	    		{
	    			editor.putString("pref_level", "1");
	    		}
	    	}
	    	else
	    	{
	    		editor.putString("pref_level", "1");
	    	}
    	}
    	catch (ClassCastException e)
    	{
    		editor.putString("pref_level", "1");
    	}
    	catch (NullPointerException e)
    	{
    		editor.putString("pref_level", "1");
    	}
    	editor.apply();
	}
	
	/**
	 * Normalises pref_backgroud to "0" to "4" the same way, defaulting to "0", then reads it back
	 * and sets the matching image as the main layout's background.
	 */
	private void SetBackgroud()
	{
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);	
		SharedPreferences.Editor editor = MainPref.edit();	
    	try
    	{
	    	String pref_backgroud = MainPref.getString("pref_backgroud", "");
	    	if (! "".equals(pref_backgroud))
	    	{
	    		if (! "0".equals(pref_backgroud) 
	    				& ! "1".equals(pref_backgroud) 
	    				& ! "2".equals(pref_backgroud) 
	    				& ! "3".equals(pref_backgroud) 
	    				& ! "4".equals(pref_backgroud))
	    		{
	    			editor.putString("pref_backgroud", "0");
	    		}
	    	}
	    	else
	    	{
	    		editor.putString("pref_backgroud", "0");
	    	}
    	}
    	catch (ClassCastException e)
    	{
    		editor.putString("pref_backgroud", "0");
    	}
    	catch (NullPointerException e)
    	{
    		editor.putString("pref_backgroud", "0");
    	}
    	editor.apply();	
    	{
    		try
			{
				int_backgroud = Integer.parseInt(MainPref.getString("pref_backgroud", "0"));
			}
	    	catch (NumberFormatException ex)
			{
				int_backgroud = 0;
			}
    		catch (NullPointerException ex)
			{
				int_backgroud = 0;
			}
    		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.l_activity_main);
    		Drawable d;
    		Drawable dPortrait;
    		Drawable dLandscape;
    		// Index 0 and 3 both give the summer image, 1 winter, 2 spring and 4 autumn; any other
    		// number keeps the summer image set first.
    		Resources res = getResources();
    		dPortrait = res.getDrawable(R.drawable.summer_back);
    		dLandscape = res.getDrawable(R.drawable.summer_back);
    		switch (int_backgroud)
    		{
    		case 1:
    			dPortrait = res.getDrawable(R.drawable.winter_back);
    			dLandscape = res.getDrawable(R.drawable.winter_back);
    			break;
    		case 2:
    			dPortrait = res.getDrawable(R.drawable.spring_back);
    			dLandscape = res.getDrawable(R.drawable.spring_back);
    			break;
    		case 3:
    			dPortrait = res.getDrawable(R.drawable.summer_back);
    			dLandscape = res.getDrawable(R.drawable.summer_back);
    			break;
    		case 4:
    			dPortrait = res.getDrawable(R.drawable.autumn_back);
    			dLandscape = res.getDrawable(R.drawable.autumn_back);
    			break;
    		default:
    			break;

    		}
    		// Each case loads the same image for portrait and landscape, so the rotation check
    		// picks between two equal drawables; rotations 0 and 180 take the portrait one, 90 and
    		// 270 the landscape one.
    		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    		Display display = window.getDefaultDisplay();
    		int rotation = display.getRotation();
    		if (rotation == Surface.ROTATION_0) {
                d = dPortrait;
    		} else if (rotation == Surface.ROTATION_180) {
                d = dPortrait;
    		} else if (rotation == Surface.ROTATION_270) {
    			d = dLandscape;
    		} else if (rotation == Surface.ROTATION_90) {
    			d = dLandscape;
    		} else {
    			d = dPortrait;
    		}

    		linearLayout.setBackgroundDrawable(d);
    	}
	}
	
	/**
	 * Shows the lowest-numbered slot on the save button and selects it as slot 1. The query takes
	 * each slot's age row, sorted by slot number, and keeps the first.
	 */
	private void LoadSave(Boolean blInsert)
	{
		Button butSave = (Button) findViewById(R.id.butSave);
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		String sqlQuery = "SELECT distinct intSave, strProfile, dtSave, strValue FROM tblPreference "
				+ "WHERE strParametr = 'age' "
				+ "ORDER BY 1 "
				+ "LIMIT 1;";
		Cursor c = datebase.rawQuery(sqlQuery, null);
		if (c.moveToFirst())
		{
			String strProfile = c.getString(1);
			// The stored age holds whole years with days in the fraction: "20.15" rounds to
			// age_full 20, and the remaining 0.15 times 1000 gives age_day 150.
			float age = Float.parseFloat(c.getString(3));
			int age_full = Math.round(age);
			float age_day_f = age - age_full;
			int age_day = Math.round(age_day_f * 1000);
			// Profiles whose name contains "default" show the translated default-slot name
			// instead.
			if (strProfile.contains("default"))
			{
				strProfile = getResources().getString(R.string.default_save);
			}
			butSave.setText( 
					strProfile + " - " 
							+ String.valueOf(age_full)
							+ " "
							+ Plurals_Age(age_full)
							+ " " 
							+ String.valueOf(age_day)
							+ " "
							+ Plurals_Day(age_day)
					);
			// Always 1, which matches the slot read because slot 1 cannot be deleted and
			// DeleteSave keeps numbering from 1 without gaps.
			intSelectSave = 1;
		}
		else
		{
			if (blInsert)
			{
				// An empty table gets slot 1 created; InsertDefaultPreference ends with
				// LoadSave(false), and false there stops a second insert if the new rows still
				// yield nothing.
				InsertDefaultPreference();
			}
		}
		c.close();
		datebase.close();
		// Runs on every call, so the keys are removed again each time the menu loads a slot.
		ClearOldPref();
	}

	/**
	 * Removes game-state keys from the default SharedPreferences; the same names are stored as
	 * per-slot rows in tblPreference. Removing an absent key does nothing, and the single apply at
	 * the end commits all removals. Keys that InsertDefaultPreference still reads, such as
	 * NewGame, level, age, CountDays, status_id and randomPriceButtle, are not in the list.
	 */
	private void ClearOldPref()
	{
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
		try{editor.remove("money");}
		catch(Exception e)
		{}
		try{editor.remove("long_money");}
		catch(Exception e)
		{}
		try{editor.remove("currency");}
		catch(Exception e)
		{}
		try{editor.remove("long_currency");}
		catch(Exception e)
		{}
		try{editor.remove("buttle");}
		catch(Exception e)
		{}
		try{editor.remove("transport_id");}
		catch(Exception e)
		{}
		try{editor.remove("home_id");}
		catch(Exception e)
		{}
		try{editor.remove("health");}
		catch(Exception e)
		{}
		try{editor.remove("satiety");}
		catch(Exception e)
		{}
		try{editor.remove("happiness");}
		catch(Exception e)
		{}
		try{editor.remove("popularity");}
		catch(Exception e)
		{}
		try{editor.remove("PopularityForWin");}
		catch(Exception e)
		{}
		try{editor.remove("Gram");}
		catch(Exception e)
		{}
		try{editor.remove("Shcool");}
		catch(Exception e)
		{}
		try{editor.remove("Tech");}
		catch(Exception e)
		{}
		try{editor.remove("Univer");}
		catch(Exception e)
		{}
		try{editor.remove("UniverInLondon");}
		catch(Exception e)
		{}
		try{editor.remove("LeaseFlat");}
		catch(Exception e)
		{}
		try{editor.remove("LeaseOffice");}
		catch(Exception e)
		{}
		try{editor.remove("Fit");}
		catch(Exception e)
		{}
		try{editor.remove("Trener");}
		catch(Exception e)
		{}
		try{editor.remove("Tent");}
		catch(Exception e)
		{}
		try{editor.remove("Flat");}
		catch(Exception e)
		{}
		try{editor.remove("Office");}
		catch(Exception e)
		{}
		try{editor.remove("Cottage");}
		catch(Exception e)
		{}
		try{editor.remove("Villa");}
		catch(Exception e)
		{}
		try{editor.remove("Farm");}
		catch(Exception e)
		{}
		try{editor.remove("Club");}
		catch(Exception e)
		{}
		try{editor.remove("Rent_OnlyBed");}
		catch(Exception e)
		{}
		try{editor.remove("Credit_Flat");}
		catch(Exception e)
		{}
		try{editor.remove("GetMarried");}
		catch(Exception e)
		{}
		try{editor.remove("HighLife");}
		catch(Exception e)
		{}
		try{editor.remove("AutoBottles");}
		catch(Exception e)
		{}
		try{editor.remove("CreateWeb");}
		catch(Exception e)
		{}
		try{editor.remove("OpenBank");}
		catch(Exception e)
		{}
		try{editor.remove("HireBodyguard");}
		catch(Exception e)
		{}
		try{editor.remove("LifeGuard");}
		catch(Exception e)
		{}
		try{editor.remove("LeaseFlat_day");}
		catch(Exception e)
		{}
		try{editor.remove("LeaseOffice_day");}
		catch(Exception e)
		{}
		try{editor.remove("Fit_day");}
		catch(Exception e)
		{}
		try{editor.remove("Trener_day");}
		catch(Exception e)
		{}
		try{editor.remove("Rent_OnlyBed_day");}
		catch(Exception e)
		{}
		try{editor.remove("Credit_Flat_day");}
		catch(Exception e)
		{}
		try{editor.remove("HireBodyguard_day");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayShare");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayShareRate");}
		catch(Exception e)
		{}
		try{editor.remove("Favourable");}
		catch(Exception e)
		{}
		try{editor.remove("Dole");}
		catch(Exception e)
		{}
		try{editor.remove("Pension");}
		catch(Exception e)
		{}
		try{editor.remove("Pension_day");}
		catch(Exception e)
		{}
		try{editor.remove("President");}
		catch(Exception e)
		{}
		try{editor.remove("MinisterFinance");}
		catch(Exception e)
		{}
		try{editor.remove("MinisterDefence");}
		catch(Exception e)
		{}
		try{editor.remove("Deputat");}
		catch(Exception e)
		{}
		try{editor.remove("AgeOfDeath");}
		catch(Exception e)
		{}
		try{editor.remove("GetPass");}
		catch(Exception e)
		{}
		try{editor.remove("TabletAgeing");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayProgress");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayProgressDay");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayProgressMeasure");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayFarm");}
		catch(Exception e)
		{}
		try{editor.remove("StrArrayClub");}
		catch(Exception e)
		{}
		try{editor.remove("HireManager");}
		catch(Exception e)
		{}
		try{editor.remove("HireManager_day");}
		catch(Exception e)
		{}
		try{editor.remove("HireAdministrator");}
		catch(Exception e)
		{}
		try{editor.remove("HireAdministrator_day");}
		catch(Exception e)
		{}
		try{editor.remove("TimeMachine");}
		catch(Exception e)
		{}
		try{editor.remove("intAgeOfDeath");}
		catch(Exception e)
		{}
		editor.apply();
	}

    /**
     * Picks the age word by the last digit, so the plurals_age array needs at least ten entries;
     * for example 21 uses index 1 and 25 uses index 5.
     */
    String Plurals_Age(int i)
    {
        return getResources().getStringArray(R.array.plurals_age)[i % 10];
    }

    /**
     * Picks the day word by the last digit, except that 11 to 20 all use index 0; for example 12
     * and 150 give index 0, 22 gives 2 and 23 gives 3.
     */
    private String Plurals_Day(int i)
    {
    	int position;
		if (i > 10 && i < 21)
		{
			position = 0;
		}
		else
		{
			position = i % 10;
		}
        return getResources().getStringArray(R.array.plurals_day)[position];
    }

    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**Нажатие на кнопку Начать игру*/
	public void Start_game() {
		// Slots after the first ask for confirmation before loading, while slot 1 starts at once.
		// Both dialog buttons unlock the orientation locked before show.
		if (intSelectSave > 1)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
	        builder.setCancelable(false);
	        builder.setTitle("");
	        builder.setMessage(getResources().getString(R.string.load_save_question));
	        builder.setCancelable(false);
	        builder.setPositiveButton(getResources().getString(R.string.yes),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	                    	BlockOrientation(false);
	                    	Start_Game();
	                    }
	                ; }
	            );
	        builder.setNegativeButton(getResources().getString(R.string.no),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	                    	BlockOrientation(false);
	                    }
	                ; }
	            );

		    AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(MainActivity.this);
			BlockOrientation(true);
		    Dialog.show();
		}
		else
		{
			Start_Game();
		}

	}

	/**
	 * Common step for the start button and the New game menu item; both launch the game through
	 * StartIntent.
	 */
	private void Start_Game()
	{
		StartIntent();

	}

	private void StartIntent()
	{
		Intent intentGame = new Intent(this, Game.class);
		// The game receives the selected slot number under the NumberSave key, and the player's
		// gold teeth read from the leaderboard, with any reward just granted, under PlayerScore.
		intentGame.putExtra(NumberSave, intSelectSave);
		intentGame.putExtra(PlayerScore, longPlayerScoreResult);
		// Game opens on top of this menu, so returning to the menu runs onResume again, which
		// reloads the slots and reconnects.
		startActivity(intentGame);
	}
	
	/**
	 * Lists every slot that has an age row, in slot order, and lets the user pick one. saveItems
	 * holds the long list lines with number, name, age and save date; mSave holds, at the same
	 * index, the short label the save button shows.
	 */
	public void Select_save() {
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		String sqlQuery = "SELECT distinct intSave, strProfile, dtSave, strValue FROM tblPreference "
				+ "WHERE strParametr = 'age' "
				+ "ORDER BY 1;";
		Cursor c = datebase.rawQuery(sqlQuery, null);
		Integer intSave;
		Integer i = 0;
		// Both arrays are sized from the row count before the cursor is walked, one entry per age
		// row.
		String[] saveItems = new String[c.getCount()];
		final String[] mSave = new String[c.getCount()];
		if (c.moveToFirst())
		{
			do
			{
				intSave = c.getInt(0);
				String strProfile = c.getString(1);
				String dtSave = c.getString(2);
				float age = Float.parseFloat(c.getString(3));
				int age_full = Math.round(age);
				float age_day_f = age - age_full;
				int age_day = Math.round(age_day_f * 1000);
				if (strProfile.contains("default"))
				{
					strProfile = getResources().getString(R.string.default_save);
				}
				saveItems[i++] = 
						String.valueOf(intSave) + ". " + strProfile
						+ "\n"
						+ String.valueOf(age_full)
						+ " "
						+ Plurals_Age(age_full)
						+ " " 
						+ String.valueOf(age_day)
						+ " "
						+ Plurals_Day(age_day)
						+ "\n"
						+ dtSave;
				mSave[i - 1] = 
						strProfile + " - " 
						+ String.valueOf(age_full)
						+ " "
						+ Plurals_Age(age_full)
						+ " " 
						+ String.valueOf(age_day)
						+ " "
						+ Plurals_Day(age_day);
				}
			while (c.moveToNext());
		}
		c.close();
		datebase.close();
    	AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.select_save));
        builder.setItems(saveItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	BlockOrientation(false);
        		Button butSave = (Button) findViewById(R.id.butSave);
        		butSave.setText(mSave[item]);
        		// The picked position becomes the slot number: position 0 is slot 1, position 2 is
        		// slot 3. This holds because the list is sorted by slot and slots run 1, 2, 3 and
        		// on without gaps.
        		intSelectSave = item + 1;
            	}
        	} );
        // Back or a tap outside cancels the list without choosing, and unblocks too.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            	BlockOrientation(false);
            }
        } );
	    AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(MainActivity.this);
		BlockOrientation(true);
	    Dialog.show();
	}
	
	/**
	 * Removes every row of the given slot and moves each later slot down by one in a single
	 * transaction, so numbers stay consecutive: with slots 1 to 4, deleting 2 turns 3 into 2 and 4
	 * into 3. If either statement throws, endTransaction rolls both back and the exception
	 * propagates. LoadSave(true) then shows and selects slot 1 again.
	 */
	private void DeleteSave(Integer intSelectSave) {
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		datebase.beginTransaction();		
		try
		{
			String sqlQuery = "DELETE FROM tblPreference WHERE intSave = " + intSelectSave + ";";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "UPDATE tblPreference SET intSave = intSave-1 WHERE intSave>" + intSelectSave + ";";
			datebase.execSQL(sqlQuery);
			
			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
		LoadSave(true);
	}

	
	/**
	 * Shows a message in the layout's txtToastDown text view with a fade instead of a system
	 * Toast; a new message replaces the text and restarts the animation.
	 */
	private void ShowToast_top(String Message)
	{
		TextView TxtChange = (TextView) findViewById(R.id.txtToastDown); 
		TxtChange.setText(Message);
		AnimToast(TxtChange);
	}
	
	/**
	 * Fades the view in over 200 ms, then out over 1,800 ms starting at 2,200 ms, so it is gone at
	 * 4,000 ms. The view is set INVISIBLE right after the animation starts: a parent still draws a
	 * child while its animation runs, and when it ends the view stays hidden without another call.
	 */
	private void AnimToast(View v)
	{
		AlphaAnimation animation_vi = new AlphaAnimation (0.0f, 1.0f);
		animation_vi.setDuration(200);
		AlphaAnimation animation_invi = new AlphaAnimation (1.0f, 0.0f);
		animation_invi.setDuration(1800);
		animation_invi.setStartOffset(2200);
		
		// false lets each fade keep its own interpolator instead of one shared by the set.
		AnimationSet sum_animation = new AnimationSet(false);
		sum_animation.addAnimation(animation_vi);
		sum_animation.addAnimation(animation_invi);
		
		v.startAnimation(sum_animation);
		v.setVisibility(View.INVISIBLE);
	}
	
	
	
	/**
	 * True when the NewGame preference is absent or true; onResume and ChangeLang use it to pick
	 * the start or continue label, and onResume also resets slot 1 while it is true.
	 */
	private boolean ThisNewGame()
	{
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("NewGame", true);
	}
	
	/**
	 * Resets slot 1 to a fresh game by rewriting its existing rows. It inserts nothing, so on an
	 * empty table it changes nothing; onResume makes slot 1 first.
	 */
	private void StartNewGame()
	{
		intSelectSave = 1;
   		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		Integer pref_level = 1;
    	long start_money;
        try
        {
        // A pref_level that is not a number falls back to 1; on the onResume path SetLevel has
        // already limited it to "0" to "3".
        pref_level = Integer.parseInt(MainPref.getString("pref_level", "1"));
        }
        catch (NumberFormatException ex)
        {
        pref_level = 1;
        }
        catch (NullPointerException ex)
        {
        pref_level = 1;
        }
        MainPref.getString("start_money", "300");
        // onSharedPreferenceChanged resets any start_age that is not a whole number from 18 to 70;
        // parsed as a float, the default 20 is written as "20.0".
        Float age = Float.parseFloat(MainPref.getString("start_age", "20"));
    	/*0 - Элементарно
    	1 - Нормально
    	2 - Трудно
    	3 - Нереально*/
    	String Level;
    	String randomRate;
        String randomPriceButtle;
    	// Difficulty 0 to 3 sets the starting money, the stored level "1" to "4" and randomRate;
    	// for example pref_level 2 gives 200 money, level "3" and randomRate 4500. Any other value
    	// uses 300, level "2" and 4000, and randomPriceButtle is "2" in every case.
    	if (pref_level == 0)
    	{
    		start_money = 3000;
    		Level = "1";
    		randomRate = "3500";
        	randomPriceButtle = "2"; /*разброс цены бутылки*/
    	}
    	else if (pref_level == 1)
    	{
    		start_money = 500;
    		Level = "2";
    		randomRate = "4000";
        	randomPriceButtle = "2";
    	}
    	else if (pref_level == 2)
    	{
    		start_money = 200;
    		Level = "3";
    		randomRate = "4500";
        	randomPriceButtle = "2";
    	}
    	else if (pref_level == 3)
    	{
    		start_money = 50;
    		Level = "4";
    		randomRate = "5000";
        	randomPriceButtle = "2";
    	}
    	else
    	{
    		start_money = 300;
    		Level = "2";
    		randomRate = "4000";
        	randomPriceButtle = "2";
    	}
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		
		Date dtDatetime = new Date();
		// The save date is formatted with Locale.UK, so its digits and layout do not follow the
		// device language.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
		String strDatetime = String.valueOf(sdf.format(dtDatetime)) ;
		datebase.beginTransaction();		
		try
		{
			// One UPDATE rewrites the slot: every row of intSelectSave gets the new date, each
			// named parameter gets its start value through CASE, and rows for other parameters
			// keep their value through ELSE. A parameter with no row in the slot is not created,
			// since nothing is inserted. Money and age go in as text, for example '500' and
			// '20.0'.
			String sqlQuery = "UPDATE tblPreference "
					+ "SET dtSave = '" + strDatetime + "', "
					+ "strValue = CASE "
					+ "WHEN strParametr = 'level' THEN '" + Level + "' "
							+ "WHEN strParametr = 'start_age' THEN '" + age + "' "
							+ "WHEN strParametr = 'start_money' THEN '" + start_money + "' "
							+ "WHEN strParametr = 'age' THEN '" + age + "' "
							+ "WHEN strParametr = 'money' THEN '" + start_money + "' "
							+ "WHEN strParametr = 'long_money' THEN '" + start_money + "' "
							+ "WHEN strParametr = 'season_id' THEN '0' "
							+ "WHEN strParametr = 'health' THEN '50' "
							+ "WHEN strParametr = 'satiety' THEN '50' "
							+ "WHEN strParametr = 'happiness' THEN '50' "
							
							+ "WHEN strParametr = 'popularity' THEN '0' "
							+ "WHEN strParametr = 'PopularityForWin' THEN '1000000000' "
							
							+ "WHEN strParametr = 'currency' THEN '0' "
							+ "WHEN strParametr = 'long_currency' THEN '0' "
							+ "WHEN strParametr = 'buttle' THEN '0' "
							+ "WHEN strParametr = 'transport_id' THEN '0' "
							+ "WHEN strParametr = 'home_id' THEN '0' "
							+ "WHEN strParametr = 'CountDays' THEN '0' "
							+ "WHEN strParametr = 'randomRate' THEN '" + randomRate + "' "
					+ "WHEN strParametr = 'randomPriceButtle' THEN '" + randomPriceButtle + "' "
					+ "WHEN strParametr = 'Gram' THEN 'false' "
					+ "WHEN strParametr = 'Shcool' THEN 'false' "
					+ "WHEN strParametr = 'Tech' THEN 'false' "
					+ "WHEN strParametr = 'Univer' THEN 'false' "
					+ "WHEN strParametr = 'UniverInLondon' THEN 'false' "
					+ "WHEN strParametr = 'LeaseFlat' THEN 'false' "
					+ "WHEN strParametr = 'LeaseOffice' THEN 'false' "
					+ "WHEN strParametr = 'Fit' THEN 'false' "
					+ "WHEN strParametr = 'Trener' THEN 'false' "
					+ "WHEN strParametr = 'Tent' THEN 'false' "
					+ "WHEN strParametr = 'Flat' THEN 'false' "
					+ "WHEN strParametr = 'Office' THEN 'false' "
					+ "WHEN strParametr = 'Cottage' THEN 'false' "
					+ "WHEN strParametr = 'Villa' THEN 'false' "
					+ "WHEN strParametr = 'Farm' THEN 'false' "
					+ "WHEN strParametr = 'Club' THEN 'false' "
					+ "WHEN strParametr = 'Rent_OnlyBed' THEN 'false' "
					+ "WHEN strParametr = 'Credit_Flat' THEN 'false' "
					+ "WHEN strParametr = 'GetMarried' THEN 'false' "
					+ "WHEN strParametr = 'HighLife' THEN 'false' "
					+ "WHEN strParametr = 'AutoBottles' THEN 'false' "
					+ "WHEN strParametr = 'CreateWeb' THEN 'false' "
					+ "WHEN strParametr = 'OpenBank' THEN 'false' "
					+ "WHEN strParametr = 'HireBodyguard' THEN 'false' "
					+ "WHEN strParametr = 'LifeGuard' THEN 'false' "
					+ "WHEN strParametr = 'HireAdvocate' THEN 'false' "
					+ "WHEN strParametr = 'LeaseFlat_day' THEN '0' "
					+ "WHEN strParametr = 'LeaseOffice_day' THEN '0' "
					+ "WHEN strParametr = 'Fit_day' THEN '0' "
					+ "WHEN strParametr = 'Trener_day' THEN '0' "
					+ "WHEN strParametr = 'Rent_OnlyBed_day' THEN '0' "
					+ "WHEN strParametr = 'Credit_Flat_day' THEN '0' "
					+ "WHEN strParametr = 'HireBodyguard_day' THEN '0' "
					+ "WHEN strParametr = 'HireAdvocate_day' THEN '0' "
					+ "WHEN strParametr = 'StrArrayShare' THEN '' "
					+ "WHEN strParametr = 'StrArrayShareRate' THEN '' "
					+ "WHEN strParametr = 'StrArrayProgress' THEN '' "
					+ "WHEN strParametr = 'StrArrayProgressDay' THEN '' "
					+ "WHEN strParametr = 'StrArrayProgressMeasure' THEN '' "
					+ "WHEN strParametr = 'StrArrayFarm' THEN '' "
					+ "WHEN strParametr = 'StrArrayClub' THEN '' "
					+ "WHEN strParametr = 'StrArrayMining' THEN '' "
					+ "WHEN strParametr = 'StrArrayChildren' THEN '' "
					+ "WHEN strParametr = 'StrArrayArtefakt' THEN '' "
					+ "WHEN strParametr = 'Favourable' THEN 'false' "
					+ "WHEN strParametr = 'Dole' THEN 'false' "
					+ "WHEN strParametr = 'Pension' THEN 'false' "
					+ "WHEN strParametr = 'Pension_day' THEN '0' "
					+ "WHEN strParametr = 'President' THEN 'false' "
					+ "WHEN strParametr = 'MinisterFinance' THEN 'false' "
					+ "WHEN strParametr = 'MinisterDefence' THEN 'false' "
					+ "WHEN strParametr = 'Deputat' THEN 'false' "
					+ "WHEN strParametr = 'AgeOfDeath' THEN 'false' "
					+ "WHEN strParametr = 'intAgeOfDeath' THEN '0' "
						+ "WHEN strParametr = 'status_id' THEN '0' "
						+ "WHEN strParametr = 'GetPass' THEN 'false' "
					+ "WHEN strParametr = 'TabletAgeing' THEN 'false' "
					+ "WHEN strParametr = 'CountDaysForNews' THEN '0' "
					+ "WHEN strParametr = 'ActualNumNews' THEN '0' "
					+ "WHEN strParametr = 'HireManager' THEN 'false' "
					+ "WHEN strParametr = 'HireManager_day' THEN '0' "
					+ "WHEN strParametr = 'HireAdministrator' THEN 'false' "
					+ "WHEN strParametr = 'HireAdministrator_day' THEN '0' "
					+ "WHEN strParametr = 'TimeMachine' THEN '0' "
					+ "WHEN strParametr = 'GoldBottle' THEN '0' "
					+ "WHEN strParametr = 'DaysOfMarried' THEN '0' "
					+ "WHEN strParametr = 'WifeLoyalty' THEN '0' "
					+ "WHEN strParametr = 'ConceiveChild' THEN 'false' "
					+ "WHEN strParametr = 'Pregnancy' THEN '0' "
					+ "WHEN strParametr = 'SexBoyGirl' THEN '0' "
					+ "WHEN strParametr = 'AgeChild' THEN '0' "
					+ "WHEN strParametr = 'Upbringing' THEN '0' "
					+ "WHEN strParametr = 'Care' THEN '0' "
					+ "WHEN strParametr = 'DayTiming' THEN '0' "
					+ "WHEN strParametr = 'Oppositionist' THEN 'false' "
					+ "ELSE strValue "
					+ "END "
					+ "WHERE intSave = " + intSelectSave
					+ ";";
			datebase.execSQL(sqlQuery);
			// Committing only after the statement succeeds means a failed update leaves the slot
			// as it was.
			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
	}
	
	@Override
	public void onResume() {
		// Level and background are normalised first, so StartNewGame below parses a cleaned
		// pref_level.
		SetLevel();
		SetBackgroud();
		
		Button butStart_Game = (Button) findViewById(R.id.butStartGame);
		if (ThisNewGame())
		{
			butStart_Game.setText(R.string.start_game);
			// On the first start slot 1 does not exist yet: it is made first, so that
			// StartNewGame has rows to reset.
			LoadSave(true);
			StartNewGame();
		}
		else
		{
			butStart_Game.setText(R.string.continue_game);			
		}
		Context context = getApplicationContext(); 
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Registered on every resume; from then on start age and money are checked whenever a
		// preference other than the language changes.
		MainPref.registerOnSharedPreferenceChangeListener(this);
		// SetLang runs first so a first start stores a language from the device locale;
		// ChangeLang(false) then applies that locale, relabels the buttons and reloads the save
		// button.
		SetLang();
    	ChangeLang(false);
    	// Runs last, after the screen is labelled, and on every resume; since onStop disconnects
    	// the client, this is what reconnects a remembered sign-in.
    	StartConnection();
		
		super.onResume();
	}
	
	@Override 
	protected void onStart() { 
	    super.onStart(); 
	} 
	
	/**
	 * Disconnects a connected client whenever the menu stops, without touching the "Sign"
	 * preference, so the next onResume signs in again by itself.
	 */
	@Override 
	protected void onStop() { 
	    if(mGoogleApiClient != null && mGoogleApiClient.isConnected())
	    {
	    	mGoogleApiClient.disconnect();
	    }
	    super.onStop(); 
	}

	@Override 
	protected void onPause() {
		// Interrupts the thread held in tStartConnection, if any, and clears the field.
		if(tStartConnection != null)
		{
			Thread oldThread = tStartConnection;
			tStartConnection.interrupt();
			tStartConnection = null;
			oldThread.interrupt();
		}
	    super.onPause();
	}




	/**
	 * Shows one Unity ad in the zone UnityAdsListener reported, only when ads are enabled, Unity
	 * reports an ad ready and none has been shown from this activity yet; updateUI tries it after
	 * each sign-in state change.
	 */
	public void ShowAd()
    {
		if (getResources().getBoolean(R.bool.show_ad)) {
            if (UnityAds.isReady() && !bln_showAd) {
                bln_showAd = true;
                UnityAds.show(this, interstitialPlacementId);
            }
        }
    }
	
	
	/**
	 * Handles the options menu; every item, including an unknown id, is reported as handled by
	 * returning true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
		case R.id.NewGame:
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
	        builder.setCancelable(false);
	        builder.setTitle("");
	        builder.setMessage(getResources().getString(R.string.quest_startnewgame));
	        builder.setCancelable(false);
	        builder.setPositiveButton(getResources().getString(R.string.yes),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	                    	BlockOrientation(false);
	                    	// StartNewGame sets intSelectSave to 1 first, so this resets and
	                    	// launches slot 1 whichever slot the save button shows.
	                    	StartNewGame();
	                    	Start_Game();
	                    }
	                ; }
	            );
	        builder.setNegativeButton(getResources().getString(R.string.no),
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	                    	BlockOrientation(false);
	                    }
	                ; }
	            );
		    AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(MainActivity.this);
			BlockOrientation(true);
		    Dialog.show();
			break;
		case R.id.action_settings:
			// Unlike the Settings button, this route sends no strSetPreference extra.
			Intent intent = new Intent();
	        intent.setClass(this, SettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.action_help:
			Intent intent_h = new Intent();
	        // Help from the menu opens ViewActivity, while the Help button opens Help.
	        intent_h.setClass(this, ViewActivity.class);
			startActivity(intent_h);
			break;
		case R.id.action_exit:
			super.finish();
			break;
        default:
            break;
        }
		return true;
	}
	
	/**
	 * Records which Unity zone is ready to show; start, finish and error events are ignored, so
	 * finishing an ad does not let ShowAd show another.
	 */
	private class UnityAdsListener implements IUnityAdsListener

    {
        @Override
        public void onUnityAdsReady(final String zoneId)
        {
            // The zone id is stored through Utilities.runOnUiThread, on the thread where ShowAd
            // reads interstitialPlacementId.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    switch (zoneId)
                    {
                        // Only these three zone names are accepted; any other ready zone leaves
                        // interstitialPlacementId unchanged.
                        case "defaultZone":
                        case "video":
                        case "defaultVideoAndPictureZone":
                            interstitialPlacementId = zoneId;
                            break;
                        default:
                            break;
                    }
                }
            });

        }
        @Override
        public void onUnityAdsStart(String zoneId) { }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) { }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) { }
    }

	
	/**
	 * Checks start_age and start_money after any preference change except pref_lang, writing back
	 * a default and showing a message for a bad value. Its own corrections fire this method again,
	 * but the second pass finds 20 or 300 valid and makes no further change.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences MainPref, String key) 
	{
		if (! key.equals("pref_lang"))
		{
			String age = MainPref.getString("start_age", "20");
			String money = MainPref.getString("start_money", "300");
	    	Integer pref_level = 1;
	    	try
	    	{
	    	pref_level = Integer.parseInt(MainPref.getString("pref_level", "1"));
	    	}
	    	catch (NumberFormatException ex)
	    	{
	    	pref_level = 1;
	    	}
	    	catch (NullPointerException ex)
	    	{
	    	pref_level = 1;
	    	}
			SharedPreferences.Editor editor = MainPref.edit();
			if (age.length() != 0)
			{
				int int_age = 0;
				try
				{
					int_age = Integer.parseInt(age);
				}
				catch (NumberFormatException ex)
				{
				}
				// Start age must lie between 18 and 70. Anything else, including 0 and a value
				// that is no whole number, is reset to 20.
				if (int_age == 0 | int_age > 70 | int_age < 18)
				{
					editor.putString("start_age", "20");
					Toast.makeText(this, getResources().getString(R.string.put_age), Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				editor.putString("start_age", "20");
				Toast.makeText(this, getResources().getString(R.string.put_age), Toast.LENGTH_LONG).show();
			}
	    	if (pref_level == 0 | pref_level == 1 | pref_level == 2 | pref_level == 3)//Элементарно, Нормально, Трудно, Нереально
	    	{
	    	}
			if (money.length() != 0)
			{
				int int_money = -1;
				try
				{
					int_money = Integer.parseInt(money);
				}
				catch (NumberFormatException ex)
				{
				}
				// Start money must lie between 0 and 500,000,000. Anything else, including a value
				// that is no whole number or lies past the int range, is reset to 300.
				if (int_money > 500000000 | int_money < 0)
				{
					editor.putString("start_money", "300");
					Toast.makeText(this, getResources().getString(R.string.put_money), Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				editor.putString("start_money", "300");
				Toast.makeText(this, getResources().getString(R.string.put_money), Toast.LENGTH_LONG).show();
			}
			editor.apply();
		}
	}

	/**
	 * Recreates slot 1, the "default" profile, from scratch: its old rows are deleted and one row
	 * per game parameter is inserted, all sharing the profile name, slot number and save date.
	 * Most starting values are constants set here, while level, CountDays, age, status_id and
	 * randomPriceButtle come from the default SharedPreferences. It ends with LoadSave(false) so
	 * the save button shows the new slot.
	 */
	public void InsertDefaultPreference()
	{
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();

		SecureRandom randomizer = new SecureRandom();
		int randomRate = 0; /*разброс веса*/
		int randomPriceButtle = 0; /*разброс цены бутылки*/
		int health = 50;
		int satiety = 50;
		int happiness = 50;
		int popularity = 0;
		int money = 50;
		int currency = 0;
		long long_money = 50;
		long long_currency = 0;
		int buttle = 0;
		int transport_id = 0;
		int home_id = 0;
		boolean Gram = false; 
		boolean Shcool = false; 
		boolean Tech = false; 
		boolean Univer = false;
		boolean UniverInLondon = false;
		
		boolean LeaseFlat = false;
		int LeaseFlat_day = 0;
		boolean LeaseOffice = false;
		int LeaseOffice_day = 0;
		boolean Fit = false;
		int Fit_day = 0;
		boolean Trener = false;
		int Trener_day = 0;
		boolean Tent = false;
		boolean Flat = false;
		boolean Office = false;
		boolean Cottage = false;
		boolean Villa = false;
		boolean Farm = false;
		boolean Club = false;
		boolean Rent_OnlyBed = false;
		int Rent_OnlyBed_day = 0;
		boolean Credit_Flat = false;
		int Credit_Flat_day = 0;
		boolean GetMarried = false;
		boolean HighLife = false;
		boolean AutoBottles = false;
		boolean CreateWeb = false;
		boolean OpenBank = false;
		boolean HireBodyguard = false;
		int HireBodyguard_day = 0;
		boolean LifeGuard = false;
		boolean HireAdvocate = false;
		int HireAdvocate_day = 0;
		boolean AgeOfDeath = false;
		int intAgeOfDeath = 0;
		String  StrArrayShare = "";
		String  StrArrayShareRate = "";

		String  StrArrayProgress = "";
        String  StrArrayProgressDay = "";
        String  StrArrayProgressMeasure = "";

		String  StrArrayFarm = "";
		String  StrArrayClub = "";
		String  StrArrayMining = "";
		String  StrArrayChildren = "";
		String  StrArrayArtefakt = "";

		boolean HireManager = false;
		int HireManager_day = 0;
		
		boolean HireAdministrator = false;
		int HireAdministrator_day = 0;
		
		boolean Favourable = false;
		boolean Dole = false;
		boolean Pension = false;
		int Pension_day = 0;

		boolean President = false;
		boolean MinisterFinance = false;
		boolean MinisterDefence = false;
		boolean Deputat = false;
		boolean Oppositionist = false;

		boolean GetPass = false;
		boolean TabletAgeing = false;
		int CountDaysForNews = 0;
		int ActualNumNews = 0;

		int TimeMachine = 0;
        int GoldBottle = 0;

		int DaysOfMarried = 0;
		int WifeLoyalty = 50;
		boolean ConceiveChild = false;
		int Pregnancy = 0;
		int SexBoyGirl = 0;
		float AgeChild = 0;
		int Upbringing = 50;
		int Care = 50;
		int DayTiming = 0;
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		Boolean NewGame = MainPref.getBoolean("NewGame", true);
		// The level key is read as an int with 2 as default, unlike pref_level, which is kept as a
		// string; it chooses randomRate and the price spread below.
		int Level = MainPref.getInt("level", 2);
		int CountDays = MainPref.getInt("CountDays", 0);
		float age = MainPref.getFloat("age", 20);
		int season_id = 0;
		int age_full = Math.round(age);
		if (money < -10000000)
		{
			money = 2000000000;
		}
		// Levels 0 to 4 set randomRate and take randomPriceButtle from the preference or, when
		// absent, a random value: 0 to 6 for levels 0 and 2, 0 to 9 for level 1, 0 to 4 for levels
		// 3 and 4. A level outside 0 to 4 leaves both at 0. The random draw happens even when the
		// preference exists, since the default argument is evaluated first.
		switch (Level)
		{
		case 0: 
			randomRate = 4000;
		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(7)); 
			break;
		case 1: 
			randomRate = 3500;
		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(10));
			break;
		case 2: 
			randomRate = 4000;
		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(7));
			break;
		case 3: 
			randomRate = 4500;
		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(5));
			break;
		case 4: 
			randomRate = 5000;
		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(5));
			break;
		default:
			break;
		}

		int PopularityForWin = 1000000000;
		// intAgeOfDeath starts at 0, so this always runs: a draw of 65 to 90, and if that is not
		// more than five years past the current age, the age plus 0 to 15 instead. For age 20 a
		// draw of 75 stays 75; for age 70 a draw of 72 is replaced by 70 to 85.
		if (intAgeOfDeath == 0)
		{
			intAgeOfDeath = randomizer.nextInt(26) + 65;
			if (intAgeOfDeath <= age_full + 5)
			{
				intAgeOfDeath = age_full + randomizer.nextInt(16);
			}
		}
		int status_id = MainPref.getInt("status_id", 0); /*бездомный*/
		int intSave = 1;
		String strNameSave = "default";
		Date dtDatetime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
		String strDatetime = String.valueOf(sdf.format(dtDatetime)) ;
		// Everything from the delete to the last insert is one transaction, so slot 1 is either
		// fully replaced or, if any statement throws, left as it was.
		datebase.beginTransaction();		
		try
		{
			// The delete runs first so that calling this again does not leave duplicate rows for
			// slot 1.
			String sqlQuery = "DELETE FROM tblPreference WHERE intSave = " + intSave + ";";
			datebase.execSQL(sqlQuery);
			// Every INSERT below has this form: profile, slot, shared date, parameter name and its
			// value as text, so numbers, booleans and floats are written through String.valueOf,
			// for example "50", "false" or "20.0".
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'level'"
			+ ","
			+ "'" + String.valueOf(Level) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'health'"
			+ ","
			+ "'" + String.valueOf(health) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'satiety'"
			+ ","
			+ "'" + String.valueOf(satiety) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'happiness'"
			+ ","
			+ "'" + String.valueOf(happiness) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'popularity'"
			+ ","
			+ "'" + String.valueOf(popularity) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'PopularityForWin'"
			+ ","
			+ "'" + String.valueOf(PopularityForWin) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			// The age goes in as a float string, which LoadSave and Select_save split into years
			// and days.
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'age'"
			+ ","
			+ "'" + String.valueOf(age) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'season_id'"
			+ ","
			+ "'" + String.valueOf(season_id) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'money'"
			+ ","
			+ "'" + String.valueOf(money) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'long_money'"
			+ ","
			+ "'" + String.valueOf(long_money) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'currency'"
			+ ","
			+ "'" + String.valueOf(currency) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'long_currency'"
			+ ","
			+ "'" + String.valueOf(long_currency) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'buttle'"
			+ ","
			+ "'" + String.valueOf(buttle) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'transport_id'"
			+ ","
			+ "'" + String.valueOf(transport_id) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'home_id'"
			+ ","
			+ "'" + String.valueOf(home_id) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'CountDays'"
			+ ","
			+ "'" + String.valueOf(CountDays) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'randomRate'"
			+ ","
			+ "'" + String.valueOf(randomRate) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'randomPriceButtle'"
			+ ","
			+ "'" + String.valueOf(randomPriceButtle) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Gram'"
			+ ","
			+ "'" + String.valueOf(Gram) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Shcool'"
			+ ","
			+ "'" + String.valueOf(Shcool) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Tech'"
			+ ","
			+ "'" + String.valueOf(Tech) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Univer'"
			+ ","
			+ "'" + String.valueOf(Univer) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'UniverInLondon'"
			+ ","
			+ "'" + String.valueOf(UniverInLondon) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'LeaseFlat'"
			+ ","
			+ "'" + String.valueOf(LeaseFlat) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'LeaseOffice'"
			+ ","
			+ "'" + String.valueOf(LeaseOffice) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Fit'"
			+ ","
			+ "'" + String.valueOf(Fit) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Trener'"
			+ ","
			+ "'" + String.valueOf(Trener) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Tent'"
			+ ","
			+ "'" + String.valueOf(Tent) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Flat'"
			+ ","
			+ "'" + String.valueOf(Flat) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Office'"
			+ ","
			+ "'" + String.valueOf(Office) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Cottage'"
			+ ","
			+ "'" + String.valueOf(Cottage) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Villa'"
			+ ","
			+ "'" + String.valueOf(Villa) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Farm'"
			+ ","
			+ "'" + String.valueOf(Farm) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Club'"
			+ ","
			+ "'" + String.valueOf(Club) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Rent_OnlyBed'"
			+ ","
			+ "'" + String.valueOf(Rent_OnlyBed) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Credit_Flat'"
			+ ","
			+ "'" + String.valueOf(Credit_Flat) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'GetMarried'"
			+ ","
			+ "'" + String.valueOf(GetMarried) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HighLife'"
			+ ","
			+ "'" + String.valueOf(HighLife) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'AutoBottles'"
			+ ","
			+ "'" + String.valueOf(AutoBottles) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'CreateWeb'"
			+ ","
			+ "'" + String.valueOf(CreateWeb) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'OpenBank'"
			+ ","
			+ "'" + String.valueOf(OpenBank) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireBodyguard'"
			+ ","
			+ "'" + String.valueOf(HireBodyguard) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'LifeGuard'"
			+ ","
			+ "'" + String.valueOf(LifeGuard) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireAdvocate'"
			+ ","
			+ "'" + String.valueOf(HireAdvocate) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'LeaseFlat_day'"
			+ ","
			+ "'" + String.valueOf(LeaseFlat_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'LeaseOffice_day'"
			+ ","
			+ "'" + String.valueOf(LeaseOffice_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Fit_day'"
			+ ","
			+ "'" + String.valueOf(Fit_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Trener_day'"
			+ ","
			+ "'" + String.valueOf(Trener_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Rent_OnlyBed_day'"
			+ ","
			+ "'" + String.valueOf(Rent_OnlyBed_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Credit_Flat_day'"
			+ ","
			+ "'" + String.valueOf(Credit_Flat_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireBodyguard_day'"
			+ ","
			+ "'" + String.valueOf(HireBodyguard_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireAdvocate_day'"
			+ ","
			+ "'" + String.valueOf(HireAdvocate_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayShare'"
			+ ","
			+ "'" + String.valueOf(StrArrayShare) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayShareRate'"
			+ ","
			+ "'" + String.valueOf(StrArrayShareRate) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Favourable'"
			+ ","
			+ "'" + String.valueOf(Favourable) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Dole'"
			+ ","
			+ "'" + String.valueOf(Dole) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Pension'"
			+ ","
			+ "'" + String.valueOf(Pension) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Pension_day'"
			+ ","
			+ "'" + String.valueOf(Pension_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'President'"
			+ ","
			+ "'" + String.valueOf(President) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'MinisterFinance'"
			+ ","
			+ "'" + String.valueOf(MinisterFinance) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'MinisterDefence'"
			+ ","
			+ "'" + String.valueOf(MinisterDefence) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Deputat'"
			+ ","
			+ "'" + String.valueOf(Deputat) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'AgeOfDeath'"
			+ ","
			+ "'" + String.valueOf(AgeOfDeath) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			// The age of death chosen above is stored next to the AgeOfDeath flag, which starts as
			// false.
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'intAgeOfDeath'"
			+ ","
			+ "'" + String.valueOf(intAgeOfDeath) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'status_id'"
					+ ","
					+ "'" + String.valueOf(status_id) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'GetPass'"
			+ ","
			+ "'" + String.valueOf(GetPass) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'TabletAgeing'"
			+ ","
			+ "'" + String.valueOf(TabletAgeing) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'Oppositionist'"
			+ ","
			+ "'" + String.valueOf(Oppositionist) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'CountDaysForNews'"
			+ ","
			+ "'" + String.valueOf(CountDaysForNews) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'ActualNumNews'"
			+ ","
			+ "'" + String.valueOf(ActualNumNews) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayProgress'"
			+ ","
			+ "'" + String.valueOf(StrArrayProgress) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayProgressDay'"
			+ ","
			+ "'" + String.valueOf(StrArrayProgressDay) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayProgressMeasure'"
			+ ","
			+ "'" + String.valueOf(StrArrayProgressMeasure) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayFarm'"
			+ ","
			+ "'" + String.valueOf(StrArrayFarm) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayClub'"
			+ ","
			+ "'" + String.valueOf(StrArrayClub) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'StrArrayMining'"
					+ ","
					+ "'" + String.valueOf(StrArrayMining) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'StrArrayChildren'"
			+ ","
			+ "'" + String.valueOf(StrArrayChildren) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
				
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'StrArrayArtefakt'"
					+ ","
					+ "'" + String.valueOf(StrArrayArtefakt) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireManager'"
			+ ","
			+ "'" + String.valueOf(HireManager) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireManager_day'"
			+ ","
			+ "'" + String.valueOf(HireManager_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireAdministrator'"
			+ ","
			+ "'" + String.valueOf(HireAdministrator) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'HireAdministrator_day'"
			+ ","
			+ "'" + String.valueOf(HireAdministrator_day) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'TimeMachine'"
					+ ","
					+ "'" + String.valueOf(TimeMachine) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
                    + String.valueOf(intSave) 
                    + ",'" + strDatetime + "'"
                    + ","
                    + "'GoldBottle'"
                    + ","
                    + "'" + String.valueOf(GoldBottle) + "'"
                    + ");";
            datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'DaysOfMarried'"
			+ ","
			+ "'" + String.valueOf(DaysOfMarried) + "'"
			+ ");";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
			+ String.valueOf(intSave) 
			+ ",'" + strDatetime + "'"
			+ ","
			+ "'WifeLoyalty'"
			+ ","
			+ "'" + String.valueOf(WifeLoyalty) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'ConceiveChild'"
					+ ","
					+ "'" + String.valueOf(ConceiveChild) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'Pregnancy'"
					+ ","
					+ "'" + String.valueOf(Pregnancy) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'SexBoyGirl'"
					+ ","
					+ "'" + String.valueOf(SexBoyGirl) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'AgeChild'"
					+ ","
					+ "'" + String.valueOf(AgeChild) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'Upbringing'"
					+ ","
					+ "'" + String.valueOf(Upbringing) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'Care'"
					+ ","
					+ "'" + String.valueOf(Care) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);


			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," 
					+ String.valueOf(intSave) 
					+ ",'" + strDatetime + "'"
					+ ","
					+ "'DayTiming'"
					+ ","
					+ "'" + String.valueOf(DayTiming) + "'"
					+ ");";
			datebase.execSQL(sqlQuery);

			// Success is marked only after the last insert; without it endTransaction rolls
			// everything back.
			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
		// false stops LoadSave from calling back into this method if it still finds no age row.
		LoadSave(false);
	}

	/**
	 * Reads every parameter row of the selected slot and keeps only long_money, copying it into
	 * the long_money field; other names are skipped, and with no rows the field keeps its value.
	 */
	private void setStartParams()
	{
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		String sqlQuery = "SELECT distinct strParametr, strValue FROM tblPreference "
				+ "WHERE intSave = " + intSelectSave + ";";
		Cursor c = datebase.rawQuery(sqlQuery, null);
		if (c.moveToFirst())
		{
			do {
				String strParametr = c.getString(0);
				switch (strParametr)
				{
				// getLong turns the stored text, such as "500", into a number.
				case "long_money": long_money = c.getLong(1); break;
				default: break;
				}
				} while (c.moveToNext());
			}
		c.close();
		datebase.close();
	}

	/**
	 * Reads one line per distinct slot, profile and date, builds labels with a new-save entry
	 * first, and then saves money through SavePref.
	 */
	private void SaveGame() {
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		String sqlQuery = "SELECT distinct intSave, strProfile, dtSave FROM tblPreference ORDER BY 1;";
		Cursor c = datebase.rawQuery(sqlQuery, null);
		Integer intSave = 0;
		Integer i = 0;
		// One extra place holds the new-save entry at index 0, and the slots fill index 1 onward.
		String[] saveItems = new String[c.getCount() + 1];
		saveItems[i] = getResources().getString(R.string.new_save);
		if (c.moveToFirst())
		{
			do
			{
				intSave = c.getInt(0);
				String strProfile = c.getString(1);
				String dtSave = c.getString(2);
				if (strProfile.contains("default"))
				{
					strProfile = getResources().getString(R.string.default_save);
				}
				saveItems[++i] = String.valueOf(intSave) + ". " + strProfile + " - " + dtSave;
			}
			while (c.moveToNext());
		}
		c.close();
		datebase.close();
		// After the loop intSave holds the highest slot number read, or 0 when the table is empty.
		SavePref(null, intSave);
	}

	/**
	 * Writes the long_money field into the selected slot's long_money row and stamps that row with
	 * the current date, in one transaction. With a null name, the slot's profile name is read
	 * first.
	 */
	private void SavePref(String strNameSave, Integer intSave) {
		PreferenceBase dbPreference = new PreferenceBase(MainActivity.this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		if (strNameSave == null)
		{
			String sqlQuery = "SELECT distinct strProfile FROM tblPreference WHERE intSave=" + intSave + ";";
			Cursor c = datebase.rawQuery(sqlQuery, null);
			c.moveToFirst();
			c.getString(0);
			c.close();
		}

		Date dtDatetime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
		String strDatetime = String.valueOf(sdf.format(dtDatetime)) ;
		datebase.beginTransaction();
		try
		{
			// The row is chosen by intSelectSave and the parameter name; the intSave argument is
			// used only for the name lookup above.
			String sqlQuery = "UPDATE tblPreference "
					+ "SET dtSave = '" + strDatetime + "', "
					+ "strValue = '" + String.valueOf(long_money) + "'"
					+ "WHERE intSave = " + intSelectSave
					+ " and strParametr = 'long_money';";
			datebase.execSQL(sqlQuery);
			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
	}
	

}
