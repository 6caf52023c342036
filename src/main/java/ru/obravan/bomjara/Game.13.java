package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Activity that holds the game screens. Most methods look up their widgets by fixed page index in
 * MainPagerAdapter.pages (10 shares, 12 memory game, 15 mining, 16 child), so those indexes must
 * match the adapter's page order.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

        //element of game
    private ListAdapterShare AdapterShare;
    private CustomViewPager viewPager;
    ArrayList<share_item>	share_data;
    /**
     * Position of the share shown last. ChangeShare reloads the rate array only when a different
     * position is picked.
     */
    private int 	  prevselectidShare;
    private int        Level;
    private int        status_id;
    private JSONArray JSONArrayShare;
    private JSONArray JSONArrayShareRate;
    private String     StrArrayShareRate;
    private JSONArray JSONArrayArtefakt;
    private String    StrArrayArtefakt;
    /**
     * Positive value enables the time machine dialog. A pick from array_times stores item + 1, so
     * it ranges from 1 to the array length.
     */
    private int       TimeMachine;
    private boolean   Favourable;
    private boolean   Dole;
    private boolean   President;
    private boolean   Deputat;
    private boolean   MinisterFinance;
    private boolean   MinisterDefence;
    private boolean   Oppositionist;

    private boolean ConceiveChild;
    /**
     * 0 means the sex is not yet known; ActivateUltrasonography sets it to 1 or 2. It also indexes
     * R.array.SexBoyGirl, so that array needs at least three entries.
     */
    private int SexBoyGirl;

    private MemoryTrainer viewMemTrainer;
    long TimeForMem;
    private Handler MemGameHandler;
    boolean blnMemGameHandler;
    int countImages_ar;
    private Runnable updateTimerThread;

    private SecureRandom randomizer;

    float IncomeMining;

    // function game mechanic
    private void ActivateConceiveChild(){
        if (SexBoyGirl==0){
            ConceiveChild=true;
            MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
            View view=pagerAdapter.pages.get(16);
            Button butConceiveChild=(Button)view.findViewById(R.id.butConceiveChild);
            butConceiveChild.setEnabled(false);
            butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            GetDialog(getResources().getString(R.string.Title_Pregnancy), getResources().getString(R.string.Dialog_Pregnancy));
        }
    }

    /**
     * Rolls the sex at most once. nextInt(2) + 1 gives 1 or 2, so a known result is never
     * rerolled. The button stays enabled only while the value is still 0.
     */
    private void ActivateUltrasonography(){
        if (SexBoyGirl==0){
            SexBoyGirl=randomizer.nextInt(2)+1;
        }
        MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
        View view=pagerAdapter.pages.get(16);
        Button butUltrasonography=(Button)view.findViewById(R.id.butUltrasonography);
        if (SexBoyGirl>0){
            butUltrasonography.setEnabled(false);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            butUltrasonography.setEnabled(true);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));
        }
        TextView txtSexBoyGirl = (TextView) view.findViewById(R.id.txtSexBoyGirl);
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
        GetDialog(getResources().getString(R.string.Result_Ultrasonography), getResources().getString(R.string.DialogBoyGirl_Ultrasonography)+" "+getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
    }

    /**
     * Toggles the memory game. It starts only when time is left and the timer is not running. Any
     * other call, including a second press, resets time, text and cards and unlocks the pager and
     * orientation.
     */
    private void ActivateMemGame(){

        MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
        Button ButtonChange=(Button) pagerAdapter.pages.get(12).findViewById(R.id.butStartMemTrainer);
        TextView txtTime=(TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtTime);
        Spinner spinSizePlace = (Spinner) pagerAdapter.pages.get(12).findViewById(R.id.spinSizePlace);

        if (TimeForMem>0 && !blnMemGameHandler){
            // Swiping pages and rotating are locked during a run so the timed game keeps its view
            // and layout.
            BlockViewPager(true);
            BlockOrientation(true);
            ButtonChange.setText(getResources().getString(R.string.StopMemGame));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            txtTime.setTextColor(getResources().getColor(R.color.text_colour_red));
            spinSizePlace.setEnabled(false);
            blnMemGameHandler=true;
            viewMemTrainer.countOpenCard=0;
            viewMemTrainer.ReDraw();
            // The first timer tick comes one second after start.
            MemGameHandler.postDelayed(updateTimerThread,1000);
        }else{
            ButtonChange.setText(getResources().getString(R.string.StartMemGame));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            TimeForMem=0;
            blnMemGameHandler=false;
            txtTime.setTextColor(getResources().getColor(R.color.text_colour));
            txtTime.setText("00:00:00");
            viewMemTrainer.countOpenCard=0;
            viewMemTrainer.ReDraw();
            BlockViewPager(false);
            BlockOrientation(false);
            spinSizePlace.setEnabled(true);
        }
    }

    /**
     * Loads artefacts from the saved string. If the string is empty or cannot be parsed, it starts
     * with an empty array. Either way every one of countImages_ar slots goes through
     * UpdateArtefakt before the string is rewritten.
     */
    private void ActivateArtefakt(){
        if (StrArrayArtefakt.isEmpty()){
            JSONArrayArtefakt = new JSONArray();
            for (int j=0; j<countImages_ar; j++){
                UpdateArtefakt("", j,0);
            }
        }else{
            try {
                JSONArrayArtefakt = new JSONArray(StrArrayArtefakt);
            } catch (JSONException | NullPointerException e) {
                JSONArrayArtefakt=new JSONArray();
            }
        }

        for (int j=0; j<countImages_ar; j++){
            UpdateArtefakt("", j,0);
        }

        StrArrayArtefakt=JSONArrayArtefakt.toString();

    }

    /**
     * Does nothing unless TimeMachine is positive. Orientation stays locked while the list is open
     * and is released when an item is picked.
     */
    private void UseTimeMachine(){
        if (TimeMachine>0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
            builder.setTitle(getResources().getString(R.string.use_timemachine_question));
            String[] arraydapter = getResources().getStringArray(R.array.array_times);
            builder.setCancelable(true);
            builder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setItems(arraydapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    BlockOrientation(false);
                    ShowToast(getResources().getString(R.string.use_timemachine_question_true) + " " + getResources().getStringArray(R.array.array_times)[item]);
                    TimeMachine = item + 1;
                    ChangeButtonText();
                }
            });
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(Game.this);
            BlockOrientation(true);
            Dialog.show();
        }
    }

    /**
     * Asks to switch Favourable on or off, depending on its current value. The dialog cannot be
     * cancelled, so closing it always goes through a button handler, and every handler releases
     * the orientation lock taken before show().
     */
    private void GetFavourable(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");
        if (!Favourable) {
            builder.setMessage(getResources().getString(R.string.favourable_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Favourable=true;
                        ActivateFavourable();
                        BlockOrientation(false);
                    }
                });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BlockOrientation(false);
                    }
                });
        }else{
            builder.setMessage(getResources().getString(R.string.favourable_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Favourable=false;
                        ActivateFavourable();
                        BlockOrientation(false);
                    }
                });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BlockOrientation(false);
                    }
                });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Same toggle pattern as GetFavourable, applied to Dole.
     */
    private void GetDole(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");
        if (!Dole) {
            builder.setMessage(getResources().getString(R.string.dole_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Dole=true;
                    ActivateDole();
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }else{
            builder.setMessage(getResources().getString(R.string.dole_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Dole=false;
                    ActivateDole();
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Checks run from weakest to strongest, so the last one that matches sets the odds. The text
     * shown here has to stay in step with the nextInt bounds in the click handler.
     */
    private void GetPresident(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");
        String StrCheckPresident="";
        if (status_id<=6) StrCheckPresident="1/12";
        if (status_id==7) StrCheckPresident="1/8";
        if (Deputat) StrCheckPresident="1/5";
        if (MinisterDefence || MinisterFinance) StrCheckPresident="1/3";
        if (MinisterDefence && MinisterFinance) StrCheckPresident="1/2";
        if (!President) {
            builder.setMessage(getResources().getString(R.string.president_question) + " " + StrCheckPresident );
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The 1,000,000 cost is charged before the roll, so a failed bid still pays.
                    CurrencyDown(1000000,true);
                    // Success is a roll of exactly 1 from nextInt(n), a 1 in n chance. For
                    // example, a Deputat rolls nextInt(5) and wins one time in five. If status_id
                    // is above 7 and no office applies, the roll stays 0 and the bid cannot win.
                    byte CheckPresident=0;
                    if (status_id<=6) CheckPresident=(byte) randomizer.nextInt(12);
                    if (status_id==7) CheckPresident=(byte) randomizer.nextInt(8);
                    if (Deputat) CheckPresident=(byte) randomizer.nextInt(5);
                    if (MinisterDefence || MinisterFinance) CheckPresident=(byte) randomizer.nextInt(3);
                    if (MinisterDefence && MinisterFinance) CheckPresident=(byte) randomizer.nextInt(2);
                    if (CheckPresident==1){
                        President = true;
                        ActivatePresident();
                        ShowToast(getResources().getString(R.string.yes_president));
                        ChangeStatus(0);
                    }else{
                        ShowToast_top(getResources().getString(R.string.no_president));
                    }
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }else{
            builder.setMessage(getResources().getString(R.string.president_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    President=false;
                    ActivatePresident();
                    ChangeStatus(0);
                    BlockOrientation(false);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BlockOrientation(false);
                }
            });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(Game.this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * One-way action. It charges 1,000,000,000, sets Oppositionist and resets the status through
     * ChangeStatus(0).
     */
    private void GetRevolution(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
        builder.setCancelable(false);
        builder.setTitle("");

        builder.setMessage(getResources().getString(R.string.revolution_question));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CurrencyDown(1000000000,true);
                Oppositionist=true;
                ActivateRevolution();
                ShowToast(getResources().getString(R.string.yes_president));
                ChangeStatus(0);
                BlockOrientation(false);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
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
     * When the selection changes, share rates are read from StrArrayShareRate. If that string is
     * empty or cannot be parsed, the six base prices are used instead. The string is then
     * rewritten so later calls parse a valid array.
     */
    private void ChangeShare(int position) {
        if (prevselectidShare != position) {
            share_data.clear();
            AdapterShare.notifyDataSetChanged();

            if (StrArrayShareRate.isEmpty()){
                JSONArrayShareRate = new JSONArray();
                for (int j = 0; j < 6; j++) {
                    int BasePriceShare=BasePriceShare(j);
                    JSONArrayShareRate.put(BasePriceShare);
                }
            }else{
                try {
                    JSONArrayShareRate = new JSONArray(StrArrayShareRate);
                } catch (JSONException e) {
                    JSONArrayShareRate=new JSONArray();
                    for (int j = 0; j < 6; j++) {
                        int BasePriceShare=BasePriceShare(j);
                        JSONArrayShareRate.put(BasePriceShare);
                    }
                } catch (NullPointerException ex) {
                    JSONArrayShareRate=new JSONArray();
                    for (int j = 0; j < 6; j++) {
                        int BasePriceShare=BasePriceShare(j);
                        JSONArrayShareRate.put(BasePriceShare);
                    }
                }
            }

            StrArrayShareRate=JSONArrayShareRate.toString();

        }

        prevselectidShare = position;
        int CountSelectShare=0;
        // A missing or out-of-range entry leaves the owned count at 0.
        try {
            CountSelectShare = (Integer) JSONArrayShare.get(position);
        } catch (JSONException  | NullPointerException e) {
        }

        MainPagerAdapter pagerAdapter = ((MainPagerAdapter) viewPager.getAdapter());
        String strShare = getResources().getStringArray(R.array.array_share)[position];
        TextView txtShare = (TextView) pagerAdapter.pages.get(10).findViewById(R.id.txtShare);
        txtShare.setText(strShare+": ");

        TextView txtCountShare=(TextView) pagerAdapter.pages.get(10).findViewById(R.id.countShare);
        // Index 5 is the coin counted by mining (see SaveMining), so it uses its own plural forms.
        if (position==5){
            txtCountShare.setText(String.valueOf(CountSelectShare)+ " "+Plurals_ByteCoins(CountSelectShare));
        }else{
            txtCountShare.setText(String.valueOf(CountSelectShare)+ " "+Plurals_Share(CountSelectShare));
        }
    }

    /**
     * Returns a random value in [0, bound). For example, index 3 gives 0 to 40. Only indexes 0 to
     * 5 are valid: any other index leaves the bound at 0, and nextInt then throws
     * IllegalArgumentException.
     */
    private int BaseCostTrading(int i) {
        int BaseCostTrading=0;
        switch (i) {
            case 0:
                BaseCostTrading=4;
                break;
            case 1:
                BaseCostTrading=7;
                break;
            case 2:
                BaseCostTrading=21;
                break;
            case 3:
                BaseCostTrading=41;
                break;
            case 4:
                BaseCostTrading=201;
                break;
            case 5:
                BaseCostTrading=5;
                break;
        }
        return randomizer.nextInt(BaseCostTrading);
    }

    /**
     * Starting price for each of the six shares. Index 5 depends on Level and returns 0 for any
     * Level outside 0 to 4. Levels 3 and 4 share a price.
     */
    private int BasePriceShare(int i) {
        int BasePriceShare=0;
        switch (i) {
            case 0: {
                BasePriceShare = 5000;
                break;
            }
            case 1: {
				BasePriceShare = 20000;
                break;
            }
            case 2: {
				BasePriceShare = 100000;
                break;
            }
            case 3: {
				BasePriceShare = 1000000;
                break;
            }
            case 4: {
				BasePriceShare = 10000000;
                break;
            }
            case 5:{
                switch (Level) {
                    case 0: {
                        BasePriceShare = 50000;
                        break;
                    }
                    case 1: {
                        BasePriceShare = 60000;
                        break;
                    }
                    case 2: {
                        BasePriceShare = 80000;
                        break;
                    }
                    case 3: {
                        BasePriceShare = 170000;
                        break;
                    }
                    case 4: {
                        BasePriceShare = 170000;
                        break;
                    }
                }
                break;
            }
        }
        return BasePriceShare;
    }

    /**
     * Spread for random rate changes of each share. Any index other than 0 to 5 gives 0.
     */
    private int BaseRandomeShare(int i) {
        int BaseRandomeShare=0;
        switch (i) {
            case 0: {
                BaseRandomeShare = 500;
                break;
            }
            case 1: {
                BaseRandomeShare = 1000;
                break;
            }
            case 2: {
                BaseRandomeShare = 4000;
                break;
            }
            case 3: {
                BaseRandomeShare = 6000;
                break;
            }
            case 4: {
                BaseRandomeShare = 50000;
                break;
            }
            case 5: {
                BaseRandomeShare = 1500;
                break;
            }
        }
        return BaseRandomeShare;
    }

    /**
     * Sizes the memory board as a square that fits the shorter screen side. Example in portrait:
     * 1080 px wide, width_vert_PB 40 and padding_left 16 give 1080 - 80 - 32 = 968 px.
     */
    void LoadMemGame(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        viewMemTrainer = (MemoryTrainer) pagerAdapter.pages.get(12).findViewById(R.id.MemoryTrainer);
        int paddingleft=0;
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme has no action bar size, the height stays 0 and nothing is taken off for it.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
        }

        int viewMemGameSize=0;
        if (getResources().getDisplayMetrics().heightPixels<getResources().getDisplayMetrics().widthPixels) {
            viewMemGameSize = getResources().getDisplayMetrics().heightPixels -
                    (getResources().getDimensionPixelSize(R.dimen.height_gor_PB) * 2) -
                    getResources().getDimensionPixelSize(R.dimen.padding_bottom_with_image_size) - actionBarHeight;
        }else{
            viewMemGameSize = getResources().getDisplayMetrics().widthPixels -
                    (getResources().getDimensionPixelSize(R.dimen.width_vert_PB) * 2) -
            
                            (getResources().getDimensionPixelSize(R.dimen.padding_left) * 2);
        }

        // Width and height are equal, which keeps the 4x4 cells square.
        android.widget.LinearLayout.LayoutParams paramsLayout = new android.widget.LinearLayout.LayoutParams(viewMemGameSize, viewMemGameSize);
        paramsLayout.setMargins(paddingleft, getResources().getDimensionPixelSize(R.dimen.padding_top), 0, getResources().getDimensionPixelSize(R.dimen.padding_bottom));
        paramsLayout.weight = 1.0f;
        paramsLayout.gravity = Gravity.CENTER;
        viewMemTrainer.setLayoutParams(paramsLayout);
        viewMemTrainer.viewSize=viewMemGameSize;
        
        viewMemTrainer.horizontalCountOfCells=4;
        viewMemTrainer.verticalCountOfCells=4;
        viewMemTrainer.countOpenCard=0;

        viewMemTrainer.ReDraw();
    }


    /**
     * The null check lets this run more than once without error.
     */
    void DestroyMemGame(){
        if (viewMemTrainer != null) {
            viewMemTrainer.EndGame();
            viewMemTrainer = null;
        }
    }

    /**
     * Adds the whole units of mined income to share index 5. Math.round rounds halves up, so 2.5
     * adds 3 and the fraction is lost. The counter is cleared before it is displayed, so the field
     * shows 0.0.
     */
    void SaveMining() {
        ShareUP(Math.round(IncomeMining),5);
        IncomeMining=0;
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        TextView txtIncomeCrypto = (TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtIncomeCrypto);
        txtIncomeCrypto.setText(String.valueOf(IncomeMining));
        ActivateMining();
    }
}
