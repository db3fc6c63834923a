/*
 * Base fragment that holds back the subclass's lazyLoad until the page is actually on screen.
 * onViewCreated, setUserVisibleHint and onHiddenChanged all lead to loadIfVisible. loadIfVisible
 * calls lazyLoad only when the view is prepared, the page is visible and not hidden, and no load
 * has run since the last reset. isPrepared and isLoaded are the shared state, and onDestroyView
 * clears both so a rebuilt view loads again.
 */
package com.lm.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Inflates getLayoutResId() into parentView, calls finishCreateView once the view exists, and
 * calls lazyLoad when the page is first shown (every time it is shown when isAlways is set).
 */
public abstract class RxBaseLazyFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected View parentView;
    /**
     * true: lazyLoad runs on every showing, not only the first.
     */
    protected boolean isAlways = false;
    private boolean isPrepared;
    private boolean isLoaded;
    private FragmentActivity activity;

    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    protected abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutResId(), container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
        // This is set only after finishCreateView, so lazyLoad never runs before the subclass has
        // bound its views. A ViewPager may call setUserVisibleHint(true) before the view exists;
        // that early call does nothing until this point.
        isPrepared = true;
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // After a view is destroyed and rebuilt, the next showing must call lazyLoad again, so
        // both flags start over.
        isLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // With isAlways set, the page is shown, so isLoaded becomes true and lazyLoad runs. It is
        // swiped away, so isLoaded becomes false. It is shown again, so lazyLoad runs again.
        // Without isAlways, the second showing does nothing.
        if (!getUserVisibleHint() || isHidden()) {
            // an always-refreshing page loads again on its next showing
            if (isAlways) isLoaded = false;
        } else if (isPrepared && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    public void isRefreshAlways(boolean always) {
        isAlways = always;
    }

    public View getParentView() {
        return parentView;
    }

    public FragmentActivity getSupportActivity() {
        return activity;
    }

    public String getRsString(int resId) {
        // The fragment must be attached, or getResources throws IllegalStateException.
        return getResources().getString(resId);
    }
}
