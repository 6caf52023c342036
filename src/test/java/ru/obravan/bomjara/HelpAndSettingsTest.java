/*
 * Drives the help list, the help page and the settings screen under Robolectric by starting
 * MainActivity and following the intents that it and Help fire into real activities. The open
 * helper checks each intent's target class before it builds that activity, so a wrong route fails
 * at the assertion instead of quietly showing another screen. Language and background choices are
 * committed to the default SharedPreferences before each screen is built, because the screens read
 * them during setup. The same preferences are read back afterwards to see what the screens
 * rewrote.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Help list, help page and settings, reached from the main menu as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSettingsTest {

    /**
     * Default preferences of the Robolectric application, shared by every test here: values are
     * written before an activity is built and read back after it has run.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Runs MainActivity through setup, then idles the main looper so that work posted during
     * start-up has finished before the test clicks anything.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Fails unless the intent names the expected class, then builds that activity from the same
     * intent so its extras reach it. An implicit intent has no component, so getComponent returns
     * null and this call throws.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Commits pref_lang so the write is done before ViewActivity is built and reads it, then
     * returns the text shown in textHelp.
     */
    private static String helpText(String lang) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("pref_lang", lang).commit();
        ViewActivity page = Robolectric.buildActivity(ViewActivity.class).setup().get();
        return ((TextView) page.findViewById(R.id.textHelp)).getText().toString();
    }

    @Test
    public void helpListShowsLogosWithSitesAndOpensThem() {
        MainActivity main = startMain();
        // The menu's help button must start Help, and open asserts that before building it.
        main.findViewById(R.id.butHelp).performClick();
        Help help = open(Help.class, shadowOf(main).getNextStartedActivity());
        List<String> sites = Arrays.asList(help.getResources().getStringArray(R.array.array_help_site));
        ListView list = help.findViewById(R.id.listView_Help);
        // The list must hold one adapter row per entry of array_help_site.
        assertEquals(sites.size(), list.getAdapter().getCount());
        // getChildAt(0) only finds a row because setup has already laid the list out. The first
        // row must carry a logo drawable and a site string from the array.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.help_logo)).getDrawable());
        String firstRow = ((TextView) list.getChildAt(0).findViewById(R.id.txtHelpSite)).getText().toString();
        assertTrue(sites.contains(firstRow));

        // Clicking row 0 must fire ACTION_VIEW with that row's text as its data, compared as a
        // string.
        shadowOf(list).performItemClick(0);
        Intent view = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(firstRow, view.getDataString());
        // butRollHelp may open any site from the array, so only membership is checked.
        help.findViewById(R.id.butRollHelp).performClick();
        assertTrue(sites.contains(shadowOf(help).getNextStartedActivity().getDataString()));
        // Help's own help button and the options-menu help item on MainActivity must both reach
        // ViewActivity.
        help.findViewById(R.id.butHelp).performClick();
        open(ViewActivity.class, shadowOf(help).getNextStartedActivity());

        shadowOf(main).clickMenuItem(R.id.action_help);
        open(ViewActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void helpPageFollowsTheLanguage() {
        // Each language stored in pref_lang selects its help text, and Français is expected to
        // give the English text.
        assertTrue(helpText("English").contains("how to play"));
        assertTrue(helpText("Deutsch").contains("so wird gespielt"));
        assertTrue(helpText("Russian").contains("как играть"));
        assertTrue(helpText("Français").contains("how to play"));
    }

    @Test
    public void helpScreensFollowTheBackgroundAndRepairAWrongOne() {
        // Background value 4 must give the autumn drawable on the Help root view.
        prefs.edit().putString("pref_backgroud", "4").commit();
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        assertEquals(R.drawable.autumn_back, shadowOf(help.findViewById(R.id.helpactivity).getBackground()).getCreatedFromResId());
        // Value 9 is not accepted: building ViewActivity writes 0 back into the preference and
        // shows the summer drawable.
        prefs.edit().putString("pref_backgroud", "9").commit();
        ViewActivity page = Robolectric.buildActivity(ViewActivity.class).setup().get();
        assertEquals("0", prefs.getString("pref_backgroud", ""));
        assertEquals(R.drawable.summer_back, shadowOf(page.findViewById(R.id.webview).getBackground()).getCreatedFromResId());
    }

    @Test
    public void settingsShowEverySettingAndResetAWrongAgeOrMoney() {
        MainActivity main = startMain();
        // Settings are reached two ways, from the options menu and from butPref.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        open(SettingsActivity.class, shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.butPref).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The extra defaults to -1 here, so the assertion fails if butPref's intent lacks the
        // SetPreference extra.
        assertEquals(0, intent.getIntExtra("ru.obravan.bomjara.SetPreference", -1));
        SettingsActivity settings = open(SettingsActivity.class, intent);
        // Each of these keys must exist as a preference on the settings screen.
        for (String key : new String[] {"pref_lang", "start_age", "start_money", "pref_level", "autosave", "show_news",
                "autoscroll_menu", "show_seasons", "anim_seasons", "pref_backgroud", "pref_radar", "pref_on_camera_ar",
                "pref_map_zoom", "timeout_gps", "keep_screen_on", "magnet_bearing"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        // Opening the settings has stored the defaults: autosave 90 and map zoom 17.
        assertEquals("90", prefs.getString("autosave", ""));
        assertEquals("17", prefs.getString("pref_map_zoom", ""));

        ((EditTextPreference) settings.findPreference("start_age")).setText("15");
        // Age 15 is rejected: the stored value is reset to 20 and put_age is toasted.
        assertEquals("20", prefs.getString("start_age", ""));
        assertEquals(main.getString(R.string.put_age), ShadowToast.getTextOfLatestToast());
        ((EditTextPreference) settings.findPreference("start_money")).setText("600000000");
        // 600000000 is rejected as a start sum: the stored value becomes 300 and put_money is
        // toasted.
        assertEquals("300", prefs.getString("start_money", ""));
        assertEquals(main.getString(R.string.put_money), ShadowToast.getTextOfLatestToast());
        ((EditTextPreference) settings.findPreference("start_age")).setText("20.5");
        // A fractional age is rejected too and falls back to 20.
        assertEquals("20", prefs.getString("start_age", ""));
        ((EditTextPreference) settings.findPreference("start_money")).setText("3000000000");
        // 3000000000 lies beyond int range and also ends as 300.
        assertEquals("300", prefs.getString("start_money", ""));
    }
}
