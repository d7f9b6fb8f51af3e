// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not
// served here). One abstract method, so Kotlin callers can pass a lambda.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; all is true when every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied permissions. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
