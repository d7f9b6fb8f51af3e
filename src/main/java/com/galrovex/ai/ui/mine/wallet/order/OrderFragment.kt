/*
 * Shows a filterable order list together with its order count and paid amount totals. The six
 * fields hold the current filters. initData copies them into the view model params, requests the
 * totals and starts the first load, and the filter dialog's listener writes new values back and
 * repeats those same three steps. The totals come back through orderCountLiveData, which
 * initObserve binds to the two header texts.
 */
package com.galrovex.ai.ui.mine.wallet.order

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.example.base.extensions.onClick
import com.example.base.extensions.toTimestamp
import com.example.base.ui.list.ListFragment
import com.galrovex.ai.databinding.FragmentOrderBinding
import com.galrovex.ai.entity.OrderEntity
import com.galrovex.hwkj.ui.mine.wallet.order.SelectOrderDialog

class OrderFragment :
    ListFragment<FragmentOrderBinding,OrderViewModel,OrderEntity>(){

    var mobile = ""
    var parentMobile = ""
    var startTime = ""
    var endTime = ""
    /**
     * This starts at "1", so the first load asks for status 1 orders, with every other filter left
     * empty.
     */
    var orderStatus = "1"
    var mealId = ""
    override fun bindAdapter(): OrderAdapter {
        return OrderAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mTitleBar.setTitle("订单查询")
    }

    /**
     * The params are filled before firstLoad so that the first request is made with the current
     * filter values.
     */
    override fun initData() {
        super.initData()
        mViewModel.params.put("mobile",mobile)
        mViewModel.params.put("parentMobile",parentMobile)
        mViewModel.params.put("vipMealId",mealId)
        mViewModel.params.put("orderStatus",orderStatus)
        // Here the time strings go in as stored, which is empty by default, whereas the listener
        // converts dialog times to seconds first.
        mViewModel.params.put("startTime",startTime)
        mViewModel.params.put("endTime",endTime)
        mViewModel.params.put("vipMealId",mealId)
        mViewModel.getPresenterOrderInfoPageCount(phone = mobile,parentMobile = parentMobile,orderStatus = orderStatus,startTime = startTime,endTime = endTime,vipMealId = mealId)
        firstLoad()

    }

    override fun initListener() {
        super.initListener()

        binding.tvSelect.onClick {
            // The dialog is given the current filters so it reopens showing them; startTime and
            // endTime keep the dialog's formatted strings, not the seconds values sent in params.
            SelectOrderDialog.newInstance(startTime,endTime,mobile,parentMobile,orderStatus,mealId).apply {
                setOnSelectListener { start, end, mobile, parentMobile, orderStatus, mealId ->
                    this@OrderFragment.startTime = start
                    this@OrderFragment.endTime = end
                    this@OrderFragment.mobile = mobile
                    this@OrderFragment.parentMobile = parentMobile
                    this@OrderFragment.orderStatus = orderStatus
                    this@OrderFragment.mealId = mealId

                    this@OrderFragment.mViewModel.params.put("mobile",this@OrderFragment.mobile)
                    this@OrderFragment.mViewModel.params.put("parentMobile",this@OrderFragment.parentMobile)
                    this@OrderFragment.mViewModel.params.put("vipMealId",this@OrderFragment.mealId)
                    // The dialog's order status goes into the "orderStatus" param.
                    this@OrderFragment.mViewModel.params.put("orderStatus", orderStatus)
                    // This is typed Any so it can hold either "" or the Long from the division;
                    // toString then gives "" when there is no bound, or the seconds digits.
                    var mStartTime:Any = ""
                    var mEndTime:Any = ""
                    if (!TextUtils.isEmpty(start)){
                        // The string is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and divided
                        // by 1000; for example, a parsed 86400000 ms becomes 86400.
                        val startTimestamp = start.toTimestamp("yyyy-MM-dd HH:mm:ss")
                        mStartTime = startTimestamp!!/1000
                    }

                    if (!TextUtils.isEmpty(end)){
                        val endTimestamp = end.toTimestamp("yyyy-MM-dd HH:mm:ss")
                        mEndTime = endTimestamp!!/1000
                    }

                    this@OrderFragment.mViewModel.params.put("startTime",mStartTime.toString())
                    this@OrderFragment.mViewModel.params.put("endTime",mEndTime.toString())

                    // The totals request uses the same converted times and filters as the params,
                    // so the header figures match the reloaded list.
                    this@OrderFragment.mViewModel.getPresenterOrderInfoPageCount(this@OrderFragment.mobile,this@OrderFragment.parentMobile, orderStatus,mStartTime.toString(), mEndTime.toString(),this@OrderFragment.mealId)
                    this@OrderFragment.firstLoad()
                }
            }.show(childFragmentManager,null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // The fragment is the lifecycle owner, and each new count replaces both header texts.
        mViewModel.orderCountLiveData.observe(this, Observer {
            binding.tvOrderNum.text = it.orderCount.toString()
            binding.tvOrderAmout.text = it.payAmount.toString()
        })
    }


}
