/*
 * Exercises Game's main page, menu strip, options dialog and save slots under Robolectric, working
 * directly on the tblPreference table through PreferenceBase. Save data is rows keyed by slot
 * (intSave) and parameter name, each carrying a profile name; set edits rows in place and get
 * returns "profile|value", so tests seed a slot, open Game on it, act, then read the stored values
 * back. idle runs the work Game posts to the main looper before assertions, and FarmClubMiningTest
 * calls it too. Dialog lists are driven by entry position through choose, so tests depend on the
 * order the entries appear.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.security.Provider;
import java.security.Security;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Menu icons in page order: index i opens pager page i; the last entry, ImageViewSet, opens
     * the options list instead of a page, so the strip test stops at 18.
     */
    static final int[] MENU = {R.id.imageViewMain, R.id.ImageViewFood, R.id.ImageViewHealth, R.id.ImageViewBomj,
            R.id.ImageViewAR, R.id.ImageViewJob, R.id.ImageViewLearn, R.id.ImageViewFlat, R.id.ImageViewIncome,
            R.id.ImageViewPolitics, R.id.ImageViewExchange, R.id.ImageViewCasino, R.id.ImageViewMemTest,
            R.id.ImageViewFarm, R.id.ImageViewNightClub, R.id.ImageViewMining, R.id.ImageViewFamily,
            R.id.ImageViewArtefact, R.id.ImageViewProgress, R.id.ImageViewSet};

    /** The app starts at the main menu, which makes slot 1. */
    @Before
    public void createSlot1() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    static SQLiteDatabase db() {
        // Each call opens a new connection, which callers close through try-with-resources.
        return new PreferenceBase(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static void set(int slot, String key, String value) {
        // UPDATE only changes rows that exist, so a key the slot lacks is left unset without
        // error; tests copy slot 1's rows into a new slot before setting values.
        try (SQLiteDatabase db = db()) {
            db.execSQL("UPDATE tblPreference SET strValue = ? WHERE intSave = ? AND strParametr = ?",
                    new Object[]{value, slot, key});
        }
    }

    static String get(int slot, String key) {
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT strProfile, strValue FROM tblPreference WHERE intSave = ? AND strParametr = ?",
                new String[]{String.valueOf(slot), key})) {
            // Only the first matching row is read, and a slot without that parameter gives null,
            // which tests use to show a slot was never written.
            return c.moveToFirst() ? c.getString(0) + "|" + c.getString(1) : null;
        }
    }

    /** Game's days draw from LifeJobsTest.Ones, so no random event opens a dialog over the one a test reads. */
    static ActivityController<Game> open(int slot) {
        // A provider named Ones at position 1 is the first choice for SecureRandom.SHA1PRNG; the
        // null check keeps it from being inserted again on later calls in the same JVM.
        if (Security.getProvider("Ones") == null)
            Security.insertProviderAt(new Provider("Ones", "1", "") {{ put("SecureRandom.SHA1PRNG", LifeJobsTest.Ones.class.getName()); }}, 1);
        // The slot number travels in the MainActivity.NumberSave extra, and setup takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(Game.class, new Intent().putExtra(MainActivity.NumberSave, slot)).setup();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean highlighted(Game g, int id) {
        // Assumes the icon's background is a GradientDrawable; an icon counts as highlighted only
        // when its colour is exactly 0xFFFFB300.
        return ((GradientDrawable) g.findViewById(id).getBackground()).getColor().getDefaultColor() == 0xFFFFB300;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void choose(int item) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the latest dialog's entry at this list position, then drains the looper so the
        // choice takes effect before the next step.
        shadowOf(d).clickOnItem(item);
        idle();
    }

    @Test
    public void opensTheChosenSlotAndShowsIt() {
        try (SQLiteDatabase db = db()) {
            // Copies every slot-1 row into slot 2 under profile two, since set can only change
            // rows that already exist.
            db.execSQL("INSERT INTO tblPreference (strProfile, intSave, dtSave, strParametr, strValue) "
                    + "SELECT 'two', 2, dtSave, strParametr, strValue FROM tblPreference WHERE intSave = 1");
        }
        set(2, "age", "33.125");
        set(2, "long_money", "12345");
        set(2, "long_currency", "678");
        set(2, "buttle", "9");
        set(2, "transport_id", "2");
        set(2, "Tent", "true");
        set(2, "randomRate", "5000");
        set(2, "randomPriceButtle", "3");
        set(2, "level", "1");
        set(2, "popularity", "4321");
        set(2, "status_id", "4");
        set(2, "Farm", "true");
        set(2, "season_id", "3");
        set(2, "health", "70");
        set(2, "satiety", "60");
        set(2, "happiness", "40");
        Game g = open(2).get();
        View page0 = g.findViewById(R.id.layout_screen1);
        // Stored values come back formatted: age 33.125 as years and days, 12345 with a thousands
        // separator, randomRate 5000 as 50.0 and randomPriceButtle 3 as 4 rubles.
        assertEquals("33 years 125 days", text(page0, R.id.txtAge));
        assertEquals("12,345", text(page0, R.id.txtMoney));
        assertEquals("678", text(page0, R.id.txtCurrency));
        assertEquals("9", text(page0, R.id.txtButtle));
        assertEquals("Bike", text(page0, R.id.txtTransport));
        assertEquals("Tent", text(page0, R.id.txtHome));
        assertEquals("50.0", text(page0, R.id.txtRate));
        assertEquals("4 rubles", text(page0, R.id.txtPriceButtle));
        assertEquals("4,321", text(page0, R.id.txtPopularity));
        assertEquals("Technician (farmer)", text(page0, R.id.txtStatus));
        assertEquals("Summer - Today", text(page0, R.id.txtSeason));
        // The header fields are searched from the decor view, outside the layout_screen1 page.
        assertEquals("Money: 12,345", text(g.getWindow().getDecorView(), R.id.txtMoney_Head));
        assertEquals("Currency: 678", text(g.getWindow().getDecorView(), R.id.txtCurrency_Head));
        assertEquals("Rate: 50.0", text(g.getWindow().getDecorView(), R.id.txtCurRate));
        assertEquals("Bottle: 4 rubles", text(g.getWindow().getDecorView(), R.id.txtPiceBut));
        assertEquals(70, ((ProgressBar) g.findViewById(R.id.progressBar_health)).getProgress());
        assertEquals(60, ((ProgressBar) g.findViewById(R.id.progressBar_satiety)).getProgress());
        assertEquals(40, ((ProgressBar) g.findViewById(R.id.vertical_progressbar_happiness)).getProgress());
    }

    @Test
    public void eachMenuIconAndASwipeShowItsPageAndScrollTheStrip() {
        ActivityController<Game> c = open(1);
        Game g = c.get();
        CustomViewPager pager = g.findViewById(R.id.view_pager);
        long t = SystemClock.uptimeMillis();
        // A drag from x=300 left to x=20 in 20 px steps, with event times rising from t+20 to
        // t+280 and the up at t+300, makes a swipe that turns to page 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 280; x >= 20; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 200, 0));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(highlighted(g, R.id.ImageViewFood));

        HorizontalScrollView strip = g.findViewById(R.id.HorScrollView);
        // Walking backwards from page 18 makes each click scroll the strip back; after each click
        // only that icon may be highlighted, and it must lie fully within the strip's visible
        // span.
        for (int page = 18; page >= 0; page--) {
            View icon = g.findViewById(MENU[page]);
            icon.performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < MENU.length; i++) assertEquals(i == page, highlighted(g, MENU[i]));
            assertTrue(icon.getLeft() >= strip.getScrollX() && icon.getRight() <= strip.getScrollX() + strip.getWidth());
        }

        PreferenceManager.getDefaultSharedPreferences(g).edit().putBoolean("autoscroll_menu", false).commit();
        // Pause and resume come before the click so the switched-off autoscroll is in force; the
        // strip, left at 0 by the loop's last click, must stay at 0 when icon 18 is clicked.
        c.pause().resume();
        g.findViewById(R.id.ImageViewProgress).performClick();
        idle();
        assertEquals(0, strip.getScrollX());
    }

    @Test
    public void optionsOpenSettingsAndHelpAndExit() {
        Game g = open(1).get();
        g.findViewById(R.id.ImageViewSet).performClick();
        // Entry 2 of the options list starts SettingsActivity; the slot, 1, arrives in the
        // SetPreference extra, which would read 0 if missing.
        choose(2);
        Intent settings = shadowOf(g).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("ru.obravan.bomjara.SetPreference", 0));
        shadowOf(g).clickMenuItem(R.id.action_help);
        assertEquals(ViewActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        g.findViewById(R.id.ImageViewSet).performClick();
        // Entry 4 closes the game.
        choose(4);
        assertTrue(g.isFinishing());
    }

    @Test
    public void newGameAsksThenEndsWithoutSaving() {
        ActivityController<Game> c = open(1);
        Game g = c.get();
        // Eating once moves age off 20.0, so any save written on leaving would show.
        g.findViewById(R.id.butEatFree).performClick();
        shadowOf(g).clickMenuItem(R.id.NewGame);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(g.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(g).getBoolean("NewGame", false));
        c.pause().stop().destroy();
        // Slot 1 still holds 20.0 after destroy: confirming a new game ends without the save that
        // leaving normally writes.
        assertEquals("default|20.0", get(1, "age"));
    }

    @Test
    public void saveGoesToANewNamedSlotOrOverAnExistingOne() {
        Game g = open(1).get();
        g.findViewById(R.id.ImageViewSet).performClick();
        // Entry 1 of options opens the save list, and entry 0 of that list asks for a new save's
        // name.
        choose(1);
        choose(0);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("mine");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The new save lands in slot 2 under the typed name.
        assertEquals("mine|20.0", get(2, "age"));

        g.findViewById(R.id.butEatFree).performClick();
        shadowOf(g).clickMenuItem(R.id.SaveGame);
        // Entry 2 is save 2, overwritten with the new age while slot 1 keeps 20.0 and no slot 3
        // appears.
        choose(2);
        assertEquals("mine|20.001", get(2, "age"));
        assertEquals("default|20.0", get(1, "age"));
        assertNull(get(3, "age"));
    }

    /** The list shows saves 1, 2 and 4; its third entry is save 4. Cancelling the list frees rotation. */
    @Test
    public void savePicksTheListedSaveAndACancelledListFreesRotation() {
        try (SQLiteDatabase db = db()) {
            // Saves 2 and 4 are copies of slot 1 under profile save, leaving slot 3 empty.
            for (int slot : new int[] {2, 4})
                db.execSQL("INSERT INTO tblPreference (strProfile, intSave, dtSave, strParametr, strValue) "
                        + "SELECT 'save', ?, dtSave, strParametr, strValue FROM tblPreference WHERE intSave = 1", new Object[] {slot});
        }
        Game g = open(1).get();
        g.findViewById(R.id.butEatFree).performClick();
        shadowOf(g).clickMenuItem(R.id.SaveGame);
        // Entry 3 lands on save 4, so positions follow the existing saves rather than slot
        // numbers.
        choose(3);
        assertEquals("save|20.001", get(4, "age"));
        assertNull(get(3, "age"));
        shadowOf(g).clickMenuItem(R.id.SaveGame);
        // Cancelling the save list must also release the orientation lock.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, g.getRequestedOrientation());
    }

    @Test
    public void leavingSavesToSlot1() {
        ActivityController<Game> c = open(1);
        c.get().findViewById(R.id.butEatFree).performClick();
        // Destroying the activity writes the day's age, 20.001, to slot 1.
        c.pause().stop().destroy();
        assertEquals("default|20.001", get(1, "age"));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main menu's save button shows that age as 20 years 1 day.
        assertTrue(((TextView) menu.findViewById(R.id.butSave)).getText().toString().endsWith("20 years 1 day"));
    }
}
