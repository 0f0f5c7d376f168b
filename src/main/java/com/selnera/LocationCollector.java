/*
 * Returns one coarse location fix as strings under dv_latitude and dv_longitude, blocking the
 * calling thread for at most three seconds. A private HandlerThread's looper receives the location
 * callback. A CountDownLatch tells the caller when that callback, a request failure or the
 * permission check has finished. Instead of coordinates the map may hold "no_permission", "empty"
 * or "exception", and each path out of the method quits the looper so the thread ends.
 */
package com.selnera;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class LocationCollector {
    // 获取位置信息
    public static Map collectLocation(final Context context){

        // Values are stored as strings, e.g. a latitude of 31.23 becomes "31.23".
        final Map location = new HashMap();
        final CountDownLatch latch = new CountDownLatch(1);

        // Started before the permission check, so even the no-permission path has to quit its
        // looper.
        HandlerThread thread = new HandlerThread("dv-location-thread");
        thread.start();
        final Looper looper = thread.getLooper();

        try{

            // Bails out only when both coarse and fine permissions are missing; either one is
            // enough to continue.
            if(ChallengeState.lacksPermission(context, "android.permission.ACCESS_COARSE_LOCATION") &&
                    ChallengeState.lacksPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                {
                    Logger2.log("no location permission");
                    location.put("dv_latitude", "no_permission");
                    location.put("dv_longitude", "no_permission");
                    looper.quitSafely();
                    latch.countDown();
                    return location;
                }
            }

            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // With enabledOnly true this can return null, and requestLocationUpdates then throws
            // IllegalArgumentException, which the outer catch records as "exception".
            String provider = locationManager.getBestProvider(criteria, true);

            final LocationListener locationListener = new LocationListener() {

                @Override
                public void onLocationChanged(Location newLocation) {
                    try{
                        if(newLocation!=null){
                            location.put("dv_latitude", String.valueOf(newLocation.getLatitude()));
                            location.put("dv_longitude", String.valueOf(newLocation.getLongitude()));
                        }
                        else{
                            Logger2.log("newLocation is null");
                            location.put("dv_latitude", "empty");
                            location.put("dv_longitude", "empty");
                        }
                    }catch(Throwable t){
                        Logger2.logThrowable(t);
                        location.put("dv_latitude", "exception");
                        location.put("dv_longitude", "exception");
                    }finally {
                        try {
                            // Removing the listener after its first call keeps later fixes from
                            // overwriting the map, and the count-down releases the waiting caller.
                            locationManager.removeUpdates(this);
                            latch.countDown();
                            looper.quitSafely();
                        }catch(Throwable t){
                        }
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            try{
                // Zero minimum time and distance ask for the first update as soon as possible,
                // delivered on the HandlerThread's looper rather than the caller's.
                locationManager.requestLocationUpdates(provider, 0, 0, locationListener, looper);
            }catch(SecurityException e){
                Logger2.logThrowable(e);
                location.put("dv_latitude", "exception");
                location.put("dv_longitude", "exception");
                // Counting down here makes the await below return at once instead of waiting out
                // the timeout.
                latch.countDown();
                looper.quitSafely();
            }

            // 等待3秒，未获取到gps位置信息就超时
            if( !latch.await(3000, TimeUnit.MILLISECONDS) ){
                Logger2.log("get location overtime");
                location.put("dv_latitude", "empty");
                location.put("dv_longitude", "empty");
                try {
                    locationManager.removeUpdates(locationListener);
                }catch(Throwable t){
                }
                looper.quitSafely();
            }

        }catch(Throwable t){
            Logger2.logThrowable(t);
            location.put("dv_latitude", "exception");
            location.put("dv_longitude", "exception");
            looper.quitSafely();
        }

        return location;
    }
}
