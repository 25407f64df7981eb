/*
 * Singleton that turns platform location updates into BDLocation objects for a
 * BDAbstractLocationListener. initLocationOption first stops any earlier session. Then, for each
 * enabled provider, it delivers the last known location if there is one and subscribes to updates
 * on the main looper. Each location goes through deliver, which reverse-geocodes on a new thread
 * and posts the result back, so the listener runs on the main thread. stop removes the
 * subscription, but locations already handed to deliver still reach the listener.
 */
package com.eltetix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device through the platform LocationManager (the Baidu SDK isn't available) and hands each fix,
 * with its address from the Geocoder, to the listener as a BDLocation until stop().
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();
    /**
     * deliver works on its own thread and uses this handler to return each result to the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private LocationListener platformListener;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void initLocationOption(Context context, BDAbstractLocationListener listener) {
        // Stopping first means a second init replaces the old listener instead of leaving two
        // subscriptions delivering.
        stop();
        // The application context is held by the listener and the geocoding threads, so an
        // activity passed in is not kept alive by them.
        Context appContext = context.getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // With no location service the call returns with nothing registered, and the listener
        // never hears back.
        if (locationManager == null) {
            return;
        }
        platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(appContext, location, listener);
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
        try {
            // Only enabled providers are used. Each gets its own subscription with the same
            // listener, so updates from several providers all arrive.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(appContext, last, listener);
                }
                // Asks for updates with a minimum interval of 60 000 ms and a minimum distance of
                // 100 m, per provider.
                locationManager.requestLocationUpdates(provider, 60_000, 100, platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException ignored) {
        }
    }

    public void stop() {
        // stop can be called before any init, when both are still null.
        if (locationManager != null && platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
        // Only the listener is dropped; locationManager is kept.
        platformListener = null;
    }

    private void deliver(Context context, Location location, BDAbstractLocationListener listener) {
        // Geocoder.getFromLocation blocks on I/O, so each location gets its own thread.
        new Thread(() -> {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            // The address starts empty and stays empty when geocoding finds nothing or throws. The
            // listener still gets a BDLocation with coordinates.
            Address address = new Address();
            try {
                // Asks for at most one result, in the zh_CN locale.
                List<android.location.Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    // getMaxAddressLineIndex is -1 when there are no lines, so the first line is
                    // read only when one exists.
                    address.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    address.province = a.getAdminArea();
                    address.city = a.getLocality();
                    // cityCode is filled from the postal code.
                    address.cityCode = a.getPostalCode();
                    address.street = a.getThoroughfare();
                    address.streetNumber = a.getSubThoroughfare();
                }
            } catch (Exception ignored) {
            }
            bdLocation.setAddr(address);
            mainHandler.post(() -> listener.onReceiveLocation(bdLocation));
        }).start();
    }
}
