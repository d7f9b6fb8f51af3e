package com.galrovex.ai.utils;

/**
 * Java, so Kotlin callers may implement it with String or String? parameters.
 */
public interface DayCallback {
    /**
     * Neither parameter is annotated, so each implementer decides whether null is handled.
     */
    void onSuccess(String data, String msg);

    void onError(int code, String msg);
}
