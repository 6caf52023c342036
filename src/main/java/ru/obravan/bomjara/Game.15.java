package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import java.security.SecureRandom;

/**
 * Main game screen: the player's whole state lives in these fields, and this class handles every
 * button on every page through the listeners it implements.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener{
	/**
	 * Day counters for paid services. Each is reset to 0 when the matching service is cancelled in
	 * onClick, so a restarted service counts from zero.
	 */
	private int Credit_Flat_day;
	private int Fit_day;
	private int HireAdministrator_day;
	private int HireAdvocate_day;
	private int HireBodyguard_day;
	private int HireManager_day;
	private int Rent_OnlyBed_day;
	private int Trener_day;
	private float age;
	private int popularity;
	/**
	 * Two balances are kept apart. Cheap items are paid from long_money through MoneyDown,
	 * expensive ones from long_currency through CurrencyDown.
	 */
	private long long_money;
	private long long_currency;
	private int buttle;
	/**
	 * Only ever raised by the purchase buttons: 1 shoes, 2 bike, 3 car, 4 expensive car, 5 plane,
	 * 6 yacht. Jobs and schools test it with '>' thresholds.
	 */
	private int transport_id;
	/**
	 * Raised by housing purchases: 1 tent, 2 rented bed, 3 flat on credit, 4 flat, 5 office, 6
	 * cottage, 7 villa. A purchase never lowers it. Selling calls ChangeHome instead.
	 */
	private int home_id;
	private boolean Shcool;
	private boolean Tech;
	private boolean Univer;
	private boolean UniverInLondon;
	private boolean Gram;
	private int status_id;
	private boolean President;
	private boolean Dole;
	private boolean Tent;
	private boolean Rent_OnlyBed;
	private boolean Credit_Flat;
	private boolean Flat;
	private boolean Office;
	private boolean Cottage;
	private boolean Villa;
	private boolean Farm;
	private boolean Club;
	private boolean LeaseFlat;
	private boolean LeaseOffice;
	private boolean GetPass;
	private boolean Pension;
	private boolean Trener;
	private boolean Fit;
	private boolean HighLife;
	private boolean GetMarried;
	/**
	 * 0 means no time machine, and buying one sets it to 1. Values 2 to 4 pick the _90, _80 and
	 * _60 message variants. The checks use '<= 1' so that 0 and 1 both count as the present era.
	 */
	private int TimeMachine;
	private boolean CreateWeb;
	private boolean AutoBottles;
	private boolean OpenBank;
	private boolean HireBodyguard;
	private boolean LifeGuard;
	private boolean HireAdvocate;
	private boolean BuyCompany;
	private boolean UseMachination;
	private boolean AgeOfDeath;
	private boolean TabletAgeing;
	private boolean MinisterFinance;
	private boolean MinisterDefence;
	private boolean Deputat;
	private boolean RecVideo;
	private boolean HireManager;
	private boolean HireAdministrator;
	
	private boolean StartExchange;
	private boolean StartMining;
	
	private SecureRandom randomizer;
	
	private CustomViewPager viewPager;
	
	private int Upbringing;
	private int Care;
	private float AgeChild;
	private int Pregnancy;
	private int WifeLoyalty;
	
	
	/**
	 * Background threads for the exchange and for mining. onClick stops them by interrupting them
	 * and setting the field to null.
	 */
	Thread tEnterExchange;
	Thread tEnterMining;
	long TimeForMem;
	
	@Override
	public void onClick(View v) {
		// Only the pension, farm and club cases fill these in, to rewrite the status line on page
		// 0.
		String Status = "";
		TextView TxtChange = null;
		switch (v.getId()) {
		case R.id.butShowLeaderboard: {
			// The leaderboard needs a connected Games client. Any exception from building or
			// starting the intent is caught and shown as a toast instead of crashing the click.
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
				try {
					startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID)), 28923);
				} catch (Exception e1) {
					ShowToast_top("Show Leaderboard filed");
				}
			} else {
				ShowToast(getResources().getString(R.string.no_connection));
			}
			break;
		}
		case R.id.imageViewMain: {
			// Tab icons map to fixed pager positions 0 to 18. If the adapter's page order changes,
			// these indices must change with it.
			viewPager.setCurrentItem(0);
			break;
		}
		case R.id.ImageViewFood:{
			viewPager.setCurrentItem(1);
			break;
		}
		case R.id.ImageViewHealth: {
			viewPager.setCurrentItem(2);
			break;
		}
		case R.id.ImageViewBomj: {
			viewPager.setCurrentItem(3);
			break;
			
		}
		case R.id.ImageViewAR: {
		    // AR() runs before the pager moves to page 4.
		    AR();
			viewPager.setCurrentItem(4);
			break;
		}
		case R.id.ImageViewJob: {
			viewPager.setCurrentItem(5);
			break;
		}
		case R.id.ImageViewLearn: {
			viewPager.setCurrentItem(6);
			break;
		}
		case R.id.ImageViewFlat: {
			viewPager.setCurrentItem(7);
			break;
		}
		case R.id.ImageViewIncome: {
			viewPager.setCurrentItem(8);
			break;
		}
		case R.id.ImageViewPolitics: {
			viewPager.setCurrentItem(9);
			break;
		}
		case R.id.ImageViewExchange: {
			viewPager.setCurrentItem(10);
			break;
		}
		case R.id.ImageViewCasino: {
			viewPager.setCurrentItem(11);
			break;
		}
		case R.id.ImageViewMemTest: {
			viewPager.setCurrentItem(12);
			break;
		}
		case R.id.ImageViewFarm: {
			viewPager.setCurrentItem(13);
			break;
		}
		case R.id.ImageViewNightClub: {
			viewPager.setCurrentItem(14);
			break;
		}
		case R.id.ImageViewMining: {
			viewPager.setCurrentItem(15);
			break;
		}
		case R.id.ImageViewFamily: {
			viewPager.setCurrentItem(16);
			break;
		}
		case R.id.ImageViewArtefact: {
			viewPager.setCurrentItem(17);
			break;
		}
		case R.id.ImageViewProgress: {
			viewPager.setCurrentItem(18);
			break;
		}
		case R.id.ImageViewSet: {
			
			// Options dialog. Orientation is locked while it is open.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String[] arraydapter = getResources().getStringArray(R.array.dialog_set);

            builder.setCancelable(true);
            // Choosing an item unlocks orientation before handling the choice.
            builder.setItems( arraydapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                	BlockOrientation(false);
					onOptionsDialogItemSelected(item);
                }
            });

            // Cancelling also unlocks. Without this, dismissing with back or outside touch would
            // leave orientation locked.
            builder.setOnCancelListener ( new DialogInterface.OnCancelListener() {
            	@Override
            	public void onCancel(DialogInterface dialog) {
            		BlockOrientation(false);
                }
            });

            // Create the AlertDialog
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity( this );
            // The lock is taken just before show(), so both listeners above always have a lock to
            // release.
            BlockOrientation(true);
            Dialog.show();
			
			break;
			
		}
		case R.id.butBuyCur: {
			// Every currency exchange button needs a positive balance in what is being given up,
			// plus Gram. The balance check comes first, so a player without Gram and without money
			// sees the money message.
			if (long_money<=0){
				ShowToast(getResources().getString(R.string.no_money_for_currency));
			}else{
				if (Gram){
					BuyCur();
				} else {
                    ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}
		case R.id.butSaleCur: {
			if (long_currency<=0){
				ShowToast(getResources().getString(R.string.no_currency_for_sale));
			}else{
				if (Gram){
					SaleCur();
				} else {
					ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}
		case R.id.butBuyCurAll: {
			if (long_money<=0){
				ShowToast(getResources().getString(R.string.no_money_for_currency));
			}else{
				if (Gram){
					BuyCurAll();
				} else {
					ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}
		case R.id.butSaleCurAll: {
			if (long_currency<=0){
				ShowToast(getResources().getString(R.string.no_currency_for_sale));
			}else{
				if (Gram){
					SaleCurAll();
				} else {
					ShowToast(getResources().getString(R.string.no_gram_for_change));
				}
			}
			break;
		}		
		case R.id.butSaleBut: {
			// Bottle sales need at least one bottle.
			if (buttle<=0){
				ShowToast(getResources().getString(R.string.no_buttle_for_sale));
			}else{
				SaleBut();
			}
			break;
		}
		case R.id.butSaleButAll: {
			if (buttle<=0){
				ShowToast(getResources().getString(R.string.no_buttle_for_sale));
			}else{
				SaleButAll();
			}
			break;
		}
			
		case R.id.butTurn: {
			// Roulette needs popularity of at least 500. GetRandom runs before Casino on every
			// spin.
			if (popularity>=500){
				GetRandom();
				Casino();
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_roulette));
			}
			break;
		}
		// The eight bet buttons are kept mutually exclusive by hand. Each case checks its own
		// button and unchecks the other seven. A new bet option must be added to all eight blocks
		// and get its own block.
		case R.id.radioZero: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioRed: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioOneDozen: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioBlack: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioTwoDozen: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioEven: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.radioTreeDozen: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(true);
			break;
		}
		case R.id.radioOdd: {
			((RadioButton)this.findViewById(R.id.radioZero)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioRed)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioBlack)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioEven)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioOdd)).setChecked(true);
			((RadioButton)this.findViewById(R.id.radioOneDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTwoDozen)).setChecked(false);
			((RadioButton)this.findViewById(R.id.radioTreeDozen)).setChecked(false);
			break;
		}
		case R.id.butStartMemTrainer: {
			// Memory trainer needs a connected client. When connected but TimeForMem is 0 or less,
			// the click does nothing and shows no message.
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
				if (TimeForMem>0){
					ActivateMemGame();
				}
			}else{
				ShowToast(getResources().getString(R.string.no_connection));
			}
			break;
		}
		case R.id.butBuyTime: {
			BuyTime();
			break;
		}
		case R.id.butSaleTime: {
			SaleTime();
			break;
		}
		case R.id.butBecomeDeputat: {
			// Deputy needs popularity of at least 2,000,000 and 500,000 currency. Popularity is
			// checked first.
			if (popularity >= 2000000) {
				if (long_currency >= 500000) {
					CurrencyDown(500000, true);
					Deputat = true;
					ActivateDeputat();
					ShowToast(getResources().getString(R.string.you_became_deputat));
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_deputat));
			}

			break;
		}
		case R.id.butBecomeMinisterDefence: {
			if (popularity >= 2000000) {
				if (long_currency >= 500000) {
					// Ministers also need status_id of at least 8. The status check runs after the
					// money check, so a player short on both sees the money message.
					if (status_id >= 8) {
						CurrencyDown(500000, true);
						MinisterDefence = true;
						ActivateMinisterDefence();
						ShowToast(getResources().getString(R.string.you_became_ministerdefence));
						NextDay();
					} else {
						ShowToast(getResources().getString(R.string.no_deputat_for_minister));
					}
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_minister));
			}
			break;
		}
		case R.id.butBecomeMinisterFinance: {
			if (popularity >= 2000000) {
				if (long_currency >= 500000) {
					if (status_id >= 8) {
						CurrencyDown(500000, true);
						MinisterFinance = true;
						ActivateMinisterFinance();
						ShowToast(getResources().getString(R.string.you_became_ministerfinance));
						NextDay();
					} else {
						ShowToast(getResources().getString(R.string.no_deputat_for_minister));
					}
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_minister));
			}
			break;
		}
		case R.id.butBecomePresident: {
			if (popularity >= 2000000) {
				// A sitting president goes straight to GetPresident, without the currency and
				// status checks a new candidate faces.
				if (!President) {
					if (long_currency >= 1000000) {
						if (status_id >= 6) {
							GetPresident();
						} else {
							ShowToast(getResources().getString(R.string.no_status_for_president));
						}
					} else {
						ShowToast(getResources().getString(R.string.not_enough_money));
					}
				} else {
					GetPresident();
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_president));
			}

			break;
		}
		case R.id.butOrganizeRevolution: {
			// Revolution thresholds are ten times and a thousand times the presidential ones:
			// popularity 20,000,000 and currency 1,000,000,000. It is refused while President is
			// set.
			if (popularity >= 20000000) {
				if (!President) {
					if (long_currency >= 1000000000) {
						if (status_id >= 6) {
							GetRevolution();
						} else {
							ShowToast(getResources().getString(R.string.no_status_for_revolution));
						}
					} else {
						ShowToast(getResources().getString(R.string.not_enough_money));
					}
				} else {
					ShowToast(getResources().getString(R.string.you_president_for_revolution));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_revolution));
			}

			break;
		}
		case R.id.butGetPass: {
			// The passport is free once popularity reaches 2000 and does not advance the day.
			// Dole, favourable registration, pension, school and the exchange all require it.
			if (popularity >= 2000) {
				GetPass = true;
				ActivateGetPass();
				ShowToast(getResources().getString(R.string.you_getpass));
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_getpass));
			}
			break;
		}
		case R.id.butRegistrationDole: {
			if (GetPass) {
				GetDole();
			} else {
				ShowToast(getResources().getString(R.string.no_registration_for_getdole));
			}
			break;
		}
		case R.id.butRegistrationFavourable: {
			if (GetPass) {
				GetFavourable();
			} else {
				ShowToast(getResources().getString(R.string.no_registration_for_getfavourable));
			}

			break;
		}
		case R.id.butRegistrationPension: {
			if (GetPass) {
				// Pension needs the passport and age 60 or more.
				if (age >= 60) {
					Pension = true;
					ActivatePension();

					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

					// The status line is the status_id entry of R.array.status with entry 12
					// appended in brackets. For example status text "X" becomes "X (Y)", where Y
					// is entry 12.
					Status = getResources().getStringArray(R.array.status)[status_id];
					// Page 0 of the pager holds txtStatus. The cast assumes the pager's adapter is
					// a MainPagerAdapter.
					TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);


					if (Pension){
						Status =  Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";

					}
					TxtChange.setText(Status);
					ShowToast_GOOD( getResources().getString(R.string.change_status) + " " + Status);
				} else {
					ShowToast(getResources().getString(R.string.no_age_for_pension));
				}
			} else {
				ShowToast(getResources().getString(R.string.no_registration_for_pension));
			}
			break;
		}
		case R.id.butWorkFarm: {
			// Working the farm by hand is only allowed when no manager is hired.
			if (Farm && !HireManager){
				// The result is signed. A positive result is paid out. Zero or negative is negated
				// and charged, e.g. -3000 becomes MoneyDown(3000). Zero leads to MoneyDown(0).
				long result = GetSumIncomeExpenseFarm();
				if(result>0){
			        MoneyUP(result, true, true);
		        }
	            else{
	                MoneyDown((-1)*(result), true);
	            }
				// nextInt(n) gives 0 to n-1, so this costs 0 to 10 health.
				HealthDown(randomizer.nextInt(11));
				SatietyDown(randomizer.nextInt(5));
				HappinessDown(randomizer.nextInt(5));
				PopularityUP(randomizer.nextInt(701), true);	
				// Any paid job ends the dole. The flag is cleared before ActivateDole so that call
				// sees it already off.
				if (Dole) {
					Dole = false;
					ActivateDole();
					ShowToast_top(getResources().getString(R.string.dole_end));
				}
				NextDay();
			}
			break;
		}
		case R.id.butPlusFields: {
			// Farm items use indices 0 to 6 (fields, cows, equipment, chickens, grains, pigs,
			// potatoes) for both GetPriceFarm and UpdateFarm. Only adding is price-checked.
			// Removing calls UpdateFarm with -1 and no check here.
			int Price = GetPriceFarm(0);
			if(long_money >= Price){
				UpdateFarm(0, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusFields: {
			UpdateFarm(0, -1, true, true);
			break;
		}		
		
		case R.id.butPlusCows: {
			int Price = GetPriceFarm(1);
			if(long_money >= Price){
				UpdateFarm(1, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusCows: {
			UpdateFarm(1, -1, true, true);
			break;
		}	
		
		case R.id.butPlusEquipment: {
			int Price = GetPriceFarm(2);
			if(long_money >= Price){
				UpdateFarm(2, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusEquipment: {
			UpdateFarm(2, -1, true, true);
			break;
		}	 
		
		case R.id.butPlusChicken: {
			int Price = GetPriceFarm(3);
			if(long_money >= Price){
				UpdateFarm(3, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusChicken: {
			UpdateFarm(3, -1, true, true);
			break;
		}		
		case R.id.butPlusGrains: {
			int Price = GetPriceFarm(4);
			if(long_money >= Price){
				UpdateFarm(4, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusGrains: {
			UpdateFarm(4, -1, true, true);
			break;
		}		
		
		case R.id.butPlusPigs: {
			int Price = GetPriceFarm(5);
			if(long_money >= Price){
				UpdateFarm(5, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusPigs: {
			UpdateFarm(5, -1, true, true);
			break;
		}
		
		case R.id.butPlusPotatoes: {
			int Price = GetPriceFarm(6);
			if(long_money >= Price){
				UpdateFarm(6, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusPotatoes: {
			UpdateFarm(6, -1, true, true);
			break;
		}
		
		case R.id.butHireManager: {
			
			// Toggle. Hiring costs 150,000 money and a day. Firing is free, takes no day, and
			// resets HireManager_day to 0.
			if (!HireManager){
				if(long_money >= 150000){
					MoneyDown(150000, true);
					HireManager = true;
					ActivateHireManager();
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else{
				HireManager_day = 0;
				HireManager = false;
				ActivateHireManager();
			}
			
			break;			
		}		
		
		case R.id.butWorkClub: {
			// Like the farm, the club can only be worked by hand without an administrator. Its
			// sign handling of the result is the same.
			if (Club && !HireAdministrator){
				long result = GetSumIncomeExpenseClub();
				if(result>0){
			        MoneyUP(result, true, true);
		        }
	            else{
	                MoneyDown((-1)*(result), true);
	            }
				HealthDown(randomizer.nextInt(13));
				SatietyDown(randomizer.nextInt(7));
				HappinessDown(randomizer.nextInt(7));
				PopularityUP(randomizer.nextInt(1001), true);	
				if (Dole) {
					Dole = false;
					ActivateDole();
					ShowToast_top(getResources().getString(R.string.dole_end));
				}
				NextDay();
			}
			break;
		}
		
		// Club items use indices 0 to 6 (hall, bars, barmen, alcohol, tables, waiters,
		// appetizers).
		case R.id.butPlusHall: {
			int Price = GetPriceClub(0);
			if(long_money >= Price){
				UpdateClub(0, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusHall: {
			UpdateClub(0, -1, true, true);
			break;
		}
		
		case R.id.butPlusBars: {
			int Price = GetPriceClub(1);
			if(long_money >= Price){
				UpdateClub(1, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusBars: {
			UpdateClub(1, -1, true, true);
			break;
		}
		
		case R.id.butPlusBarmens: {
			int Price = GetPriceClub(2);
			if(long_money >= Price){
				UpdateClub(2, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusBarmens: {
			UpdateClub(2, -1, true, true);
			break;
		}
		case R.id.butPlusAlcohol: {
			int Price = GetPriceClub(3);
			if(long_money >= Price){
				UpdateClub(3, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butMinusAlcohol: {
			UpdateClub(3, -1, true, true);
			break;
		}
		
		case R.id.butPlusTables: {
			int Price = GetPriceClub(4);
			if(long_money >= Price){
				UpdateClub(4, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusTables: {
			UpdateClub(4, -1, true, true);
			break;
		}
		
		case R.id.butPlusWaiters: {
			int Price = GetPriceClub(5);
			if(long_money >= Price){
				UpdateClub(5, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusWaiters: {
			UpdateClub(5, -1, true, true);
			break;
		}
		
		case R.id.butPlusAppetizers: {
			int Price = GetPriceClub(6);
			if(long_money >= Price){
				UpdateClub(6, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}			
			break;
		}
		
		case R.id.butMinusAppetizers: {
			UpdateClub(6, -1, true, true);
			break;
		}
		
		case R.id.butHireAdministrator: {
			// Same toggle pattern as the manager: 500,000 money to hire, free to dismiss, and the
			// day counter is reset.
			if (!HireAdministrator){
				if(long_money >= 500000){
					MoneyDown(500000, true);
					HireAdministrator = true;
					ActivateHireAdministrator();
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else{
				HireAdministrator_day = 0;
				HireAdministrator = false;
				ActivateHireAdministrator();
			}
			break;
		}
		
		case R.id.butStartStopMining: {
			// Mining needs Gram. The first click starts it and EnterMining launches the worker.
			// The next click stops it.
			if (Gram){
				if (!StartMining){
					StartMining = true;
					ActivateMining();
					EnterMining();
				}else{
					 StartMining = false;
					 
					 // The thread is interrupted and the field cleared, so the next start makes a
					 // fresh thread instead of reusing a stopped one.
					 if (tEnterMining != null) {
							Thread dummy = tEnterMining;
							tEnterMining.interrupt();
							tEnterMining = null;
							dummy.interrupt();

					    }
					 
					 // State is saved after the worker has been signalled to stop.
					 SaveMining();
				}
			}else{
				ShowToast(getResources().getString(R.string.no_gram_for_change));
			}		
			break;		
			
		}
		
		// Mining items use indices 0 to 3 (rooms, cooling rooms, motherboards, graphics cards) in
		// UpdateMining.
		case R.id.butPlusRooms: {
			int Price = GetPriceClub(0);
			if(long_money >= Price){
				UpdateMining(0, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusRooms: {
			UpdateMining(0, -1, true, true);
			break;		
			
		}
		
		case R.id.butPlusCoolingRooms: {


			int Price = GetPriceClub(1);
			if(long_money >= Price){
				UpdateMining(1, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusCoolingRooms: {
			UpdateMining(1, -1, true, true);
			break;		
			
		}
		
		case R.id.butPlusMotherBoard: {


			int Price = GetPriceClub(2);
			if(long_money >= Price){
				UpdateMining(2, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusMotherBoard: {
			UpdateMining(2, -1, true, true);
			break;		
			
		}
		
		case R.id.butPlusGraphicsCard: {


			int Price = GetPriceClub(3);
			if(long_money >= Price){
				UpdateMining(3, 1, true, true);
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;		
			
		}
		
		case R.id.butMinusGraphicsCard: {
			UpdateMining(3, -1, true, true);
			break;		
			
		}
		
		case R.id.butKissWife: {			
			// Kissing is free, raises loyalty by 1 and costs a day.
			WifeLoyalty++;
			NextDay();
			break;			
		}
		
		case R.id.butByuFlawersForWife: {			
			// Wife gifts scale cost against loyalty. Flowers cost 3000 for +15, a dress 15,000 for
			// +25, a phone 50,000 for +40, a diamond 150,000 for +60, and travel 300,000 for +80.
			if (long_money >= 3000){
				MoneyDown(3000, true);
				WifeLoyalty += 15;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butByuDressForWife: {			
			if (long_money >= 15000){
				MoneyDown(15000, true);
				WifeLoyalty += 25;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butByuPhoneForWife: {			
			if (long_money >= 50000){
				MoneyDown(50000, true);
				WifeLoyalty += 40;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butByuDiamondForWife: {			
			if( long_money >= 150000){
				MoneyDown(150000, true);
				WifeLoyalty += 60;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butTravelingWithWife: {			
			if( long_money >= 300000){
				MoneyDown(300000, true);
				WifeLoyalty += 80;	
				NextDay();
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;			
		}
		
		case R.id.butConceiveChild: {			
			// Only a married player can conceive. When not married the click does nothing and
			// shows no toast.
			if (GetMarried){
				if (popularity >= 15000){
					ActivateConceiveChild();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_ConceiveChild));
				}
			}
			
			break;			
		}
		
		case R.id.butUltrasonography: {			
			if (long_money >= 10000){
				// Money is checked before pregnancy. Ultrasound needs Pregnancy of at least 119.
				if (Pregnancy >= 119){					
					MoneyDown(10000, true);
					ActivateUltrasonography();
					NextDay();
				} else {
					ShowToast(getResources().getString(R.string.not_enough_pregnancy_for_ultrasonography));
				}
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			
			break;			
		}
		
		case R.id.butBuyToyForChild: {
			// Child spending adds to Upbringing and Care. Each later item has a higher age floor:
			// 4 for pocket money, 7 for a phone, 14 for education, 18 for work, car and flat.
			if (long_money >= 1000){
				MoneyDown(1000, true);
				Upbringing+=8;
				Care+=10;
				
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			
			break;
		}
		
		case R.id.butSpendingMoney: {			
			if (AgeChild >= 4){						
				if (long_money >= 2000){
					MoneyDown(2000, true);
					Upbringing+=20;
					Care+=10;
					
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;
					
		}
		
		case R.id.butBuyPhoneForChild: {			
			if (AgeChild >= 7){			
				if(long_money >= 20000){
					MoneyDown(20000, true);
					Upbringing+=30;
					Care+=10;			
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
	    	}else{
	    		ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}	
			
			break;
					
		}
		
		case R.id.butEducationChild: {	
			
			if (AgeChild >= 14){
				if (long_money >= 500000){
					MoneyDown(500000, true);
					Upbringing+=40;
			        Care+=20;			
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;
					
		}
		
		case R.id.butWorkChild: {
			
			if (AgeChild >= 18){	
				if (long_money >= 100000){
					MoneyDown(100000, true);
					Upbringing += 60;
				    Care += 40;
				    NextDay();
			    }else{
				    ShowToast(getResources().getString(R.string.not_enough_money));
			    }
			}else{
			    ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;
					
		}
		
		case R.id.butBuyCarForChild: {			
			if (AgeChild >= 18){	
				if (long_money >= 700000){
					MoneyDown(700000, true);
					Upbringing += 70;
				    Care += 60;
				    NextDay();
			    }else{
				    ShowToast(getResources().getString(R.string.not_enough_money));
			    }
			}else{
			    ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;					
		}
		
		case R.id.butBuyFlatForChild: {					
			if (AgeChild >= 18){	
				// The child's flat is the one child purchase paid in currency rather than money.
				if (long_currency >= 200000){
					CurrencyDown(200000, true);
					Upbringing += 90;
				    Care += 90;
				    NextDay();
			    }else{
				    ShowToast(getResources().getString(R.string.not_enough_money));
			    }			
			}else{
			    ShowToast(getResources().getString(R.string.not_enough_age_for_present));
			}
			
			break;			
		}
		
		case R.id.butPresentFromChild: {			
			if (AgeChild >= 18){
				// A gift comes only from a child with Upbringing of 80 or less and Care of at
				// least 20. Each gift lowers Upbringing by 10, so the first condition stays true
				// while Care holds.
				if (Upbringing <= 80 && Care >= 20){
					MoneyUP(10000, true, false);
					Upbringing -= 10;					
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.spoilt_for_present_from_child));
				}
			}else{
				ShowToast(getResources().getString(R.string.not_enough_age_for_present_from_child));
			}            
			
			break;			
		}
		
		case R.id.butEatFree: {
			SatietyUP(5);
			HealthDown(randomizer.nextInt(4));
			HappinessDown(randomizer.nextInt(4));
			// Free food also yields 0 to 3 bottles, but only while status_id is below 5.
			if (status_id<5){
				ButtleUP(randomizer.nextInt(4), true);
			}
			NextDay();
			break;
		}
		
		case R.id.butHotDog: {
			if(long_money>=100){
				SatietyUP(10);
				MoneyDown(100, true);
				PopularityUP(randomizer.nextInt(4), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butCafe: {
			if(long_money>=500){
				SatietyUP(15);
				MoneyDown(500, true);
				HappinessUP(randomizer.nextInt(6));
				PopularityUP(randomizer.nextInt(6), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butshop: {
			if(long_money>=3000){
				SatietyUP(50);
				MoneyDown(3000, true);
				PopularityUP(randomizer.nextInt(11), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butGetMarried: {
			if (!GetMarried){
				if (popularity>=10000){
					GetMarried();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_married));
				}
			}else{
				GetDivorce();
			}
			break;
		}
		
		case R.id.butBeer: {
			if (long_money>=50){
				HappinessUP(7);
				MoneyDown(50, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(4));
				PopularityUP(randomizer.nextInt(8), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butVodka: {
			if (long_money>=200){
				HappinessUP(30);
				MoneyDown(200, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(51), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butWisky: {
			if (long_money>=500){
				HappinessUP(70);
				MoneyDown(500, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(101), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butHenesy: {
			if (long_money>=1500){
				HappinessUP(100);
				MoneyDown(1500, true);
				SatietyDown(randomizer.nextInt(4));
				HealthDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(201), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butHighLife: {
			// Toggle. Switching high life on costs 1000 currency and gives 0 to 4999 popularity.
			// Switching it off is free and takes no day.
			if (!HighLife){
				if (long_currency>=1000){
					HighLife = true;
					CurrencyDown(1000, true);
					ActivateHighLife();
					PopularityUP(randomizer.nextInt(5000), true);
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				HighLife = false;
				ActivateHighLife();
			}
			break;
		}		
		
		case R.id.butRubbishTab: {			
			HealthUP(randomizer.nextInt(11));
			SatietyDown(randomizer.nextInt(4));
			HappinessDown(randomizer.nextInt(4));
			ButtleUP(randomizer.nextInt(4), true);
			NextDay();
			break;
		}
		
		case R.id.butGrandMa: {
			if (long_money>=100){
				HealthUP(10);
				MoneyDown(100, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(6));					
				PopularityUP(randomizer.nextInt(21), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butDoctor: {
			if (long_money>=500){
				HealthUP(20);
				MoneyDown(500, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessUP(randomizer.nextInt(6));					
				PopularityUP(randomizer.nextInt(51), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butClinic: {
			if (long_money>=3000){
				HealthUP(55);
				MoneyDown(3000, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessUP(randomizer.nextInt(6));	
				PopularityUP(randomizer.nextInt(101), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butReceiveIsrael: {
			if (long_money>=50000){
				HealthUP(100);
				MoneyDown(50000, true);
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(6));	
				PopularityUP(randomizer.nextInt(501), true);
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butRun: {			
			// Running needs at least shoes (transport_id > 0).
			if (transport_id>0){				
				HealthUP(randomizer.nextInt(16));
				SatietyDown(randomizer.nextInt(11));
				HappinessUP(randomizer.nextInt(2));
				PopularityUP(randomizer.nextInt(16), true);
				NextDay();				
			}else{
				ShowToast(getResources().getString(R.string.no_shoes_for_run));
			}
			
			break;
		}
		
		case R.id.butFit: {			
			// Same toggle pattern: 15,000 money to join, free to quit, and Fit_day is reset.
			if (!Fit){
				if (long_money>=15000){
					MoneyDown(15000, true);
					HealthUP(3);
					HappinessUP(1);
					Fit = true;
					ActivateFit();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));					
				}
			}else{
				Fit_day = 0;
				Fit = false;
				ActivateFit();
			}
			
			break;
		}
		
		case R.id.butTrener: {
			// Trainer is billed in currency (2000), unlike the fitness club.
			if (!Trener){
				if (long_currency>=2000){
					CurrencyDown(2000, true);
					HealthUP(10);
					HappinessUP(3);
					Trener = true;
					ActivateTrener();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				Trener_day = 0;
				Trener = false;
				ActivateTrener();
			}
			break;
		}
		
		case R.id.butTellFortunesDeath: {
			// Fortune telling and the ageing tablet set their flags without NextDay, so they take
			// no game day.
			if (long_currency >= 1000){
				CurrencyDown(1000, true);
				AgeOfDeath = true;
				ActivateAgeOfDeath();
				ShowToast(getResources().getString(R.string.getAgeofDeath));
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		case R.id.butTabletAgeing: {
			if (long_currency >= 1000000000){
				CurrencyDown(1000000000, true);
				TabletAgeing = true;
				ActivateTabletAgeing();
				ShowToast(getResources().getString(R.string.you_tabletageing));
			} else {
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			
			break;
		}
		
		case R.id.butTimeMachine: {	
			// The first use buys the machine for 100,000 currency and uses it at once. Later
			// clicks only call UseTimeMachine.
			if (TimeMachine == 0){
				if(long_currency >= 100000){
					CurrencyDown(100000, true);
					TimeMachine = 1;
					ActivateTimeMachine();
					UseTimeMachine();
					ShowToast(getResources().getString(R.string.you_TimeMachine));
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				UseTimeMachine();
			}
			break;
		}
		
		case R.id.butInDvor: {		
			// Street scavenging has no requirements. Each location raises the money range (0 to
			// 10, 20, 30, 40) and the risk ranges.
			MoneyUP(randomizer.nextInt(11), true, true);
			HealthDown(randomizer.nextInt(4));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(4));
			ButtleUP(randomizer.nextInt(4), true);
			NextDay();
			break;
		}
		
		case R.id.butInTunel: {			
			MoneyUP(randomizer.nextInt(21), true, true);
			HealthDown(randomizer.nextInt(6));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(6));
			ButtleUP(randomizer.nextInt(6), true);
			NextDay();
			break;
		}
		
		case R.id.butNearShop: {			
			MoneyUP(randomizer.nextInt(31), true, true);
			HealthDown(randomizer.nextInt(8));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(8));
			ButtleUP(randomizer.nextInt(11), true);
			NextDay();
			break;
		}
		
		case R.id.butInCenter: {			
			MoneyUP(randomizer.nextInt(41), true, true);
			HealthDown(randomizer.nextInt(11));
			SatietyDown(randomizer.nextInt(6));
			HappinessDown(randomizer.nextInt(11));
			ButtleUP(randomizer.nextInt(16), true);
			NextDay();
			break;
		}
		
		case R.id.butOnStreet: {	
			// In the present era (TimeMachine 0 or 1) this job needs popularity of 500 and shoes.
			// In another era both checks are skipped and the same rewards are given.
			if (TimeMachine <= 1){
				if (popularity>=500){
					if (transport_id>0){
						MoneyUP(randomizer.nextInt(101), true, true);
						HealthDown(randomizer.nextInt(4));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(4));
						ButtleUP(randomizer.nextInt(6), false);
						PopularityUP(randomizer.nextInt(21), true);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_shoes_for_street));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_street));			
				}
			}else{
				MoneyUP(randomizer.nextInt(101), true, true);
				HealthDown(randomizer.nextInt(4));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(4));
				ButtleUP(randomizer.nextInt(6), false);
				PopularityUP(randomizer.nextInt(21), true);
				NextDay();
			}
			
			break;
		}
		
		case R.id.butDolg: {			
			if (TimeMachine <= 1){
				if (popularity>=5000){
					// Present-era jobs step up the transport requirement: bike here, car for
					// racket, expensive car for grabbing, plane for the bank.
					if (transport_id>1){
						MoneyUP(randomizer.nextInt(501), true, true);
						HealthDown(randomizer.nextInt(6));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(6));
						PopularityUP(randomizer.nextInt(101), true);
						// Only the present-era branch changes status. The other-era branches of
						// this and the later crime jobs never call ChangeStatus.
						ChangeStatus(2);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_bike_for_dolg));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_dolg));			
				}
			}else{
				MoneyUP(randomizer.nextInt(501), true, true);
				HealthDown(randomizer.nextInt(6));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(6));
				PopularityUP(randomizer.nextInt(101), true);
				NextDay();
			}			
			break;
		}
		
		case R.id.butReket: {
			if (TimeMachine <= 1){
				if (popularity>=10000){
					if (transport_id>2){
						MoneyUP(randomizer.nextInt(3001), true, true);
						HealthDown(randomizer.nextInt(11));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(11));
						PopularityUP(randomizer.nextInt(201), true);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_car_for_reket));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_reket));			
				}
			}else{
				MoneyUP(randomizer.nextInt(3001), true, true);
				HealthDown(randomizer.nextInt(11));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(11));
				PopularityUP(randomizer.nextInt(201), true);
				NextDay();
			}			
			break;
		}
		
		case R.id.butGrab: {
			if (TimeMachine <= 1){
				if (popularity>=100000){
					if (transport_id>3){
						MoneyUP(randomizer.nextInt(20001), true, true);
						HealthDown(randomizer.nextInt(16));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(16));
						PopularityUP(randomizer.nextInt(501), true);
						ChangeStatus(3);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_expcar_for_grab));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_grab));			
				}
			}else{
				MoneyUP(randomizer.nextInt(20001), true, true);
				HealthDown(randomizer.nextInt(16));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(16));
				PopularityUP(randomizer.nextInt(501), true);
				NextDay();
			}
			break;
		}
		
		case R.id.butGrabBank: {			
			if (TimeMachine <= 1){
				if (popularity>=500000){
					if (transport_id>4){
						MoneyUP(randomizer.nextInt(500001), true, true);
						HealthDown(randomizer.nextInt(21));
						SatietyDown(randomizer.nextInt(6));
						HappinessDown(randomizer.nextInt(21));
						PopularityUP(randomizer.nextInt(1001), true);
						ChangeStatus(3);
						NextDay();				
					}else{
						ShowToast(getResources().getString(R.string.no_fly_for_grabbank));				
					}
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_grabbank));			
				}
			}else{
				// In another era the bank job pays from the same ranges as the grab job, not the
				// bank's own.
				MoneyUP(randomizer.nextInt(20001), true, true);
				HealthDown(randomizer.nextInt(16));
				SatietyDown(randomizer.nextInt(6));
				HappinessDown(randomizer.nextInt(16));
				PopularityUP(randomizer.nextInt(501), true);
				NextDay();
			}			
			break;
		}
		
		case R.id.butWashCar: {
			
			// Honest jobs need an education flag and a minimum home_id. For example the office job
			// needs Univer and home_id above 2, which means at least a flat on credit.
			if (Shcool){
				if (home_id>0){
					MoneyUP(200, true, true);
					HealthDown(randomizer.nextInt(3));
					SatietyDown(randomizer.nextInt(3));
					HappinessDown(randomizer.nextInt(3));
					PopularityUP(randomizer.nextInt(101), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					
				
				ShowToast(getResources().getString(R.string.no_tent_for_washcar));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_shcool_for_washcar));
			}
			break;
		}
		
		case R.id.butClean: {			
			if (Shcool){
				if (home_id>0){
					MoneyUP(300, true, true);
					HealthDown(randomizer.nextInt(4));
					SatietyDown(randomizer.nextInt(4));
					HappinessDown(randomizer.nextInt(4));
					PopularityUP(randomizer.nextInt(201), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_tent_for_clean));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_shcool_for_clean));
			}
			break;
		}
		
		case R.id.butLoad: {			
			if (Tech){
				if (home_id>1){
					MoneyUP(1000, true, true);
					HealthDown(randomizer.nextInt(5));
					SatietyDown(randomizer.nextInt(5));
					HappinessDown(randomizer.nextInt(5));
					PopularityUP(randomizer.nextInt(301), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_room_for_load));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_tech_for_load));
			}
			break;
		}
		
		case R.id.butMechanik: {			
			if (Tech){
				if (home_id>1){
					MoneyUP(1500, true, true);
					HealthDown(randomizer.nextInt(6));
					SatietyDown(randomizer.nextInt(6));
					HappinessDown(randomizer.nextInt(6));
					PopularityUP(randomizer.nextInt(401), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_room_for_mechanik));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_tech_for_mechanik));
			}
			break;
		}
		
		case R.id.butInOffice: {			
			if (Univer){
				if (home_id>2){
					MoneyUP(4000, true, true);
					HealthDown(randomizer.nextInt(6));
					SatietyDown(randomizer.nextInt(6));
					HappinessDown(randomizer.nextInt(6));
					PopularityUP(randomizer.nextInt(501), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_flat_for_inoffice));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_univer_for_inoffice));
			}
			break;
		}
		
		case R.id.butBoss: {
			if (UniverInLondon){
				if (home_id>3){
					MoneyUP(30000, true, true);
					HealthDown(randomizer.nextInt(11));
					SatietyDown(randomizer.nextInt(5));
					HappinessDown(randomizer.nextInt(5));
					PopularityUP(randomizer.nextInt(701), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_flat_for_boss));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_univerlondon_for_boss));
			}
			break;
		}
		
		case R.id.butHaveShare: {
			
			if (UniverInLondon){				
				if (home_id>4){
					MoneyUP(randomizer.nextInt(50000), true, true);
					HealthDown(randomizer.nextInt(13));
					SatietyDown(randomizer.nextInt(6));
					HappinessDown(randomizer.nextInt(6));
					PopularityUP(randomizer.nextInt(1001), true);	
					if (Dole) {
						Dole = false;
						ActivateDole();
						ShowToast_top(getResources().getString(R.string.dole_end));
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.no_office_for_haveshare));
				}
			}else{				
				ShowToast(getResources().getString(R.string.no_univerlondon_for_haveshare));
			}
			break;
		}
		
		case R.id.butMachination: {
			if (popularity >= 2000000) {
				if (UniverInLondon) {
					if (home_id > 4) {
						// Machination pays in currency (0 to 3000) rather than money. It also sets
						// UseMachination.
						CurrencyUP(randomizer.nextInt(3001), true);
						HealthDown(randomizer.nextInt(16));
						SatietyDown(randomizer.nextInt(8));
						HappinessDown(randomizer.nextInt(8));
						PopularityUP(randomizer.nextInt(5001), true);
						UseMachination = true;
						if (Dole) {
							Dole = false;
							ActivateDole();
							ShowToast_top(getResources().getString(R.string.dole_end));
						}
						NextDay();
					} else {
						ShowToast(getResources().getString(R.string.no_office_for_haveshare));
					}
				} else {
					ShowToast(getResources().getString(R.string.no_univerlondon_for_machination));
				}
			} else {
				ShowToast(getResources().getString(R.string.small_popularity_for_machination));
			}
			break;
		}
		case R.id.butMeeting: {
			// Government jobs check nothing here. Like other paid work they end the dole first.
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(60000, true, true);
			HealthDown(randomizer.nextInt(14));
			SatietyDown(randomizer.nextInt(8));
			HappinessDown(randomizer.nextInt(8));
			PopularityUP(randomizer.nextInt(8001), true);	
			NextDay();
			break;
		}
		
		case R.id.butTradeWeapon: {
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(80000, true, true);
			HealthDown(randomizer.nextInt(17));
			SatietyDown(randomizer.nextInt(10));
			HappinessDown(randomizer.nextInt(10));
			PopularityUP(randomizer.nextInt(9001), true);	
			NextDay();
			break;
		}
		
		case R.id.butBudget: {
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(85000, true, true);
			HealthDown(randomizer.nextInt(18));
			SatietyDown(randomizer.nextInt(11));
			HappinessDown(randomizer.nextInt(11));
			PopularityUP(randomizer.nextInt(10001), true);	
			NextDay();
			break;
		}
		
		case R.id.butGovernCountry: {
			if (Dole) {
				Dole = false;
				ActivateDole();
				ShowToast_top(getResources().getString(R.string.dole_end));
			}
			MoneyUP(150000, true, true);
			HealthDown(randomizer.nextInt(20));
			SatietyDown(randomizer.nextInt(15));
			HappinessDown(randomizer.nextInt(15));
			PopularityUP(randomizer.nextInt(15001), true);	
			NextDay();
			break;
		}
		
		case R.id.butGram: {			
			// Gram costs 150 money. Currency exchange, school, mining and the exchange all require
			// it.
			if (long_money>=150){
				Gram = true;
				MoneyDown(150, true);
				ActivateGram();
				ShowToast(getResources().getString(R.string.you_learn_gram));	
				NextDay();
			}else{
				ShowToast(getResources().getString(R.string.not_enough_money));	
			}
			break;
		}
		
		case R.id.butShcool: {			
			// School checks in this order: passport, Gram, 5000 money, shoes. The first one
			// missing decides the toast.
			if (GetPass){
				if (Gram){
					if (long_money>=5000){
						if (transport_id>0){
							Shcool = true;
							MoneyDown(5000, true);
							ActivateShcool();
							// Each finished education adds one "diploma" artefact.
							UpdateArtefakt("diploma", -1, 1);
							ShowToast(getResources().getString(R.string.you_finish_shcool));
							NextDay();
						}else{
							ShowToast(getResources().getString(R.string.no_shoes_for_shcool));
						}					
					}else{
						ShowToast(getResources().getString(R.string.not_enough_money));	
					}						
				}else{
					ShowToast(getResources().getString(R.string.no_gram_for_shcool));	
				}
			}else{
				ShowToast(getResources().getString(R.string.no_registration_for_shcool));
			}
			break;
		}
		
		case R.id.butTech: {			
			// Higher education needs only Shcool plus money and transport. Tech, Univer and
			// UniverInLondon do not require one another.
			if (Shcool){
				if (long_money>=25000){
					if (transport_id>1){
						Tech = true;
						MoneyDown(25000, true);
						ActivateTech();
						UpdateArtefakt("diploma", -1, 1);
						ShowToast(getResources().getString(R.string.you_finish_tech));	
						NextDay();
					}else{
						ShowToast(getResources().getString(R.string.no_bike_for_tech));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}				
			}else{
				ShowToast(getResources().getString(R.string.no_shcool_for_tech));	
			}
			break;
		}
		
		case R.id.butUniver: {			
			if (Shcool){
				if (long_money>=200000){
					if (transport_id>2){
						Univer = true;
						MoneyDown(200000, true);
						ActivateUniver();
						UpdateArtefakt("diploma", -1, 1);
						ShowToast(getResources().getString(R.string.you_finish_univer));	
						NextDay();
					}else{
						ShowToast(getResources().getString(R.string.no_car_for_univer));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
			}else{
				ShowToast(getResources().getString(R.string.no_shcool_for_univer));	
			}
			break;
		}
		
		case R.id.butUniverInLondon: {			
			if (Shcool){
				if (long_money>=1000000){
					if (transport_id>3){
						UniverInLondon = true;
						MoneyDown(1000000, true);
						ActivateUniverInLondon();
						UpdateArtefakt("diploma", -1, 1);
						ShowToast(getResources().getString(R.string.you_finish_univerlondon));
						NextDay();
					}else{
						ShowToast(getResources().getString(R.string.no_expcar_for_univerlondon));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
			}else{
				ShowToast(getResources().getString(R.string.no_shcool_for_univerlondon));	
			}
			break;
		}

		case R.id.butClub: {
				// Popularity purchases give fixed amounts: 500 for the club, 10,000 for a suit,
				// 20,000 for TV, 100,000 for video, 10,000,000 for a company. The toast variant
				// follows TimeMachine. Values above 4 show no toast.
				if (long_money>=1000){
					MoneyDown(1000, true);
					PopularityUP(500, true);
					NextDay();
					// Here the toast comes after NextDay. In the video and company cases it comes
					// before.
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_club));	
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_club_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_club_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_club_60));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
			break;
		}
		
		case R.id.butBuySuit: {
				if (long_money>=50000){
					MoneyDown(50000, true);
					PopularityUP(10000, true);
					NextDay();					
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_suit));	
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_suit_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_suit_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_suit_60));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}
				
			break;
		}
		
		case R.id.butOnTV: {
				if (long_money>=150000){
					MoneyDown(150000, true);
					PopularityUP(20000, true);
					NextDay();
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_onTV));
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_onTV_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_onTV_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_onTV_60));	
					}
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}			
			break;
		}

		case R.id.butRecVideo: {
				if (long_currency>=10000){
					CurrencyDown(10000, true);
					PopularityUP(100000, true);
					RecVideo = true;
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_reklama));
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_reklama_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_reklama_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_reklama_60));	
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}			
			break;
		}
		case R.id.butBuyCompany: {
				if (long_currency>=5000000){
					CurrencyDown(5000000, true);
					PopularityUP(10000000, true);
					BuyCompany = true;
					if (TimeMachine <= 1){
						ShowToast(getResources().getString(R.string.get_company));
					}else if (TimeMachine == 2){
						ShowToast(getResources().getString(R.string.get_company_90));	
					}else if (TimeMachine == 3){
						ShowToast(getResources().getString(R.string.get_company_80));	
					}else if (TimeMachine == 4){
						ShowToast(getResources().getString(R.string.get_company_60));	
					}
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));	
				}			
			break;
		}
		case R.id.butBuyTent: {			
			// Toggle. Buying costs 500 and selling refunds 400, so a round trip loses 100. Both
			// directions take a day.
			if (!Tent){
				if (long_money>=500){
					MoneyDown(500, true);
					// home_id only rises. Buying a tent while owning a flat keeps home_id at 4.
					if (home_id<1){
						home_id = 1;
					}
					Tent = true;
					ActivateTent();
					UpdateArtefakt("palatka", -1, 1);
					ShowToast(getResources().getString(R.string.you_buy_tent));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}	
			}else{
				// Tent is cleared before ChangeHome so the home recalculation no longer counts it.
				Tent = false;
				MoneyUP(400, true, false);
				ChangeHome();
				ActivateTent();
				UpdateArtefakt("palatka", -1, -1);
				ShowToast(getResources().getString(R.string.you_sale_tent));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butOnlyBed: {			
			// Renting costs 15,000 each time it is switched on. Ending the rent resets the day
			// counter and recalculates the home.
			if (!Rent_OnlyBed){
				if (long_money>=15000){
					MoneyDown(15000, true);
					if (home_id<2){
						home_id = 2;
					}
					Rent_OnlyBed = true;
					ActivateOnlyBed();
					ShowToast(getResources().getString(R.string.you_rent_room));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				Rent_OnlyBed_day = 0;
				Rent_OnlyBed = false;
				ChangeHome();
				ActivateOnlyBed();
				ShowToast(getResources().getString(R.string.no_you_rent_room));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butFlatCredit: {			
			// Credit flat: 40,000 money to start. Ending it resets Credit_Flat_day.
			if (!Credit_Flat){
				if (long_money>= 40000){
					MoneyDown(40000, true);
					if (home_id<3){
						home_id = 3;
					}
					Credit_Flat = true;
					ActivateFlatInCredit();
					ShowToast(getResources().getString(R.string.you_rent_flat));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				Credit_Flat_day = 0;
				Credit_Flat = false;
				ChangeHome();
				ActivateFlatInCredit();
				ShowToast(getResources().getString(R.string.no_you_rent_flat));
				NextDay();
			}			
			
			break;
		}
		
		case R.id.butBuyFlat: {			
			if (!Flat){
				if (long_currency >= 300000){
					CurrencyDown(300000, true);
					if (home_id<4){
						home_id = 4;
					}
					Flat = true;
					ActivateFlat();
					UpdateArtefakt("key_flat", -1, 1);
					ShowToast(getResources().getString(R.string.you_buy_flat));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				
				// Selling refunds the full 300,000 and also ends any lease. LeaseFlat is cleared
				// before ActivateLeaseFlat so that call sees it off.
				CurrencyUP(300000, true);
				Flat = false;
				LeaseFlat = false;
				ChangeHome();
				ActivateFlat();
				UpdateArtefakt("key_flat", -1, -1);
				ActivateLeaseFlat();
				ShowToast(getResources().getString(R.string.you_sale_flat));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butBuyOffice: {			
			if (!Office){
				if (long_currency >= 1000000){
					CurrencyDown(1000000, true);
					if (home_id<5){
						home_id = 5;
					}
					Office = true;
					ActivateOffice();
					ShowToast(getResources().getString(R.string.you_buy_office));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				// Office sale mirrors flat sale: full refund and lease cancelled.
				CurrencyUP(1000000, true);
				Office = false;
				LeaseOffice = false;
				ChangeHome();
				ActivateOffice();
				ActivateLeaseOffice();
				ShowToast(getResources().getString(R.string.you_sale_office));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butBuyCottage: {			
			if (!Cottage){
				if (long_currency >= 3000000){
					CurrencyDown(3000000, true);
					if (home_id<6){
						home_id = 6;
					}
					Cottage = true;
					ActivateCottage();
					ShowToast(getResources().getString(R.string.you_buy_Cottage));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				CurrencyUP(3000000, true);
				Cottage = false;
				ChangeHome();
				ActivateCottage();
				ShowToast(getResources().getString(R.string.you_sale_Cottage));
				NextDay();
			}
			
			break;
		}
		
		case R.id.butBuyVilla: {			
			if (!Villa){
				if (long_currency >= 5000000){
					CurrencyDown(5000000, true);
					if (home_id<7){
						home_id = 7;
					}
					Villa = true;
					ActivateVilla();
					ShowToast(getResources().getString(R.string.you_buy_Villa));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				CurrencyUP(5000000, true);
				Villa = false;
				ChangeHome();
				ActivateVilla();
				ShowToast(getResources().getString(R.string.you_sale_Villa));
				NextDay();
			}
			
			break;
		}
		case R.id.butBuyFarm: {
			if (!Farm){
				// Farm costs 100,000 currency. Buying it appends entry 13 of R.array.status to the
				// status line. Selling goes through SaleFarm.
				if (long_currency >= 100000){
					CurrencyDown(100000, true);
					
					Farm = true;
					ActivateFarm();
					ShowToast(getResources().getString(R.string.you_buy_Farm));
					
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

					Status = getResources().getStringArray(R.array.status)[status_id];
					TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);


					if (Farm){
						Status =  Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";

					}
					TxtChange.setText(Status);
					ShowToast_GOOD( getResources().getString(R.string.change_status) + " " + Status);
					
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				SaleFarm();
			}
	
			break;
		}
		
		case R.id.butBuyClub: {
			if (!Club){
				// Club costs 500,000 currency. Status suffix is entry 14.
				if (long_currency >= 500000){
					CurrencyDown(500000, true);
					Club = true;
					ActivateClub();
					ShowToast(getResources().getString(R.string.you_buy_Club));
					
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

					Status = getResources().getStringArray(R.array.status)[status_id];
					TxtChange = (TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus);


					if (Club){
						Status =  Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";

					}
					TxtChange.setText(Status);
					ShowToast_GOOD( getResources().getString(R.string.change_status) + " " + Status);

				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{
				SaleClub();
			}
	
			break;
		}
		
		case R.id.butBuyShoose: {			
			// Transport can be bought again at full price. transport_id is only raised, e.g. shoes
			// bought with transport_id 3 leave it at 3.
			if (long_money >= 2000){
				if (transport_id<1){
					transport_id = 1;
				}
				MoneyDown(2000, true);
				ActivateShoose();
				UpdateArtefakt("keds", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_shoes));				
				}else if (TimeMachine == 2){				
					ShowToast(getResources().getString(R.string.you_buy_shoes_90));				
				}else if (TimeMachine == 3){				
					ShowToast(getResources().getString(R.string.you_buy_shoes_80));				
				}else if (TimeMachine == 4){				
					ShowToast(getResources().getString(R.string.you_buy_shoes_60));				
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyBike: {
			if (long_money >= 10000){
				if (transport_id<2){
					transport_id = 2;
				}
				MoneyDown(10000, true);
				ActivateBike();
				UpdateArtefakt("velo", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_bike));	
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_bike_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_bike_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_bike_60));	
				}

			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyCar: {
			// Car and dearer transport are paid in currency.
			if (long_currency >= 2000){
				if (transport_id<3){
					transport_id = 3;
				}
				CurrencyDown(2000, true);
				ActivateCar();
				UpdateArtefakt("key_car", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_car));	
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_car_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_car_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_car_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyExpCar: {
			if (long_currency >= 50000){
				if (transport_id<4){
					transport_id = 4;
				}
				CurrencyDown(50000, true);
				ActivateExpCar();
				UpdateArtefakt("key_car", -1, 1);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_expcar));	
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_expcar_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_expcar_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_expcar_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butBuyFly: {
			if (long_currency >= 600000){
				if (transport_id<5){
					transport_id = 5;
				}
				CurrencyDown(600000, true);
				ActivateFly();
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_fly));
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_fly_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_fly_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_fly_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		case R.id.butBuyYacht: {
			if (long_currency >= 2000000){
				if (transport_id<6){
					transport_id = 6;
				}
				CurrencyDown(2000000, true);
				ActivateYacht();
				// Buying the yacht also triggers CheckProgress(5).
				CheckProgress(5);
				NextDay();
				if (TimeMachine <= 1){
					ShowToast(getResources().getString(R.string.you_buy_yacht));
				}else if (TimeMachine == 2){
					ShowToast(getResources().getString(R.string.you_buy_yacht_90));	
				}else if (TimeMachine == 3){
					ShowToast(getResources().getString(R.string.you_buy_yacht_80));	
				}else if (TimeMachine == 4){
					ShowToast(getResources().getString(R.string.you_buy_yacht_60));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butAutoBottles: {			
			if (long_money >= 3000){
				// Money is checked before popularity, which must be at least 1000.
				if (popularity >= 1000){
					MoneyDown(3000, false);
					AutoBottles = true;
					ActivateAutoBottles();					
					ShowToast(getResources().getString(R.string.you_become_major));	
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_autobottles));
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butLeaseFlat: {			
			// Leasing needs the matching property. It is free but takes a day.
			if (Flat){
				LeaseFlat = true;
				ActivateLeaseFlat();
				ShowToast(getResources().getString(R.string.you_lease_flat));
				NextDay();
			}else{				
				ShowToast(getResources().getString(R.string.no_flat_for_lease));
			}
			break;
		}
		
		case R.id.butLeaseOffice: {			
			if (Office){
				LeaseOffice = true;
				ActivateLeaseOffice();
				ShowToast(getResources().getString(R.string.you_lease_office));
				NextDay();
			}else{				
				ShowToast(getResources().getString(R.string.no_office_for_lease));
			}
			break;
		}
		
		case R.id.butCreateWeb: {			
			if (long_money >= 100000){
				if (popularity >= 5000000){
					CurrencyDown(100000, true);
					CreateWeb = true;
					ActivateCreateWeb();					
					ShowToast(getResources().getString(R.string.you_make_web));	
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.small_popularity_for_createweb));	
				}
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));
			}
			break;
		}
		
		case R.id.butOpenBank: {			
			// Opening a bank needs 10,000,000 popularity and 10,000,000 currency. Nothing is
			// deducted here.
			if (popularity >= 10000000){
				if (long_currency >= 10000000){
					OpenBank = true;
					ActivateOpenBank();
					ShowToast(getResources().getString(R.string.you_open_bank));
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			}else{				
				ShowToast(getResources().getString(R.string.small_popularity_for_openbank));
			}
			break;
		}
		
		case R.id.butLifeGuard: {			
			if (long_money >= 15000){
				LifeGuard = true;
				MoneyDown(15000, true);
				ActivateLifeGuard();					
				ShowToast(getResources().getString(R.string.you_buy_lifeguard));
				NextDay();
			}else{				
				ShowToast(getResources().getString(R.string.not_enough_money));				
			}
			break;
		}
		
		case R.id.butHireBodyguard: {			
			// Bodyguard and advocate are bought with currency (25,000 and 50,000). Dismissing
			// either is free and resets its day counter.
			if (!HireBodyguard){
				if (long_currency>=25000){
					CurrencyDown(25000, true);
					HireBodyguard = true;
					ActivateHireBodyguard();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));			
				}
			}else{
				HireBodyguard_day = 0;
				HireBodyguard = false;
				ActivateHireBodyguard();
			}
			
			break;
		}
		
		case R.id.butHireAdvocate: {			
			if (!HireAdvocate){
				if (long_currency >= 50000){
					CurrencyDown(50000, true);
					HireAdvocate = true;
					ActivateHireAdvocate();
					NextDay();
				}else{
					ShowToast(getResources().getString(R.string.not_enough_money));
				}
			} else {
				HireAdvocate_day = 0;
				HireAdvocate = false;
				ActivateHireAdvocate();
			}			
			
			break;
		}
		
		case R.id.butEnterExchange: {			
			if (Gram){
				if (GetPass){
					// Starting goes through QuestionEnterExchange. Stopping clears the flag,
					// unlocks orientation, then interrupts and drops the thread before
					// ActivateExchange refreshes the page.
					if (!StartExchange){
						QuestionEnterExchange();					
					}else{
						 StartExchange = false;
						 BlockOrientation(false);
						 
						 if (tEnterExchange != null) {
									Thread dummy = tEnterExchange;
									tEnterExchange.interrupt();
									tEnterExchange = null;
									dummy.interrupt();

							   }
						 ActivateExchange();
					}
				}else{
					ShowToast(getResources().getString(R.string.no_registration));	
				}				
			}else{
				ShowToast(getResources().getString(R.string.no_gram_for_change));	
			}			
			break;
		}
		
		case R.id.butBuyCurExchange: {			
			// Shares can only be traded while the exchange is running. Otherwise the player is
			// told to start it.
			if (StartExchange){
				BuyShare();
			}else{				
				ShowToast(getResources().getString(R.string.please_push_startexchane));	
			}
			break;
		}
		
		case R.id.butSaleCurExchange: {			
			if (StartExchange){
				SaleShare();
			}else{				
				ShowToast(getResources().getString(R.string.please_push_startexchane));	
			}
			break;
		}		
	}
	}
}
