package com.smart.bing.presenter;

import com.lm.library.mvp.BasePresenter;
import com.smart.bing.activity.WelcomeActivity;

/**
 * Presenter of the splash screen; the screen decides where to go by itself.
 */
public class WelcomePresenter extends BasePresenter<WelcomeActivity> {
}
