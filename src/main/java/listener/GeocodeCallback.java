package listener;

import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Result of a reverse geocoding query.
 */
public interface GeocodeCallback {

    void getGeocodeSearch(RegeocodeResult result);
}
