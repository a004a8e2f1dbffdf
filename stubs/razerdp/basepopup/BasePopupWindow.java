// Stand-in for BasePopup 2.x (razerdp.basepopup), whose 2.x line no registry serves (3.x dropped onCreateContentView);
// written from the app's calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the current activity, built from the content view the subclass returns from
 * onCreateContentView (called in the constructor, so subclasses can find their views at once). By
 * default it covers the window with a dimmed backdrop, places the content at the popup gravity
 * (centre unless set), blocks touches to the window below, and closes on a tap outside the content
 * or on back. The show and dismiss animations, when the subclass gives them, play on the content;
 * the popup closes when the dismiss animation's time is up.
 */
public abstract class BasePopupWindow {
    private static final int BACKDROP_COLOR = 0x88000000;

    private final Context context;
    private final View contentView;
    private final FrameLayout container;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.CENTER;
    private boolean allowDismissWhenTouchOutside = true;
    private boolean allowInterceptTouchEvent = true;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.container = new FrameLayout(context);
        this.contentView = onCreateContentView();
        container.addView(contentView);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && allowDismissWhenTouchOutside) {
                    Rect bounds = new Rect();
                    contentView.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The popup's content; subclasses usually return createPopupById(layout). */
    public abstract View onCreateContentView();

    /** Inflates a layout for the content, keeping its root's layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Played on the content as the popup shows; none by default. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Played on the content before the popup closes; none by default. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Moves the content vertically from fromY to toY (fractions of its own height) in durationMillis. */
    public Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    /** Whether a tap outside the content closes the popup (default true). */
    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissWhenTouchOutside = allow;
        return this;
    }

    /**
     * Whether the popup covers the window and keeps touches from the window below (default true);
     * when false it takes only the content's size, the rest of the window stays usable, and back
     * goes to the activity.
     */
    public BasePopupWindow setAllowInterceptTouchEvent(boolean allow) {
        allowInterceptTouchEvent = allow;
        return this;
    }

    /** Where the content sits in the window (a Gravity value). */
    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    /** Shows the popup over the activity the context belongs to. */
    public void showPopupWindow() {
        if (popupWindow.isShowing()) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = popupGravity;
        contentView.setLayoutParams(params);
        int size = allowInterceptTouchEvent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(size);
        popupWindow.setHeight(size);
        popupWindow.setFocusable(allowInterceptTouchEvent);
        popupWindow.setOutsideTouchable(!allowInterceptTouchEvent && allowDismissWhenTouchOutside);
        container.setBackgroundColor(allowInterceptTouchEvent ? BACKDROP_COLOR : Color.TRANSPARENT);
        View window = findActivity(context).getWindow().getDecorView();
        // This stub always shows the popup over the whole decor view, whereas BasePopup also
        // offers showPopupWindow(View) to place the popup against an anchor view.
        popupWindow.showAtLocation(window, allowInterceptTouchEvent ? Gravity.NO_GRAVITY : popupGravity, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                popupWindow.dismiss();
            }
        }, animation.getDuration());
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an activity's context to show");
    }
}
