package location;

import static org.junit.Assert.assertEquals;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.pelronix.base.bean.LocationBean;

import org.junit.Test;

/** Reverse geocoding: an AMap answer turned into the app's LocationBean. */
public class LocationConverterTest {

    private RegeocodeResult result(String formatAddress) {
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("浙江省");
        address.setCity("杭州市");
        address.setDistrict("西湖区");
        address.setFormatAddress(formatAddress);
        StreetNumber number = new StreetNumber();
        number.setStreet("文三路");
        number.setNumber("5号");
        address.setStreetNumber(number);
        return new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(30.27, 120.13), 200f, "autonavi"), address);
    }

    @Test
    public void formattedAddressIsTakenAsItIs() {
        LocationBean bean = LocationConverter.INSTANCE.fromRegeocodeResult(result("浙江省杭州市西湖区文三路5号大楼"));
        assertEquals("浙江省杭州市西湖区文三路5号大楼", bean.getAddress());
        assertEquals(30.27, bean.getLat(), 1e-9);
        assertEquals(120.13, bean.getLon(), 1e-9);
        assertEquals("", bean.getStreet());
    }

    @Test
    public void missingFormattedAddressIsBuiltFromItsParts() {
        LocationBean bean = LocationConverter.INSTANCE.fromRegeocodeResult(result(""));
        assertEquals("浙江省杭州市西湖区文三路5号", bean.getAddress());
        assertEquals("文三路", bean.getStreet());
    }
}
