/*
 * Builds an AMap reverse-geocoding result around an android Address and a query point. It then
 * checks how LocationConverter fills LocationBean. Latitude and longitude come from the query
 * point. The formatted address is kept as it is; when it is empty, the address is rebuilt from its
 * parts and the street is filled too.
 */
package location;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelronix.base.bean.LocationBean;

import org.junit.Test;

import java.util.Locale;

/** Reverse geocoding: an AMap answer turned into the app's LocationBean. */
public class LocationConverterTest {

    private RegeocodeResult result(String formatAddress) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setAddressLine(0, formatAddress);
        address.setThoroughfare("文三路");
        address.setSubThoroughfare("5号");
        // The converter takes lat 30.27 and lon 120.13 from this query's point, not from the
        // Address.
        return new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(30.27, 120.13), 200f, "autonavi"), new RegeocodeAddress(address));
    }

    @Test
    public void formattedAddressIsTakenAsItIs() {
        LocationBean bean = LocationConverter.INSTANCE.fromRegeocodeResult(result("浙江省杭州市西湖区文三路5号大楼"));
        assertEquals("浙江省杭州市西湖区文三路5号大楼", bean.getAddress());
        assertEquals(30.27, bean.getLat(), 1e-9);
        assertEquals(120.13, bean.getLon(), 1e-9);
        // The street stays empty while a formatted address is present.
        assertEquals("", bean.getStreet());
    }

    @Test
    public void missingFormattedAddressIsBuiltFromItsParts() {
        LocationBean bean = LocationConverter.INSTANCE.fromRegeocodeResult(result(""));
        // The parts are joined without separators: 浙江省 + 杭州市 + 西湖区 + 文三路 + 5号.
        assertEquals("浙江省杭州市西湖区文三路5号", bean.getAddress());
        assertEquals("文三路", bean.getStreet());
    }
}
