/*
 * Clicks the main menu's language button twice and checks, after each click, the five menu labels
 * and the labels of a newly opened Game, first in Deutsch and then in Russian. Because the Game is
 * opened anew each time, it is built in the language just chosen.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu's language button turns the menu and the Game screen to Deutsch, then to Russian. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void butLangTurnsTheMenuAndAGamePageToDeutschThenRussian() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the five menu texts first and then the four Game texts, in the order of
        // the menu and game id arrays. The default slot reads as 20 years 0 days.
        String[][] expected = {
                {"Standard-Spielstand - 20 Jahre 0 Tage", "Spielstand löschen", "Bestenliste", "Einstellungen", "Beenden",
                        "Straße", "Obdachloser", "Barfuß", "Schule"},
                {"Основное сохранение - 20 лет 0 дней", "Удалить сохранение", "Рекорды", "Настройки", "Выход",
                        "Улица", "Бомж", "Босиком", "Школа"}};
        int[] menu = {R.id.butSave, R.id.butDeleteSave, R.id.butShowLeaderboard, R.id.butPref, R.id.butExit};
        int[] game = {R.id.txtHome, R.id.txtStatus, R.id.txtTransport, R.id.butShcool};
        for (String[] texts : expected) {
            // One click per row: the first click gives Deutsch, the second Russian.
            main.findViewById(R.id.butLang).performClick();
            for (int i = 0; i < menu.length; i++) {
                assertEquals(texts[i], GameTest.text(main.getWindow().getDecorView(), menu[i]));
            }
            // A fresh Game is opened after each switch so that its texts come from the new
            // language.
            Game g = GameTest.open(1).get();
            // The learning page is taken from the adapter's page list. butShcool is read there,
            // while the first three game ids are read from the window's decor view.
            View learning = ((MainPagerAdapter) ((CustomViewPager) g.findViewById(R.id.view_pager)).getAdapter()).pages.get(6);
            for (int i = 0; i < game.length; i++) {
                assertEquals(texts[menu.length + i], GameTest.text(i < 3 ? g.getWindow().getDecorView() : learning, game[i]));
            }
        }
    }
}
