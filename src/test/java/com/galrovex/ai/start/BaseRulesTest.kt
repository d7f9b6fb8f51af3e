/*
 * Checks that a points load which fails with the login prompt still returns the pull-to-refresh to
 * its idle state. It does this both when the screen opens and on a manual refresh.
 */
package com.galrovex.ai.start

import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.mine.points.PointsFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class BaseRulesTest : AppTest() {

    @Test
    fun failedLoadStopsThePullToRefresh() {
        LoginGlobalManager.saveLogin(LoginEntity("expired", 0))
        val points = open(PointsFragment::class.java, "points" to 0)
        waitForToast("请先登录")
        // Clearing the toasts first means the next wait matches only the toast raised by the
        // manual refresh, not the one left from opening the screen.
        ShadowToast.reset()
        val refresh = points.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refresh.autoRefresh()
        waitForToast("请先登录")
        pass(2000)
        assertEquals(RefreshState.None, refresh.state)
    }
}
