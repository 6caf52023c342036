package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Game extends TrackedActivity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener,
		SensorEventListener{

	 private boolean bEndGame=false;

    static String[] images_ar_name;
	int countImages_ar;
	private List<View> allArtefakt;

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

			if((ci+1) % 5 == 0){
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
				intent.putExtra("ru.obravan.bomjara.SetPreference", 1);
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
				intent.putExtra("ru.obravan.bomjara.SetPreference", 1);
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

}
