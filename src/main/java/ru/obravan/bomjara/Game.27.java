package ru.obravan.bomjara;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import java.security.SecureRandom;
import java.util.ArrayList;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    static ArrayList<Bitmap> images_ar=new ArrayList<>();
    static DataView dataView;
    static PaintUtils paintScreen;

    private int transport_id, home_id;
    int ar_radar, zoom_map;
    private boolean Gram,Shcool,Tech,Univer,Flat;
    private SecureRandom randomizer;
    float pitch,azimuth,roll;
    double GPS_Latitude, GPS_Longitude,Network_Latitude, Network_Longitude;
    float Bearing_GPS, Bearing_Network;
    float OrSensorY;
    int[] haveobject;
    boolean paintCircle,only_gps,allSensors,isInited,MagnetBearing;

    int countImages_ar;

    Handler LoadImageARHandler;

    static MyMap gmap=null;

    class RadarMarkerView extends View {
        RelativeLayout upperLayoutView = null;
        DisplayMetrics displayMetrics;
        Context _context;
        public RadarMarkerView(Context context, DisplayMetrics dm, RelativeLayout rel) {
            super(context);
            upperLayoutView = rel;
            displayMetrics=dm;
            _context=context;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int images_ar_size=0;
            try
            {
                images_ar_size=images_ar.size();

            }
            catch (Exception e)
            {
                // If reading the list fails, the size is treated as 0, so this frame is skipped.
                images_ar_size=0;
            }
            // Drawing waits until all countImages_ar bitmaps are loaded. After that, pending
            // loader callbacks are dropped on every frame.
            if(images_ar_size==countImages_ar&& paintScreen!=null&& dataView!=null)
            {
                if(LoadImageARHandler!=null) {
                    LoadImageARHandler.removeCallbacksAndMessages(null);
                }
                paintScreen.setWidth(canvas.getWidth());
                paintScreen.setHeight(canvas.getHeight());
                paintScreen.setCanvas(canvas);
                // Initialisation runs only until dataView reports it is ready. haveobject needs at
                // least three slots, and slot 2 holds the education level: 3 for Univer, 2 for
                // Tech, 1 for Shcool, 0 for none.
                if (dataView.isInited() == false) {
                    haveobject[0] = transport_id;
                    haveobject[1] = home_id;
                    if (Univer) {
                        haveobject[2] = 3;
                    } else if (Tech) {
                        haveobject[2] = 2;
                    } else if (Shcool) {
                        haveobject[2] = 1;
                    } else {
                        haveobject[2] = 0;
                    }
                    dataView.init(displayMetrics, upperLayoutView,allSensors,haveobject,zoom_map, paintCircle);
                }
                if(only_gps==false) {
                    // A value of 0 counts as "no fix". Unless only_gps is set, a nonzero network
                    // value fills the gap.
                    if (GPS_Latitude == 0 && Network_Latitude != 0)
                        GPS_Latitude = Network_Latitude;
                    if (GPS_Longitude == 0 && Network_Longitude != 0)
                        GPS_Longitude = Network_Longitude;
                    if (Bearing_GPS == 0 && Bearing_Network != 0)
                        Bearing_GPS = Bearing_Network;
                }
                // Without the magnetic bearing, a nonzero GPS bearing replaces the sensor azimuth.
                if(MagnetBearing==false&&Bearing_GPS!=0)
                {
                    azimuth=Bearing_GPS;
                }
                // A latitude of 0 means no position yet, so the map is asked for its own location.
                if(gmap!=null&&GPS_Latitude==0)
                {
                    gmap.getMyLocation();
                }
                if(gmap!=null&&GPS_Latitude!=0&&GPS_Latitude!=0)
                {
                    gmap.updateCamera(MagnetBearing,azimuth,GPS_Latitude, GPS_Longitude,zoom_map);
                }
                bringToFront();
                // Calling invalidate() from inside onDraw schedules the next frame, so the radar
                // redraws continuously while the images are loaded and the shared views exist.
                invalidate();

                upperLayoutView.bringToFront();
                upperLayoutView.invalidate();

                dataView.draw(paintScreen, azimuth, pitch, roll, GPS_Latitude, GPS_Longitude, OrSensorY, allSensors, ar_radar, paintCircle);

                if(DataView.click_object){
                    // 3 or more grants the car, 2 the bike and 1 the shoes. A 0 leaves
                    // transport_id unchanged.
                    if(DataView.ho[0]>2){
                        transport_id=DataView.ho[0];
                        ActivateBike();
                        UpdateArtefakt("key_car",-1,1);
                    }
                    else if(DataView.ho[0]>1){
                        transport_id=DataView.ho[0];
                        ActivateBike();
                        UpdateArtefakt("velo",-1,1);
                    }
                    else if(DataView.ho[0]>0){
                        transport_id=DataView.ho[0];
                        ActivateShoose();
                        UpdateArtefakt("keds",-1,1);
                    }
                    //Diplomfind
                    int diplomfind=DataView.ho[2];
                    // Level 1 grants both the Gram and Shcool flags.
                    if(diplomfind>2){
                        Univer=true;
                        ActivateUniver();
                        UpdateArtefakt("diploma",-1,1);
                    }
                    else if(diplomfind>1){
                        Tech=true;
                        ActivateTech();
                        UpdateArtefakt("diploma",-1,1);
                    }
                    else if(diplomfind>0){
                        Gram=true;
                        ActivateGram();
                        Shcool=true;
                        ActivateShcool();
                        UpdateArtefakt("diploma",-1,1);
                    }

                    if(DataView.ho[3]>0){
                        CurrencyUP(DataView.ho[3],true);
                        UpdateArtefakt("coins",-1,1);
                        // Each reward counter is zeroed after use so the next click starts from 0.
                        DataView.ho[3]=0;

                    }
                    if(DataView.ho[4]>0){
                        ButtleUP(DataView.ho[4],true);
                        UpdateArtefakt("bottlesbox",-1,1);
                        DataView.ho[4]=0;

                    }
                    if(DataView.ho[5]>0){
                        // Happiness scales with the count, so ho[5]=2 gives +20. nextInt(8) adds 0
                        // to 7 popularity.
                        HappinessUP(DataView.ho[5]*10);
                        PopularityUP(randomizer.nextInt(8),true);
                        UpdateArtefakt("beer",-1,1);
                        DataView.ho[5]=0;

                    }
                    if(DataView.ho[6]>0){
                        HappinessUP(DataView.ho[6]*15);
                        PopularityUP(randomizer.nextInt(51),true);
                        UpdateArtefakt("onebottle",-1,1);
                        DataView.ho[6]=0;
                    }
                    if(DataView.ho[7]>0){
                        SatietyUP(DataView.ho[7]*10);
                        PopularityUP(randomizer.nextInt(4),true);
                        UpdateArtefakt("burger",-1,1);
                        DataView.ho[7]=0;
                    }
                    if(DataView.ho[8]>0){
                        HealthUP(DataView.ho[8]*10);
                        UpdateArtefakt("aptechka",-1,1);
                        DataView.ho[8]=0;
                    }
                    if(DataView.ho[9]>0){
                        // The connection check guards only the GoldTeethUP call. The artefact
                        // update and the reset below still run when the client is disconnected.
                        if ((mGoogleApiClient != null) && (mGoogleApiClient.isConnected()))
                        GoldTeethUP(DataView.ho[9],true);
                        UpdateArtefakt("teeth",-1,1);
                        DataView.ho[9]=0;
                    }
                    //Artefakt
                    if(DataView.ho[11]>0&&DataView.ho[12]>0){
                        PopularityUP(1000,true);
                        UpdateArtefakt("",DataView.ho[11],DataView.ho[12]);
                        DataView.ho[11]=0;
                        DataView.ho[12]=0;
                    }
                    //BOX
                    if(DataView.ho[13]>0){
                        PopularityUP(1000,true);
                        ShareUP(randomizer.nextInt(30),randomizer.nextInt(5));
                        UpdateArtefakt("box",-1,1);
                        DataView.ho[13]=0;
                    }
                    //Box with money
                    if(DataView.ho[14]>0){
                        PopularityUP(1000,true);
                        // The amount is drawn uniformly from 0 to 19999.
                        CurrencyUP(randomizer.nextInt(20000),true);
                        UpdateArtefakt("casewithmon",-1,1);
                        DataView.ho[14]=0;
                    }
                    if(DataView.ho[15]>0){
                        PopularityUP(1000,true);
                        CurrencyUP(randomizer.nextInt(1000),true);
                        UpdateArtefakt("money",-1,1);
                        DataView.ho[15]=0;
                    }
                    if(DataView.ho[16]>0){
                        PopularityUP(1000,true);
                        Flat=true;
                        ActivateFlat();
                        UpdateArtefakt("key_flat",-1,1);
                        DataView.ho[16]=0;
                    }

                    // Clearing the shared flag applies the rewards once per click rather than on
                    // every following frame.
                    DataView.click_object=false;
                }
            }
        }
    }

}
