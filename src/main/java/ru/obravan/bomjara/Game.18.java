package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game screen. It holds the player's state in fields and reacts to clicks, long clicks,
 * touches and sensor events.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener, SensorEventListener {
private ListAdapterShare AdapterShare;
/**
 * Share prices in hundredths, one entry per share in the spinner; six entries when rebuilt from
 * defaults.
 */
private JSONArray JSONArrayShareRate;
private long long_money;
private int popularity;
private CustomViewPager viewPager;
private int int_backgroud;
private SecureRandom randomizer;
/**
 * From 1 to 4 once ChangeSeason has run; used as an index after subtracting one.
 */
private int season_id;
private int home_id;
private boolean Shcool;
private boolean Tech;
private boolean Univer;
private boolean UniverInLondon;
private boolean Farm;
private boolean Club;
private boolean HighLife;
ArrayList<share_item> share_data;
private boolean StartExchange;
private float prevPriceShare;
private float price_share;
private boolean Pension;
private boolean President;
private boolean MinisterFinance;
private boolean MinisterDefence;
private boolean Deputat;
private boolean Oppositionist;
private int status_id;
private int prev_status_id;
Thread tEnterExchange;
private String StrArrayShareRate;
/**
 * 0 or 1 is the present era; 2, 3 and 4 pick the _90, _80 and _60 label sets.
 */
private int TimeMachine;

private void ChangeStatus(int ChangeStat)
{
	if (ChangeStat==0)
	{
		// The checks run in order and each later match overwrites the earlier one, so the last
		// true line wins: an Oppositionist gets 11 even if President is also set. Status 1 is only
		// given while status_id is below 1.
		if (Shcool && home_id>0 && popularity>1000 && status_id<1){status_id=1;}
		if (Tech && home_id>1 && popularity>5000){status_id=4;}
		if (Univer && home_id>2 && popularity>10000){status_id=5;}
		if (UniverInLondon && home_id>3 && popularity>100000){status_id=6;}
		if (UniverInLondon && home_id>4 && popularity>2000000){status_id=7;}
		if (Deputat){status_id=8;}
		if (MinisterDefence || MinisterFinance){status_id=9;}
		if (President){status_id=10;}
		if (Oppositionist){status_id=11;}

	}else{status_id=ChangeStat;}

	// The status is redrawn and the toast shown only when the status really changed.
	// prev_status_id is updated last, after the button labels are redrawn for the new status.
	if (prev_status_id!=status_id)
	{			
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		//Рисуем
		String Status = this.getResources().getStringArray(R.array.status)[status_id];
		TextView TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);
		// Only one suffix is added, with Club before Farm before Pension. Entries 12 to 14 of the
		// status array serve as these suffixes.
		if (Club){Status = Status+" ("+this.getResources().getStringArray(R.array.status)[14]+")";}else
		if (Farm){Status = Status+" ("+this.getResources().getStringArray(R.array.status)[13]+")";}else	
		if (Pension){Status = Status+" ("+this.getResources().getStringArray(R.array.status)[12]+")";}			
		TxtChange.setText(Status);
		ShowToast_GOOD(this.getResources().getString(R.string.change_status)+" "+Status);
		ChangeButtonText();
		//Запоминаем предыдущий
		prev_status_id=status_id;
	}
}

private void ChangeSeason()
{
	season_id=season_id+1;
	// season_id cycles 1 to 4, with 4 wrapping to 1. It is read as season_id-1 into the season
	// array.
	if (season_id==5){season_id=1;}

	// Season visuals are switched only when int_backgroud is 0; the counter and the harvest
	// advance either way.
	if (int_backgroud==0){ActivateSeason();}

	//ПЕРЕРАСЧЕТ цены фермы
	UpdatePriceFarm();

	//Собираем урожай
	if (Farm && season_id==2)
	{
		// Harvest happens once a year, on the switch to season 2, after the farm price has been
		// recalculated. Items 4 and 6 both get ten times GetFarm(0).
		UpdateFarm(4,GetFarm(0)*10,true,false);
		UpdateFarm(6,GetFarm(0)*10,true,false);
	}
}

/**
 * Rewrites every action label for the current era and status. Needs season_id in 1..4 and pages 0,
 * 1, 3, 6 and 7 of the pager built. Labels for TimeMachine above 4 are left as they were.
 */
private void ChangeButtonText()
{
	MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();

	//уточняем сезон
	String Season = this.getResources().getStringArray(R.array.season)[season_id-1];
	//заносим сезон и эпоху
	TextView TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtSeason);
	// TimeMachine 0 and 1 both show the first era name; from 2 on the index is TimeMachine-1.
	if (TimeMachine==0)
	{TxtChange.setText(Season+" - "+this.getResources().getStringArray(R.array.array_times)[0]);}
	else
	{TxtChange.setText(Season+" - "+this.getResources().getStringArray(R.array.array_times)[TimeMachine-1]);}		

	//Еда
	Button butEatFree=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butEatFree);
	Button butHotDog=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butHotDog);
	Button butCafe=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butCafe);	
	Button butshop=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butshop);
	Button butBeer=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butBeer);
	Button butVodka=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butVodka);
	Button butWisky=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butWisky);
	Button butHenesy=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butHenesy);	
	Button butHighLife=(Button)pagerAdapter.pages.get(1).findViewById(R.id.butHighLife);

	//дела
	Button butOnStreet=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butOnStreet);
	Button butDolg=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butDolg);
	Button butReket=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butReket);	
	Button butGrab=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butGrab);
	Button butGrabBank=(Button)pagerAdapter.pages.get(3).findViewById(R.id.butGrabBank);

	//статус
	Button butClub=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butClub);
	Button butBuySuit=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butBuySuit);
	Button butRecVideo=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butRecVideo);	
	Button butBuyCompany=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butBuyCompany);			
	Button butOnTV=(Button)pagerAdapter.pages.get(6).findViewById(R.id.butOnTV);	

	//покупки
	Button butBuyShoose=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyShoose);
	Button butBuyBike=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyBike);
	Button butBuyCar=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyCar);	
	Button butBuyExpCar=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyExpCar);
	Button butBuyFly=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyFly);
	Button butBuyYacht=(Button)pagerAdapter.pages.get(7).findViewById(R.id.butBuyYacht);

	//пишем текст
	//в зависимости от года
	if (TimeMachine<=1)
	{
		//статус ниже 5
		if (status_id<5)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree));
			butHotDog.setText(this.getResources().getString(R.string.HotDog));
			butCafe.setText(this.getResources().getString(R.string.Cafe));
			butshop.setText(this.getResources().getString(R.string.Shop));
			butBeer.setText(this.getResources().getString(R.string.Beer));
			butVodka.setText(this.getResources().getString(R.string.Vodka));
			butWisky.setText(this.getResources().getString(R.string.Wisky));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife));}
		}

		//статус 5
		if (status_id==5)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatGuest));
			butHotDog.setText(this.getResources().getString(R.string.Apple));
			butCafe.setText(this.getResources().getString(R.string.Salat));
			butshop.setText(this.getResources().getString(R.string.Restoran));
			butBeer.setText(this.getResources().getString(R.string.IceCream));
			butVodka.setText(this.getResources().getString(R.string.Attraction));
			butWisky.setText(this.getResources().getString(R.string.Film));
			butHenesy.setText(this.getResources().getString(R.string.Concert));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.Show_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.Show));}
		}

		//статус 6 и 7
		if (status_id==6 || status_id==7)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatConference));
			butHotDog.setText(this.getResources().getString(R.string.Chocolate));
			butCafe.setText(this.getResources().getString(R.string.PineApple));
			butshop.setText(this.getResources().getString(R.string.Dinner));
			butBeer.setText(this.getResources().getString(R.string.Alms));
			butVodka.setText(this.getResources().getString(R.string.EatCat));
			butWisky.setText(this.getResources().getString(R.string.PutTree));
			butHenesy.setText(this.getResources().getString(R.string.Philanthropy));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.Maecenas_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.Maecenas));}
		}

		//статус 8 и выше
		if (status_id>=8)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatConference));
			butHotDog.setText(this.getResources().getString(R.string.Chocolate));
			butCafe.setText(this.getResources().getString(R.string.PineApple));
			butshop.setText(this.getResources().getString(R.string.Dinner));
			butBeer.setText(this.getResources().getString(R.string.Alms));
			butVodka.setText(this.getResources().getString(R.string.EatCat));
			butWisky.setText(this.getResources().getString(R.string.PutTree));
			butHenesy.setText(this.getResources().getString(R.string.Philanthropy));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.Maecenas_true));}
			else{butHighLife.setText(this.getResources().getString(R.string.Maecenas));}
		}

		butOnStreet.setText(this.getResources().getString(R.string.onStreet));
		butDolg.setText(this.getResources().getString(R.string.Dolg));
		butReket.setText(this.getResources().getString(R.string.Reket));
		butGrab.setText(this.getResources().getString(R.string.Grab));
		butGrabBank.setText(this.getResources().getString(R.string.GrabBank));

		butClub.setText(this.getResources().getString(R.string.club));
		butBuySuit.setText(this.getResources().getString(R.string.buysuit));
		butRecVideo.setText(this.getResources().getString(R.string.reklama));
		butBuyCompany.setText(this.getResources().getString(R.string.buycompany));
		butOnTV.setText(this.getResources().getString(R.string.OnTV));

		butBuyShoose.setText(this.getResources().getString(R.string.buyshoes));
		butBuyBike.setText(this.getResources().getString(R.string.buybike));
		butBuyCar.setText(this.getResources().getString(R.string.buycar));
		butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar));
		butBuyFly.setText(this.getResources().getString(R.string.buyfly));
		butBuyYacht.setText(this.getResources().getString(R.string.buyyacht));


	}else
	{
		if (TimeMachine==2)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree_90));
			butHotDog.setText(this.getResources().getString(R.string.HotDog_90));
			butCafe.setText(this.getResources().getString(R.string.Cafe_90));
			butshop.setText(this.getResources().getString(R.string.Shop_90));
			butBeer.setText(this.getResources().getString(R.string.Beer_90));
			butVodka.setText(this.getResources().getString(R.string.Vodka_90));
			butWisky.setText(this.getResources().getString(R.string.Wisky_90));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy_90));
			butOnStreet.setText(this.getResources().getString(R.string.onStreet_90));
			butDolg.setText(this.getResources().getString(R.string.Dolg_90));
			butReket.setText(this.getResources().getString(R.string.Reket_90));
			butGrab.setText(this.getResources().getString(R.string.Grab_90));
			butGrabBank.setText(this.getResources().getString(R.string.GrabBank_90));
			butClub.setText(this.getResources().getString(R.string.club_90));
			butBuySuit.setText(this.getResources().getString(R.string.buysuit_90));
			butRecVideo.setText(this.getResources().getString(R.string.reklama_90));
			butBuyCompany.setText(this.getResources().getString(R.string.buycompany_90));
			butOnTV.setText(this.getResources().getString(R.string.OnTV_90));
			butBuyShoose.setText(this.getResources().getString(R.string.buyshoes_90));
			butBuyBike.setText(this.getResources().getString(R.string.buybike_90));
			butBuyCar.setText(this.getResources().getString(R.string.buycar_90));
			butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar_90));
			butBuyFly.setText(this.getResources().getString(R.string.buyfly_90));
			butBuyYacht.setText(this.getResources().getString(R.string.buyyacht_90));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true_90));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife_90));}
		}else
		if (TimeMachine==3)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree_80));
			butHotDog.setText(this.getResources().getString(R.string.HotDog_80));
			butCafe.setText(this.getResources().getString(R.string.Cafe_80));
			butshop.setText(this.getResources().getString(R.string.Shop_80));
			butBeer.setText(this.getResources().getString(R.string.Beer_80));
			butVodka.setText(this.getResources().getString(R.string.Vodka_80));
			butWisky.setText(this.getResources().getString(R.string.Wisky_80));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy_80));
			butOnStreet.setText(this.getResources().getString(R.string.onStreet_80));
			butDolg.setText(this.getResources().getString(R.string.Dolg_80));
			butReket.setText(this.getResources().getString(R.string.Reket_80));
			butGrab.setText(this.getResources().getString(R.string.Grab_80));
			butGrabBank.setText(this.getResources().getString(R.string.GrabBank_80));
			butClub.setText(this.getResources().getString(R.string.club_80));
			butBuySuit.setText(this.getResources().getString(R.string.buysuit_80));
			butRecVideo.setText(this.getResources().getString(R.string.reklama_80));
			butBuyCompany.setText(this.getResources().getString(R.string.buycompany_80));
			butOnTV.setText(this.getResources().getString(R.string.OnTV_80));
			butBuyShoose.setText(this.getResources().getString(R.string.buyshoes_80));
			butBuyBike.setText(this.getResources().getString(R.string.buybike_80));
			butBuyCar.setText(this.getResources().getString(R.string.buycar_80));
			butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar_80));
			butBuyFly.setText(this.getResources().getString(R.string.buyfly_80));
			butBuyYacht.setText(this.getResources().getString(R.string.buyyacht_80));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true_80));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife_80));}
		}else
		if (TimeMachine==4)
		{
			butEatFree.setText(this.getResources().getString(R.string.EatFree_60));
			butHotDog.setText(this.getResources().getString(R.string.HotDog_60));
			butCafe.setText(this.getResources().getString(R.string.Cafe_60));
			butshop.setText(this.getResources().getString(R.string.Shop_60));
			butBeer.setText(this.getResources().getString(R.string.Beer_60));
			butVodka.setText(this.getResources().getString(R.string.Vodka_60));
			butWisky.setText(this.getResources().getString(R.string.Wisky_60));
			butHenesy.setText(this.getResources().getString(R.string.Hanesy_60));
			butOnStreet.setText(this.getResources().getString(R.string.onStreet_60));
			butDolg.setText(this.getResources().getString(R.string.Dolg_60));
			butReket.setText(this.getResources().getString(R.string.Reket_60));
			butGrab.setText(this.getResources().getString(R.string.Grab_60));
			butGrabBank.setText(this.getResources().getString(R.string.GrabBank_60));
			butClub.setText(this.getResources().getString(R.string.club_60));
			butBuySuit.setText(this.getResources().getString(R.string.buysuit_60));
			butRecVideo.setText(this.getResources().getString(R.string.reklama_60));
			butBuyCompany.setText(this.getResources().getString(R.string.buycompany_60));
			butOnTV.setText(this.getResources().getString(R.string.OnTV_60));
			butBuyShoose.setText(this.getResources().getString(R.string.buyshoes_60));
			butBuyBike.setText(this.getResources().getString(R.string.buybike_60));
			butBuyCar.setText(this.getResources().getString(R.string.buycar_60));
			butBuyExpCar.setText(this.getResources().getString(R.string.buyexpcar_60));
			butBuyFly.setText(this.getResources().getString(R.string.buyfly_60));
			butBuyYacht.setText(this.getResources().getString(R.string.buyyacht_60));
			if(HighLife){butHighLife.setText(this.getResources().getString(R.string.HighLife_true_60));}
			else{butHighLife.setText(this.getResources().getString(R.string.HighLife_60));}
		}
	}		
}

//функция для ограничения знаков после запятой
private float RoundToTwo(float Num)
{
	// new BigDecimal(float) takes the exact binary value of the float, so a tie that is not exact
	// in binary can round down: 1.005f is stored as 1.00499999..., and becomes 1.0, not 1.01. The
	// result is turned back into a float, so it is only the nearest float to the two-place value.
	BigDecimal value = new BigDecimal(Num);
	value = value.setScale(2, BigDecimal.ROUND_HALF_UP);
	float flRoundToTwo = value.floatValue();
	return flRoundToTwo;
}

/**
 * One tick of the share market. It draws a new price for the share selected in the spinner, stores
 * it, adds a row with price and change to the list, and charges the trading fee.
 */
private void GetRandomePriceShare()
{
	MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();

	//определяем акцию
	Spinner spinRate = (Spinner)pagerAdapter.pages.get(10).findViewById(R.id.spinShare);
	int selectidShare = spinRate.getSelectedItemPosition();
	int BasePriceShare = 0;

	//вытаскиваем цену акции
	try 
	{
		// The array holds prices in hundredths, one per spinner position. A null array, or a
		// missing or non-numeric entry, falls back to the default price for that share.
		BasePriceShare=JSONArrayShareRate.getInt(selectidShare);
	}catch (JSONException e)
	{
		BasePriceShare=BasePriceShare(selectidShare);
	}catch (NullPointerException e)
	{
		BasePriceShare=BasePriceShare(selectidShare);
	}

	//Определяем случайность для акции
	int BaseRandomeShare = BaseRandomeShare(selectidShare);

	//записываем цену акции
	prevPriceShare = BasePriceShare/100f;
	// 0 moves the price down and 1 moves it up, with even odds.
	int bMinusPlus = randomizer.nextInt(2);

	price_share = (float)BasePriceShare;
	if (bMinusPlus==0)
	{
		// nextInt throws IllegalArgumentException unless BaseRandomeShare is positive. Each step
		// moves the price by 0 to BaseRandomeShare-1 hundredths.
		price_share=price_share/100-randomizer.nextInt(BaseRandomeShare)/100f;
	}else
	{
		price_share=price_share/100+randomizer.nextInt(BaseRandomeShare)/100f;
	}

	// The band is built from the default price, not the stored one, so a drifting price is pulled
	// back toward the default. The default is divided as an int before the 10% is taken: a default
	// of 2050 gives 20, so the lower edge is 18.00 minus a fresh random amount, not 18.45.
	if (price_share< (BasePriceShare(selectidShare)/100)-((BasePriceShare(selectidShare)/100)*0.10f)-((float)randomizer.nextInt(BaseRandomeShare)/100f))
	{
		price_share = (float)BasePriceShare;
		price_share=price_share/100+randomizer.nextInt(BaseRandomeShare)/100f;
	}
	//проверяем цену на ограничение
	if (price_share> (BasePriceShare(selectidShare)/100)+((BasePriceShare(selectidShare)/100)*0.10f)+((float)randomizer.nextInt(BaseRandomeShare)/100f))
	{
		price_share = (float)BasePriceShare;
		price_share=price_share/100-randomizer.nextInt(BaseRandomeShare)/100f;
	}
	//ограничиваем значение после запятой
	price_share = RoundToTwo(price_share);

	//заносим в массив случайно и отдельно записываем цену для пересчета дальше
	try
	{
		// Stored as hundredths, truncated by the int cast. If put fails (for example on a negative
		// index) or the array is null, the array is rebuilt from the six default prices, so the
		// price just drawn is shown but not stored.
		JSONArrayShareRate.put(selectidShare, (int)(price_share*100));
	} catch (JSONException e) 
	{
		JSONArrayShareRate= new JSONArray();
		for (int i=0; i < 6; i++) 
		{
			BasePriceShare=BasePriceShare(i);
			JSONArrayShareRate.put(BasePriceShare);
		}			
	} catch (NullPointerException e)
	{
		JSONArrayShareRate= new JSONArray();
		for (int i=0; i < 6; i++) 
		{
			BasePriceShare=BasePriceShare(i);
			JSONArrayShareRate.put(BasePriceShare);
		}			
	}
	//Записываем массив
	StrArrayShareRate=JSONArrayShareRate.toString();	

	//рисуем все на листView
	float deltaPriceShare=0f;
	// A stored price of zero shows no change rather than the full new price.
	if (prevPriceShare==0)
	{
		deltaPriceShare=0f;
	}else
	{
		//Определяем разницу
		deltaPriceShare=RoundToTwo(price_share-prevPriceShare);
	}

	int BaseCostTrading = BaseCostTrading(selectidShare);
	//заносим данные на листView
	String strPrice_share = String.valueOf(price_share);
	String strdeltaPriceShare = String.valueOf(deltaPriceShare);
	// Negative changes already carry their sign; only positive ones get a "+".
	if (deltaPriceShare>0){strdeltaPriceShare="+"+String.valueOf(deltaPriceShare);}
	String strFee = String.valueOf(BaseCostTrading)+" "+Plurals_Rub(BaseCostTrading);	
	TextView txtFee = (TextView)pagerAdapter.pages.get(10).findViewById(R.id.txtFee);
	txtFee.setText(strFee);

	share_data.add(new share_item(strPrice_share,strdeltaPriceShare,""));
	AdapterShare.notifyDataSetChanged();

	//Снимаем комисионный с кошелька
	MoneyDown(BaseCostTrading(selectidShare),false);

	//если проигрались то отправляем грузиться
	if (long_money<=0)
	{
		ShowToast_top(this.getResources().getString(R.string.attention_no_money));
		StartExchange=false;
		BlockOrientation(false);

		// The null check covers the case where no worker was started; the field is cleared before
		// ActivateExchange runs.
		if (tEnterExchange!=null)
		{
			Thread dummy = tEnterExchange; // save the old worker
			tEnterExchange.interrupt(); // interrupt the worker
			tEnterExchange = null; // clear the field
			dummy.interrupt(); // interrupt the old worker
		}

		ActivateExchange();
	}
}
}
