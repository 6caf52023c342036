package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	private float DaysOfMarried;
	private boolean ConceiveChild; //зачать ребёнка или нет
	private int status_id;
	private int WifeLoyalty;
	private int Pregnancy;
	private int SexBoyGirl;
	private float AgeChild;
	private int Upbringing;
	private int Care;
	int countImages_ar;
	private boolean GetMarried;

	private SecureRandom randomizer;
	private List<View> allArtefakt;

	static String[] images_ar_name;
	private CustomViewPager viewPager;
	private String StrArrayArtefakt;
	private JSONArray JSONArrayArtefakt;
	private String StrArrayChildren;
	private JSONArray JSONArrayChildren;

	private void UpdateFamily() {
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());

		if (GetMarried) {	//присвоение количества дней, уменьшение лояльности жены

			TextView txtDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDaysOfMarried);

			// Whole part counts years and the three decimals count days, so each call adds one
			// day. Rounding to three decimals stops float drift from building up in the day
			// digits.
			DaysOfMarried = DaysOfMarried + 0.001f;
			DaysOfMarried = (float) (Math.round(DaysOfMarried * Math.pow(10.0, 3.0)) / Math.pow(10.0, 3.0)); // жёстко фиксированный ввод до 3 знаков после запятой

			int Married_age_full = Math.round(DaysOfMarried);
			float Married_age_day_f = DaysOfMarried - Married_age_full;
			int Married_age_day = Math.round(Married_age_day_f * 1000);

			// Example: 2.364 becomes 2.365, so day is 365 and the value becomes 3.0, showing 3
			// years 0 days.
			if (Married_age_day == 365) {
				DaysOfMarried = Math.round(DaysOfMarried);
				DaysOfMarried = DaysOfMarried + 1.0f;
				Married_age_full = Math.round(DaysOfMarried);
				Married_age_day = 0;
			}

			txtDaysOfMarried.setText(String.valueOf(Married_age_full) + " " + Plurals_Age(Married_age_full) + " "
									 + String.valueOf(Married_age_day) + " " + Plurals_Day(Married_age_day));

			if ((Married_age_full >= 0) && (Married_age_full <= 1)) {

				WifeLoyalty = WifeLoyalty - randomizer.nextInt(2);

			} else {

				if ((Married_age_full > 2) && (DaysOfMarried <= 3.0f)) {

					WifeLoyalty = WifeLoyalty - randomizer.nextInt(3);

				} else {

					if ((Married_age_full > 3) && (Married_age_full <= 5)) {

						WifeLoyalty = WifeLoyalty - randomizer.nextInt(5);

					} else {

						if ((Married_age_full > 5) && (Married_age_full <= 8)) {

							WifeLoyalty = WifeLoyalty - randomizer.nextInt(7);

						} else {

							if ((Married_age_full > 8) && (Married_age_full <= 10)) {

								WifeLoyalty = WifeLoyalty - randomizer.nextInt(9);

							} else {

								if (Married_age_full > 10) {

									WifeLoyalty = WifeLoyalty - randomizer.nextInt(11);

								}
							}
						}
					}
				}
			}

			// Loyalty is kept within 0..100 to match the seek bar maximum set below.
			if (WifeLoyalty <= 0) {

				WifeLoyalty = 0;

			}
			if (WifeLoyalty > 100) {

				WifeLoyalty = 100;

			}

			SatietyUP(randomizer.nextInt(11)); // увеличение сытности 0 до 10
			if (WifeLoyalty <= 7) {


				ShowToast_top(getResources().getString(R.string.low_WifeLoyalty));

				if (WifeLoyalty <= 0) {

					// At zero loyalty the amount is fixed at 50; otherwise it scales with loyalty,
					// so loyalty 7 gives 350.
					Contingency(1, Math.round(50 * 1));
				} else {
					Contingency(1, Math.round(50 * (WifeLoyalty)));
				}
			}
			SeekBar seekBar_WifeLoyalty = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_WifeLoyalty);

			seekBar_WifeLoyalty.setMax(100); // максимальное кол-во лояльности жены

			seekBar_WifeLoyalty.setProgress(WifeLoyalty);
		}
		if (ConceiveChild) {

			//срок беременности

			if(Pregnancy < 365) {
				Pregnancy = Pregnancy + 1;

				ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby);

				progressBar_Baby.setMax(280);

				progressBar_Baby.setEnabled(true);

				progressBar_Baby.setProgress(Pregnancy);
			}
		}

		// A positive age means a child exists; the birth block sets it to 0.001 so ageing starts
		// on the next call.
		if (AgeChild > 0) {

			AgeChild = (float) (AgeChild + 0.001f);
			AgeChild = (float) (Math.round(AgeChild * Math.pow(10.0, 3.0)) / Math.pow(10.0, 3.0));

			int age_full = Math.round(AgeChild);
			float age_day_f = AgeChild - age_full;
			int age_day = Math.round(age_day_f * 1000);

			if (age_day == 365) {
				AgeChild = Math.round(AgeChild);
				AgeChild = AgeChild + 1.0f;
				age_full = Math.round(AgeChild);
				age_day = 0;
			}

			TextView txtAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtAgeChild);

			txtAgeChild.setText(String.valueOf(age_full) + " " + Plurals_Age(age_full) + " "
							  + String.valueOf(age_day) + " " + Plurals_Day(age_day));

			if (Upbringing < 30) {
				Upbringing = Upbringing - 1;
			} else {
				if (Upbringing > 70) {
					Upbringing = Upbringing - 3;
				} else {
					if (Upbringing > 80) {
						Upbringing = Upbringing - 1;
					} else {
						Upbringing = Upbringing - 2;
					}
				}
			}

			if (Care < 40) {
				Care = Care - 5;
			} else {
				if (Care > 70) {
					Care = Care - 1;
				} else {
					Care = Care - 3;
				}
			}

			if (Upbringing < 0) {
				Upbringing = 0;
			}
			if (Upbringing > 100) {
				Upbringing = 100;
			}

			if (Care < 0) {
				Care = 0;
			}
			if (Care > 100) {
				Care = 100;
			}

			// Care 100 gives sqrt(50), about 7, so health drops by 0 to 6. Care 0 gives 0 and is
			// skipped, because nextInt(0) throws.
			int HealtD = (int) Math.round(Math.pow(Care * 0.5, 0.5));
			if (HealtD > 0) {
				HealthDown(randomizer.nextInt(HealtD));
			}

			int HapD = (int) Math.round(Math.pow((130 - Upbringing * 3) * 0, 2.0) / 2); // 0
			if (HapD > 0) {
				HappinessDown(randomizer.nextInt(HapD));
			}

			SeekBar seekBar_upbringing = (SeekBar)pagerAdapter.pages.get(16).findViewById(R.id.seekBar_upbringing);
			seekBar_upbringing.setProgress(Upbringing);

			SeekBar seekBar_care = (SeekBar)pagerAdapter.pages.get(16).findViewById(R.id.seekBar_care);
			seekBar_care.setProgress(Care);
		}

		if (Pregnancy == 280) {
			AgeChild = AgeChild + 0.001f;
			ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby);
			progressBar_Baby.setProgress(Pregnancy);
			progressBar_Baby.setEnabled(false);

			if (SexBoyGirl == 0) {
				// Sex is 1 or 2 and is used directly as the index into the SexBoyGirl string
				// array; 0 means not yet known.
				SexBoyGirl = randomizer.nextInt(2) + 1;
			}

			Button butUltrasonography = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butUltrasonography);

			if (SexBoyGirl > 0) {

				butUltrasonography.setEnabled(false);
				butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));

				TextView txtSexBoyGirl = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSexBoyGirl);

				txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);

				GetDialog(getResources().getString(R.string.Result_Pregnancy), getResources().getString(R.string.DialogBoyGirl_Pregnancy) + " " + getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);

				// The gold tooth reward is only granted while the Google API client is connected.
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					GoldTeethUP(1, false);
				}

			} else {

				butUltrasonography.setEnabled(true);
				butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));

			}

			// Using the current length as the index appends the new child after the existing
			// records.
			int CountChildren = Integer.valueOf(JSONArrayChildren.length());

			UpdateArrayChildren(CountChildren, "Baby #1", SexBoyGirl, AgeChild, Upbringing, Care); // обновление массива ребёнка

			ActivateFamily();
		}

		// This charge runs on every call, married or not; it is zero when there is neither a wife
		// nor a child.
		int moneyforwife = GetMoneyForWife(); // вычисление получаемых жене монет в день

		TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); // присвоение на экран

		txtMoneyForWife.setText(String.valueOf(moneyforwife) + " " + Plurals_Rub(moneyforwife) + " " + getResources().getString(R.string.inday)); // присвоение монет на день

		MoneyDown(moneyforwife, false);
	}

	private int GetMoneyForWife() {
		float moneyforwife = 0;
		int coefMoneyforwife = 0;

		// начисление зависит от профессии, лояльности жены

		switch (status_id) {
			case 0:
				coefMoneyforwife = 25;
				break;
			case 1:
				coefMoneyforwife = 100;
				break;
			case 2:
				coefMoneyforwife = 300;
				break;
			case 3:
				coefMoneyforwife = 500;
				break;
			case 4:
				coefMoneyforwife = 1000;
				break;
			case 5:
				coefMoneyforwife = 10000;
				break;
			case 6:
				coefMoneyforwife = 15000;
				break;
			case 7:
				coefMoneyforwife = 20000;
				break;
			case 8:
				coefMoneyforwife = 20000;
				break;
			case 9:
				coefMoneyforwife = 25000;
				break;
			case 10:
				coefMoneyforwife = 27000;
				break;
			case 11:
				coefMoneyforwife = 50000;
				break;
		}

		if (GetMarried) {
			if (WifeLoyalty < 50) {
				// The two curves meet at loyalty 50, where the payment equals the coefficient; it
				// rises to twice the coefficient at loyalty 0 and three times at 100. With
				// coefficient 100: loyalty 0 gives 200, 50 gives 100, 100 gives 300. The divisions
				// are integer and truncate before the float assignment. With loyalty held in
				// 0..100, the largest product (10000 * 100000) stays below the int limit.
				moneyforwife = WifeLoyalty * WifeLoyalty * (coefMoneyforwife * 2 - coefMoneyforwife) / 2500 + WifeLoyalty * (coefMoneyforwife - coefMoneyforwife * 2) / 25 + coefMoneyforwife * 2;
			} else {
				moneyforwife = WifeLoyalty * WifeLoyalty * (coefMoneyforwife * 3 - coefMoneyforwife) / 2500 + WifeLoyalty * (coefMoneyforwife - coefMoneyforwife * 3) / 25 + coefMoneyforwife * 3;
			}
		} else {
			if (SexBoyGirl > 0) {
				// Without a wife, a child costs a quarter of the coefficient.
				moneyforwife = Math.round(coefMoneyforwife * 0.25f); // 25% от коэффициента
			}
		}

		return Math.round(moneyforwife);
	}

	/**
	 * Each child is a JSON array of six strings, stored as a string at its own index of the
	 * children array. A put beyond the current length pads the gap with nulls.
	 */
	private void UpdateArrayChildren(int NumberChildren, String NameChildren, int SexBoyGirl, float AgeChild, int Upbringing, int Care) {

		JSONArray JSONArrayParamChildren = new JSONArray();

		try {
			JSONArrayParamChildren.put(0, String.valueOf(NumberChildren));
			JSONArrayParamChildren.put(1, String.valueOf(NameChildren));
			JSONArrayParamChildren.put(2, String.valueOf(SexBoyGirl));
			JSONArrayParamChildren.put(3, String.valueOf(AgeChild));
			JSONArrayParamChildren.put(4, String.valueOf(Upbringing));
			JSONArrayParamChildren.put(5, String.valueOf(Care));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		String StrArrayParamChildren = JSONArrayParamChildren.toString();

		if (StrArrayChildren.isEmpty()) {
			JSONArrayChildren = new JSONArray();
			try {
				JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// If the stored text does not parse, the array restarts with only this record, and
				// earlier children are dropped.
				JSONArrayChildren = new JSONArray(StrArrayChildren);
			} catch (JSONException e) {
				JSONArrayChildren = new JSONArray();
				try {
					JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			} catch (NullPointerException e) {
				JSONArrayChildren = new JSONArray();
				try {
					JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}

		try {
			JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		StrArrayChildren = JSONArrayChildren.toString();
	}

	private void UpdateArtefakt(String NameArtefakt, int NumberArtefakt, int CountArtefakt) {

		// A matching name overrides the passed number; if names repeat, the last match wins.
		// Number -1 with no match skips the update.
		if (!NameArtefakt.isEmpty() && !NameArtefakt.equals("")) {// если не пустой

			for (int i = 0; i < countImages_ar; i++) {
				if (images_ar_name[i].equals(NameArtefakt)) {
					NumberArtefakt = i;
				}
			}
		}
		// CountArtefakt is a delta and may be negative; the stored total is floored at 0.
		if (NumberArtefakt != -1) {// если номер известен
			int loadedCountArtefakt = 0;
			if (StrArrayArtefakt.isEmpty()) {
				JSONArrayArtefakt = new JSONArray();
				try {
					JSONArrayArtefakt.put(NumberArtefakt, CountArtefakt);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			} else {
				try {
					JSONArrayArtefakt = new JSONArray(StrArrayArtefakt);
					// A missing index also throws JSONException here, so every count is reset to
					// zero and the loaded count stays 0.
					loadedCountArtefakt = JSONArrayArtefakt.getInt(NumberArtefakt);
				} catch (JSONException e) {
					JSONArrayArtefakt = new JSONArray();
					for (int i = 0; i < countImages_ar; i++) {
						try {
							JSONArrayArtefakt.put(i, 0);
						} catch (JSONException | NullPointerException e2) {
							e.printStackTrace();
						}
					}
				} catch (NullPointerException e) {
					JSONArrayArtefakt = new JSONArray();
					for (int i = 0; i < countImages_ar; i++) {
						try {
							JSONArrayArtefakt.put(i, 0);
						} catch (JSONException | NullPointerException e2) {
							e.printStackTrace();
						}
					}
				}
			}

			int newcount = CountArtefakt + loadedCountArtefakt;
			if (newcount < 0) {
				newcount = 0;
			}

			try {
				JSONArrayArtefakt.put(NumberArtefakt, newcount);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			StrArrayArtefakt = JSONArrayArtefakt.toString();

			TextView tv;

			if (newcount > 0) {
				// allArtefakt is indexed in parallel with images_ar_name; a zero count hides the
				// label.
				tv = (TextView) allArtefakt.get(NumberArtefakt);
				tv.setText(String.valueOf(newcount));
				tv.setVisibility(View.VISIBLE);
			}else{
				tv = (TextView) allArtefakt.get(NumberArtefakt);
				tv.setText(String.valueOf(newcount));
				tv.setVisibility(View.INVISIBLE);
			}

		}
	}
}
