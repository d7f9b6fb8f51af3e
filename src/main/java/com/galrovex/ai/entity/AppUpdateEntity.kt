package com.galrovex.ai.entity

/**
 *
 * 版本更新
 *
 *
 * **/
data class AppUpdateEntity(

        //0没有更新 1有更新
        var isUpdate: Int = 0,
        //兼容对比
        var versionCode: Int = 0,
        //显示名字
        var versionName: String = "",
        var androidUrl: String = "",
        var updateBody: String = "",
        var appSize: String = "",
        //0 正常更新 1 强制更新
        var isConstraint: Int = 0

)
