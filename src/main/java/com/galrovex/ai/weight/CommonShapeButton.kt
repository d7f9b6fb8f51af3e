package com.galrovex.ai.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galrovex.ai.R

/**
 * A text view drawn as a button from its csb_* attributes. Layouts can't set those (attr ids are
 * not pinned), so the defaults make the usual look: a rounded fill in color_28e1f7 with dark,
 * centred text. A background, text colour or gravity set in the layout is kept.
 */
class CommonShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // With null attrs every value below falls back to its default.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton)
        // shapeMode: 0 rectangle, 1 oval, 2 line, 3 ring, as GradientDrawable numbers them.
        val shapeMode = a.getInt(R.styleable.CommonShapeButton_csb_shapeMode, GradientDrawable.RECTANGLE)
        val fillColor = a.getColor(
            R.styleable.CommonShapeButton_csb_fillColor,
            ContextCompat.getColor(context, R.color.color_28e1f7)
        )
        // 0 means not set: no pressed state is added, so a fully transparent pressed colour can't
        // be asked for.
        val pressedColor = a.getColor(R.styleable.CommonShapeButton_csb_pressedColor, 0)
        val strokeColor = a.getColor(R.styleable.CommonShapeButton_csb_strokeColor, 0)
        val strokeWidth = a.getDimensionPixelSize(R.styleable.CommonShapeButton_csb_strokeWidth, 0)
        // 25 dp by default, e.g. 75 px at density 3.
        val cornerRadius = a.getDimension(
            R.styleable.CommonShapeButton_csb_cornerRadius,
            25 * resources.displayMetrics.density
        )
        val startColor = a.getColor(R.styleable.CommonShapeButton_csb_startColor, 0)
        val endColor = a.getColor(R.styleable.CommonShapeButton_csb_endColor, 0)
        // orientation: 0 left to right, 1 top to bottom.
        val orientation = a.getInt(R.styleable.CommonShapeButton_csb_orientation, 0)
        // shape() captures the values read above, not the recycled array.
        a.recycle()

        // A new drawable per call, so the pressed and normal states never share one.
        fun shape(color: Int) = GradientDrawable().apply {
            this.shape = shapeMode
            this.cornerRadius = cornerRadius
            // A gradient needs both colours non-zero; it replaces the fill in every state, so
            // pressedColor then shows no change.
            if (startColor != 0 && endColor != 0) {
                colors = intArrayOf(startColor, endColor)
                this.orientation = if (orientation == 1) {
                    GradientDrawable.Orientation.TOP_BOTTOM
                } else {
                    GradientDrawable.Orientation.LEFT_RIGHT
                }
            } else {
                setColor(color)
            }
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }

        // Sorted by attribute id, as obtainStyledAttributes requires.
        val own = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.textColor, android.R.attr.gravity, android.R.attr.background)
        )
        if (!own.hasValue(0)) setTextColor(Color.BLACK)
        if (!own.hasValue(1)) gravity = Gravity.CENTER
        // The shape background is applied only when the layout sets none.
        if (!own.hasValue(2)) {
            background = if (pressedColor != 0) {
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
                    // The empty state set matches everything, so it must follow the pressed one;
                    // the first matching state wins.
                    addState(intArrayOf(), shape(fillColor))
                }
            } else {
                shape(fillColor)
            }
        }
        own.recycle()
    }
}
