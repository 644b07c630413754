package com.fendavio.app.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fendavio.app.R;

/**
 * Popup window anchored to a view.
 */
public class ActionPopupWindow {
    private final PopupWindow mPopupWindow;

    private View root;

    private Drawable background = null;

    private final WindowManager mWindowManager;

    protected final View mAnchor;

    protected int layoutId;

    /**
     * Constructor.
     *
     * @param anchor {@link View} on to which to anchor the popup window.
     */
    public ActionPopupWindow(View anchor, int layoutId) {
        this.mAnchor = anchor;

        this.layoutId = layoutId;

        // The popup uses the anchor's context, so the anchor must already be attached to a context
        // when this is constructed.
        mPopupWindow = new PopupWindow(anchor.getContext());

        // when a touch event happens outside of the window
        // make the window go away
        mPopupWindow.setTouchInterceptor((v, event) -> {
            // Outside touches only arrive here because preShow sets outside-touchable. Returning
            // true consumes the touch that dismisses the popup; every other event returns false
            // and reaches the content normally.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                mPopupWindow.dismiss();
                return true;
            }

            return false;
        });

        mWindowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);

        // Called last, after every final field is set, so subclasses can call setContentView from
        // it. Fields declared in a subclass are not yet initialised at this point.
        onCreate();
    }

    /**
     * Anything you want to have happen when created. Probably should create a view and setup the event listeners on
     * child views.
     */
    protected void onCreate() {
    }

    /**
     * In case there is stuff to do right before displaying.
     */
    protected void onShow() {
    }

    private void preShow() {
        // A show method may only be called after setContentView.
        if (root == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        // Runs before the window settings below, so anything it changes on those settings is
        // overwritten.
        onShow();

        if (background == null) {
            // With no background set, an empty drawable is installed. The window therefore never
            // has a null background, which some platform versions need before they report outside
            // touches.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mAnchor.getContext().getResources()));
        } else {
            mPopupWindow.setBackgroundDrawable(background);
        }

        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        // Not focusable, so the anchor's window keeps focus and the keyboard.
        mPopupWindow.setFocusable(false);
        // Required for the ACTION_OUTSIDE check in the touch interceptor.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(root);
    }

    /**
     * Set background drawable.
     *
     * @param background Background drawable.
     */
    public void setBackgroundDrawable(Drawable background) {
        this.background = background;
    }

    /**
     * Sets the content view. Probably should be called from {@link #onCreate()}
     *
     * @param view the view to use.
     */
    public void setContentView(View view) {
        root = view;

        // Applied at once, and applied again by preShow before showing.
        mPopupWindow.setContentView(root);
    }

    /**
     * Sets the content view. Calls through to {@link #setContentView(View)}
     *
     * @param layoutId layout resource id.
     */
    public void setContentView(int layoutId) {
        LayoutInflater inflator = (LayoutInflater)
                mAnchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the layout's root layout parameters are not applied.
        setContentView(inflator.inflate(layoutId, null));
    }

    /**
     * If you want to do something when this popup is dismissed.
     *
     * @param listener Listener for dismissal action.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    /**
     * Shows the popup window as a drop-down below the anchor view.
     */
    public void showLikeDropDownMenu() {
        showLikeDropDownMenu(0, 0);
    }

    /**
     * Shows the popup window as a drop-down below the anchor view.
     *
     * @param xOffset X offset
     * @param yOffset Y offset
     */
    public void showLikeDropDownMenu(int xOffset, int yOffset) {
        preShow();

        // The animation style is set before the show call so that it takes effect on this showing.
        mPopupWindow.setAnimationStyle(R.style.Animations_PopDownMenu);

        mPopupWindow.showAsDropDown(
                mAnchor,
                xOffset,
                yOffset);
    }

    /**
     * Shows the popup window.
     * Popup is automatically positioned, on top or bottom of anchor view.
     *
     */
    public void showLikeQuickAction() {
        showLikeQuickAction(0, 0);
    }

    /**
     * Shows the popup window.
     * Popup is automatically positioned, on top or bottom of anchor view.
     *
     */
    public void showLikeQuickAction(int xOffset, int yOffset) {
        preShow();

        mPopupWindow.setAnimationStyle(R.style.Animations_GrowFromBottom);

        int[] location = new int[2];

        mAnchor.getLocationOnScreen(location);

        Rect anchorRect =
                new Rect(location[0], location[1], location[0] + mAnchor.getWidth(),
                        location[1] + mAnchor.getHeight());

        // Measure the content view to get its width and height.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int rootWidth = root.getMeasuredWidth();
        int rootHeight = root.getMeasuredHeight();

        Point screenSize = new Point();

        mWindowManager.getDefaultDisplay().getSize(screenSize);

        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;

        // Centred on the screen, not on the anchor. For example, a 1080 px screen and a 400 px
        // popup give x = 340 plus xOffset.
        int xPos = (screenWidth - rootWidth) / 2 + xOffset;
        // By default the popup's bottom edge sits on the anchor's top edge.
        int yPos = anchorRect.top - rootHeight + yOffset;

        // Automatically show on top or on bottom.
        // If there's not enough height for the menu on top of anchor, or if below of anchor there's more space,
        // show menu below.
        if (rootHeight > anchorRect.top ||
                screenHeight - anchorRect.top > anchorRect.top) {
            // Placed below when the popup is taller than the space above the anchor, or when the
            // anchor's top is in the upper half. For example, with a 1920 px screen and an anchor
            // top of 800, 1120 > 800, so it goes below.
            yPos = anchorRect.bottom + yOffset;

            mPopupWindow.setAnimationStyle(R.style.Animations_GrowFromTop);
        }

        // A popup that is already showing is moved rather than shown twice; -1 keeps its current
        // width and height.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, xPos, yPos);
        } else {
            mPopupWindow.update(xPos, yPos, -1, -1);
        }
    }

    /**
     * Dismisses popup window.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Is popup window shown.
     *
     * @return Is popup window shown?
     */
    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
