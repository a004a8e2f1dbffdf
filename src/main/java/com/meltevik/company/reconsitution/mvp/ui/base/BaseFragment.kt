/*
 * Base fragment that places every subclass's view inside a shared multiple-status container and
 * reports lifecycle events to WmdaAgent. onCreateView keeps the view returned by the subclass's
 * initView and returns the container layout instead. onActivityCreated then adds that kept view
 * into the status view, so it depends on onCreateView having run first. Each lifecycle override
 * calls WmdaAgent before calling super, and onDestroy also releases the presenter.
 */
package com.meltevik.company.reconsitution.mvp.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.classic.common.MultipleStatusView
import com.meltevik.company.R
import com.jess.arms.base.delegate.IFragment
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.jess.arms.mvp.IPresenter
import com.trello.rxlifecycle2.android.FragmentEvent
import com.dortefen.wmda.autobury.WmdaAgent
import io.reactivex.subjects.BehaviorSubject

abstract class BaseFragment<P : IPresenter> : Fragment(), FragmentLifecycleable, IFragment {
    private val TAG = javaClass.simpleName

    protected var presenter: P? = null
    public lateinit var appCompatActivity: AppCompatActivity
    lateinit var fragMultipleStatusView: MultipleStatusView
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    lateinit var contentView: View

    // The subclass view is kept and later placed inside the multiple-status container
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // contentView is lateinit, so reading it before this line runs throws.
        contentView = initView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_multiple, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity.
        appCompatActivity = activity as AppCompatActivity
        // view is the fragment_multiple layout returned by onCreateView, which must contain this
        // id.
        fragMultipleStatusView = view!!.findViewById(R.id.frag_multiple_status_view)
        // The subclass view fills the whole status container.
        fragMultipleStatusView.addView(contentView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this)
        super.onDestroy()
        // The presenter is nulled after it is destroyed, so a later pass through onDestroy does
        // not call it again.
        if (presenter != null) {
            presenter!!.onDestroy()
            presenter = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WmdaAgent.onSupportFragmentCreated(this)
        super.onCreate(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        WmdaAgent.onSupportFragmentPaused(this)
        super.onPause()
    }

    override fun onResume() {
        WmdaAgent.onSupportFragmentResumed(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
