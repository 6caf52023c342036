/*
 * Plays the exchange, roulette and memory-trainer pages of a game under Robolectric. The static
 * helpers open slot 1 with chosen values, switch pages, press buttons, read texts and money,
 * confirm the latest dialog, move the main looper's clock on or poll for a worker thread, and swap
 * Game's private randomizer for a scripted one so exchange ticks and wheel stops follow known
 * values. Leaderboard scores are read by reflection.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.android.gms.games.Games;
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

@RunWith(RobolectricTestRunner.class)
public class ExchangeCasinoTest {

    @Before
    public void createSlot1() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Slot 1 with the given key/value pairs, opened in Game. */
    static Game game(String... kv) {
        return LifeJobsTest.play(kv);
    }

    static void page(Game g, int n) {
        // MENU maps a page number to its menu icon; idling lets the switch finish.
        g.findViewById(GameTest.MENU[n]).performClick();
        GameTest.idle();
    }

    static void click(Game g, int id) {
        g.findViewById(id).performClick();
    }

    static String text(Game g, int id) {
        return ((TextView) g.findViewById(id)).getText().toString();
    }

    static String toast(Game g) {
        return text(g, R.id.txtToast);
    }

    static View pageView(Game g, int n) {
        return LifeJobsTest.page(g, n);
    }

    static long money(Game g) {
        // Keeps only digits and minus signs, e.g. "Money: 1,150" gives 1150.
        return Long.parseLong(text(g, R.id.txtMoney_Head).replaceAll("[^0-9-]", ""));
    }

    static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameTest.idle();
    }

    static void later(long ms) {
        // Moves the main looper's clock on, firing any delayed posts due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets a worker thread's posts run until the condition holds, for up to 20 s on a slow machine. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // If the condition never holds, the loop returns after the cap and the next assertion
            // fails.
            GameTest.idle();
        }
    }

    /** Game's random draws become 0, 1, 2 ... or the given values in turn, modulo the bound. */
    static void draws(Game g, final int... values) throws Exception {
        Field f = Game.class.getDeclaredField("randomizer");
        f.setAccessible(true);
        f.set(g, new SecureRandom() {
            int k;
            @Override public int nextInt(int n) {
                // With no values, call k returns k mod n; with values, they repeat in turn, so
                // draws(g, 12) with a bound of 10 gives 2 on every call.
                int v = (values.length == 0 ? k : values[k % values.length]) % n;
                k++;
                return v;
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, LeaderboardScore> scores() throws Exception {
        // bestScores is read by reflection from the Games.Leaderboards instance so tests can clear
        // and inspect submitted scores.
        Field f = Leaderboards.class.getDeclaredField("bestScores");
        f.setAccessible(true);
        return (Map<String, LeaderboardScore>) f.get(Games.Leaderboards);
    }

    @Test
    public void exchangeNeedsAPassportThenTicksTradesTheChosenShareAndLeaves() throws Exception {
        // Enough money and popularity, and Gram set, but no passport yet.
        Game g = game("long_money", "100000", "Gram", "true", "popularity", "2000");
        page(g, 10);
        click(g, R.id.butEnterExchange);
        assertEquals(g.getString(R.string.no_registration), toast(g));
        page(g, 9);
        // The passport from page 9 is what the exchange asks for.
        click(g, R.id.butGetPass);
        page(g, 10);
        click(g, R.id.butBuyCurExchange);
        assertEquals(g.getString(R.string.please_push_startexchane), toast(g));

        ((Spinner) g.findViewById(R.id.spinShare)).setSelection(3);
        GameTest.idle();
        assertEquals("Bank: ", text(g, R.id.txtShare));
        // A counting randomizer, so the exchange's ticks repeat from run to run.
        draws(g);
        click(g, R.id.butEnterExchange);
        // Entering asks for confirmation; the fee is charged after yes.
        yes();
        ListView list = g.findViewById(R.id.listView_Share);
        // Rows come from a worker thread; the first arrives with the first tick.
        until(() -> list.getCount() > 0);
        assertEquals(1, list.getCount());
        long fee = Long.parseLong(text(g, R.id.txtFee).replaceAll("[^0-9]", ""));
        assertEquals(100000 - fee, money(g));
        share_item row = (share_item) list.getAdapter().getItem(0);
        // A row's header is the share price, rounded to whole rubles for the money check.
        long price = Math.round(Float.parseFloat(row.header));
        Spinner amount = g.findViewById(R.id.spinCurShare);
        // Amount position 1 is more shares than the remaining money buys.
        amount.setSelection(1);
        click(g, R.id.butBuyCurExchange);
        assertEquals(g.getString(R.string.not_enough_money_for_buy_share), toast(g));
        amount.setSelection(0);
        click(g, R.id.butBuyCurExchange);
        assertEquals(100000 - fee - price, money(g));
        assertEquals("1 share", text(g, R.id.countShare));
        // Selling at the same tick returns exactly the price paid.
        click(g, R.id.butSaleCurExchange);
        assertEquals(100000 - fee, money(g));
        assertEquals("0 shares", text(g, R.id.countShare));
        // The row's buy/sale text records one share bought and one sold.
        assertTrue(((share_item) list.getAdapter().getItem(0)).subBuySale.matches(" \\D+1 \\D+1"));
        click(g, R.id.butSaleCurExchange);
        assertEquals(g.getString(R.string.no_share_for_sale), toast(g));
        until(() -> list.getCount() > 1);
        share_item next = (share_item) list.getAdapter().getItem(1);
        // The second row's change is its price minus the first row's, to within 0.001.
        assertEquals(Float.parseFloat(next.header) - Float.parseFloat(row.header), Float.parseFloat(next.subHeader), 0.001);
        // Money is down by the entry fee and by the fee now shown after the second tick.
        assertEquals(100000 - fee - Long.parseLong(text(g, R.id.txtFee).replaceAll("[^0-9]", "")), money(g));

        // A second tap leaves the exchange: the button reads enter again and trades are refused.
        click(g, R.id.butEnterExchange);
        assertEquals(g.getString(R.string.txtEnterExchange), text(g, R.id.butEnterExchange));
        click(g, R.id.butBuyCurExchange);
        assertEquals(g.getString(R.string.please_push_startexchane), toast(g));
    }

    @Test
    public void rouletteNeedsPopularityAndMoneyThenPaysByTheCellTheWheelStopsOn() throws Exception {
        // 1150 rubles and no popularity; the club visit and a 100-ruble bet together take 1000,
        // leaving 150.
        Game g = game("long_money", "1150", "popularity", "0");
        page(g, 11);
        click(g, R.id.radioRed);
        click(g, R.id.butTurn);
        assertEquals(g.getString(R.string.small_popularity_for_roulette), toast(g));
        page(g, 6);
        click(g, R.id.butClub);
        page(g, 11);
        Spinner bet = g.findViewById(R.id.spinRoulette);
        // Bet position 3 is more than the money left; position 2 is the 100-ruble stake.
        bet.setSelection(3);
        click(g, R.id.butTurn);
        assertEquals(g.getString(R.string.not_enough_money), toast(g));
        bet.setSelection(2);
        click(g, R.id.butTurn);
        // The draw is scripted after the spin starts, so the cell is drawn only when the wheel
        // stops.
        draws(g, 3);
        assertEquals(150, money(g));
        // 4.1 s lets the wheel's delayed stop run.
        later(4100);
        assertEquals("3", text(g, R.id.txtWinCell));
        // Cell 3 is red, so the stake comes back doubled: 150 + 200 = 250.
        assertEquals(250, money(g));
        assertEquals(g.getString(R.string.YouWinInRoulette) + " 100 rubles", toast(g));
    }

    /** Each bet kind, in the order the wheel checks them, with a cell that wins and one that loses. */
    @Test
    public void rouletteMultipliesTheStakeByTheBetKind() throws Exception {
        // Each row is {button, winning cell, payout multiple, losing cell}; zero, for example,
        // pays 35 times on cell 0 and loses on cell 1.
        int[][] bets = {{R.id.radioZero, 0, 35, 1}, {R.id.radioRed, 1, 1, 2}, {R.id.radioBlack, 2, 1, 1},
                {R.id.radioEven, 2, 1, 0}, {R.id.radioOdd, 1, 1, 2}, {R.id.radioOneDozen, 12, 2, 13},
                {R.id.radioTwoDozen, 24, 2, 25}, {R.id.radioTreeDozen, 36, 2, 0}};
        Game g = game("long_money", "1000", "popularity", "500");
        page(g, 11);
        ((Spinner) g.findViewById(R.id.spinRoulette)).setSelection(2);
        for (int[] b : bets) {
            click(g, b[0]);
            for (int cell : new int[]{b[1], b[3]}) {
                long before = money(g);
                click(g, R.id.butTurn);
                draws(g, cell);
                later(4100);
                // A win adds 100 times the multiple and a loss takes the 100 stake: from 1000,
                // zero wins to 4500, then loses to 4400.
                assertEquals(before + (cell == b[1] ? 100 * b[2] : -100), money(g));
            }
        }
    }

    @Test
    public void memoryTrainerSellsTimeForTheBoardSizeAndPaysTeethForAClearedBoard() throws Exception {
        // Clears earlier best scores so the leaderboard check sees only this game's.
        scores().clear();
        GameTest.set(1, "long_money", "20700");
        ActivityController<Game> c = GameTest.open(1);
        Game g = c.get();
        page(g, 12);
        click(g, R.id.butStartMemTrainer);
        // Without a connected games client the trainer refuses to start.
        assertEquals(g.getString(R.string.no_connection), toast(g));
        PreferenceManager.getDefaultSharedPreferences(g).edit().putBoolean("Sign", true).commit();
        // TrackedActivity.onStart connects only when the "Sign" preference is true, so the screen
        // is stopped and started again after setting it.
        c.pause().stop().restart().start().resume();
        GameTest.idle();
        ((Spinner) g.findViewById(R.id.spinSizePlace)).setSelection(1);
        GameTest.idle();
        // Board size position 1 sells a minute for 10,000 rubles and pays 3 gold teeth.
        assertEquals(g.getString(R.string.BuyTime) + "\n10,000 rubles\n" + g.getString(R.string.WinPresent) + " 3 gold teeth", text(g, R.id.butBuyTime));
        click(g, R.id.butBuyTime);
        assertEquals("00:01:00", text(g, R.id.txtTime));
        click(g, R.id.butStartMemTrainer);
        assertEquals(g.getString(R.string.StopMemGame), text(g, R.id.butStartMemTrainer));
        click(g, R.id.butStartMemTrainer);
        assertEquals(g.getString(R.string.StartMemGame), text(g, R.id.butStartMemTrainer));
        // Stopping a game discards the unused time.
        assertEquals("00:00:00", text(g, R.id.txtTime));
        click(g, R.id.butBuyTime);
        later(1500);
        assertEquals("00:01:00", text(g, R.id.txtTime));
        // Time bought while no game runs doesn't count down; 20700 - 2 × 10000 = 700.
        assertEquals(700, money(g));
        click(g, R.id.butBuyTime);
        assertEquals(g.getString(R.string.not_enough_money_for_buy_time), toast(g));
        click(g, R.id.butSaleTime);
        assertEquals(10700, money(g));
        // Selling the minute refunds its full 10,000.
        assertEquals("00:00:00", text(g, R.id.txtTime));
        click(g, R.id.butStartMemTrainer);
        // With no time left, the start button does nothing.
        assertEquals(g.getString(R.string.StartMemGame), text(g, R.id.butStartMemTrainer));
        click(g, R.id.butBuyTime);
        click(g, R.id.butStartMemTrainer);
        later(1000);
        // "00:00:59" parses as 59, so the clock is running.
        int left = Integer.parseInt(text(g, R.id.txtTime).replace(":", ""));
        assertTrue(left > 0 && left < 60);

        MemoryTrainer board = g.findViewById(R.id.MemoryTrainer);
        Field f = MemoryTrainer.class.getDeclaredField("masMatrix");
        f.setAccessible(true);
        int[][] cards = (int[][]) f.get(board);
        assertEquals(4, cards.length);
        // This size is 4 columns by 5 rows, 20 cards in all.
        assertEquals(5, cards[0].length);
        float w = board.viewSize / 4f, h = board.viewSize / 5f;
        for (int i = 0; i < 20; i++) {
            for (int j = i + 1; j < 20; j++) {
                // Cells are numbered row by row: i % 4 is the column and i / 4 the row; matched
                // cards hold -1 and are skipped.
                if (cards[i % 4][i / 4] == cards[j % 4][j / 4] && cards[i % 4][i / 4] >= 0) {
                    for (int k : new int[]{i, j}) {
                        // Taps the cell's centre: cell 6 is column 2, row 1, at (2.5w, 1.5h).
                        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (k % 4 + 0.5f) * w, (k / 4 + 0.5f) * h, 0));
                    }
                    // 300 ms lets the pair be compared before the next one is opened.
                    later(300);
                }
            }
        }
        assertEquals(20, board.countOpenCard);
        later(1000);
        AlertDialog won = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the board opens the win dialog, submits 3 to the leaderboard and resets the
        // trainer.
        assertEquals(g.getString(R.string.YouWinMemGameMSG) + " 3 gold teeth", shadowOf(won).getMessage());
        assertEquals(3, scores().get(g.getString(R.string.LEADERBOARD_ID)).getRawScore());
        assertEquals(g.getString(R.string.StartMemGame), text(g, R.id.butStartMemTrainer));
        assertEquals("00:00:00", text(g, R.id.txtTime));
    }

    /** Taps the k-th cell of the board, counted row by row. */
    static void tap(MemoryTrainer board, int[][] cards, int k) {
        // The column count is cards.length and the row count cards[0].length, as the board's array
        // is indexed [column][row].
        float w = board.viewSize / (float) cards.length, h = board.viewSize / (float) cards[0].length;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (k % cards.length + 0.5f) * w, (k / cards.length + 0.5f) * h, 0));
    }

    static int[][] cards(MemoryTrainer board) throws Exception {
        Field f = MemoryTrainer.class.getDeclaredField("masMatrix");
        f.setAccessible(true);
        return (int[][]) f.get(board);
    }

    /** A game stopped with one card open, or with two cards awaiting comparison, leaves neither to the next deal. */
    @Test
    public void memoryTrainerDealsAFreshBoardAfterAGameStoppedWithCardsOpen() throws Exception {
        GameTest.set(1, "long_money", "20700");
        // Signed in before the game opens, so the client connects on start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Sign", true).commit();
        Game g = GameTest.open(1).get();
        page(g, 12);
        MemoryTrainer board = g.findViewById(R.id.MemoryTrainer);
        // Round one stops with one card open, round two with two open.
        for (int[] opened : new int[][]{{0}, {2, 3}}) {
            click(g, R.id.butBuyTime);
            click(g, R.id.butStartMemTrainer);
            for (int k : opened) tap(board, cards(board), k);
            click(g, R.id.butStartMemTrainer);
            click(g, R.id.butBuyTime);
            // Buying time and starting again deals a new board, which is read afresh below.
            click(g, R.id.butStartMemTrainer);
            int[][] cards = cards(board);
            int pair = 1;
            while (cards[pair % cards.length][pair / cards.length] != cards[0][0]) pair++;
            tap(board, cards, 0);
            tap(board, cards, pair);
            later(300);
            // Exactly two open cards, with cell 0 marked -1, show the stopped game's open cards
            // were not carried over.
            assertEquals(2, board.countOpenCard);
            assertEquals(-1, cards[0][0]);
            click(g, R.id.butStartMemTrainer);
        }
    }
}
