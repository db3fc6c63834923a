/*
 * Two int status codes; BaseActivity restarts when the status equals APP_FORCE_KILLED.
 */
package com.lm.library.mvp;

public class AppStatusConstant {
    //应用被回收之后 ，在进入应用
    public static final int APP_FORCE_KILLED = 0;
    //应用正常启动
    public static final int APP_NORMAL = 1;
}
