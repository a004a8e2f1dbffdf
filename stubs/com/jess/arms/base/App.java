// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application, so that ArmsUtils.obtainAppComponentFromContext finds the AppComponent. */
public interface App {

    AppComponent getAppComponent();
}
