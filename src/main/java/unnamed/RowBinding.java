/*
 * Binds one row's views to its model for four layouts chosen by layoutKind: kinds 0 and 1 show a
 * RowItemModel (kind 1 adds its photo), kind 2 an ImageItem, and kind 3 a UnitRowModel. k() stores
 * a new model and i() records property changes, both by setting bits in dirtyFlags. c() snapshots
 * and clears those bits, then rewrites only the views whose masks overlap them. The primary and
 * secondary fields change role by kind, so every cast depends on layoutKind.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendavio.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class RowBinding extends vd5 {

    /**
     * Bit set of pending view updates, with meanings that differ per layoutKind. One bit per kind
     * is set at construction so that the first c() pass updates every view.
     */
    public long dirtyFlags;

    /**
     * Holds a child view in kinds 0, 1 and 3, but the bound ImageItem in kind 2.
     */
    public Object secondary;

    /**
     * Holds the bound model (RowItemModel or UnitRowModel) in kinds 0, 1 and 3, but the root
     * LinearLayout in kind 2.
     */
    public Object primary;

    // Selects which of the four row layouts this binding serves.
    public final int layoutKind;
    /**
     * Root RelativeLayout in kinds 0 and 1, root LinearLayout in kind 3, and the ImageView in kind
     * 2.
     */
    public final View mainView;
    /**
     * Always the view at index 2 of the array returned by vd5.h.
     */
    public final TextView textView;
    /**
     * Created on the first c() pass that needs it and reused afterwards. Its type depends on
     * layoutKind, and its target is repointed at the current model on each pass.
     */
    public View.OnClickListener clickListener;

    /**
     * The constructor's default branch builds the views that c() expects for kind 0, while c()
     * sends any value above 2 to its unit-row branch, so layoutKind must stay within 0 to 3.
     */
    public RowBinding(View view, int i) {
        super(null, view, i == 1 ? 2 : 1);
        this.layoutKind = i;
        switch (i) {
            case 1:
                Object[] objArr = vd5.h(view, 3, null, null);
                secondary = (ImageView) objArr[1];
                textView = (TextView) objArr[2];
                dirtyFlags = -1;
                ((ImageView) secondary).setTag(null);
                mainView = (RelativeLayout) objArr[0];
                mainView.setTag(null);
                textView.setTag(null);
                // Lets code that holds only the root view reach this binding through the view's
                // tag.
                view.setTag(R.id.dataBinding, this);
                // Replaces the earlier -1 with 32, the one bit that every kind-1 mask in c()
                // includes (63, 39, 34, 42, 50), so the first pass updates every view.
                synchronized (this) {
                    dirtyFlags = 32;
                }
                j();
                return;
            case 2:
                Object[] objArr2 = vd5.h(view, 3, null, null);
                dirtyFlags = -1;
                primary = (LinearLayout) objArr2[0];
                ((LinearLayout) primary).setTag(null);
                mainView = (ImageView) objArr2[1];
                mainView.setTag(null);
                textView = (TextView) objArr2[2];
                textView.setTag(null);
                view.setTag(R.id.dataBinding, this);
                // 8 is contained in every kind-2 mask (15, 9, 11, 13), so the first pass sets the
                // listener, the image and the label.
                synchronized (this) {
                    dirtyFlags = 8;
                }
                j();
                return;
            case 3:
                Object[] objArr3 = vd5.h(view, 3, null, null);
                textView = (TextView) objArr3[2];
                secondary = (TextView) objArr3[1];
                dirtyFlags = -1;
                mainView = (LinearLayout) objArr3[0];
                mainView.setTag(null);
                textView.setTag(null);
                ((TextView) secondary).setTag(null);
                view.setTag(R.id.dataBinding, this);
                // 2 is part of mask 3, the only mask the unit-row branch of c() tests.
                synchronized (this) {
                    dirtyFlags = 2;
                }
                j();
                return;
            default:
                Object[] objArr4 = vd5.h(view, 3, null, null);
                textView = (TextView) objArr4[2];
                dirtyFlags = -1;
                mainView = (RelativeLayout) objArr4[0];
                mainView.setTag(null);
                secondary = (TextView) objArr4[1];
                ((TextView) secondary).setTag(null);
                textView.setTag(null);
                view.setTag(R.id.dataBinding, this);
                // 8 is contained in every kind-0 mask (15, 9, 11, 13).
                synchronized (this) {
                    dirtyFlags = 8;
                }
                j();
                return;
        }
    }

    /**
     * Takes a snapshot of dirtyFlags and clears it under the lock, so bits that i() or k() set
     * during the pass stay for the next one. It then updates only the view properties whose mask
     * overlaps the snapshot.
     */
    @Override
    public final void c() {
        switch (this.layoutKind) {
            // Kind 0 bits: 1 is a new model or property 0, 2 is property 5, 4 is property 20, and
            // 8 is the full refresh. Mask 9 drives the click, visibility and label updates, 11 the
            // background, and 13 the level. For example, a property-5 change leaves dirty at 2, so
            // only the background is reapplied.
            case 0: {
                long dirty;
                synchronized (this) {
                    dirty = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                RowItemModel model = (RowItemModel) this.primary;
                RowClickListener listener;
                String label;
                // 8 and 0 are View.GONE and View.VISIBLE. The extra view stays hidden unless the
                // model's details carry a non-null extra.
                int visibility = 8;
                int backgroundType;
                int level;
                if ((dirty & 15) != 0) {
                    long clickDirty = dirty & 9;
                    if (clickDirty != 0) {
                        boolean hasExtra = true;
                        if (model != null) {
                            listener = (RowClickListener) this.clickListener;
                            // One listener is created on first use and then only retargeted, so
                            // later passes don't allocate a new one.
                            if (listener == null) {
                                listener = new RowClickListener(0);
                                this.clickListener = listener;
                            }
                            listener.target = model;
                            // details is read without a null check, so a non-null model needs
                            // non-null details.
                            RowDetails details = model.details;
                            if (details.extra == null) {
                                hasExtra = false;
                            }
                            label = details.name;
                        } else {
                            hasExtra = false;
                            listener = null;
                            label = null;
                        }
                        if (clickDirty != 0) {
                            dirty |= hasExtra ? 32 : 16;
                        }
                        if (hasExtra) {
                            visibility = 0;
                        }
                    } else {
                        visibility = 0;
                        listener = null;
                        label = null;
                    }
                    // A null model, or clear bits, leaves backgroundType and level at 0.
                    backgroundType = (dirty & 11) != 0 && model != null ? model.backgroundType() : 0;
                    level = (dirty & 13) != 0 && model != null ? model.level : 0;
                } else {
                    visibility = 0;
                    level = 0;
                    backgroundType = 0;
                    listener = null;
                    label = null;
                }
                if ((dirty & 9) != 0) {
                    ((RelativeLayout) this.mainView).setOnClickListener(listener);
                    ((TextView) this.secondary).setVisibility(visibility);
                    TextAdapters.setText(this.textView, label);
                }
                if ((dirty & 11) != 0) {
                    ((RelativeLayout) this.mainView).setBackground(q90.l(backgroundType));
                }
                if ((dirty & 13) != 0) {
                    ViewAdapters.applyLevel((RelativeLayout) this.mainView, level);
                }
                return;
            }
            // Kind 1 observes two objects. Slot 0 is the model's photo, with bit 1 for property 0
            // and bit 4 for property 31. Slot 1 is the model, with bit 2 for a new model or
            // property 0, 8 for property 5 and 16 for property 20. Bit 32 is the full refresh.
            // Mask 39 sets the image, 34 the click and label, 42 the background and 50 the level.
            // A property-31 change on the photo gives dirty 4, which only mask 39 matches.
            case 1: {
                long dirty;
                synchronized (this) {
                    dirty = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                RowItemModel model = (RowItemModel) this.primary;
                RowClickListener listener;
                String label;
                Uri uri;
                int level;
                int backgroundType = 0;
                if ((dirty & 63) != 0) {
                    if ((dirty & 34) != 0 && model != null) {
                        listener = (RowClickListener) this.clickListener;
                        if (listener == null) {
                            listener = new RowClickListener(1);
                            this.clickListener = listener;
                        }
                        listener.target = model;
                        label = model.details.name;
                    } else {
                        listener = null;
                        label = null;
                    }
                    if ((dirty & 39) != 0) {
                        ImageItem image = model != null ? model.photo : null;
                        // Passed with slot 0, the slot that i() casts to ImageItem. This runs on
                        // every image-mask pass, so the object passed follows the model's current
                        // photo, or null when there is none.
                        l(0, image);
                        uri = image != null ? image.getUri() : null;
                    } else {
                        uri = null;
                    }
                    // Level and background fall back to 0 when the model is null or their bits are
                    // clear.
                    level = (dirty & 50) != 0 && model != null ? model.level : 0;
                    if ((dirty & 42) != 0 && model != null) {
                        backgroundType = model.backgroundType();
                    }
                } else {
                    level = 0;
                    listener = null;
                    label = null;
                    uri = null;
                }
                if ((dirty & 39) != 0) {
                    ViewAdapters.setImageUri((ImageView) this.secondary, uri);
                }
                if ((dirty & 34) != 0) {
                    ((RelativeLayout) this.mainView).setOnClickListener(listener);
                    TextAdapters.setText(this.textView, label);
                }
                if ((dirty & 42) != 0) {
                    ((RelativeLayout) this.mainView).setBackground(q90.l(backgroundType));
                }
                if ((dirty & 50) != 0) {
                    ViewAdapters.applyLevel((RelativeLayout) this.mainView, level);
                }
                return;
            }
            // Kind 2 binds the ImageItem held in secondary and puts clicks on the LinearLayout in
            // primary. Bits: 1 is a new image or property 0, 2 is property 31, 4 is property 19,
            // and 8 is the full refresh. Mask 9 sets the listener, 11 the URI and 13 the label, so
            // a property-19 change resets only the text.
            case 2: {
                long dirty;
                synchronized (this) {
                    dirty = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                ImageItem image = (ImageItem) this.secondary;
                String label;
                Uri uri;
                ImageClickListener listener;
                if ((dirty & 15) != 0) {
                    label = (dirty & 13) != 0 && image != null ? image.getLabel() : null;
                    uri = (dirty & 11) != 0 && image != null ? image.getUri() : null;
                    if ((dirty & 9) != 0 && image != null) {
                        listener = (ImageClickListener) this.clickListener;
                        if (listener == null) {
                            listener = new ImageClickListener(0);
                            this.clickListener = listener;
                        }
                        listener.target = image;
                    } else {
                        listener = null;
                    }
                } else {
                    label = null;
                    uri = null;
                    listener = null;
                }
                if ((dirty & 9) != 0) {
                    ((LinearLayout) this.primary).setOnClickListener(listener);
                }
                if ((dirty & 11) != 0) {
                    ViewAdapters.setImageUri((ImageView) this.mainView, uri);
                }
                if ((dirty & 13) != 0) {
                    TextAdapters.setText(this.textView, label);
                }
                return;
            }
            // Unit rows use bit 1 for a new model or property 0 and bit 2 for the full refresh.
            // Mask 3 covers both, so any pending change rewrites the background, listener,
            // visibility and both texts together.
            default: {
                long dirty;
                synchronized (this) {
                    dirty = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                UnitRowModel model = (UnitRowModel) this.primary;
                long changed = dirty & 3;
                String unitText;
                String completedText;
                ButtonHandler listener;
                int visibility = 8;
                int backgroundType;
                if (changed != 0) {
                    String completedDate;
                    boolean completed;
                    String unitName;
                    if (model != null) {
                        // The kind-7 UnitQuery result is unboxed, so it must be a non-null
                        // Boolean. True selects background 4 and false selects 2, and the value is
                        // later passed to q90.k.
                        backgroundType = ((Boolean) zl5.x(model.repository.dao.db, true, false,
                                new UnitQuery(model.unit.id, model.referenceId, 7))).booleanValue() ? 4 : 2;
                        // The kind-6 result is read as a Long and turned into a Date as
                        // milliseconds since the epoch. A null result gives the placeholder "-".
                        Number number = (Long) zl5.x(model.repository.dao.db, true, false,
                                new UnitQuery(model.unit.id, model.referenceId, 6));
                        Date date;
                        if (number != null) {
                            long longValue = number.longValue();
                            date = new Date(longValue);
                        } else {
                            date = null;
                        }
                        TimeZone timeZone = TimeSettings.timeZone;
                        if (date == null) {
                            completedDate = "-";
                        } else {
                            // A new formatter is built on each pass, with day/month/year order,
                            // the US locale and the zone from TimeSettings. The shown day
                            // therefore follows that zone rather than the device default.
                            DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                            format.setTimeZone(timeZone);
                            completedDate = format.format(date);
                        }
                        // The same kind-7 query runs again here. Its result sets completed, which
                        // shows the completed text only when true and picks bit 8 or 4.
                        completed = ((Boolean) zl5.x(model.repository.dao.db, true, false,
                                new UnitQuery(model.unit.id, model.referenceId, 7))).booleanValue();
                        listener = (ButtonHandler) this.clickListener;
                        if (listener == null) {
                            listener = new ButtonHandler(8);
                            this.clickListener = listener;
                        }
                        listener.target = model;
                        unitName = model.unit.name;
                    } else {
                        backgroundType = 0;
                        completed = false;
                        unitName = null;
                        listener = null;
                        completedDate = null;
                    }
                    if (changed != 0) {
                        dirty |= completed ? 8 : 4;
                    }
                    // The resource label and the date are joined with a single space.
                    completedText = this.textView.getResources().getString(R.string.text_completed) + " " + completedDate;
                    if (completed) {
                        visibility = 0;
                    }
                    unitText = ((TextView) this.secondary).getResources().getString(R.string.text_unit) + " " + unitName;
                } else {
                    visibility = 0;
                    backgroundType = 0;
                    completedText = null;
                    unitText = null;
                    listener = null;
                }
                if ((dirty & 3) != 0) {
                    ((LinearLayout) this.mainView).setBackground(q90.k(backgroundType));
                    ((LinearLayout) this.mainView).setOnClickListener(listener);
                    this.textView.setVisibility(visibility);
                    TextAdapters.setText(this.textView, completedText);
                    TextAdapters.setText((TextView) this.secondary, unitText);
                }
                return;
            }
        }
    }

    /**
     * Returns true while any dirty bit is pending. Each kind reads the flags under the same lock
     * that c() uses to take and clear them.
     */
    @Override
    public final boolean f() {
        switch (this.layoutKind) {
            case 0:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
            case 1:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
            case 2:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
            default:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
        }
    }

    /**
     * Turns a change on an observed object into a dirty bit, where i is the observed slot and i2
     * the property id. It returns true only for the slot and id pairs this layout uses. Any other
     * pair sets nothing and returns false.
     */
    @Override
    public final boolean i(int i, int i2, Object obj) {
        switch (this.layoutKind) {
            case 0:
                if (i == 0) {
                    RowItemModel rowItem = (RowItemModel) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1;
                        }
                        return true;
                    } else if (i2 == 5) {
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                        return true;
                    } else if (i2 == 20) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                }
                return false;
            case 1:
                if (i == 0) {
                    ImageItem image = (ImageItem) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1;
                        }
                        return true;
                    } else if (i2 == 31) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                } else if (i == 1) {
                    RowItemModel rowItem2 = (RowItemModel) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                        return true;
                    } else if (i2 == 5) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    } else if (i2 == 20) {
                        synchronized (this) {
                            this.dirtyFlags |= 16;
                        }
                        return true;
                    }
                }
                return false;
            case 2:
                if (i == 0) {
                    ImageItem image2 = (ImageItem) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1;
                        }
                        return true;
                    } else if (i2 == 31) {
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                        return true;
                    } else if (i2 == 19) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                }
                return false;
            default:
                if (i == 0) {
                    UnitRowModel unitRow = (UnitRowModel) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1;
                        }
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Accepts the bound variable only when its id matches the layout: 3 for kinds 0 and 1, 2 for
     * kind 2, 28 otherwise. It stores the variable, sets the new-model bit, then calls b with the
     * id and j(). A non-matching id changes nothing and returns false.
     */
    @Override
    public final boolean k(int i, Object obj) {
        switch (this.layoutKind) {
            case 0:
                if (3 != i) {
                    return false;
                }
                RowItemModel rowItem = (RowItemModel) obj;
                l(0, rowItem);
                this.primary = rowItem;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                b(3);
                j();
                return true;
            case 1:
                if (3 != i) {
                    return false;
                }
                RowItemModel rowItem2 = (RowItemModel) obj;
                // Uses slot 1 because kind 1 keeps slot 0 for the model's photo in c().
                l(1, rowItem2);
                this.primary = rowItem2;
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                b(3);
                j();
                return true;
            case 2:
                if (2 != i) {
                    return false;
                }
                ImageItem image = (ImageItem) obj;
                l(0, image);
                // Kind 2 keeps its model in secondary, since primary holds the root LinearLayout.
                this.secondary = image;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                b(2);
                j();
                return true;
            default:
                if (28 != i) {
                    return false;
                }
                UnitRowModel unitRow = (UnitRowModel) obj;
                l(0, unitRow);
                this.primary = unitRow;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                b(28);
                j();
                return true;
        }
    }
}
