/*
 * Drives the main menu activity under Robolectric, clicking its buttons, dialogs and menu items as
 * a user would. Each test then checks the started intents, the save rows in the app's database,
 * the preferences and the stub leaderboard. Every test starts the activity through start(), which
 * keeps the controller so a test can pause and resume it. Extra save slots are made by copying
 * slot 1's rows in SQL. Scores are seeded and read through reflection on the stub's private map.
 * Dialog helpers act on the latest dialog and then idle the main looper, so posted work finishes
 * before the asserts.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.security.Provider;
import java.security.Security;
import java.util.Locale;
import java.util.Map;

/** The main menu's jobs, each clicked as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The application's default preferences: tests write settings here before start() so the
     * activity reads them on creation, and read them back afterwards.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Kept from the last start() so a test can drive lifecycle steps such as pause().resume() on
     * the same activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void forgetScores() throws Exception {
        // The scores live in a map held by the static Games.Leaderboards, so they are cleared
        // before each test to keep one test's teeth out of the next.
        scores().clear();
    }

    private MainActivity start() {
        // setup() runs create, start and resume; the idle that follows runs work the activity
        // posted to the main looper.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, LeaderboardScore> scores() throws Exception {
        // The stub keeps scores in a private field, so reflection lets tests seed a score with any
        // timestamp and read back what the app submitted.
        Field f = Leaderboards.class.getDeclaredField("bestScores");
        f.setAccessible(true);
        return (Map<String, LeaderboardScore>) f.get(Games.Leaderboards);
    }

    private static SQLiteDatabase db() {
        return new PreferenceBase(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Copies slot 1 into slot n, with its own profile and age. */
    private static void addSlot(int n, String age) {
        // INSERT ... SELECT copies every parameter row of slot 1 under profile "slotN" and save
        // number N, keeping the date and replacing only the value of 'age'; for example,
        // addSlot(2, "21.011") makes slot 2, shown as "21 year 11 days".
        db().execSQL("INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
                + "SELECT ?, ?, dtSave, strParametr, CASE strParametr WHEN 'age' THEN ? ELSE strValue END "
                + "FROM tblPreference WHERE intSave = 1", new Object[] {"slot" + n, n, age});
    }

    private static String value(int slot, String parameter) {
        try (Cursor c = db().rawQuery("SELECT strValue FROM tblPreference WHERE intSave = ? AND strParametr = ?",
                new String[] {String.valueOf(slot), parameter})) {
            // Gives null when the slot has no row for that parameter, which is how a deleted slot
            // is detected.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void chooseSlot(MainActivity main, int position) {
        main.findViewById(R.id.butSave).performClick();
        // Positions are zero-based, so position 1 picks save slot 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work the positive button posts, such as starting the game, finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(MainActivity main) {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // or null when none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startOrContinueInTheChosenSlotWithItsLabelsAndPlurals() {
        MainActivity main = start();
        assertEquals(main.getString(R.string.start_game), text(main, R.id.butStartGame));
        main.findViewById(R.id.butStartGame).performClick();
        // With the default slot 1 selected, the game starts at once without a confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent game = next(main);
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra(MainActivity.NumberSave, 0));

        addSlot(2, "21.011");
        addSlot(3, "30.021");
        main.findViewById(R.id.butSave).performClick();
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals(3, items.length);
        // Years take the form of their last digit; days 11 to 20 take form 0, others their last digit.
        assertTrue(items[0].toString().startsWith("1. Default save\n20 years 0 days\n"));
        assertTrue(items[1].toString().startsWith("2. slot2\n21 year 11 days\n"));
        assertTrue(items[2].toString().startsWith("3. slot3\n30 years 21 day\n"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The chosen slot's label, "profile - age", replaces the save button's text.
        assertEquals("slot2 - 21 year 11 days", text(main, R.id.butSave));

        main.findViewById(R.id.butStartGame).performClick();
        // Once a slot other than 1 is chosen, starting asks for confirmation, and yes passes that
        // slot's number to the game.
        assertEquals(main.getString(R.string.load_save_question),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        yes();
        assertEquals(2, next(main).getIntExtra(MainActivity.NumberSave, 0));

        prefs.edit().putBoolean("NewGame", false).commit();
        // The label is only re-read when the activity passes through pause and resume.
        controller.pause().resume();
        assertEquals(main.getString(R.string.continue_game), text(main, R.id.butStartGame));
    }

    @Test
    public void deleteRefusesSlotOneAndRenumbersTheRest() {
        MainActivity main = start();
        addSlot(2, "22");
        addSlot(3, "23");
        addSlot(4, "24");
        main.findViewById(R.id.butDeleteSave).performClick();
        // Slot 1 is selected by default, so delete refuses with a message in the bottom toast text
        // and opens no dialog.
        assertEquals(main.getString(R.string.you_cant_delete_save), text(main, R.id.txtToastDown));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        chooseSlot(main, 1);
        main.findViewById(R.id.butDeleteSave).performClick();
        assertEquals(main.getString(R.string.delete_save_question) + "\nslot2 - 22 years 0 days?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        yes();
        // Deleting slot 2 leaves slot 1 alone and moves slots 3 and 4 down to 2 and 3, so slot 4
        // no longer exists and the selection falls back to the default save.
        assertEquals("20.0", value(1, "age"));
        assertEquals("23", value(2, "age"));
        assertEquals("24", value(3, "age"));
        assertNull(value(4, "age"));
        assertEquals("Default save - 20 years 0 days", text(main, R.id.butSave));
    }

    @Test
    public void newGameResetsSlotOneFromTheDifficultyAndStartsIt() {
        prefs.edit().putString("pref_level", "0").commit();
        MainActivity main = start();
        // Changes slot 1's money so the reset to the difficulty's amount is visible.
        db().execSQL("UPDATE tblPreference SET strValue = '7' WHERE intSave = 1 AND strParametr = 'long_money'");
        shadowOf(main).clickMenuItem(R.id.NewGame);
        assertEquals(main.getString(R.string.quest_startnewgame),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        yes();
        assertEquals("3000", value(1, "long_money"));
        assertEquals("1", value(1, "level"));
        assertEquals(1, next(main).getIntExtra(MainActivity.NumberSave, 0));
    }

    @Test
    public void theFirstStartTakesTheChosenDifficultyAndAge() {
        // These settings only seed slot 1 on the first start, when the activity creates its save.
        prefs.edit().putString("pref_level", "0").putString("start_age", "25").commit();
        MainActivity main = start();
        assertEquals("3000", value(1, "long_money"));
        assertEquals("Default save - 25 years 0 days", text(main, R.id.butSave));
    }

    @Test
    public void languageButtonCyclesLocaleAndLabels() {
        MainActivity main = start();
        // A first start with no language setting stores English; the button names the next
        // language in the cycle.
        assertEquals("English", prefs.getString("pref_lang", ""));
        assertEquals(main.getString(R.string.Lang_de), text(main, R.id.butLang));
        // Each row lists the stored setting, the default locale's language and the button's new
        // label after one more click, cycling English, Deutsch, Russian, then back to English.
        String[][] cycle = {{"Deutsch", "de", "Русский"}, {"Russian", "ru", "English"}, {"English", "en", "Deutsch"}};
        for (String[] step : cycle) {
            main.findViewById(R.id.butLang).performClick();
            assertEquals(step[0], prefs.getString("pref_lang", ""));
            assertEquals(step[1], Locale.getDefault().getLanguage());
            assertEquals(step[2], text(main, R.id.butLang));
        }
    }

    @Test
    public void backgroundFollowsTheSetting() {
        // The key is read exactly as spelled here; "1" selects the winter background.
        prefs.edit().putString("pref_backgroud", "1").commit();
        MainActivity main = start();
        assertEquals(R.drawable.winter_back,
                shadowOf(main.findViewById(R.id.l_activity_main).getBackground()).getCreatedFromResId());
    }

    @Test
    public void signInAsksForThePermissionThenShowsThePlayerAndFirstTeeth() throws Exception {
        MainActivity main = start();
        Button signIn = main.findViewById(R.id.btn_sign_in);
        main.findViewById(R.id.btn_sign_in).performClick();
        // Without the accounts permission, the click only requests it and the user stays signed
        // out.
        assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, signIn.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // Once the permission is granted, the stub client connects at once, and idling runs the
        // waiting and the score load.
        signIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, signIn.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_sign_out).getVisibility());
        assertEquals("Player", text(main, R.id.textLoginUser));
        assertTrue(prefs.getBoolean("Sign", false));
        long teeth = scores().get(main.getString(R.string.LEADERBOARD_ID)).getRawScore();
        // With no score on the board, the first sign-in submits a random gift between 10 and 19
        // teeth and shows that amount in a dialog.
        assertTrue(teeth >= 10 && teeth <= 19);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getString(R.string.TitleGoldTeeth), dialog.getTitle().toString());
        assertEquals(main.getString(R.string.TextGoldTeeth) + " +" + teeth + " teeth", dialog.getMessage().toString());

        main.findViewById(R.id.btn_sign_out).performClick();
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // Signing out hides the player name and clears the Sign flag that a later start would use
        // to reconnect.
        assertEquals(View.GONE, main.findViewById(R.id.textLoginUser).getVisibility());
        assertFalse(prefs.getBoolean("Sign", true));

        // A wait that timed out earlier leaves its 50 polls behind; the next sign-in waits afresh.
        main.countWait = 50;
        signIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_sign_out).getVisibility());
    }

    @Test
    public void aLaterDayAddsOneTooth() throws Exception {
        String board = RuntimeEnvironment.getApplication().getString(R.string.LEADERBOARD_ID);
        // A score stamped two days ago, with Sign set, makes the start reconnect and add the daily
        // tooth: 15 becomes 16.
        scores().put(board, new LeaderboardScore(15, System.currentTimeMillis() - 2 * 86400000L, new Player("Player")));
        prefs.edit().putBoolean("Sign", true).commit();
        MainActivity main = start();
        assertEquals(16, scores().get(board).getRawScore());
        assertEquals(main.getString(R.string.TextGoldTeethEveryDay),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void teethWonInTheGameAddToTheTotalTheMenuRead() throws Exception {
        // A score stamped now gets no daily tooth, so 13 plus the game's tooth gives 14.
        assertEquals(14, teethAfterAToothInTheGame(13, System.currentTimeMillis()));
        // A day-old score: the menu's daily tooth, then the game's, are both kept.
        assertEquals(15, teethAfterAToothInTheGame(13, System.currentTimeMillis() - 86400000L));
    }

    private long teethAfterAToothInTheGame(long score, long timestamp) throws Exception {
        String board = RuntimeEnvironment.getApplication().getString(R.string.LEADERBOARD_ID);
        scores().put(board, new LeaderboardScore(score, timestamp, new Player("Player")));
        prefs.edit().putBoolean("Sign", true).commit();
        MainActivity main = start();
        // The default slot 1 starts without a dialog, so the next started intent opens the game.
        main.findViewById(R.id.butStartGame).performClick();
        // A day's 1 in 200 roll for a tooth comes up 5 with LifeJobsTest.Fives.
        Security.insertProviderAt(new Provider("Fives", "1", "") {{ put("SecureRandom.SHA1PRNG", LifeJobsTest.Fives.class.getName()); }}, 1);
        try {
            // The game is built from the menu's intent, so it opens the slot the menu chose.
            Game g = Robolectric.buildActivity(Game.class, next(main)).setup().get();
            LifeJobsTest.tap(g, 1, R.id.butEatFree);
        } finally {
            Security.removeProvider("Fives");
        }
        return scores().get(board).getRawScore();
    }

    @Test
    public void leaderboardOpensOnlyWhenSignedIn() {
        MainActivity main = start();
        main.findViewById(R.id.butShowLeaderboard).performClick();
        // Signed out, the button only shows the no-connection message and starts nothing.
        assertEquals(main.getString(R.string.no_connection), text(main, R.id.txtToastDown));
        assertNull(next(main));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        main.findViewById(R.id.btn_sign_in).performClick();
        main.findViewById(R.id.butShowLeaderboard).performClick();
        // The stub's leaderboard intent carries only its action, so checking the action shows the
        // screen was requested.
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARD, next(main).getAction());
    }

    @Test
    public void exitButtonAndMenuItemFinish() {
        MainActivity main = start();
        main.findViewById(R.id.butExit).performClick();
        assertTrue(main.isFinishing());
        // A fresh activity is built because the first is already finishing.
        main = start();
        shadowOf(main).clickMenuItem(R.id.action_exit);
        assertTrue(main.isFinishing());
    }
}
