/*
 * Carries a location failure as a Parcelable. writeToParcel writes the int code and then the
 * message, and LocationFailBeanCreator reads them back in that order.
 */
package com.pelronix.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 定位失败通知
 */
data class LocationFailBean(
    var code: Int = 999,//错误码
    var message: String = ""//错误描述
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationFailBean> = LocationFailBeanCreator()
    }

    class LocationFailBeanCreator : Parcelable.Creator<LocationFailBean> {
        override fun createFromParcel(parcel: Parcel): LocationFailBean {
            // If a failure is built without arguments, the code is 999. The !! throws only if the
            // message slot is null, which this class never writes.
            val bean = LocationFailBean(
                parcel.readInt(),
                parcel.readString()!!
            )
            return bean
        }

        override fun newArray(size: Int): Array<LocationFailBean?> {
            return arrayOfNulls<LocationFailBean>(size)
        }
    }
}
