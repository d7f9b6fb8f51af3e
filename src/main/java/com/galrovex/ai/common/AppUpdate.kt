package com.galrovex.ai.common

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.example.base.extensions.toast
import com.galrovex.ai.R
import com.galrovex.ai.entity.AppUpdateEntity
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.ui.dialog.TipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 版本更新
 */
object AppUpdate {

    /**
     * Sends the installed version and shows the update dialog when the server has a newer one.
     * manual is true when the user asked for the check; only then does "no update" get a toast.
     * Failures are dropped.
     */
    fun checkUpdate(fragment: Fragment, manual: Boolean) {
        // Throws unless the fragment is attached, so call this only while it is attached.
        val context = fragment.requireContext()
        // versionName can be null; "1.0.0" is sent in that case.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = ApiFactory.apiService.getVersionUpdate(version)
                // The screen may have closed while the request ran.
                if (!fragment.isAdded) return@launch
                // Both a true status and isUpdate == 1 are needed. A false status on a manual
                // check still shows the up-to-date toast.
                if (result.status && result.data.isUpdate == 1) {
                    showUpdate(fragment, result.data)
                } else if (manual) {
                    fragment.toast("已是最新版本")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 更新 opens the download address in the browser. A forced update (isConstraint 1) has no
     * 取消, and TipDialog cannot be closed any other way.
     */
    private fun showUpdate(fragment: Fragment, entity: AppUpdateEntity) {
        val dialog = TipDialog.newInstance(
            "发现新版本 v${entity.versionName}",
            "${entity.updateBody}\n安装包大小：${entity.appSize}",
            "取消",
            "更新"
        )
        dialog.setOnSelectListener {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entity.androidUrl)))
        }
        if (entity.isConstraint == 1) {
            // The dialog's views exist once it has started.
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    // Both lookups tolerate null: if the dialog or tv_cancel is absent, the cancel
                    // button stays visible.
                    dialog.dialog?.findViewById<View>(R.id.tv_cancel)?.visibility = View.GONE
                }
            })
        }
        // The dialog is shown on the child manager, so it belongs to this fragment.
        dialog.show(fragment.childFragmentManager, null)
    }
}
