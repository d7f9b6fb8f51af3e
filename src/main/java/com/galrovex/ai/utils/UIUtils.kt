/*
 * Groups small UI helpers: a clipboard copy, mapping a URL to a local cache path by its last
 * segment, painting a TextView's text with a horizontal two-color gradient, and a date picker that
 * returns yyyy-MM-dd. The date picker opens on the date held by a calendar created once for this
 * object and exposed through getCalendar. The month and day strings of each pick are kept in
 * object-level fields and are overwritten on every selection.
 */
package com.galrovex.ai.utils

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.File
import java.util.Calendar

object UIUtils {

    fun copy(context: Context,data:String){
        // The nullable cast means that, when no clipboard service is returned, the copy does
        // nothing.
        val cbm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(null, data)
        cbm?.setPrimaryClip(clip)
    }

    fun getFormatUrl(url: String):String{
         // The video and image variants differ only in which cache directory they prefix.
         return FileUtils.getInstance().cacheVideoDir.absolutePath + File.separator + getFileNameFromUrl(url)
    }

    fun getFormatImgUrl(url: String):String{
        return FileUtils.getInstance().cacheImageDir.absolutePath + File.separator + getFileNameFromUrl(url)
    }
    // 获取文件名称
    fun getFileNameFromUrl(url: String): String {
        // "a/b/c.png" gives "c.png"; with no slash, lastIndexOf is -1 and the whole string is
        // returned, and a trailing slash gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    fun setTextViewStyles(context: Context,c1:Int,c2:Int,textView: TextView){
        // The gradient spans only the width of the current text; longer text set later shows the
        // end color past that width because of CLAMP.
        val textWidth: Float = textView.paint.measureText(textView.text.toString()) //获取字符串的总宽度
        // c1 and c2 arrive as color resource ids and are shadowed here by the resolved color
        // values.
        val c1 =  ContextCompat.getColor(context, c1)
        val c2 =  ContextCompat.getColor(context, c2)
        //LinearGradient  起点x,y 终点x,y 重复方式
        val linearGradient =
            LinearGradient(
                0f,
                0f,
                textWidth,
                0f,
                c1,
                c2,
                Shader.TileMode.CLAMP
            );
        textView.paint.shader = linearGradient //设置渐变
        textView.invalidate()
    }

    private lateinit var month:String
    private lateinit var day:String
    private lateinit var dateStr:String
    /**
     * The calendar is created when the object is initialised, so the dialog opens on that date
     * unless callers change it through getCalendar.
     */
    private val calendar: Calendar = Calendar.getInstance()

    fun getCalendar(): Calendar {
        return calendar
    }

    //选择日期
    fun dayDialog(mContext:Context,callback:DayCallback){
        val dialog = DatePickerDialog(mContext, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                // DatePicker months are zero-based: month 0 gives "01", 8 gives "09" and 9 gives
                // "10"; a day of 5 gives "05".
                this@UIUtils.month = if(month<9) "0${month+1}" else "${month+1}"
                this@UIUtils.day = if(day<=9) "0${day}" else "${day}"
                dateStr = "${year}-${this@UIUtils.month}-${this@UIUtils.day}"
                // The second callback argument is always an empty string here.
                callback.onSuccess(dateStr,"")
            }
        }, calendar.get(Calendar.YEAR), // 年
            calendar.get(Calendar.MONTH), // 月
            calendar.get(Calendar.DAY_OF_MONTH) // 日
        )
        dialog.show()
    }
}
