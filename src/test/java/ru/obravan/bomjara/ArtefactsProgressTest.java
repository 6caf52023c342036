/*
 * Checks two read-only pages against saved slot values: page 17 shows one count per artefact kind
 * and updates after a shoe purchase, and page 18 shows progress levels with their next goals,
 * rising when a club visit meets the first popularity goal.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.*;
import static ru.obravan.bomjara.ExchangeCasinoTest.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtefactsProgressTest {

    @Before
    public void createSlot1() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    static final int[] COUNTS = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5};

    /** The count label of the artefact with this name: rows of five on page 17. */
    static TextView artefact(Game g, String name) {
        int i = Arrays.asList(g.getResources().getStringArray(R.array.image_value_ar)).indexOf(name);
        // Rows hold five labels each: bottlesbox at index 1 is row 0, label txt2; index 8 is row
        // 1, label txt4.
        return ((ViewGroup) g.findViewById(R.id.linearforartefakt)).getChildAt(i / 5).findViewById(COUNTS[i % 5]);
    }

    @Test
    public void artefactsShowTheSavedCountsAndEachNewFind() {
        // [0,2] gives two bottle boxes, and 3999 rubles pays for the shoe purchases.
        Game g = game("StrArrayArtefakt", "[0,2]", "long_money", "3999");
        page(g, 17);
        assertEquals("2", artefact(g, "bottlesbox").getText().toString());
        assertEquals(View.VISIBLE, artefact(g, "bottlesbox").getVisibility());
        // A kind with count 0 is hidden but keeps its place in the row.
        assertEquals(View.INVISIBLE, artefact(g, "keds").getVisibility());
        page(g, 7);
        click(g, R.id.butBuyShoose);
        click(g, R.id.butBuyShoose);
        // The first pair is bought and the second refused, so one pair costs more than 1999 and at
        // most 3999 rubles.
        assertEquals(g.getString(R.string.not_enough_money), toast(g));
        page(g, 17);
        assertEquals("1", artefact(g, "keds").getText().toString());
        assertEquals(View.VISIBLE, artefact(g, "keds").getVisibility());
        // The saved array grows to 20 entries, with the new pair at index 8.
        assertEquals("[0,2,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0]", LifeJobsTest.f(g, "StrArrayArtefakt"));
    }

    @Test
    public void progressShowsTheSavedLevelsAndRisesWhenAGoalIsMetInTime() {
        Game g = game("StrArrayProgress", "[0,0,0,2,0,0]", "StrArrayProgressDay", "[2,2,0,0,0,0]",
                "StrArrayProgressMeasure", "[1000,10,0,12345,0,0]", "long_money", "1000");
        page(g, 18);
        // Saved level 2 for the exchange and its saved measure 12345 appear as the bar and the
        // text.
        assertEquals(2, (int) ((RatingBar) g.findViewById(R.id.ratingBar_exchange)).getRating());
        assertEquals(g.getResources().getStringArray(R.array.progress_exchange)[2] + "\n(" + g.getString(R.string.progress_measure)
                + " 12345 rubles)", text(g, R.id.txExchangeArray));
        page(g, 6);
        click(g, R.id.butClub);
        String[] goals = g.getResources().getStringArray(R.array.progress_popularity);
        assertEquals(g.getString(R.string.you_get_progress) + " " + goals[0], text(g, R.id.txtToastGood));
        page(g, 18);
        // Meeting the first popularity goal raises that bar to 1 and shows the next goal, 1500
        // within 3 days.
        assertEquals(1, (int) ((RatingBar) g.findViewById(R.id.ratingBar_popularity)).getRating());
        assertEquals(goals[1] + "\n(" + g.getString(R.string.progress_measure) + " 1500 " + g.getString(R.string.progress_days)
                + " 3 days)", text(g, R.id.txPopularityArray));
        assertEquals(0, (int) ((RatingBar) g.findViewById(R.id.ratingBar_money)).getRating());
    }
}
