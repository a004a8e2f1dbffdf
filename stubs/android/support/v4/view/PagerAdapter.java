// Stand-in for the Android support library's PagerAdapter (com.android.support:support-core-ui), which no
// registry here serves: material-calendarview 1.4.3's month adapter extends it. It is AndroidX's PagerAdapter.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
