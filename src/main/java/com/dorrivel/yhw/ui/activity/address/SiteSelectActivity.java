/*
 * Shows the site fragment and, once location permission is held, runs an AMap location client that
 * saves its results to SharedPrefs. init calls locationPerm, which either requests the permissions
 * or sets the privacy flags and calls initLocationClient. That method opens preferences, creates
 * the client with the listener, and starts reports every 5000 ms. The listener writes local_city
 * only when none is stored, overwrites latitude and longitude, and stops the client after a good
 * fix.
 */
package com.dorrivel.yhw.ui.activity.address;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.station.SiteFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SiteSelectActivity extends BaseActivity {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private SharedPrefs preferences;

    /**
     * The listener reads preferences, which initLocationClient assigns before it creates the
     * client that calls the listener.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix with any error code is ignored, so stored values stay untouched and the client
            // keeps running.
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            String localCity = location.getCity();
            // Joining a double to an empty string gives its decimal text, so 30.5 becomes "30.5"
            // and these strings are never empty.
            String latitude = location.getLatitude() + "";
            String longitude = location.getLongitude() + "";
            if (preferences.getString("local_city", null) == null) {
                preferences.putString("local_city", localCity);
            }
            preferences.putString("latitude", latitude);
            preferences.putString("longitude", longitude);
            // Because both coordinate strings are non-empty, every fix that passes the error-code
            // check enters this branch.
            if (!TextUtils.isEmpty(localCity) || !TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                // Updates stop once a successful fix gives a city or coordinates. Until then, the
                // client keeps reporting at the 5000 ms interval set below.
                locationClient.stopLocation();
                ToastUtils.show("定位成功,目前定位城市:" + location.getCity());
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_site_n;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(),
                SiteFragment.newInstance());
        locationPerm();
    }

    @Override
    protected void onDestroy() {
        // A failed fix no longer stops the client, so it is released with the screen.
        if (locationClient != null) {
            // The null check covers a screen where permission was never granted or where the
            // constructor threw, leaving no client.
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void initLocationClient() {
        preferences = SharedPrefs.open(this);
        try {
            // The privacy flags set in locationPerm come before this constructor, and any
            // exception it throws is caught and printed.
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        configureAndStartLocation();
    }

    private void configureAndStartLocation() {
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(false);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setInterval(5000L);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    // 103: location permission request code
    @AfterPermissionGranted(103)
    private void locationPerm() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both fine and coarse location must be held; otherwise, the permissions are requested
        // with code 103.
        if (EasyPermissions.hasPermissions(this, perms)) {
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            initLocationClient();
        } else {
            // Once request 103 is granted, @AfterPermissionGranted lets EasyPermissions call
            // locationPerm again, and it then takes the granted branch.
            EasyPermissions.requestPermissions(this,
                    "\u8bf7\u5141\u8bb8APP\u7533\u8bf7\u7684\u5e94\u7528\u6743\u9650\uff0c\u5426\u5219\u53ef\u80fd\u4f1a\u5f71\u54cd\u90e8\u5206\u529f\u80fd\u7684\u4f7f\u7528\uff01",
                    103, perms);
        }
    }
}
