/*
 * Carries a successful location fix (longitude, latitude, address parts, weather and temperature)
 * as a Parcelable. writeToParcel writes the two doubles and then the ten strings in declaration
 * order, and LocationBeanCreator reads them back in the same order. Any field that is added,
 * removed or moved must change both sides together.
 */
package com.pelronix.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 定位成功信息
 */
data class LocationBean(
    var lon: Double = 0.0,//经度
    var lat: Double = 0.0,//纬度
    var country: String = "",//国家
    var countrycode: String = "",//国家代码
    var province: String = "",//省
    var city: String = "",//市
    var district: String = "",//区县
    var street: String = "",// 街道
    var address: String = "",//地址
    var postcode: String = "",//邮编
    var weather: String = "",//天气
    var temperature: String = ""//温度
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lon)
        out.writeDouble(lat)
        out.writeString(country)
        out.writeString(countrycode)
        out.writeString(province)
        out.writeString(city)
        out.writeString(district)
        out.writeString(street)
        out.writeString(address)
        out.writeString(postcode)
        out.writeString(weather)
        out.writeString(temperature)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBean> = LocationBeanCreator()
    }

    class LocationBeanCreator : Parcelable.Creator<LocationBean> {
        override fun createFromParcel(parcel: Parcel): LocationBean {
            // Arguments are positional: the first double read is lon and the second is lat,
            // matching the write order. Each !! throws if a string slot held null, but
            // writeToParcel never writes one because every field is a non-null String.
            val bean = LocationBean(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            return bean
        }

        /**
         * Every slot in the returned array starts out null.
         */
        override fun newArray(size: Int): Array<LocationBean?> {
            return arrayOfNulls<LocationBean>(size)
        }
    }
}
