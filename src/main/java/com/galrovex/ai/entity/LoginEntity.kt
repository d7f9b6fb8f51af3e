/*
 * Holds the token a login returns and the flag for a new third-party user, and flattens both into
 * a Parcel; RequestInterceptor reads one back from MMKV this way to set the request header. A null
 * token read from a parcel becomes an empty string.
 */
package com.galrovex.ai.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @param token 登录凭证，请求头 token
 * @param isNewUser 1 = 第三方新用户，需绑定手机号
 */
class LoginEntity(
    var token: String = "",
    var isNewUser: Int = 0
) : Parcelable {
    /**
     * Reads mirror writeToParcel: the token, then isNewUser.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(isNewUser)
    }

    /**
     * Returns 0 because only a string and an int are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this creator to be named CREATOR; it rebuilds each instance through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            return LoginEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }
}
