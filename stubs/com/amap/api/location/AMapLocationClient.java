// Stand-in for the AMap location SDK's AMapLocationClient (a device): startLocation() posts to the listener, on
// the main looper, the platform LocationManager's last known location (GPS, then network, then any provider), or
// an AMapLocation with error code 12 (no permission) or 13 (no location).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is dropped in this stub, whereas in the AMap SDK it sets the positioning mode,
     * interval and timeout that startLocation uses.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * This stub gives one fix per call, unlike the AMap SDK, which by default keeps reporting at
     * the option's interval until stopLocation.
     */
    public void startLocation() {
        final AMapLocation location = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> all = manager.getAllProviders();
        List<String> providers = new ArrayList<>();
        for (String first : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (all.contains(first)) {
                providers.add(first);
            }
        }
        providers.addAll(all);
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    return new AMapLocation(last, 0, "success");
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(new Location("lbs"), 12, "缺少定位权限");
        }
        return new AMapLocation(new Location("lbs"), 13, "定位失败，没有可用的位置");
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
