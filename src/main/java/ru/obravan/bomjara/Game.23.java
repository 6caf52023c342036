package ru.obravan.bomjara;

import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.TextView;
import java.security.SecureRandom;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Activity that drives the club and mining pages. Every seasonal multiplier expects season_id to
 * be 1 to 4; any other value leaves the multiplier at 0, so seasonal incomes, expenses and club
 * prices all come out as 0.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener{
	// Fragments
	private CustomViewPager viewPager;

    // Generator Random bits.
	private SecureRandom randomizer;

    // Club
	private JSONArray JSONArrayClub;

	// Mining
	private JSONArray JSONArrayMining;

	// Season
	private int season_id;

	// Number format
	private DecimalFormat df;

	/**
	 * Income and expenses, show on page Mining
	 */
	private void IncomeExpenseMining() {
		// Sums for the mining page. Expenses are stored as negative numbers, so the total shown is
		// their sum, not a difference.
		long Expense = 0;
		
		int TXTExpenseID = 0;
		long ElectricityBill = 0;
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		
		// Runs over indices 1 to 3 only, so index 0 adds nothing to either the expense or the
		// electricity total.
		for(int i = 1; i < 4; i++){
			switch (i){
				case 1: TXTExpenseID = R.id.txtExpenseCoolingRooms; break;
				case 2: TXTExpenseID = R.id.txtExpenseMotherBoard; break;
				case 3: TXTExpenseID = R.id.txtExpenseGraphicsCard; break;
			}

			TextView TXTExpense = (TextView)pagerAdapter.pages.get(15).findViewById(TXTExpenseID);
			// For example, 2 items at index 1 show 2 * 50 * -1 = -100 here and add 2 * 500 * -1 =
			// -1000 to the electricity bill.
			TXTExpense.setText(String.valueOf(GetMining(i) * GetExpenseMining(i) * (-1)));
			ElectricityBill += GetMining(i) * GetElectricityBill(i) * (-1);
			Expense += GetMining(i) * GetExpenseMining(i) * (-1);
			
			// Both counters turn red whenever the count at index 1 is below the count at index 0,
			// which is the same condition that zeroes GetIncomeMining(1).
			if(GetMining(1) < GetMining(0)){
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountRooms);
				TXCount.setTextColor(Color.parseColor("#e60000"));
			} else {
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountRooms);
				TXCount.setTextColor(getResources().getColor(R.color.text_colour));
			}
			
			if(GetMining(1) < GetMining(0)){
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountCoolingRooms);
				TXCount.setTextColor(Color.parseColor("#e60000"));
			} else {
				TextView TXCount = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtCountCoolingRooms);
				TXCount.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
		
		TextView TXTExpense = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtExpenseRooms);
		TXTExpense.setText(String.valueOf(ElectricityBill));
		
		TextView txtExpenseCrypto = (TextView)pagerAdapter.pages.get(15).findViewById(R.id.txtExpenseCrypto);
		// The crypto total is the only value here formatted with df; the other labels show raw
		// numbers.
		txtExpenseCrypto.setText(String.valueOf(df.format(Expense + ElectricityBill)));
	}
	
	/**
	 * Income and expense
	 * @return long
	 */
	private long GetSumIncomeExpenseClub(){
		long IncomeExpense = 0;
		// Net club income for one period: (income - expense) * count for each of the 7 items. For
		// example, in season 2 one Hall gives 1800 - 5000 = -3200.
		for(int i = 0; i < 7; i++){
			IncomeExpense = IncomeExpense + GetIncomeClub(i) * GetClub(i) - GetExpenseClub(i) * GetClub(i);
		}
		return IncomeExpense;
	}
	
	/**
	 * Sum Price Club page
	 * @return long
	 */
	private long GetSumPriceClub(){
		long PriceClub = 0;
		int CountSelect = 0;
		int intPrice = 0;
		for(int i = 0; i < 7; i++){
			CountSelect = GetClub(i);
			intPrice = GetPriceClub(i);
			
			PriceClub += CountSelect * intPrice;
		}
		return PriceClub;
	}
	
	/**
	 * Income of a club item, scaled by the season coefficient
	 * @param i ID price
	 * @return int price
	 */
	private int GetIncomeClub(int i){
		int intPrice = 0;
		float kPrice = 0;
		
		boolean income = true;
		
		switch (i) {
		case 0: //Hall
			intPrice = 1500;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		case 1: //Bars
			intPrice = 40000;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			// Bars earn only if Alcohol >= Bars and Barmens + 60 >= 2 * Bars. For example, 40 bars
			// need at least 40 alcohol and 20 barmen.
			if(!(GetClub(3) >= GetClub(1) && GetClub(2) + 60 >= GetClub(1) * 2)){
				income = false;
			}
			break;
		case 2://Barmens
			intPrice = 500;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			// Barmens earn only while Alcohol is below Bars.
			if(GetClub(3) >= GetClub(1)){
				income = false;
			}
			break;
		case 3: //Alcohol
			intPrice = 50;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		case 4://Tables
			intPrice = 20000;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			// Tables earn only if Appetizers >= Tables and Waiters + 30 >= Tables. For example, 50
			// tables need at least 20 waiters.
			if(!(GetClub(6) >= GetClub(4) && GetClub(5) + 30 >= GetClub(4))){
				income = false;
			}
			break;
		case 5://Waiters
			intPrice = 500;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			if(GetClub(6) >= GetClub(4)){
				income = false;
			}
			break;
		case 6://Appetizers
			intPrice = 50;
			if (season_id == 1) {kPrice = 0.7f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		}
		intPrice = Math.round(intPrice * kPrice);
		// The income gate is applied after rounding, so a blocked item gives 0 whatever the
		// multiplier.
		if(!income){intPrice = 0;}
		return intPrice;
	}
	
	/**
	 * Expense of a club item, scaled by the season coefficient
	 * @param i ID price
	 * @return int price
	 */
	private int GetExpenseClub(int i){
		int intPrice = 0;
		float kPrice = 0;

		boolean expense = true;
		
		switch (i) {
		case 0: //Hall
			intPrice = 5000;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 1: //Bars
			intPrice = 3000;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 2://Barmens
			intPrice = 1500;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			break;
		case 3: //Alcohol
			intPrice = 200;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 4://Tables
			intPrice = 1000;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 5://Waiters
			intPrice = 2000;
			if (season_id == 1) {kPrice = 1.0f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 1.0f;}
			else if (season_id == 4) {kPrice = 1.0f;}
			break;
		case 6://Appetizers
			intPrice = 200;
			if (season_id == 1) {kPrice = 1.2f;}
			else if (season_id == 2) {kPrice = 1.0f;}
			else if (season_id == 3) {kPrice = 0.7f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		}
		
		intPrice = Math.round(intPrice * kPrice);
		
		if(!expense){intPrice = 0;}
		return intPrice;
	}
	
	/**
	 * Update price club item
	 */
	private void UpdatePriceClub(){
		int TXID = 0;
		int STRID = 0;
		/**
		 * Обновление Цен
		 */
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		for(int i = 0; i < 7; i++){
				switch (i){
			 	case 0: TXID = R.id.txtHall; STRID = R.string.Hall; break;
			 	case 1: TXID = R.id.txtBars; STRID = R.string.Bars; break;
			 	case 2: TXID = R.id.txtBarmens; STRID = R.string.Barmens; break;
			 	case 3: TXID = R.id.txtAlcohol; STRID = R.string.Alcohol; break;
			 	case 4: TXID = R.id.txtTables; STRID = R.string.Tables; break;
			 	case 5: TXID = R.id.txtWaiters; STRID = R.string.Waiters; break;
			 	case 6: TXID = R.id.txtAppetizers; STRID = R.string.Appetizers; break;
				}
				
				final TextView txt = (TextView)pagerAdapter.pages.get(14).findViewById(TXID);
				txt.setText(getResources().getString(STRID) + "\n(" + getResources().getString(R.string.PriceClub) + " " +  String.valueOf(GetPriceClub(i)) +  ") ");
		}
	}
	
	/**
	 * Get JSONArrayClub item
	 * @param i ID JSONArrayClub item
	 * @return CountSelect
	 */
	private int GetClub(int i){
		// A missing index (JSONException) or a null array gives 0. Elements must be stored as
		// Integer, because the cast is not caught.
		int CountSelect = 0;
		try { CountSelect = (Integer) JSONArrayClub.get(i);} 
		catch (JSONException ignored) {}
		catch (NullPointerException ignored) {}

		return CountSelect;
	}
	
	/**
	 * Get price club item
	 * @param i  ID price
	 * @return  int price
	 */
	private int GetPriceClub(int i){
		int intPrice = 0;
		float kPrice = 0;
		switch (i){
		case 0: //Hall
			intPrice = 1500000;
			if (season_id == 1) {kPrice = 0.8f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 1.1f;}
			else if (season_id == 4) {kPrice = 0.9f;}
			break;
		case 1: //Bars
			intPrice = 500000;
			if (season_id == 1) {kPrice = 1.f;}
			else if (season_id == 2) {kPrice = 0.9f;}
			else if (season_id == 3) {kPrice = 1.2f;}
			else if (season_id == 4) {kPrice = 1.1f;}
			break;
		case 2://Barmens
			intPrice = 0;
			if (season_id == 1) {kPrice = 0.9f;}
			else if (season_id == 2) {kPrice = 1.3f;}
			else if (season_id == 3) {kPrice = 1.1f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 3: //Alcohol
			intPrice = 300000;
			if (season_id == 1) {kPrice = 1.f;}
			else if (season_id == 2) {kPrice = 1.1f;}
			else if (season_id == 3) {kPrice = 0.9f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 4://Tables
			intPrice = 30000;
			if (season_id == 1) {kPrice = 1.4f;}
			else if (season_id == 2) {kPrice = 1.5f;}
			else if (season_id == 3) {kPrice = 1.3f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 5://Waiters
			intPrice = 0;
			if (season_id == 1) {kPrice = 1.1f;}
			else if (season_id == 2) {kPrice = 1.2f;}
			else if (season_id == 3) {kPrice = 0.9f;}
			else if (season_id == 4) {kPrice = 0.8f;}
			break;
		case 6://Appetizers
			intPrice = 150000;
			if (season_id == 1) {kPrice = 1.4f;}
			else if (season_id == 2) {kPrice = 1.3f;}
			else if (season_id == 3) {kPrice = 0.8f;}
			else if (season_id == 4) {kPrice = 0.7f;}
			break;
		}
		return Math.round(intPrice * kPrice);
	}
	
	/**
	 * Update price mining item
	 */
	private void UpdatePriceMining(){
		int TXID = 0;
		int STRID = 0;
		/**
		 * Обновление Цен
		 */
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		for(int i = 0; i < 4; i++){
				switch (i){
			 	case 0: TXID = R.id.txtRooms; STRID = R.string.Rooms; break;
			 	case 1: TXID = R.id.txtCoolingRooms; STRID = R.string.CoolingRooms; break;
			 	case 2: TXID = R.id.txtMotherBoard; STRID = R.string.MotherBoard; break;
			 	case 3: TXID = R.id.txtGraphicsCard; STRID = R.string.GraphicsCard; break;
				}
				
				// Mining labels live on the page at index 15, while the club labels are on the
				// page at index 14.
				final TextView txt = (TextView)pagerAdapter.pages.get(15).findViewById(TXID);
				txt.setText(getResources().getString(STRID) + "\n(" + getResources().getString(R.string.PriceMining) + " " +  String.valueOf(GetPriceMining(i)) +  ") ");
		}
	}
	
	/**
	 * JSONArrayMining Item
	 * @param i ID
	 * @return int JSONArrayMining item
	 */
	private int GetMining(int i){
		int CountSelect = 0;
		try { CountSelect = (Integer) JSONArrayMining.get(i);} 
		catch (JSONException ignored) {}
		catch (NullPointerException ignored) {}

		return CountSelect;
	}
	
	/**
	 * Price Mining Item
	 * @param i ID
	 * @return int Price Mining Item
	 */
	private int GetPriceMining(int i){
		int intPrice = 0;
		switch (i){
		case 0:  intPrice = 200000; break;
		case 1:  intPrice = 100000; break;
		case 2:  intPrice = 25000; break;
		case 3:  intPrice = 40000; break;
		}
		return intPrice;
	}
	
	/**
	 * Income Mining Item
	 * @param i ID
	 * @return int Income Mining Item
	 */
	private int GetIncomeMining(int i){
		int intPrice = 0;
		switch (i){
			case 0:  intPrice = 2000; break;
			// Index 1 yields 1 only while its count is at least the count at index 0. Indices 2
			// and 3 always yield 0.
			case 1:
				intPrice = 1;
				if(GetMining(1) < GetMining(0)){
					intPrice = 0;
				}
				break;
			}
		return intPrice;
	}
	
	/**
	 * Expense Mining Item
	 * @param i ID
	 * @return int Expense Mining Item
	 */
	private int GetExpenseMining(int i){
		int intPrice = 0;
		switch (i){
			case 0:  intPrice = 100; break;
			case 1:  intPrice = 50; break;
			case 2:  intPrice = 25; break;
			case 3:  intPrice = 25; break;
			}
		return intPrice;
	}
	
	/**
	 * Electricity Bill Mining Item
	 * @param i ID
	 * @return int Electricity Bill Mining Item
	 */
	private int GetElectricityBill(int i){
		int intPrice = 0;
		switch (i){
			case 0:  intPrice = 10; break;
			case 1:  intPrice = 500; break;
			case 2:  intPrice = 10; break;
			case 3:  intPrice = 150; break;
			}
		return intPrice;
	}

	/**
	 * String generator
	 * @param count string count
	 * @return String random
	 */
	private String GenerateMining(int count){
		String txt = "";
		// Appends one hex digit string per step, from randomizer.nextInt(17).
		for(int i = 0; i < count; i++){
			txt += Integer.toHexString(randomizer.nextInt(17));
		}
		return txt;
	}
}
