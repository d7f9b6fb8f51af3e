package com.example.base.utils

/**
 * The anchors make it a whole-input match, so spaces or a prefix fail.
 */
object RegexUtils {

    /**
     * Simple mainland mobile number check: 1 followed by ten digits.
     */
    fun isMobileSimple(input: CharSequence?): Boolean = input != null && Regex("^1\\d{10}$").matches(input)
}
