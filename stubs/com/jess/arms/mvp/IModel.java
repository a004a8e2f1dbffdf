// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
