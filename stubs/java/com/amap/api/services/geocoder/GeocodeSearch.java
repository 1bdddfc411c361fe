/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): reverse geocoding
 * handed on to the platform's Geocoder, its answer given to the listener on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        /**
         * Never called by this stub, which offers no forward-geocode request, whereas AMap's
         * GeocodeSearch calls it with the answer to its getFromLocationNameAsyn searches.
         */
        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        ServiceSettings.checkPrivacy(context);
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        ServiceSettings.geocoder(context).getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> found) {
                        RegeocodeAddress address = found.isEmpty() ? null : new RegeocodeAddress(found.get(0));
                        answer(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
                    }

                    @Override
                    public void onError(String message) {
                        answer(new RegeocodeResult(query, null), AMapException.CODE_SERVICE_UNAVAILABLE);
                    }
                });
    }

    private void answer(RegeocodeResult result, int code) {
        handler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }
}
