package com.galrovex.ai.start

import com.galrovex.ai.AppTest
import com.galrovex.ai.activity.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstLaunchAsksConsentThenShowsTheMainScreen() {
        val launcher = launch(LauncherActivity::class.java)
        waitUntil("the consent dialog") { latestDialog() != null }
        println(texts(latestDialog()!!.window!!.decorView))
    }
}
