/*
 * Shows a help screen. onCreate picks help_en, help_de or help_ru from the pref_lang setting,
 * reads that raw resource and shows it as HTML with tappable links. Each onResume checks
 * pref_backgroud, writes "0" back if it is missing or outside 0 to 4, and sets the matching season
 * picture as the layout background.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ViewActivity extends TrackedActivity {

    /**
     * Background picture index read from pref_backgroud; it is within 0 to 4 after SetBackgroud.
     */
    int int_backgroud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        int_backgroud = 0;
        setContentView(R.layout.help);

        Context context = this.getBaseContext();

        // Параметры
        SharedPreferences prefSettings = PreferenceManager.getDefaultSharedPreferences(this);

        String nameResource = "";
        String lang = "English";

        // If pref_lang holds a value that is not a string, getString throws ClassCastException and
        // lang stays English.
        try {
            lang = prefSettings.getString("pref_lang", "English");
        } catch (ClassCastException e) {

        } catch (NullPointerException e) {

        }

        // Any language name not listed falls back to the English text.
        if (lang.equals("English"))
            nameResource = "help_en";
        else if (lang.equals("Deutsch"))
            nameResource = "help_de";
        else if (lang.equals("Russian"))
            nameResource = "help_ru";
        else
            nameResource = "help_en";

        // The raw file is found by name at run time.
        int resource = getResources().getIdentifier(nameResource, "raw", getPackageName());
        String text = readRawTextFile(context, resource);

        TextView textHelp = (TextView)findViewById(R.id.textHelp);
        textHelp.setText(Html.fromHtml(text));
        // LinkMovementMethod lets links in the HTML respond to taps.
        textHelp.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // метод чтения текстового файла из ресурсов приложения
    String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        StringBuilder text = new StringBuilder();
        String line;
        // Closing buffreader closes the readers and the stream under it, on both paths.
        try (buffreader) {
            // Each line gets back the newline that readLine drops. A read error returns null
            // instead of partial text.
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }


    @Override
    public void onResume() {

        // The background is set before super.onResume, so it is refreshed each time the screen
        // returns to the front.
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

    private void SetBackgroud() {
        // Параметры
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = MainPref.edit();

        // Normalizes the stored value: an empty, non-string or unknown value is replaced by "0",
        // and apply saves the change.
        try {
            String pref_backgroud = MainPref.getString("pref_backgroud", "");
            if ("".equals(pref_backgroud)) {
                editor.putString("pref_backgroud", "0");
            } else {
                // The non-short-circuit | evaluates all five comparisons; the result is true when
                // the value is any of 0 to 4.
                if (("0".equals(pref_backgroud) | "1".equals(pref_backgroud) | "2".equals(pref_backgroud) | "3".equals(pref_backgroud) | "4".equals(pref_backgroud)) != true)
                    editor.putString("pref_backgroud", "0");

            }
        } catch (ClassCastException e) {
            editor.putString("pref_backgroud", "0");
        } catch (NullPointerException e) {
            editor.putString("pref_backgroud", "0");
        }
        editor.apply();

        try {
            // apply updates the in-memory preferences at once, so the corrected value is read back
            // here.
            int_backgroud = Integer.parseInt(MainPref.getString("pref_backgroud", "0"));
        } catch (NumberFormatException e) {
            int_backgroud = 0;
        } catch (NullPointerException e) {
            int_backgroud = 0;
        }

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.webview);
        Resources res = getResources();
        // Both drawables start as summer_back, which stays in place for any value the switch does
        // not match.
        Drawable drawable_portrait = res.getDrawable(R.drawable.summer_back);
        Drawable drawable_landscape = res.getDrawable(R.drawable.summer_back);

        // Values 0 and 3 both show summer_back, and each value gives portrait and landscape the
        // same picture.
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

        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        int orientation = display.getRotation();

        // Rotations 0 and 180 take the portrait picture, 90 and 270 the landscape one, and any
        // other value the portrait one.
        switch (orientation) {
            case Surface.ROTATION_0:                // Портретная ориентация
                linearLayout.setBackgroundDrawable(drawable_portrait);
                break;
            case Surface.ROTATION_180:
                linearLayout.setBackgroundDrawable(drawable_portrait);
                break;
            case Surface.ROTATION_90:
                linearLayout.setBackgroundDrawable(drawable_landscape);
                break;
            case Surface.ROTATION_270:
                linearLayout.setBackgroundDrawable(drawable_landscape);
                break;
            default:
                linearLayout.setBackgroundDrawable(drawable_portrait);
                break;
        }

    }
}
