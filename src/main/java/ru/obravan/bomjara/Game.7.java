package ru.obravan.bomjara;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import java.util.ArrayList;

public class Game extends TrackedActivity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	private boolean Gram = false; // Грамота
	private boolean Shcool = false; // Школа
	private boolean Tech = false; // Техникум
	private boolean Univer = false; // Универ НЕ МЕСТНЫЙ
	private boolean UniverInLondon = false;
	private boolean LeaseFlat = false;
	private boolean LeaseOffice = false;
	private boolean Tent = false; // палатка
	private boolean Flat = false; // квартира
	private boolean Office = false; // офис
	private boolean Cottage = false; // коттедж
	private boolean Villa = false; // вилла
	private boolean Rent_OnlyBed = false; // спальное место
	private boolean Credit_Flat = false; // Ипотека на квартиру
	/**
	 * Day counters; reset to 0 whenever the matching rent or mortgage flag is off during a
	 * refresh.
	 */
	private int Rent_OnlyBed_day;
	private int Credit_Flat_day;
	/**
	 * Nonzero overrides the season when choosing the background.
	 */
	private int int_backgroud = 0;
	private int home_id = 0;
	/**
	 * 0 means not yet derived from the month; 1 winter, 2 spring, 3 summer, 4 autumn.
	 */
	private int season_id = 0;
	/**
	 * 0 and 1 show the same time label.
	 */
	private int TimeMachine = 0;

	private CustomViewPager viewPager;

	ArrayList<leaderboard_item> leaderboard_data; // Массив для содержимого
													// Листа
	private ListAdapterLeaderboard AdapterLeaderboard; // конвертор для Листа

	LeaderboardScoreBuffer LeaderboardAllResult;

	private void ActivateSeason() {
		// Only an unset season (0) is derived from the month. December and January–February map to
		// 1, March–May to 2, June–August to 3, September–November to 4. A month outside 1..12
		// leaves season_id at 0.
		if (season_id == 0) {
			if (getCurrentMonth() >= 1 && getCurrentMonth() <= 2)
				season_id = 1;
			else if (getCurrentMonth() >= 3 && getCurrentMonth() <= 5)
				season_id = 2;
			else if (getCurrentMonth() >= 6 && getCurrentMonth() <= 8)
				season_id = 3;
			else if (getCurrentMonth() >= 9 && getCurrentMonth() <= 11)
				season_id = 4;
			else if (getCurrentMonth() == 12)
				season_id = 1;
		}

		// Pages come from the pager adapter by position. Page 0 holds the status texts, 5 the
		// jobs, 6 education and 7 housing, so at least eight pages must exist before any Activate
		// method runs.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		// season_id 1..4 selects entries 0..3 of the season array, so it must already be in that
		// range here; 0 would index -1.
		String Season = (String) getResources().getStringArray(R.array.season)[season_id - 1];

		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtSeason);
		// TimeMachine 0 and 1 both show the first array_times entry; any higher n shows entry n -
		// 1.
		if (TimeMachine == 0)
			TxtChange.setText(Season
					+ " - "
					+ (String) getResources().getStringArray(
							R.array.array_times)[TimeMachine]);
		else
			TxtChange.setText(Season
					+ " - "
					+ (String) getResources().getStringArray(
							R.array.array_times)[TimeMachine - 1]);

		TextView tv_season1, tv_season2;

		tv_season1 = (TextView) findViewById(R.id.tv_season1);
		tv_season2 = (TextView) findViewById(R.id.tv_season2);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_game);

		Resources res = getResources();
		// Autumn is the default, so the layout still gets a background when the switch matches no
		// case.
		Drawable portrait = res.getDrawable(R.drawable.autumn_back);
		Drawable landscape = res.getDrawable(R.drawable.autumn_back);
		// A nonzero int_backgroud overrides the season and picks the background; 0 falls back to
		// season_id. Values outside 0..4 match no case, leave the season labels unchanged and keep
		// the autumn drawables set above.
		switch (int_backgroud != 0 ? int_backgroud : season_id) {
		case 0: // лето

			tv_season1.setBackgroundResource(R.drawable.season_summer);
			tv_season2.setBackgroundResource(R.drawable.season_summer);
			portrait = res.getDrawable(R.drawable.summer_back);
			landscape = res.getDrawable(R.drawable.summer_back);
			break;
		case 1: // Зима
			tv_season1.setBackgroundResource(R.drawable.season_winter);
			tv_season2.setBackgroundResource(R.drawable.season_winter);
			portrait = res.getDrawable(R.drawable.winter_back);
			landscape = res.getDrawable(R.drawable.winter_back);
			break;
		case 2: // Весна
			tv_season1.setBackgroundResource(R.drawable.season_spring);
			tv_season2.setBackgroundResource(R.drawable.season_spring);
			portrait = res.getDrawable(R.drawable.spring_back);
			landscape = res.getDrawable(R.drawable.spring_back);
			break;
		case 3: // Лето
			tv_season1.setBackgroundResource(R.drawable.season_summer);
			tv_season2.setBackgroundResource(R.drawable.season_summer);
			portrait = res.getDrawable(R.drawable.summer_back);
			landscape = res.getDrawable(R.drawable.summer_back);
			break;
		case 4: // Осень
			tv_season1.setBackgroundResource(R.drawable.season_autumn);
			tv_season2.setBackgroundResource(R.drawable.season_autumn);
			portrait = res.getDrawable(R.drawable.autumn_back);
			landscape = res.getDrawable(R.drawable.autumn_back);
			break;
		}

		WindowManager window = (WindowManager) getSystemService(
				Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();

		int num = display.getRotation();

		// Display rotation is 0..3 for 0, 90, 180 and 270 degrees. Odd values are landscape. Every
		// season case above sets the same drawable for both orientations, so rotation does not
		// change the picture.
		switch (num) {
		case 0: // Surface.ROTATION_0:
			linearLayout.setBackgroundDrawable(portrait);
			break;
		case 1:
			linearLayout.setBackgroundDrawable(landscape);
			break;
		case 2:
			linearLayout.setBackgroundDrawable(portrait);
			break;
		case 3:
			linearLayout.setBackgroundDrawable(landscape);
			break;
		default:
			linearLayout.setBackgroundDrawable(portrait);
			break;
		}
	}

	/**
	 * Rebuilds the leaderboard list from LeaderboardAllResult. The list is emptied and redrawn
	 * first, so it shows nothing while rows are gathered. Rows go into a separate list so the
	 * adapter is filled and notified only once.
	 */
	private void ActivateLeaderboardAll() {
		// Очищаем массив который будет содержать значения
		leaderboard_data.clear();

		// Обновим список
		AdapterLeaderboard.notifyDataSetChanged();

		// Массив для временного хранения данных
		ArrayList<leaderboard_item> leaderboard_arr = new ArrayList<leaderboard_item>();

		int ii = 0;
		// Rank counts only rows with a positive score, so skipped rows leave no gap: raw scores
		// 50, 0, 30 give ranks 1 and 2. Zero and negative scores are never listed.
		for (LeaderboardScore m : LeaderboardAllResult) {
			if (m.getRawScore() > 0) { // Выведем в значение ii
										// номер по списку, начиная с 1
				Uri image_player = m.getScoreHolderIconImageUri();
				// Picture fallback: score icon, then the holder's hi-res image, then the holder's
				// icon. The URI may still be null after all three.
				if (image_player == null)
					image_player = m.getScoreHolder().getHiResImageUri();
				if (image_player == null)
					image_player = m.getScoreHolder().getIconImageUri();

				leaderboard_arr.add(new leaderboard_item(String.valueOf(ii + 1),
						m.getScoreHolder().getDisplayName().toString(), String
								.valueOf(m.getRawScore()), image_player));
				ii++;
			}
		}
		// The buffer is closed here, so LeaderboardAllResult must be loaded again before each call
		// to this method.
		LeaderboardAllResult.close();

		// When no score was positive, the list stays empty from the clear above.
		if (ii > 0) { // Проверим добавляли ли хоть одного игрока
			// Добавим игроков в массив
			leaderboard_data.addAll(leaderboard_arr);

			// Обновим список
			AdapterLeaderboard.notifyDataSetChanged();
		}
	}

	/**
	 * Page 6 holds the education buttons. The button stays disabled once the certificate is owned
	 * and is enabled again when the flag is false.
	 */
	private void ActivateGram() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		if (Gram == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butGram);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butGram);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
		}
	}

	/**
	 * Owning school unlocks the car wash and cleaning jobs on page 5. Both branches set every
	 * button, so calling with the flag false locks them again.
	 */
	private void ActivateShcool() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (Shcool == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butShcool);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butWashCar);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butClean);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));

		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butShcool);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butWashCar);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butClean);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}
	}

	/**
	 * Owning tech unlocks the loader and mechanic jobs on page 5 and locks them again when the
	 * flag is false.
	 */
	private void ActivateTech() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (Tech == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butTech);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butLoad);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMechanik);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butTech);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butLoad);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMechanik);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}
	}

	/**
	 * Owning the university unlocks the office job on page 5 and locks it again when the flag is
	 * false.
	 */
	private void ActivateUniver() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (Univer == true) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniver);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butInOffice);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange.refreshDrawableState();
		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniver);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butInOffice);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange.refreshDrawableState();
		}
	}

	/**
	 * Owning the London university unlocks the boss, share and machination jobs on page 5 and
	 * locks them again when the flag is false.
	 */
	private void ActivateUniverInLondon() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		if (UniverInLondon) {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));

			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butBoss);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(

			R.id.butHaveShare);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMachination);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));
		} else {
			Button ButtonChange = (Button) pagerAdapter.pages.get(6)
					.findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour));

			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butBoss);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butHaveShare);
			ButtonChange.setEnabled(false);
			ButtonChange.refreshDrawableState();
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
			ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(
					R.id.butMachination);
			ButtonChange.setEnabled(false);
			ButtonChange.refreshDrawableState();
			ButtonChange.setTextColor(getResources().getColor(
					R.color.text_colour_disable));
		}
	}

	/**
	 * Page 7 holds the housing buttons. A highlighted style and the sell text mark an owned tent.
	 * The home label on page 0 is refreshed from home_id, which this method only reads.
	 */
	private void ActivateTent() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyTent);
		if (Tent == true) { // Если палатка приобретена

			ButtonChange.setText(getResources().getString(R.string.saletent));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.buytent));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		// home_id must be a valid index into the home array; it is not checked.
		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	/**
	 * Shows the rented-bed state on its button and refreshes the home label.
	 */
	private void ActivateOnlyBed() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butOnlyBed);
		if (Rent_OnlyBed == true) { // Если арендуется жилье

			ButtonChange.setText(getResources()
					.getString(R.string.norentroom));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Leaving the rented bed resets its day counter, so a new rental starts counting from
			// zero.
			Rent_OnlyBed_day = 0;
			ButtonChange.setText(getResources().getString(R.string.rentroom));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	/**
	 * Shows the mortgage state on its button and refreshes the home label.
	 */
	private void ActivateFlatInCredit() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butFlatCredit);
		if (Credit_Flat == true) { // Если квартира взята в ипотеку

			ButtonChange.setText(getResources().getString(R.string.noipoteka));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Ending the mortgage resets its day counter, so a new mortgage starts counting from
			// zero.
			Credit_Flat_day = 0;
			ButtonChange.setText(getResources().getString(R.string.ipoteka));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateFlat() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyFlat);
		if (Flat == true) { // Если квартирка приобретена

			ButtonChange.setText(getResources()
					.getString(R.string.saleflat));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Without the flat its lease cannot continue, so the lease is cleared and its button
			// refreshed too.
			ButtonChange.setText(getResources().getString(R.string.buyflat));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// Отобразить обновление информации о съеме квартиры
			LeaseFlat = false;
			ActivateLeaseFlat();
		}

		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateOffice() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyOffice);
		if (Office == true) { // Если офис приобретен

			ButtonChange.setText(getResources().getString(R.string.saleoffice));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			// Without the office its lease cannot continue, so the lease is cleared and its button
			// refreshed too.
			ButtonChange.setText(getResources().getString(R.string.buyoffice));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// Отобразить обновление информации о съеме офиса
			LeaseOffice = false;
			ActivateLeaseOffice();
		}
		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateCottage() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyCottage);
		if (Cottage == true) { // Если коттедж приобретен

			ButtonChange.setText(getResources()
					.getString(R.string.saleCottage));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.buyCottage));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

	private void ActivateVilla() {

		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyVilla);
		if (Villa == true) { // Если вилла приобретена
			ButtonChange.setText(getResources().getString(R.string.saleVilla));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.buyVilla));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		String home = (String) getResources().getStringArray(R.array.home)[home_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(
				R.id.txtHome);
		TxtChange.setText(home);
	}

}
