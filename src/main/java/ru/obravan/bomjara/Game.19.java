package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

/**
 * Main game screen. Each timed loop runs on its own thread and only posts its Runnable to the UI
 * thread, so game state and views are changed on the UI thread.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private int Level, transport_id, randomRate;
    private float CurRate;
    private long long_money, long_currency;
    private SecureRandom randomizer;
    private CustomViewPager viewPager;
    private boolean Office, LeaseOffice, Cottage, Villa, GetMarried, AutoBottles, CreateWeb, OpenBank,
            HireBodyguard, LifeGuard, HireAdvocate, StartExchange, StartMining, President, MinisterFinance, Oppositionist;
    Runnable runnable_animation_news, runnable_animation_Seasons,
            runnable_Mining, runnable_exchange;
    Thread tSeasons, tEnterExchange, tEnterMining;
    int changeRate;
    private float DaysOfMarried;
    private int WifeLoyalty;

    private void EnterExchange() {
        tEnterExchange = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // StartExchange is read only between posts, so clearing it stops the loop
                    // after the current pause, up to 2 s later. An interrupt ends it at once
                    // through InterruptedException.
                    while (StartExchange) {
                        runOnUiThread(runnable_exchange);

                        // Pause between exchange updates by Level: 2000 ms at level 0 down to 1000
                        // ms at level 3, with level 4 back at 1500 ms. Any other Level matches no
                        // case and does not pause.
                        switch (Level) {
                            case 0 : TimeUnit.MILLISECONDS.sleep(2000); break;
                            case 1 : TimeUnit.MILLISECONDS.sleep(1750); break;
                            case 2 : TimeUnit.MILLISECONDS.sleep(1500); break;
                            case 3 : TimeUnit.MILLISECONDS.sleep(1000); break;
                            case 4 : TimeUnit.MILLISECONDS.sleep(1500); break;
                        }

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tEnterExchange.start();
    }

    private void EnterMining() {
        tEnterMining = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Mining posts every 100 ms while StartMining is set, so one post runs about
                    // ten times a second.
                    while (StartMining) {
                        runOnUiThread(runnable_Mining);

                        TimeUnit.MILLISECONDS.sleep(100);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tEnterMining.start();
    }

    private int CountDaysForNews;
    private int ActualNumNews;

    private void ViewNews() {
        Thread tNews = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(runnable_animation_news);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tNews.start();

        if (tNews != null) {
            tNews.interrupt();
            tNews = null;
        }
    }

    private void GetRandomeNews() {
        // nextInt(5) gives 0..4, so the news arrives in 4 to 8 days.
        int getCountDays = randomizer.nextInt(5) + 4;
        int getNumNews = randomizer.nextInt(4);

        // A low rate (below 2500) always picks news 0 and a high one (above 4500) always picks
        // news 2. Only 2500..4500 keeps the random pick from 0..3, so R.array.news needs at least
        // four entries.
        if (randomRate < 2500) {
            getNumNews = 0;
        }

        if (randomRate > 4500) {
            getNumNews = 2;
        }

        CountDaysForNews = getCountDays;
        ActualNumNews = getNumNews;

        // Builds "<news> <news_after> <days> <day word>", for example "... 6 ..." when
        // getCountDays is 6, with the word from Plurals_Day(6).
        String strNews = ((String.valueOf(getResources().getStringArray(R.array.news)[getNumNews]))
                + (" ") + (getResources().getString(R.string.news_after))
                + (" ") + (String.valueOf(getCountDays)) + (" ") + (Plurals_Day(getCountDays)));
        TextView txtNews = (TextView) findViewById(R.id.txtNews);
        txtNews.setText(strNews);
    }

    private boolean anim_seasons;

    private void Seasons() {
        tSeasons = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // anim_seasons is checked only after each 40 s pause, so clearing it alone can
                    // leave the thread alive for up to 40 s.
                    while (anim_seasons) {
                        runOnUiThread(runnable_animation_Seasons);

                        TimeUnit.MILLISECONDS.sleep(40000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        tSeasons.start();
    }

    private String get (String s) {
        // Always returns a new String object with the same characters as s.
        return new String(s);
    }

    // Shows a random event dialog with a 1 in RC chance; a life guard halves the chance of bad events.
    private void Contingency(final int sEvent, int RC) {
        // Events 7 and 11 only add popularity, money or happiness, so the life guard leaves their
        // odds alone. For every other event RC 100 becomes 1 in 200.
        if(sEvent != 7 && sEvent != 11 && LifeGuard) {
            RC=RC*2;
        }

        GetRandom();
        // nextInt(RC) returns 0..RC-1, so this fires with chance 1/RC only when RC is above 5.
        // With RC of 5 or less the event never shows, and RC of 0 or less throws.
        if(randomizer.nextInt(RC) == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed, so OK is the only way out. That keeps the
            // orientation unlock in the OK handler reachable.
            builder.setCancelable(false);
            builder.setTitle("");
            switch (sEvent) {
                case 1: {
                    if (HireAdvocate) {
                        builder.setMessage(getResources().getString(R.string.contingency_12));
                    } else { builder.setMessage(getResources().getString(R.string.contingency_1)); }
                }break;
                case 2: {
                    if (HireAdvocate) { builder.setMessage(getResources().getString(R.string.contingency_22)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_2)); }
                }break;
                case 3: {
                    if (HireBodyguard) { builder.setMessage(getResources().getString(R.string.contingency_32)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_3)); }
                }break;
                case 4: {
                    if (HireBodyguard) { builder.setMessage(getResources().getString(R.string.contingency_42)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_4)); }
                }break;
                case 5: {
                    if (HireBodyguard) { builder.setMessage(getResources().getString(R.string.contingency_52)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_5)); }
                }break;
                case 6: {
                    if (HireAdvocate) { builder.setMessage(getResources().getString(R.string.contingency_62)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_6)); }
                }break;
                case 7: { builder.setMessage(getResources().getString(R.string.contingency_7)); } break;
                case 8: {
                    if (HireAdvocate) { builder.setMessage(getResources().getString(R.string.contingency_82)); }
                    else { builder.setMessage(getResources().getString(R.string.contingency_8)); }
                }break;
                case 9: { builder.setMessage(getResources().getString(R.string.contingency_9)); } break;
                case 10: { builder.setMessage(getResources().getString(R.string.contingency_10)); } break;
                case 11: { builder.setMessage(getResources().getString(R.string.contingency_11)); } break;
                // Unlike the other events, event 31 applies its effects when the dialog is built,
                // and the OK handler has no case for it.
                case 31: {
                    builder.setMessage(getResources().getString(R.string.contingency_31));

                    // These are separate ifs in descending order, so transport steps down one
                    // level at a time to 3. From 6 the refunds add up to 500000 + 150000 + 10000 =
                    // 660000 currency. Reordering them would stop the cascade after one step.
                    if (transport_id == 6) {
                        transport_id = 5;
                        CurrencyUP(500000, false);
                        ActivateYacht();
                    }
                    if (transport_id == 5) {
                        transport_id = 4;
                        CurrencyUP(150000, false);
                        ActivateFly();
                    }
                    if (transport_id == 4) {
                        transport_id = 3;
                        CurrencyUP(10000, false);
                        ActivateExpCar();
                    }
                    // Losing the office also drops the lease, and both views are refreshed.
                    if (Office) {
                        CurrencyUP(400000, false);
                        Office = false;
                        LeaseOffice = false;
                        ActivateOffice();
                        ActivateLeaseOffice();
                    }
                    if (Cottage) {
                        CurrencyUP(1000000, false);
                        Cottage = false;
                        ActivateCottage();
                    }
                    if (Villa) {
                        CurrencyUP(1700000, false);
                        Villa = false;
                        ActivateVilla();
                    }
                    if (OpenBank) {
                        CurrencyUP(1000000, false);
                        OpenBank = false;
                        ActivateOpenBank();
                    }
                    // Runs after every property flag above is cleared, so the home reflects what
                    // is left.
                    ChangeHome();

                    MinisterFinance = false;
                    ActivateMinisterFinance();

                    int prerate = randomRate;
                    // The rate is held in hundredths and doubles here. For example, 3000 becomes
                    // 6000, changeRate is 3000, and the label reads "60.0 (+30.0 ) ".
                    randomRate = randomRate * 2;
                    changeRate = randomRate - prerate;
                    CurRate = RoundToTwo(randomRate / 100f);

                    MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
                    // The rate label lives on page 0 of the pager.
                    View view = pagerAdapter.pages.get(0);
                    TextView TxtChange = (TextView) view.findViewById(R.id.txtRate);
                    // Positive changes get an explicit "+". Negative ones already carry "-" from
                    // String.valueOf.
                    if (changeRate > 0) {
                        TxtChange.setText(String.valueOf(CurRate) + " (+" + String.valueOf(changeRate / 100f) + " ) ");
                    } else {
                        TxtChange.setText(String.valueOf(CurRate) + " (" + String.valueOf(changeRate / 100f) + " ) ");
                    }

                    ChangeStatus(0);
                } break;
            }

            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    long currency_for_Contingency, money_for_Contingency;

                    switch (sEvent) {
                        case 1: {
                            if (!HireAdvocate) {
                                // Each balance is halved only when above 1, and integer division
                                // rounds down: 7 loses 3 and keeps 4.
                                if (long_money > 1) {
                                    money_for_Contingency = long_money / 2;
                                    MoneyDown(money_for_Contingency, true);
                                }

                                if (long_currency > 1) {
                                    currency_for_Contingency = long_currency / 2;
                                    CurrencyDown(currency_for_Contingency, true);
                                }
                            }
                            // The marriage ends whether or not an advocate was hired. The advocate
                            // only saves the money.
                            GetMarried = false;
                            DaysOfMarried = 0;
                            WifeLoyalty = 0;
                            ActivateGetMarried();
                            ActivateFamily();
                            BlockOrientation(false);
                        }break;
                        case 2: {
                            if (!HireAdvocate) {
                                // 0.7f is widened to double, so the product is very slightly below
                                // 70% before rounding. For example, 1000 gives round(699.99998) =
                                // 700.
                                currency_for_Contingency = Math.round((double) long_currency * 0.7f);
                                money_for_Contingency = Math.round((double) long_money * 0.7f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(5000000);
                                // Without an advocate this event drops transport to 3 and removes
                                // the office, lease and web project. With an advocate it takes
                                // only 10% and less popularity.
                                transport_id = 3;
                                ActivateExpCar();
                                ActivateFly();
                                ActivateYacht();
                                Office = false;
                                LeaseOffice = false;
                                ChangeHome();
                                ActivateOffice();
                                ActivateLeaseOffice();
                                CreateWeb = false;
                                ActivateCreateWeb();
                            } else {
                                currency_for_Contingency = Math.round((double) long_currency * 0.1f);
                                money_for_Contingency = Math.round((double) long_money * 0.1f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(1000000);
                            }
                        }break;
                        case 3: { if (!HireBodyguard) { CurrencyDown(4000, true); } } break;
                        case 4: { if (!HireBodyguard) { HealthDown(50); MoneyDown(10000, true); } } break;
                        case 5: {
                            if (!HireBodyguard) {
                                currency_for_Contingency = Math.round((double) long_currency * 0.1f);
                                money_for_Contingency = Math.round((double) long_money * 0.1f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(10000);
                                AutoBottles = false;
                                ActivateAutoBottles();
                            }
                        }break;
                        case 6: {
                            if (!HireAdvocate) {
                                currency_for_Contingency = Math.round((double) long_currency * 0.2f);
                                money_for_Contingency = Math.round((double) long_money * 0.2f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                Office = false;
                                LeaseOffice = false;
                                ChangeHome();
                                ActivateOffice();
                                ActivateLeaseOffice();
                                PopularityDown(500000);
                            } else {
                                currency_for_Contingency = Math.round((double) long_currency * 0.05f);
                                money_for_Contingency = Math.round((double) long_money * 0.05f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                            }
                        }break;
                        case 7: {
                            PopularityUP(1000000, false);
                            MoneyUP(1000000, true, false);

                            // Gold teeth are granted only while the API client exists and is
                            // connected. Otherwise event 7 still pays money and popularity.
                            if (mGoogleApiClient != null) {
                                if (mGoogleApiClient.isConnected()) {
                                    GoldTeethUP(1, false);
                                }
                            }
                        }break;
                        case 8: {
                            if (!HireAdvocate) {
                                currency_for_Contingency = Math.round((double) long_currency * 0.7f);
                                money_for_Contingency = Math.round((double) long_money * 0.7f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(5000000);
                                OpenBank = false;
                                ActivateOpenBank();
                            } else {
                                currency_for_Contingency = Math.round((double) long_currency * 0.1f);
                                money_for_Contingency = Math.round((double) long_money * 0.1f);
                                CurrencyDown(currency_for_Contingency, false);
                                MoneyDown(money_for_Contingency, true);
                                PopularityDown(1000000);
                            }
                        }break;
                        case 9: {
                            CreateWeb = false;
                            ActivateCreateWeb();
                            PopularityDown(500000);
                        }break;
                        case 10: {
                            Oppositionist = false;
                            President = false;
                            PopularityDown(5000000);
                            ActivatePresident();
                            ChangeStatus(0);
                        }break;
                        case 11: { HappinessUP(70); }break;
                    }
                    // Releases the lock taken before show(), for every event.
                    BlockOrientation(false);
                }
            });
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(this);

            // Orientation is locked before showing, so a rotation cannot recreate the activity
            // while the dialog is waiting for OK.
            BlockOrientation(true);
            Dialog.show();
        }
    }
}
