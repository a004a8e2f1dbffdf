// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {

    private ThirdViewUtil() {
    }

    /**
     * MVPArms swaps layouts for AutoLayout's scaling ones here when the app uses AutoLayout. This
     * app does not, so no view is converted and the activity creates it as usual.
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
