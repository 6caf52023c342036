package ru.obravan.bomjara;
import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.TextView;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Game activity that holds the farm, club and mining holdings. It keeps their counters and income
 * totals on the pager pages in step with every purchase, sale or loss.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
    /**
     * The counts of each farm item are stored by item index 0 to 6. The club and mining arrays
     * below use the same layout with 7 and 4 slots.
     */
    private JSONArray JSONArrayFarm;
    private JSONArray JSONArrayClub;
    private JSONArray JSONArrayMining;
    /**
     * Serialized copy of JSONArrayFarm, rewritten after every change. The other two strings do the
     * same for their arrays.
     */
    private String StrArrayFarm;
    private String StrArrayClub;
    private String StrArrayMining;
    /**
     * Chooses between the normal and the disabled text colour for the club counters that meet
     * their requirement.
     */
    private boolean Club;
    private CustomViewPager viewPager;
    /**
     * Formats only the club net total.
     */
    private DecimalFormat df;

    /**
     * Changes farm item numHave (0 to 6) by UpdateCount and charges or pays intPrice. With price
     * false no money moves and a successful drop shows a loss message. With update false it only
     * redraws the counter and the totals.
     */
    private void UpdateFarm(int numHave, int UpdateCount, boolean update,
            boolean price) {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int TXCountID = 0;

        // numHave must be 0 to 6. Any other value leaves TXCountID at 0, so no counter view is
        // found.
        switch (numHave) {
            case 0:
                TXCountID = R.id.txtCountFields;
                break;
            case 1:
                TXCountID = R.id.txtCountCows;
                break;
            case 2:
                TXCountID = R.id.txtCountEquipment;
                break;
            case 3:
                TXCountID = R.id.txtCountChicken;
                break;
            case 4:
                TXCountID = R.id.txtCountGrains;
                break;
            case 5:
                TXCountID = R.id.txtCountPigs;
                break;
            case 6:
                TXCountID = R.id.txtCountPotatoes;
                break;
        }

        if (update) {
            int CountSelect = GetFarm(numHave);
            int intPrice = 0;
            // With price false, intPrice stays 0, so a purchase calls MoneyDown with 0 and a sale
            // pays nothing.
            if (price) {
                intPrice = GetPriceFarm(numHave);
            }
            boolean allowUpdate = false;
            // Purchases are refused once the stored count reaches the cap, and sales are refused
            // at zero. The cap is checked against the current count, not the count after the
            // change. An UpdateCount of 0 matches neither side, so nothing is saved.
            if (UpdateCount > 0 && GetFarm(numHave) < 100000000 ||
                    UpdateCount < 0 && GetFarm(numHave) > 0)
                switch (numHave) {
                    case 0: //Fields
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            // A field can be sold only while every dependent item is strictly
                            // below its per-field multiple of the current field count: cows 2,
                            // equipment 3, chickens 10, grains 10, pigs 5, potatoes 10. For
                            // example, with 3 fields there may be at most 5 cows.
                            if (GetFarm(1) <= CountSelect * 2 - 1 &&
                                    GetFarm(2) <= CountSelect * 3 - 1 &&
                                    GetFarm(3) <= CountSelect * 10 - 1 &&
                                    GetFarm(4) <= CountSelect * 10 - 1 &&
                                    GetFarm(5) <= CountSelect * 5 - 1 &&
                                    GetFarm(6) <= CountSelect * 10 - 1) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_sell_Field));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 1: //Cows
                        if (UpdateCount > 0) {
                            // New cows must fit within 2 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 2) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Cows));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 2: //Equipment
                        if (UpdateCount > 0) {
                            // New equipment must fit within 3 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 3) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Equipment));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 3: //Chicken
                        if (UpdateCount > 0) {
                            // New chickens must fit within 10 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 10) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Chicken));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 4: //Grains
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 5: //Pigs
                        if (UpdateCount > 0) {
                            // New pigs must fit within 5 per field.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 5) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Pigs));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 6: //Potatoes
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                }
            if (allowUpdate) {
                try {
                    // The slot numHave is overwritten with the new total. StrArrayFarm is
                    // re-serialized right after so the stored string matches the array.
                    JSONArrayFarm.put(numHave, CountSelect + UpdateCount);
                    StrArrayFarm = JSONArrayFarm.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Page 13 of the adapter holds the farm counters. Its views must exist before any
                // farm update.
                TextView txtCount = pagerAdapter.pages
                        .get(13)
                        .findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));

                // A free change is a loss event, so only the item types that can be lost get a
                // message. Fields, grains and potatoes stay silent.
                if (!price) {
                    switch (numHave) {
                        case 1:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Cow_dead));
                            break;
                        case 2:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Equipment_broken));
                            break;
                        case 3:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Chicken_dead));
                            break;
                        case 5:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Pig_dead));
                            break;
                    }
                }
                // Totals are recomputed only when the count actually changed.
                IncomeExpenseFarm();
            }
        } else {   //Только обновление
            int CountSelect = GetFarm(numHave);
            TextView txtCount = pagerAdapter.pages.get(13).findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseFarm();
        }
    }

    /**
     * Changes club item numHave (0 to 6) the same way as UpdateFarm. Halls gate bars and tables,
     * bars gate barmen and alcohol, and tables gate waiters and appetizers.
     */
    private void UpdateClub(int numHave, int UpdateCount, boolean update,
            boolean price) {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        int TXCountID = 0;
        switch (numHave) {
            case 0:
                TXCountID = R.id.txtCountHall;
                break;
            case 1:
                TXCountID = R.id.txtCountBars;
                break;
            case 2:
                TXCountID = R.id.txtCountBarmens;
                break;
            case 3:
                TXCountID = R.id.txtCountAlcohol;
                break;
            case 4:
                TXCountID = R.id.txtCountTables;
                break;
            case 5:
                TXCountID = R.id.txtCountWaiters;
                break;
            case 6:
                TXCountID = R.id.txtCountAppetizers;
                break;
        }

        if (update) {
            int CountSelect = GetClub(numHave);
            int intPrice = 0;
            if (price) {
                intPrice = GetPriceClub(numHave);
            }
            boolean allowUpdate = false;
            if (UpdateCount > 0 && GetClub(numHave) < 100000000 ||
                    UpdateCount < 0 && GetClub(numHave) > 0)
                switch (numHave) {
                    case 0: //Hall
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            // A hall can be sold only while every dependent item is strictly below
                            // its per-hall multiple of the current hall count: bars 2, barmen 4,
                            // alcohol 2, tables 10, waiters 10, appetizers 10. For example, with 2
                            // halls there may be at most 3 bars.
                            if (GetClub(1) <= CountSelect * 2 - 1 &&
                                    GetClub(2) <= CountSelect * 4 - 1 &&
                                    GetClub(3) <= CountSelect * 2 - 1 &&
                                    GetClub(4) <= CountSelect * 10 - 1 &&
                                    GetClub(5) <= CountSelect * 10 - 1 &&
                                    GetClub(6) <= CountSelect * 10 - 1) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_sell_Hall));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 1: //Bars
                        if (UpdateCount > 0) {
                            // New bars must fit within 2 per hall.
                            if (CountSelect + UpdateCount <= GetClub(0) * 2) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Bars));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 2: //Barmens
                        if (UpdateCount > 0) {
                            // Hiring is allowed while the new barmen count minus 60 stays within
                            // twice the bar count. For example, 5 bars allow up to 70 barmen.
                            if (CountSelect + UpdateCount - 60
                                    <= GetClub(1) * 2) {
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Barmens));
                                allowUpdate = false;
                            }
                        } else {
                            allowUpdate = true;
                        }
                        break;
                    case 3: //Alcohol
                        if (UpdateCount > 0) {
                            // Alcohol must fit within 1 per bar.
                            if (CountSelect + UpdateCount <= GetClub(1)) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Alcohol));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 4: //Tables
                        if (UpdateCount > 0) {
                            // New tables must fit within 10 per hall.
                            if (CountSelect + UpdateCount <= GetClub(0) * 10) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Tables));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 5: //Waiters
                        if (UpdateCount > 0) {
                            // Hiring is allowed while the new waiter count minus 30 stays within
                            // the table count. For example, 8 tables allow up to 38 waiters.
                            if (CountSelect + UpdateCount - 30
                                    <= GetClub(4)) {
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Waiters));
                                allowUpdate = false;
                            }
                        } else {
                            allowUpdate = true;
                        }
                        break;
                    case 6: //Appetizers
                        if (UpdateCount > 0) {
                            // Appetizers must fit within 1 per table.
                            if (CountSelect + UpdateCount <= GetClub(4)) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.cant_buy_Appetizers));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                }
            if (allowUpdate) {
                try {
                    // The slot numHave is overwritten with the new total, and StrArrayClub is kept
                    // in step with it.
                    JSONArrayClub.put(numHave, CountSelect + UpdateCount);
                    StrArrayClub = JSONArrayClub.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Page 14 of the adapter holds the club counters and totals.
                TextView txtCount = pagerAdapter.pages
                        .get(14)
                        .findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));
                // Free drops of barmen or waiters show a firing message. Other club items stay
                // silent.
                if (!price) {
                    switch (numHave) {
                        case 2:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Barmen_was_fired));
                            break;
                        case 5:
                            ShowToast_top(getResources().getString(
                                    R.string.your_Waiter_was_fired));
                            break;
                    }
                }
                IncomeExpenseClub();
            }
        } else {
            int CountSelect = GetClub(numHave);
            TextView txtCount = pagerAdapter.pages.get(14).findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseClub();
        }
    }

    /**
     * Changes mining item numHave (0 to 3) the same way as UpdateFarm. Rooms gate motherboards and
     * motherboards gate graphics cards.
     */
    private void UpdateMining(int numHave, int UpdateCount, boolean update,
            boolean price) {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int TXCountID = 0;

        switch (numHave) {
            case 0:
                TXCountID = R.id.txtCountRooms;
                break;
            case 1:
                TXCountID = R.id.txtCountCoolingRooms;
                break;
            case 2:
                TXCountID = R.id.txtCountMotherBoard;
                break;
            case 3:
                TXCountID = R.id.txtCountGraphicsCard;
                break;
        }

        if (update) {
            int CountSelect = GetMining(numHave);
            int intPrice = 0;
            if (price) {
                intPrice = GetPriceMining(numHave);
            }
            boolean allowUpdate = false;
            // The mining cap is 10000000, ten times lower than the farm and club caps.
            if (UpdateCount > 0 && GetMining(numHave) < 10000000 ||
                    UpdateCount < 0 && GetMining(numHave) > 0)
                switch (numHave) {
                    case 0: //Rooms
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            // A room can be sold only if the motherboards would still fit in one
                            // room fewer at 20 per room. For example, selling one of 3 rooms needs
                            // at most 40 motherboards.
                            if (GetMining(2) <= CountSelect * 20 - 20) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_sell_Rooms));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 1: //CoolingRooms
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice, false);
                            allowUpdate = true;
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                    case 2: //MotherBoard
                        if (UpdateCount > 0) {
                            // New motherboards must fit within 20 per room.
                            if (CountSelect + UpdateCount <= GetMining(0) * 20) {
                                // This is the only purchase that passes true to MoneyDown.
                                MoneyDown(intPrice, true);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_buy_MotherBoard));
                                allowUpdate = false;
                            }
                        } else {
                            // A motherboard can be sold only if the graphics cards would still fit
                            // in one board fewer at 6 per board. For example, selling one of 4
                            // boards needs at most 18 cards.
                            if (GetMining(3) <= CountSelect * 6 - 6) {
                                if (price) {
                                    MoneyUP(intPrice, false, false);
                                }
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_sell_MotherBoard));
                                allowUpdate = false;
                            }
                        }
                        break;
                    case 3: //GraphicsCard
                        if (UpdateCount > 0) {
                            // New graphics cards must fit within 6 per motherboard.
                            if (CountSelect + UpdateCount <= GetMining(2) * 6) {
                                MoneyDown(intPrice, false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(
                                        R.string.you_cant_buy_GraphicsCard));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) {
                                MoneyUP(intPrice, false, false);
                            }
                            allowUpdate = true;
                        }
                        break;
                }
            if (allowUpdate) {
                try {
                    // The slot numHave is overwritten with the new total, and StrArrayMining is
                    // kept in step with it.
                    JSONArrayMining.put(numHave, CountSelect + UpdateCount);
                    StrArrayMining = JSONArrayMining.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Page 15 of the adapter holds the mining counters.
                TextView txtCount = pagerAdapter.pages.get(15).findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));
                if (!price) {
                    switch (numHave) {
                        case 2:
                            ShowToast_top(getResources().getString(
                                    R.string.your_MotherBoard_burned_out));
                            break;
                        case 3:
                            // A drop of more than one card shows the six-cards message, and a
                            // single card shows the one-card message.
                            if (UpdateCount < -1) {
                                ShowToast_top(getResources().getString(
                                        R.string.your_6GraphicsCards_burned_out));
                            } else {
                                ShowToast_top(getResources().getString(
                                        R.string.your_GraphicsCard_burned_out));
                            }
                            break;
                    }
                }
                IncomeExpenseMining();
            }
        } else {
            int CountSelect = GetMining(numHave);
            TextView txtCount = pagerAdapter.pages
                    .get(15)
                    .findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseMining();
        }
    }

    /**
     * Redraws the club income and expense per item and their net total on page 14. It also colours
     * the barmen, alcohol, waiters and appetizers counters red where they fall short of their
     * requirement.
     */
    private void IncomeExpenseClub() {

        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

        // This is a long so the sum over seven items can exceed the int range before formatting.
        long IncomeExpense = 0;
        int TXTIncomeID = 0;
        int TXTExpenseID = 0;

        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXTIncomeID = R.id.txtIncomeHall;
                    TXTExpenseID = R.id.txtExpenseHall;
                    break;
                case 1:
                    TXTIncomeID = R.id.txtIncomeBars;
                    TXTExpenseID = R.id.txtExpenseBars;
                    break;
                case 2:
                    TXTIncomeID = R.id.txtIncomeBarmens;
                    TXTExpenseID = R.id.txtExpenseBarmens;
                    break;
                case 3:
                    TXTIncomeID = R.id.txtIncomeAlcohol;
                    TXTExpenseID = R.id.txtExpenseAlcohol;
                    break;
                case 4:
                    TXTIncomeID = R.id.txtIncomeTables;
                    TXTExpenseID = R.id.txtExpenseTables;
                    break;
                case 5:
                    TXTIncomeID = R.id.txtIncomeWaiters;
                    TXTExpenseID = R.id.txtExpenseWaiters;
                    break;
                case 6:
                    TXTIncomeID = R.id.txtIncomeAppetizers;
                    TXTExpenseID = R.id.txtExpenseAppetizers;
                    break;
            }

            TextView TXTExpense = pagerAdapter.pages.get(14).findViewById(TXTExpenseID);
            // Expense is shown as a negative number so it reads as an outflow next to income.
            TXTExpense.setText(String.valueOf(GetClub(i) * GetExpenseClub(i) * -1));

            TextView TXTIncome = pagerAdapter.pages.get(14).findViewById(TXTIncomeID);
            TXTIncome.setText(String.valueOf(GetClub(i) * GetIncomeClub(i)));
            // The net total is income minus expense, each multiplied by the item count.
            IncomeExpense = GetIncomeClub(i) * GetClub(i) + IncomeExpense - GetExpenseClub(i) * GetClub(i);

            // Barmen show red while there are fewer than two per bar.
            if (GetClub(2) < GetClub(1) * 2) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountBarmens);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountBarmens);
                // When the ratio is met, Club picks the normal colour, otherwise the disabled
                // colour.
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
            // Alcohol shows red while there is less than one per bar.
            if (GetClub(3) < GetClub(1)) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAlcohol);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAlcohol);
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
            // Waiters show red while there are fewer than one per table.
            if (GetClub(5) < GetClub(4)) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountWaiters);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountWaiters);
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
            // Appetizers show red while there are fewer than one per table.
            if (GetClub(6) < GetClub(4)) {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAppetizers);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = pagerAdapter.pages.get(14).findViewById(R.id.txtCountAppetizers);
                if (Club) {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                } else {
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                }
            }
        }
        TextView TXTIncomeExpense2 = pagerAdapter.pages
                .get(14)
                .findViewById(R.id.txtIncomeExpense2);
        // df sets the format of the net total. The per-item fields above use plain String.valueOf.
        TXTIncomeExpense2.setText(String.valueOf(df.format(IncomeExpense)));
    }
}
