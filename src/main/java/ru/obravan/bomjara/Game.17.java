package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import java.security.SecureRandom;

/**
 * Game screen activity; the roulette spin lives here, along with the interface lock that keeps
 * everything still while the wheel turns.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener, SensorEventListener {

	private CustomScrollView ScrollView13;
	private CustomScrollView ScrollView132;
	private CustomScrollView ScrollView14;
	private long long_money;
	private CustomViewPager viewPager;
	private boolean DisableViewPager = false;
	private SecureRandom randomizer;
	/**
	 * Set true only when a straight bet on zero wins. It is cleared at the start of every spin
	 * result, so it describes the latest spin only.
	 */
	private boolean Zero;

	/**
	 * Runs one roulette round on pager page 11. The bet is checked against the balance up front,
	 * the result is drawn when the wheel animation ends, and the balance changes only then.
	 */
	private void Casino() {
		// Getting the user selection
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		Spinner s = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
		int selectRateid = s.getSelectedItemPosition();
		// The spinner position indexes this array, so the spinner entries and this array must stay
		// in the same order. Spaces are stripped so a grouped entry like "1 000" parses as 1000.
		// Any other non-digit text makes parseInt throw.
		String[] array = getResources().getStringArray(R.array.buy_sell_currency);
		String selecteditem = array[selectRateid];
		int selectRate = Integer.parseInt(selecteditem.replaceAll(" ", ""));
		// A bet equal to the whole balance is allowed.
		if (selectRate <= long_money) {
			ImageView imgRouletteNums = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteNums);
			ImageView arrowTurn = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteTurn);
			// 1440 degrees is four full turns. Because the spin ends on a multiple of 360, the
			// image comes back to its starting angle, so the winning number comes from the random
			// draw, not from where the wheel stops.
			RotateAnimation animation_roulette_turn = new RotateAnimation(0.0f, 1440.0f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation_roulette_turn.setDuration(4000);
			animation_roulette_turn.setInterpolator(new DecelerateInterpolator());
			// The arrow turns the opposite way over the same 4000 ms, so both finish together.
			// Only the wheel animation has a listener, so only it drives the result.
			RotateAnimation animation_roulette_return = new RotateAnimation(1440.0f, 0.0f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation_roulette_return.setDuration(4000);
			animation_roulette_return.setInterpolator(new DecelerateInterpolator());
			animation_roulette_turn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					byte color_win;
					byte even_win;
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
					// Yields 0 to 36 inclusive: 37 cells with a single zero.
					int WinCell = randomizer.nextInt(37);
					TextView txtWinCell = (TextView) pagerAdapter.pages.get(11).findViewById(R.id.txtWinCell);
					// Red cells of the roulette wheel
					if (WinCell == 1 || WinCell == 3 || WinCell == 5 || WinCell == 7 || WinCell == 9 || WinCell == 12
							|| WinCell == 14 || WinCell == 16 || WinCell == 18 || WinCell == 19 || WinCell == 21
							|| WinCell == 23 || WinCell == 25 || WinCell == 27 || WinCell == 30 || WinCell == 32
							|| WinCell == 34 || WinCell == 36) {
						txtWinCell.setBackgroundResource(R.drawable.win_cell_red);
						// Colour code used below: 0 is zero, 1 is red, 2 is black.
						color_win = 1;
					} else {
						if (WinCell == 0) {
							txtWinCell.setBackgroundResource(R.drawable.win_cell_zero);
							color_win = 0;
						} else {
							txtWinCell.setBackgroundResource(R.drawable.win_cell_black);
							color_win = 2;
						}
					}
					// Parity code: 0 for zero, 1 for even, 2 for odd. Zero therefore loses both
					// the even and the odd bet.
					if (WinCell != 0) {
						if (WinCell % 2 == 0) {
							even_win = 1;
						} else {
							even_win = 2;
						}
					} else {
						even_win = 0;
					}
					txtWinCell.setText(String.valueOf(WinCell));
					AnimToast(txtWinCell, 1700);
					RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
					RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
					RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
					RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
					RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
					RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
					RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
					RadioButton radioBut8 = (RadioButton) pagerAdapter.pages.get(11)
							.findViewById(R.id.radioTreeDozen);
					long money_win;
					// Determining the user guess and check if it is a winner
					Zero = false;
					// Bets are checked in this fixed order and only the first checked one counts.
					// If no radio button is checked, the balance is left as it is, but progress is
					// still checked and the controls are still unlocked.
					if (radioBut1.isChecked()) {
						if (WinCell == 0) {
							// The stake is not taken on a win; only the prize is added. For
							// example, a bet of 100 adds 3500.
							money_win = selectRate * 35;
							MoneyUP(money_win, false, false);
							Zero = true;
							ProgressMeasureUpdate(4, (int) money_win);
							ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
									+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
						} else {
							MoneyDown(selectRate, false);
							ProgressMeasure(4, 0);
							ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
									+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
						}
					} else {
						if (radioBut2.isChecked()) {
							if (color_win == 1) {
								// Even-money bet: a winning bet of 100 adds 100, and a losing one
								// takes 100.
								money_win = selectRate;
								MoneyUP(money_win, false, false);
								ProgressMeasureUpdate(4, (int) money_win);
								ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
										+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
							} else {
								MoneyDown(selectRate, false);
								ProgressMeasure(4, 0);
								ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
										+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
							}
						} else {
							if (radioBut3.isChecked()) {
								if (color_win == 2) {
									money_win = selectRate;
									MoneyUP(money_win, false, false);
									ProgressMeasureUpdate(4, (int) money_win);
									ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
											+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
								} else {
									MoneyDown(selectRate, false);
									ProgressMeasure(4, 0);
									ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
											+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
								}
							} else {
								if (radioBut4.isChecked()) {
									if (even_win == 1) {
										money_win = selectRate;
										MoneyUP(money_win, false, false);
										ProgressMeasureUpdate(4, (int) money_win);
										ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
												+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
									} else {
										MoneyDown(selectRate, false);
										ProgressMeasure(4, 0);
										ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
												+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
									}
								} else {
									if (radioBut5.isChecked()) {
										if (even_win == 2) {
											money_win = selectRate;
											MoneyUP(money_win, false, false);
											ProgressMeasureUpdate(4, (int) money_win);
											ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
													+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
										} else {
											MoneyDown(selectRate, false);
											ProgressMeasure(4, 0);
											ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
													+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
										}
									} else {
										if (radioBut6.isChecked()) {
											// Dozens leave out 0, which loses every dozen bet. A
											// win pays twice the stake, so a bet of 100 adds 200.
											if (WinCell > 0 && WinCell <= 12) {
												money_win = selectRate * 2;
												MoneyUP(money_win, false, false);
												ProgressMeasureUpdate(4, (int) money_win);
												ShowToast(getResources().getString(R.string.YouWinInRoulette) + " "
														+ String.valueOf(money_win) + " " + Plurals_Rub(money_win));
											} else {
												MoneyDown(selectRate, false);
												ProgressMeasure(4, 0);
												ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -"
														+ String.valueOf(selectRate) + " " + Plurals_Rub(selectRate));
											}
										} else {
											if (radioBut7.isChecked()) {
												if (WinCell > 12 && WinCell <= 24) {
													money_win = selectRate * 2;
													MoneyUP(money_win, false, false);
													ProgressMeasureUpdate(4, (int) money_win);
													ShowToast(getResources().getString(R.string.YouWinInRoulette)
															+ " " + String.valueOf(money_win) + " "
															+ Plurals_Rub(money_win));
												} else {
													MoneyDown(selectRate, false);
													ProgressMeasure(4, 0);
													ShowToast(getResources().getString(R.string.YouLoseInRoulette)
															+ " -" + String.valueOf(selectRate) + " "
															+ Plurals_Rub(selectRate));
												}
											} else {
												if (radioBut8.isChecked()) {
													if (WinCell > 24 && WinCell <= 36) {
														money_win = selectRate * 2;
														MoneyUP(money_win, false, false);
														ProgressMeasureUpdate(4, (int) money_win);
														ShowToast(getResources().getString(R.string.YouWinInRoulette)
																+ " " + String.valueOf(money_win) + " "
																+ Plurals_Rub(money_win));
													} else {
														MoneyDown(selectRate, false);
														ProgressMeasure(4, 0);
														ShowToast(
																getResources().getString(R.string.YouLoseInRoulette)
																		+ " -" + String.valueOf(selectRate) + " "
																		+ Plurals_Rub(selectRate));
													}
												}
											}

										}
									}

								}

							}
						}
					}

					// Reached after every outcome, including when no bet was selected.
					CheckProgress(4);
					// Unlocking comes last, so a new spin cannot begin while this round's balance
					// change is still being applied.
					BlockButton(false, false);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
					// Locks the interface as soon as the wheel starts, so a second spin, a page
					// switch or an orientation change cannot happen mid-round.
					BlockButton(true, false);
				}
			});
			imgRouletteNums.startAnimation(animation_roulette_turn);
			// Started right after the wheel. Both last 4000 ms, so the arrow comes to rest as the
			// result appears.
			arrowTurn.startAnimation(animation_roulette_return);

		} else {
			// No animation runs and the balance is left as it is.
			ShowToast(getResources().getString(R.string.not_enough_money));
		}

	}

	/**
	 * Keeps the DisableViewPager flag in step with pager paging and the three scroll views, all
	 * switched together.
	 */
	private void BlockViewPager(boolean Value) {
		if (Value) {
			DisableViewPager = true;
			viewPager.setPagingEnabled(false);
			ScrollView13.setScrollEnabled(false);
			ScrollView132.setScrollEnabled(false);
			ScrollView14.setScrollEnabled(false);
		} else {
			DisableViewPager = false;
			viewPager.setPagingEnabled(true);
			ScrollView13.setScrollEnabled(true);
			ScrollView132.setScrollEnabled(true);
			ScrollView14.setScrollEnabled(true);
		}
	}

	/**
	 * True locks the interface and false unlocks it. withoutBomj matters only when locking, where
	 * it leaves ImageViewBomj enabled. Unlocking always enables ImageViewBomj, whatever was passed
	 * when locking.
	 */
	private void BlockButton(boolean Value, boolean withoutBomj) {
		if (Value) {
			BlockViewPager(true);
			BlockOrientation(true);
			ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(false);
			ImageView imv1 = (ImageView) findViewById(R.id.ImageViewFood);
			imv1.setEnabled(false);
			if (!withoutBomj) {
				ImageView imv2 = (ImageView) findViewById(R.id.ImageViewBomj);
				imv2.setEnabled(false);
			}
			ImageView imv2 = (ImageView) findViewById(R.id.ImageViewJob);
			imv2.setEnabled(false);
			ImageView imv3 = (ImageView) findViewById(R.id.ImageViewHealth);
			imv3.setEnabled(false);
			ImageView imv4 = (ImageView) findViewById(R.id.ImageViewLearn);
			imv4.setEnabled(false);
			ImageView imv5 = (ImageView) findViewById(R.id.ImageViewFlat);
			imv5.setEnabled(false);
			ImageView imv6 = (ImageView) findViewById(R.id.ImageViewIncome);
			imv6.setEnabled(false);
			ImageView imv7 = (ImageView) findViewById(R.id.ImageViewCasino);
			imv7.setEnabled(false);
			ImageView imv8 = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv8.setEnabled(false);
			ImageView imv9 = (ImageView) findViewById(R.id.ImageViewExchange);
			imv9.setEnabled(false);
			ImageView imv10 = (ImageView) findViewById(R.id.ImageViewSet);
			imv10.setEnabled(false);
			ImageView imv11 = (ImageView) findViewById(R.id.ImageViewProgress);
			imv11.setEnabled(false);
			ImageView imv12 = (ImageView) findViewById(R.id.ImageViewFarm);
			imv12.setEnabled(false);
			ImageView imv13 = (ImageView) findViewById(R.id.ImageViewMining);
			imv13.setEnabled(false);
			ImageView imv14 = (ImageView) findViewById(R.id.ImageViewFamily);
			imv14.setEnabled(false);
			ImageView imv15 = (ImageView) findViewById(R.id.ImageViewArtefact);
			imv15.setEnabled(false);

			// The roulette controls come from page 11, the same page Casino reads the bet from.
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
			butTurn.setEnabled(false);
			Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
			spinRate.setEnabled(false);
			RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
			radioBut.setEnabled(false);
			RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
			radioBut1.setEnabled(false);
			RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
			radioBut2.setEnabled(false);
			RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
			radioBut3.setEnabled(false);
			RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
			radioBut4.setEnabled(false);

			RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
			radioBut5.setEnabled(false);
			RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
			radioBut6.setEnabled(false);
			RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
			radioBut7.setEnabled(false);
		} else {
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
			butTurn.setEnabled(true);
			Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
			spinRate.setEnabled(true);
			RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
			radioBut.setEnabled(true);
			RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
			radioBut1.setEnabled(true);
			RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
			radioBut2.setEnabled(true);
			RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
			radioBut3.setEnabled(true);
			RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
			radioBut4.setEnabled(true);
			RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
			radioBut5.setEnabled(true);
			RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
			radioBut6.setEnabled(true);
			RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
			radioBut7.setEnabled(true);

			BlockViewPager(false);
			BlockOrientation(false);

			ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(true);
			ImageView imv1 = (ImageView) findViewById(R.id.ImageViewFood);
			imv1.setEnabled(true);
			ImageView imv2 = (ImageView) findViewById(R.id.ImageViewBomj);
			imv2.setEnabled(true);
			ImageView imv3 = (ImageView) findViewById(R.id.ImageViewJob);
			imv3.setEnabled(true);
			ImageView imv4 = (ImageView) findViewById(R.id.ImageViewHealth);
			imv4.setEnabled(true);
			ImageView imv5 = (ImageView) findViewById(R.id.ImageViewLearn);
			imv5.setEnabled(true);
			ImageView imv6 = (ImageView) findViewById(R.id.ImageViewFlat);
			imv6.setEnabled(true);
			ImageView imv7 = (ImageView) findViewById(R.id.ImageViewIncome);
			imv7.setEnabled(true);
			ImageView imv8 = (ImageView) findViewById(R.id.ImageViewCasino);
			imv8.setEnabled(true);

			ImageView imv9 = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv9.setEnabled(true);
			ImageView imv10 = (ImageView) findViewById(R.id.ImageViewExchange);
			imv10.setEnabled(true);
			ImageView imv11 = (ImageView) findViewById(R.id.ImageViewSet);
			imv11.setEnabled(true);
			ImageView imv12 = (ImageView) findViewById(R.id.ImageViewProgress);
			imv12.setEnabled(true);
			ImageView imv13 = (ImageView) findViewById(R.id.ImageViewFarm);
			imv13.setEnabled(true);
			ImageView imv14 = (ImageView) findViewById(R.id.ImageViewMining);
			imv14.setEnabled(true);
			ImageView imv15 = (ImageView) findViewById(R.id.ImageViewFamily);
			imv15.setEnabled(true);
			ImageView imv16 = (ImageView) findViewById(R.id.ImageViewArtefact);
			imv16.setEnabled(true);
		}
	}

}
