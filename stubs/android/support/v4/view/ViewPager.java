// Stand-in for the Android support library's ViewPager (com.android.support:support-core-ui), which no
// registry here serves: material-calendarview 1.4.3, which the date picker uses, pages its months with it.
// The pager itself is AndroidX's ViewPager, what the support one became; this class takes the support types.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * getAdapter returns AndroidX's PagerAdapter and addOnPageChangeListener takes AndroidX's
 * listener, where the support ViewPager uses its own types.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public interface OnPageChangeListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    }

    public interface PageTransformer extends androidx.viewpager.widget.ViewPager.PageTransformer {
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }
}
