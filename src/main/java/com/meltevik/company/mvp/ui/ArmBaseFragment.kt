/*
 * Wires a plain fragment into the framework: it exposes a lazily built fragment cache and a
 * lifecycle subject for RxLifecycle, inflates its view through the subclass's initView, captures
 * the host activity, and tears the presenter down when the fragment is destroyed.
 */
package com.meltevik.company.mvp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jess.arms.base.delegate.IFragment
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Base of the plain fragments: the view comes from initView, the framework calls
 * setupFragmentComponent once the fragment is created and initData once its activity is.
 */
abstract class ArmBaseFragment<P : IPresenter> : Fragment(), FragmentLifecycleable, IFragment {
    private var cacheValue: Cache<String, Any>? = null
    /**
     * A BehaviorSubject replays the latest lifecycle event to late subscribers.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    @JvmField
    protected var presenter: P? = null
    lateinit var ourActivity: AppCompatActivity

    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        // Built on first use from the app component, which needs an attached activity;
        // requireActivity throws otherwise, and @Synchronized keeps two threads from building two
        // caches.
        if (cacheValue == null) {
            cacheValue = ArmsUtils.obtainAppComponentFromContext(requireActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE) as Cache<String, Any>
        }
        return cacheValue as Cache<String, Any>
    }

    override fun provideLifecycleSubject(): Subject<FragmentEvent> = lifecycleSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            initView(inflater, container, savedInstanceState)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the framework calls initData.
        ourActivity = activity as AppCompatActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released and the reference cleared, so the destroyed fragment no longer
        // holds it.
        presenter?.onDestroy()
        presenter = null
    }

    override fun useEventBus(): Boolean = true
}
