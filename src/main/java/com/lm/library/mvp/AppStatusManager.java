package com.lm.library.mvp;

/**
 * Process-wide app status (AppStatusConstant). It starts as APP_FORCE_KILLED and the Application
 * sets APP_NORMAL on start, so a screen restored without a fresh start sees the killed state.
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = AppStatusConstant.APP_FORCE_KILLED;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
