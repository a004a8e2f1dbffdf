// Stand-in for the Android support library's SparseArrayCompat (com.android.support:support-compat), which
// no registry here serves: material-calendarview 1.4.3 caches its day views in one. It is AndroidX's.
package android.support.v4.util;

/**
 * Only the no-argument constructor exists here; the support library's class also has one that
 * takes an initial capacity.
 */
public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
