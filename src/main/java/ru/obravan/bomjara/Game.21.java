package ru.obravan.bomjara;
import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Game screen whose pager pages hold the farm view (page 13) and the progress view (page 18). Farm
 * amounts depend on season_id, and any value other than 1 to 4 gives every price, income and
 * expense a factor of 0.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private CustomViewPager viewPager;
    /**
     * Chooses the normal or the disabled text colour for the paired farm counts when they are not
     * short.
     */
    private boolean Farm;

    /**
     * Season factor selector. Within one item index, GetIncomeFarm, GetExpenseFarm and
     * GetPriceFarm use the same factor for each season, so change them together.
     */
    private int season_id;

    /**
     * Count of each farm item by index 0 to 6. A missing entry or a null array reads as 0 through
     * GetFarm.
     */
    private JSONArray JSONArrayFarm;

    private JSONArray JSONArrayProgressDay;
    private JSONArray JSONArrayProgressMeasure;

    private DecimalFormat df;

    /**
     * Shows progress row numRatingBar (0 to 5) on page 18. Rating also indexes the matching string
     * array, so it must be below that array's length.
     */
    private void UpdateProgress(final int numRatingBar,final  int Rating) {
        final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        RatingBar ratingBar;
        int RBId = 0, RAID = 0, TXID = 0;
        // Any row number outside 0 to 5 leaves all three ids at 0.
        switch (numRatingBar) {
            case 0:
                RBId = R.id.ratingBar_popularity;
                RAID = R.array.progress_popularity;
                TXID = R.id.txPopularityArray;
                break;
            case 1:
                RBId = R.id.ratingBar_money;
                RAID = R.array.progress_money;
                TXID = R.id.txMoneyArray;
                break;
            case 2:
                RBId = R.id.ratingBar_bottles;
                RAID = R.array.progress_bottles;
                TXID = R.id.txBottlesArray;
                break;
            case 3:
                RBId = R.id.ratingBar_exchange;
                RAID = R.array.progress_exchange;
                TXID = R.id.txExchangeArray;
                break;
            case 4:
                RBId = R.id.ratingBar_roulette;
                RAID = R.array.progress_roulette;
                TXID = R.id.txRouletteArray;
                break;
            case 5:
                RBId = R.id.ratingBar_rating;
                RAID = R.array.progress_rating;
                TXID = R.id.txRatingArray;
                break;
        }

        int intDays;
        try {
            // A null array or a missing index falls back to 0 days, so the text still renders.
            intDays = (Integer) JSONArrayProgressDay.get(numRatingBar);
        } catch (final JSONException | NullPointerException e) {
            intDays = 0;
        }

        int intMeasure;
        try {
            intMeasure = (Integer) JSONArrayProgressMeasure.get(numRatingBar);
        } catch (final JSONException | NullPointerException e) {
            intMeasure = 0;
        }

        ratingBar = (RatingBar) pagerAdapter.pages.get(18).findViewById(RBId);
        ratingBar.setRating(Rating);

        String strProgress = this.getResources().getStringArray(RAID)[Rating];
        String ProgressText = strProgress;

        // Rows 0 to 2 add both the measure and the day count. Row 3 adds only the measure, with
        // the rouble plural. Row 4 adds the day count as time, and only when it is positive. Row 5
        // adds nothing.
        if (numRatingBar<3) {
            ProgressText += "\n(" +
                    this.getResources().getString(R.string.progress_measure) + " " +
                    String.valueOf(intMeasure) + " " +
                    this.getResources().getString(R.string.progress_days) + " " +
                    String.valueOf(intDays) + " " +
                    Plurals_Day(intDays) + ")";
        } else if (numRatingBar == 3){
            // A negative measure is shown as 0.
            if (intMeasure<0) intMeasure = 0;
            ProgressText += "\n(" +
                    this.getResources().getString(R.string.progress_measure) + " " +
                    String.valueOf(intMeasure) + " " +
                    Plurals_Rub(intMeasure) + ")";
        } else if (numRatingBar == 4) {
            if (intDays>0) {
                ProgressText += "\n(" +
                        this.getResources().getString(R.string.progress_measure) + " " +
                        String.valueOf(intDays) + " " +
                        Plurals_Time(intDays) + ")";
            }
        }

        TextView txtProgress = (TextView) pagerAdapter.pages.get(18).findViewById(TXID);
        txtProgress.setText(ProgressText);
    }

    /**
     * Fills page 13 with per-item income and expense and the net total. The total must match
     * GetSumIncomeExpenseFarm, which repeats the same arithmetic without the views.
     */
    private void IncomeExpenseFarm() {
        final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();


        long IncomeExpense = 0;

        // Both ids start assigned so the compiler accepts them as definitely assigned. The default
        // branch is never reached for i in 0 to 6.
        int TXTIncomeID = 0;
        int TXTExpenseID;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXTIncomeID = R.id.txtIncomeFields;
                    TXTExpenseID = R.id.txtExpenseFields;
                    break;
                case 1:
                    TXTIncomeID = R.id.txtIncomeCows;
                    TXTExpenseID = R.id.txtExpenseCows;
                    break;
                case 2:
                    TXTIncomeID = R.id.txtIncomeEquipment;
                    TXTExpenseID = R.id.txtExpenseEquipment;
                    break;
                case 3:
                    TXTIncomeID = R.id.txtIncomeChicken;
                    TXTExpenseID = R.id.txtExpenseChicken;
                    break;
                case 4:
                    TXTIncomeID = R.id.txtIncomeGrains;
                    TXTExpenseID = R.id.txtExpenseGrains;
                    break;
                case 5:
                    TXTIncomeID = R.id.txtIncomePigs;
                    TXTExpenseID = R.id.txtExpensePigs;
                    break;
                case 6:
                    TXTIncomeID = R.id.txtIncomePotatoes;
                    TXTExpenseID = R.id.txtExpensePotatoes;
                    break;
                default:
                    TXTExpenseID = 0;
            }

            TextView TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
            // Expense is displayed negated, as count times unit expense times -1.
            TXTExpense.setText(String.valueOf(GetFarm(i) * GetExpenseFarm(i) * -1));

            TextView TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
            // Items 2, 4 and 6 earn only on their surplus over items 1, 3 and 5. For example, in
            // season 1 with 3 of item 1 and 5 of item 2, income is 180 × 2 = 360 and expense is 90
            // × 5 = 450, so item 2 adds -90.
            if (i == 4) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 2) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 6) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))) - GetExpenseFarm(i) * GetFarm(i);
            } else {
                TXTIncome.setText(String.valueOf(GetFarm(i) * GetIncomeFarm(i)));
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * GetFarm(i)) - GetExpenseFarm(i) * GetFarm(i);
            }
            // A paired count lower than its partner is drawn red. These colour checks do not
            // depend on i, so repeating them on every pass gives the same result.
            if (GetFarm(2) < GetFarm(1)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountEquipment);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountEquipment);
                if (Farm) {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour_disable));
                }
            }

            if (GetFarm(4) < GetFarm(3)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountGrains);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountGrains);
                if (Farm) {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour_disable));
                }
            }

            if (GetFarm(6) < GetFarm(5)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountPotatoes);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountPotatoes);
                if (Farm) {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(this.getResources().getColor(R.color.text_colour_disable));
                }
            }
        }

        TextView TXTIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
        // df formats only the net total. The per-item figures use plain String.valueOf.
        TXTIncomeExpense.setText(String.valueOf(df.format(IncomeExpense)));
    }

    /**
     * Net farm income over all seven items, using the same surplus rule as IncomeExpenseFarm.
     */
    private long GetSumIncomeExpenseFarm() {
        long IncomeExpense = 0;
        for (int i = 0; i < 7; i++) {
            if (i == 4) {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 2) {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))) - GetExpenseFarm(i) * GetFarm(i);
            } else if (i == 6) {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))) - GetExpenseFarm(i) * GetFarm(i);
            } else {
                IncomeExpense = (IncomeExpense + GetIncomeFarm(i) * GetFarm(i)) - GetExpenseFarm(i) * GetFarm(i);
            }
        }
        return IncomeExpense;
    }

    /**
     * Current value of the holdings: each count times this season's unit price.
     */
    private long GetSumPriceFarm() {
        long PriceFarm = 0;
        for (int i = 0; i < 7; i++) {
            final int CountSelect = GetFarm(i);
            final int intPrice = GetPriceFarm(i);
            PriceFarm = PriceFarm + (CountSelect * intPrice);
        }
        return PriceFarm;
    }

    /**
     * Per-unit income for item i: base times season factor, rounded. For example, item 0 in season
     * 2 gives round(200 × 1.2) = 240.
     */
    private int GetIncomeFarm(final int i) {
        float kPrice = 0;
        boolean income = true;
        int intPrice = 0;
        switch (i) {
            case 0:
                intPrice = 200;
                if (season_id == 1) {
                    kPrice = 0.8f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.9f;
                }
                break;
            case 1:
                intPrice = 1000;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 0.9f;
                } else if (season_id == 3) {
                    kPrice = 1.2f;
                } else if (season_id == 4) {
                    kPrice = 1.1f;
                }
                break;
            case 2:
                intPrice = 200;
                if (season_id == 1) {
                    kPrice = 0.9f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                // Items 2, 4 and 6 return 0 unless they exceed their partner. This keeps the
                // surplus multiplier in the callers from producing negative income when the
                // partner count is higher.
                if (GetFarm(2)>GetFarm(1)) {
                    income=true;
                } else {
                    income=false;
                }
                break;
            case 3:
                intPrice = 350;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 1.1f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 4:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.5f;
                } else if (season_id == 3) {
                    kPrice = 1.3f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                if (GetFarm(4)>GetFarm(3)) {
                    income=true;
                } else {
                    income=false;
                }
                break;
            case 5:
                intPrice = 600;
                if (season_id == 1) {
                    kPrice = 1.1f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 6:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 0.8f;
                } else if (season_id == 4) {
                    kPrice = 0.7f;
                }
                if (GetFarm(6)>GetFarm(5)) {
                    income=true;
                } else {
                    income=false;
                }
                break;
        }
        // Math.round on a float gives an int and absorbs float error, so 50 × 1.4f becomes 70.
        intPrice = Math.round(intPrice * kPrice);
        if (!income) intPrice = 0;
        return intPrice;
    }

    /**
     * Per-unit upkeep for item i. It is charged on the full count, even where income counts only
     * the surplus.
     */
    private int GetExpenseFarm(final int i) {
        float kPrice = 0;
        boolean expense = true;
        int intPrice = 0;
        switch (i) {
            case 0:
                intPrice = 250;
                if (season_id == 1) {
                    kPrice = 0.8f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.9f;
                }
                break;
            case 1:
                intPrice = 150;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 0.9f;
                } else if (season_id == 3) {
                    kPrice = 1.2f;
                } else if (season_id == 4) {
                    kPrice = 1.1f;
                }
                break;
            case 2:
                intPrice =100;
                if (season_id == 1) {
                    kPrice = 0.9f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 3:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 1.1f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 4:
                intPrice = 10;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.5f;
                } else if (season_id == 3) {
                    kPrice = 1.3f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 5:
                intPrice = 50;
                if (season_id == 1) {
                    kPrice = 1.1f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 6:
                intPrice = 10;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 0.8f;
                } else if (season_id == 4) {
                    kPrice = 0.7f;
                }
                break;
        }
        intPrice = Math.round(intPrice * kPrice);
        if (!expense) intPrice = 0;
        return intPrice;
    }

    /**
     * Labels each farm item on page 13 with its current-season unit price.
     */
    private void UpdatePriceFarm() {
        final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        int TXID = 0;
        int STRID = 0;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXID = R.id.txtFields;
                    STRID = R.string.Fields;
                    break;
                case 1:
                    TXID = R.id.txtCows;
                    STRID = R.string.Cows;
                    break;
                case 2:
                    TXID = R.id.txtEquipment;
                    STRID = R.string.Equipment;
                    break;
                case 3:
                    TXID = R.id.txtChicken;
                    STRID = R.string.Chicken;
                    break;
                case 4:
                    TXID = R.id.txtGrains;
                    STRID = R.string.Grains;
                    break;
                case 5:
                    TXID = R.id.txtPigs;
                    STRID = R.string.Pigs;
                    break;
                case 6:
                    TXID = R.id.txtPotatoes;
                    STRID = R.string.Potatoes;
                    break;
            }

            TextView txt = (TextView) pagerAdapter.pages.get(13).findViewById(TXID);
            txt.setText(this.getResources().getString(STRID) + "\n(" + this.getResources().getString(R.string.PriceFarm) + " " + String.valueOf(GetPriceFarm(i)) + ") ");
        }
    }

    /**
     * Reads count i, returning 0 when the array is null or the index is absent.
     */
    private int GetFarm(final int i) {
        int CountSelect;
        try {
            CountSelect = (Integer) JSONArrayFarm.get(i);
        } catch (final JSONException | NullPointerException e) {
            CountSelect = 0;
        }
        return CountSelect;
    }

    /**
     * Per-unit purchase price for item i in the current season. For example, item 6 in season 4
     * costs round(15000 × 0.7) = 10500.
     */
    private int GetPriceFarm(final int i) {
        float kPrice = 0;
        int intPrice = 0;
        switch (i) {
            case 0:
                intPrice = 1500000;
                if (season_id == 1) {
                    kPrice = 0.8f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.9f;
                }
                break;
            case 1:
                intPrice = 100000;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 0.9f;
                } else if (season_id == 3) {
                    kPrice = 1.2f;
                } else if (season_id == 4) {
                    kPrice = 1.1f;
                }
                break;
            case 2:
                intPrice =300000;
                if (season_id == 1) {
                    kPrice = 0.9f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 1.1f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 3:
                intPrice = 3000;
                if (season_id == 1) {
                    kPrice = 1;
                } else if (season_id == 2) {
                    kPrice = 1.1f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 4:
                intPrice = 15000;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.5f;
                } else if (season_id == 3) {
                    kPrice = 1.3f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 5:
                intPrice = 20000;
                if (season_id == 1) {
                    kPrice = 1.1f;
                } else if (season_id == 2) {
                    kPrice = 1.2f;
                } else if (season_id == 3) {
                    kPrice = 0.9f;
                } else if (season_id == 4) {
                    kPrice = 0.8f;
                }
                break;
            case 6:
                intPrice = 15000;
                if (season_id == 1) {
                    kPrice = 1.4f;
                } else if (season_id == 2) {
                    kPrice = 1.3f;
                } else if (season_id == 3) {
                    kPrice = 0.8f;
                } else if (season_id == 4) {
                    kPrice = 0.7f;
                }
                break;
        }
        return Math.round(intPrice * kPrice);
    }

}
