/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): tips for typed words,
 * the places that the platform's Geocoder finds by that name, given to the listener on the main
 * thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private static final int MAX_TIPS = 10;

    private final Context context;
    private final InputtipsQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        try {
            ServiceSettings.checkPrivacy(context);
        } catch (AMapException e) {
            answer(new ArrayList<>(), AMapException.CODE_SERVICE_UNAVAILABLE);
            return;
        }
        // The geocoder gets the keyword alone, so the query's city never narrows the tips here as
        // it does in AMap's search.
        ServiceSettings.geocoder(context).getFromLocationName(query.getKeyword(), MAX_TIPS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                List<Tip> tips = new ArrayList<>();
                for (Address address : found) tips.add(new Tip(address));
                answer(tips, AMapException.CODE_AMAP_SUCCESS);
            }

            @Override
            public void onError(String message) {
                answer(new ArrayList<>(), AMapException.CODE_SERVICE_UNAVAILABLE);
            }
        });
    }

    private void answer(List<Tip> tips, int code) {
        handler.post(() -> {
            if (listener != null) listener.onGetInputtips(tips, code);
        });
    }
}
