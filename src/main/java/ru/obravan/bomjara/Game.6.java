package ru.obravan.bomjara;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Activity holding the whole game state in fields. SavePref writes every saved field as its own
 * row of tblPreference, keyed by save slot and parameter name.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
    //Текущий уровень игрока
    private int Level;

    //Текущее количество здоровья игрока
    private int health;

    //Текущее количество сытости игрока
    private int satiety;

    //Текущее количество счастья игрока
    private int happiness;

    //Текущее значение известности игрока
    private int popularity;

    //Текущее значение известности игрока необходимое для победы
    private int PopularityForWin;

    //Текущий возраст игрока
    private float age;

    //Текущее время года
    private int season_id;

    //Текущее количество денег игрока
    private int money;
    private long long_money;

    //Текущее количество бутылок игрока
    private int buttle;

    private int currency;
    private long long_currency;

    //Текущее значение транспорта
    private int transport_id;

    //Текущее значение жилья
    private int home_id;

    //Общее количество прожитых дней
    private int CountDays;

    //Текущее значение рандома процента
    private int randomRate;

    //Текущее значение рандома цены на бутылки
    private int randomPriceButtle;

    private boolean Gram;

    //Текущее значение статуса обучения
    private boolean Shcool;

    //Текущее значение статуса обучения
    private boolean Tech;

    //Текущее значение статуса обучения
    private boolean Univer;

    //Текущее значение статуса обучения
    private boolean UniverInLondon;

    //Текущее значение снимается ли квартира
    private boolean LeaseFlat;

    //Текущее значение снимается ли оффис
    private boolean LeaseOffice;

    private boolean Fit;

    private boolean Trener;

    private boolean Tent;

    private boolean Flat;

    private boolean Office;

    private boolean Cottage;

    private boolean Villa;

    private boolean Farm;

    private boolean Club;

    private boolean Rent_OnlyBed;

    //Текущее значение квартиры в кредит
    private boolean Credit_Flat;

    //Текущее значение бракосочетания
    private boolean GetMarried;

    private boolean HighLife;

    private boolean AutoBottles;

    //Текущее значение, создан ли веб-сайт
    private boolean CreateWeb;

    private boolean OpenBank;

    //Текущее значение нанят ли охранник
    private boolean HireBodyguard;

    private boolean LifeGuard;

    //Текущее значение нанят ли адвокат
    private boolean HireAdvocate;

    //Текущее значение возраста смерти игрока
    private boolean AgeOfDeath;
    private int intAgeOfDeath;

    //Текущее значение выбора статуса
    private int status_id;

    private boolean GetPass;

    //Текущее состояние приема таблеток старения
    private boolean TabletAgeing;

    //Текущее количество дней аренды квартиры
    private int LeaseFlat_day;

    //Текущее количество дней аренды офиса
    private int LeaseOffice_day;

    //Текущее количество дней в фитнесе
    private int Fit_day;

    //Текущее количество дней занятий с тренером
    private int Trener_day;

    //Текущее количество дней аренды койки
    private int Rent_OnlyBed_day;

    //Текущее количество дней в кредитной квартире
    private int Credit_Flat_day;

    //Текущее количество дней пенсии
    private int Pension_day;

    //Текущее количество дней услуг охранника
    private int HireBodyguard_day;

    //Текущее количество дней услуг адвоката
    private int HireAdvocate_day;

    //Текущее значение статуса, активации режима биржи
    private boolean StartExchange;

    private boolean Favourable;

    private boolean Dole;

    private boolean Pension;

    private boolean President;

    //Текущее значение статуса, министр финансов
    private boolean MinisterFinance;

    //Текущее значение статуса, министр обороны
    private boolean MinisterDefence;

    private boolean Deputat;

    //Текущее значение статуса, оппозиция
    private boolean Oppositionist;

    //Поток входа на биржу
    Thread tEnterExchange;

    //Текущее количество дней до показа новости
    private int CountDaysForNews;

    //Номер показываемой новости
    private int ActualNumNews;

    //Строка масива позиции покупки
    private String StrArrayShare;
    /**
     * Source of StrArrayShare. SavePref overwrites the string from this array, so the array is
     * what gets saved, not the string. The same holds for each JSONArray and StrArray pair below.
     */
    private JSONArray JSONArrayShare;

    //Строка масива рейтинга позиции покупки
    private String StrArrayShareRate;
    private JSONArray JSONArrayShareRate;

    //Строка масива прогрессов
    private String StrArrayProgress;
    private JSONArray JSONArrayProgress;

    //Строка масива дней прогресса
    private String StrArrayProgressDay;
    private JSONArray JSONArrayProgressDay;

    //Строка масива мер прогресса
    private String StrArrayProgressMeasure;
    private JSONArray JSONArrayProgressMeasure;

    //Строка масива фермы
    private String StrArrayFarm;
    private JSONArray JSONArrayFarm;

    //Текущее значение наема менеджера
    private boolean HireManager;

    //Текущее количество дней услуг менеджера
    private int HireManager_day;

    //Строка масива клуба
    private String StrArrayClub;
    private JSONArray JSONArrayClub;

    //Строка масива шахты
    private String StrArrayMining;
    private JSONArray JSONArrayMining;

    //Текущее значение наема админестратора
    private boolean HireAdministrator;

    //Текущее количество дней услуг админестратора
    private int HireAdministrator_day;

    //Текущее значение наличия машины времени
    private int TimeMachine;

    //Текущее значение наличия золотой бутылкки
    private int GoldBottle;

    //Текущее значение кол-во прожитых дней после свадьбы
    private float DaysOfMarried;

    //Текущее значение лояльности жены
    private int WifeLoyalty;

    //Текущее значение статуса, зачатие ребенка
    private boolean ConceiveChild;

    //Текущее количество дней беременности
    private int Pregnancy;

    //Текущее значение пола ребенка
    private int SexBoyGirl;

    //Строка масива детей
    private String StrArrayChildren;
    private JSONArray JSONArrayChildren;

    //Текущее значение возраста ребенка
    private float AgeChild;

    //Текущее значение воспитания ребеноа
    private int Upbringing;

    //Текущее значение заботы о ребеноа
    private int Care;

    //Строка масива артефактов
    private String StrArrayArtefakt;
    private JSONArray JSONArrayArtefakt;

    //Текущее значение времени суток
    private int DayTiming;

    //Сохранение профайла в базу
    private void SavePref(String strNameSave, Integer intSave) {
        // Exchange mode is switched off before anything is written. StartExchange itself is not
        // among the saved rows, so it is false after every save that passes this point.
        if (StartExchange) {
            StartExchange = false;

            if (tEnterExchange != null) {
                // The local copy keeps the thread reachable after the field is cleared, so it can
                // be interrupted once more. Interrupting only asks the thread to stop; it may
                // still be running while the save goes on.
                Thread dummy = tEnterExchange;
                tEnterExchange.interrupt();
                tEnterExchange = null;
                dummy.interrupt();
            }

            // Called with StartExchange already false and tEnterExchange already null.
            ActivateExchange();
        }

        // A new helper and a new writable connection for each save. The connection is closed only
        // after the transaction below has ended.
        PreferenceBase dbPreference = new PreferenceBase(this);
        SQLiteDatabase datebase = dbPreference.getWritableDatabase();

        // With no profile name given, the name already stored for this slot is reused. This lookup
        // must run before the DELETE below, which removes those rows. If the slot has no rows, the
        // cursor is empty and getString(0) throws, so nothing is written. If several names share
        // one slot, the first row returned is used.
        if (strNameSave == null) {
            String sqlQuery = "SELECT distinct strProfile FROM tblPreference WHERE intSave=" + intSave + ";";
            Cursor c = datebase.rawQuery(sqlQuery, null);
            c.moveToFirst();
            strNameSave = c.getString(0);
            c.close();
        }

        //Экранирование кавычек в имени профиля для SQL
        if (strNameSave != null) {
            // The name is placed inside a single-quoted SQL literal. Each quote is doubled so
            // SQLite reads it as text, e.g. Bob's becomes Bob''s. This runs after the lookup, so a
            // name read from the database is escaped too.
            strNameSave = strNameSave.replace("'", "''");
        }

        // Serialised before the transaction starts. Every JSONArray field must be non-null here. A
        // failure at this point leaves the slot's previous rows untouched, because no DELETE has
        // run yet.
        StrArrayShare = JSONArrayShare.toString();
        StrArrayShareRate = JSONArrayShareRate.toString();
        StrArrayProgress = JSONArrayProgress.toString();
        StrArrayProgressDay = JSONArrayProgressDay.toString();
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();
        StrArrayFarm = JSONArrayFarm.toString();
        StrArrayClub = JSONArrayClub.toString();
        StrArrayMining = JSONArrayMining.toString();
        StrArrayChildren = JSONArrayChildren.toString();
        StrArrayArtefakt = JSONArrayArtefakt.toString();

        Date dtDatetime = new Date();
        // A fixed locale and pattern keep dtSave day-first with a 24-hour clock and Western
        // digits, whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
        // One timestamp is taken once for the whole save, so every row of this slot carries the
        // same dtSave.
        String strDatetime = String.valueOf(sdf.format(dtDatetime));

        // The DELETE and all INSERTs commit together. If any statement throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back. The slot then
        // keeps its previous rows, and the exception leaves the method before the toast.
        datebase.beginTransaction();
        try {
            // A save replaces the slot completely. Old rows are removed first, so a parameter
            // dropped from the list below disappears from the slot instead of keeping a stale
            // value.
            String sqlQuery = "DELETE FROM tblPreference WHERE intSave=" + intSave + ";";
            datebase.execSQL(sqlQuery);

            // One row per parameter: strParametr is the key and strValue is the value as text.
            // Renaming a key changes which row the value is stored under. Adding a field to the
            // save means adding a row here.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','level','" + String.valueOf(Level) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','health','" + String.valueOf(health) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','satiety','" + String.valueOf(satiety) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','happiness','" + String.valueOf(happiness) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','popularity','" + String.valueOf(popularity) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','PopularityForWin','" + String.valueOf(PopularityForWin) + "');";
            datebase.execSQL(sqlQuery);
            // Stored with Java float text, e.g. 23.5f is stored as "23.5".
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','age', '" + String.valueOf(age) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','season_id', '" + String.valueOf(season_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','money','" + String.valueOf(money) + "');";
            datebase.execSQL(sqlQuery);
            // money and long_money are written as separate rows. Both must be kept in step by the
            // code that changes them, since each is saved as it stands.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','long_money','" + String.valueOf(long_money) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','currency','" + String.valueOf(currency) + "');";
            datebase.execSQL(sqlQuery);
            // Same pairing for currency and long_currency.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','long_currency','" + String.valueOf(long_currency) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','buttle','" + String.valueOf(buttle) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','transport_id','" + String.valueOf(transport_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','home_id','" + String.valueOf(home_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','CountDays','" + String.valueOf(CountDays) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','randomRate','" + String.valueOf(randomRate) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','randomPriceButtle','" + String.valueOf(randomPriceButtle) + "');";
            datebase.execSQL(sqlQuery);
            // Booleans are stored as the text "true" or "false" from String.valueOf.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Gram','" + String.valueOf(Gram) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Shcool','" + String.valueOf(Shcool) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Tech','" + String.valueOf(Tech) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Univer','" + String.valueOf(Univer) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','UniverInLondon','" + String.valueOf(UniverInLondon) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseFlat','" + String.valueOf(LeaseFlat) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseOffice','" + String.valueOf(LeaseOffice) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Fit','" + String.valueOf(Fit) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Trener','" + String.valueOf(Trener) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Tent','" + String.valueOf(Tent) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Flat','" + String.valueOf(Flat) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Office','" + String.valueOf(Office) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Cottage','" + String.valueOf(Cottage) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Villa','" + String.valueOf(Villa) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Farm','" + String.valueOf(Farm) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Club','" + String.valueOf(Club) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Rent_OnlyBed','" + String.valueOf(Rent_OnlyBed) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Credit_Flat','" + String.valueOf(Credit_Flat) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','GetMarried','" + String.valueOf(GetMarried) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HighLife','" + String.valueOf(HighLife) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','AutoBottles','" + String.valueOf(AutoBottles) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','CreateWeb','" + String.valueOf(CreateWeb) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','OpenBank','" + String.valueOf(OpenBank) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireBodyguard','" + String.valueOf(HireBodyguard) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LifeGuard','" + String.valueOf(LifeGuard) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdvocate','" + String.valueOf(HireAdvocate) + "');";
            datebase.execSQL(sqlQuery);
            // Day counters are saved next to the flags they belong to. A flag and its counter are
            // always written in the same transaction.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseFlat_day','" + String.valueOf(LeaseFlat_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','LeaseOffice_day','" + String.valueOf(LeaseOffice_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Fit_day','" + String.valueOf(Fit_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Trener_day','" + String.valueOf(Trener_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Rent_OnlyBed_day','" + String.valueOf(Rent_OnlyBed_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Credit_Flat_day','" + String.valueOf(Credit_Flat_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireBodyguard_day','" + String.valueOf(HireBodyguard_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdvocate_day','" + String.valueOf(HireAdvocate_day) + "');";
            datebase.execSQL(sqlQuery);
            // JSON text goes straight into the quoted literal. Unlike the profile name, it is not
            // escaped here.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayShare','" + StrArrayShare + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayShareRate','" + StrArrayShareRate + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Favourable','" + String.valueOf(Favourable) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Dole','" + String.valueOf(Dole) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Pension','" + String.valueOf(Pension) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Pension_day','" + String.valueOf(Pension_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','President','" + String.valueOf(President) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','MinisterFinance','" + String.valueOf(MinisterFinance) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','MinisterDefence','" + String.valueOf(MinisterDefence) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Deputat','" + String.valueOf(Deputat) + "');";
            datebase.execSQL(sqlQuery);
            // AgeOfDeath is the flag and intAgeOfDeath the number. Both are saved independently of
            // each other.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','AgeOfDeath','" + String.valueOf(AgeOfDeath) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','intAgeOfDeath','" + String.valueOf(intAgeOfDeath) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','status_id','" + String.valueOf(status_id) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','GetPass','" + String.valueOf(GetPass) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','TabletAgeing','" + String.valueOf(TabletAgeing) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Oppositionist','" + String.valueOf(Oppositionist) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','CountDaysForNews','" + String.valueOf(CountDaysForNews) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','ActualNumNews','" + String.valueOf(ActualNumNews) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayProgress','" + StrArrayProgress + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayProgressDay','" + StrArrayProgressDay + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayProgressMeasure','" + StrArrayProgressMeasure + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayFarm','" + StrArrayFarm + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayClub','" + StrArrayClub + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayMining','" + StrArrayMining + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayChildren','" + StrArrayChildren + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireManager','" + String.valueOf(HireManager) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireManager_day','" + String.valueOf(HireManager_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdministrator','" + String.valueOf(HireAdministrator) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','HireAdministrator_day','" + String.valueOf(HireAdministrator_day) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','TimeMachine','" + String.valueOf(TimeMachine) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','GoldBottle','" + String.valueOf(GoldBottle) + "');";
            datebase.execSQL(sqlQuery);
            // Float text, like age. A fractional day count keeps its fraction.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','DaysOfMarried','" + String.valueOf(DaysOfMarried) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','WifeLoyalty','" + String.valueOf(WifeLoyalty) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','ConceiveChild','" + String.valueOf(ConceiveChild) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Pregnancy','" + String.valueOf(Pregnancy) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','SexBoyGirl','" + String.valueOf(SexBoyGirl) + "');";
            datebase.execSQL(sqlQuery);
            // Float text, like age.
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','AgeChild','" + String.valueOf(AgeChild) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Upbringing','" + String.valueOf(Upbringing) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','Care','" + String.valueOf(Care) + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','StrArrayArtefakt','" + StrArrayArtefakt + "');";
            datebase.execSQL(sqlQuery);
            sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('" + strNameSave + "'," + intSave + ",'" + strDatetime + "','DayTiming','" + String.valueOf(DayTiming) + "');";
            datebase.execSQL(sqlQuery);
            // Must stay the last statement in the try. Any statement placed after it would still
            // commit even if it failed partway.
            datebase.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran, otherwise rolls back. It runs whether or
            // not an exception was thrown.
            datebase.endTransaction();
        }

        // Closed only after the transaction has ended. It is not reached if an exception leaves
        // the try block.
        datebase.close();

        // Shown only when every statement above completed without throwing.
        ShowToast(getResources().getString(R.string.game_is_saved));
    }
}
