package com.lm.library.mvp;

/**
 * app状态
 */
public class AppStatus {
    // 回收
    public static final int STATUS_RECYCLE = -1;
    // 正常
    public static final int STATUS_NORMAL = 1;
}
