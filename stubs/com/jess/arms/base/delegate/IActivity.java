// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * An activity the framework serves: at its creation (during super.onCreate) the framework calls
 * setupActivityComponent, registers it with the event bus when useEventBus() is true and, when
 * useFragment() is true, serves its IFragment fragments.
 */
public interface IActivity {

    Cache<String, Object> provideCache();

    void setupActivityComponent(AppComponent appComponent);

    boolean useEventBus();

    /** The layout id to set, or 0 for none. */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useFragment();
}
