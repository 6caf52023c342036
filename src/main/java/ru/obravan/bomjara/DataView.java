/*
 * Keeps up to CountObject collectible objects placed at GPS coordinates around the player, and
 * draws them both on a radar and as image views laid over a layout. init restores slot data from
 * encrypted preferences when it was saved no more than UpdateTime ago, loads fixed waypoints from
 * an XML resource, and creates one clickable ImageView per slot. A click records the object into
 * the shared collectedItems array and frees its slot. draw runs once per frame with the current
 * orientation and GPS fix: it moves at most one nearby waypoint into a free slot, refills empty
 * slots with random places and objects, saves them, and then positions each object in range. The
 * JSON arrays, StrArrayItem, collectedItems and cryptKey are static and shared by every instance.
 * init must run before draw, and after EndAR clears the arrays init has to run again.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Slot index i ties together latitudes[i], longitudes[i], object[i], nextXofText[i],
 * layoutParams[i] and subjectImageView[i]; the view's id is also i, which is how a click finds its
 * slot.
 */
public class DataView
{
    boolean isFirstEntry;

    Bitmap bmp;

    int widthImage , heightImage;
    /**
     * Horizontal screen centre computed in draw for each slot from its bearing offset; -5000 when
     * the object lies outside the field of view of plus or minus 35 degrees.
     */
    int[] nextXofText;
    float height_gor_PB;
    float padding_bottom;
    ImageView subjectImageView[];
    RelativeLayout.LayoutParams[] layoutParams;
    /**
     * Vertical screen position derived from device tilt in draw; the value -5000 pushes images
     * off-screen.
     */
    public float degreetopixelHeight;
    /**
     * Per-slot coordinates in degrees. A latitude or longitude of 0 marks that value as unset, and
     * draw then gives it a new random value.
     */
    double latitudes[];
    double longitudes[];

    /**
     * Coordinates of the waypoints read from the XML resource, indexed like JSONArrayItemStatic.
     */
    double latitudesStatic[];
    double longitudesStatic[];

    double GPS_Latitude;
    double GPS_Longitude;
    DisplayMetrics displayMetrics;
    float density;

    int image_size;

    int text_size;
    /**
     * Per slot, [0] is an index into Game.images_ar and Game.images_ar_name and [1] is the count.
     * A type of -1 means no object: draw skips the slot and FillObject rolls a new one.
     */
    int object[][];
    /**
     * Waypoint objects with the same layout as object. Type -1 here marks a waypoint already
     * handed to a slot, so draw does not hand it over again.
     */
    int objectStatic[][];
    public float degreetopixelWidth;

    /**
     * Set to true by any image click; nothing in this class sets it back to false.
     */
    static boolean click_object = false;

    /**
     * Counters supplied by init's caller and written by the click handler. Indices up to 16 are
     * written, so the array needs at least 17 elements. Index 0 holds 1, 2 or 3 for keds, velo or
     * key_car, and index 2 counts diplomas.
     */
    static int[] collectedItems;

    //переменная для генератора случайных чисел
    SecureRandom randomizer;

    /**
     * Created in init with this instance; draw reassigns its view field each frame and passes it
     * to the painter.
     */
    RadarView radarPoints;

    float yaw = 0;
    float pitch = 0;
    float roll = 0;

    /**
     * rx and ry are the top-left corner of the radar's bounding square, so the radar centre is (rx
     * + RADIUS, ry + RADIUS).
     */
    float rx = 0;
    float ry = 0;
    float RADIUS = 0;

    /**
     * JSON text of the slot array, the form that is encrypted and saved; empty means nothing was
     * restored or generated yet.
     */
    static String StrArrayItem = "";
    /**
     * Parsed slot array read by the slot getters during init; UpdateArrayItem rebuilds it from
     * StrArrayItem on every call.
     */
    static JSONArray JSONArrayItem;
    /**
     * Waypoint array filled by GetGPX. Being static, later init calls overwrite its entries index
     * by index.
     */
    static JSONArray JSONArrayItemStatic;

    /**
     * Number of slots; every per-slot array is sized from it in init.
     */
    static int CountObject = 30;

    // преобразование координат в расстояние
    Location currentLocation = new Location("provider");
    Location destinedLocation = new Location("provider");
    Location destinedLocationStatic = new Location("provider");

    /**
     * isInit is set at the end of init whether or not its body threw, and cleared by EndAR.
     * allSensors chooses between bearing-based placement and the distance-only linear mode.
     */
    boolean isInit = false, isDrawing = true, allSensors;
    public float bearing;
    Context _context;
    /**
     * AES key for CryptAES; when it is still null at save or load time, a built-in default string
     * is used.
     */
    static String cryptKey;
    /**
     * Only stores the context and creates a generator; views and arrays are built later by init.
     */
    public DataView(Context ctx)
    {
        this._context = ctx;
        randomizer = new SecureRandom();
    }

    public boolean isInited()
    {
        return isInit;
    }

    /**
     * Maximum age, in milliseconds, of saved slot data that LoadPreferencesCoordinate will
     * restore: 60000 ms is one minute.
     */
    static long UpdateTime = 60000;

    // радиус за которым начинают появлятся объекты
    static int distanceLimit1 = 140;
    /**
     * These limits are in metres and are multiplied by display density before use. draw shows
     * objects within limit4 at zoom 14, limit3 at 15, limit2 at 16 and limit1 at 17. With density
     * 2.0, limit3 becomes 800 m, the range used to keep or drop slots.
     */
    static int distanceLimit2 = 240;
    static int distanceLimit3 = 400;
    static int distanceLimit4 = 500;


    // радиус в котором видно элементы в линейной АР
    static int distanceGPS = 200;
    /**
     * Unscaled metre limits for showing the object's image: distanceGPS when allSensors is true,
     * distanceWIFI otherwise.
     */
    static int distanceWIFI = 70;

    // радиус в котором ГПС с нулевой точкои может искать обьекты
    static int gpsRange1 = 2500;
    /**
     * Ranges in millionths of a degree for random offsets: 2500 gives up to 0.0025 degrees, about
     * 278 m of latitude. draw uses range 4 at zoom 14 and range 1 at zoom 17, and any other zoom
     * keeps range 4.
     */
    static int gpsRange2 = 4000;
    static int gpsRange3 = 7000;
    static int gpsRange4 = 9000;

    RadarLines leftRadarLine = new RadarLines();
    RadarLines rightRadarLine = new RadarLines();

    int zoom_map;
    /**
     * Builds all per-slot state and views for one AR session. It sizes the radar from the screen
     * and zoom, restores saved slots, loads waypoints, adds one off-screen ImageView per slot to
     * rel, and prepares the radar lines. haveobject becomes the shared collectedItems. Any
     * exception skips the remaining steps, shows a toast and still leaves isInit true.
     */
    public void init(DisplayMetrics dm, RelativeLayout rel, boolean allS, int[] haveobject, int zoom_map,boolean paintCircle)
    {
        try
        {
            displayMetrics = dm;
            density = dm.density;
            // EndAR drops these, so a session that starts again on this instance needs new ones.
            currentLocation = new Location("provider");
            destinedLocation = new Location("provider");
            destinedLocationStatic = new Location("provider");
            this.zoom_map = zoom_map;
            collectedItems = haveobject;
            allSensors = allS;

            text_size = _context.getResources().getDimensionPixelSize(R.dimen.text_micro_size);

            // The radar radius starts from the longer side. A portrait 1080x1920 screen gives 1920
            // * 0.2 = 384, and a landscape 1920x1080 screen gives 1920 * 0.4 = 768.
            if(displayMetrics.heightPixels>displayMetrics.widthPixels)
            {
                RADIUS = Math.round((float)displayMetrics.heightPixels*0.2);
            }else{
                RADIUS = Math.round((float)displayMetrics.widthPixels*0.4);
            }

            // Integer division runs before rounding, so a 1080-wide screen gives 360 and the base
            // image is a 360x360 square.
            widthImage = Math.round(displayMetrics.widthPixels/3);
            heightImage = widthImage;

            int range_koef;
            // Without the filled circle the radius shrinks with zoom. From 384, zoom 14 gives 96,
            // 15 gives 128 and 16 gives 192, while 17 or any other zoom keeps 384.
            if(paintCircle)
            {
                range_koef = (int)RADIUS;
            }else{
                switch (zoom_map){
                    case 14:
                        range_koef = (int)(RADIUS/4);
                        break;
                    case 15:
                        range_koef = (int)RADIUS/3;
                        break;
                    case 16:
                        range_koef = (int)RADIUS/2;
                        break;
                    case 17:
                        range_koef = (int)RADIUS;
                        break;
                    default:
                        range_koef = (int)RADIUS;
                        break;
                }
            }
              RADIUS = (float)(range_koef);

            // With a 1080x1920 screen and radius 128, rx = 540 - 128 = 412 and ry = 960 - 128 =
            // 832, which centres the radar on the screen.
            rx = displayMetrics.widthPixels / 2 - RADIUS;
            ry = displayMetrics.heightPixels / 2 - RADIUS;
            height_gor_PB = _context.getResources().getDimensionPixelSize(R.dimen.height_gor_PB);
            padding_bottom = _context.getResources().getDimensionPixelSize(R.dimen.padding_bottom);
            image_size = _context.getResources().getDimensionPixelSize(R.dimen.image_ar_size);
            // Runs before the slot loop below because it may set JSONArrayItem, which the slot
            // getters read.
            LoadPreferencesCoordinate(_context);

            // Fills JSONArrayItemStatic, whose length sizes the waypoint arrays below.
            GetGPX(_context);

            latitudes = new double[CountObject];
            longitudes = new double[CountObject];

            // Waypoint arrays get one element per entry in JSONArrayItemStatic; GetGPX writes
            // entry 0 first, so there is at least one entry.
            try {
                if(JSONArrayItemStatic != null && JSONArrayItemStatic.length()>0)
                {
                    latitudesStatic = new double[JSONArrayItemStatic.length()];
                    longitudesStatic = new double[JSONArrayItemStatic.length()];
                }
            }catch(Exception e){
                latitudesStatic = new double[CountObject];
                longitudesStatic = new double[CountObject];
            }


            subjectImageView = new ImageView[CountObject];
            layoutParams = new RelativeLayout.LayoutParams[CountObject];

            nextXofText = new int[CountObject];
            object = new int[CountObject][2];
            objectStatic = new int[latitudesStatic.length][2];

            // Each waypoint gets its coordinates and an object. The -1 type stored by GetGPX makes
            // FillObjectStatic assign its fixed type and count.
            for (int i =0; i<latitudesStatic.length;i++)
            {
                latitudesStatic[i] = GetLatitudesStatic(i);
                longitudesStatic[i] = GetLongitudesStatic(i);
                objectStatic[i][0] = GetObjectStatic(i);
                objectStatic[i][1] = GetObjectCountStatic(i);
                FillObjectStatic(i);
            }

            // Slots without saved data read back 0 coordinates and type -1, so FillObject rolls an
            // object for them here and draw later gives them coordinates.
            for(int i=0;i<CountObject;i++)
            {
                latitudes[i] = GetLatitudes(i);
                longitudes[i] = GetLongitudes(i);
                object[i][0] = GetObject(i);
                object[i][1] = GetObjectCount(i);

                layoutParams[i] = new RelativeLayout.LayoutParams(widthImage,heightImage);
                subjectImageView[i] = new ImageView(_context);
                FillObject(i);
                // The id is the slot index, which the click listener uses to reach the slot's
                // arrays.
                subjectImageView[i].setId(i);

                // A -5000 margin is how this class hides an image: the view is parked far
                // off-screen rather than removed.
                layoutParams[i].setMargins(-5000, -5000, 0, 0);
                subjectImageView[i].setLayoutParams(layoutParams[i]);

                rel.addView(subjectImageView[i]);
                // A click collects the object. The view is hidden, the object's name picks which
                // collectedItems entry changes, and the slot is cleared so draw refills it.
                subjectImageView[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() != -1)
                        {
                            click_object = true;
                            layoutParams[v.getId()].setMargins(-5000, -5000, 0, 0);
                            subjectImageView[v.getId()].setLayoutParams(layoutParams[v.getId()]);
                            int num_object = object[v.getId()][0];
                            int count_object = object[v.getId()][1];
                            // Index 0 is reset on each click and set again only for keds, velo or
                            // key_car. Diplomas add one, while stackable kinds overwrite their
                            // entry with this object's count rather than adding to it.
                            collectedItems[0] = 0;
                            // значения колличеств
                            if (Game.images_ar_name[num_object].equals("diploma")) {
                                collectedItems[2] += 1;
                            } else if (Game.images_ar_name[num_object].equals("keds")) {
                                collectedItems[0] = 1;
                            } else if (Game.images_ar_name[num_object].equals("velo")) {
                                collectedItems[0] = 2;
                            } else if (Game.images_ar_name[num_object].equals("key_car")) {
                                collectedItems[0] = 3;
                            } else if (Game.images_ar_name[num_object].equals("coins")) {
                                collectedItems[3] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("bottlesbox")) {
                                collectedItems[4] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("beer")) {
                                collectedItems[5] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("onebottle")) {
                                collectedItems[6] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("burger")) {
                                collectedItems[7] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("aptechka")) {
                                collectedItems[8] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("teeth")) {
                                collectedItems[9] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("box")) {
                                collectedItems[13] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("casewithmon")) {
                                collectedItems[14] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("money")) {
                                collectedItems[15] = count_object;
                            } else if (Game.images_ar_name[num_object].equals("key_flat")) {
                                collectedItems[16] = count_object;
                            }
                            else {
                                // Any name not listed stores the raw image index in entry 11 and
                                // its count in entry 12.
                                collectedItems[11] = num_object;
                                collectedItems[12] = count_object;
                            }
                            // Type -1 stops drawing this slot. The zero coordinates make the next
                            // draw give the slot a new place, and FillObject gives it a new
                            // object.
                            object[(v.getId())][0] = -1;
                            latitudes[v.getId()] = 0;
                            longitudes[v.getId()] = 0;
                        }
                    }
                });
                rel.bringToFront();
            }

            // RadarView gets this instance and the zoom; draw hands it to the painter for each
            // radar point.
            radarPoints = new RadarView(this, displayMetrics, zoom_map);

            // Both lines are built from the point (0, -RADIUS), turned by 35 degrees each way and
            // offset by the radar centre; draw joins each one to that centre. The same 35 degrees
            // bounds the on-screen field of view in draw.
            leftRadarLine.set(0, -RADIUS);
            leftRadarLine.rotate((float) Math.toRadians(35));
            leftRadarLine.add(rx + RADIUS, ry + RADIUS);

            rightRadarLine.set(0, -RADIUS);
            rightRadarLine.rotate(-(float) Math.toRadians(35));
            rightRadarLine.add(rx + RADIUS, ry + RADIUS);
        }catch (Exception e) {
            Toast.makeText(_context, "Error null", Toast.LENGTH_SHORT).show();
        }
        isInit = true;
    }

    /**
     * Rolls a random object and count for a slot only when its type is -1; a slot with a saved or
     * assigned object is left as it is. Rare kinds survive only on the 1-in-25 roll and while the
     * matching collectedItems value is low enough. Otherwise they are swapped for a fixed index.
     */
    void FillObject(int number)
    {
        if (object[number][0] == -1)
        {
            // Replaces the generator with a freshly seeded one before every roll.
            GetRandom();
            int countImages_ar = Game.images_ar.size();
            int randome_object = randomizer.nextInt(countImages_ar);
            // A count falls in 2..15. rare_roll falls in 0..24, so each "!= 5" test below fails
            // with odds of 1 in 25.
            int randome_count = randomizer.nextInt(14) + 2;
            int rare_roll = randomizer.nextInt(25);
            // A diploma stays only if at most three have been collected and rare_roll is 5;
            // otherwise index 0 is used. For example, collectedItems[2] = 2 with rare_roll 5 keeps
            // it.
            if(Game.images_ar_name[randome_object].equals("diploma") && (collectedItems[2] > 3 || rare_roll != 5)) {
                randome_object = 0;
            }

            // keds stays only while collectedItems[0] is 0, velo while it is at most 1 and key_car
            // while it is at most 2, each also needing rare_roll 5. The replacement for all three
            // is index 1.
            if(Game.images_ar_name[randome_object].equals("keds") && (collectedItems[0] > 0 || rare_roll != 5)) {
                randome_object = 1;
            }

            if(Game.images_ar_name[randome_object].equals("velo") && (collectedItems[0] > 1 || rare_roll != 5)) {
                randome_object = 1;
            }

            if(Game.images_ar_name[randome_object].equals("key_car") && (collectedItems[0] > 2 || rare_roll != 5)) {
                randome_object = 1;
            }

            if(!Game.images_ar_name[randome_object].equals("coins") && !Game.images_ar_name[randome_object].equals("bottlesbox") &&
               !Game.images_ar_name[randome_object].equals("beer") && !Game.images_ar_name[randome_object].equals("aptechka") &&
               !Game.images_ar_name[randome_object].equals("burger") && !Game.images_ar_name[randome_object].equals("onebottle") &&
               !Game.images_ar_name[randome_object].equals("teeth"))
            {
                // A pick other than these seven stackable kinds stays with a count of 1 on the
                // 1-in-25 roll. Otherwise it is redrawn from the first seven images and keeps the
                // random count.
                if(rare_roll != 5)
                {
                    randome_object = randomizer.nextInt(7);
                }else{

                    randome_count = 1;
                }
            }

            // For example, a velo kept on rare_roll 5 passes through the non-stackable branch and
            // is stored with count 1.
            object[number][0] = randome_object;
            object[number][1] = randome_count;
        }
    }

    /**
     * Called only from init, where each waypoint written by GetGPX has type -1, so every waypoint
     * gets image index 6 with count 15.
     */
    void FillObjectStatic(int number)
    {
        if (objectStatic[number][0] == -1)
        {
            objectStatic[number][0] = 6;
            objectStatic[number][1] = 15;
        }
    }

    /**
     * Builds a new SHA1PRNG generator and seeds it from generateSeed. If getInstance throws, the
     * assignment is skipped and the previous generator stays in use.
     */
    private void GetRandom(){
        try {
            randomizer = SecureRandom.getInstance("SHA1PRNG");

            byte[] randomBytes = new byte[20];
            randomizer.nextBytes(randomBytes);
            byte[] seed = randomizer.generateSeed(20);
            randomizer.setSeed(seed);

        } catch (Exception e) {
        }
    }


    /**
     * Per-frame update and render. A fix of exactly 0 latitude and 0 longitude counts as no fix
     * and skips everything. ar_radar 0 selects the circular radar painted through dw, and other
     * values use the linear painter. OrSensorY of -100 means there is no tilt reading.
     */
    public void draw(PaintUtils dw, float yaw, float pitch, float roll, double GPS_Lat, double GPS_Lon, float OrSensorY, boolean allS, int ar_radar, boolean paintCircle)
    {
        if(GPS_Lat!=0 || GPS_Lon!=0) {
            radarPoints.view = this;

            // In radar mode the lines are drawn first. They are red over a translucent green
            // circle when paintCircle is set, and translucent black otherwise.
            if (ar_radar == 0) {
                dw.setFill(false);
                if (paintCircle) {
                    dw.setFill(true);
                    dw.setColor(Color.argb(50, 0, 200, 0));
                    dw.paintCircle(rx + RADIUS, ry + RADIUS, RADIUS);
                    dw.setColor(Color.argb(100, 200, 0, 0));
                } else {
                    dw.setColor(Color.argb(100, 0, 0, 0));
                }
                dw.paintLine(leftRadarLine.x, leftRadarLine.y, rx + RADIUS, ry + RADIUS);
                dw.paintLine(rightRadarLine.x, rightRadarLine.y, rx + RADIUS, ry + RADIUS);
            }
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
            this.allSensors = allS;

            GPS_Latitude = GPS_Lat;
            GPS_Longitude = GPS_Lon;

            float OrientationY;

            // Tilt becomes degrees by multiplying by 9, so 5 gives 45. Without a reading the fixed
            // value 42.5 is used, which lies inside the 5 to 85 window checked below.
            if (OrSensorY == -100) {
                OrientationY = 42.5f;
            } else {
                OrientationY = OrSensorY * 9.0f;
            }

            currentLocation.setLatitude(GPS_Latitude);
            currentLocation.setLongitude(GPS_Longitude);
            float dist = 0;

            int gps_range = gpsRange4;
            switch (zoom_map) {
                case 14:
                    gps_range = gpsRange4;
                    break;
                case 15:
                    gps_range = gpsRange3;
                    break;
                case 16:
                    gps_range = gpsRange2;
                    break;
                case 17:
                    gps_range = gpsRange1;
                    break;
                default:
                    break;
            }


            // перенос близких статических объектов из файла в первый свободный слот
            int freeSlot =0;
            boolean foundFreeSlot = false;
            // A free slot is the first one whose latitude is 0; at most one waypoint moves into it
            // per frame.
            for (int i = 0; i < CountObject; i++) {
                if (latitudes[i] == 0) {
                    freeSlot = i;
                    foundFreeSlot = true;
                    break;
                }
            }
            if(foundFreeSlot)
            {
                // The first static entry closer than distanceLimit3 * density is copied into the
                // free slot and marked -1, so each is handed over only once. The others wait for
                // a later free slot.
                for (int i = 0; i < latitudesStatic.length; i++) {
                    if(objectStatic[i][0] != -1)
                    {
                        destinedLocation.setLatitude(latitudesStatic[i]);
                        destinedLocation.setLongitude(longitudesStatic[i]);
                        try {
                            dist = getDistance(currentLocation, destinedLocation);
                        } catch (Exception e) {
                            dist = 3000;
                            Toast.makeText(_context, "Error Distance", Toast.LENGTH_SHORT).show();
                        }
                        if (dist < distanceLimit3 * density) {


                            latitudes[freeSlot] = latitudesStatic[i];
                            longitudes[freeSlot] = longitudesStatic[i];
                            object[freeSlot][0] = objectStatic[i][0];
                            object[freeSlot][1] = objectStatic[i][1];
                            objectStatic[i][0] = -1;
                            break;
                        }
                        dist = 0;
                    }
                }
            }

            // Loops until every slot lies within distanceLimit3 * density. Once any coordinate has
            // changed, ChangeCoordinate stays true for the rest of the loop, so each later slot is
            // measured again and a far one is cleared and redrawn.
            boolean AllObjectsIsVisible = false;
            boolean ChangeCoordinate = false;
            while (!AllObjectsIsVisible) {
                AllObjectsIsVisible = true;
                for (int i = 0; i < CountObject; i++) {
                    if (latitudes[i] == 0) {
                        int bMinusPlus = randomizer.nextInt(100);
                        if (bMinusPlus % 2 == 0) {
                            // New points are centred on the fix rounded to 0.001 degree. At zoom
                            // 17, latitude 12.3456 rounds to 12.346 and the offset is up to 2499 /
                            // 1000000, so the result lies in 12.343501 to 12.348499.
                            latitudes[i] = Math.round(GPS_Latitude * 1000) / 1000.0 - (double) randomizer.nextInt(gps_range) / 1000000;
                        } else {
                            latitudes[i] = Math.round(GPS_Latitude * 1000) / 1000.0 + (double) randomizer.nextInt(gps_range) / 1000000;
                        }

                        ChangeCoordinate = true;
                    }
                    if (longitudes[i] == 0) {
                        int bMinusPlus = randomizer.nextInt(100);
                        if (bMinusPlus % 2 == 0) {
                            // Longitude offsets use 1.3 times the range: 2500 becomes 3250, so the
                            // offset is up to 0.003249 degrees.
                            longitudes[i] = Math.round(GPS_Longitude * 1000) / 1000.0 - (double) randomizer.nextInt((int) Math.round(gps_range * 1.3)) / 1000000;
                        } else {
                            longitudes[i] = Math.round(GPS_Longitude * 1000) / 1000.0 + (double) randomizer.nextInt((int) Math.round(gps_range * 1.3)) / 1000000;
                        }
                        ChangeCoordinate = true;
                    }

                    if (ChangeCoordinate) {
                        destinedLocation.setLatitude(latitudes[i]);
                        destinedLocation.setLongitude(longitudes[i]);
                        try {
                            dist = getDistance(currentLocation, destinedLocation);
                        } catch (Exception e) {
                            dist = 3000;
                            Toast.makeText(_context, "Error Distance", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (dist < distanceLimit3 * density) {
                        if (ChangeCoordinate) {
                            FillObject(i);
                            // Only new places are written to StrArrayItem. FillObject keeps an
                            // existing object and rolls one only for a slot whose type is -1.
                            UpdateArrayItem(i, latitudes[i], longitudes[i], object[i][0], object[i][1], _context);
                        }
                    } else {
                        latitudes[i] = 0;
                        longitudes[i] = 0;
                        AllObjectsIsVisible = false;
                    }

                }
            }

            // Saved once for each frame in which any slot changed, which also refreshes the saved
            // timestamp.
            if (ChangeCoordinate) SavePreferences(StrArrayItem, _context);
            float bearing =yaw;
            String dirTxt = "";
            // Sixteen 22.5 degree sectors, paired into eight letters. For example, yaw 100 gives
            // sector 4, which is "E". Yaw must be in [0, 360), because 360 gives sector 16 and
            // leaves the text empty.
            int sector = (int)(this.yaw/22.5f);

            if (sector == 15 || sector == 0) {
                dirTxt = "N";
            } else if (sector == 1 || sector == 2) {
                dirTxt = "NE";
            } else if (sector == 3 || sector == 4) {
                dirTxt = "E";
            } else if (sector == 5 || sector == 6) {
                dirTxt = "SE";
            } else if (sector == 7 || sector == 8) {
                dirTxt = "S";
            } else if (sector == 9 || sector == 10) {
                dirTxt = "SW";
            } else if (sector == 11 || sector == 12) {
                dirTxt = "W";
            } else if (sector == 13 || sector == 14) {
                dirTxt = "NW";
            }
            float padw = 4;
            float padh = 2;
            // здесь обновление меток для прорисовки
            for (int i = 0; i < CountObject; i++) {
                if (object[i][0] != -1) {
                    destinedLocation.setLatitude(latitudes[i]);
                    destinedLocation.setLongitude(longitudes[i]);
                    try {
                        dist = getDistance(currentLocation, destinedLocation);
                    } catch (Exception e) {
                        dist = 5000;
                        Toast.makeText(_context, "Error Distance", Toast.LENGTH_SHORT).show();
                    }



                    // Zoom picks the drawing radius. A zoom outside 14 to 17 matches no case, so
                    // every image is hidden.
                    if ((zoom_map==14 && dist < distanceLimit4 * density) || (zoom_map==15 && dist < distanceLimit3 * density) || (zoom_map==16 && dist < distanceLimit2 * density) || (zoom_map==17 && dist < distanceLimit1 * density))
                    {
                        float vec_z = 0;
                        float vec_x = 0;
                        try {
                            bearing = currentLocation.bearingTo(destinedLocation);
                        } catch (Exception e) {
                            Toast.makeText(_context, "Error bearingTo", Toast.LENGTH_SHORT).show();
                        }
                        // bearingTo gives -180 to 180; adding 360 to negative values moves the
                        // bearing into 0 to 360 for comparison with yaw.
                        if (bearing < 0) bearing += 360;
                        try {
                            vec_z = convLocToVecZ(currentLocation, destinedLocation);
                        } catch (Exception e) {
                            Toast.makeText(_context, "Error Z", Toast.LENGTH_SHORT).show();
                        }


                        // Tilt between 5 and 85 degrees maps proportionally to a screen height: 45
                        // on a 1920-pixel-high screen gives 45 / 85 * 1920, about 1016. Outside
                        // that window images are sent off-screen.
                        if (Math.abs(OrientationY) > 5 && Math.abs(OrientationY) < 85)
                            degreetopixelHeight = (Math.abs(OrientationY) / 85) * displayMetrics.heightPixels; // переводим наклон устройства в высоту на экране
                        else degreetopixelHeight = (float) -5000;

                        float delta = bearing - yaw;

                        // Wraps across north from either side: bearing 5 and yaw 350 give 15,
                        // bearing 355 and yaw 5 give -10.
                        if (delta < -310) {
                            delta = 360 + delta;
                        }
                        if (delta > 310) delta = delta - 360;
                        // Within plus or minus 35 degrees the offset maps linearly across the
                        // width: delta 17.5 on a 1080-wide screen gives 540 + 0.5 * 540 = 810.
                        if (delta > -35 && delta < 35) {
                            nextXofText[i] = (int) ((displayMetrics.widthPixels / 2) + delta / 35 * (displayMetrics.widthPixels / 2.0f)); //вычисляем расстояние от центра до текста
                        } else nextXofText[i] = -5000;

                        try {
                            vec_x = convLocToVecX(currentLocation, destinedLocation);
                        } catch (Exception e) {
                            Toast.makeText(_context, "Error X", Toast.LENGTH_SHORT).show();
                        }

                        if (ar_radar == 0) {

                            dw.paintObj(radarPoints, rx, ry, -yaw, 1.0f, vec_x, vec_z, Math.round(dist), text_size, object[i][0], object[i][1], image_size, paintCircle, RADIUS);

                        } else {
                            if (allSensors == false) {
                                // Without full sensors the bearing is ignored and the offset comes
                                // from distance alone: 250 m gives -(250 / 500) * 90 = -45.
                                delta = (-1)*(dist / 500) * 90;
                            }
                            dw.paintObj_linear(radarPoints, delta, Math.round(dist), text_size, object[i][0], image_size);
                        }


                        // The heading label is drawn centred just above the radar, as a black box
                        // sized from the text metrics and padding with white text on top. It sits
                        // inside the slot loop, so it is repainted for each object in range.
                        if (allSensors) {
                            if (ar_radar == 0 && paintCircle) {
                                // направление цифрами
                                dw.setColor(Color.rgb(255, 255, 255));
                                String txt = Math.round(yaw) + "°" + " " + dirTxt;
                                float w = dw.getTextWidth(txt) + padw * 2;
                                float h = dw.getTextAsc() + dw.getTextDesc() + 2 * padh;
                                dw.setColor(Color.rgb(0, 0, 0));
                                dw.setFill(true);
                                dw.paintRect(rx + RADIUS - w / 2, ry - 5 - h / 2, w, h);
                                dw.setColor(Color.rgb(255, 255, 255));
                                dw.setFill(false);
                                dw.paintText(rx + padw + RADIUS - w / 2, dw.getTextAsc() + padh + ry - 5 - h / 2, txt);
                            }
                        }
                        if((delta > -35 && delta < 35) || !allSensors)
                        {
                            if ((Math.abs(OrientationY) > 5 && Math.abs(OrientationY) < 85)) {
                                // The image appears only when the object is close: within
                                // distanceGPS metres with all sensors, or within distanceWIFI
                                // without them.
                                if((allSensors && dist < distanceGPS)||(!allSensors && dist < distanceWIFI)) {

                                // Size shrinks with distance. With widthImage 360 and 100 m, the
                                // second branch gives 360 * (1 - 100 / 205), about 184 pixels, and
                                // the height matches the width.
                                if(dist > distanceGPS)
                                {
                                    layoutParams[i].width = Math.round(widthImage * (1 - (dist / (distanceWIFI + 5)) ));
                                }else{
                                    layoutParams[i].width = Math.round(widthImage * (1 - (dist / (distanceGPS + 5)) ));
                                }
                                layoutParams[i].height = layoutParams[i].width;

                                // The image is centred on nextXofText, moved further toward the
                                // edge by half its width times delta / 35, and vertically centred
                                // on degreetopixelHeight.
                                float timage_x = ((nextXofText[i] - layoutParams[i].width / 2) + (layoutParams[i].width / 2 * (delta / 35)));
                                float timage_y = (degreetopixelHeight - layoutParams[i].height / 2);

                                    // Without full sensors the image is centred horizontally and
                                    // only its height follows the tilt.
                                    if (allSensors)
                                    layoutParams[i].setMargins((int) timage_x, (int) timage_y,0,0);
                                    else layoutParams[i].setMargins((displayMetrics.widthPixels / 2) - layoutParams[i].width / 2,(int)(timage_y),0,0);
                                    subjectImageView[i].setImageBitmap(Game.images_ar.get(object[i][0]));
                                }else{
                                    layoutParams[i].setMargins(-5000, -5000, 0, 0);
                                }
                            }else {
                                layoutParams[i].setMargins(-5000, -5000, 0, 0);
                            }
                        } else {
                            layoutParams[i].setMargins(-5000, -5000, 0, 0);
                        }
                        // Layout params are assigned again every frame so that margin and size
                        // changes take effect.
                        subjectImageView[i].setLayoutParams(layoutParams[i]);
                    } else {
                        layoutParams[i].setMargins(-5000, -5000, 0, 0);
                        subjectImageView[i].setLayoutParams(layoutParams[i]);
                        // Slots past distanceLimit3 * density are cleared here so that the next
                        // frame places them anew. Slots between the zoom radius and that limit
                        // keep their place while hidden.
                        if (dist >= distanceLimit3 * density) {
                            latitudes[i] = 0;
                            longitudes[i] = 0;
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns its argument unchanged.
     */
    String checkTextToDisplay(String str)
    {
        return str;
    }

    /**
     * East-west component in metres: the distance from the source to the point at the source
     * latitude and destination longitude. It is negative when the destination lies west.
     */
    float convLocToVecX(Location source, Location destination){
        float[] x = new float[1];
        x[0] = 0;
        Location.distanceBetween(source.getLatitude(),source.getLongitude(),source.getLatitude(),destination.getLongitude(), x);


        if(source.getLongitude()> destination.getLongitude()){
            x[0] = -1*x[0];
        }
        return x[0];
    }


    /**
     * North-south component in metres, measured along the source meridian. It is negative when the
     * destination lies north.
     */
    float convLocToVecZ(Location source, Location destination){
        float[] z = new float[1];
        z[0] = 0;
        Location.distanceBetween(source.getLatitude(),source.getLongitude(), destination.getLatitude(),source.getLongitude(), z);

        if(source.getLatitude() < destination.getLatitude()){
            z[0] = -1*z[0];
        }
        return z[0];
    }


    /**
     * Straight-line distance in metres from Location.distanceTo.
     */
    float getDistance(Location source, Location destination){
        return source.distanceTo(destination);
    }

    /**
     * Parses StrArrayItem again on each call, or starts an empty array when the text is empty or
     * unparsable. It then stores the slot's data at NumberItem and writes the text back.
     * JSONArray.put with an index past the end pads the gap with nulls, which GetArrayItem reads
     * as missing entries.
     */
    void UpdateArrayItem(int  NumberItem, double latitudes, double longitudes, int object, int object_count, Context context){
        if(StrArrayItem.isEmpty()) JSONArrayItem = new JSONArray();
        else{
            try {
                JSONArrayItem = new JSONArray(StrArrayItem);
            } catch (JSONException | NullPointerException e) {
                JSONArrayItem = new JSONArray();
            }
        }

        try{
            JSONObject json_data = new JSONObject();
            json_data.put("latitudes",latitudes);
            json_data.put("longitudes",longitudes);
            json_data.put("object",object);
            json_data.put("object_count",object_count);
            JSONArrayItem.put(NumberItem, json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        StrArrayItem = JSONArrayItem.toString();

    }

    /**
     * Writes a waypoint entry at NumberItem and creates the static array on first use. Unlike
     * UpdateArrayItem, it never converts the array to text.
     */
    void UpdateArrayItemStatic(int  NumberItem, double latitudes, double longitudes, int object, int object_count, Context context){
        if(JSONArrayItemStatic == null) JSONArrayItemStatic = new JSONArray();
        try{
            JSONObject json_data = new JSONObject();
            json_data.put("latitudes",latitudes);
            json_data.put("longitudes",longitudes);
            json_data.put("object",object);
            json_data.put("object_count",object_count);
            JSONArrayItemStatic.put(NumberItem, json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current slots, then drops the arrays, view references and Location objects and
     * clears isInit. draw can only run again after init has rebuilt them.
     */
    public void EndAR()
    {
        SavePreferences(StrArrayItem, _context);
        if(subjectImageView!=null) subjectImageView = null;
        if(layoutParams!=null) layoutParams = null;

        if(latitudes!=null) latitudes = null;
        if(longitudes!=null) longitudes = null;
        if(latitudesStatic!=null) latitudesStatic = null;
        if(longitudesStatic!=null) longitudesStatic = null;
        if(object!=null) object = null;
        if(objectStatic != null) objectStatic = null;

        if(currentLocation!=null) currentLocation = null;
        if(destinedLocation!=null) destinedLocation = null;
        if(destinedLocationStatic!=null) destinedLocationStatic = null;

        isInit = false;
    }

    /**
     * Encrypts the slot JSON and the current time in milliseconds with CryptAES under cryptKey.
     * Both are stored under Coordinate and UpdateCoordinate in the default preferences, and apply
     * writes them asynchronously.
     */
    void SavePreferences(String StrArrayItem, Context context) {
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(context);

        if(cryptKey == null) cryptKey = "REPLACE_WITH_SECRET_KEY_";
        CryptAES aesE = new CryptAES(cryptKey);
        String EncStrArrayItem = aesE.encrypt(StrArrayItem);
        String strdatetime = aesE.encrypt(String.valueOf(getCurrentLongTime()));

        SharedPreferences.Editor editor = MainPref.edit();
        editor.putString("Coordinate", EncStrArrayItem);
        editor.putString("UpdateCoordinate", strdatetime);
        editor.apply();

    }

    /**
     * Current wall-clock time in milliseconds since the epoch.
     */
    private static Long getCurrentLongTime(){
        Date today = new Date();

        return today.getTime();
    }

    /**
     * Restores StrArrayItem and JSONArrayItem only when the decrypted save time is at most
     * UpdateTime old; otherwise StrArrayItem stays empty and new slots are generated. A save 45 s
     * old gives delta 45000, which is no more than 60000, and is restored; one 61 s old is not.
     */
    void LoadPreferencesCoordinate(Context context) {
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(context);

        String strLastDateTime = "";
        try {
            strLastDateTime = MainPref.getString("UpdateCoordinate", "");
        }catch (Exception e)
        {

        }
        if(cryptKey == null) cryptKey = "REPLACE_WITH_SECRET_KEY_";
        CryptAES aesD = new CryptAES(cryptKey);
        try{
            // If decryption throws, the time is treated as absent and nothing is restored.
            strLastDateTime = aesD.decrypt(strLastDateTime);
        }catch(Exception e){
            strLastDateTime = null;
        }

        StrArrayItem = "";
        if(strLastDateTime!=null && !strLastDateTime.isEmpty())
        {
            long Currentdatetime = getCurrentLongTime();
            long lngLastDateTime = Long.valueOf(strLastDateTime);
            long delta = Currentdatetime - lngLastDateTime;
            if(delta <= UpdateTime) {
                String EncStrArrayItem = "";
                try {
                    EncStrArrayItem = MainPref.getString("Coordinate", "");
                }catch (Exception e)
                {

                }
                if (!EncStrArrayItem.isEmpty()) {
                    try{
                        StrArrayItem = aesD.decrypt(EncStrArrayItem);
                    }catch(Exception e){
                    }
                    if (StrArrayItem!=null && !StrArrayItem.isEmpty()) {
                        InitializationArrayItem(StrArrayItem);
                        // Saving right after loading stamps the data with the current time, so it
                        // stays restorable for another UpdateTime.
                        SavePreferences(StrArrayItem, _context);
                    }
                }
            }
        }

    }


    /**
     * Returns null for a missing array, an index out of range or a null entry; the getters then
     * fall back to their defaults.
     */
    JSONObject GetArrayItem(int  NumberItem)
    {
        JSONObject json_data = null;
        try{
            json_data = JSONArrayItem.getJSONObject(NumberItem);
        } catch (JSONException | NullPointerException e) {
        }
        return json_data;
    }

    JSONObject GetArrayItemStatic(int  NumberItem)
    {
        JSONObject json_data = null;
        try{
            json_data = JSONArrayItemStatic.getJSONObject(NumberItem);
        } catch (JSONException | NullPointerException e) {
        }
        return json_data;
    }

    /**
     * Parses the given text into JSONArrayItem; on a parse error the previous array is kept.
     */
    void InitializationArrayItem(String StrArrayItem)
    {
        if(!StrArrayItem.isEmpty()) {
            try {
                JSONArrayItem = new JSONArray(StrArrayItem);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
            e.printStackTrace();
            }

        }else{
            try {
                JSONArrayItem = new JSONArray();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Latitude of a saved slot, or 0 when there is none, which draw treats as an empty slot.
     */
    double GetLatitudes(int  NumberItem)
    {
        double dblLatitudes = 0;
        if(JSONArrayItem!=null) {
            JSONObject json_data = GetArrayItem(NumberItem);
            if(json_data!=null) {
                try {
                    dblLatitudes = json_data.getDouble("latitudes");
                } catch (JSONException | NullPointerException e) {
                }
            }
        }
        return dblLatitudes;
    }

    double GetLongitudes(int  NumberItem)
    {
        double dblLongitudes = 0;
        if(JSONArrayItem!=null) {
            JSONObject json_data = GetArrayItem(NumberItem);
            if(json_data!=null) {
                try {
                    dblLongitudes = json_data.getDouble("longitudes");
                } catch (JSONException | NullPointerException e) {
                }
            }
        }
        return dblLongitudes;
    }

    /**
     * Saved image index, or -1 when absent, so that FillObject rolls a new object.
     */
    int GetObject(int  NumberItem)
    {
        int intobject = -1;
        if(JSONArrayItem!=null) {
            JSONObject json_data = GetArrayItem(NumberItem);
            if(json_data!=null) {
                try {
                    intobject = json_data.getInt("object");
                } catch (JSONException | NullPointerException e) {
                }
            }
        }
        return intobject;
    }

    int GetObjectCount(int  NumberItem)
    {
        int intobject = -1;
        if(JSONArrayItem!=null) {
            JSONObject json_data = GetArrayItem(NumberItem);
            if(json_data!=null) {
                try {
                    intobject = json_data.getInt("object_count");
                } catch (JSONException | NullPointerException e) {
                }
            }
        }
        return intobject;
    }

    /**
     * The waypoint getters mirror the slot getters, using the same defaults but reading
     * JSONArrayItemStatic.
     */
    double GetLatitudesStatic(int  NumberItem)
    {
        JSONObject json_data = GetArrayItemStatic(NumberItem);
        double dblLatitudes = 0;
        if(json_data!=null) {
            try {
                dblLatitudes = json_data.getDouble("latitudes");
            } catch (JSONException | NullPointerException e) {
            }
        }
        return dblLatitudes;
    }

    double GetLongitudesStatic(int  NumberItem)
    {
        JSONObject json_data = GetArrayItemStatic(NumberItem);
        double dblLongitudes = 0;
        if(json_data!=null) {
            try {
                dblLongitudes = json_data.getDouble("longitudes");
            } catch (JSONException | NullPointerException e) {
            }
        }
        return dblLongitudes;
    }

    int GetObjectStatic(int  NumberItem)
    {
        JSONObject json_data = GetArrayItemStatic(NumberItem);
        int intobject = -1;
        if(json_data!=null) {
            try {
                intobject = json_data.getInt("object");
            } catch (JSONException | NullPointerException e) {
            }
        }
        return intobject;
    }

    int GetObjectCountStatic(int  NumberItem)
    {
        JSONObject json_data = GetArrayItemStatic(NumberItem);
        int intobject = -1;
        if(json_data!=null) {
            try {
                intobject = json_data.getInt("object_count");
            } catch (JSONException | NullPointerException e) {
            }
        }
        return intobject;
    }

    /**
     * Loads waypoints from the xml resource named moscow. Each wpt start tag becomes an entry with
     * type -1 and count 15, numbered in document order.
     */
    void GetGPX(Context context){
        // Entry 0 is written first, so the array has an entry even if parsing fails; the first wpt
        // then overwrites it.
        UpdateArrayItemStatic(0,0,0,-1,15, _context);
        try{
            String itemname = "moscow";
            int num_item = 0;
            // getIdentifier returns 0 when no such resource exists; getXml then throws, and the
            // catch below leaves only entry 0.
            int id = context.getResources().getIdentifier(itemname, "xml", "ru.obravan.bomjara");
            XmlPullParser xpp = prepareXpp(context,id);

            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {

                if (xpp.getEventType() == XmlPullParser.START_TAG) {

                    if (xpp.getName().equalsIgnoreCase("wpt")) {
                        // Attribute order matters: the first attribute is read as latitude and the
                        // second as longitude.
                        UpdateArrayItemStatic(num_item, Double.valueOf(xpp.getAttributeValue(0)), Double.valueOf(xpp.getAttributeValue(1)), -1, 15, _context);
                        num_item++;
                    }

                }
                // next advances to the following parse event, and getEventType reports
                // END_DOCUMENT once the input is used up, which ends the loop.
                xpp.next();
            }

        }catch(XmlPullParserException | IOException e){

        } catch (Exception e) {

        }
    }

    /**
     * Returns the resource's XML parser, positioned at the start of the document.
     */
    XmlPullParser prepareXpp(Context context,int resId){
        return context.getResources().getXml(resId);
    }
}
