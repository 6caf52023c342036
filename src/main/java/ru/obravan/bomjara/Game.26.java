package ru.obravan.bomjara;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen: tracks location through GPS and network providers, shows a map fragment, asks for
 * camera and location permissions, and submits scores.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private SecureRandom randomizer;

    //Score
    private void SubmitScore(long longPlayerScore) {
        try {
            // Fails when the games client is not connected. The error becomes a toast, so the game
            // goes on.
            Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), longPlayerScore);
        } catch (Exception e) {
            ShowToast_top("Leaderboards Submit Score Filed");
        }
    }

    //STOP_LOCATION
    double GPS_Latitude;
    double GPS_Longitude;
    /**
     * Each pair holds 0.0, 0.0 while no fix is known. Code in this class tests for that exact
     * value.
     */
    double Network_Latitude;
    double Network_Longitude;
    boolean UPD_Loc;
    Timer timer_gps;
    boolean only_gps;
    LocationManager lm;
    boolean gps_enabled;
    boolean network_enabled;
    boolean MagnetBearing;
    LocationListener locationListenerGps;
    LocationListener locationListenerNetwork;

    /**
     * Reads cached fixes at once, then listens to every enabled provider with no time or distance
     * limit until the timer or StopLocation removes the listeners.
     */
    public void GetLocation() {
        if (lm == null) {
            // The manager is fetched once and reused by the timer task and StopLocation.
            lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            gps_enabled = false;
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            network_enabled = false;
        }

        if (!gps_enabled && !network_enabled) {
            ShowToast_top(getResources().getString(R.string.GPSdisable));
        } else {
            int timeout_gps = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("timeout_gps", "30"));
            if (gps_enabled || network_enabled) {
                ShowToast_LongTime(getResources().getString(R.string.WaitGPS), timeout_gps);
                // While true, getMyLocation in MyMap will not take the map's location. It stays
                // set until the timer fires or StopLocation runs.
                only_gps = true;
            }

            Location net_loc = null;
            Location gps_loc = null;
            if (gps_enabled) {
                try {
                    gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                }
            }
            if (network_enabled) {
                try {
                    net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                }
            }

            // When both providers have a cached fix, only the newer one (by getTime) is stored.
            // The other pair keeps its old value, so each pair may be filled alone.
            if (gps_loc != null && net_loc != null) {
                if (gps_loc.getTime() > net_loc.getTime()) {
                    GPS_Latitude = gps_loc.getLatitude();
                    GPS_Longitude = gps_loc.getLongitude();
                } else {
                    Network_Latitude = net_loc.getLatitude();
                    Network_Longitude = net_loc.getLongitude();
                }
            } else if (gps_loc != null) {
                GPS_Latitude = gps_loc.getLatitude();
                GPS_Longitude = gps_loc.getLongitude();
            } else if (net_loc != null) {
                Network_Latitude = net_loc.getLatitude();
                Network_Longitude = net_loc.getLongitude();
            }

            if (gps_enabled) {
                try {
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
                } catch (Exception e) {
                }
            }
            if (network_enabled) {
                try {
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
                } catch (Exception e) {
                }
            }

            // The preference is in seconds, for example 30 becomes a 30000 ms delay. A value of 0
            // or less starts no timer and clears only_gps at once.
            if (timeout_gps > 0) {
                timer_gps = new Timer();
                timer_gps.schedule(new GetLastLocation(), timeout_gps * 1000);
            } else {
                only_gps = false;
            }
        }
    }

    /**
     * Timer fallback after the wait: uses the last known fixes if the network listener gave none.
     */
    class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            // Network coordinates of exactly 0.0, 0.0 count as "no fix yet", so a fix already
            // delivered by the network listener skips this fallback.
            if (Network_Latitude == 0.0 && Network_Longitude == 0.0) {
                // This runs on the Timer thread, so the listeners are removed here and the last
                // known fixes are read as a final answer.
                if (lm != null) {
                    try {
                        lm.removeUpdates(locationListenerNetwork);
                        lm.removeUpdates(locationListenerGps);
                    } catch (Exception e) {
                    }
                }
                Location net_loc = null;
                Location gps_loc = null;
                if (gps_enabled) {
                    try {
                        gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                    }
                }
                if (network_enabled) {
                    try {
                        net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception e) {
                    }
                }
                if (gps_loc != null && net_loc != null) {
                    if (gps_loc.getTime() > net_loc.getTime()) {
                        GPS_Latitude = gps_loc.getLatitude();
                        GPS_Longitude = gps_loc.getLongitude();
                    } else {
                        Network_Latitude = net_loc.getLatitude();
                        Network_Longitude = net_loc.getLongitude();
                    }
                } else if (gps_loc != null) {
                    GPS_Latitude = gps_loc.getLatitude();
                    GPS_Longitude = gps_loc.getLongitude();
                } else if (net_loc != null) {
                    Network_Latitude = net_loc.getLatitude();
                    Network_Longitude = net_loc.getLongitude();
                }
            }
            // This is cleared on every run, even when a fix was already present, so the map's own
            // location may fill GPS_Latitude afterwards.
            only_gps = false;
        }
    }

    public void StartLocation() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocationManager lm_br = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                boolean blIsGPSEnabled = lm_br.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean blIsNetworkEnabled = lm_br.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (blIsGPSEnabled || blIsNetworkEnabled) {
                    if (UPD_Loc) {
                        GetLocation();
                    }
                } else {
                    // With every provider off, tracking stops and the system location settings
                    // open.
                    ShowToast(getResources().getString(R.string.GPSstop));
                    StopLocation();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        };
        // UPD_Loc gates both the first request and the restart from the receiver.
        if (UPD_Loc) {
            GetLocation();
        }

        // The receiver is registered only when both providers were off at start, so it can restart
        // GetLocation once the user enables one.
        if (UPD_Loc && !gps_enabled && !network_enabled) {
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            registerReceiver(receiver, filter);
        }
    }

    public void StopLocation() {
        only_gps = false;
        gps_enabled = false;
        network_enabled = false;
        // Resetting to 0.0 puts every pair back to the "no fix" state that GetLastLocation and
        // getMyLocation test for.
        GPS_Latitude = 0.0;
        GPS_Longitude = 0.0;
        Network_Latitude = 0.0;
        Network_Longitude = 0.0;
        if (lm != null) {
            try {
                lm.removeUpdates(locationListenerNetwork);
                lm.removeUpdates(locationListenerGps);
            } catch (Exception e) {
            }
        }
        if (timer_gps != null) {
            timer_gps.cancel();
            // Nulling the timer keeps a later StopLocation from cancelling it twice.
            timer_gps = null;
        }
    }

    class MyMap  extends Fragment {

        private MapView mapView;
        private GoogleMap map;
        float myBearing;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v;
            try {
                v = inflater.inflate(R.layout.googlemap, container, false);

                mapView = (MapView) v.findViewById(R.id.mapview);
                mapView.onCreate(savedInstanceState);
                // The map view is sized to the full screen in pixels.
                LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                paramsLayout.weight = 1;
                paramsLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                mapView.setLayoutParams(paramsLayout);

                getResources().getDimensionPixelSize(R.dimen.width_vert_PB);

                mapView.setClickable(false);
                mapView.setFocusable(false);
                mapView.setLongClickable(false);
                mapView.setSelected(false);
                mapView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        boolean state;
                        // Masking strips the pointer index, so only a first-finger down matches.
                        // It is consumed without being forwarded, which keeps the gesture's later
                        // events coming to this listener while they are passed to the map.
                        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                state = true;
                                break;
                            default:
                                state = mapView.dispatchTouchEvent(motionEvent);
                                break;
                        }
                        return state;
                    }
                });

                mapView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //Do nothing
                        return true;
                    }
                });

                try {
                    map = mapView.getMap();
                } catch (Exception e) {}

                // With a null map, every setting below is skipped and the view shows without map
                // controls.
                if(map!=null){
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.setMyLocationEnabled(true);
                    map.getUiSettings().setScrollGesturesEnabled(false); //user could not scroll with finger
                    map.getUiSettings().setTiltGesturesEnabled(false); //user could not angle with fingers
                    map.getUiSettings().setRotateGesturesEnabled(false); //user could not rotate with fingers

                    //user can not click on the map
                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng arg0) {}
                    });

                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map.getUiSettings().setCompassEnabled(true);
                }
            } catch (Exception exc) {v=null;}
            return v;
        }

        /**
         * The parameters shadow the Game fields, so the caller decides which coordinates and
         * bearing are used.
         */
        public void updateCamera(boolean MagnetBearing, float bearing, double GPS_Latitude, double GPS_Longitude, int zoom) {
            try {
                myBearing = map.getMyLocation().getBearing();
            } catch (Exception e) {
                myBearing = 0;
            }
            // The map's own bearing replaces the given one unless magnetic bearing is requested. A
            // map bearing of 0 is treated as unknown and ignored.
            if (!MagnetBearing && myBearing != 0) {
                bearing = myBearing;
            }
            try {
                // Initialized before building the camera position so the map classes are ready.
                MapsInitializer.initialize(getActivity());
            } catch (Exception e) {}
            try{
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(GPS_Latitude, GPS_Longitude))
                        .zoom(zoom).bearing(bearing).tilt(0).build();
                // If the map never loaded, map is null and the camera is left unchanged.
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } catch (Exception e) {}
        }

        public void getMyLocation() {
            try {
                // The map's location is taken only when no timed wait is running and no fix is
                // stored (0.0, 0.0 means none). These are the Game fields, not locals.
                if (!only_gps && GPS_Latitude == 0.0 && GPS_Longitude == 0.0) {
                    GPS_Latitude = map.getMyLocation().getLatitude();
                    GPS_Longitude = map.getMyLocation().getLongitude();
                }
            } catch (Exception e) {
                // Any failure, such as a null map or no location yet, resets to the "no fix" value
                // rather than leaving half-written coordinates.
                GPS_Latitude = 0.0;
                GPS_Longitude = 0.0;
            }
        }

        @Override
        public void onResume() {
            mapView.onResume();
            super.onResume();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mapView.onDestroy();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            mapView.onLowMemory();
        }
    }

    //PERMISSION
    private boolean hasPermissions() {
        int res;
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        // From API 24 INTERNET is also required. The list must match requestPerms and the
        // rationale checks.
        if (Build.VERSION.SDK_INT >= 24) {
            permissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        for (String perms : permissions){
            res = checkCallingOrSelfPermission(perms);
            // Returns at the first permission not granted.
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    private void requestPerms() {
        String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= 24) {
            permissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        // Below Android M permissions are granted at install, so no request is made and no
        // callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 321);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean allowed = true;
        switch (requestCode) {
            case 321:
                // Once one result is not granted, allowed stays false. An empty array, which
                // Android delivers when the request is interrupted, leaves allowed true.
                for (int res : grantResults) {
                    if (!allowed || res != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                }
                break;
            default:
                allowed = false;
                break;
        }

        if (allowed) {
            ChangeBomj();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // user rejected the permission
                boolean showRationale = false;
                if (Build.VERSION.SDK_INT >= 24) {
                    showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            shouldShowRequestPermissionRationale( Manifest.permission.INTERNET);
                } else {
                    showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                // After a denial, no rationale for any permission means "don't ask again" was
                // chosen, so only the app settings screen can grant them.
                if (!showRationale) {
                    showNoStoragePermissionSnackbar();
                } else {
                    Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void showNoStoragePermissionSnackbar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed without picking Yes or No.
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.permission_question_2));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openApplicationSettings();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        // Code 321 is shared with requestPerms. onActivityResult calls ChangeBomj on return from
        // settings, whatever the result code.
        startActivityForResult(appSettingsIntent, 321);
    }

    //On Activity Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 321:
                // The permissions may still be missing here, because the settings screen reports
                // no grant result.
                ChangeBomj();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void requestPermissionWithRationale() {
        boolean showRationale = false;
        if (Build.VERSION.SDK_INT >= 24) {
            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    shouldShowRequestPermissionRationale( Manifest.permission.INTERNET);
        } else {
            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // The explanation dialog appears only when Android says a rationale is due. Otherwise the
        // system prompt is shown directly.
        if (showRationale) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("");
            builder.setMessage(getResources().getString(R.string.permission_question_2));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    requestPerms();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(this);
            BlockOrientation(true);
            Dialog.show();
        } else {
            requestPerms();
        }
    }

    private void GetRandom() {
        try {
            // If the algorithm is unavailable, randomizer stays null.
            randomizer = SecureRandom.getInstance("SHA1PRNG");
            byte[] randomBytes = new byte[20];
            try {
                // Drawing bytes before setSeed makes SHA1PRNG seed itself, so the later seed adds
                // to that state rather than replacing it. The drawn bytes themselves are
                // discarded.
                randomizer.nextBytes(randomBytes);
                int seedByteCount = 20;
                byte[] seed = randomizer.generateSeed(seedByteCount);
                randomizer.setSeed(seed);
            } catch (Exception rnd) {
            }
        } catch (Exception e) {
        }
    }

}
