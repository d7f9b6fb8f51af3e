package com.galrovex.ai.start

import com.galrovex.ai.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun mainScreenOpens() {
        val main = openMain()
        waitUntil("tabs") { texts(main).contains("我的") }
        println(texts(main))
        click(main, "我的")
        println(texts(main))
    }
}
