/*
 * Drives the farm, night club and mining pages of Game under Robolectric and checks the counts,
 * toasts, button texts and balances they show. Each test builds a game from key/value pairs and
 * switches pages by index: 7 buys or sells the farm and club, 13 is the farm, 14 the club, 15
 * mining, 6 holds the gram button, 10 the share count, and 1 holds butEatFree, which ends a day.
 * Buttons are pressed through click, taps or hold, and the main looper is drained before results
 * are read. Money checks chain: each expected balance is the previous one plus or minus what a
 * step should move, so one wrong price fails every later check.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.*;
import static ru.obravan.bomjara.ExchangeCasinoTest.*;

import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FarmClubMiningTest {

    @Before
    public void createSlot1() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Presses the button, holds it for the given time and lets go. */
    static void hold(Game g, int id, long ms) {
        View b = g.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // The press starts at x=5, y=5 inside the button, so the button itself receives the whole
        // gesture.
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        later(ms);
        // The up event reuses t as its down time so both events form one gesture, while its event
        // time is read after later(ms), making the press last ms of clock.
        b.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Draining the main looper runs the callbacks the release posted before the caller
        // asserts.
        GameTest.idle();
    }

    static void taps(Game g, int id, int times) {
        for (int i = 0; i < times; i++) click(g, id);
    }

    @Test
    public void farmIsBoughtStockedByTapAndHoldWorkedByAManagerAndSold() {
        Game g = game("long_currency", "100000", "long_money", "10000000", "season_id", "2");
        page(g, 7);
        click(g, R.id.butBuyFarm);
        // After buying, the same button offers the sale, which the test presses again at the end.
        assertEquals(g.getString(R.string.saleFarm), text(g, R.id.butBuyFarm));
        page(g, 13);
        click(g, R.id.butPlusFields);
        click(g, R.id.butPlusEquipment);
        // Three taps leave two cows, so the third is refused and shows the toast.
        taps(g, R.id.butPlusCows, 3);
        assertEquals(g.getString(R.string.cant_buy_Cows), toast(g));
        assertEquals("2", text(g, R.id.txtCountCows));
        taps(g, R.id.butPlusGrains, 3);
        // Holding minus for a second repeats the step until the count reaches 0, removing all
        // three grains.
        hold(g, R.id.butMinusGrains, 1000);
        assertEquals("0", text(g, R.id.txtCountGrains));
        click(g, R.id.butPlusGrains);
        // Letting 200 ms pass after the single click shows that no repeat is left over from the
        // hold: the count must be exactly 1.
        later(200);
        assertEquals("1", text(g, R.id.txtCountGrains));
        // 10,000,000 − 1,800,000 − 390,000 − 180,000 − 22,500 = 7,607,500, the base the next
        // balance check starts from.
        assertEquals(10000000 - 1800000 - 390000 - 2 * 90000 - 22500, money(g));

        click(g, R.id.butHireManager);
        assertEquals(g.getString(R.string.hiremanager_true), text(g, R.id.butHireManager));
        // With a manager hired, the manual work button is disabled.
        assertFalse(g.findViewById(R.id.butWorkFarm).isEnabled());
        assertEquals("1,400", text(g, R.id.txtIncomeExpense));
        // 7,607,500 − 150,000 + 1,400 = 7,458,900: the hire cost comes off and the 1,400 shown in
        // txtIncomeExpense is credited at once.
        assertEquals(7607500 - 150000 + 1400, money(g));

        page(g, 7);
        click(g, R.id.butBuyFarm);
        yes();
        // The sale refunds the four amounts deducted earlier: 7,458,900 + 2,392,500 = 9,851,400.
        assertEquals(7458900 + 1800000 + 390000 + 2 * 90000 + 22500, money(g));
        // Currency falls from 100,000 to 90,000 over the buy and the sale.
        assertEquals("Currency: 90,000", text(g, R.id.txtCurrency_Head));
        assertEquals(g.getString(R.string.buyFarm), text(g, R.id.butBuyFarm));
        page(g, 13);
        // After the sale the farm page is reset: no fields, and the plus button is disabled.
        assertEquals("0", text(g, R.id.txtCountFields));
        assertFalse(g.findViewById(R.id.butPlusFields).isEnabled());
    }

    @Test
    public void clubIsBoughtStockedByTapAndHoldRunByAnAdministratorAndSold() {
        Game g = game("long_currency", "500000", "long_money", "10000000", "season_id", "2");
        page(g, 7);
        click(g, R.id.butBuyClub);
        page(g, 14);
        click(g, R.id.butPlusHall);
        taps(g, R.id.butPlusBars, 3);
        assertEquals(g.getString(R.string.cant_buy_Bars), toast(g));
        assertEquals("2", text(g, R.id.txtCountBars));
        hold(g, R.id.butMinusBars, 1000);
        assertEquals("0", text(g, R.id.txtCountBars));
        // 8,200,000 is 10,000,000 less the 1,800,000 that the club sale refunds later.
        assertEquals(8200000, money(g));
        click(g, R.id.butHireAdministrator);
        assertEquals(g.getString(R.string.hireadministrator_true), text(g, R.id.butHireAdministrator));
        assertFalse(g.findViewById(R.id.butWorkClub).isEnabled());
        // 8,200,000 − 500,000 − 3,200 = 7,696,800 once the administrator is hired.
        assertEquals(8200000 - 500000 - 3200, money(g));
        page(g, 7);
        click(g, R.id.butBuyClub);
        yes();
        // 7,696,800 + 1,800,000 = 9,496,800 after the sale, while currency drops from 500,000 to
        // 450,000.
        assertEquals(7696800 + 1800000, money(g));
        assertEquals("Currency: 450,000", text(g, R.id.txtCurrency_Head));
        assertEquals(g.getString(R.string.buyClub), text(g, R.id.butBuyClub));
    }

    /** A field or hall is sold only while its cows or bars fit the fields or halls left; a cancelled hold stops its repeat. */
    @Test
    public void sellingAFieldOrHallKeepsThePurchaseLimitsAndACancelledHoldStops() {
        // The seed gives three fields and two halls, each already stocked, so removing one field
        // or hall is refused.
        Game g = game("long_money", "100000000", "Farm", "true", "StrArrayFarm", "[3,5,0,0,0,0,0]", "Club", "true", "StrArrayClub", "[2,3,0,0,0,0,0]");
        page(g, 13);
        click(g, R.id.butMinusFields);
        assertEquals(g.getString(R.string.cant_sell_Field), toast(g));
        assertEquals("3", text(g, R.id.txtCountFields));
        View b = g.findViewById(R.id.butPlusGrains);
        long t = SystemClock.uptimeMillis();
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        later(1000);
        // ACTION_CANCEL ends the press in place of ACTION_UP; the count read right after must stay
        // unchanged for another second.
        b.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 5, 5, 0));
        String grains = text(g, R.id.txtCountGrains);
        later(1000);
        assertNotEquals("0", grains);
        assertEquals(grains, text(g, R.id.txtCountGrains));
        // A cancelled press must not leave the screen rotation locked.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, g.getRequestedOrientation());
        page(g, 14);
        click(g, R.id.butMinusHall);
        assertEquals(g.getString(R.string.cant_sell_Hall), toast(g));
        assertEquals("2", text(g, R.id.txtCountHall));
    }

    @Test
    public void miningNeedsGramCountsItsRigAndCreditsTheDaysCoinsAsAShare() throws Exception {
        // StrArrayMining starts with 50 cooling rooms and 5999 graphics cards, and DayTiming 2388
        // is the day progress shown once mining starts.
        Game g = game("long_money", "100150", "StrArrayMining", "[50,50,1000,5999]", "DayTiming", "2388");
        page(g, 15);
        click(g, R.id.butStartStopMining);
        // Starting without a gram is refused with a toast.
        assertEquals(g.getString(R.string.no_gram_for_change), toast(g));
        page(g, 6);
        click(g, R.id.butGram);
        page(g, 15);
        click(g, R.id.butPlusGraphicsCard);
        assertEquals("6000", text(g, R.id.txtCountGraphicsCard));
        assertEquals(60000, money(g));
        // At 6000 cards a further card is refused.
        click(g, R.id.butPlusGraphicsCard);
        assertEquals(g.getString(R.string.you_cant_buy_GraphicsCard), toast(g));
        click(g, R.id.butMinusRooms);
        assertEquals(g.getString(R.string.you_cant_sell_Rooms), toast(g));
        click(g, R.id.butMinusCoolingRooms);
        assertEquals("49", text(g, R.id.txtCountCoolingRooms));
        // Selling one cooling room moves money from 60,000 to 160,000, a credit of 100,000.
        assertEquals(160000, money(g));

        draws(g, 50);
        click(g, R.id.butStartStopMining);
        assertEquals(g.getString(R.string.StopMining), text(g, R.id.butStartStopMining));
        ProgressBar day = g.findViewById(R.id.progressBar_Day);
        assertEquals(2388, day.getProgress());
        // Waits for the day bar to run down to 0, which closes the mining day and pays out.
        until(() -> day.getProgress() == 0);
        assertEquals(0, day.getProgress());
        assertEquals(g.getString(R.string.you_get_bytecoins) + " 6 ByteCoins", text(g, R.id.txtToastGood));
        // The six coins land in the share count on page 10, not in money.
        assertEquals("6 ByteCoins", ((TextView) pageView(g, 10).findViewById(R.id.countShare)).getText().toString());
        click(g, R.id.butStartStopMining);
        assertEquals(g.getString(R.string.StartMining), text(g, R.id.butStartStopMining));
    }

    /** The + buttons check the mining price they charge: a room for 200,000, a motherboard for 25,000. */
    @Test
    public void miningPlusChecksTheMiningPrice() {
        Game g = game("long_money", "210000", "season_id", "2");
        page(g, 15);
        click(g, R.id.butPlusRooms);
        assertEquals("1", text(g, R.id.txtCountRooms));
        click(g, R.id.butPlusMotherBoard);
        assertEquals(g.getString(R.string.not_enough_money), toast(g));
        assertEquals("0", text(g, R.id.txtCountMotherBoard));
        // 210,000 − 200,000 leaves 10,000, below the 25,000 board, so the refused click charges
        // nothing.
        assertEquals(10000, money(g));
    }

    /** A manager and an administrator book each day's net income of every farm and club item. */
    @Test
    public void aDayBooksTheFarmAndClubNetIncomeOfTheSeason() {
        Game g = game("long_money", "1000000", "season_id", "3", "Farm", "true", "HireManager", "true",
                "StrArrayFarm", "[2,3,5,10,30,4,25]", "Club", "true", "HireAdministrator", "true", "StrArrayClub", "[1,2,0,2,10,0,10]");
        page(g, 1);
        click(g, R.id.butEatFree);
        // The day adds both incomes shown on the pages: 1,000,000 + 9,070 + 350,350 = 1,359,420;
        // pageView reads pages 13 and 14 while page 1 is current.
        assertEquals(1000000 + 9070 + 350350, money(g));
        assertEquals("9,070", ((TextView) pageView(g, 13).findViewById(R.id.txtIncomeExpense)).getText().toString());
        assertEquals("350,350", ((TextView) pageView(g, 14).findViewById(R.id.txtIncomeExpense2)).getText().toString());
    }

    /** Spring's first day brings ten grains and ten potatoes a field; summer's brings none. */
    @Test
    public void theHarvestComesWithSpring() {
        // Each row holds season_id, age, then the grains and potatoes expected afterwards; the
        // seed has three fields and five grains.
        for (String[] c : new String[][]{{"1", "20.089", "35", "30"}, {"2", "20.179", "5", "0"}}) {
            Game g = game("season_id", c[0], "age", c[1], "Farm", "true", "StrArrayFarm", "[3,0,0,0,5,0,0]");
            page(g, 1);
            click(g, R.id.butEatFree);
            page(g, 13);
            // In spring, 5 + 3 fields × 10 = 35 grains and 3 × 10 = 30 potatoes; in summer they
            // stay at 5 and 0.
            assertEquals(c[2], text(g, R.id.txtCountGrains));
            assertEquals(c[3], text(g, R.id.txtCountPotatoes));
        }
    }
}
