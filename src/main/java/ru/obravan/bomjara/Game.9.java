package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game screen. Its club, mining and manager sections live on view pager pages picked by fixed
 * index: 7 holds the club buy button, 13 the manager and farm buttons, 14 the club controls and 15
 * mining. If a page moves in MainPagerAdapter, these indexes must change with it.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SensorEventListener {
    /**
     * Set to zero whenever ActivateHireManager runs while no manager is hired.
     */
    private int HireManager_day;
    /**
     * Club counts. The empty and unreadable cases in ActivateClub give seven zeros.
     */
    private JSONArray JSONArrayClub;
    /**
     * Mining counts. The empty and unreadable cases in ActivateMining give four zeros.
     */
    private JSONArray JSONArrayMining;
    private CustomViewPager viewPager;
    private boolean Farm;
    private boolean Club;
    private boolean StartMining;
    private boolean HireManager;
    /**
     * JSON text of JSONArrayClub. ActivateClub calls isEmpty on it before any try, so it must be
     * non-null by then.
     */
    private String StrArrayClub;
    /**
     * JSON text of JSONArrayMining. The same non-null precondition holds in ActivateMining.
     */
    private String StrArrayMining;
    /**
     * Current day position on the mining progress bar, whose maximum is 2400.
     */
    private int DayTiming;

    /**
     * Syncs the club buy button and every control on the club page with the Club flag, then
     * restores and redraws the club counts. Both branches touch the same set of views and differ
     * only in enabled state, text colour and button look. A view added to one branch needs adding
     * to the other.
     */
    private void ActivateClub() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // The buy/sell button is on page 7, but the controls it unlocks are on page 14.
        Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyClub);
        if (Club) {
            ButtonChange.setText(getResources().getString(R.string.saleClub));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
            butWorkClub.setEnabled(true);
            butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
            Button butHireAdministrator = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butHireAdministrator);
            butHireAdministrator.setEnabled(true);
            butHireAdministrator.setTextColor(getResources().getColor(R.color.text_colour));
            ImageButton butPlusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusHall);
            butPlusHall.setEnabled(true);
            ImageButton butMinusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusHall);
            butMinusHall.setEnabled(true);
            ImageButton butPlusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBars);
            butPlusBars.setEnabled(true);
            ImageButton butMinusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBars);
            butMinusBars.setEnabled(true);
            ImageButton butPlusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBarmens);
            butPlusBarmens.setEnabled(true);
            ImageButton butMinusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBarmens);
            butMinusBarmens.setEnabled(true);
            ImageButton butPlusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAlcohol);
            butPlusAlcohol.setEnabled(true);
            ImageButton butMinusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAlcohol);
            butMinusAlcohol.setEnabled(true);
            ImageButton butPlusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusTables);
            butPlusTables.setEnabled(true);
            ImageButton butMinusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusTables);
            butMinusTables.setEnabled(true);
            ImageButton butPlusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusWaiters);
            butPlusWaiters.setEnabled(true);
            ImageButton butMinusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusWaiters);
            butMinusWaiters.setEnabled(true);
            ImageButton butPlusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAppetizers);
            butPlusAppetizers.setEnabled(true);
            ImageButton butMinusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAppetizers);
            butMinusAppetizers.setEnabled(true);
            TextView txtTitleClub = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleClub);
            txtTitleClub.setEnabled(true);
            txtTitleClub.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txIncomeExpense2);
            txIncomeExpense2.setEnabled(true);
            txIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txtIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIncomeExpense2);
            txtIncomeExpense2.setEnabled(true);
            txtIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour));
            // These start at zero only because the switch has no default, and Java would otherwise
            // reject the reads after it. Every i from 0 to 6 hits a case, so no id is still zero
            // when used.
            int TXTID = 0, TXCountID = 0, TXTIncomeID = 0, TXTExpenseID = 0, TXIncomeID = 0, TXExpenseID = 0;
            // Seven club lines: hall, bars, barmens, alcohol, tables, waiters, appetizers. This
            // bound of seven matches the seven-zero fallback and the UpdateClub loop below.
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        TXTID = R.id.txtHall;
                        TXCountID = R.id.txtCountHall;
                        TXTIncomeID = R.id.txtIncomeHall;
                        TXTExpenseID = R.id.txtExpenseHall;
                        TXIncomeID = R.id.txIncomeHall;
                        TXExpenseID = R.id.txExpenseHall;
                        break;
                    case 1:
                        TXTID = R.id.txtBars;
                        TXCountID = R.id.txtCountBars;
                        TXTIncomeID = R.id.txtIncomeBars;
                        TXTExpenseID = R.id.txtExpenseBars;
                        TXIncomeID = R.id.txIncomeBars;
                        TXExpenseID = R.id.txExpenseBars;
                        break;
                    case 2:
                        TXTID = R.id.txtBarmens;
                        TXCountID = R.id.txtCountBarmens;
                        TXTIncomeID = R.id.txtIncomeBarmens;
                        TXTExpenseID = R.id.txtExpenseBarmens;
                        TXIncomeID = R.id.txIncomeBarmens;
                        TXExpenseID = R.id.txExpenseBarmens;
                        break;
                    case 3:
                        TXTID = R.id.txtAlcohol;
                        TXCountID = R.id.txtCountAlcohol;
                        TXTIncomeID = R.id.txtIncomeAlcohol;
                        TXTExpenseID = R.id.txtExpenseAlcohol;
                        TXIncomeID = R.id.txIncomeAlcohol;
                        TXExpenseID = R.id.txExpenseAlcohol;
                        break;
                    case 4:
                        TXTID = R.id.txtTables;
                        TXCountID = R.id.txtCountTables;
                        TXTIncomeID = R.id.txtIncomeTables;
                        TXTExpenseID = R.id.txtExpenseTables;
                        TXIncomeID = R.id.txIncomeTables;
                        TXExpenseID = R.id.txExpenseTables;
                        break;
                    case 5:
                        TXTID = R.id.txtWaiters;
                        TXCountID = R.id.txtCountWaiters;
                        TXTIncomeID = R.id.txtIncomeWaiters;
                        TXTExpenseID = R.id.txtExpenseWaiters;
                        TXIncomeID = R.id.txIncomeWaiters;
                        TXExpenseID = R.id.txExpenseWaiters;
                        break;
                    case 6:
                        TXTID = R.id.txtAppetizers;
                        TXCountID = R.id.txtCountAppetizers;
                        TXTIncomeID = R.id.txtIncomeAppetizers;
                        TXTExpenseID = R.id.txtExpenseAppetizers;
                        TXIncomeID = R.id.txIncomeAppetizers;
                        TXExpenseID = R.id.txExpenseAppetizers;
                        break;
                }
                // All six text views of a line are switched alike. A seventh view per line needs a
                // new id in every case above.
                TextView TXT = (TextView) pagerAdapter.pages.get(14).findViewById(TXTID);
                TXT.setEnabled(true);
                TXT.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTCount = (TextView) pagerAdapter.pages.get(14).findViewById(TXCountID);
                TXTCount.setEnabled(true);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXTIncomeID);
                TXTIncome.setEnabled(true);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXTExpenseID);
                TXTExpense.setEnabled(true);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXIncomeID);
                TXIncome.setEnabled(true);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXExpenseID);
                TXExpense.setEnabled(true);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour));
            }
        } else {
            ButtonChange.setText(getResources().getString(R.string.buyClub));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
            butWorkClub.setEnabled(false);
            butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
            Button butHireAdministrator = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butHireAdministrator);
            butHireAdministrator.setEnabled(false);
            butHireAdministrator.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ImageButton butPlusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusHall);
            butPlusHall.setEnabled(false);
            ImageButton butMinusHall = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusHall);
            butMinusHall.setEnabled(false);
            ImageButton butPlusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBars);
            butPlusBars.setEnabled(false);
            ImageButton butMinusBars = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBars);
            butMinusBars.setEnabled(false);
            ImageButton butPlusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusBarmens);
            butPlusBarmens.setEnabled(false);
            ImageButton butMinusBarmens = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusBarmens);
            butMinusBarmens.setEnabled(false);
            ImageButton butPlusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAlcohol);
            butPlusAlcohol.setEnabled(false);
            ImageButton butMinusAlcohol = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAlcohol);
            butMinusAlcohol.setEnabled(false);
            ImageButton butPlusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusTables);
            butPlusTables.setEnabled(false);
            ImageButton butMinusTables = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusTables);
            butMinusTables.setEnabled(false);
            ImageButton butPlusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusWaiters);
            butPlusWaiters.setEnabled(false);
            ImageButton butMinusWaiters = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusWaiters);
            butMinusWaiters.setEnabled(false);
            ImageButton butPlusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butPlusAppetizers);
            butPlusAppetizers.setEnabled(false);
            ImageButton butMinusAppetizers = (ImageButton) pagerAdapter.pages.get(14).findViewById(R.id.butMinusAppetizers);
            butMinusAppetizers.setEnabled(false);
            TextView txtTitleClub = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleClub);
            txtTitleClub.setEnabled(false);
            txtTitleClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txIncomeExpense2);
            txIncomeExpense2.setEnabled(false);
            txIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txtIncomeExpense2 = (TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIncomeExpense2);
            txtIncomeExpense2.setEnabled(false);
            txtIncomeExpense2.setTextColor(getResources().getColor(R.color.text_colour_disable));
            // Zero start for the same definite-assignment reason as in the enabled branch.
            int TXTID = 0, TXCountID = 0, TXTIncomeID = 0, TXTExpenseID = 0, TXIncomeID = 0, TXExpenseID = 0;
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        TXTID = R.id.txtHall;
                        TXCountID = R.id.txtCountHall;
                        TXTIncomeID = R.id.txtIncomeHall;
                        TXTExpenseID = R.id.txtExpenseHall;
                        TXIncomeID = R.id.txIncomeHall;
                        TXExpenseID = R.id.txExpenseHall;
                        break;
                    case 1:
                        TXTID = R.id.txtBars;
                        TXCountID = R.id.txtCountBars;
                        TXTIncomeID = R.id.txtIncomeBars;
                        TXTExpenseID = R.id.txtExpenseBars;
                        TXIncomeID = R.id.txIncomeBars;
                        TXExpenseID = R.id.txExpenseBars;
                        break;
                    case 2:
                        TXTID = R.id.txtBarmens;
                        TXCountID = R.id.txtCountBarmens;
                        TXTIncomeID = R.id.txtIncomeBarmens;
                        TXTExpenseID = R.id.txtExpenseBarmens;
                        TXIncomeID = R.id.txIncomeBarmens;
                        TXExpenseID = R.id.txExpenseBarmens;
                        break;
                    case 3:
                        TXTID = R.id.txtAlcohol;
                        TXCountID = R.id.txtCountAlcohol;
                        TXTIncomeID = R.id.txtIncomeAlcohol;
                        TXTExpenseID = R.id.txtExpenseAlcohol;
                        TXIncomeID = R.id.txIncomeAlcohol;
                        TXExpenseID = R.id.txExpenseAlcohol;
                        break;
                    case 4:
                        TXTID = R.id.txtTables;
                        TXCountID = R.id.txtCountTables;
                        TXTIncomeID = R.id.txtIncomeTables;
                        TXTExpenseID = R.id.txtExpenseTables;
                        TXIncomeID = R.id.txIncomeTables;
                        TXExpenseID = R.id.txExpenseTables;
                        break;
                    case 5:
                        TXTID = R.id.txtWaiters;
                        TXCountID = R.id.txtCountWaiters;
                        TXTIncomeID = R.id.txtIncomeWaiters;
                        TXTExpenseID = R.id.txtExpenseWaiters;
                        TXIncomeID = R.id.txIncomeWaiters;
                        TXExpenseID = R.id.txExpenseWaiters;
                        break;
                    case 6:
                        TXTID = R.id.txtAppetizers;
                        TXCountID = R.id.txtCountAppetizers;
                        TXTIncomeID = R.id.txtIncomeAppetizers;
                        TXTExpenseID = R.id.txtExpenseAppetizers;
                        TXIncomeID = R.id.txIncomeAppetizers;
                        TXExpenseID = R.id.txExpenseAppetizers;
                        break;
                }
                TextView TXT = (TextView) pagerAdapter.pages.get(14).findViewById(TXTID);
                TXT.setEnabled(false);
                TXT.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTCount = (TextView) pagerAdapter.pages.get(14).findViewById(TXCountID);
                TXTCount.setEnabled(false);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXTIncomeID);
                TXTIncome.setEnabled(false);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXTExpenseID);
                TXTExpense.setEnabled(false);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXIncome = (TextView) pagerAdapter.pages.get(14).findViewById(TXIncomeID);
                TXIncome.setEnabled(false);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXExpense = (TextView) pagerAdapter.pages.get(14).findViewById(TXExpenseID);
                TXExpense.setEnabled(false);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }
        // Restore the saved club counts, falling back to seven zeros
        if (StrArrayClub.isEmpty()) {
            JSONArrayClub = new JSONArray();
            for (int j = 0; j < 7; j++) {
                JSONArrayClub.put(0);
            }
        } else {
            // A string that parses keeps its own length here. Only the empty and failed cases
            // guarantee seven entries.
            try {
                JSONArrayClub = new JSONArray(StrArrayClub);
            }
            catch (JSONException e) {
                JSONArrayClub = new JSONArray();
                for (int j = 0; j < 7; j++) {
                    JSONArrayClub.put(0);
                }
            }
            catch (NullPointerException e) {
                JSONArrayClub = new JSONArray();
                for (int j = 0; j < 7; j++) {
                    JSONArrayClub.put(0);
                }
            }
        }
        // Writing the string back normalises a failed or empty save to "[0,0,0,0,0,0,0]", so the
        // next parse of StrArrayClub succeeds.
        StrArrayClub = JSONArrayClub.toString();
        // This must stay after the restore above. Placed earlier, it would run while JSONArrayClub
        // still held the previous array.
        for (int i = 0; i < 7; i++) UpdateClub(i, 0, false, true);
        UpdatePriceClub();
    }

    /**
     * Syncs the mining start/stop button and day progress bar on page 15 with StartMining and
     * DayTiming, then restores and redraws the four mining counts.
     */
    private void ActivateMining() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(15).findViewById(R.id.butStartStopMining);
        if (StartMining) {
            ButtonChange.setText(getResources().getString(R.string.StopMining));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.StartMining));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
        // The bar is enabled in both states. Only the button text and look follow StartMining.
        ProgressBar progressBar_Day = (ProgressBar) pagerAdapter.pages.get(15).findViewById(R.id.progressBar_Day);
        progressBar_Day.setEnabled(true);
        // The max must be set before the progress, because ProgressBar clamps progress to the
        // current max. With the default max of 100, a DayTiming of 1800 would show as 100.
        progressBar_Day.setMax(2400);
        progressBar_Day.setProgress(DayTiming);
        // Restore the saved mining counts, falling back to four zeros
        if (StrArrayMining.isEmpty()) {
            JSONArrayMining = new JSONArray();
            for (int j = 0; j < 4; j++) {
                JSONArrayMining.put(0);
            }
        } else {
            try {
                // A parsed string keeps its own length. Only the empty and failed cases guarantee
                // four entries.
                JSONArrayMining = new JSONArray(StrArrayMining);
            }
            catch (JSONException e) {
                // A corrupt saved string falls back to four zeros.
                JSONArrayMining = new JSONArray();
                for (int j = 0; j < 4; j++) {
                    JSONArrayMining.put(0);
                }
            }
            catch (NullPointerException e) {
                JSONArrayMining = new JSONArray();
                for (int j = 0; j < 4; j++) {
                    JSONArrayMining.put(0);
                }
            }
        }
        // Normalises a failed or empty save to "[0,0,0,0]" for the next parse.
        StrArrayMining = JSONArrayMining.toString();
        // This must follow the restore so the four redraws run against the array set above, not
        // the previous one.
        for (int i = 0; i < 4; i++) UpdateMining(i, 0, false, true);
        UpdatePriceMining();
    }

    /**
     * Syncs the hire-manager button on page 13 with HireManager. While a manager is hired, the
     * manual farm work button is disabled; without one it is enabled again.
     */
    private void ActivateHireManager() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireManager);
        if (HireManager) {
            ButtonChange.setText(getResources().getString(R.string.hiremanager_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // The farm work button is touched only when a farm is owned. Otherwise its state is
            // left as it was.
            if ( Farm ) {
                Button butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
                butWorkFarm.setEnabled(false);
                butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        } else {
            // Cleared every time this runs with no manager, so no day count carries over into the
            // unhired state.
            HireManager_day = 0;
            ButtonChange.setText(getResources().getString(R.string.hiremanager));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            if ( Farm ) {
                Button butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
                butWorkFarm.setEnabled(true);
                butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
            }
        }
    }

}
