/*
 * Carries third-party login data as a Parcelable between Android components. Every field is a
 * constructor val, so an instance is fixed once built. The Parcel constructor reads eight strings
 * and then one int in exactly the order writeToParcel writes them, so adding or reordering a field
 * means changing both sides.
 */
package com.galrovex.ai.entity

import android.os.Parcel
import android.os.Parcelable

class LoginBody(
        /**
         * 性别
         */
        val gender: String?,
        /**
         * opendid 用户唯一标识
         */
        val openid: String?,
        /**
         * 省
         */
        val province: String?,
        /**
         * 市
         */
        val city: String?,
        /**
         * 头像
         */
        val avatar: String?,
        /**
         * 微信/QQ名称
         */
        val name: String?,
        /**
         * accesstoken 登录凭证
         */
        val accesstoken: String?,
        /**
         * unionid[微信有这个参数，qq没有]
         */
        val unionid: String?,
        /**
         * 平台类型  (0=微信，1=qq，2=微博)
         */
        val tripartiteType: Int?
) : Parcelable{
        /**
         * Reads gender, openid, province, city, avatar, name, accesstoken and unionid, then the
         * platform type. readInt always yields a number, so tripartiteType is never null on an
         * instance rebuilt this way.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(gender)
                parcel.writeString(openid)
                parcel.writeString(province)
                parcel.writeString(city)
                parcel.writeString(avatar)
                parcel.writeString(name)
                parcel.writeString(accesstoken)
                parcel.writeString(unionid)
                // tripartiteType must be non-null to write, because a null value throws
                // NullPointerException here.
                parcel.writeInt(tripartiteType!!)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the Android framework can find it when rebuilding instances from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<LoginBody> {
                override fun createFromParcel(parcel: Parcel): LoginBody {
                        return LoginBody(parcel)
                }

                override fun newArray(size: Int): Array<LoginBody?> {
                        return arrayOfNulls(size)
                }
        }
}
