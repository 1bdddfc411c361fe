/*
 * Holds one top navigation bar item and parcels it. The two booleans are written as ints between
 * the strings, so TopNavBarBeanCreator must read them in exactly the order writeToParcel writes
 * them. This is not a data class, so two items with equal fields are not equal under ==.
 */
package com.pelronix.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 顶部导航栏 item bean
 */
class TopNavBarBean(
    var title: String = "",//标题
    var redCount: String = "0",//红点数量
    var showRedPoint: Boolean = false,//是否显示红点数量
    var isCheck: Boolean = false,//当前是否选中
    var serviceType: String = ""//对应的业务id
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(redCount)
        // Each flag is stored as an int: true becomes 1 and false becomes 0.
        out.writeInt(if (showRedPoint) 1 else 0)
        out.writeInt(if (isCheck) 1 else 0)
        out.writeString(serviceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopNavBarBean> = TopNavBarBeanCreator()
    }

    class TopNavBarBeanCreator : Parcelable.Creator<TopNavBarBean> {
        override fun createFromParcel(parcel: Parcel): TopNavBarBean {
            // Any nonzero int reads back as true, so a written 1 gives true. redCount stays a
            // String, such as "0", and is not parsed as a number.
            val bean = TopNavBarBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            return bean
        }

        override fun newArray(size: Int): Array<TopNavBarBean?> {
            return arrayOfNulls<TopNavBarBean>(size)
        }
    }
}
