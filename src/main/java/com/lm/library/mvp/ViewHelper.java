/*
 * Presenters live in a static map keyed by a random id. onSave writes that id into the saved
 * Bundle. On onCreate, the id is looked up first; if no presenter is found, a new one is built
 * from the annotation and registered under a fresh UUID. The other methods only forward to the
 * presenter when one exists, so onCreate must run before them.
 */
package com.lm.library.mvp;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.UUID;

/**
 * Creates the presenter named by the view's @RequiresPresenter and forwards the view's lifecycle
 * to it. A presenter is kept by id across a configuration change and dropped on onDestroy.
 */
public class ViewHelper<PresenterType extends BasePresenter> {
    private static final String PRESENTER_ID = "presenter_id";
    /**
     * The map is static, so entries outlive the view instance and are shared by every helper in
     * the process. After a process restart it is empty, so a saved id finds nothing and a new
     * presenter is made.
     */
    private static final HashMap<String, BasePresenter> presenters = new HashMap<>();
    private final Object view;
    private PresenterType presenter;

    public ViewHelper(Object view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing or unknown id gives null, which falls through to creating a presenter
            // below.
            presenter = (PresenterType) presenters.get(savedInstanceState.getString(PRESENTER_ID));
        }
        if (presenter == null) {
            RequiresPresenter annotation = view.getClass().getAnnotation(RequiresPresenter.class);
            // A view without the annotation gets no presenter; every forwarding method then does
            // nothing and getPresenter returns null.
            if (annotation == null) return;
            try {
                // The presenter class needs an accessible no-argument constructor. Any failure is
                // rethrown unchecked with the class name.
                presenter = (PresenterType) annotation.value().newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create presenter " + annotation.value().getName(), e);
            }
            presenter.id = UUID.randomUUID().toString();
            presenters.put(presenter.id, presenter);
        }
        // This runs for both reused and newly built presenters, so create may be called again on
        // the same instance.
        presenter.create(view, savedInstanceState);
    }

    public PresenterType getPresenter() {
        return presenter;
    }

    public void onPostCreate() {
        if (presenter != null) presenter.onCreateView(view);
    }

    public void onResume() {
        if (presenter != null) presenter.onResume();
    }

    public void onPause() {
        if (presenter != null) presenter.onPause();
    }

    public void onSave(Bundle outState) {
        if (presenter != null) {
            outState.putString(PRESENTER_ID, presenter.id);
            presenter.onSave(outState);
        }
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) presenter.onResult(requestCode, resultCode, data);
    }

    public void onDestroyView() {
        if (presenter != null) presenter.onDestroyView();
    }

    public void onDestroy() {
        if (presenter != null) {
            // The entry is removed before presenter.onDestroy, so the id can no longer be looked
            // up after this point.
            presenters.remove(presenter.id);
            presenter.onDestroy();
        }
    }
}
