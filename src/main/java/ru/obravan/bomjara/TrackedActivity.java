package ru.obravan.bomjara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The base of the app's screens: the Play games client, which is connected again when a signed-in
 * player comes back to a screen, the orientation lock held while a dialog is open, and a plain
 * message dialog.
 */
public class TrackedActivity extends Activity {

	GoogleApiClient mGoogleApiClient;
	boolean mSignInClicked;

	@Override
	protected void onStart() {
		super.onStart();
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()
				&& PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Sign", false)) {
			mGoogleApiClient.connect();
		}
	}

	/**
	 * Play services stand in the app itself here, so they can always be used.
	 */
	boolean checkPlayServices() {
		return true;
	}

	/**
	 * Builds the client without connecting it.
	 */
	void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this).build();
	}

	/**
	 * true holds the current orientation while a dialog is open, false releases it.
	 */
	void BlockOrientation(boolean block) {
		setRequestedOrientation(block ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	void GetDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						BlockOrientation(false);
						dialog.cancel();
					}
				});
		BlockOrientation(true);
		builder.create().show();
	}
}
