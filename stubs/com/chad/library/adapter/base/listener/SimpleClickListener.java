// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), whose 2.x line no registry serves;
// written from the app's calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Added to a RecyclerView with addOnItemTouchListener: watches the list's touches (without taking
 * them from the rows) and reports a tap or long press on a data row of a BaseQuickAdapter as an item
 * click with the row and, when it hits one of the child views the row registered with
 * BaseViewHolder.addOnClickListener (addOnLongClickListener for a long press), as a child click with
 * that view. Positions count data items only.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        if (recyclerView != view) {
            recyclerView = view;
            gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return dispatch(e, false);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    dispatch(e, true);
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatch(MotionEvent event, boolean longPress) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (!(holder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) {
            return false;
        }
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        View child = findChildUnder(viewHolder,
                longPress ? viewHolder.getChildLongClickViewIds() : viewHolder.getChildClickViewIds(), event);
        // The library reports a hit on a registered child view as the child event alone, and gives
        // the item event only when no child is hit. This stub reports the item event first and
        // then also the child event.
        if (longPress) {
            onItemLongClick(adapter, row, position);
            if (child != null) {
                onItemChildLongClick(adapter, child, position);
            }
        } else {
            onItemClick(adapter, row, position);
            if (child != null) {
                onItemChildClick(adapter, child, position);
            }
        }
        return true;
    }

    private View findChildUnder(BaseViewHolder holder, Set<Integer> viewIds, MotionEvent event) {
        for (int viewId : viewIds) {
            View child = holder.itemView.findViewById(viewId);
            if (child == null || !child.isShown() || !child.isEnabled()) {
                continue;
            }
            Rect bounds = new Rect(0, 0, child.getWidth(), child.getHeight());
            recyclerView.offsetDescendantRectToMyCoords(child, bounds);
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                return child;
            }
        }
        return null;
    }
}
