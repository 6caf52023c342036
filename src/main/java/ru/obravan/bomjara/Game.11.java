package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game activity. Each Activate* method syncs the controls on a fixed ViewPager page with one
 * state field, so page indices must match the page order in MainPagerAdapter.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private DecimalFormat df;

    private CustomViewPager viewPager;

    /**
     * Current balance in rubles, held as long. Exchange results are narrowed to int before being
     * passed on.
     */
    private long long_money;

    private boolean Favourable, Dole, Pension, President, MinisterFinance, MinisterDefence, Deputat, Oppositionist,
            GetPass, TabletAgeing, AgeOfDeath;
    private int intAgeOfDeath, TimeMachine;

    private JSONArray JSONArrayProgress, JSONArrayProgressDay, JSONArrayProgressMeasure, JSONArrayShare, JSONArrayShareRate;
    /**
     * Saved JSON forms of the matching JSONArray fields. isEmpty() is called on them directly, so
     * they must be non-null before the Activate* methods run.
     */
    private String StrArrayProgress, StrArrayProgressDay, StrArrayProgressMeasure, StrArrayShare, StrArrayShareRate;

    private boolean StartExchange;
    /**
     * Balance at the moment of entering the exchange. It is set only when StartExchange is true.
     */
    private long lngMoneyUpExchange;

    private float prevPriceShare;
    ArrayList<share_item> share_data;
    private ListAdapterShare AdapterShare;

    private void ActivateExchange() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(10).findViewById(R.id.butEnterExchange);
        // StartExchange true means the player has just entered the exchange; false means they are
        // leaving it.
        if (StartExchange) {
            ButtonChange.setText(getResources().getString(R.string.txtEnterExchange_True));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // Snapshots the balance on entry, so leaving can report long_money minus this value as
            // the exchange result.
            lngMoneyUpExchange = long_money;
        } else {
            ButtonChange.setText(getResources().getString(R.string.txtEnterExchange));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            long DeltaExchange = long_money - lngMoneyUpExchange;
            // Caps the gain at 2,000,000,000 so the (int) cast below stays under Integer.MAX_VALUE
            // (2,147,483,647). A gain of 3,000,000,000 is recorded as 2,000,000,000.
            if (DeltaExchange > Long.parseLong("2000000000")) {
                DeltaExchange = Long.parseLong("2000000000");
            }
            if (DeltaExchange > 0) {
                ShowToast_GOOD(getResources().getString(R.string.LeaveExchange) + " " + df.format(DeltaExchange) + " " + Plurals_Rub(DeltaExchange));
            }
            // Zero and negative deltas still reach ProgressMeasureUpdate for slot 3. Only positive
            // gains show the toast.
            ProgressMeasureUpdate(3, (int) DeltaExchange);
            CheckProgress(3);
        }
    }

    private void ActivateShare() {

        // Empties the history list and resets prevPriceShare each time, so nothing carries over
        // from the previously selected asset.
        share_data.clear();
        AdapterShare.notifyDataSetChanged();

        prevPriceShare = 0;

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        Spinner spinRate = pagerAdapter.pages.get(10).findViewById(R.id.spinShare);
        int selectidShare = spinRate.getSelectedItemPosition();
        // Relies on the spinner entries and R.array.array_share having the same order and length.
        final String strShare = getResources().getStringArray(R.array.array_share)[selectidShare];

        TextView txtShare = pagerAdapter.pages.get(10).findViewById(R.id.txtShare);
        txtShare.setText(strShare + ": ");

        // Holdings keep one count per spinner entry, defaulting to 0. A missing or unparsable save
        // resets every holding to 0.
        if (StrArrayShare.isEmpty()) {
            JSONArrayShare = new JSONArray();
            for (int i = 0; i < spinRate.getCount(); i++) {
                JSONArrayShare.put(0);
            }
        } else {
            try {
                JSONArrayShare = new JSONArray(StrArrayShare);
            } catch (JSONException e) {
                JSONArrayShare = new JSONArray();
                for (int i = 0; i < spinRate.getCount(); i++) {
                    JSONArrayShare.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayShare = new JSONArray();
                for (int i = 0; i < spinRate.getCount(); i++) {
                    JSONArrayShare.put(0);
                }
            }
        }
        // Stays 0 when the selected index is absent from the holdings array.
        int CountSelectShare = 0;
        try {
            CountSelectShare = (int) JSONArrayShare.get(selectidShare);
        } catch (JSONException | NullPointerException ignored) {
        }
        // Stores the normalised JSON back, so an unparsable saved string is replaced by the
        // rebuilt zero array and is not parsed again next time.
        StrArrayShare = JSONArrayShare.toString();

        // Rates always hold six entries seeded from BasePriceShare(i), so the spinner positions
        // are expected to be 0..5.
        if (StrArrayShareRate.isEmpty()) {
            JSONArrayShareRate = new JSONArray();
            for (int i = 0; i < 6; i++) {
                int BasePriceShare = BasePriceShare(i);
                JSONArrayShareRate.put(BasePriceShare);
            }
        } else {
            try {
                JSONArrayShareRate = new JSONArray(StrArrayShareRate);
            } catch (JSONException e) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    int BasePriceShare = BasePriceShare(i);
                    JSONArrayShareRate.put(BasePriceShare);
                }
            } catch (NullPointerException e) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    int BasePriceShare = BasePriceShare(i);
                    JSONArrayShareRate.put(BasePriceShare);
                }
            }
        }
        StrArrayShareRate = JSONArrayShareRate.toString();
        TextView txtCountShare = pagerAdapter.pages.get(10).findViewById(R.id.countShare);
        // Position 5 uses its own plural form; every other position uses the share plural.
        if (selectidShare == 5) {
            txtCountShare.setText(String.valueOf(CountSelectShare) + " " + Plurals_ByteCoins(CountSelectShare));
        } else {
            txtCountShare.setText(String.valueOf(CountSelectShare) + " " + Plurals_Share(CountSelectShare));
        }
        ListView lvShare = pagerAdapter.pages.get(10).findViewById(R.id.listView_Share);
        // Scrolls to the last row so the newest entry is visible.
        int position = lvShare.getCount();
        lvShare.smoothScrollToPosition(position);
    }

    private void ActivateProgress() {
        int CountSelectProgress;

        // Progress, day and measure arrays each hold six slots. When a save is missing or
        // unreadable, it is rebuilt as zeros and written back as its string form.
        if (StrArrayProgress.isEmpty()) {
            JSONArrayProgress = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgress.put(0);
                // Progress bars are zeroed while rebuilding; the loop at the end redraws all six
                // anyway.
                UpdateProgress(i, 0);
            }
        } else {
            try {
                JSONArrayProgress = new JSONArray(StrArrayProgress);
            } catch (JSONException e) {
                JSONArrayProgress = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgress.put(0);
                    UpdateProgress(i, 0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgress = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgress.put(0);
                    UpdateProgress(i, 0);
                }
            }
        }
        StrArrayProgress = JSONArrayProgress.toString();

        if (StrArrayProgressDay.isEmpty()) {
            JSONArrayProgressDay = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgressDay.put(0);
            }
        } else {
            try {
                JSONArrayProgressDay = new JSONArray(StrArrayProgressDay);
            } catch (JSONException e) {
                JSONArrayProgressDay = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressDay.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgressDay = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressDay.put(0);
                }
            }
        }
        StrArrayProgressDay = JSONArrayProgressDay.toString();

        if (StrArrayProgressMeasure.isEmpty()) {
            JSONArrayProgressMeasure = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgressMeasure.put(0);
            }
        } else {
            try {
                JSONArrayProgressMeasure = new JSONArray(StrArrayProgressMeasure);
            } catch (JSONException e) {
                JSONArrayProgressMeasure = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressMeasure.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgressMeasure = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressMeasure.put(0);
                }
            }
        }
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();

        // Redraws every slot from the stored values. A slot missing from the array is shown as 0.
        for (int i = 0; i < 6; i++) {
            try {
                CountSelectProgress = (int) JSONArrayProgress.get(i);
                UpdateProgress(i, CountSelectProgress);
            } catch (JSONException | NullPointerException ignored) {
                CountSelectProgress = 0;
                UpdateProgress(i, CountSelectProgress);
            }
        }
    }

    /**
     * Toggle-style status: a held status shows the "true" text and background, otherwise the
     * default text and style.
     */
    private void ActivateFavourable() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationFavourable);
        if (Favourable) {
            ButtonChange.setText(getResources().getString(R.string.reg_favourable_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.registrationfavourable));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }

    }

    private void ActivateDole() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationDole);
        if (Dole) {
            ButtonChange.setText(getResources().getString(R.string.registrationdole_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.registrationdole));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }

    }

    /**
     * One-way status: once Pension is set, the registration button is disabled.
     */
    private void ActivatePension() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationPension);
        if (Pension) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    /**
     * A deputy cannot apply again on page 9 and gains the meeting action on page 5. The two
     * buttons are always in opposite states.
     */
    private void ActivateDeputat() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (Deputat) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeDeputat);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butMeeting);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeDeputat);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butMeeting);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * Holding the defence post swaps the page 9 apply button for the weapon trade action on page
     * 5.
     */
    private void ActivateMinisterDefence() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (MinisterDefence) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * Holding the finance post swaps the page 9 apply button for the budget action on page 5.
     */
    private void ActivateMinisterFinance() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (MinisterFinance) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * The president button stays enabled in both states and only changes its text and style. The
     * govern action on page 5 follows the flag.
     */
    private void ActivatePresident() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if (President) {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident));
            ButtonChange.setBackgroundResource(R.drawable.button_style);

            ButtonChange = pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

    }

    /**
     * Only sets President when Oppositionist holds. It never clears President.
     */
    private void ActivateRevolution() {
        if (Oppositionist) {
            President = true;
            ActivatePresident();
        }
    }

    /**
     * Once the age of death is known, the fortune button on page 2 is disabled. TabletAgeing takes
     * precedence and hides the number.
     */
    private void ActivateAgeOfDeath() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(2).findViewById(R.id.butTellFortunesDeath);
        TextView TxtChange = pagerAdapter.pages.get(0).findViewById(R.id.txtAg);
        if (AgeOfDeath) {
            if (TabletAgeing) {
                TxtChange.setText(getResources().getString(R.string.age_2) + "\n" + "(no RIP!):");
            } else {
                TxtChange.setText(getResources().getString(R.string.age_2) + "\n" + "(RIP - " + intAgeOfDeath + "):");
            }
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            TxtChange.setText(getResources().getString(R.string.age));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    /**
     * One-way status: once GetPass is set, the button is disabled.
     */
    private void ActivateGetPass() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(9).findViewById(R.id.butGetPass);
        if (GetPass) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    /**
     * One-way status: once TabletAgeing is set, the button is disabled.
     */
    private void ActivateTabletAgeing() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(2).findViewById(R.id.butTabletAgeing);
        if (TabletAgeing) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }

    }

    private void ActivateTimeMachine() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = pagerAdapter.pages.get(2).findViewById(R.id.butTimeMachine);
        // Any positive TimeMachine value shows the active style. Zero and negative values show the
        // default.
        if (TimeMachine > 0) {
            ButtonChange.setText(getResources().getString(R.string.TimeMachine_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.TimeMachine));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }

    }

}
