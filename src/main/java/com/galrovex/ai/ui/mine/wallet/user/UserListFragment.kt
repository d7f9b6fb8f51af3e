/*
 * Lists the users who registered within a time range and shows how many there are. startTime and
 * endTime hold the range as seconds in string form; initData sets them to today's bounds and makes
 * the first request. The date dialog replaces them and requests again. Results come back through
 * userListLiveData, which sets the count and the adapter's rows. The copy button joins every
 * listed phone number.
 */
package com.galrovex.ai.ui.mine.wallet.user

import android.text.TextUtils
import com.example.base.extensions.click
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.toTimestamp
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentUserListBinding
import com.galrovex.ai.ui.dialog.SelectTimeDialog
import com.galrovex.ai.utils.UIUtils
import java.util.Calendar
import java.util.TimeZone

class UserListFragment : BaseFragment<FragmentUserListBinding, UserListViewModel>() {
    private val adapter by lazy { UserListAdapter() }
    var startTime = ""
    var endTime = ""
    /**
     * Today's local midnight in whole seconds, found by clearing the hour, minute, second and
     * millisecond fields.
     */
    fun getStartTime(): Long {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis / 1000
    }

    /**
     * The last moment of today in seconds; dividing by 1000 drops the .999, so the value ends on
     * 23:59:59.
     */
    fun getEndTime(): Long {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.timeInMillis / 1000
    }
    override fun initView() {
        super.initView()
        binding.mTitleBar.setTitle("用户列表")
        binding.mRecyclerView.adapter=adapter
    }

    override fun initData() {
        super.initData()
        startTime=getStartTime().toString()
        endTime=getEndTime().toString()
        mViewModel.getListByRegisterDate(startTime,endTime)
    }

    override fun initListener() {
        super.initListener()

        binding.tvSelect.click{
            // The stored seconds are scaled back to milliseconds so the dialog opens on the
            // current range. This relies on initData having already set both strings to numbers.
            var dialog= SelectTimeDialog.newInstance((startTime.toLong()*1000).getYYYYMMDDHHMMSS(),(endTime.toLong()*1000).getYYYYMMDDHHMMSS(),true,false,"",0)
            dialog.setOnSelectListener { mStartTime, mEndTime, _ ->
                // A reset reports empty dates, which bring back today's range the list opens with.
                startTime = mStartTime.toTimestamp("yyyy-MM-dd HH:mm:ss")?.div(1000)?.toString() ?: getStartTime().toString()
                endTime = mEndTime.toTimestamp("yyyy-MM-dd HH:mm:ss")?.div(1000)?.toString() ?: getEndTime().toString()
                // Any choice, including a reset, starts a new request with the updated range.
                mViewModel.getListByRegisterDate(startTime,endTime)
            }
            dialog.show(childFragmentManager,"")

        }

        binding.coypBtn.click {
            var sb=StringBuilder()
            for (i in adapter.data){
                // Each number is followed by a full-width comma, so two rows produce "a，b，".
                sb.append(i.mobile).append("，")
            }
            // The builder is empty only when the adapter has no rows.
            if (TextUtils.isEmpty(sb.toString())) {
                toast("未找到手机号，复制失败")
            } else {
                UIUtils.copy(requireContext(), sb.toString())
                toast("复制成功")
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.userListLiveData.observe(this){
            // The count shows the size of the returned list, and setList replaces the rows rather
            // than appending to them.
            binding.tvUserNum.text=it.size.toString()
            adapter.setList(it)
        }
    }
}
