/*
 * Holds payment details as a Parcelable so they can move between Android components. writeToParcel
 * writes paySn, orderAmount, lastPayTime and points in that order, and the Parcel constructor
 * reads them back in the same order, so any field change must touch both.
 */
package com.galrovex.ai.entity

import android.os.Parcel
import android.os.Parcelable

class CreateOrderEntity() : Parcelable {
    var paySn: String? = ""
    var orderAmount: String? = ""
    var lastPayTime: Long? = 0
    var points: String? = ""
    constructor(parcel: Parcel) : this() {
        paySn = parcel.readString()
        orderAmount = parcel.readString()
        lastPayTime = parcel.readLong()
        points = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paySn)
        parcel.writeString(orderAmount)
        // lastPayTime must be non-null here, because a null value throws NullPointerException and
        // leaves the Parcel half written.
        parcel.writeLong(lastPayTime!!)
        parcel.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderEntity> {
        override fun createFromParcel(parcel: Parcel): CreateOrderEntity {
            return CreateOrderEntity(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
