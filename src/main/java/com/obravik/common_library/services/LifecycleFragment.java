/*
 * Forwards this Fragment's create, resume, pause and destroy events to one registered
 * LifecycleCallBack, calling it after the superclass handler each time. While no callback is set,
 * the events are ignored. A callback set after onCreate has run misses that event and only
 * receives later ones.
 */
package com.obravik.common_library.services;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LifecycleFragment extends Fragment {

    private String TAG = getClass().getSimpleName();
    /**
     * Each setLifecycleCallBack call replaces this; passing null stops forwarding.
     */
    private LifecycleCallBack lifecycleCallBack;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public LifecycleFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (lifecycleCallBack != null) {
            lifecycleCallBack.onCreate();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleCallBack != null) {
            lifecycleCallBack.onDestroy();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (lifecycleCallBack != null) {
            lifecycleCallBack.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (lifecycleCallBack != null) {
            lifecycleCallBack.onResume();
        }
    }

    public void setLifecycleCallBack(LifecycleCallBack lifecycleCallBack) {
        this.lifecycleCallBack = lifecycleCallBack;
    }
}
