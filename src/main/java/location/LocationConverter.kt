/*
 * Maps AMap location fixes and reverse-geocode search results to the app's LocationBean. The fix
 * mapping copies fields as they are. The reverse-geocode mapping accepts a null result, defaulting
 * the coordinates to 0.0 and the text fields to empty strings.
 */
package location

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.services.geocoder.RegeocodeResult
import com.pelronix.base.bean.LocationBean

object LocationConverter {

    /**
     * AMapLocation → LocationBean
     */
    fun fromAmapLocation(ampLocation: AMapLocation): LocationBean {
        val latitude = ampLocation.latitude  // 核心经纬度
        val longitude = ampLocation.longitude
        val country = ampLocation.country
        val province = ampLocation.province
        val city = ampLocation.city
        val district = ampLocation.district
        val street = ampLocation.street
        val address = ampLocation.address

        return LocationBean(
            lon = longitude,
            lat = latitude,
            country = country,
            province = province,
            city = city,
            district = district,
            street = street,
            address = address
        )
    }
    /**
     * 逆地址解析结果 RegeocodeResult → LocationBean
     */
    fun fromRegeocodeResult(result: RegeocodeResult?): LocationBean {
        // The coordinates come from the query point that was sent, not from the returned address.
        val latLonPoint = result?.regeocodeQuery?.point
        val latitude = latLonPoint?.latitude ?: 0.0
        val longitude = latLonPoint?.longitude ?: 0.0

        var country = ""
        var province = ""
        var city = ""
        var district = ""
        var address = ""

        result?.regeocodeAddress?.let { addr ->
            country = addr.country ?: ""
            province = addr.province ?: ""
            city = addr.city ?: ""
            district = addr.district ?: ""
            address = addr.formatAddress ?: ""
        }

        // street is only filled when the formatted address is empty, and it is then used to
        // rebuild the address.
        var street = ""
        var number = ""
        if (TextUtils.isEmpty(address)) {
            street = result?.regeocodeAddress?.streetNumber?.street ?: ""
            number = result?.regeocodeAddress?.streetNumber?.number ?: ""
            // For example, province P, city C, district D, street S and number 12 with no
            // formatted address give the address PCDS12.
            address = "$province$city$district$street$number"
        }

        return LocationBean(
            lon = longitude,
            lat = latitude,
            country = country,
            province = province,
            city = city,
            district = district,
            street = street,
            address = address
        )
    }
}
