package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game activity. It handles clicks, long clicks, touches and sensor events itself and drives
 * the pages held by viewPager.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	
	/**
	 * Its adapter is a MainPagerAdapter, whose pages list is indexed directly by position.
	 */
	private CustomViewPager viewPager;
	
	/**
	 * Serialized form of JSONArrayFarm. After ActivateFarm the two always describe the same array.
	 */
	private String StrArrayFarm;
	/**
	 * One entry per farm row, indexed 0 to 6 as in ActivateFarm. It defaults to seven zeros.
	 */
	private JSONArray JSONArrayFarm;
	
	/**
	 * True while the player owns the farm. It decides whether the farm page controls are enabled.
	 */
	private boolean Farm;
	
	/**
	 * Brings the farm UI in line with the Farm flag, then rebuilds JSONArrayFarm from StrArrayFarm
	 * and refreshes every farm row and the prices. Call it whenever Farm or the saved farm string
	 * changes.
	 */
	private void ActivateFarm(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) this.viewPager.getAdapter();
		ImageButton butPlusFields, butMinusFields, butPlusCows, butMinusCows, butPlusChicken, butMinusChicken;
		ImageButton butPlusPigs, butMinusPigs, butPlusPotatoes, butMinusPotatoes, butPlusGrains, butMinusGrains;
		ImageButton butPlusEquipment, butMinusEquipment;
		Button butWorkFarm, butHireManager, ButtonChange;
		TextView txtTitleFarm, txIncomeExpense, txtIncomeExpense;
		TextView TXT, TXTCount, TXTIncome, TXTExpense, TXIncome, TXExpense;
		// Page 7 holds the buy/sell button and page 13 holds the farm controls. Both pages must
		// already be inflated in pagerAdapter.pages, or findViewById returns null and the calls
		// below throw.
		ButtonChange=(Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFarm);
		// Owning a farm shows the sell label with the "true" button style and enables every
		// control and label on the farm page.
		if (Farm){
			ButtonChange.setText(getResources().getString(R.string.saleFarm));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			// Page 13 lookups repeat for every view. The enabled and disabled branches must touch
			// the same set of ids so that toggling Farm leaves no control in a stale state.
			butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
			butWorkFarm.setEnabled(true);
			butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
			butHireManager = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireManager);
			butHireManager.setEnabled(true);
			butHireManager.setTextColor(getResources().getColor(R.color.text_colour));
			butPlusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusFields);
			butPlusFields.setEnabled(true);
			butMinusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusFields);
			butMinusFields.setEnabled(true);
			butPlusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusCows);
			butPlusCows.setEnabled(true);
			butMinusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusCows);
			butMinusCows.setEnabled(true);
			butPlusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusChicken);
			butPlusChicken.setEnabled(true);
			butMinusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusChicken);
			butMinusChicken.setEnabled(true);
			butPlusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPigs);
			butPlusPigs.setEnabled(true);
			butMinusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPigs);
			butMinusPigs.setEnabled(true);
			butPlusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPotatoes);
			butPlusPotatoes.setEnabled(true);
			butMinusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPotatoes);
			butMinusPotatoes.setEnabled(true);
			butPlusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusGrains);
			butPlusGrains.setEnabled(true);
			butMinusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusGrains);
			butMinusGrains.setEnabled(true);
			butPlusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusEquipment);
			butPlusEquipment.setEnabled(true);
			butMinusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusEquipment);
			butMinusEquipment.setEnabled(true);
			txtTitleFarm = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtTitleFarm);
			txtTitleFarm.setEnabled(true);
			txtTitleFarm.setTextColor(getResources().getColor(R.color.text_colour));
			txIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txIncomeExpense);
			txIncomeExpense.setEnabled(true);
			txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
			txtIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
			txtIncomeExpense.setEnabled(true);
			txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
			// The zero values only satisfy definite assignment. The switch covers every i from 0
			// to 6, so each id is overwritten before findViewById.
			int TXTID=0, TXCountID=0, TXTIncomeID=0, TXTExpenseID=0, TXIncomeID=0 ,TXExpenseID=0;
			// The index picks a farm row: 0 fields, 1 cows, 2 equipment, 3 chicken, 4 grains, 5
			// pigs, 6 potatoes. Each row has six text views: name, count, two income and two
			// expense labels.
			for (int i = 0; i<7; i++) {
				switch(i) {
					case 0:
						TXTID=R.id.txtFields;
						TXCountID=R.id.txtCountFields;
						TXTIncomeID=R.id.txtIncomeFields;
						TXTExpenseID=R.id.txtExpenseFields;
						TXIncomeID=R.id.txIncomeFields;
						TXExpenseID=R.id.txExpenseFields;
						break;
					case 1:
						TXTID=R.id.txtCows;
						TXCountID=R.id.txtCountCows;
						TXTIncomeID=R.id.txtIncomeCows;
						TXTExpenseID=R.id.txtExpenseCows;
						TXIncomeID=R.id.txIncomeCows;
						TXExpenseID=R.id.txExpenseCows;
						break;
					case 2:
						TXTID=R.id.txtEquipment;
						TXCountID=R.id.txtCountEquipment;
						TXTIncomeID=R.id.txtIncomeEquipment;
						TXTExpenseID=R.id.txtExpenseEquipment;
						TXIncomeID=R.id.txIncomeEquipment;
						TXExpenseID=R.id.txExpenseEquipment;
						break;
					case 3:
						TXTID=R.id.txtChicken;
						TXCountID=R.id.txtCountChicken;
						TXTIncomeID=R.id.txtIncomeChicken;
						TXTExpenseID=R.id.txtExpenseChicken;
						TXIncomeID=R.id.txIncomeChicken;
						TXExpenseID=R.id.txExpenseChicken;
						break;
					case 4:
						TXTID=R.id.txtGrains;
						TXCountID=R.id.txtCountGrains;
						TXTIncomeID=R.id.txtIncomeGrains;
						TXTExpenseID=R.id.txtExpenseGrains;
						TXIncomeID=R.id.txIncomeGrains;
						TXExpenseID=R.id.txExpenseGrains;
						break;
					case 5:
						TXTID=R.id.txtPigs;
						TXCountID=R.id.txtCountPigs;
						TXTIncomeID=R.id.txtIncomePigs;
						TXTExpenseID=R.id.txtExpensePigs;
						TXIncomeID=R.id.txIncomePigs;
						TXExpenseID=R.id.txExpensePigs;
						break;
					case 6:
						TXTID=R.id.txtPotatoes;
						TXCountID=R.id.txtCountPotatoes;
						TXTIncomeID=R.id.txtIncomePotatoes;
						TXTExpenseID=R.id.txtExpensePotatoes;
						TXIncomeID=R.id.txIncomePotatoes;
						TXExpenseID=R.id.txExpensePotatoes;
						break;
				}
				TXT = (TextView) pagerAdapter.pages.get(13).findViewById(TXTID);
				TXT.setEnabled(true);
				TXT.setTextColor(getResources().getColor(R.color.text_colour));
				TXTCount = (TextView) pagerAdapter.pages.get(13).findViewById(TXCountID);
				TXTCount.setEnabled(true);
				TXTCount.setTextColor(getResources().getColor(R.color.text_colour));
				TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
				TXTIncome.setEnabled(true);
				TXTIncome.setTextColor(getResources().getColor(R.color.text_colour));
				TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
				TXTExpense.setEnabled(true);
				TXTExpense.setTextColor(getResources().getColor(R.color.text_colour));
				TXIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXIncomeID);
				TXIncome.setEnabled(true);
				TXIncome.setTextColor(getResources().getColor(R.color.text_colour));
				TXExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXExpenseID);
				TXExpense.setEnabled(true);
				TXExpense.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}else{
			// Without a farm the button offers to buy, and every farm control and label is
			// disabled and drawn in the disabled text colour.
			ButtonChange.setText(getResources().getString(R.string.buyFarm));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			butWorkFarm = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkFarm);
			butWorkFarm.setEnabled(false);
			butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
			butHireManager = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireManager);
			butHireManager.setEnabled(false);
			butHireManager.setTextColor(getResources().getColor(R.color.text_colour_disable));
			butPlusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusFields);
			butPlusFields.setEnabled(false);
			butMinusFields = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusFields);
			butMinusFields.setEnabled(false);
			butPlusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusCows);
			butPlusCows.setEnabled(false);
			butMinusCows = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusCows);
			butMinusCows.setEnabled(false);
			butPlusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusChicken);
			butPlusChicken.setEnabled(false);
			butMinusChicken = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusChicken);
			butMinusChicken.setEnabled(false);
			butPlusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPigs);
			butPlusPigs.setEnabled(false);
			butMinusPigs = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPigs);
			butMinusPigs.setEnabled(false);
			butPlusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusPotatoes);
			butPlusPotatoes.setEnabled(false);
			butMinusPotatoes = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusPotatoes);
			butMinusPotatoes.setEnabled(false);
			butPlusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusGrains);
			butPlusGrains.setEnabled(false);
			butMinusGrains = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusGrains);
			butMinusGrains.setEnabled(false);
			butPlusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusEquipment);
			butPlusEquipment.setEnabled(false);
			butMinusEquipment = (ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusEquipment);
			butMinusEquipment.setEnabled(false);
			txtTitleFarm = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtTitleFarm);
			txtTitleFarm.setEnabled(false);
			txtTitleFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
			txIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txIncomeExpense);
			txIncomeExpense.setEnabled(false);
			txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
			txtIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
			txtIncomeExpense.setEnabled(false);
			txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
			int TXTID=0, TXCountID=0, TXTIncomeID=0, TXTExpenseID=0, TXIncomeID=0 ,TXExpenseID=0;
			// Same seven-row mapping as the enabled branch. Keep the two switches in step when a
			// row is added or renamed.
			for (int i = 0; i<7; i++) {
				switch(i) {
					case 0:
						TXTID=R.id.txtFields;
						TXCountID=R.id.txtCountFields;
						TXTIncomeID=R.id.txtIncomeFields;
						TXTExpenseID=R.id.txtExpenseFields;
						TXIncomeID=R.id.txIncomeFields;
						TXExpenseID=R.id.txExpenseFields;
						break;
					case 1:
						TXTID=R.id.txtCows;
						TXCountID=R.id.txtCountCows;
						TXTIncomeID=R.id.txtIncomeCows;
						TXTExpenseID=R.id.txtExpenseCows;
						TXIncomeID=R.id.txIncomeCows;
						TXExpenseID=R.id.txExpenseCows;
						break;
					case 2:
						TXTID=R.id.txtEquipment;
						TXCountID=R.id.txtCountEquipment;
						TXTIncomeID=R.id.txtIncomeEquipment;
						TXTExpenseID=R.id.txtExpenseEquipment;
						TXIncomeID=R.id.txIncomeEquipment;
						TXExpenseID=R.id.txExpenseEquipment;
						break;
					case 3:
						TXTID=R.id.txtChicken;
						TXCountID=R.id.txtCountChicken;
						TXTIncomeID=R.id.txtIncomeChicken;
						TXTExpenseID=R.id.txtExpenseChicken;
						TXIncomeID=R.id.txIncomeChicken;
						TXExpenseID=R.id.txExpenseChicken;
						break;
					case 4:
						TXTID=R.id.txtGrains;
						TXCountID=R.id.txtCountGrains;
						TXTIncomeID=R.id.txtIncomeGrains;
						TXTExpenseID=R.id.txtExpenseGrains;
						TXIncomeID=R.id.txIncomeGrains;
						TXExpenseID=R.id.txExpenseGrains;
						break;
					case 5:
						TXTID=R.id.txtPigs;
						TXCountID=R.id.txtCountPigs;
						TXTIncomeID=R.id.txtIncomePigs;
						TXTExpenseID=R.id.txtExpensePigs;
						TXIncomeID=R.id.txIncomePigs;
						TXExpenseID=R.id.txExpensePigs;
						break;
					case 6:
						TXTID=R.id.txtPotatoes;
						TXCountID=R.id.txtCountPotatoes;
						TXTIncomeID=R.id.txtIncomePotatoes;
						TXTExpenseID=R.id.txtExpensePotatoes;
						TXIncomeID=R.id.txIncomePotatoes;
						TXExpenseID=R.id.txExpensePotatoes;
						break;
				}
				TXT = (TextView) pagerAdapter.pages.get(13).findViewById(TXTID);
				TXT.setEnabled(true);
				TXT.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXTCount = (TextView) pagerAdapter.pages.get(13).findViewById(TXCountID);
				TXTCount.setEnabled(false);
				TXTCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
				TXTIncome.setEnabled(false);
				TXTIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
				TXTExpense.setEnabled(false);
				TXTExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXIncomeID);
				TXIncome.setEnabled(false);
				TXIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
				TXExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXExpenseID);
				TXExpense.setEnabled(false);
				TXExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}
		}
		// StrArrayFarm must be non-null here, since isEmpty is called outside the try below. An
		// empty string skips parsing and yields seven zero entries.
		if (StrArrayFarm.isEmpty()) {
		    JSONArrayFarm = new JSONArray();
		    for (int i = 0; i < 7; i++) {
		    	JSONArrayFarm.put(0);    	
		    }
		}else{
			// Malformed JSON falls back to the same seven-zero default as an empty string, so the
			// rest of the method always has an array to work with.
			try {
			    JSONArrayFarm = new JSONArray(StrArrayFarm);
			} catch (JSONException e) {
				JSONArrayFarm = new JSONArray();
				for (int i = 0; i < 7; i++) {
					JSONArrayFarm.put(0);    	
				}
			}catch (NullPointerException e) {
				JSONArrayFarm = new JSONArray();
				for (int i = 0; i < 7; i++) {
					JSONArrayFarm.put(0);
				}
			}
		}
		// Writes the normalized array back, so empty or unparsable input is stored as
		// "[0,0,0,0,0,0,0]". A string that parses is kept as parsed, and its length is not checked
		// against seven.
		StrArrayFarm=JSONArrayFarm.toString();
		// Runs only after JSONArrayFarm and StrArrayFarm are both set, so each of the seven
		// indices is refreshed against the normalized array. UpdatePriceFarm follows once all rows
		// are done.
		for(int i=0; i<7; i++)UpdateFarm(i,0,false, true);
		UpdatePriceFarm();
	}

}
