/*
 * Generic base fragment on VBFragment that installs a TitleBar from the binding as the activity's
 * support action bar, styles the system bars and reacts to BaseViewModel events. The view model's
 * exception, dialog and finish events drive onError, the loading dialog and closing the activity.
 * Rx subscriptions registered through addDisposable and the loading dialog are released in
 * onDestroyView. TCAgent page start and end are reported in onResume and onPause under the class's
 * simple name.
 */
package com.example.base.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBinding

import com.example.base.R
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.longToast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.example.base.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import com.tendcloud.tenddata.TCAgent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import okio.Timeout

import retrofit2.HttpException

abstract class BaseFragment<VB: ViewBinding,VM: BaseViewModel>:VBFragment<VB,VM>() {
    private var loadingDialog: LoadingDialog? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    protected var mTitleBar: TitleBar? = null
    private var statusBarColor: Int = android.R.color.transparent
    private var navigationBarColor: Int = android.R.color.black

    override fun initView() {
        // Only direct children of the root are searched and the first TitleBar wins; a TitleBar
        // nested deeper leaves mTitleBar null.
        mTitleBar = (binding.root as ViewGroup).children.firstOrNull { it is TitleBar }?.run { this as TitleBar }
        (requireActivity() as AppCompatActivity).setSupportActionBar(mTitleBar)
        // Runs after setSupportActionBar because setBackColor tints the up indicator of the action
        // bar just installed.
        setBackColor(android.R.color.white)
        ImmersionBar.setTitleBar(requireActivity(), mTitleBar)
        if (immersionBarEnabled()) initImmersionBar()
    }

    /**
     * color is a color resource id; SRC_ATOP tints the visible pixels of ic_back, and the tinted
     * drawable becomes the up indicator.
     */
    fun setBackColor(color: Int) {
        val backArrow =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
        backArrow?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), color),
            PorterDuff.Mode.SRC_ATOP
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(backArrow)
    }

    fun setBackColor(color: Int, backImg: Int) {
        val backArrow =
            ContextCompat.getDrawable(
                requireContext(),
                backImg
            )
        backArrow?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), color),
            PorterDuff.Mode.SRC_ATOP
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(backArrow)
    }

    /**
     * 是否显示向上标志   true为显示
     */
    fun setHomeAsUp(upArrow: Boolean) {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(upArrow)
    }


    /**
     * Reads the statusBarColor and navigationBarColor fields, which start as the transparent and
     * black color resource ids.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(statusBarColor)
            .navigationBarColor(navigationBarColor)
            .statusBarDarkFont(false) //状态栏字体是否深色，不写默认为亮色
            .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
            .keyboardEnable(false)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    private fun immersionBarEnabled() = true

    override fun initListener() {
        mTitleBar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }


    fun showDialog(msg: String = "请稍后...") {
        // A dialog already showing only gets its message replaced, so repeated calls do not stack
        // dialogs.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.setMessage(msg)
        } else {
            loadingDialog = LoadingDialog(context)
            loadingDialog?.setMessage(msg)
            loadingDialog?.show()
        }
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
        // Clearing the reference makes the next showDialog build a new dialog.
        loadingDialog = null
    }

    fun addDisposable(disposable: Disposable) {
        // Created lazily; onDestroyView clears it, so the first addDisposable for a new view
        // creates a new container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        // Ends every subscription added for this view; a disposed CompositeDisposable would
        // dispose anything added later, hence the reset to null.
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
    }


    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(context, javaClass.simpleName)
    }

    override fun onPause() {
        // Pairs with the onPageStart in onResume under the same page name.
        TCAgent.onPageEnd(context, javaClass.simpleName)
        super.onPause()
    }


    override fun initObserve() {
        super.initObserve()
        mViewModel.exceptionLiveEvent.observe(this) {
            onError(it)
        }
        mViewModel.showDialogLiveEvent.observe(this) {
            if (it.isShow) {
                showDialog(it.msg)
            } else {
                dismissDialog()
            }
        }
        mViewModel.finishActivityLiveEvent.observe(this) {
            // Finishes only when the emitted object is this fragment's own view model instance;
            // any other value is ignored.
            if (it == mViewModel) {
                activity?.finish()
            }
        }

    }


    open fun onError(e: Throwable) {
        dismissDialog()
        // The listed network and timeout types map to a fixed network-failure message; anything
        // else shows e.message, or an empty string when it is null.
        val message =
            if (e is ConnectException || e is HttpException || e is UnknownHostException || e is TimeoutException || e is TimeoutCancellationException || e is SocketTimeoutException
                || e is CancellationException || e is Timeout
            ) {
                "抱歉，网络连接失败"
            } else {
                e.message ?: ""
            }
        L.d(e.toString())
        message.longToast()
    }
}
