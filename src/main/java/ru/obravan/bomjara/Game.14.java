package ru.obravan.bomjara;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.List;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	int countImages_ar;
	boolean UPD_Loc;

	int zoom_map, ar_radar, on_camera_ar;
	float azimuth = 0;

	private CustomViewPager viewPager;

	private FrameLayout arViewPane, arViewMap;
	FragmentTransaction fragmentTransaction;
	static MyMap gmap = null;
	private ArDisplayView arDisplay;
	RelativeLayout upperLayerLayout;

	private int screenWidth, screenHeight;

	RadarMarkerView radarMarkerView;
	static DataView dataView = null;

	float roll, pitch;
	float[] gravSensorVals, magSensorVals, grav, mag;
	SensorManager sensorMgr;

	private float[] RTmp;
	private float[] I;
	private float[] results;

	boolean isInited, allSensors, paintCircle, MagnetBearing = false;

	static PaintUtils paintScreen = null;
	static ArrayList<Bitmap> images_ar = new ArrayList<Bitmap>();
	static ArrayList<Bitmap> images_ar_mini = new ArrayList<Bitmap>();
	int imageAR_size;
	private int RepeatCount;
	private boolean autoIncrement;
	float OrSensorY;

	void AR() {
		// Does nothing while AR is already active, since ChangeBomj sets UPD_Loc and only
		// DestroyBomj clears it.
		if (!UPD_Loc) {
			if (hasPermissions()) {
				ChangeBomj();
			} else {
				requestPermissionWithRationale();
			}
		}
	}

	void ChangeBomj() {
		viewPager.setCurrentItem(4);
		// These preferences are stored as strings, so each one is parsed. A missing or non-numeric
		// value falls back to the default: 0, 0 and zoom 17.
		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		ar_radar = 0;
		try {
			ar_radar = Integer.parseInt(MainPref.getString("pref_radar", "0"));
		} catch (Exception e) {
			ar_radar = 0;
		}
		on_camera_ar = 0;
		try {
			on_camera_ar = Integer.parseInt(MainPref.getString(
					"pref_on_camera_ar", "0"));
		} catch (Exception e) {
			on_camera_ar = 0;
		}
		zoom_map = 17;
		try {
			zoom_map = Integer.parseInt(MainPref.getString("pref_map_zoom",
					"17"));
		} catch (Exception e) {
			zoom_map = 17;
		}
		try {
			MagnetBearing = MainPref.getBoolean("magnet_bearing", false);
		} catch (Exception e) {
			MagnetBearing = false;
		}
		HorizontalScrollView SV1 = (HorizontalScrollView) findViewById(R.id.HorScrollView);
		if (ar_radar != 0) {
			SV1.setVisibility(HorizontalScrollView.INVISIBLE);
		}

		SharedPreferences.Editor editor = MainPref.edit();
		editor.putBoolean("show_tvN_Bomj", true);
		editor.apply();
		// Set before ActivateBomj so that a repeated AR() call cannot start a second session.
		UPD_Loc = true;
		ActivateBomj();
	}

	void ActivateBomj() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		arViewPane = (FrameLayout) ((LinearLayout) pagerAdapter.pages.get(4)
				.findViewById(R.id.V_LinearLayout2))
				.findViewById(R.id.ar_view_pane);
		paintCircle = true;
		// 0 shows the map fragment and turns off the circle, and 1 shows the camera. Any other
		// value leaves the pane without a background, with paintCircle true.
		switch (on_camera_ar) {
		case 0:
			try {
				fragmentTransaction = getFragmentManager().beginTransaction();
				gmap = new MyMap();
				fragmentTransaction.add(arViewPane.getId(), gmap, "gmap");
				fragmentTransaction.commit();
			} catch (Exception e) {}
			paintCircle = false;
			break;
		case 1:
			try {
				arDisplay = new ArDisplayView(this);
				// Later children of the FrameLayout draw on top, so the camera view goes in before
				// the overlays added by ArDisplayViewPOI.
				arViewPane.addView(arDisplay);
			} catch (Exception e) {}
			break;
		}

		StartLocation();
		LoadImageARHandler();
		getSensorsforAR();
		ArDisplayViewPOI(arViewPane);
	}

	void DestroyBomj() {
		// Lets AR() start a new session.
		UPD_Loc = false;
		if (arDisplay != null) {
			arDisplay.StopCam();
			arDisplay.mCamera = null;
			arDisplay.mHolder = null;
			arDisplay = null;
		}
		if (arViewPane != null) {
			arViewPane.removeAllViews();
		}
		if (radarMarkerView != null) {
			radarMarkerView = null;
		}
		if (upperLayerLayout != null) {
			upperLayerLayout.removeAllViews();
			upperLayerLayout = null;
		}
		if (dataView != null) {
			dataView.EndAR();
		}
		// Clearing isInited makes the next ArDisplayViewPOI build new DataView and PaintUtils
		// instances. EndAR has already been called on the old one.
		if (isInited) {
			if (dataView != null) {
				dataView = null;
			}
			if (paintScreen != null) {
				paintScreen = null;
			}
			isInited = false;
		}
		if (arViewMap != null) {
			arViewMap.removeAllViews();
		}
		if (fragmentTransaction != null) {
			fragmentTransaction = null;
		}
		if (gmap != null) {
			gmap = null;
		}
		// Emptied so that the next LoadImageARHandler call sees a size mismatch and reloads every
		// image.
		images_ar.clear();
		images_ar_mini.clear();
		if (sensorMgr != null) {
			sensorMgr = null;
		}
		StopLocation();
	}

	void getSensorsforAR() {
		sensorMgr = (SensorManager) getApplicationContext().getSystemService(
				SENSOR_SERVICE);
		List<Sensor> sensors = sensorMgr
				.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			Sensor sensurGrav = sensors.get(0);
			sensorMgr.registerListener(this, sensurGrav,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
		sensors = sensorMgr.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
		if (sensors.size() > 0) {
			Sensor sensurMag = sensors.get(0);
			sensorMgr.registerListener(this, sensurMag,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	void ArDisplayViewPOI(FrameLayout arViewPane) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		upperLayerLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(
				screenWidth * 2, screenHeight * 2);
		upperLayerLayout.setLayoutParams(RLParams);
		upperLayerLayout.setBackgroundColor(0);

		radarMarkerView = new RadarMarkerView(this, dm, upperLayerLayout);
		arViewPane.addView(radarMarkerView, new LinearLayout.LayoutParams(
				screenWidth, screenHeight));
		arViewPane.addView(upperLayerLayout, RLParams);

		// dataView and paintScreen are static and are created once per session, guarded by
		// isInited.
		if (!isInited) {
			dataView = new DataView(this);
			paintScreen = new PaintUtils(this);
			isInited = true;
		}
	}

	Handler LoadImageARHandler;

	Handler repeatUpdateHandler;

	void LoadImageARHandler() {
		// Pending loads from an earlier call are dropped first so that no index is added twice.
		LoadImageARHandler.removeCallbacksAndMessages(null);

		this.imageAR_size = getResources().getDimensionPixelSize(
				R.dimen.image_ar_size);

		// Loading restarts only when either list is out of step with countImages_ar. Both lists
		// are cleared together to keep their indices aligned.
		if ((this.images_ar.size() != this.countImages_ar)
				|| (this.images_ar_mini.size() != this.countImages_ar)) {
			this.images_ar.clear();
			this.images_ar_mini.clear();
			int ci = 0;
			// each image is loaded later by the handler, message id = image index
			while (ci < countImages_ar) {
				// All messages share the same delay, so they are handled in send order.
				// LoadImageAR depends on that, because add(ci, ...) throws when the list holds
				// fewer than ci items.
				LoadImageARHandler.sendEmptyMessageDelayed(ci, 50);
				ci++;
			}
		}
	}

	private void LoadImageAR(int ci) {
		String image_value_ar;
		Bitmap bmp = null;
		Bitmap bg = null;

		image_value_ar = getBaseContext().getResources().getStringArray(
				R.array.image_value_ar)[ci];

		String packageName = this.getPackageName();
		int resId = this.getBaseContext().getResources()
				.getIdentifier(image_value_ar, "drawable", packageName);
		try {
			bmp = BitmapFactory.decodeResource(this.getBaseContext()
					.getResources(), resId);
		} catch (Exception e) {
			// If decoding throws, the previous image is reused, and at index 0 null is stored. The
			// scaled copy uses the same fallback, so both lists stay the same length.
			if (ci > 0) {
				bmp = images_ar.get(ci - 1);
			}
		}
		images_ar.add(ci, bmp);
		try {
			// Square thumbnail of image_ar_size pixels, scaled without filtering.
			bg = Bitmap.createScaledBitmap(bmp, imageAR_size, imageAR_size,
					false);
		} catch (Exception e) {
			if (ci > 0) {
				bg = images_ar_mini.get(ci - 1);
			}
		}
		images_ar_mini.add(ci, bg);
	}

	/**
	 * Exponential smoothing of a vector in place. When output is null, the input array itself is
	 * returned and becomes the filter state, so the first sample seeds it. Later calls update
	 * output and return that same array. Example with ALPHA 0.3: state 2 and sample 10 give 2 +
	 * 0.3 * 8 = 4.4.
	 */
	float[] lowPass_massiv(float[] input, float[] output, float ALPHA) {
		int i;
		if (output != null) {
			for (i = 0; i < input.length; i++) {
				output[i] = output[i] + ALPHA * (input[i] - output[i]);
			}
			input = output;
		}
		return input;
	}

	/**
	 * Scalar form of the same filter. A current value of exactly 0 counts as unseeded, and the raw
	 * input is returned instead of being blended.
	 */
	double lowPass(double input, double output, float ALPHA) {
		if (output != 0)
			return output + ALPHA * (input - output);
		else
			return input;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent evt) {
		// Events are ignored until ArDisplayViewPOI has created the radar view, and again after
		// DestroyBomj clears it, so sensors registered earlier do no work.
		if (radarMarkerView != null) {
			if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// The values are cloned because on the first event the passed array is kept as the
				// filter state. The accelerometer uses a slow 0.02 factor and the magnetometer
				// uses 0.3.
				gravSensorVals = lowPass_massiv(evt.values.clone(),
						gravSensorVals, 0.02f);
				// grav and mag must already hold at least three elements. They keep the unfiltered
				// reading.
				grav[0] = evt.values[0];
				grav[1] = evt.values[1];
				OrSensorY = (float) lowPass(grav[1], OrSensorY, 0.01f);
				grav[2] = evt.values[2];
			} else {
				if (evt.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
					magSensorVals = lowPass_massiv(evt.values.clone(),
							magSensorVals, 0.3f);
					mag[0] = evt.values[0];
					mag[1] = evt.values[1];
					mag[2] = evt.values[2];
				}
			}

			if (gravSensorVals != null && magSensorVals != null) {
				allSensors = true;
				SensorManager.getRotationMatrix(RTmp, I, gravSensorVals,
						magSensorVals);
				SensorManager.getOrientation(RTmp, results);
				// getOrientation gives radians in -pi..pi, so degrees run from -180 to 180. Adding
				// 360 to negatives maps them onto 0..360, e.g. -90 becomes 270.
				azimuth = (float) Math.toDegrees(results[0]);
				if (azimuth < 0) {
					azimuth += 360;
				}
				pitch = (float) Math.toDegrees(results[1]);
				roll = (float) Math.toDegrees(results[2]);
			} else {
				// allSensors drops to false only while accelerometer data exists without
				// magnetometer data. With neither, it keeps its last value.
				if (gravSensorVals != null && magSensorVals == null) {
					allSensors = false;
				}
			}
			radarMarkerView.postInvalidate();
		}
	}

	@Override
	public boolean onLongClick(View view) {
		// Any repeat already running is stopped before a new one starts.
		autoIncrement = false;
		repeatUpdateHandler.removeCallbacksAndMessages(null);
		switch (view.getId()) {
		// Each button sends its own code. The hundreds digit is 1 for fields through potatoes, 2
		// for hall through appetizers and 3 for rooms through graphics cards. The tens digit is
		// the item within that group, and the last digit is 1 for plus and 2 for minus. The pager
		// and orientation stay blocked while the code repeats.
		case R.id.butPlusFields:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(111);
			break;
		case R.id.butMinusFields:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(112);
			break;
		case R.id.butPlusCows:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(121);
			break;
		case R.id.butMinusCows:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(122);
			break;
		case R.id.butPlusEquipment:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(131);
			break;
		case R.id.butMinusEquipment:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(132);
			break;
		case R.id.butPlusChicken:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(141);
			break;
		case R.id.butMinusChicken:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(142);
			break;
		case R.id.butPlusGrains:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(151);
			break;
		case R.id.butMinusGrains:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(152);
			break;
		case R.id.butPlusPigs:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(161);
			break;
		case R.id.butMinusPigs:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(162);
			break;
		case R.id.butPlusPotatoes:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(171);
			break;
		case R.id.butMinusPotatoes:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(172);
			break;
		case R.id.butPlusHall:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(211);
			break;
		case R.id.butMinusHall:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(212);
			break;
		case R.id.butPlusBars:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(221);
			break;
		case R.id.butMinusBars:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(222);
			break;
		case R.id.butPlusBarmens:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(231);
			break;
		case R.id.butMinusBarmens:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(232);
			break;
		case R.id.butPlusAlcohol:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(241);
			break;
		case R.id.butMinusAlcohol:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(242);
			break;
		case R.id.butPlusTables:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(251);
			break;
		case R.id.butMinusTables:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(252);
			break;
		case R.id.butPlusWaiters:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(261);
			break;
		case R.id.butMinusWaiters:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(262);
			break;
		case R.id.butPlusAppetizers:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(271);
			break;
		case R.id.butMinusAppetizers:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(272);
			break;
		case R.id.butPlusRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(311);
			break;
		case R.id.butMinusRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(312);
			break;
		case R.id.butPlusCoolingRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(321);
			break;
		case R.id.butMinusCoolingRooms:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(322);
			break;
		case R.id.butPlusMotherBoard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(331);
			break;
		case R.id.butMinusMotherBoard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(332);
			break;
		case R.id.butPlusGraphicsCard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(341);
			break;
		case R.id.butMinusGraphicsCard:
			autoIncrement = true;
			BlockViewPager(true);
			BlockOrientation(true);
			repeatUpdateHandler.sendEmptyMessage(342);
			break;
		default:
			break;
		}
		// Returning false leaves the long press unconsumed, so the button's click still fires on
		// release.
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
		case R.id.butPlusFields:
		case R.id.butMinusFields:
		case R.id.butPlusCows:
		case R.id.butMinusCows:
		case R.id.butPlusEquipment:
		case R.id.butMinusEquipment:
		case R.id.butPlusChicken:
		case R.id.butMinusChicken:
		case R.id.butPlusGrains:
		case R.id.butMinusGrains:
		case R.id.butPlusPigs:
		case R.id.butMinusPigs:
		case R.id.butPlusPotatoes:
		case R.id.butMinusPotatoes:
		case R.id.butPlusHall:
		case R.id.butMinusHall:
		case R.id.butPlusBars:
		case R.id.butMinusBars:
		case R.id.butPlusBarmens:
		case R.id.butMinusBarmens:
		case R.id.butPlusAlcohol:
		case R.id.butMinusAlcohol:
		case R.id.butPlusTables:
		case R.id.butMinusTables:
		case R.id.butPlusWaiters:
		case R.id.butMinusWaiters:
		case R.id.butPlusAppetizers:
		case R.id.butMinusAppetizers:
		case R.id.butPlusRooms:
		case R.id.butMinusRooms:
		case R.id.butPlusCoolingRooms:
		case R.id.butMinusCoolingRooms:
		case R.id.butPlusMotherBoard:
		case R.id.butMinusMotherBoard:
		case R.id.butPlusGraphicsCard:
		case R.id.butMinusGraphicsCard:
			// Only ACTION_UP ends the repeat. The counter is reset, the pager and orientation are
			// unblocked, and queued repeat messages are removed.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				autoIncrement = false;
				BlockViewPager(false);
				BlockOrientation(false);
				RepeatCount = 0;
				repeatUpdateHandler.removeCallbacksAndMessages(null);
			}
			break;

		default:
			break;

		}
		// Returning false lets the button handle the touch itself, which is what triggers its
		// click and long click.
		return false;
	}
}
