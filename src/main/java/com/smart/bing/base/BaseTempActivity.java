package com.smart.bing.base;

import com.lm.library.mvp.BasePresenter;

/**
 * Base of the short-lived helper screens (the log upload for account deletion); it behaves as
 * BaseActivity.
 */
public abstract class BaseTempActivity<P extends BasePresenter> extends BaseActivity<P> {
}
