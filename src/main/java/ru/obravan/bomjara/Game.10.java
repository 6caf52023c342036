package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game screen. Each Activate* method redraws one control from the matching field, so the
 * field has to be set before the method is called.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	private boolean Farm;
	private boolean Club;

	private boolean HighLife;

	/**
	 * Pages are looked up by their position in the adapter's page list, so reordering pages breaks
	 * every findViewById below that uses a fixed index.
	 */
	private CustomViewPager viewPager;

	private boolean GetMarried;

	/**
	 * Day counters for the timed services. Each one is reset to 0 by its Activate* method when the
	 * service is off.
	 */
	private int LeaseFlat_day;
	private int LeaseOffice_day;
	private boolean LeaseFlat;
	private boolean LeaseOffice;
	private boolean AutoBottles;
	private boolean CreateWeb;
	private boolean OpenBank;
	private boolean HireManager;
	private int HireManager_day;
	private int Fit_day;
	private boolean Fit;
	private int Trener_day;
	private boolean Trener;
	private boolean LifeGuard;
	private int HireBodyguard_day;
	private boolean HireBodyguard;
	private int HireAdvocate_day;
	private boolean HireAdvocate;
	private int HireAdministrator_day;
	private boolean HireAdministrator;
	
	private boolean StartExchange;

	/**
	 * Used as an index into R.array.status, so it must stay within that array's bounds.
	 */
	private int status_id;
	/**
	 * Used as an index into R.array.transport. Each purchase button is locked once this passes
	 * that item's tier.
	 */
	private int transport_id;

	private JSONArray JSONArrayFarm;
	private JSONArray JSONArrayClub;
	/**
	 * String form of JSONArrayFarm. It is rebuilt right after the array changes so the two stay in
	 * step.
	 */
	private String StrArrayFarm;
	private String StrArrayClub;
	
	
	
	/**
	 * Page 14 holds both the administrator button and the club work button.
	 */
	private void ActivateHireAdministrator(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butHireAdministrator);
		// While an administrator is hired, club work is locked. The work button is only touched
		// when a club is owned.
		if (HireAdministrator==true){
			ButtonChange.setText(getResources().getString(R.string.hireadministrator_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			if (Club==true){ //Club
				Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(false);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}
		}else{
			// Restarts the hire counter, so a later hire counts again from day 0.
			HireAdministrator_day=0;
			ButtonChange.setText(getResources().getString(R.string.hireadministrator));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			if (Club==true){ //Club
				Button butWorkClub = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(true);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
	}
	

	/**
	 * Asks before selling. Orientation is locked while the dialog is open, and "no" releases the
	 * lock.
	 */
	private void SaleFarm() {
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(Game.this);
		
		builder.setCancelable(false);
		builder.setTitle("");
		
		// The price is taken when the dialog is built. The confirmed sale pays exactly the amount
		// shown, even if state changes before the tap.
		final long CurrentPriceFarm = GetSumPriceFarm();
		final MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		builder.setMessage(new StringBuilder(String.valueOf(getResources().getString(R.string.sale_farm))).append(" ").append(getResources().getString(R.string.cur_price_farm)).append(" + ").append(String.valueOf(CurrentPriceFarm)).toString());
		
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Ownership and the manager are cleared before ActivateHireManager and
				// ActivateFarm run, so both redraw the sold state.
				MoneyUP(CurrentPriceFarm, false, false);
				CurrencyUP(90000 , true);
				
				Farm=false;
				
				// A manager is tied to the farm, so selling the farm also ends the hire and its
				// day count.
				HireManager=false;
				HireManager_day=0;
				
				ActivateHireManager();
				
				
				// Zeroes the seven farm slots 0 to 6. JSONArray.put(int, ...) writes in index
				// order and extends the array as needed.
				for (int i = 0; i < 7; i++) {
					try {
						JSONArrayFarm.put(i,0);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
				// The string copy must be refreshed after the reset, or it would keep the old slot
				// values.
				StrArrayFarm = JSONArrayFarm.toString();
				
				ActivateFarm();
				
				ShowToast(new StringBuilder(String.valueOf(getResources().getString(R.string.you_sale_Farm))).append(" ").append(getResources().getString(R.string.cur_price_farm)).append(" + ").append(String.valueOf(CurrentPriceFarm)).toString());
				
				// The status label is redrawn from status_id after the sale.
				String Status = getResources().getStringArray(R.array.status)[status_id];
				TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus));
				TxtChange.setText(Status);
				
				// A sale uses up a day, and this is the last step, after all state and labels are
				// updated.
				NextDay();
				
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});

		
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();

	}
	
	/**
	 * Same flow as SaleFarm, applied to the club and its administrator.
	 */
	private void SaleClub() {
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(Game.this);
		
		builder.setCancelable(false);
		builder.setTitle("");
		
		final long CurrentPriceClub = GetSumPriceClub();
		final MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		builder.setMessage(new StringBuilder(String.valueOf(getResources().getString(R.string.sale_Club))).append(" ").append(getResources().getString(R.string.cur_price_Club)).append(" + ").append(String.valueOf(CurrentPriceClub)).toString());
		
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				MoneyUP(CurrentPriceClub, false, false);
				CurrencyUP(450000, true);

				Club=false;
				
				// The administrator is tied to the club. Clearing the flag before
				// ActivateHireAdministrator also re-enables nothing, because Club is already false
				// there.
				HireAdministrator=false;
				HireAdministrator_day=0;
				
				ActivateHireAdministrator();
				
				// Zeroes the seven club slots 0 to 6 before the string copy is rebuilt.
				for (int i = 0; i < 7; i++) {
					try {
						JSONArrayClub.put(i,0);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
				
				StrArrayClub = JSONArrayClub.toString();
				
				ActivateClub();
				
				ShowToast(new StringBuilder(String.valueOf(getResources().getString(R.string.you_sale_Club))).append(" ").append(getResources().getString(R.string.cur_price_Club)).append(" + ").append(String.valueOf(CurrentPriceClub)).toString());
				
				String Status = getResources().getStringArray(R.array.status)[status_id];
				TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtStatus));
				TxtChange.setText(Status);

				NextDay();
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});

		
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();

	}

	/**
	 * Shoes are locked once transport_id exceeds 0, so owning any higher tier also locks this
	 * purchase. The transport label is only redrawn in that case.
	 */
	private void ActivateShoose(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyShoose);
		if (transport_id > 0){
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	/**
	 * Locked once transport_id exceeds 1. The label is only updated in that case.
	 */
	private void ActivateBike(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyBike);
		if (transport_id > 1){
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}	
	}

	/**
	 * From this tier up, the transport label is always redrawn, even when transport_id is 0.
	 */
	private void ActivateCar(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyCar);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 2.
		if (transport_id > 2){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	private void ActivateExpCar(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyExpCar);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 3.
		if (transport_id > 3){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	private void ActivateFly(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFly);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 4.
		if (transport_id > 4){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	private void ActivateYacht(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyYacht);

		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = ((TextView)pagerAdapter.pages.get(0).findViewById(R.id.txtTransport));
		TxtChange.setText(transport);

		// Locked once transport_id exceeds 5.
		if (transport_id > 5){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	/**
	 * A one-time lease. The button is disabled while the lease is held.
	 */
	private void ActivateLeaseFlat(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseFlat);
		
		if (LeaseFlat==true){
			ButtonChange.setText(getResources().getString(R.string.leaseflat_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.leaseflat));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
		//Clear
		LeaseFlat_day=0;
	}
	
	/**
	 * Same rule as ActivateLeaseFlat. LeaseOffice_day is cleared on every call.
	 */
	private void ActivateLeaseOffice(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseOffice);
		
		if (LeaseOffice==true){
			ButtonChange.setText(getResources().getString(R.string.leaseoffice_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.leaseoffice));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
		//Clear
		LeaseOffice_day=0;
	}
	
	/**
	 * The same button is used to marry and to divorce. Only its text and background change, and it
	 * stays enabled.
	 */
	private void ActivateGetMarried(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(1).findViewById(R.id.butGetMarried);
		
		if (GetMarried==true){
			ButtonChange.setText(getResources().getString(R.string.GetDivorce));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			ButtonChange.setText(getResources().getString(R.string.GetMarried));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * ChangeButtonText runs after every redraw, whichever state HighLife is in.
	 */
	private void ActivateHighLife(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(1).findViewById(R.id.butHighLife);
		
		if (HighLife==true){
			ButtonChange.setText(getResources().getString(R.string.HighLife_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			ButtonChange.setText(getResources().getString(R.string.HighLife));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		ChangeButtonText();
	}
	
	/**
	 * A toggled service. The button stays enabled so it can be switched off, and the day count is
	 * reset only when off.
	 */
	private void ActivateFit(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butFit);
		
		if (Fit==true){
			ButtonChange.setText(getResources().getString(R.string.nofit));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			Fit_day=0;
			ButtonChange.setText(getResources().getString(R.string.fit));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * Same toggle rule as ActivateFit, for Trener_day.
	 */
	private void ActivateTrener(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butTrener);
		
		if (Trener==true){
			ButtonChange.setText(getResources().getString(R.string.notrener));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);	
		}else{
			Trener_day=0;
			ButtonChange.setText(getResources().getString(R.string.trener));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * A one-time purchase. Once the flag is true, the button stays disabled.
	 */
	private void ActivateAutoBottles(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butAutoBottles);
		
		if (AutoBottles==true){
			ButtonChange.setText(getResources().getString(R.string.autobottles_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.autobottles));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	private void ActivateCreateWeb(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butCreateWeb);
		
		if (CreateWeb==true){
			ButtonChange.setText(getResources().getString(R.string.createweb_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.createweb));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	private void ActivateOpenBank(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butOpenBank);
		
		if (OpenBank==true){
			ButtonChange.setText(getResources().getString(R.string.openbank_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.openbank));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	
	/**
	 * A toggled hire. The button stays enabled, and HireBodyguard_day is reset only when off.
	 */
	private void ActivateHireBodyguard(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butHireBodyguard);
		
		if (HireBodyguard==true){
			ButtonChange.setText(getResources().getString(R.string.HireBodyguard_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		}else{
			HireBodyguard_day=0;
			ButtonChange.setText(getResources().getString(R.string.HireBodyguard));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * Same toggle rule as ActivateHireBodyguard, for HireAdvocate_day.
	 */
	private void ActivateHireAdvocate(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butHireAdvocate);
		
		if (HireAdvocate==true){
			ButtonChange.setText(getResources().getString(R.string.HireAdvocate_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		}else{
			HireAdvocate_day=0;
			ButtonChange.setText(getResources().getString(R.string.HireAdvocate));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	/**
	 * A one-time purchase that locks its button, unlike the toggled hires on the same page.
	 */
	private void ActivateLifeGuard(){
		MainPagerAdapter pagerAdapter = ((MainPagerAdapter)viewPager.getAdapter());
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLifeGuard);
		
		if (LifeGuard==true){
			ButtonChange.setText(getResources().getString(R.string.LifeGuard_ture));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}else{
			ButtonChange.setText(getResources().getString(R.string.LifeGuard));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}

	/**
	 * Confirms entry to the exchange. Orientation is locked while the dialog is open.
	 */
	private void QuestionEnterExchange() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
		builder.setCancelable(false);
		builder.setTitle("");
		builder.setMessage(getResources().getString(R.string.EnterExchange_question));
		
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Set first, so ActivateExchange and EnterExchange both see the exchange as
				// started.
				StartExchange=true;
				ActivateExchange();
				EnterExchange();
				
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				BlockOrientation(false);
			}
		});

		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();
	}

}
