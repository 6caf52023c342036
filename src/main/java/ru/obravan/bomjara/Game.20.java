package ru.obravan.bomjara;
import android.hardware.SensorEventListener;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
    private int TimeMachine;
    private int transport_id;
    private boolean Zero;
    private boolean BuyCompany;
    private boolean RecVideo;
    /**
     * These are three parallel arrays indexed by bar number 0 to 5. They hold the level reached (0
     * to 7), the day count, and the accumulated measure.
     */
    private JSONArray JSONArrayProgress;
    private JSONArray JSONArrayProgressDay;
    private JSONArray JSONArrayProgressMeasure;

    /**
     * Проверка выполнения квеста
     */
    private void CheckProgress(int progress) {
        int progressCount = 0;
        try {
            // A missing index or a null array leaves the count at 0. An untracked bar therefore
            // reads as level 0, with no days and no measure.
            progressCount = (int) JSONArrayProgress.get(progress);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        int progressDayCount = 0;
        try {
            progressDayCount = (int) JSONArrayProgressDay.get(progress);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        int progressMeasureCount = 0;
        try {
            progressMeasureCount = (int) JSONArrayProgressMeasure.get(progress);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }
        // For bars 0 to 3, every call counts as one more day and redraws the bar at its current
        // level. Bar 4 keeps its own day count in its branches below, and bar 5 has no day count.
        if (progress < 4) {
            progressDayCount += 1;
            ProgressDay(progress, progressDayCount);
            UpdateProgress(progress, progressCount);
        }
        // Each branch raises the level by exactly one, so one call gains at most one level. Level
        // 7 matches no branch, so the bar stays at 7 while its day count keeps rising.
        if (progress == 0) {
            // Each level must reach its measure threshold within a window of days: 3, 5, 15, 30,
            // 60, 100, then 150. Passing does not reset the day or measure counts, so the next
            // window starts with the days and amount already used. The windows only grow, so
            // carried-over days always stay under the next limit. For example, reaching 1500 on
            // day 2 gives level 1, and level 2 then needs 10000 in total by day 5, counted from
            // the same start.
            if (progressCount == 0 && progressDayCount <= 3) {
                if (progressMeasureCount >= 1500) {
                    ProgressUP(progress, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[0]);
                } else if (progressDayCount == 3) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 1 && progressDayCount <= 5) {
                if (progressMeasureCount >= 10000) {
                    ProgressUP(progress, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[1]);
                } else if (progressDayCount == 5) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 2 && progressDayCount <= 15) {
                if (progressMeasureCount >= 100000) {
                    ProgressUP(progress, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[2]);
                } else if (progressDayCount == 15) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 3 && progressDayCount <= 30) {
                if (progressMeasureCount >= 500000) {
                    ProgressUP(progress, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[3]);
                } else if (progressDayCount == 30) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 4 && progressDayCount <= 60) {
                if (progressMeasureCount >= 1000000) {
                    ProgressUP(progress, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[4]);
                } else if (progressDayCount == 60) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 5 && progressDayCount <= 100) {
                if (progressMeasureCount >= 10000000) {
                    ProgressUP(progress, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[5]);
                } else if (progressDayCount == 100) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 6 && progressDayCount <= 150) {
                if (progressMeasureCount >= 100000000) {
                    ProgressUP(progress, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_popularity)[6]);
                } else if (progressDayCount == 150) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            }
        } else if (progress == 1) {
            if (progressCount == 0 && progressDayCount <= 3) {
                if (progressMeasureCount >= 2000) {
                    ProgressUP(progress, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[0]);
                } else if (progressDayCount == 3) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 1 && progressDayCount <= 5) {
                if (progressMeasureCount >= 8000) {
                    ProgressUP(progress, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[1]);
                } else if (progressDayCount == 5) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 2 && progressDayCount <= 15) {
                if (progressMeasureCount >= 30000) {
                    ProgressUP(progress, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[2]);
                } else if (progressDayCount == 15) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 3 && progressDayCount <= 30) {
                if (progressMeasureCount >= 200000) {
                    ProgressUP(progress, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[3]);
                } else if (progressDayCount == 30) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 4 && progressDayCount <= 60) {
                if (progressMeasureCount >= 1000000) {
                    ProgressUP(progress, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[4]);
                } else if (progressDayCount == 60) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 5 && progressDayCount <= 100) {
                if (progressMeasureCount >= 5000000) {
                    ProgressUP(progress, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[5]);
                } else if (progressDayCount == 100) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 6 && progressDayCount <= 150) {
                if (progressMeasureCount >= 20000000) {
                    ProgressUP(progress, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_money)[6]);
                } else if (progressDayCount == 150) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            }
        } else if (progress == 2) {
            if (progressCount == 0 && progressDayCount <= 3) {
                if (progressMeasureCount >= 30) {
                    ProgressUP(progress, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[0]);
                } else if (progressDayCount == 3) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 1 && progressDayCount <= 5) {
                if (progressMeasureCount >= 60) {
                    ProgressUP(progress, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[1]);
                } else if (progressDayCount == 5) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 2 && progressDayCount <= 15) {
                if (progressMeasureCount >= 100) {
                    ProgressUP(progress, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[2]);
                } else if (progressDayCount == 15) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 3 && progressDayCount <= 30) {
                if (progressMeasureCount >= 200) {
                    ProgressUP(progress, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[3]);
                } else if (progressDayCount == 30) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 4 && progressDayCount <= 60) {
                if (progressMeasureCount >= 500) {
                    ProgressUP(progress, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[4]);
                } else if (progressDayCount == 60) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 5 && progressDayCount <= 100) {
                if (progressMeasureCount >= 1000) {
                    ProgressUP(progress, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[5]);
                } else if (progressDayCount == 100) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            } else if (progressCount == 6 && progressDayCount <= 150) {
                if (progressMeasureCount >= 1500) {
                    ProgressUP(progress, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_bottles)[6]);
                } else if (progressDayCount == 150) {
                    ProgressDay(progress, 0);
                    ProgressMeasure(progress, 0);
                }
            }
        } else if (progress == 3) {
            // This bar has no day window. Its measure is never reset here, so it accumulates
            // across levels, and only the running total is compared.
            if (progressCount == 0 && progressMeasureCount >= 1000) {
                ProgressUP(progress, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[0]);
            } else if (progressCount == 1 && progressMeasureCount >= 10000) {
                ProgressUP(progress, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[1]);
            } else if (progressCount == 2 && progressMeasureCount >= 100000) {
                ProgressUP(progress, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[2]);
            } else if (progressCount == 3 && progressMeasureCount >= 500000) {
                ProgressUP(progress, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[3]);
            } else if (progressCount == 4 && progressMeasureCount >= 1000000) {
                ProgressUP(progress, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[4]);
            } else if (progressCount == 5 && progressMeasureCount >= 5000000) {
                ProgressUP(progress, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[5]);
            } else if (progressCount == 6 && progressMeasureCount >= 10000000) {
                ProgressUP(progress, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_exchange)[6]);
            }
        } else if (progress == 4) {
            // Levels 1 to 4 reset the day and measure counts on success, so each threshold must be
            // met again from zero. The first level also needs the Zero flag and a measure strictly
            // above 15.
            if (progressCount == 0 && progressMeasureCount > 15 && Zero) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[0]);
            } else if (progressCount == 1 && progressMeasureCount >= 10000) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[1]);
            } else if (progressCount == 2 && progressMeasureCount >= 100000) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[2]);
            } else if (progressCount == 3 && progressMeasureCount >= 1000000) {
                ProgressDay(progress, 0);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[3]);
            } else if (progressCount == 4 && progressMeasureCount > 0 && progressDayCount >= 2) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[4]);
            } else if (progressCount == 5 && progressMeasureCount > 0 && progressDayCount >= 4) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[5]);
            } else if (progressCount == 6 && progressMeasureCount > 0 && progressDayCount >= 6) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                ProgressMeasure(progress, 0);
                ProgressUP(progress, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_roulette)[6]);
            } else if (progressMeasureCount > 0) {
                progressDayCount += 1;
                ProgressDay(progress, progressDayCount);
                UpdateProgress(progress, progressCount);
            } else if (progressMeasureCount == 0) {
                ProgressDay(progress, 0);
                UpdateProgress(progress, progressCount);
            }
        } else if (progress == 5) {
            // The levels of this bar depend on game state instead of an accumulated measure. The
            // else-if chain still allows only one level per call.
            if (progressCount == 0 && transport_id == 6) {
                ProgressUP(progress, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[0]);
            } else if (progressCount == 1 && TimeMachine <= 1 && BuyCompany) {
                ProgressUP(progress, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[1]);
            } else if (progressCount == 2 && TimeMachine > 0) {
                ProgressUP(progress, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[2]);
            } else if (progressCount == 3 && TimeMachine == 4 && RecVideo) {
                ProgressUP(progress, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[3]);
            } else if (progressCount == 4 && TimeMachine == 4 && BuyCompany) {
                ProgressUP(progress, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[4]);
            } else if (progressCount == 5 && TimeMachine == 3 && BuyCompany) {
                ProgressUP(progress, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[5]);
            } else if (progressCount == 6 && TimeMachine == 2 && BuyCompany) {
                ProgressUP(progress, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " " + getResources().getStringArray(R.array.progress_rating)[6]);
            }
            // BuyCompany and RecVideo are cleared after every check of this bar, whether a level
            // was gained or not. They must be set again before the next check to count.
            BuyCompany = false;
            RecVideo = false;
        }
    }

    /**
     * Stores the new level for a bar and redraws it. A failed store is only logged, and the bar is
     * still redrawn with the new level.
     */
    private void ProgressUP(int numRatingBar, int Rating) {
        try {
            JSONArrayProgress.put(numRatingBar, Rating);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        UpdateProgress(numRatingBar, Rating);
    }

    /**
     * Overwrites the day count for a bar and is also used with 0 to restart a window or streak.
     * Failures are only logged.
     */
    private void ProgressDay(int numRatingBar, int Day) {
        try {
            JSONArrayProgressDay.put(numRatingBar, Day);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds value to the stored measure, treating a missing entry or a null array as 0. The sum
     * uses int arithmetic, so it wraps to a negative number past 2147483647.
     */
    private void ProgressMeasureUpdate(int numRatingBar, int value) {
        int progressMeasureCount = 0;
        try {
            progressMeasureCount = (int) JSONArrayProgressMeasure.get(numRatingBar);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }
        ProgressMeasure(numRatingBar, progressMeasureCount + value);
    }

    /**
     * Overwrites the measure and is also used with 0 to clear it. On a failure the error is only
     * logged and the stored value stays as it was.
     */
    private void ProgressMeasure(int numRatingBar, int Count) {
        try {
            JSONArrayProgressMeasure.put(numRatingBar, Count);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
