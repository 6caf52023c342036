package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * An activity that handles clicks, long clicks, touches and sensor events itself. The family code
 * keeps the family page's widgets in step with the family fields.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    /**
     * Its adapter must be a MainPagerAdapter, because ActivateFamily casts it and reads its page
     * list.
     */
    private CustomViewPager viewPager;

    private boolean GetMarried; // Состоит ли герой в гражданском браке?
    /**
     * The whole part is counted with Plurals_Age and the fraction times 1000 as days.
     */
    private float DaysOfMarried; // Сколько герой состоит в гражданском браке?
    /**
     * Shown on a seek bar with maximum 100.
     */
    private int WifeLoyalty; // Верность супруги
    /**
     * Together with Pregnancy above zero this disables the conceive button.
     */
    private boolean ConceiveChild;
    /**
     * Shown against a progress bar maximum of 280. When unmarried, any value above zero keeps the
     * money row showing the alimony amount.
     */
    private int Pregnancy; // беременность продолжается время
    /**
     * Index into the SexBoyGirl string array. A value above zero disables the ultrasonography
     * button.
     */
    private int SexBoyGirl; // Пол малыша
    /**
     * Same whole-plus-thousandths encoding as DaysOfMarried. A value above zero enables the child
     * controls.
     */
    private float AgeChild; // Возраст ребёнка
    /**
     * Shown on a seek bar with maximum 100.
     */
    private int Upbringing; // Как Вы воспитываете ребёнка?
    /**
     * Shown on a seek bar with maximum 100.
     */
    private int Care; // Насколько дорог вашему сердцу Ваш ребёнок?
    /**
     * ActivateFamily rewrites this to the parsed array's text, so invalid content becomes "[]". It
     * must not be null when ActivateFamily runs, since isEmpty is called before the guarded parse.
     */
    private String StrArrayChildren; // Массив детей в виде строки JSON
    /**
     * Rebuilt from StrArrayChildren on every ActivateFamily call, so changes made only here are
     * replaced by the string's contents.
     */
    private JSONArray JSONArrayChildren;

    /**
     * Redraws the family page from the fields. It enables or greys every control according to
     * GetMarried, AgeChild and Pregnancy, and refreshes texts and bar values. It touches views, so
     * it belongs on the UI thread and has to run again after any of those fields change.
     */
    private void ActivateFamily(){
        // An empty string gives an empty array without parsing. Text that is not valid JSON is
        // replaced by an empty array instead of failing, so a bad saved value loses every child
        // entry.
        if (StrArrayChildren.isEmpty()) { JSONArrayChildren = new JSONArray(); } else { try {JSONArrayChildren = new JSONArray(StrArrayChildren);} catch (JSONException | NullPointerException e) {JSONArrayChildren = new JSONArray();}}
        // Writes the parsed array back, so after this call the string always holds the text form
        // of JSONArrayChildren, for example "[]" when parsing fell back.
        StrArrayChildren = JSONArrayChildren.toString();
        // Every family widget is looked up on the page at index 16 of the adapter's pages list.
        // The adapter must be a MainPagerAdapter, and that page must already exist when this runs.
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // These two views are fetched once because both branches and the final text updates use
        // them.
        TextView txtAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtAgeChild);
        TextView txtSexBoyGirl = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSexBoyGirl);

        // When married every family control is enabled. The exceptions are the conceive button,
        // disabled while ConceiveChild is set and Pregnancy is above zero, and ultrasonography,
        // disabled while SexBoyGirl is above zero.
        if (GetMarried) {
            { TextView txtTitleFamily = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleFamily); txtTitleFamily.setEnabled(true); txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txDaysOfMarried); txDaysOfMarried.setEnabled(true); txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDaysOfMarried); txtDaysOfMarried.setEnabled(true); txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour));
                // DaysOfMarried packs two numbers. The whole part is counted with Plurals_Age, and
                // the fraction times 1000 is a day count, so 2.045 shows as 2 and 45.
                int Married_age_full = (int) DaysOfMarried;
                float Married_age_day_f = DaysOfMarried - Married_age_full;
                // Rounding instead of truncating matters: float subtraction leaves 2.045f - 2 at
                // about 0.04499, which truncation would show as 44 days. A fraction of 0.9996 or
                // more rounds to 1000 days rather than carrying into the whole part.
                int Married_age_day = Math.round(1000 * Married_age_day_f);
            txtDaysOfMarried.setText(String.valueOf(Married_age_full)+" "+Plurals_Age(Married_age_full)+" "+String.valueOf(Married_age_day)+" "+Plurals_Day(Married_age_day)); }
            { TextView txMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txMoneyForWife); txMoneyForWife.setEnabled(true); txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); txtMoneyForWife.setEnabled(true); txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour)); int moneyforwife = GetMoneyForWife(); txtMoneyForWife.setText(String.valueOf(moneyforwife)+" "+Plurals_Rub(moneyforwife)+" "+getResources().getString(R.string.inday)); }
            { TextView txtWifeLoyalty = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWifeLoyalty); txtWifeLoyalty.setEnabled(true); txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour)); }
            { SeekBar seekBar_WifeLoyalty = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_WifeLoyalty); seekBar_WifeLoyalty.setEnabled(true); seekBar_WifeLoyalty.setMax(100); seekBar_WifeLoyalty.setProgress(WifeLoyalty); }
            { TextView txtDivorce = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDivorce); txtDivorce.setEnabled(true); txtDivorce.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtLove = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtLove); txtLove.setEnabled(true); txtLove.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butKissWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butKissWife); butKissWife.setEnabled(true); butKissWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuFlawersForWife); butByuFlawersForWife.setEnabled(true); butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuDressForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDressForWife); butByuDressForWife.setEnabled(true); butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuPhoneForWife); butByuPhoneForWife.setEnabled(true); butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDiamondForWife); butByuDiamondForWife.setEnabled(true); butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butTravelingWithWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butTravelingWithWife); butTravelingWithWife.setEnabled(true); butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butConceiveChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butConceiveChild); if ((ConceiveChild) && (Pregnancy > 0)) { butConceiveChild.setEnabled(false); butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); } else { butConceiveChild.setEnabled(true); butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour)); } }
            { ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby); progressBar_Baby.setEnabled(true); progressBar_Baby.setMax(280); progressBar_Baby.setProgress(Pregnancy); }
            { Button butUltrasonography = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butUltrasonography); if ((SexBoyGirl > 0)) { butUltrasonography.setEnabled(false); butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable)); } else { butUltrasonography.setEnabled(true); butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour)); } }
            { TextView txtSex = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSex); txtSex.setEnabled(true); txtSex.setTextColor(getResources().getColor(R.color.text_colour)); }
                // Uses the view fetched at the top; its text is set at the end of the method.
                txtSexBoyGirl.setEnabled(true); txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour));
            { TextView txAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txAgeChild); txAgeChild.setEnabled(true); txAgeChild.setTextColor(getResources().getColor(R.color.text_colour)); }
                txtAgeChild.setEnabled(true); txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour));
            { TextView txtTitleBaby = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleBaby); txtTitleBaby.setEnabled(true); txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtPregnancy = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtPregnancy); txtPregnancy.setEnabled(true); txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour)); }
        } else {
            { Button butKissWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butKissWife); butKissWife.setEnabled(false); butKissWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuFlawersForWife); butByuFlawersForWife.setEnabled(false); butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuDressForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDressForWife); butByuDressForWife.setEnabled(false); butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuPhoneForWife); butByuPhoneForWife.setEnabled(false); butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butByuDiamondForWife); butByuDiamondForWife.setEnabled(false); butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butTravelingWithWife = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butTravelingWithWife); butTravelingWithWife.setEnabled(false); butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butConceiveChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butConceiveChild); butConceiveChild.setEnabled(false); butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butUltrasonography = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butUltrasonography); butUltrasonography.setEnabled(false); butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtWifeLoyalty = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWifeLoyalty); txtWifeLoyalty.setEnabled(false); txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(16).findViewById(R.id.progressBar_Baby); progressBar_Baby.setMax(280); progressBar_Baby.setProgress(Pregnancy); progressBar_Baby.setEnabled(false); }
            { SeekBar seekBar_WifeLoyalty = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_WifeLoyalty); seekBar_WifeLoyalty.setMax(100); seekBar_WifeLoyalty.setProgress(WifeLoyalty); seekBar_WifeLoyalty.setEnabled(false); }
            { TextView txtDivorce = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDivorce); txtDivorce.setEnabled(false); txtDivorce.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtLove = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtLove); txtLove.setEnabled(false); txtLove.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            // Unmarried with a child or a pregnancy: only the two money texts change here. The
            // label switches to the Alimony string while the amount still comes from
            // GetMoneyForWife. The title, married-days and baby rows are not touched, so they keep
            // whatever enabled state and colour an earlier call left on them.
            if ((AgeChild > 0)||(Pregnancy > 0)) {
                { TextView txMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txMoneyForWife); txMoneyForWife.setText(getResources().getString(R.string.Alimony)); }
                { TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); int moneyforwife = GetMoneyForWife(); txtMoneyForWife.setText(String.valueOf(moneyforwife)+" "+Plurals_Rub(moneyforwife)+" "+getResources().getString(R.string.inday)); }
            } else {
                { TextView txtTitleFamily = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleFamily); txtTitleFamily.setEnabled(false); txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txDaysOfMarried); txDaysOfMarried.setEnabled(false); txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtDaysOfMarried = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtDaysOfMarried); txtDaysOfMarried.setEnabled(false); txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable));
                    // The duration is still formatted while the row is greyed, so the last
                    // marriage length stays visible. It uses the same whole-plus-thousandths split
                    // as the married branch.
                    int Married_age_full = (int) DaysOfMarried;
                    float Married_age_day_f = DaysOfMarried - Married_age_full;
                    int Married_age_day = Math.round(1000 * Married_age_day_f);
                txtDaysOfMarried.setText(String.valueOf(Married_age_full)+" "+Plurals_Age(Married_age_full)+" "+String.valueOf(Married_age_day)+" "+Plurals_Day(Married_age_day)); }
                { TextView txMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txMoneyForWife); txMoneyForWife.setEnabled(false); txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtMoneyForWife = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtMoneyForWife); txtMoneyForWife.setEnabled(false); txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable)); txtMoneyForWife.setText(String.valueOf(0)+" "+Plurals_Rub(0L)+" "+getResources().getString(R.string.inday)); }
                { TextView txtTitleBaby = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtTitleBaby); txtTitleBaby.setEnabled(false); txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtPregnancy = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtPregnancy); txtPregnancy.setEnabled(false); txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                { TextView txtSex = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSex); txtSex.setEnabled(false); txtSex.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                    // Greyed only when there is neither a marriage, a child nor a pregnancy.
                    txtSexBoyGirl.setEnabled(false); txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour_disable));
                { TextView txAgeChild = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txAgeChild); txAgeChild.setEnabled(false); txAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
                    // Only the look changes here; the age text is still written at the end of the
                    // method.
                    txtAgeChild.setEnabled(false); txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }

        // Child controls depend only on AgeChild, not on marriage, so they stay usable after
        // GetMarried turns false. Every bar gets setMax before setProgress because a progress bar
        // clamps progress to its current maximum. Upbringing or Care above 100 shows as a full
        // bar.
        if (AgeChild > 0) {
            { SeekBar seekBar_upbringing = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_upbringing); seekBar_upbringing.setEnabled(true); seekBar_upbringing.setMax(100); seekBar_upbringing.setProgress(Upbringing); }
            { SeekBar seekBar_care = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_care); seekBar_care.setEnabled(true); seekBar_care.setMax(100); seekBar_care.setProgress(Care); }
            { Button butBuyToyForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyToyForChild); butBuyToyForChild.setEnabled(true); butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butSpendingMoney = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butSpendingMoney); butSpendingMoney.setEnabled(true); butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyPhoneForChild); butBuyPhoneForChild.setEnabled(true); butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butEducationChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butEducationChild); butEducationChild.setEnabled(true); butEducationChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butWorkChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butWorkChild); butWorkChild.setEnabled(true); butWorkChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butBuyCarForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyCarForChild); butBuyCarForChild.setEnabled(true); butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyFlatForChild); butBuyFlatForChild.setEnabled(true); butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { Button butPresentFromChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butPresentFromChild); butPresentFromChild.setEnabled(true); butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtUpbringing = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUpbringing); txtUpbringing.setEnabled(true); txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtUnpretentious = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUnpretentious); txtUnpretentious.setEnabled(true); txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtSpoilt = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSpoilt); txtSpoilt.setEnabled(true); txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtCare = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtCare); txtCare.setEnabled(true); txtCare.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtIgnore = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtIgnore); txtIgnore.setEnabled(true); txtIgnore.setTextColor(getResources().getColor(R.color.text_colour)); }
            { TextView txtWorry = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWorry); txtWorry.setEnabled(true); txtWorry.setTextColor(getResources().getColor(R.color.text_colour)); }
        } else {
            { SeekBar seekBar_upbringing = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_upbringing); seekBar_upbringing.setMax(100); seekBar_upbringing.setProgress(Upbringing); seekBar_upbringing.setEnabled(false); }
            { SeekBar seekBar_care = (SeekBar) pagerAdapter.pages.get(16).findViewById(R.id.seekBar_care); seekBar_care.setMax(100); seekBar_care.setProgress(Care); seekBar_care.setEnabled(false); }
            { TextView txtUpbringing = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUpbringing); txtUpbringing.setEnabled(false); txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtUnpretentious = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtUnpretentious); txtUnpretentious.setEnabled(false); txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtSpoilt = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtSpoilt); txtSpoilt.setEnabled(false); txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtCare = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtCare); txtCare.setEnabled(false); txtCare.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtIgnore = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtIgnore); txtIgnore.setEnabled(false); txtIgnore.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { TextView txtWorry = (TextView) pagerAdapter.pages.get(16).findViewById(R.id.txtWorry); txtWorry.setEnabled(false); txtWorry.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyToyForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyToyForChild); butBuyToyForChild.setEnabled(false); butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butSpendingMoney = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butSpendingMoney); butSpendingMoney.setEnabled(false); butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyPhoneForChild); butBuyPhoneForChild.setEnabled(false); butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butEducationChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butEducationChild); butEducationChild.setEnabled(false); butEducationChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butWorkChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butWorkChild); butWorkChild.setEnabled(false); butWorkChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyCarForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyCarForChild); butBuyCarForChild.setEnabled(false); butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butBuyFlatForChild); butBuyFlatForChild.setEnabled(false); butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
            { Button butPresentFromChild = (Button) pagerAdapter.pages.get(16).findViewById(R.id.butPresentFromChild); butPresentFromChild.setEnabled(false); butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour_disable)); }
        }

        {  int age_full = (int) AgeChild;
            // AgeChild uses the same encoding as DaysOfMarried, so 3.2 shows as 3 and 200. With no
            // child the text reads 0 and 0.
            float age_day_f = AgeChild - age_full;
            int age_day = Math.round(1000 * age_day_f);
                txtAgeChild.setText(String.valueOf(age_full)+" "+Plurals_Age(age_full)+" "+String.valueOf(age_day)+" "+Plurals_Day(age_day));
        }
        // SexBoyGirl indexes the SexBoyGirl string array directly. It must stay between 0 and the
        // array length minus one, or this line throws. Zero is the value at which the
        // ultrasonography button stays enabled.
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);

    }

}
