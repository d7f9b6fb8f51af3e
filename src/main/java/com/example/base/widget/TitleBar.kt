package com.example.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.example.base.R

/**
 * Toolbar used as the pages' action bar: a white back arrow and a white title. It starts with an
 * empty title, so the activity's label does not show before a page sets its own.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs) {

    init {
        // With a navigation icon the support action bar shows "home as up" by default. A layout
        // that gives app:navigationIcon (even @null, for a bar that is not the action bar) keeps it.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "navigationIcon") == null) {
            // Set in code only when the layout names no navigationIcon, so a layout's own icon or
            // @null wins.
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back)
        }
        setTitleTextColor(Color.WHITE)
        // Fills only a missing title, so a title given in the layout is kept.
        if (title == null) title = ""
    }
}
