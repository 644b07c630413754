/*
 * Holds the settings and views of an alert dialog that is bound to one host dialog and one window.
 * The constructor reads layout ids and a title flag from the theme's alertDialogStyle. It also
 * builds a ButtonHandler and a MessageHandler that refers to the dialog only weakly, and asks the
 * dialog's delegate for window feature 1. setButton stores each button's text together with a
 * Message taken from that handler. contains and resolveView are static helpers over view trees:
 * one searches for a text editor, and the other chooses between two candidate containers.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.fendavio.app.R;

import java.lang.ref.WeakReference;

public final class AlertDialogHelper {
    public final AlertDialogHost dialog;
    public final Window window;
    public int iconId;
    public final Context context;
    public final int titleLayout;
    public final int dialogLayout;
    public final boolean showTitle;
    public final int buttonPanelLayout;
    public final int listLayout;
    public ListAdapter adapter;
    public View customPanel;
    public ImageView iconView;
    public View customView;
    public boolean forceReady;
    public CharSequence message;
    public int checkedItem;
    public TextView messageView;
    public AlertController$RecycleListView listView;
    public Button neutralButton;
    public Button negativeButton;
    public Button positiveButton;
    public CharSequence positiveText;
    public TextView titleView;
    public NestedScrollView scrollView;
    public Message neutralMessage;
    public Message negativeMessage;
    public Message positiveMessage;
    public final ButtonHandler buttonHandler;
    public CharSequence negativeText;
    public Drawable icon;
    public CharSequence title;
    public CharSequence neutralText;
    public final MessageHandler messageHandler;

    public AlertDialogHelper(Context context, AlertDialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.forceReady = false;
        // Starts at -1, which is below every valid list position.
        this.checkedItem = -1;
        this.buttonHandler = new ButtonHandler(1, this);
        MessageHandler messageHandler = new MessageHandler();
        // Only a weak reference is held, so the handler does not keep the dialog reachable.
        messageHandler.dialogRef = new WeakReference(dialog);
        this.messageHandler = messageHandler;
        // Attributes are read by index into AlertStyleable.DIALOG_STYLEABLE, so each index must
        // match that array's order. Indexes 2, 5 and 1 are read but their values are dropped.
        // Passing a null attribute set means only the theme's alertDialogStyle and its defaults
        // supply values.
        TypedArray a = context.obtainStyledAttributes(null, AlertStyleable.DIALOG_STYLEABLE, R.attr.alertDialogStyle, 0);
        this.dialogLayout = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        this.buttonPanelLayout = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        this.listLayout = a.getResourceId(7, 0);
        this.titleLayout = a.getResourceId(3, 0);
        // showTitle is true unless the style sets index 6 otherwise.
        this.showTitle = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        // The TypedArray is handed back here, so every read must come before this call.
        a.recycle();
        dialog.getDelegate().setFeature(1);
    }

    /**
     * Depth-first search that returns true at the first view reporting itself as a text editor. A
     * group's children are checked from last to first, and the search stops at the first hit. A
     * plain view that is not an editor, or an empty group, yields false.
     */
    public static boolean contains(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        } else if (!(v instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup vg = (ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                View child = vg.getChildAt(i);
                if (contains(child)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * When base is null the result is inflated; otherwise it is base. A ViewStub chosen this way
     * is inflated first, so a real view comes back. If both are null the result is null. A chosen
     * view that is not a ViewGroup throws ClassCastException at the cast.
     */
    public static ViewGroup resolveView(View base, View inflated) {
        if (base == null) {
            if (inflated instanceof ViewStub) {
                inflated = ((ViewStub) inflated).inflate();
            }
            return (ViewGroup) inflated;
        }

        // When base wins, inflated is detached from its parent so that only base stays in the
        // hierarchy.
        if (inflated != null) {
            ViewParent parentVp = inflated.getParent();
            if (parentVp instanceof ViewGroup) {
                ((ViewGroup) parentVp).removeView(inflated);
            }
        }

        if (base instanceof ViewStub) {
            base = ((ViewStub) base).inflate();
        }

        return (ViewGroup) base;
    }

    /**
     * btn uses the DialogInterface codes: -1 positive, -2 negative, -3 neutral. A null listener
     * stores a null Message, which clears any earlier one for that button. Any other code only
     * logs a warning. Example: setButton(-2, "Cancel", l) sets negativeText to "Cancel" and
     * negativeMessage to a message with what -2 and obj l.
     */
    public final void setButton(int btn, CharSequence childName, DialogInterface.OnClickListener listener) {
        Message msg = null;
        if (listener != null) {
            msg = this.messageHandler.obtainMessage(btn, listener);
        }
        if (btn != -3) {
            if (btn == -2) {
                this.negativeText = childName;
                this.negativeMessage = msg;
            } else if (btn == -1) {
                this.positiveText = childName;
                this.positiveMessage = msg;
            } else {
                Logger3.warn("Button does not exist");
            }
        } else {
            this.neutralText = childName;
            this.neutralMessage = msg;
        }
    }
}
