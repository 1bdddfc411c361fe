/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): a place search by
 * keyword, handed on to the platform's Geocoder (up to the query's page size), its answer given to
 * the listener on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchV2 {

    public static class Query {
        private final String keyword;
        /**
         * The type is stored but never passed on: the platform geocoder searches by keyword alone,
         * while AMap's search also filters places by this type.
         */
        private final String type;
        private int pageSize = 20;

        public Query(String keyword, String type) {
            this.keyword = keyword;
            this.type = type;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy(context);
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ServiceSettings.geocoder(context).getFromLocationName(query.keyword, query.pageSize, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                ArrayList<PoiItemV2> pois = new ArrayList<>();
                for (Address address : found) pois.add(new PoiItemV2(address));
                answer(new PoiResultV2(pois), AMapException.CODE_AMAP_SUCCESS);
            }

            @Override
            public void onError(String message) {
                answer(new PoiResultV2(new ArrayList<>()), AMapException.CODE_SERVICE_UNAVAILABLE);
            }
        });
    }

    private void answer(PoiResultV2 result, int code) {
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }
}
