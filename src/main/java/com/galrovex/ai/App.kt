package com.galrovex.ai

import android.app.Application
import com.galrovex.ai.utils.FileUtils
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TCAgent

/**
 * Initialises the storage and analytics the screens use before the first one opens.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run before any MMKVUtils call, and the launcher screen already reads the agreement
        // flag.
        MMKV.initialize(this)
        TCAgent.init(this)
        FileUtils.init(this)
    }
}
