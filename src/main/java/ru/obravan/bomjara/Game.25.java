package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.security.SecureRandom;

// Game screen. NextDay() is the daily tick that advances the calendar,
// farm, mining, rent, bills, exchange rates, contingencies, news, family and pension.
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener
{
	private long long_currency;
	private long long_money;
	private int satiety;
	private int health;
	private int happiness;
	private int popularity;
	private int not_happiness;
	private int not_health;
	private int not_money;
	private int not_satiety;
	private ProgressBar mProgress;
	private boolean AutoBottles;
	private boolean CreateWeb;
	private boolean OpenBank;
	private boolean HireBodyguard;
	private boolean HireAdvocate;
	private boolean UseMachination;
	private boolean HireManager;
	private boolean HireAdministrator;
	private boolean HighLife;
	private boolean GetMarried;
	private int Pregnancy;
	private float AgeChild;
	private boolean Dole;
	private boolean Pension;
	private boolean President;
	private boolean TabletAgeing;
	private int status_id;
	private int home_id;
	private int transport_id;
	int autosave;
	private int Level;
	private int Fit_day; // 0 day to add Fit_day ++ ( max day = 30 )
	private boolean Fit;
	private boolean Trener;
	private int Trener_day;// 0 day to add Trener_day ++ ( max day = 30 )
	private boolean LeaseFlat;
	private int LeaseFlat_day;// 0 day to add LeaseFlat_day ++ ( max day = 30 )
	private boolean LeaseOffice;
	private int LeaseOffice_day; // 0 day to add LeaseOffice_day ++ ( max day = 30 )
	private boolean Farm;
	private boolean Rent_OnlyBed;
	private int Rent_OnlyBed_day;
	private boolean Credit_Flat;
	private int Credit_Flat_day;
	private int Pension_day;
	private int HireBodyguard_day;
	// 0 day to add HireBodyguard_day ++ ( max day = 30 )
	private int HireAdvocate_day;
	// 0 day to add HireAdvocate_day ++ ( max day = 30 )
	private int HireManager_day;
	// 0 day to add HireManager_day ++ ( max day = 30 )
	private int HireAdministrator_day;
	// 0 day to add HireAdministrator_day ++ ( max day = 30 )
	private int intAgeOfDeath;
	private int PopularityForWin;
	private int CountDays;
	private boolean Favourable;
	private CustomViewPager viewPager;
	private SecureRandom randomizer;
	private boolean Show_news;
	private int ActualNumNews;
	private int CountDaysForNews;
	/**
	 * Exchange rate in hundredths; 4565 is shown as 45.65.
	 */
	private int randomRate;
	private int randomPriceButtle;
	private float CurRate;
	private int PriceButtle;
	int changeRate;
	/**
	 * Whole years plus days/1000. The fraction runs 0.000..0.364, and the step to 0.365 triggers a
	 * birthday.
	 */
	private float age;

	/**
	 * Runs one game day. Order matters here: the rate step reads CountDaysForNews before the
	 * countdown lowers it, and the death dialog uses the message left by the stat checks above it.
	 */
	private void NextDay() {
	GetRandom();
	CountDays++;
	    String strPlusPension = "";
	    // One builder serves every dialog this tick. Each setMessage or setPositiveButton replaces
	    // the previous one, so every dialog sets its text and button right before create().
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	          
		
	    	// Not cancelable, so only OK closes a dialog and releases the orientation lock taken
	    	// before show().
	    	builder.setCancelable(false);
	    	builder.setTitle("");
	  // Popularity is clamped to exactly 1000000000, and PopularityForWin is set to match.
	  if (popularity > 1000000000)
	  {
		PopularityForWin = 1000000000;
		popularity =PopularityForWin;
		
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();			
		TextView   	TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtPopularity);		
		TxtChange.setText(String.valueOf(popularity));
		
		GetDialog(getResources().getString(R.string.you_win_end), getResources().getString(R.string.you_win_end_text) + " "+String.valueOf(popularity)+" " +getResources().getString(R.string.in)+" "+String.valueOf(CountDays) + " "+ Plurals_Day(CountDays));
	  }
	  
	  age += 0.001f;
	  // Rounding to three places keeps the 0.001 steps from drifting, so the fraction lands
	  // exactly on 0.365. For example, 20.364 becomes 20.365 next tick, with age_full 20 and
	  // age_day 365.
	  age = (float) (Math.round(age * Math.pow(10,3))/Math.pow(10,3));
	  // The fraction never passes 0.365, so Math.round here always rounds down to the whole years.
	  int age_full = Math.round(age);
	  float age_day_f = age-age_full;
	  int age_day = Math.round(age_day_f * 1000);
	
	  
	  // Day 365 starts a new year: 20.365 becomes 21.0 and age_day restarts at 0. Because age_day
	  // is 0 afterwards, every age_day%n check below is also true on this tick.
	  if (age_day==365) {   
		  

		  // изменение возраста игрока //
		  age=Math.round(age);
		  age=age+1;
		  age_full = Math.round(age);
		  age_day=0;
		  
		  // With TabletAgeing set, reaching intAgeOfDeath counts only as a birthday.
		  if (intAgeOfDeath==age_full && TabletAgeing==false  ){

				builder.setCancelable(false);
			  	builder.setMessage(getResources().getString(R.string.die_no_day_to_life));
			  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
			  			                			
						BlockOrientation(false);
					    EndGame();
						}
					});
				  builder.setTitle(getResources().getString(R.string.death));
				  AlertDialog Dialog=builder.create();
				  Dialog.setOwnerActivity(Game.this);
				  // Dialog.show() does not block, so the rest of this tick still runs. EndGame()
				  // runs only when OK is pressed.
				  BlockOrientation(true);
				  Dialog.show();				  
		  } else {			  
			  Birthday();			  
		  }
		  
	  	ChangeSeason();
	  	if (Farm == true)
			{
			UpdateFarm(1,-1,true,false);	
			UpdateFarm(2,-1,true,false);
			}
	  	
	  }
	  if (autosave==age_day || ( age_day==365 && autosave > 365) )
	  {
		  SavePref(null, 1);
	  }
	  if (Farm == true && age_day%30 == 0)
	  {
		  UpdateFarm(3,-1,true,false);  
	  }
	  if (Farm  == true && age_day%31 == 0)
	  {
		  UpdateFarm(5,-1,true,false);  
	  }
	  if (Farm == true && age_day%7 == 0)
	  {
		  UpdateFarm(4,-1,true,false);  
		  UpdateFarm(6,-1,true,false);  
	  }
	  // On even days, while GetMining(1) is below GetMining(0), entry 2 drops by one. Entry 3
	  // drops by six when it equals six times entry 2, otherwise by one.
	  if (age_day%2 == 0)
	   {
		   if (GetMining(1) < GetMining(0) )
		   {
	   if (GetMining(2)*6==GetMining(3)) { UpdateMining(3,-6,true,false); } else { UpdateMining(3,-1,true,false); }
	   
		   UpdateMining(2,-1,true,false);
		   }
		   }
	   
	   // Every 70th day, entry 2 drops by one while six times it exceeds entry 3.
	   if (age_day%70 == 0 && GetMining(2)*6 > GetMining(3)) {
	    	  
	    	  UpdateMining(2,-1,true,false);
	    	  
	      }
	      
	         if (age_day%43 == 0) 
	      {
	    	  UpdateMining(3,-1,true,false);
	      }
	     
	    
	      
	      // Together with the birthday call, the season changes four times a year.
	      if (age_day==90 || age_day==180 || age_day==270) 
	   	  {
	   	   ChangeSeason();   
	   	  }
	   	  
	      // Farm entries 1, 3 and 5 also drop by one on any day their paired entry 2, 4 or 6 is
	      // zero.
	      if (Farm == true)
	      {
	       if (GetFarm(2)==0) 
	      {
	      UpdateFarm(1,-1,true,false);
	      } 
	       
	       if (GetFarm(4)==0)
	      {
	      UpdateFarm(3,-1,true,false);	
	      } 

          if (GetFarm(6)==0) 
	      {
	      UpdateFarm(5,-1,true,false);
	      }   	
	      }
	    
	  // Rent comes in every 30 days while leased: 30000 money for the flat, 10000 currency for the
	  // office.
	  if (LeaseFlat == true )
	  	{
	  LeaseFlat_day++;
	  if(LeaseFlat_day == 30) 
	  	  {
	  	  MoneyUP( 30000, false, false);
          LeaseFlat_day = 0;
          ShowToast_GOOD(getResources().getString(R.string.get_rent_flat));
		  }
	  	}
	  if (LeaseOffice == true )
	  	{
	  LeaseOffice_day++;
	  if(LeaseOffice_day == 30) 
	  	  {
	  	  CurrencyUP( 10000, false );
	                  LeaseOffice_day = 0;
	                  ShowToast_GOOD(getResources().getString(R.string.get_rent_office));
			  }
	  	}
	  if (Fit == true)
	  	{
	  	HealthUP(3);
	  	Fit_day++;
	  	// Fit_day resets only when OK is pressed, and the 15000 is taken without a balance check.
	  	if(Fit_day == 30)
	     {   			  
	    builder.setMessage(getResources().getString(R.string.pay_fit));
	  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			
			
			public void onClick(DialogInterface dialog, int which) {
	  			                			
	  			MoneyDown(15000, false);	
	  			Fit_day=0;	  				
	  			BlockOrientation(false);
				}
			});
	  	 
	  	AlertDialog Dialog=builder.create();
	 	  Dialog.setOwnerActivity(Game.this);
	 	  BlockOrientation(true);
	 	  Dialog.show();	  			 		  		
	  			}	
	  	}
	  	if (Trener == true )
	  	{
		  	
		    	HealthUP(10);
		   	Trener_day++;
		  	  if(Trener_day == 30)
		  	  { 
		  	     // Without 2000 currency the trainer is dismissed instead of charged.
		  	     if (long_currency >= 2000)
		  			  {   
					    CurrencyDown(2000, false);	
		  			    Trener_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_trener));
			  			  } else {
			  	  
			    builder.setMessage(getResources().getString(R.string.no_money_for_trener));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					Trener=false;

		  			Trener_day=0;	  
					ActivateTrener();

		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	  	
	  	if (Rent_OnlyBed == true )
	  	{  
	  	Rent_OnlyBed_day++;
	  	if(Rent_OnlyBed_day == 30)
	     {   			  
	  		// A short balance does not cancel the room: the dialog still takes 15000, so money can
	  		// go negative and count toward not_money.
	  		if (long_money >= 15000)
			  {   
			    MoneyDown(15000, false);	
		  	    Rent_OnlyBed_day=0;
		  	    ShowToast_top(getResources().getString(R.string.pay_room));
		  			  } else {
		  	  
			    
				
				builder.setMessage(getResources().getString(R.string.pay_room));
			  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
					
						MoneyDown(15000, false);	
				  		Rent_OnlyBed_day=0;
					
			  			BlockOrientation(false);
						}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
	  	  			 	            
		  	     }			
	     }
	  	}
	  	if (Credit_Flat == true )
	  	{  
	  	Credit_Flat_day++;
	  	if(Credit_Flat_day == 30)
	     {   			  
	  		// As with the room, 40000 is taken even when money is short.
	  		if (long_money >= 40000)
			  {   
			    MoneyDown(40000, false);	
		  	    Credit_Flat_day=0;
		  	    ShowToast_top(getResources().getString(R.string.pay_flat));
		  			  } else {
		  	  
			    
				
				builder.setMessage(getResources().getString(R.string.pay_flat));
			  	builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					
					
					public void onClick(DialogInterface dialog, int which) {
					
						MoneyDown(40000, false);	
				  		Credit_Flat_day=0;
					
			  			BlockOrientation(false);
						}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
	  	  			 	            
		  	     }			
	     }
	  	}
	  	if (HireBodyguard == true )
	  	{
		  	  HireBodyguard_day++;
		  	  if(HireBodyguard_day == 30)
		  	  { 
		  	      // Without 25000 currency the bodyguard is dismissed.
		  	      if (long_currency >= 25000)
		  			  {   
					    CurrencyDown(25000, false);	
		  			    HireBodyguard_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireBodyguard));
			  			  } else {
			  	  
			    
					
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireBodyguard));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireBodyguard=false;

		  			HireBodyguard_day=0;	  
					ActivateHireBodyguard();

		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	    if (HireAdvocate == true )
	  	{
		  	
		    	HireAdvocate_day++;
		  	  if(HireAdvocate_day == 30)
		  	  { 
		  	     // Without 50000 currency the advocate is dismissed.
		  	     if (long_currency >= 50000)
		  			  {   
					    CurrencyDown(50000, false);	
		  			    HireAdvocate_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireAdvocate));
			  			  } else {
			  	  
			    
							
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireAdvocate));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
    		
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireAdvocate=false;

		  			HireAdvocate_day=0;	  
					ActivateHireAdvocate(); 

		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	    
	    if (HireManager == true )
	  	{
		    // The manager books the farm's daily net result. A positive sum is added; otherwise
		    // its negation is taken, so a result of -300 takes 300.
		    long int_ForMoney_IncomeWork = GetSumIncomeExpenseFarm();
     	  
       	   	   if ( int_ForMoney_IncomeWork > 0)
       	   {
       	   MoneyUP(int_ForMoney_IncomeWork,false, true);		   
       	  
       	   } else { 
       	   MoneyDown( -1*int_ForMoney_IncomeWork, false);	   
       	   }
       	  
		  		HireManager_day++;
		  	  if(HireManager_day == 30)
		  	  { 
		  	     // The 150000 salary comes from money, not currency, and a shortfall dismisses the
		  	     // manager.
		  	     if (long_money >= 150000)
		  			  {   
					    MoneyDown(150000, false);	
		  			    HireManager_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireManager));
			  			  } else {
			  	  
			    
							
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireManager));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireManager=false;

		  			HireManager_day=0;	  
					ActivateHireManager(); 
       	  
		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	    
	    if (HireAdministrator == true )
	  	{
	    	// Same daily booking as the manager, for the club.
	    	long int_ForMoney_IncomeWork = GetSumIncomeExpenseClub();
     	  
       	   	   if ( int_ForMoney_IncomeWork > 0)
       	   {
       	   MoneyUP(int_ForMoney_IncomeWork,false,true);		   
       	  
       	   } else { 
       	   MoneyDown( -1*int_ForMoney_IncomeWork, false);	   
       	   }
       	  
		  		HireAdministrator_day++;
		  	  if(HireAdministrator_day == 30)
		  	  { 
		  	     // The 500000 salary comes from money, and a shortfall dismisses the
		  	     // administrator.
		  	     if (long_money >= 500000)
		  			  {   
					    MoneyDown(500000, false);	
		  			    HireAdministrator_day=0;
		  			    ShowToast_top(getResources().getString(R.string.pay_HireAdministrator));
			  			  } else {
			  		    
			    
							
			    builder.setMessage(getResources().getString(R.string.no_money_for_HireAdministrator));
			    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				
				
				public void onClick(DialogInterface dialog, int which) {
		  	  			 
				 
					HireAdministrator=false;

		  			HireAdministrator_day=0;	  
					ActivateHireAdministrator();
       	  
		  			BlockOrientation(false);
					}
					});
		  	 
		  		AlertDialog Dialog=builder.create();
		  		Dialog.setOwnerActivity(Game.this);
		  		BlockOrientation(true);
		  		Dialog.show();	  
			  			  }		    
			}
	  	}
	  	
	  	
		    
		  	MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();			
		  	TextView   	TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtAge);
		  	TxtChange.setText(String.valueOf(age_full)+" "+ Plurals_Age(age_full)+" "+ String.valueOf(age_day)+" "+ Plurals_Day(age_day));		
		    		  	
byte checkContingency=0; 	  	

float K_Contingency=1;// коэффициент вероятности случайных событий (по умолчанию 1)

// Each Level sets the rate step size, the bottle price range and K_Contingency. A Level outside
// 0..4 keeps yesterday's changeRate and PriceButtle and leaves K_Contingency at 1.
switch(Level) {
case 0:
	  	
// The news jump applies on the tick the countdown stands at 1, and the countdown below then drops
// it to 0 and shows the news as today's. ActualNumNews 0 and 1 raise the rate, 2 and 3 lower it,
// here by 100..199 or 200..299 hundredths. Any other value leaves changeRate as it was.
if(CountDaysForNews==1)
    {
    switch(ActualNumNews)
    {
       case 0: changeRate =  (randomizer.nextInt(100))+100; break;
       case 1: changeRate =  (randomizer.nextInt(100))+200;break;
       case 2: changeRate = -100-(randomizer.nextInt(100));break;
       case 3: changeRate = -200-(randomizer.nextInt(100));break;
    }
	
} else {

    changeRate = randomizer.nextInt(70);
    // On ordinary days the step is 0..69 hundredths. It is always upward below 2500, random in
    // sign from 2500 to 4500, and always downward above 4500, which pulls the rate back toward
    // 25.00..45.00.
    if ((randomRate>=2500) && (randomRate<=4500) ) {
   if (randomizer.nextInt(2)==0) changeRate*=-1;
    }
    	else if (randomRate>4500)	changeRate*=-1;

}

randomPriceButtle= (randomizer.nextInt(7));
PriceButtle = randomPriceButtle+1;
K_Contingency=3;
break;
case 1:

if (CountDaysForNews==1)
    {
 
    switch(ActualNumNews)
    {
    case 0: changeRate = (randomizer.nextInt(100))+115; break;
    case 1: changeRate = (randomizer.nextInt(100))+230;break;
    case 2: changeRate=-115-(randomizer.nextInt(100));break;
    case 3: changeRate=-230-(randomizer.nextInt(100));break;
    
    }
    
    } else {

    changeRate = randomizer.nextInt(100);
    if ((randomRate>=2500) && (randomRate<=4500) ) {
    if (randomizer.nextInt(2)==0) changeRate*=-1;
    		

    	} else if (randomRate>4500){
    		changeRate*=-1;
    	}

}

randomPriceButtle= (randomizer.nextInt(10));
PriceButtle = randomPriceButtle+1;
K_Contingency=4;
break;
        
case 2:
if(CountDaysForNews==1)
    {		        
 
    switch(ActualNumNews)
    {
       	case 0: changeRate=(randomizer.nextInt(100))+100;break;
    	case 1: changeRate=(randomizer.nextInt(100))+200;break;
    	case 2: changeRate=-100-(randomizer.nextInt(100));break;
    	case 3: changeRate=-200-(randomizer.nextInt(100));break;
    
    }
    
} else {

    changeRate = randomizer.nextInt(70);
    if ((randomRate>=2500) && (randomRate<=4500) ) {
    if (randomizer.nextInt(2)==0) changeRate*=-1;
    		

    		} else if (randomRate>4500){
    		changeRate*=-1;
    		}

}

randomPriceButtle= (randomizer.nextInt(7));
PriceButtle = randomPriceButtle+1;
K_Contingency=3;
break;		  

case 3:
if (CountDaysForNews==1)
{		        
	switch(ActualNumNews)
	{
	case 0: changeRate=(randomizer.nextInt(100))+85;break;
	case 1: changeRate=(randomizer.nextInt(100))+170;break;
	case 2: changeRate=-85-(randomizer.nextInt(100));break;
	case 3: changeRate=-170-(randomizer.nextInt(100));break;
	
	}
	
} else {

    changeRate = randomizer.nextInt(50);
    if ((randomRate>=2500) && (randomRate<=4500) ) {
    if (randomizer.nextInt(2)==0) changeRate*=-1;
    		

    		} else if (randomRate>4500){
    		changeRate*=-1;
    		}

}
	
randomPriceButtle= (randomizer.nextInt(5));
PriceButtle = randomPriceButtle+1;
K_Contingency=2;
break;
	 
case 4:
         
if(CountDaysForNews==1)
     {		        
  
     switch(ActualNumNews)
     {
     case 0: changeRate=(randomizer.nextInt(100))+70;break;
     case 1: changeRate=(randomizer.nextInt(100))+140;break;
     case 2: changeRate=-70-(randomizer.nextInt(100));break;
     case 3: changeRate=-140-(randomizer.nextInt(100));break;
     
     }
     
 } else {

     changeRate = randomizer.nextInt(30);
     if ((randomRate>=2500) && (randomRate<=4500) ) {
     if (randomizer.nextInt(2)==0) changeRate*=-1;
                     

                     } else if (randomRate>4500){
                     changeRate*=-1;
                     }

 }
 
randomPriceButtle= (randomizer.nextInt(5));
// Unlike the other levels there is no +1 here, so the price ranges 0..4 and can be zero.
PriceButtle = randomPriceButtle;
K_Contingency=1;
break;
}

randomRate += changeRate;
// randomRate is in hundredths: 4600 with a step of -35 gives 4565, shown as 45.65 (-0.35).
CurRate = RoundToTwo(((float)randomRate)/100);
TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtRate);
if (changeRate>0)
{TxtChange.setText(String.valueOf(CurRate)+" (+"+String.valueOf(((float)changeRate)/100)+" ) ");
TxtChange = (TextView)findViewById(R.id.txtCurRate);
TxtChange.setText(getResources().getString(R.string.txtRate)+" "+String.valueOf(CurRate)+" (+"+String.valueOf(((float)changeRate)/100)+" ) ");
} else {
TxtChange.setText(String.valueOf(CurRate)+" ("+String.valueOf(((float)changeRate)/100)+" ) ");
TxtChange = (TextView)findViewById(R.id.txtCurRate);
TxtChange.setText(getResources().getString(R.string.txtRate)+" "+String.valueOf(CurRate)+" ("+String.valueOf(((float)changeRate)/100)+" ) ");
}
TxtChange = (TextView) pagerAdapter.pages.get(0).findViewById(R.id.txtPriceButtle);  		  
TxtChange.setText(String.valueOf(PriceButtle)+" "+Plurals_Rub(PriceButtle));
TxtChange = (TextView)findViewById(R.id.txtPiceBut);
TxtChange.setText(getResources().getString(R.string.txtPiceBut)+" "+String.valueOf(PriceButtle)+" "+Plurals_Rub(PriceButtle));

  	
// Exactly one of the three contingency groups is rolled each day.
checkContingency=(byte) randomizer.nextInt(3);
switch(checkContingency)
 	{
      case 0:
	
      // K_Contingency divides this argument but multiplies all the others. At Level 1 (K=4) this
      // passes 1200, while Contingency(3,...) gets 800.
      Contingency(7,Math.round(4800/K_Contingency));
      
      Contingency(11,Math.round(4800/K_Contingency));
       
     	break;      		
     
      case 1:
     	  
     	  if (transport_id>2 && (long_currency>=4000)) 
          {Contingency(3,Math.round(200*K_Contingency));}
          
          if (transport_id>3 || home_id>4) 
          {Contingency(31,Math.round(250*K_Contingency));}
      
     	break;  
    
      case 2:		
     	 
     	  if (long_money>=5000) 
     	  {Contingency(4,Math.round(150*K_Contingency));}
     	
     		break;
 	}
 	
 	// A news item is drawn with a 1 in 40 chance, and only when none is pending.
 	if( ((byte)randomizer.nextInt(40))==5)
 	{
 	if (CountDaysForNews <= 0)
	   {
 	   GetRandomeNews();
	       if (Show_news) ViewNews();
	   }
	}
	// The countdown also runs on the same tick a news item is drawn.
	if(CountDaysForNews > 0)
	{
	CountDaysForNews--;
	String strNews;
	if (CountDaysForNews > 0)
	   {
	    // ActualNumNews must be a valid index into R.array.news.
	    strNews = getResources().getStringArray(R.array.news)[ActualNumNews]+" "+getResources().getString(R.string.news_after)+" "+String.valueOf(CountDaysForNews)+" "+ Plurals_Day(CountDaysForNews);
	  
	   } else {
	    strNews = getResources().getStringArray(R.array.news)[ActualNumNews]+" "+getResources().getString(R.string.news_today);
	   }
	   TextView txtNews = (TextView)findViewById(R.id.txtNews);
	   txtNews.setText(strNews);
	}
	
	// Family updates run while married, pregnant or with a child of nonzero age.
	if (GetMarried || Pregnancy>0 || AgeChild>0) UpdateFamily();

	// HighLife costs 1000 currency and gives 5 happiness per day.
	if (HighLife) {CurrencyDown(1000, false);HappinessUP(5);}	 
	if (AutoBottles) {ButtleUP(5, false);Contingency(5,Math.round(260*K_Contingency));}
     if (CreateWeb) {CurrencyUP(3000,false); Contingency(9,Math.round(420*K_Contingency));}
     if (OpenBank) {CurrencyUP(30000,false); Contingency(8,Math.round(420*K_Contingency));}
     // UseMachination is one-shot and is cleared after a single roll.
     if (UseMachination) {Contingency(6,Math.round(200*K_Contingency)); UseMachination=false;}
     if (President) {Contingency(10,Math.round(260*K_Contingency));}
     if (CreateWeb && OpenBank && UseMachination && AutoBottles ) if (transport_id>2 && home_id>4)
     {Contingency(2,Math.round(420*K_Contingency));}
        // Money below 0 or currency below -1000 counts as a day without money. On the 13th counted
        // day (counter above 12) the death message is set instead of a warning.
        if 	((long_money < 0 ) || (long_currency < -1000)) 
        	{
        	if (TabletAgeing == false)
        	
        	{	
        	not_money = not_money+1;
        	if (not_money > 12) {builder.setMessage(getResources().getString(R.string.die_no_money));} else {  ShowToast_top(getResources().getString(R.string.attention_no_money));	}	
        	}
        	}
       if 	(health == 0 ) 
       	  {
       	if (TabletAgeing == false)
       	   {
       		not_health = not_health+1;
       	  if (not_health > 12) {builder.setMessage(getResources().getString(R.string.die_no_health));
       	  } else {  ShowToast_top(getResources().getString(R.string.attention_no_health));}
       	 }
       	  }
       if 	(satiety == 0 ) 
       	{
       	if (TabletAgeing == false)
       		{
       	    not_satiety = not_satiety+1;
       	    if (not_satiety > 12) {builder.setMessage(getResources().getString(R.string.die_no_satiety));
       	} else {  ShowToast_top(getResources().getString(R.string.attention_no_satiety));}
          }
     	}
       if 	(happiness == 0 ) 
       	{
       	if (TabletAgeing == false)
       	 {
       		not_happiness = not_happiness+1;
       		if (not_happiness > 12) {builder.setMessage(getResources().getString(R.string.die_no_happiness));
       	  } else {  ShowToast_top(getResources().getString(R.string.attention_no_happiness));}	 
       	 }
     	}
       
       // When several counters are past 12, the message of the last one checked wins, with
       // happiness checked last. After the win branch, popularity equals PopularityForWin, so this
       // dialog no longer opens. TabletAgeing also blocks it.
       if (((not_money > 12) || (not_health  > 12) || (not_satiety > 12) || (not_happiness > 12)) && (popularity < PopularityForWin) && (TabletAgeing == false) ) 
       	  {
       	  builder.setCancelable(false);
       	  builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
		
			
    		public void onClick(DialogInterface dialog, int which) {
  	  			 
			 
				BlockOrientation(false);
		    	EndGame();
		    	}
    		});
      		builder.setTitle(getResources().getString(R.string.you_die));
              AlertDialog Dialog=builder.create();
              Dialog.setOwnerActivity(Game.this);
      		BlockOrientation(true);
      	     Dialog.show();
       	  }
       // Favourable and Dole each cap health or happiness at 50 and pay 50 money every day.
       if (Favourable){if (health>50){ health=50; mProgress = (ProgressBar) findViewById(R.id.progressBar_health); mProgress.setProgress(health);} MoneyUP(50, false, false);}
       if (Dole){if (happiness>50){ happiness=50; mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness); mProgress.setProgress(happiness);} MoneyUP(50, false, false);}
       
       ChangeStatus(0);
       // The pension pays every 30 days by status_id 0..11, after ChangeStatus(0) has run.
       // Statuses 3 and 4 both get 30000; any other status pays nothing and the toast shows an
       // empty amount.
       if (Pension)
       {
       	Pension_day++;
       	if(Pension_day == 30)
         {   			  
       switch(status_id)
       {
       
         case 0: MoneyUP(10000, true, false); strPlusPension ="10000";   
       		break;
       		
         case 1: MoneyUP(15000, true, false); strPlusPension ="15000";  
       		break; 
       		
         case 2: MoneyUP(20000, true, false); strPlusPension ="20000";
       		break;
       		
         case 3: MoneyUP(30000, true, false); strPlusPension ="30000";
       		break;
         case 4: MoneyUP(30000, true, false); strPlusPension ="30000";
       		break;
         case 5: MoneyUP(45000, true, false); strPlusPension ="45000";
       		break;
         case 6: MoneyUP(60000, true, false); strPlusPension ="60000";
		break;
        case 7: MoneyUP(75000, true, false); strPlusPension ="75000";
	break;
        case 8: MoneyUP(100000, true, false); strPlusPension ="100000";
	break;
        case 9: MoneyUP(120000, true, false); strPlusPension ="120000";
	break;
        case 10: MoneyUP(150000, true, false); strPlusPension ="150000";
	break;
        case 11: MoneyUP(200000, true, false); strPlusPension ="200000";
	break;
	
       }
       
       	Pension_day=0;
       ShowToast_GOOD(getResources().getString(R.string.get_pension)+strPlusPension);
           }
       }

       CheckProgress(0);
      CheckProgress(1);
      CheckProgress(2);
      CheckProgress(5);
      
      // A 1 in 200 roll grants a gold tooth, but only while mGoogleApiClient is connected.
      int randomContingency = randomizer.nextInt(200);
      if (randomContingency==5) { if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
      { GoldTeethUP(1, true); } }
	
}
}
