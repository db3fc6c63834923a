// Stand-in for XXPermissions' OnPermissionCallback: the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions granted; all is true when every one asked for was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the permissions refused; never is true when one may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
