/*
 * Describes a photo as a Parcelable: its name, two storage paths, MD5, coordinates held as
 * strings, and address. writeToParcel writes all seven nullable fields in declaration order, and
 * PhotoBeanCreator reads them back in that same order. Here lat comes before lon, the reverse of
 * LocationBean's order.
 */
package com.pelronix.base.bean

import android.os.Parcel
import android.os.Parcelable

data class PhotoBean(
    var name: String? = null, // 图片名称
    var path: String? = null, // 存储路径
    var hdPath: String? = null, // 高清路径
    var md5: String? = null, // MD5
    var lat: String? = null, // 纬度
    var lon: String? = null, // 经度
    var address: String? = null // 地址
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so any unset field is written as null and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
        out.writeString(hdPath)
        out.writeString(md5)
        out.writeString(lat)
        out.writeString(lon)
        out.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoBean> = PhotoBeanCreator()
    }

    class PhotoBeanCreator : Parcelable.Creator<PhotoBean> {
        override fun createFromParcel(parcel: Parcel): PhotoBean {
            // There is no !! here, unlike in the other beans, so a null slot passes straight to
            // its nullable parameter.
            val bean = PhotoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            return bean
        }

        override fun newArray(size: Int): Array<PhotoBean?> {
            return arrayOfNulls(size)
        }
    }
}
