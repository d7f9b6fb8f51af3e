/*
 * Drives a membership purchase screen: it shows a scrolling member list, a list of points packages
 * and a list of payment methods, then turns the chosen package into an order and a payment.
 * initData asks VipViewModel for the three lists, and the observers in initObserve fill the
 * adapters and preselect defaults. Pressing next needs the agreement flag before createOrder runs.
 * When the order's pay serial arrives, the checked payment method decides whether a WeChat or an
 * Alipay request is made, and that result is handed to PayUtils.
 */
package com.galrovex.ai.ui.mine.vip

import com.example.base.browser.BrowserActivity
import com.example.base.extensions.click
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentVipBinding
import com.galrovex.ai.entity.MealEntity
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.entity.VipMemberEntity
import com.galrovex.ai.manager.UserGlobalManager
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.mine.setting.invite.AddInviteFragment
import com.galrovex.ai.utils.pay.PayUtils

class VipFragment : BaseFragment<FragmentVipBinding,VipViewModel>(), VipAdapter.OnItemClick {

    /**
     * 会员类型
     */
    private val adapter:VipAdapter by lazy {
        VipAdapter()
    }

    /**
     * 支付方式
     */
    private val payAdapter:PayAdapter by lazy {
        PayAdapter()
    }
    /**
     * Toggled by both the icon and its label, and read by createOrder before any order is made.
     */
    private var isAgree:Boolean = false
    /**
     * Set from the recommended package on load and from onResult on tap; while null, createOrder
     * only shows a toast.
     */
    var mealEntity: MealEntity? =null//选择的套餐
    private var autoPollAdapter: AutoPollAdapter? = null
    /**
     * 滚动的列表
     */
    private var mList: ArrayList<VipMemberEntity> = ArrayList<VipMemberEntity>()

    /**
     * Holds the code of the payment method that was checked when the last pay serial arrived.
     */
    var paymentCode:String=""

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter=adapter
        binding.payRecyclerview.adapter=payAdapter
    }

    override fun initData() {
        super.initData()
        mViewModel.getVipMemberList()
        mViewModel.mealList()
        mViewModel.paymentList()
    }

    override fun onResume() {
        super.onResume()
        UserGlobalManager.getUser()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
        binding.ivAgree.onClick {
            isAgree =!isAgree
            changeAgree()
        }
        binding.tvAgree.onClick {
            isAgree=!isAgree
            changeAgree()
        }
        binding.nextBtn.onClick {
            createOrder()
        }
        binding.tvFfxy.click {
            requireActivity()?.let { it1 ->
                BrowserActivity.start(it1,"","https://agreement.example/agreement/renew.html")
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        UserGlobalManager.userLiveData.observe(this){ user->
            initUser(user!!)
        }
        // Every package with recommend == 1 is checked, but mealEntity keeps only the last one:
        // with flags [0,1,1], items 1 and 2 are checked and item 2 is selected.
        mViewModel.mealListLiveData.observe(this){ data->
            var  index =0
            while (index<data.size){
                val element = data[index]
                if (element.recommend==1){
                    mealEntity=element
                    element.check=true
                }
                index++
            }
           adapter.setList(data)
            // This local entry goes after the loaded packages. Tapping it makes it mealEntity like
            // any other item, so createOrder would receive its id "-1".
            val entity = MealEntity()
            entity.name="代理"
            entity.id="-1"
            entity.content="代理请联系客服"
            adapter.addData(entity)

        }
        mViewModel.noSuperiorLiveData.observe(this){
           noSuperior()
        }
        mViewModel.paymentLiveData.observe(this){ data->
            var index =0
            while (index<data.size){

                val element = data[index]
                // Only the first method is checked, which gives a default. With an empty list
                // nothing is checked, so the paySn observer makes no pay request.
                if (index==0){
                    element.check=true
                }

                index++
            }
            payAdapter.setList(data)
        }


        // Only the checked method acts. "wechat_app" and "alipay_app" lead to a request, and any
        // other code only records paymentCode.
        mViewModel.paySnLiveData.observe(this){ data->
            payAdapter.data.forEach {
                if (it.check){
                    paymentCode=it.paymentCode
                    if (it.paymentCode=="wechat_app"){
                        mViewModel.wxPay(data?.paySn.toString(),it.paymentCode)
                    }else if (it.paymentCode=="alipay_app"){ //支付宝
                        mViewModel.aliPay(data?.paySn.toString(),it.paymentCode)
                    }
                }
            }
        }
        mViewModel.aliPayLiveData.observe(this){
           PayUtils.toAliPay(requireActivity(), it!!, "")
        }

        mViewModel.wxPayLiveData.observe(this){
            PayUtils.toWXPay(requireActivity(),it!!)
        }

        // An empty list is ignored. A non-empty one is added to mList, and a new adapter is
        // attached and started each time.
        mViewModel.memberListLiveData.observe(this){ data ->
            if (data.isNotEmpty()){
                mList?.addAll(data)
                autoPollAdapter = AutoPollAdapter(requireContext(), mList)
                binding.autoPollRecyclerView.adapter=autoPollAdapter
                binding.autoPollRecyclerView.start()
            }
        }

    }

    /**
     * Syncs the icon with isAgree after each toggle.
     */
    private fun changeAgree(){
        if (!isAgree){
            binding.ivAgree.setImageResource(R.mipmap.ic_select_false)
        }else{
            binding.ivAgree.setImageResource(R.mipmap.ic_gou_selected)
        }
    }

    private fun initUser(user:UserEntity){
        binding.tvPoints.text = user.points.toString()
    }

    /**
     * 未绑定上级邀请码
     */
    private fun noSuperior(){
        val tipDialog = TipDialog.newInstance("温馨提示", "您未绑定上级邀请码，前往绑定", "取消", "确定")
        // Confirming opens AddInviteFragment with the pair createOrder = "1".
        tipDialog.setOnSelectListener { requireContext()?.let { it1 ->
            PublicActivity.start(it1, AddInviteFragment::class.java,Pair("createOrder","1"))
        } }
        tipDialog.show(childFragmentManager,null)
    }

    private fun createOrder(){
        if (!isAgree){
            val tipDialog = TipDialog.newInstance("提示", "请阅读并同意《三翼AI付费协议》", "拒绝", "同意", true)
            // Confirming both sets the agreement and goes on to the package check, so a single tap
            // agrees and orders.
            tipDialog.setOnSelectListener {
                isAgree=true
                changeAgree()
                if (mealEntity!=null){
                    mViewModel.createOrder(mealEntity!!.id)
                }else{
                    toast("请选择积分套餐")
                }
            }
            tipDialog.show(childFragmentManager,null)
        }else{
            if (mealEntity!=null){
                mViewModel.createOrder(mealEntity!!.id)
            }else{
                toast("请选择积分套餐")
            }
        }

    }
    /**
     * Receives the position tapped in VipAdapter. If getItem throws, the exception is only printed
     * and the previous mealEntity stays.
     */
    override fun onResult(position: Int) {
        try {
            mealEntity=adapter.getItem(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
