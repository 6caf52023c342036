/*
 * Plays Game's pages through their buttons on slot 1 and checks the money, needs, flags and texts
 * that each job changes. A test writes starting values with set, opens a fresh Game with play,
 * shows a page through its menu icon and clicks a button with tap. It then reads private Game
 * fields by reflection through f, n and b. Messages come from the toast views of the game layout,
 * and dialogs from ShadowAlertDialog, which yes confirms. One test fixes random draws by putting
 * its own SHA1PRNG provider first in the security provider list.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ru.obravan.bomjara.GameTest.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The life jobs of pages 0-3, 5-9 and 16 and the day cycle, played through Game's pages. */
@RunWith(RobolectricTestRunner.class)
public class LifeJobsTest {

    /**
     * Builds and sets up MainActivity before every test. The activity is discarded and only what
     * its setup leaves behind is kept.
     */
    @Before
    public void createSlot1() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens slot 1 after setting the given key/value pairs. */
    static Game play(String... kv) {
        // Reads the arguments in pairs, key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. Called with no pairs, play just reopens
        // slot 1 with whatever earlier set calls stored; tests rely on this after a run of set
        // calls.
        for (int i = 0; i < kv.length; i += 2) set(1, kv[i], kv[i + 1]);
        return open(1).get();
    }

    /**
     * Returns page n from the pager adapter's list, so a page can be read even while it is not the
     * one shown.
     */
    static View page(Game g, int n) {
        return ((MainPagerAdapter) ((CustomViewPager) g.findViewById(R.id.view_pager)).getAdapter()).pages.get(n);
    }

    /** Shows the page by its menu icon, then clicks the button on it. */
    static void tap(Game g, int n, int id) {
        // MENU[n] is page n's menu icon, and clicking it shows the page the way a player would
        // before using its button.
        g.findViewById(MENU[n]).performClick();
        idle();
        View b = page(g, n).findViewById(id);
        // A disabled button fails here, with its resource name in the message, instead of being
        // clicked.
        assertTrue("enabled " + g.getResources().getResourceEntryName(id), b.isEnabled());
        b.performClick();
        // Idles again so that work posted by the click has run before the caller asserts.
        idle();
    }

    /** The text of a view of game_main, such as the toasts txtToast, txtToast_top and txtToastGood. */
    static String top(Game g, int id) {
        // Looks the id up from the window's decor view rather than from a pager page.
        return text(g.getWindow().getDecorView(), id);
    }

    static String toast(Game g) {
        return top(g, R.id.txtToast);
    }

    static String s(Game g, int id) {
        return g.getString(id);
    }

    /**
     * Reads a private Game field by name. A wrong name or type surfaces as an AssertionError, so a
     * renamed field fails the test instead of needing a checked exception.
     */
    static Object f(Game g, String name) {
        try {
            Field x = Game.class.getDeclaredField(name);
            x.setAccessible(true);
            return x.get(g);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Widens any numeric field to long so that int, long and float fields compare alike. A float
     * is truncated, so 20.9 gives 20.
     */
    static long n(Game g, String name) {
        return ((Number) f(g, name)).longValue();
    }

    static boolean b(Game g, String name) {
        // Unboxes a Boolean field; a null field or one of another type throws.
        return (Boolean) f(g, name);
    }

    static AlertDialog dialog() {
        // Returns the latest alert dialog shown. If the last action opened none, this is an
        // earlier dialog or null.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void yes() {
        // Clicks the positive button, then idles so its handler has run.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Spinners on page 0 are set directly, without showing the page first.
     */
    static void spin(Game g, int id, int position) {
        ((Spinner) page(g, 0).findViewById(id)).setSelection(position);
    }

    @Test
    public void moneyPageChangesCurrencyAndSellsBottles() {
        // Starts with 10000 money and 150 bottles. Exchange is refused until butGram on page 6 has
        // been bought.
        Game g = play("long_money", "10000", "buttle", "150");
        tap(g, 0, R.id.butBuyCur);
        assertEquals(s(g, R.string.no_gram_for_change), toast(g));
        tap(g, 0, R.id.butSaleCurAll);
        assertEquals(s(g, R.string.no_currency_for_sale), toast(g));
        // butGram costs 150 here, as the 9850 checked below shows.
        tap(g, 6, R.id.butGram);
        // The rate is read before trading, so the expected sums follow it whatever its value.
        float rate = (Float) f(g, "CurRate");
        // Spinner position 2 makes butBuyCur buy 100 units.
        spin(g, R.id.spinCur, 2);
        tap(g, 0, R.id.butBuyCur);
        assertEquals(100, n(g, "long_currency"));
        // Buying 100 units costs the rate times 100, rounded. At a rate of 60.4 money falls from
        // 9850 by 6040, to 3810.
        assertEquals(9850 - Math.round(100 * (double) rate), n(g, "long_money"));
        tap(g, 0, R.id.butSaleCur);
        assertEquals(0, n(g, "long_currency"));
        // Selling back returns exactly what was paid, so the rate must not move between the two
        // taps.
        assertEquals(9850, n(g, "long_money"));
        tap(g, 0, R.id.butBuyCurAll);
        long cur = n(g, "long_currency");
        // Buy-all takes as many whole units as the money covers, truncated. At 60.4, 9850 buys 163
        // units for round(163 × 60.4) = 9845.
        assertEquals((long) (9850 / rate), cur);
        assertEquals(9850 - Math.round(cur * (double) rate), n(g, "long_money"));
        tap(g, 0, R.id.butSaleCurAll);
        assertEquals("0", text(page(g, 0), R.id.txtCurrency));
        assertEquals(9850, n(g, "long_money"));

        // The bottle price is read from the field because the test does not fix it.
        long price = n(g, "PriceButtle"), money = n(g, "long_money");
        // Position 3 is refused with not_enough_buttle_for_sale while 150 bottles are held.
        spin(g, R.id.spinBut, 3);
        tap(g, 0, R.id.butSaleBut);
        assertEquals(s(g, R.string.not_enough_buttle_for_sale), toast(g));
        // Position 2 sells 100 bottles, so 150 becomes 50 and money grows by 100 times the price.
        spin(g, R.id.spinBut, 2);
        tap(g, 0, R.id.butSaleBut);
        assertEquals("50", text(page(g, 0), R.id.txtButtle));
        assertEquals(money + 100 * price, n(g, "long_money"));
        // Sell-all sells the remaining 50, making 150 times the price in all.
        tap(g, 0, R.id.butSaleButAll);
        assertEquals(0, n(g, "buttle"));
        assertEquals(money + 150 * price, n(g, "long_money"));
        // With no bottles left, selling toasts no_buttle_for_sale.
        tap(g, 0, R.id.butSaleBut);
        assertEquals(s(g, R.string.no_buttle_for_sale), toast(g));
    }

    @Test
    public void foodPageFeedsAndMarries() {
        // Money of 50 is below the hot dog's 100, and popularity 9999 is below what marriage
        // needs.
        Game g = play("popularity", "9999", "satiety", "10", "happiness", "0", "long_currency", "3000", "long_money", "50");
        tap(g, 1, R.id.butHotDog);
        assertEquals(s(g, R.string.not_enough_money), toast(g));
        tap(g, 1, R.id.butGetMarried);
        assertEquals(s(g, R.string.small_popularity_for_married), toast(g));
        // Free food adds 5 satiety and one day. A day adds 0.001 to age, so 365 days make a year;
        // 20.364 turns 21 in a later test.
        tap(g, 1, R.id.butEatFree);
        assertEquals(15, n(g, "satiety"));
        assertEquals(20.001f, (Float) f(g, "age"), 0);
        set(1, "long_money", "100000");
        // Reopened with 100000 money, keeping every other value that was stored.
        g = play();
        int[] food = {R.id.butHotDog, R.id.butCafe, R.id.butshop};
        int[] drink = {R.id.butBeer, R.id.butVodka, R.id.butWisky, R.id.butHenesy};
        long money = 100000;
        for (int i = 0; i < 3; i++) {
            long satiety = n(g, "satiety");
            tap(g, 1, food[i]);
            // Hot dog, cafe and shop cost 100, 500 and 3000 and add 10, 15 and 50 satiety, capped
            // at 100.
            money -= new int[] {100, 500, 3000}[i];
            assertEquals(money, n(g, "long_money"));
            assertEquals(Math.min(100, satiety + new int[] {10, 15, 50}[i]), n(g, "satiety"));
        }
        for (int i = 0; i < 4; i++) {
            long happiness = n(g, "happiness");
            tap(g, 1, drink[i]);
            // The four drinks cost 50, 200, 500 and 1500 and add 7, 30, 70 and 100 happiness,
            // capped at 100.
            money -= new int[] {50, 200, 500, 1500}[i];
            assertEquals(money, n(g, "long_money"));
            assertEquals(Math.min(100, happiness + new int[] {7, 30, 70, 100}[i]), n(g, "happiness"));
        }
        // The first tap switches HighLife on and leaves 1000 of the 3000 currency; the second tap
        // switches it off.
        tap(g, 1, R.id.butHighLife);
        assertTrue(b(g, "HighLife"));
        assertEquals(1000, n(g, "long_currency"));
        tap(g, 1, R.id.butHighLife);
        assertFalse(b(g, "HighLife"));

        // The club visit lifts popularity past the limit that refused marriage above, and marrying
        // then asks for confirmation.
        tap(g, 6, R.id.butClub);
        tap(g, 1, R.id.butGetMarried);
        yes();
        assertTrue(b(g, "GetMarried"));
        // Once married, the button reads as divorce and kissing on page 16 is enabled. A second
        // confirmed tap undoes both.
        assertEquals(s(g, R.string.GetDivorce), text(page(g, 1), R.id.butGetMarried));
        assertTrue(page(g, 16).findViewById(R.id.butKissWife).isEnabled());
        tap(g, 1, R.id.butGetMarried);
        yes();
        assertFalse(b(g, "GetMarried"));
        assertFalse(page(g, 16).findViewById(R.id.butKissWife).isEnabled());
    }

    @Test
    public void healthPageHealsTrainsAndTellsFortunes() {
        // Health 5 and no shoes: running is refused, and the ageing tablets are refused for money.
        Game g = play("health", "5", "long_money", "100000", "long_currency", "200000");
        tap(g, 2, R.id.butRun);
        assertEquals(s(g, R.string.no_shoes_for_run), toast(g));
        tap(g, 2, R.id.butTabletAgeing);
        assertEquals(s(g, R.string.not_enough_money), toast(g));
        // The rubbish tablets come first, and the cure loop reads health before each cure, so
        // their effect is accounted for.
        tap(g, 2, R.id.butRubbishTab);
        long money = 100000;
        int[] cures = {R.id.butGrandMa, R.id.butDoctor, R.id.butClinic, R.id.butReceiveIsrael};
        for (int i = 0; i < 4; i++) {
            long health = n(g, "health");
            tap(g, 2, cures[i]);
            // The cures cost 100, 500, 3000 and 50000 and heal 10, 20, 55 and 100, capped at 100.
            money -= new int[] {100, 500, 3000, 50000}[i];
            assertEquals(money, n(g, "long_money"));
            assertEquals(Math.min(100, health + new int[] {10, 20, 55, 100}[i]), n(g, "health"));
        }
        // Buying shoes, running and switching fitness on together take 17000 money.
        tap(g, 7, R.id.butBuyShoose);
        tap(g, 2, R.id.butRun);
        tap(g, 2, R.id.butFit);
        assertEquals(money - 2000 - 15000, n(g, "long_money"));
        assertTrue(b(g, "Fit"));
        tap(g, 2, R.id.butFit);
        assertFalse(b(g, "Fit"));
        // Hiring the trainer costs 2000 currency, so 200000 falls to 198000.
        tap(g, 2, R.id.butTrener);
        assertTrue(b(g, "Trener"));
        assertEquals(198000, n(g, "long_currency"));
        float age = (Float) f(g, "age");
        // Fortune-telling puts RIP and intAgeOfDeath into page 0's age text and can be used only
        // once.
        tap(g, 2, R.id.butTellFortunesDeath);
        assertEquals(s(g, R.string.getAgeofDeath), toast(g));
        assertTrue(text(page(g, 0), R.id.txtAg).contains("RIP - " + n(g, "intAgeOfDeath")));
        assertFalse(page(g, 2).findViewById(R.id.butTellFortunesDeath).isEnabled());
        // Choice 2 in the time machine dialog sets TimeMachine to 3 and costs 101000 currency
        // (198000 to 97000), without ageing the hero.
        tap(g, 2, R.id.butTimeMachine);
        choose(2);
        assertEquals(3, n(g, "TimeMachine"));
        assertEquals(97000, n(g, "long_currency"));
        assertEquals(age, (Float) f(g, "age"), 0);
        tap(g, 2, R.id.butTimeMachine);
        // Cancelling the dialog leaves the requested orientation unspecified.
        dialog().cancel();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, g.getRequestedOrientation());
    }

    @Test
    public void streetPageScavengesAndRobs() {
        // Popularity 499 is refused by butOnStreet below.
        Game g = play("popularity", "499", "health", "100", "satiety", "100", "happiness", "100");
        // Each scavenging spot only ever adds money and bottles and takes one day, so the four
        // taps bring age to 20.004.
        for (int id : new int[] {R.id.butInDvor, R.id.butInTunel, R.id.butNearShop, R.id.butInCenter}) {
            long money = n(g, "long_money"), buttle = n(g, "buttle");
            tap(g, 3, id);
            assertTrue(n(g, "long_money") >= money && n(g, "buttle") >= buttle);
        }
        assertEquals(20.004f, (Float) f(g, "age"), 0);
        tap(g, 3, R.id.butOnStreet);
        assertEquals(s(g, R.string.small_popularity_for_street), toast(g));
        set(1, "popularity", "500000");
        // With enough popularity, butOnStreet still needs shoes and butDolg needs a bike.
        g = play();
        tap(g, 3, R.id.butOnStreet);
        assertEquals(s(g, R.string.no_shoes_for_street), toast(g));
        tap(g, 3, R.id.butDolg);
        assertEquals(s(g, R.string.no_bike_for_dolg), toast(g));
        set(1, "transport_id", "5");
        // transport_id 5 lets all five crimes run.
        g = play();
        String[] status = g.getResources().getStringArray(R.array.status);
        int[] crime = {R.id.butOnStreet, R.id.butDolg, R.id.butReket, R.id.butGrab, R.id.butGrabBank};
        for (int i = 0; i < 5; i++) {
            long money = n(g, "long_money");
            tap(g, 3, crime[i]);
            long got = n(g, "long_money") - money;
            // Each crime pays between 0 and its cap: 100, 500, 3000, 20000 and 500000.
            assertTrue(got >= 0 && got <= new int[] {100, 500, 3000, 20000, 500000}[i]);
            // After the second crime the status is the third status entry, and after all five it
            // is the fourth.
            if (i == 1) assertEquals(status[2], text(page(g, 0), R.id.txtStatus));
        }
        assertEquals(status[3], text(page(g, 0), R.id.txtStatus));
        set(1, "popularity", "0");
        set(1, "transport_id", "0");
        set(1, "TimeMachine", "2");
        // With TimeMachine at 2, robbing the bank moves age by only one day, to 20.001.
        g = play();
        tap(g, 3, R.id.butGrabBank);
        assertEquals(20.001f, (Float) f(g, "age"), 0);
    }

    @Test
    public void workPageNeedsEducationAndHomeAndPays() {
        // School and technical college are done but there is no home, so the office job stays
        // disabled and car washing needs a tent.
        Game g = play("Shcool", "true", "Tech", "true");
        assertFalse(page(g, 5).findViewById(R.id.butInOffice).isEnabled());
        tap(g, 5, R.id.butWashCar);
        assertEquals(s(g, R.string.no_tent_for_washcar), toast(g));
        set(1, "Tent", "true");
        g = play();
        tap(g, 5, R.id.butLoad);
        assertEquals(s(g, R.string.no_room_for_load), toast(g));
        // Every study, the villa, dole and every political post are set, together with popularity
        // 1000000, so all ten jobs open.
        for (String k : new String[] {"Univer", "UniverInLondon", "Villa", "Dole", "Deputat", "MinisterDefence", "MinisterFinance", "President"})
            set(1, k, "true");
        set(1, "popularity", "1000000");
        g = play();
        long money = n(g, "long_money");
        int[] jobs = {R.id.butWashCar, R.id.butClean, R.id.butLoad, R.id.butMechanik, R.id.butInOffice, R.id.butBoss,
                R.id.butMeeting, R.id.butTradeWeapon, R.id.butBudget, R.id.butGovernCountry};
        // Pay for each job in the order of jobs. Money accumulates, so each assertion checks a
        // running total.
        int[] pay = {200, 300, 1000, 1500, 4000, 30000, 60000, 80000, 85000, 150000};
        for (int i = 0; i < jobs.length; i++) {
            tap(g, 5, jobs[i]);
            assertEquals(money += pay[i], n(g, "long_money"));
            // The first paid job ends dole, which is announced at the top, and Dole stays false
            // from then on.
            if (i == 0) assertEquals(s(g, R.string.dole_end), top(g, R.id.txtToast_top));
            assertFalse(b(g, "Dole"));
        }
        tap(g, 5, R.id.butHaveShare);
        // Shares pay a random amount below 50000.
        assertTrue(n(g, "long_money") - money < 50000);
        // Machination is refused even at popularity 1000000.
        tap(g, 5, R.id.butMachination);
        assertEquals(s(g, R.string.small_popularity_for_machination), toast(g));
    }

    @Test
    public void learningPageTeachesAndBuysImage() {
        // Gram is set but GetPass is not, so school is refused for registration and video
        // recording is refused for money.
        Game g = play("Gram", "true", "long_money", "2000000");
        tap(g, 6, R.id.butShcool);
        assertEquals(s(g, R.string.no_registration_for_shcool), toast(g));
        tap(g, 6, R.id.butRecVideo);
        assertEquals(s(g, R.string.not_enough_money), toast(g));
        set(1, "GetPass", "true");
        // Once GetPass is set, school asks for shoes. transport_id 4 covers that, and 5010000
        // currency pays for later steps.
        g = play();
        tap(g, 6, R.id.butShcool);
        assertEquals(s(g, R.string.no_shoes_for_shcool), toast(g));
        set(1, "transport_id", "4");
        set(1, "long_currency", "5010000");
        g = play();
        int[] study = {R.id.butShcool, R.id.butTech, R.id.butUniver, R.id.butUniverInLondon};
        int[] done = {R.string.you_finish_shcool, R.string.you_finish_tech, R.string.you_finish_univer, R.string.you_finish_univerlondon};
        long money = 2000000;
        for (int i = 0; i < 4; i++) {
            tap(g, 6, study[i]);
            assertEquals(s(g, done[i]), toast(g));
            // The four studies cost 5000, 25000, 200000 and 1000000 money, and a finished study
            // disables its button.
            assertEquals(money -= new int[] {5000, 25000, 200000, 1000000}[i], n(g, "long_money"));
            assertFalse(page(g, 6).findViewById(study[i]).isEnabled());
        }
        // Finishing in London enables the boss job on page 5.
        assertTrue(b(g, "UniverInLondon") && page(g, 5).findViewById(R.id.butBoss).isEnabled());
        // Club, suit, TV, video and company in turn take 201000 money and all 5010000 currency,
        // and bring popularity to 10130500.
        for (int id : new int[] {R.id.butClub, R.id.butBuySuit, R.id.butOnTV, R.id.butRecVideo, R.id.butBuyCompany}) tap(g, 6, id);
        assertEquals(s(g, R.string.get_company), toast(g));
        assertEquals(10130500, n(g, "popularity"));
        assertEquals(money - 201000, n(g, "long_money"));
        assertEquals(0, n(g, "long_currency"));
    }

    @Test
    public void propertyPageBuysAndSellsHomesBusinessAndTransport() {
        // 50 money cannot buy the tent.
        Game g = play("long_money", "50");
        tap(g, 7, R.id.butBuyTent);
        assertEquals(s(g, R.string.not_enough_money), toast(g));
        set(1, "long_money", "100000");
        set(1, "long_currency", "20000000");
        g = play();
        String[] home = g.getResources().getStringArray(R.array.home);
        // Buying homes[i] shows home[i + 1], the next name in the home array.
        int[] homes = {R.id.butBuyTent, R.id.butOnlyBed, R.id.butFlatCredit, R.id.butBuyFlat, R.id.butBuyOffice, R.id.butBuyCottage, R.id.butBuyVilla};
        for (int i = 0; i < 7; i++) {
            tap(g, 7, homes[i]);
            assertEquals(home[i + 1], text(page(g, 0), R.id.txtHome));
        }
        // The seven purchases take 55500 money and 9300000 currency in all.
        assertEquals(100000 - 500 - 15000 - 40000, n(g, "long_money"));
        assertEquals(20000000 - 9300000, n(g, "long_currency"));
        // Tapping an owned home sells it going back down the list, so home_id falls to i and the
        // name becomes home[i].
        for (int i = 6; i >= 0; i--) {
            tap(g, 7, homes[i]);
            assertEquals(home[i], text(page(g, 0), R.id.txtHome));
            assertEquals(i, n(g, "home_id"));
        }
        // Selling refunds all the currency, but money ends only 400 above what was left: 44500
        // becomes 44900.
        assertEquals(100000 - 55500 + 400, n(g, "long_money"));
        assertEquals(20000000, n(g, "long_currency"));

        String[] status = g.getResources().getStringArray(R.array.status);
        // Farm and club add their status names in brackets after the current status.
        tap(g, 7, R.id.butBuyFarm);
        assertEquals(status[0] + " (" + status[13] + ")", text(page(g, 0), R.id.txtStatus));
        tap(g, 7, R.id.butBuyClub);
        assertEquals(status[0] + " (" + status[14] + ")", text(page(g, 0), R.id.txtStatus));
        assertTrue(b(g, "Farm") && b(g, "Club"));
        int[] rides = {R.id.butBuyShoose, R.id.butBuyBike, R.id.butBuyCar, R.id.butBuyExpCar, R.id.butBuyFly, R.id.butBuyYacht};
        String[] transport = g.getResources().getStringArray(R.array.transport);
        // Buying rides[i] shows transport[i + 1], and the yacht toasts you_buy_yacht.
        for (int i = 0; i < 6; i++) {
            tap(g, 7, rides[i]);
            assertEquals(transport[i + 1], text(page(g, 0), R.id.txtTransport));
        }
        assertEquals(s(g, R.string.you_buy_yacht), toast(g));
        // The rides take 12000 money from the 44900 and 3252000 currency in all.
        assertEquals(44900 - 12000, n(g, "long_money"));
        assertEquals(20000000 - 600000 - 2652000, n(g, "long_currency"));
    }

    @Test
    public void incomePageLeasesRunsBusinessesAndHiresGuards() {
        Game g = play("long_money", "100000", "popularity", "5000000");
        // Without a flat there is nothing to lease, and the web business is refused for money.
        tap(g, 8, R.id.butLeaseFlat);
        assertEquals(s(g, R.string.no_flat_for_lease), toast(g));
        tap(g, 8, R.id.butCreateWeb);
        assertEquals(s(g, R.string.not_enough_money), toast(g));
        // The refused purchase left currency at 0.
        assertEquals(0, n(g, "long_currency"));
        // With both day counters at 29, one tap settles rent and the bodyguard together: money
        // reaches 130000 and currency 19975000, and both toasts are shown.
        for (String k : new String[] {"Flat", "LeaseFlat", "Office", "HireBodyguard"}) set(1, k, "true");
        set(1, "LeaseFlat_day", "29");
        set(1, "HireBodyguard_day", "29");
        set(1, "popularity", "10000000");
        set(1, "long_currency", "20000000");
        g = play();
        tap(g, 8, R.id.butLeaseOffice);
        assertTrue(b(g, "LeaseOffice"));
        assertEquals(130000, n(g, "long_money"));
        assertEquals(s(g, R.string.get_rent_flat), top(g, R.id.txtToastGood));
        assertEquals(s(g, R.string.pay_HireBodyguard), top(g, R.id.txtToast_top));
        assertEquals(19975000, n(g, "long_currency"));
        // Auto bottles take 3000 money and bring 5 bottles on the first day.
        tap(g, 8, R.id.butAutoBottles);
        assertEquals(127000, n(g, "long_money"));
        assertEquals(5, n(g, "buttle"));
        long c = n(g, "long_currency");
        int[] buys = {R.id.butCreateWeb, R.id.butOpenBank, R.id.butLifeGuard, R.id.butHireAdvocate};
        // Net currency change of each purchase over its day: the web business and the advocate
        // cost, while the bank and the life guard gain.
        int[] change = {-97000, 33000, 33000, -17000};
        for (int i = 0; i < 4; i++) {
            tap(g, 8, buys[i]);
            assertEquals(c += change[i], n(g, "long_currency"));
        }
        // Money fell 15000 over these four days.
        assertEquals(112000, n(g, "long_money"));
        assertTrue(b(g, "LifeGuard") && b(g, "HireAdvocate"));
        // Tapping the bodyguard button again dismisses him.
        tap(g, 8, R.id.butHireBodyguard);
        assertFalse(b(g, "HireBodyguard"));
    }

    @Test
    public void politicsPageRegistersElectsAndPays() {
        // Popularity 1999 blocks the pass and the deputy post, and dole needs registration first.
        Game g = play("popularity", "1999", "long_money", "50");
        tap(g, 9, R.id.butGetPass);
        assertEquals(s(g, R.string.small_popularity_for_getpass), toast(g));
        tap(g, 9, R.id.butRegistrationDole);
        assertEquals(s(g, R.string.no_registration_for_getdole), toast(g));
        tap(g, 9, R.id.butBecomeDeputat);
        assertEquals(s(g, R.string.small_popularity_for_deputat), toast(g));
        set(1, "popularity", "2000000");
        set(1, "long_currency", "3000000");
        set(1, "Pension_day", "29");
        set(1, "age", "60.0");
        // Age is 60 with Pension_day at 29, and the taps below still leave age at 60.0.
        g = play();
        tap(g, 9, R.id.butGetPass);
        assertTrue(b(g, "GetPass"));
        tap(g, 9, R.id.butRegistrationDole);
        yes();
        tap(g, 9, R.id.butRegistrationFavourable);
        yes();
        tap(g, 9, R.id.butRegistrationPension);
        String[] status = g.getResources().getStringArray(R.array.status);
        // The pension status shows in brackets after the basic status.
        assertEquals(status[0] + " (" + status[12] + ")", text(page(g, 0), R.id.txtStatus));
        assertEquals(60f, (Float) f(g, "age"), 0);
        tap(g, 9, R.id.butBecomeDeputat);
        assertEquals(status[8] + " (" + status[12] + ")", text(page(g, 0), R.id.txtStatus));
        // After the deputy post, money is the starting 50 plus two payments of 50 and 100000.
        assertEquals(50 + 50 + 50 + 100000, n(g, "long_money"));
        // Becoming a deputy leaves health and happiness at 50 or below.
        assertTrue(n(g, "health") <= 50 && n(g, "happiness") <= 50);
        tap(g, 9, R.id.butBecomeMinisterDefence);
        tap(g, 9, R.id.butBecomeMinisterFinance);
        // The two ministries leave status_id at 9.
        assertEquals(9, n(g, "status_id"));
        tap(g, 9, R.id.butOrganizeRevolution);
        assertEquals(s(g, R.string.small_popularity_for_revolution), toast(g));
        tap(g, 9, R.id.butBecomePresident);
        yes();
        assertEquals(500000, n(g, "long_currency"));
        // The presidency may go either way, so the test checks only that President and status 10
        // agree, with 500000 currency left.
        assertEquals(b(g, "President"), n(g, "status_id") == 10);
    }

    @Test
    public void familyPageCourtsConceivesBearsAndRaises() {
        // Popularity 14999 blocks conception. Loyalty, upbringing and care all start at 50.
        Game g = play("GetMarried", "true", "long_money", "600000", "popularity", "14999", "WifeLoyalty", "50", "Upbringing", "50", "Care", "50");
        tap(g, 16, R.id.butConceiveChild);
        assertEquals(s(g, R.string.small_popularity_for_ConceiveChild), toast(g));
        // A kiss costs some money and never lowers loyalty.
        tap(g, 16, R.id.butKissWife);
        assertTrue(n(g, "WifeLoyalty") >= 50 && n(g, "long_money") < 600000);
        int[] gifts = {R.id.butByuFlawersForWife, R.id.butByuDressForWife, R.id.butByuPhoneForWife, R.id.butByuDiamondForWife, R.id.butTravelingWithWife};
        // The five gifts bring loyalty to 100, and the seek bar shows it too.
        for (int id : gifts) tap(g, 16, id);
        assertEquals(100, n(g, "WifeLoyalty"));
        assertEquals(100, ((SeekBar) page(g, 16).findViewById(R.id.seekBar_WifeLoyalty)).getProgress());
        // The club lifts popularity so conception is allowed. It opens the pregnancy dialog, sets
        // Pregnancy to 1 and disables conceiving.
        tap(g, 6, R.id.butClub);
        tap(g, 16, R.id.butConceiveChild);
        assertEquals(s(g, R.string.Title_Pregnancy), shadowOf(dialog()).getTitle().toString());
        assertEquals(1, n(g, "Pregnancy"));
        assertFalse(page(g, 16).findViewById(R.id.butConceiveChild).isEnabled());
        // Ultrasound is refused this early in the pregnancy.
        tap(g, 16, R.id.butUltrasonography);
        assertEquals(s(g, R.string.not_enough_pregnancy_for_ultrasonography), toast(g));

        set(1, "ConceiveChild", "true");
        set(1, "Pregnancy", "279");
        // Pregnancy at 279 ends on the next day: a result dialog appears, a child aged 0.001 gets
        // a sex, and ultrasound is disabled.
        g = play();
        tap(g, 16, R.id.butKissWife);
        assertEquals(s(g, R.string.Result_Pregnancy), shadowOf(dialog()).getTitle().toString());
        assertEquals(0.001f, (Float) f(g, "AgeChild"), 0);
        assertTrue(n(g, "SexBoyGirl") > 0 && !page(g, 16).findViewById(R.id.butUltrasonography).isEnabled());
        tap(g, 16, R.id.butBuyToyForChild);
        // A toy adds 6 upbringing and 7 care.
        assertEquals(56, n(g, "Upbringing"));
        assertEquals(57, n(g, "Care"));
        tap(g, 16, R.id.butSpendingMoney);
        // The child is too young to get pocket money.
        assertEquals(s(g, R.string.not_enough_age_for_present), toast(g));

        // Unmarried, with a child at 17.364 and no money, so one more day makes the child 18.
        for (String[] kv : new String[][] {{"GetMarried", "false"}, {"AgeChild", "17.364"}, {"SexBoyGirl", "1"}, {"long_money", "0"}, {"Pregnancy", "0"}})
            set(1, kv[0], kv[1]);
        g = play();
        assertFalse(page(g, 16).findViewById(R.id.butKissWife).isEnabled());
        tap(g, 16, R.id.butPresentFromChild);
        assertEquals(s(g, R.string.not_enough_age_for_present_from_child), toast(g));
        tap(g, 1, R.id.butEatFree);
        assertEquals("18 years 0 days", text(page(g, 16), R.id.txtAgeChild));
        // That day costs 6 money, leaving -6, so money can go negative.
        assertEquals(-6, n(g, "long_money"));
        tap(g, 16, R.id.butPresentFromChild);
        // At 18 the child's present adds 10000, and its own day takes another 6.
        assertEquals(10000 - 12, n(g, "long_money"));
    }

    @Test
    public void aDayAgesTheHeroMovesPricesNewsAndSeasons() {
        // Age 20.364 with intAgeOfDeath 21 reaches both the birthday and the death age in one day.
        // TabletAgeing keeps the game going past it, as the last assertion checks.
        Game g = play("age", "20.364", "season_id", "4", "CountDaysForNews", "1", "ActualNumNews", "1",
                "intAgeOfDeath", "21", "TabletAgeing", "true");
        float rate = (Float) f(g, "CurRate");
        tap(g, 1, R.id.butEatFree);
        // The plural form at index 1 serves 21 years, and index 0 serves 0 days.
        String years = " " + g.getResources().getStringArray(R.array.plurals_age)[1];
        assertEquals("21" + years + " 0 " + g.getResources().getStringArray(R.array.plurals_day)[0], text(page(g, 0), R.id.txtAge));
        assertEquals(s(g, R.string.birthday) + " 21" + years, top(g, R.id.txtToastGood));
        // Season 4 wraps to 1 at the new year and shows the first season name.
        assertEquals(1, n(g, "season_id"));
        assertTrue(text(page(g, 0), R.id.txtSeason).startsWith(g.getResources().getStringArray(R.array.season)[0]));
        float up = (Float) f(g, "CurRate") - rate;
        // The rate rises by between 1.99 and 3 on that day.
        assertTrue(up >= 1.99f && up <= 3f);
        // CountDaysForNews 1 makes news due, so news 1 is shown followed by news_today.
        assertEquals(g.getResources().getStringArray(R.array.news)[1] + " " + s(g, R.string.news_today), top(g, R.id.txtNews));
        long price = n(g, "PriceButtle");
        // The bottle price is redrawn between 1 and 7 and starts the txtPriceButtle text.
        assertTrue(price >= 1 && price <= 7);
        assertTrue(text(page(g, 0), R.id.txtPriceButtle).startsWith(price + " "));
        assertFalse(g.isFinishing());
    }

    @Test
    public void deathByAgeOrNeglectEndsTheGame() {
        // Without TabletAgeing, reaching intAgeOfDeath opens the death dialog. Confirming it
        // finishes Game and sets NewGame.
        Game g = play("age", "20.364", "intAgeOfDeath", "21");
        tap(g, 1, R.id.butEatFree);
        assertEquals(s(g, R.string.death), shadowOf(dialog()).getTitle().toString());
        yes();
        assertTrue(g.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(g).getBoolean("NewGame", false));

        // At satiety 0 the hero lasts twelve days with a warning each day and dies on the
        // thirteenth.
        g = play("age", "20.0", "satiety", "0", "health", "100", "happiness", "100");
        for (int day = 1; day <= 12; day++) {
            tap(g, 3, R.id.butInDvor);
            assertEquals(s(g, R.string.attention_no_satiety), top(g, R.id.txtToast_top));
        }
        tap(g, 3, R.id.butInDvor);
        assertEquals(s(g, R.string.you_die), shadowOf(dialog()).getTitle().toString());
        assertEquals(s(g, R.string.die_no_satiety), shadowOf(dialog()).getMessage().toString());
        yes();
        assertTrue(g.isFinishing());
    }

    @Test
    public void autosaveComesEveryAutosaveDays() {
        // autosave 30 is committed before Game opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("autosave", "30").commit();
        Game g = play("age", "20.059");
        tap(g, 1, R.id.butEatFree);
        // One day brings age to 20.060, which is 60 days, a multiple of 30, so the slot is saved.
        // The next day, 20.061, is not saved, so the slot still holds 20.06.
        assertEquals("default|20.06", get(1, "age"));
        tap(g, 1, R.id.butEatFree);
        assertEquals("default|20.06", get(1, "age"));
    }

    @Test
    public void popularityOfAMilliardWinsOnce() {
        // 999999500 plus a club visit passes 1000000000. Popularity is capped there and the win
        // dialog shows; a second visit opens no new dialog.
        Game g = play("popularity", "999999500", "long_money", "2000");
        tap(g, 6, R.id.butClub);
        assertEquals(s(g, R.string.you_win_end), shadowOf(dialog()).getTitle().toString());
        assertEquals(1000000000, n(g, "popularity"));
        AlertDialog won = dialog();
        yes();
        tap(g, 6, R.id.butClub);
        assertSame(won, dialog());
        assertEquals(1000000000, n(g, "popularity"));
    }

    @Test
    public void wifeLoyaltyFallsInTheSecondAndThirdYears() {
        // Twenty days with DaysOfMarried at 2.1 must lower loyalty from 100.
        Game g = play("GetMarried", "true", "DaysOfMarried", "2.1", "WifeLoyalty", "100", "long_money", "100000");
        for (int day = 0; day < 20; day++) tap(g, 1, R.id.butEatFree);
        assertTrue(n(g, "WifeLoyalty") < 100);
    }

    /** A SHA1PRNG whose nextInt(n) is 5 for each n above 5 that is no power of two, so each rolled event happens. */
    public static class Fives extends SecureRandomSpi {
        /**
         * The seed is ignored, so setSeed cannot change the fixed output.
         */
        protected void engineSetSeed(byte[] seed) {
        }

        /**
         * Every call gives the same bytes, so the draws repeat.
         */
        protected void engineNextBytes(byte[] bytes) {
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i % 4 == 3 ? 10 : 0);
        }

        protected byte[] engineGenerateSeed(int n) {
            return new byte[n];
        }
    }

    /** A SHA1PRNG whose draws are 1, or 0 for a power of two, so no rolled event happens. */
    public static class Ones extends Fives {
        /**
         * Only the byte pattern is replaced; seeding is inherited from Fives.
         */
        protected void engineNextBytes(byte[] bytes) {
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i % 4 == 3 ? 2 : 0);
        }
    }

    @Test
    public void randomEventsAskThenStrike() {
        // Inserted at position 1, the provider serves SHA1PRNG requests ahead of the built-in
        // providers for as long as it stays registered.
        Security.insertProviderAt(new Provider("Fives", "1", "") {{ put("SecureRandom.SHA1PRNG", Fives.class.getName()); }}, 1);
        try {
            Game g = play("level", "2", "long_money", "20000", "health", "100");
            tap(g, 1, R.id.butEatFree);
            // The event first asks with contingency_4 and changes nothing until it is confirmed.
            // After that, money halves and health drops to 50 or below.
            assertEquals(s(g, R.string.contingency_4), shadowOf(dialog()).getMessage().toString());
            assertEquals(20000, n(g, "long_money"));
            yes();
            assertEquals(10000, n(g, "long_money"));
            assertTrue(n(g, "health") <= 50);

            for (String k : new String[] {"UniverInLondon", "Villa", "CreateWeb", "OpenBank", "AutoBottles"}) set(1, k, "true");
            set(1, "transport_id", "3");
            set(1, "popularity", "2000000");
            g = play();
            // Several dialogs may be shown, so every alert's message is collected. contingency_2
            // must be among them, and UseMachination must stay false.
            tap(g, 5, R.id.butMachination);
            List<String> shown = new ArrayList<>();
            for (Dialog d : ShadowAlertDialog.getShownDialogs())
                if (d instanceof AlertDialog) shown.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
            assertTrue(shown.contains(s(g, R.string.contingency_2)));
            assertFalse(b(g, "UseMachination"));
        } finally {
            // Removed in finally, so later tests get the usual providers even when an assertion
            // fails.
            Security.removeProvider("Fives");
        }
    }
}
