/*
 * Drives the AR hunt end to end under Robolectric: setUp grants permissions, resets DataView's
 * static fields and registers fake accelerometer and magnetometer sensors; locationAt sets the GPS
 * fix; hunt() opens slot 1, enters the AR page, sends one pair of sensor readings and draws the
 * radar into an off-screen bitmap while recording its texts. pick() then plants items for the
 * reward test, and the other tests cover encrypted position saves, permission results, provider
 * changes, the screen's lifecycle, rotation and how waypoints fill free slots.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** The AR hunt of page 4: items placed around the fix, drawn on the radar, picked up for their rewards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArHuntTest {

    /** A few metres from the first waypoint of res/xml/moscow, which lies 5 degrees west of north. */
    static final double LAT = 55.7539, LON = 37.6208;

    Context app;
    LocationManager lm;
    ShadowSensorManager sensors;
    Sensor acc, mag;
    ActivityController<Game> game;
    Game.RadarMarkerView radar;
    final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
    final List<String> texts = new ArrayList<>();

    @Before
    public void setUp() {
        // MainActivity is set up first, as in the other test classes, before GameTest.open(1)
        // opens slot 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The hunt's static state lives on from an earlier test as it would in one process.
        DataView.click_object = false;
        DataView.StrArrayItem = "";
        DataView.JSONArrayItem = null;
        DataView.JSONArrayItemStatic = null;
        app = RuntimeEnvironment.getApplication();
        // Camera, location and internet are granted so the AR page starts without a permission
        // request; the permission test denies them instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        // No wait for a better fix, so no timer thread.
        prefs().edit().putString("timeout_gps", "0").commit();
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // The shadow SensorManager returns only sensors added to it, so these two are registered
        // for the AR page to listen to and for hunt() to feed.
        acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(acc);
        sensors.addSensor(mag);
    }

    /**
     * The default preferences, which hold timeout_gps and the saved Coordinate and
     * UpdateCoordinate strings.
     */
    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    void locationAt(boolean on) {
        // on switches only the GPS provider; the last known fix is set either way, at LAT/LON and
        // stamped with the current time.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens slot 1, taps page 4's icon, holds the phone up facing north and draws the radar once. */
    Game hunt() {
        game = GameTest.open(1);
        Game g = game.get();
        g.findViewById(R.id.ImageViewAR).performClick();
        // 100 ms of main-looper time lets the work the tap posted run before sensors and views are
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Equal y and z gravity means the phone is tilted 45 degrees back from upright. With the
        // magnetic reading (0, 30, -30), the cross products of SensorManager.getRotationMatrix
        // give east = (420, 0, 0), along the device's x axis, and the azimuth atan2(0, positive)
        // comes out 0, north.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{0, 7, 7}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[]{0, 30, -30}).build());
        FrameLayout pane = g.findViewById(R.id.ar_view_pane);
        // If the pane held several radar views, the last one found would be kept.
        for (int i = 0; i < pane.getChildCount(); i++) {
            if (pane.getChildAt(i) instanceof Game.RadarMarkerView) radar = (Game.RadarMarkerView) pane.getChildAt(i);
        }
        // Set after the page is open, so from here every text drawn through Game.paintScreen is
        // recorded in texts and still reaches the canvas.
        Game.paintScreen = new PaintUtils(g) {
            @Override
            public void paintText(float x, float y, String text) {
                texts.add(text);
                super.paintText(x, y, text);
            }
        };
        // One frame drawn on the 320 x 470 bitmap canvas.
        radar.draw(canvas);
        return g;
    }

    static float distance(int slot) {
        float[] d = new float[1];
        // Metres from the test fix to the item in a slot, taken from the ellipsoid result
        // Location.distanceBetween leaves in d[0].
        Location.distanceBetween(LAT, LON, Game.dataView.latitudes[slot], Game.dataView.longitudes[slot], d);
        return d[0];
    }

    /** Puts one item of the given kind in slot 0, taps it and lets the next frame apply its reward. */
    void pick(String kind, int count) {
        // Column 0 is the kind's index in images_ar_name and column 1 the count; an unknown name
        // would give -1.
        Game.dataView.object[0][0] = Arrays.asList(Game.images_ar_name).indexOf(kind);
        Game.dataView.object[0][1] = count;
        Game.dataView.subjectImageView[0].performClick();
        radar.draw(canvas);
    }

    static String saved(String key) {
        // The second '|'-separated field of slot 1's stored value, e.g. "x|60" gives "60".
        return GameTest.get(1, key).split("\\|")[1];
    }

    @Test
    public void itemsAppearAtTheirDistancesAndOneTappedGivesItsReward() throws Exception {
        // Low happiness, so the reward shows as a rise to 100 on the bar.
        GameTest.set(1, "happiness", "10");
        locationAt(true);
        Game g = hunt();
        assertTrue(g.getFragmentManager().findFragmentByTag("gmap").isAdded());
        DataView d = Game.dataView;
        int shown = 0;
        for (int i = 0; i < DataView.CountObject; i++) {
            // Every item is placed within 400 m of the fix.
            assertTrue(distance(i) < 400);
            // At zoom 17 the radar shows what lies within 140 m, each item with its distance.
            if (distance(i) < 140) {
                shown++;
                // Labels are the rounded distance plus "m.", so 3.4 m reads "3m.".
                assertTrue(texts.contains(Math.round(distance(i)) + "m."));
            }
        }
        // The number of "m." labels equals the number of items within 140 m, so no farther item
        // gets one.
        assertEquals(shown, texts.stream().filter(t -> t.endsWith("m.")).count());
        // The waypoint's find, 3 m ahead and a little to the left, shows over the map.
        assertEquals(6, d.object[0][0]);
        assertEquals(3, Math.round(distance(0)));
        ImageView item = d.subjectImageView[0];
        // A positive left margin shows the frame gave the item's image a place on screen.
        assertTrue(((RelativeLayout.LayoutParams) item.getLayoutParams()).leftMargin > 0);
        item.performClick();
        radar.draw(canvas);
        // The next frame consumes the tap and clears the flag before the reward shows.
        assertFalse(DataView.click_object);
        assertEquals(100, ((ProgressBar) g.findViewById(R.id.vertical_progressbar_happiness)).getProgress());
        // Leaving the page ends the hunt; coming back starts a new one.
        FrameLayout pane = g.findViewById(R.id.ar_view_pane);
        g.findViewById(R.id.imageViewMain).performClick();
        assertFalse(g.UPD_Loc);
        // Every child of the AR pane is removed, the radar view among them.
        assertEquals(0, pane.getChildCount());
        g.findViewById(R.id.ImageViewAR).performClick();
        assertTrue(g.UPD_Loc);
        // Destroying the activity writes the slot back, where the artefact count for onebottle is
        // then read.
        game.pause().stop().destroy();
        assertEquals(1, new JSONArray(saved("StrArrayArtefakt")).getInt(Arrays.asList(Game.images_ar_name).indexOf("onebottle")));
    }

    @Test
    public void eachKindOfItemGivesItsReward() throws Exception {
        // Low starting stats and no transport, so each pick's effect shows in the saved values.
        for (String[] kv : new String[][]{{"long_currency", "0"}, {"buttle", "0"}, {"happiness", "10"}, {"satiety", "10"},
                {"health", "10"}, {"popularity", "0"}, {"transport_id", "0"}}) {
            GameTest.set(1, kv[0], kv[1]);
        }
        locationAt(true);
        Game g = hunt();
        // The adapter keeps every page view, so pages not on screen can still be read.
        List<View> pages = ((MainPagerAdapter) ((CustomViewPager) g.findViewById(R.id.view_pager)).getAdapter()).pages;
        pick("keds", 1);
        assertEquals("Shoes", GameTest.text(pages.get(0), R.id.txtTransport));
        pick("velo", 1);
        assertEquals("Bike", GameTest.text(pages.get(0), R.id.txtTransport));
        // The car can still be bought while only a bike is owned; finding the car key turns that
        // button off.
        assertTrue(pages.get(7).findViewById(R.id.butBuyCar).isEnabled());
        pick("key_car", 1);
        assertEquals("Car", GameTest.text(pages.get(0), R.id.txtTransport));
        assertFalse(pages.get(7).findViewById(R.id.butBuyCar).isEnabled());
        pick("coins", 5);
        pick("bottlesbox", 4);
        pick("beer", 2);
        pick("onebottle", 2);
        pick("burger", 3);
        pick("aptechka", 4);
        pick("teeth", 1);
        pick("tulup", 2);
        // Five coins raise the currency shown from 0 to 5.
        assertEquals("5", GameTest.text(pages.get(0), R.id.txtCurrency));
        pick("box", 1);
        pick("casewithmon", 1);
        pick("money", 1);
        pick("key_flat", 1);
        // After the flat key, the flat button offers to sell instead of buy.
        assertEquals(app.getString(R.string.saleflat), ((Button) pages.get(7).findViewById(R.id.butBuyFlat)).getText().toString());
        pick("diploma", 1);
        // One diploma turns off the school button; three turn off the university one.
        assertFalse(pages.get(6).findViewById(R.id.butShcool).isEnabled());
        pick("diploma", 1);
        pick("diploma", 1);
        assertFalse(pages.get(6).findViewById(R.id.butUniver).isEnabled());
        game.pause().stop().destroy();

        // keds, velo and key_car raise transport_id from 0, ending at 3 after the car key.
        assertEquals("3", saved("transport_id"));
        assertEquals("4", saved("buttle"));
        assertEquals("60", saved("happiness"));
        assertEquals("40", saved("satiety"));
        assertEquals("50", saved("health"));
        // Only an upper bound is checked, so the total must stay under 21005.
        assertTrue(Long.parseLong(saved("long_currency")) < 5 + 20000 + 1000);
        // 1000 for each of tulup, box, casewithmon, money and key_flat, up to 60 for the drinks and the burger.
        int popularity = Integer.parseInt(saved("popularity"));
        assertTrue(popularity >= 5000 && popularity <= 5060);
        // key_flat sets Flat, and the three diplomas set all four education flags.
        assertEquals("true", saved("Flat"));
        assertEquals("truetruetruetrue", saved("Gram") + saved("Shcool") + saved("Tech") + saved("Univer"));
        // One of each found kind is counted on page 17, except an artefact, which counts as many as were found.
        JSONArray counts = new JSONArray(saved("StrArrayArtefakt"));
        for (String kind : new String[]{"coins", "bottlesbox", "beer", "onebottle", "burger", "aptechka", "teeth", "keds",
                "velo", "key_car", "box", "casewithmon", "money", "key_flat"}) {
            assertEquals(kind, 1, counts.getInt(Arrays.asList(Game.images_ar_name).indexOf(kind)));
        }
        assertEquals(2, counts.getInt(Arrays.asList(Game.images_ar_name).indexOf("tulup")));
        assertEquals(3, counts.getInt(Arrays.asList(Game.images_ar_name).indexOf("diploma")));
    }

    @Test
    public void positionsAreSavedEncryptedAndRestoredOnlyWithinAMinute() throws Exception {
        locationAt(true);
        hunt();
        double[] latitudes = Game.dataView.latitudes.clone();
        // The saved string is Base64 of an IV plus cipher text, so the JSON key latitudes can't
        // appear in it.
        String saved = prefs().getString("Coordinate", "");
        assertFalse(saved.contains("latitudes"));
        CryptAES aes = new CryptAES(DataView.cryptKey);
        // Decrypting with the game's own key gives the JSON array, whose item 5 holds the exact
        // latitude.
        assertEquals(latitudes[5], new JSONArray(aes.decrypt(saved)).getJSONObject(5).getDouble("latitudes"), 0);

        // A new start of the app within the minute finds every item where it was.
        DataView.JSONArrayItem = null;
        texts.clear();
        hunt();
        assertArrayEquals(latitudes, Game.dataView.latitudes, 0);

        // A save older than a minute, or one that can't be read, restores nothing.
        DataView d = Game.dataView;
        // A timestamp 61 s in the past, encrypted as a real save would be, just over the minute.
        String old = aes.encrypt(String.valueOf(System.currentTimeMillis() - 61000));
        for (String[] kv : new String[][]{{"UpdateCoordinate", old}, {"UpdateCoordinate", "not AES"}, {"Coordinate", "not AES"}}) {
            // Each case starts from a full save, then spoils one key, so only that key decides the
            // result.
            d.SavePreferences(DataView.StrArrayItem, app);
            prefs().edit().putString(kv[0], kv[1]).commit();
            DataView.JSONArrayItem = null;
            d.LoadPreferencesCoordinate(app);
            assertEquals("", DataView.StrArrayItem);
            // Nothing restored means an empty item string and 0 for the latitude of slot 5.
            assertEquals(0, d.GetLatitudes(5), 0);
        }
    }

    @Test
    public void anInterruptedPermissionRequestStartsNothingAndANewWaitForAFixDropsTheOld() {
        String[] asked = {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        // timeout_gps 30 makes a provider change start timer_gps, which the end of the test
        // checks.
        prefs().edit().putString("timeout_gps", "30").commit();
        locationAt(false);
        game = GameTest.open(1);
        Game g = game.get();
        g.findViewById(R.id.ImageViewAR).performClick();
        GameTest.idle();
        // The pager's AR() asks again while the first request is open; that one comes back empty.
        g.onRequestPermissionsResult(321, new String[0], new int[0]);
        // An empty result counts as not granted, so location updates are not started.
        assertFalse(g.UPD_Loc);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // new int[3] is three zeros, PERMISSION_GRANTED for each permission, after which the AR
        // pane holds three views.
        g.onRequestPermissionsResult(321, asked, new int[3]);
        GameTest.idle();
        assertEquals(3, ((FrameLayout) g.findViewById(R.id.ar_view_pane)).getChildCount());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GameTest.idle();
        Timer first = g.timer_gps;
        // Turning on a second provider starts a new wait, which must replace the first timer.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GameTest.idle();
        // java.util.Timer throws IllegalStateException on schedule once it has been cancelled, so
        // this proves the first timer was cancelled.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() { public void run() {} }, 1));
        game.pause().stop();
    }

    @Test
    public void backOnTheScreenTheRunningHuntListensForItsLocationAgain() {
        locationAt(true);
        Game g = hunt();
        game.pause().stop();
        // The same listener object must be removed on stop and registered again on resume.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(g.locationListenerGps));
        game.restart().start().resume();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(g.locationListenerGps));
    }

    @Test
    public void turningThePhoneKeepsTheRunningGameAndItsMap() {
        locationAt(true);
        Game g = hunt();
        Configuration land = new Configuration(g.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        land.screenWidthDp = 470;
        land.screenHeightDp = 320;
        // Landscape with width and height swapped. Robolectric keeps the same instance only when
        // the activity declares it handles this change itself; otherwise it recreates the activity
        // and assertSame fails.
        game.configurationChange(land);
        assertSame(g, game.get());
        assertTrue(g.getFragmentManager().findFragmentByTag("gmap").isAdded());
    }

    @Test
    public void aNewItemKeepsItsCountUnlessItIsRareAndNearWaypointsTakeOneFreeSlotEach() {
        locationAt(true);
        hunt();
        DataView d = Game.dataView;
        // On the roll of one in 25 a stackable kind keeps its count; only a rarer kind comes alone.
        Security.insertProviderAt(new Provider("Fives", "1", "") {{ put("SecureRandom.SHA1PRNG", LifeJobsTest.Fives.class.getName()); }}, 1);
        try {
            // -1 marks the slot empty, so FillObject chooses a new item for it.
            d.object[0][0] = -1;
            d.FillObject(0);
        } finally {
            Security.removeProvider("Fives");
        }
        assertEquals("teeth", Game.images_ar_name[d.object[0][0]]);
        assertEquals(7, d.object[0][1]);
        // A second waypoint a few metres away: both are near, and one slot is free.
        d.latitudesStatic = new double[]{d.latitudesStatic[0], d.latitudesStatic[0]};
        // 0.0001 degrees of longitude at 55.75 degrees north is about 111320 × cos(55.75°) ×
        // 0.0001 ≈ 6.3 m, so both waypoints are near the fix.
        d.longitudesStatic = new double[]{d.longitudesStatic[0], d.longitudesStatic[0] + 0.0001};
        d.objectStatic = new int[][]{{6, 15}, {6, 15}};
        // Zeroing a slot's latitude frees it; the next frame gives it to the first waypoint and
        // marks that waypoint's kind -1.
        d.latitudes[3] = 0;
        radar.draw(canvas);
        assertEquals(-1, d.objectStatic[0][0]);
        assertEquals(6, d.objectStatic[1][0]);
        // Freeing a second slot hands it to the other waypoint, at that waypoint's own longitude.
        d.latitudes[4] = 0;
        radar.draw(canvas);
        assertEquals(-1, d.objectStatic[1][0]);
        assertEquals(d.longitudesStatic[1], d.longitudes[4], 0);
    }

    @Test
    public void aTouchOnTheMapAndLeavingTheHuntReleaseWhatItHeld() {
        locationAt(true);
        Game g = hunt();
        View map = g.findViewById(R.id.mapview);
        // A drag across the map view before the hunt is ended.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 20, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 20, 0));
        // A hunt that ends and starts again on the same DataView draws as before.
        Game.dataView.EndAR();
        radar.draw(canvas);
        assertTrue(Game.dataView.isInited());
        g.findViewById(R.id.imageViewMain).performClick();
        GameTest.idle();
        // Leaving the page unregisters the activity from the sensors and removes the map fragment.
        assertFalse(sensors.hasListener(g));
        assertNull(g.getFragmentManager().findFragmentByTag("gmap"));
        // A new hunt's map survives a restart of the screen by the system.
        g.findViewById(R.id.ImageViewAR).performClick();
        GameTest.idle();
        // recreate destroys and rebuilds the activity, as the system does, and the gmap fragment
        // must be added again.
        game.recreate();
        assertTrue(game.get().getFragmentManager().findFragmentByTag("gmap").isAdded());
    }

    @Test
    public void withLocationOffTheHuntSaysSoAndStartsWhenItIsTurnedOn() {
        locationAt(false);
        Game g = hunt();
        // The top toast shows the GPS-disabled text.
        assertEquals(app.getString(R.string.GPSdisable), GameTest.text(g.getWindow().getDecorView(), R.id.txtToast_top));
        // No item is placed and nothing is drawn while no provider is on.
        assertEquals(0, Game.dataView.latitudes[0], 0);
        assertTrue(texts.isEmpty());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Idling runs the provider-change work, after which a frame places the items within 400 m.
        GameTest.idle();
        radar.draw(canvas);
        assertTrue(distance(0) < 400);
    }
}
