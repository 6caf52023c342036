package ru.obravan.bomjara;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	private float CurRate; //currency rate
	private int health; //health level
	private int satiety; //satiety level
	private int happiness; //happiness level
	private long long_money; //money
	private long long_currency; //currency
	private int buttle; //count buttles
	private int popularity; //popularity
	private long longPlayerScoreResult; // count gold teeth
	private ProgressBar mProgress; //for ProgressBar
	private CustomViewPager viewPager; //pages
	private int season_id; //id season

	private int not_money; //notification money
	private int not_health; //notification health
	private int not_satiety; //notification satiety
	private int not_happiness; //notification happiness
	//
// for ShareBar
	private float price_share; //price current share
	//
	ArrayList<share_item> share_data; //share list data
	private JSONArray JSONArrayShare; //share counts by share type

	private DecimalFormat df; //for format numbers


	/**
	 * FarmClub picks the kind (1 farm, 2 club, 3 mining) and Increment the direction (1 raise, 2
	 * lower); any other value does nothing. Raising needs money at least equal to the price at
	 * that index, while lowering has no money check.
	 */
	private void IncrementCounter(int FarmClub, int Num, int Increment) {
		// Num arrives 1-based and becomes the 0-based index used by the price and update calls.
		Num--;
		int intPrice;

		if (Increment == 1) {
			if (FarmClub == 1) {
				intPrice = GetPriceFarm(Num);
				if (long_money >= intPrice) {
					UpdateFarm(Num, 1, true, true); //Pick up the farm
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else if (FarmClub == 2) {
				intPrice = GetPriceClub(Num);
				if (long_money >= intPrice) {
					UpdateClub(Num, 1, true, true); //Pick up the club
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else if (FarmClub == 3) {
				intPrice = GetPriceMining(Num);
				if (long_money >= intPrice) {
					UpdateMining(Num, 1, true, true); //Pick up the mining
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}

		} else if (Increment == 2) {

			if (FarmClub == 1) {
				UpdateFarm(Num, -1, true, true); //Lower the farm
			} else if (FarmClub == 2) {
				UpdateClub(Num, -1, true, true); //Lower the club
			} else if (FarmClub == 3) {
				UpdateMining(Num, -1, true, true); //Lower the mining
			}
		}
	}

	private void BuyShare() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		// Page 10 of the pager holds the share controls, and page 0 holds the money, currency and
		// stat readouts.
		v = mPagerAdapter.pages.get(10);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCurShare);
		int selectCurseid = spinCur.getSelectedItemPosition();
		// A negative position means nothing is selected, so the first amount is used.
		if (selectCurseid < 0) {
			selectCurseid = 0;
		}
		// Spaces are stripped before parsing, so an entry written as "1 000" yields 1000.
		long selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));
		// The cost is amount × price_share rounded; e.g. 100 shares at 2.5 cost 250. The same
		// rounded value is charged below, so an accepted buy never leaves money negative.
		if (long_money < Math.round(selectCurse * price_share)) {
			ShowToast(getResources().getString(R.string.not_enough_money_for_buy_share));
		} else {
			// Passing -1 makes ShareUP take the share type from the spinner and skip the find
			// toast.
			ShareUP((int) selectCurse, -1);

			long money_for_change = Math.round(selectCurse * price_share);
			MoneyDown(money_for_change, true);

			// The trade is appended to the text of the last share_data entry, so the list must not
			// be empty here.
			int share_count = share_data.size() - 1;

			String s_header = share_data.get(share_count).header;
			String s_subHeader = share_data.get(share_count).subHeader;
			String s_subBuySale = share_data.get(share_count).subBuySale + " " + getResources().getString(R.string.bought) + String.valueOf(selectCurse);

			share_data.set(share_count, new share_item(s_header, s_subHeader, s_subBuySale));


		}
	}

	private void SaleShare(){
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(10);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCurShare);
		int selectCurseid = spinCur.getSelectedItemPosition();
		if (selectCurseid < 0){
		selectCurseid = 0;	
		}
		long selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));
			
		Spinner spinRate = (Spinner) v.findViewById(R.id.spinShare);
		int selectidShare = spinRate.getSelectedItemPosition();
		
		int CountSelectShare = 0;

    	      // A missing index or an unset JSONArrayShare leaves the count at 0, which is
    	      // reported as no shares to sell.
    	      try{ 
    	    		 CountSelectShare = (Integer)JSONArrayShare.get(selectidShare);
    	    	      }
    	    	      catch (JSONException | NullPointerException e2)
    	    	      {

    	    	        }	
		
		if(CountSelectShare<=0)
		{
			ShowToast(getResources().getString(R.string.no_share_for_sale));
		}
		else if(CountSelectShare<selectCurse)
		{
			ShowToast(getResources().getString(R.string.not_enough_share_for_sale));
		}
		else
		{
			// The count was checked above to be at least the amount, so ShareDown, which has no
			// floor, cannot go negative from here.
			ShareDown((int)selectCurse);
			
			long money_for_change = Math.round(selectCurse*price_share);
		    // Share sale proceeds do not count toward the money progress measure.
		    MoneyUP(money_for_change, true, false);
			
       int share_count = share_data.size() - 1;
			
			String s_header = share_data.get(share_count).header;
			String s_subHeader = share_data.get(share_count).subHeader;
			String s_subBuySale = share_data.get(share_count).subBuySale + " " + getResources().getString(R.string.sold) + String.valueOf(selectCurse);
			
			share_data.set(share_count, new share_item(s_header, s_subHeader, s_subBuySale));
		}
	}
	
	private void ShareUP(int CountShare, int DefShare){
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v = mPagerAdapter.pages.get(10);
		
		int selectidShare;
		// DefShare == -1: take the share type chosen in the spinner, otherwise it is a found share
		if (DefShare == -1){
		Spinner spinRate = (Spinner) v.findViewById(R.id.spinShare);
		selectidShare = spinRate.getSelectedItemPosition();
		if (selectidShare < 0){
			selectidShare = 0;	
			}
		}else{
			// A DefShare other than -1 is the share type index of a find and is announced in a
			// toast. Index 5 is named as bytecoins rather than shares.
			selectidShare = DefShare;
			
			String strShare;
			strShare = getResources().getStringArray(R.array.array_share)[selectidShare];
			
			if (selectidShare == 5){
				ShowToast_GOOD(getResources().getString(R.string.you_get_bytecoins) + " " + String.valueOf(CountShare) + " " + Plurals_ByteCoins(CountShare));
			}else{
				ShowToast_GOOD(getResources().getString(R.string.you_found) + " " + String.valueOf(CountShare) + " " + Plurals_Share(CountShare) + " " + strShare);
				}
			
		}

        int CountSelectShare = 0;
        try{ 
  		 CountSelectShare = (Integer)JSONArrayShare.get(selectidShare);
  	      }
  	      catch (JSONException | NullPointerException e2)
  	      {

  	        }
	    
        // The count is capped at 1,000,000,000 to keep later additions within int range.
        int newCountShare = (CountSelectShare + CountShare);
        if (newCountShare > 1000000000)
        	newCountShare = 1000000000;
        
        try {
			// org.json pads the array with nulls when the index is past its end, so a share type
			// with no earlier entry can still be stored.
			JSONArrayShare.put(selectidShare, newCountShare);
		} catch (JSONException e1) {
			
			e1.printStackTrace();
		} catch (NullPointerException e1) {

			e1.printStackTrace();
		}
	    
	    
	    TextView txtCountShare = (TextView) v.findViewById(R.id.countShare);
	    if (selectidShare == 5){
	    txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_ByteCoins(newCountShare));
		}else{
		txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_Share(newCountShare));
		}
	}

	private void ShareDown(int CountShare){
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(10);
		Spinner spinRate = (Spinner) v.findViewById(R.id.spinShare);
		int selectidShare = spinRate.getSelectedItemPosition();
		if (selectidShare < 0){
			selectidShare = 0;	
			}

        int CountSelectShare = 0;
        try{ 
  		 CountSelectShare = (Integer)JSONArrayShare.get(selectidShare);
  	      }
  	      catch (JSONException | NullPointerException e2)
  	      {

  	        }
	    
        // There is no floor here; callers must check the held count first, as SaleShare does.
        int newCountShare = (CountSelectShare - CountShare);
        
        try {
			JSONArrayShare.put(selectidShare, newCountShare);
		} catch (JSONException e1) {
			
			e1.printStackTrace();
		} catch (NullPointerException e1) {

			e1.printStackTrace();
		}
	    
	    
	    TextView txtCountShare = (TextView) v.findViewById(R.id.countShare);
	    if (selectidShare == 5){
	    txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_ByteCoins(newCountShare));
		}else{
		txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_Share(newCountShare));
		}
	}
	
	private void HealthUP(int value) {
		if (value > 0) {
			health += value;

			// Any positive health clears the health notification flag.
			if (health > 0) //notification health
				not_health = 0;

			// Health is kept at most 100 here and at least 0 in HealthDown.
			if (health > 100) {
				health = 100;
			}

			mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
			mProgress.setProgress(health);
			TextView TxtChange = (TextView) findViewById(R.id.txtHealth);
			TxtChange.setText(" +" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void HealthDown(int value) {
		// the season changes the health loss
		if (season_id == 1) {
			// Season 1 adds 2 and season 4 adds 1 to the loss. Season 3 subtracts 1, so a loss of
			// 1 becomes 0 and is skipped below.
			value = value + 2;
		} else if (season_id == 3) {
			value = value - 1;
		} else if (season_id == 4) {
			value = value + 1;
		}

		// A loss of 0 or less after the season adjustment changes nothing and shows no text.
		if (value > 0) {
			health -= value;
			if (health < 0) {
				health = 0;
			}
			mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
			mProgress.setProgress(health);
			TextView TxtChange = (TextView) findViewById(R.id.txtHealth);
			TxtChange.setText(" -" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	void MoneyUP(long value, boolean ShowToast, boolean ProgressUpdate) {
		if (value > 0) {
			long_money += value;

			// The money notification clears only when money is non-negative and currency is at
			// least -10,000 at the same time.
			if (long_money >= 0 && long_currency >= -10000) //notification money
				not_money = 0;

			// Money is capped at 1,000,000,000,000,000.
			if (long_money > Long.parseLong("1000000000000000")) {
				long_money = Long.parseLong("1000000000000000");
			}
			TextView TxtChange = (TextView) findViewById(R.id.txtMoney_Head);
			TxtChange.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));

			if (long_money >= 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtMoney);
			TxtChange1.setText(String.valueOf(df.format(long_money)));

			if (ShowToast) {

				ShowToast("+" + df.format(value));
			}

			if (ProgressUpdate) {
				// Gains over 100,000,000 are reported as 100,000,000, so the int cast below cannot
				// overflow.
				if (value > Long.parseLong("100000000")) {
					ProgressMeasureUpdate(1, Integer.valueOf("100000000"));
				} else {
					ProgressMeasureUpdate(1, (int) value);
				}
			}
		}
	}

	private void MoneyDown(long value, boolean ShowToast) {
		if (value > 0) {
			long_money -= value;

			// Money may go negative, shown in red, but never below -2,000,000,000.
			if (long_money < -2000000000)
				long_money = -2000000000;

			TextView TxtChange = (TextView) findViewById(R.id.txtMoney_Head);
			TxtChange.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));

			// Red is set only here; MoneyUP restores the normal colour once money is back at 0 or
			// above.
			if (long_money < 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour_red));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtMoney);
			TxtChange1.setText(String.valueOf(df.format(long_money)));

			if (ShowToast) {
				ShowToast("-" + df.format(value));
			}
		}
	}

	void CurrencyUP(long value, boolean ShowToast) {
		if (value > 0) {
			long_currency += value;

			if (long_money >= 0 && long_currency >= -10000) //notification money
				not_money = 0;

			// Currency is capped at 1,000,000,000,000.
			if (long_currency > Long.parseLong("1000000000000")) {
				long_currency = Long.parseLong("1000000000000");
			}
			TextView TxtChange = (TextView) findViewById(R.id.txtCurrency_Head);
			TxtChange.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));

			if (long_currency >= 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtCurrency);
			TxtChange1.setText(String.valueOf(df.format(long_currency)));

			if (ShowToast) {

				ShowToast("+" + df.format(value) + " " + getResources().getString(R.string.ye));
			}
		}
	}

	private void CurrencyDown(long value, boolean ShowToast) {
		if (value > 0) {
			long_currency -= value;

			// Currency may go negative down to -2,000,000,000. It stays red until CurrencyUP
			// brings it back to 0 or above.
			if (long_currency < -2000000000)
				long_currency = -2000000000;

			TextView TxtChange = (TextView) findViewById(R.id.txtCurrency_Head);
			TxtChange.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));

			if (long_currency < 0) {
				TxtChange.setTextColor(getResources().getColor(R.color.text_colour_red));
			}

			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange1 = (TextView) v.findViewById(R.id.txtCurrency);
			TxtChange1.setText(String.valueOf(df.format(long_currency)));

			if (ShowToast) {
				ShowToast("-" + df.format(value) + " " + getResources().getString(R.string.ye));
			}
		}
	}
	
	private void GoldTeethUP(int value, boolean ShowToast) {
		if (value > 0) {
			longPlayerScoreResult += value;

			// Gold teeth are capped at 999,999,999,999, and the new total is submitted as the
			// score on every gain.
			if (longPlayerScoreResult > Long.parseLong("999999999999")) {
				longPlayerScoreResult = Long.parseLong("999999999999");
			}
			SubmitScore(longPlayerScoreResult);

			if (ShowToast) {
				ShowToast_GOOD(getResources().getString(R.string.you_found_gold_tooth) + " " + String.valueOf(value) + " " + Plurals_Teeth(value));
			}
		}
	}
	
	private void ButtleUP(int value, boolean ShowToast) {
		if (value > 0) {
			buttle += value;
			// The count is capped at 1,000,000,000 to stay within int range.
			if (buttle > 1000000000) {
				buttle = 1000000000;
			}
			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange = (TextView) v.findViewById(R.id.txtButtle);
			TxtChange.setText(String.valueOf(df.format(buttle)));

			if (ShowToast) {

				ShowToast(getResources().getString(R.string.you_found) + " " + String.valueOf(value) + " " + Plurals_But(value));
			}
			// Progress kind 2 receives buttle gains; MoneyUP reports money under kind 1.
			ProgressMeasureUpdate(2, value);
		}
	}

	private void ButtleDown(int value) {
		if (value > 0) {
			buttle -= value;
			if (buttle < 0) {
				buttle = 0;
			}
			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange = (TextView) v.findViewById(R.id.txtButtle);
			TxtChange.setText(String.valueOf(df.format(buttle)));

			ShowToast(getResources().getString(R.string.you_sold) + " " + String.valueOf(value) + " " + Plurals_But(value));
		}
	}
	
	private void SatietyUP(int value) {
		if (value > 0) {
			satiety += value;

			if (satiety > 0) //notification satiety
				not_satiety = 0;

			if (satiety > 100) {
				satiety = 100;
			}

			mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
			mProgress.setProgress(satiety);
			TextView TxtChange = (TextView) findViewById(R.id.txtSatiety);
			TxtChange.setText(" +" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void SatietyDown(int value) {
		if (value > 0) {
			satiety -= value;
			if (satiety < 0) {
				satiety = 0;
			}
			mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
			mProgress.setProgress(satiety);
			TextView TxtChange = (TextView) findViewById(R.id.txtSatiety);
			TxtChange.setText(" -" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void HappinessUP(int value) {
		if (value > 0) {
			happiness += value;

			if (happiness > 0) //notification happiness
				not_happiness = 0;

			if (happiness > 100) {
				happiness = 100;
			}

			mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
			mProgress.setProgress(happiness);
			TextView TxtChange = (TextView) findViewById(R.id.txtHappiness);
			TxtChange.setText(" +" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void HappinessDown(int value) {
		// the season changes the happiness loss
		if (season_id == 1) {
			// Season 1 adds 2 and season 4 adds 3 to the loss. Season 2 subtracts 1, so a loss of
			// 1 becomes 0 and is skipped.
			value = value + 2;
		} else if (season_id == 2) {
			value = value - 1;
		} else if (season_id == 4) {
			value = value + 3;
		}

		if (value > 0) {
			happiness -= value;
			if (happiness < 0) {
				happiness = 0;
			}
			mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
			mProgress.setProgress(happiness);
			TextView TxtChange = (TextView) findViewById(R.id.txtHappiness);
			TxtChange.setText(" -" + String.valueOf(value));
			AnimToast(TxtChange, 100 * 17);
		}
	}

	private void PopularityUP(int value, boolean ProgressUpdate) {
		if (value > 0) {
			// Once popularity is at or above 1,000,000,000, a further gain only pins it to
			// 1,000,000,000 and leaves the displayed text unchanged.
			if (popularity < 1000000000) {
				popularity += value;

				if (popularity == 1000000000)
					popularity = 1000000001;

				MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
				View v;
				v = mPagerAdapter.pages.get(0);
				TextView TxtChange = (TextView) v.findViewById(R.id.txtPopularity);
				TxtChange.setText(String.valueOf(df.format(popularity)));
			} else {
				popularity = 1000000000;
			}

			if (ProgressUpdate) {
				if (value > Long.parseLong("100000000")) {
					ProgressMeasureUpdate(1, Integer.valueOf("100000000"));
				} else {
					ProgressMeasureUpdate(0, value);
				}
			}
		}
	}

	private void PopularityDown(int value) {
		if (value > 0) {
			popularity -= value;
			if (popularity < 0) {
				popularity = 0;
			}
			MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			View v;
			v = mPagerAdapter.pages.get(0);
			TextView TxtChange = (TextView) v.findViewById(R.id.txtPopularity);
			TxtChange.setText(String.valueOf(df.format(popularity)));
		}
	}

	private void BuyCur() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(0);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCur);
		int selectCurseid = spinCur.getSelectedItemPosition();
		long selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));
		// Affordability is checked against the unrounded float product, while the sum charged
		// below is that product rounded; e.g. 100 units at rate 30.5 charge 3050.
		if (long_money < selectCurse * CurRate) {
			ShowToast(getResources().getString(R.string.not_enough_money_for_buy_currency));
		} else {
			// Currency is added without a toast; only the money deduction shows one.
			CurrencyUP(selectCurse, false);
			long money_for_change = Math.round((double) selectCurse * CurRate);
			MoneyDown(money_for_change, true);
		}
	}

	private void SaleCur() {
		MainPagerAdapter mPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		View v;
		v = mPagerAdapter.pages.get(0);
		Spinner spinCur = (Spinner) v.findViewById(R.id.spinCur);
		int selectCurseid = spinCur.getSelectedItemPosition();
		long selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));
		// Selling needs at least the chosen amount of currency. The proceeds are amount × CurRate
		// rounded and do not count toward progress.
		if (long_currency < selectCurse) {
			ShowToast(getResources().getString(R.string.not_enough_currency_for_sale));
		} else {

			CurrencyDown(selectCurse, false);

			long money_for_change = Math.round((double) selectCurse * CurRate);
			MoneyUP(money_for_change, true, false);
		}
	}

	
}
