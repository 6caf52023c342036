/*
 * Shows a shuffled list of logo and site pairs, read from two parallel string-array resources, and
 * opens the chosen site (or a random one) in a browser through an ACTION_VIEW intent. onCreate
 * fills help_data, which ListAdapterHelp holds by reference, so a position clicked in the ListView
 * indexes the same list. onResume repaints the layout background from the "pref_backgroud"
 * preference, first rewriting a missing or unknown value to "0". The other button starts
 * ViewActivity.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

public class Help
    extends TrackedActivity
    implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Supplies the index for the random site button.
     */
    private SecureRandom randomizer = new SecureRandom();

    /**
     * Background index parsed in SetBackgroud, which leaves it between 0 and 4.
     */
    int int_backgroud = 0;

    public ListAdapterHelp AdapterHelp;

    /**
     * Backing list for AdapterHelp. The adapter keeps this same object, so changing it here and
     * then calling notifyDataSetChanged is how the list view gets updated.
     */
    ArrayList<help_item> help_data = new ArrayList<help_item>();

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpactivity);
        Button butHelp = (Button) findViewById(R.id.butHelp);
        butHelp.setOnClickListener(this);
        Button butRollHelp = (Button) findViewById(R.id.butRollHelp);
        butRollHelp.setOnClickListener(this);
        ListView lvHelp = (ListView) findViewById(R.id.listView_Help);
        AdapterHelp = new ListAdapterHelp(this, help_data);
        lvHelp.setAdapter(AdapterHelp);
        lvHelp.setEnabled(true);
        help_data.clear();
        AdapterHelp.notifyDataSetChanged();
        ArrayList<help_item> help_logo_collection = new ArrayList<help_item>();
        // The count comes from the logo array alone, so array_help_site needs at least as many
        // entries or the loop throws ArrayIndexOutOfBoundsException.
        int countLogo = getResources().getStringArray(R.array.array_help_logo).length;
        int ci =0;
        // build logo/site pairs from the parallel resource arrays
        for(ci = 0; ci < countLogo; ci++){
            String image = getResources().getStringArray(R.array.array_help_logo)[ci];
            String site = getResources().getStringArray(R.array.array_help_site)[ci];
            String packageName = getPackageName();
            // getIdentifier returns 0 when no drawable has that name, and that 0 is stored as the
            // item's image.
            int resId = getResources().getIdentifier(image, "drawable", packageName);
            help_logo_collection.add(new help_item(resId,site));
        }
        // After the loop ci equals countLogo, so this runs only when the logo array is non-empty.
        // The shuffle gives a new order on every onCreate.
        if (ci>0){
            Collections.shuffle(help_logo_collection);
            help_data.addAll(help_logo_collection);
            AdapterHelp.notifyDataSetChanged();
            lvHelp.setSelection(0);
        }
        lvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes help_data directly, which matches the shown rows because the
                // adapter reads the same list.
                String UriSite = help_data.get(position).site;

                OpenSiteHelp(UriSite);
            }
        });
	}

    @Override
    public void onClick(View v) {
        Intent intentHelp;
        switch (v.getId()) {
            case R.id.butHelp:
                intentHelp = new Intent(this, ViewActivity.class);
                startActivity(intentHelp);
                break;
            case R.id.butRollHelp:
                RandomeHelp();
                break;
        }
    }

	@Override
    public void onResume() {
        // Runs on every resume, so a background chosen while this screen was hidden is applied on
        // return.
        SetBackgroud();
        super.onResume();
    }
	
	@Override
	protected void onStart() {
	    super.onStart();
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}
	
	/**
	 * Needs at least one item, because nextInt(0) throws IllegalArgumentException. nextInt(n)
	 * returns 0 to n-1, so with 5 items any index from 0 to 4 can be opened.
	 */
	private void RandomeHelp(){
	    String UriSite = help_data.get(randomizer.nextInt(help_data.size())).site;
        OpenSiteHelp(UriSite);
	}

    public void OpenSiteHelp(String Site) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Site));
        startActivity(browserIntent);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    private void SetBackgroud(){

        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = MainPref.edit();
        // reset the stored background to "0" when it is missing or not one of "0".."4"
        try {
            String pref_backgroud = MainPref.getString("pref_backgroud", "");
            if (!"".equals(pref_backgroud)) {
                // The non-short-circuit & evaluates all five comparisons, and the result is true
                // only for a value outside "0".."4". For example, "7" is rewritten to "0" while
                // "3" is kept.
                boolean Blnbackgroud = (!"0".equals(pref_backgroud)) & (!"1".equals(pref_backgroud)) & (!"2".equals(pref_backgroud)) &
                        (!"3".equals(pref_backgroud)) & (!"4".equals(pref_backgroud));
                if (Blnbackgroud){
                    editor.putString("pref_backgroud", "0");
                }
            } else {
                editor.putString("pref_backgroud", "0");
            }
        } catch (ClassCastException e) {
            editor.putString("pref_backgroud", "0");
        } catch (NullPointerException e) {
            editor.putString("pref_backgroud", "0");
        }
        // apply updates the in-memory preferences at once, so the read below already sees any
        // value written above.
        editor.apply();
        try {
            // After the check above the stored value parses to 0 through 4. The catches fall back
            // to index 0.
            int_backgroud = Integer.parseInt(MainPref.getString("pref_backgroud", "0"));

        } catch (NumberFormatException e) {
            int_backgroud = 0;
        } catch (NullPointerException e) {
            int_backgroud = 0;
        }

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.helpactivity);
        Resources res = getResources();
        Drawable drawable_portrait = res.getDrawable(R.drawable.summer_back);
        Drawable drawable_landscape = res.getDrawable(R.drawable.summer_back);
        // The mapping is 0 and 3 to summer, 1 to winter, 2 to spring and 4 to autumn; any other
        // value keeps the summer defaults set just above. Each case assigns the same image to both
        // variables.
        switch (int_backgroud) {
            case 0:
                drawable_portrait = res.getDrawable(R.drawable.summer_back);
                drawable_landscape = res.getDrawable(R.drawable.summer_back);
                break;
            case 1:
                drawable_portrait = res.getDrawable(R.drawable.winter_back);
                drawable_landscape = res.getDrawable(R.drawable.winter_back);
                break;
            case 2:
                drawable_portrait = res.getDrawable(R.drawable.spring_back);
                drawable_landscape = res.getDrawable(R.drawable.spring_back);
                break;
            case 3:
                drawable_portrait = res.getDrawable(R.drawable.summer_back);
                drawable_landscape = res.getDrawable(R.drawable.summer_back);
                break;
            case 4:
                drawable_portrait = res.getDrawable(R.drawable.autumn_back);
                drawable_landscape = res.getDrawable(R.drawable.autumn_back);
                break;
        }
        WindowManager window = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE
        );

        Display display = window.getDefaultDisplay();
        int rotation = display.getRotation();
        // ROTATION_90 and ROTATION_270 take the landscape drawable. ROTATION_0, and ROTATION_180
        // through the last branch, take the portrait one.
        if (rotation == Surface.ROTATION_0)
        {

            //portrait
            linearLayout.setBackgroundDrawable(drawable_portrait);

        } else
        if ( ( rotation == Surface.ROTATION_90 ) || ( rotation == Surface.ROTATION_270 ) )
        {

            //landscape
            linearLayout.setBackgroundDrawable(drawable_landscape);

        } else {

            //portrait
            linearLayout.setBackgroundDrawable(drawable_portrait);

        }
    }

}
