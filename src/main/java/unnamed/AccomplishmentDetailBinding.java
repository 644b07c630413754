/*
 * Binds an accomplishment result screen: a title, a pass/fail status line with its colour, a
 * percentage, and three nested bindings for the detail, test actions and exam actions. The view
 * model comes in through setViewModel or setVariable, which sets a dirty bit and requests a
 * rebind. executeBindings then reads the flags, derives the texts and colours, and pushes the same
 * view model into the three nested bindings before flushing them. dirtyFlags is guarded by
 * synchronizing on this binding, and each nested binding keeps its own flags.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendavio.app.R;

public final class AccomplishmentDetailBinding extends AccomplishmentBinding {
    /**
     * Layout index for the mapper; the slot numbers 5, 6 and 7 given to it are the ones the
     * private constructor reads the nested bindings from.
     */
    public static final MultiPurposeHolder INCLUDES;
    public final DetailBinding detailBinding;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind; executeBindings acts when
     * either is set (j & 3).
     */
    public long dirtyFlags;
    public final ExamActionsBinding examActionsBinding;
    public final TestActionsBinding testActionsBinding;
    public final TextView titleView;

    static {
        MultiPurposeHolder multiPurposeHolder = new MultiPurposeHolder(8);
        INCLUDES = multiPurposeHolder;
        // The size 8 matches the 8 slots that the public constructor asks BindingMapper.map for.
        multiPurposeHolder.storeRequestResults(1, new String[]{"accomplishment_detail", "accomplishment_test_actions", "accomplishment_exam_actions"}, new int[]{5, 6, 7}, new int[]{R.layout.accomplishment_detail, R.layout.accomplishment_test_actions, R.layout.accomplishment_exam_actions});
    }

    public AccomplishmentDetailBinding(View view) {
        // The array holds the root RelativeLayout in slot 0, the LinearLayout in 1, the title,
        // status and percent TextViews in 2 to 4, and the nested bindings in 5 to 7.
        this(view, BindingMapper.map(view, 8, INCLUDES, null));
    }

    private AccomplishmentDetailBinding(View view, Object[] objArr) {
        // The status and percent views (slots 3 and 4) are stored by the superclass, which is why
        // they are read later as this.statusView and this.percentView.
        super(null, view, (TextView) objArr[3], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        DetailBinding detailBinding = (DetailBinding) objArr[5];
        this.detailBinding = detailBinding;
        if (detailBinding != null) {
            // Linking back lets the nested binding reach this parent binding.
            detailBinding.containingBinding = this;
        }
        TestActionsBinding testActionsBinding = (TestActionsBinding) objArr[6];
        this.testActionsBinding = testActionsBinding;
        if (testActionsBinding != null) {
            testActionsBinding.containingBinding = this;
        }
        ExamActionsBinding examActionsBinding = (ExamActionsBinding) objArr[7];
        this.examActionsBinding = examActionsBinding;
        if (examActionsBinding != null) {
            examActionsBinding.containingBinding = this;
        }
        TextView textView = (TextView) objArr[2];
        this.titleView = textView;
        textView.setTag(null);
        this.statusView.setTag(null);
        this.percentView.setTag(null);
        // Storing this binding on the root view under the dataBinding id lets it be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 2 forces the first executeBindings to fill every view even before a view model
            // is set.
            this.dirtyFlags = 2L;
        }
        DetailBinding detailBinding2 = this.detailBinding;
        synchronized (detailBinding2) {
            detailBinding2.dirtyFlags = 2L;
        }
        // Each nested binding is marked for a full rebind in the same way and scheduled on its
        // own.
        detailBinding2.requestRebind();
        TestActionsBinding testActionsBinding2 = this.testActionsBinding;
        synchronized (testActionsBinding2) {
            testActionsBinding2.dirtyFlags = 2L;
        }
        testActionsBinding2.requestRebind();
        ExamActionsBinding examActionsBinding2 = this.examActionsBinding;
        synchronized (examActionsBinding2) {
            examActionsBinding2.dirtyFlags = 2L;
        }
        examActionsBinding2.requestRebind();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a setViewModel that lands during the
        // rebind sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccomplishmentListener accomplishmentListener = this.viewModel;
        long j2 = j & 3;
        int iGetColor = 0;
        String string2 = null;
        String string3;
        String strConcatPair;
        int iGetColor2;
        if (j2 != 0) {
            boolean z;
            boolean isExam;
            String str;
            String strOf;
            if (accomplishmentListener != null) {
                Integer num = accomplishmentListener.data.percent;
                // A missing percent shows as a dash, so the percent text becomes "-%"; a value of
                // 85 becomes "85%".
                strOf = num != null ? String.valueOf(num) : "-";
                // When there are no results the name part is empty, and the status then reads " "
                // followed by the passed or failed text.
                str = (String) accomplishmentListener.getResults().map(new ExamResultMapper(2)).orElse("");
                z = accomplishmentListener.data.passed;
                isExam = (Boolean) accomplishmentListener.getResults().map(new ExamResultMapper(0)).orElse(Boolean.FALSE);
            } else {
                strOf = null;
                str = null;
                z = false;
                isExam = false;
            }
            if (j2 != 0) {
                j |= z ? 168L : 84L;
            }
            if ((j & 3) != 0) {
                j |= isExam ? 512L : 256L;
            }
            string3 = strOf + "%";
            String strWithSpace = str + " ";
            // Pass or fail picks the colours for both status and percent and the status wording;
            // isExam only chooses between the exam and the test title.
            iGetColor = z ? this.statusView.getContext().getColor(R.color.brand_success)
                    : this.statusView.getContext().getColor(R.color.brand_danger);
            String string = z ? this.statusView.getResources().getString(R.string.text_exam_passed)
                    : this.statusView.getResources().getString(R.string.text_exam_failed);
            iGetColor2 = z ? this.percentView.getContext().getColor(R.color.brand_success)
                    : this.percentView.getContext().getColor(R.color.brand_danger);
            string2 = this.titleView.getResources()
                    .getString(isExam ? R.string.text_exam_exam_result : R.string.text_exam_test_result);
            strConcatPair = StringConcat.concatPair(strWithSpace, string);
        } else {
            iGetColor2 = 0;
            strConcatPair = null;
            string3 = null;
        }
        // Views and nested view models are updated only when bit 1 or 2 was set.
        if ((j & 3) != 0) {
            this.detailBinding.setViewModel(accomplishmentListener);
            this.testActionsBinding.setViewModel(accomplishmentListener);
            this.examActionsBinding.setViewModel(accomplishmentListener);
            CommonUtils.bindText(this.titleView, string2);
            CommonUtils.bindText(this.statusView, strConcatPair);
            this.statusView.setTextColor(iGetColor);
            CommonUtils.bindText(this.percentView, string3);
            this.percentView.setTextColor(iGetColor2);
        }
        // Nested bindings are flushed on every pass, so changes pending inside them are applied
        // even when this binding itself had nothing to do.
        this.detailBinding.executePendingBindings();
        this.testActionsBinding.executePendingBindings();
        this.examActionsBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailBinding.hasPendingBindings()) {
            return true;
        }
        if (this.testActionsBinding.hasPendingBindings()) {
            return true;
        }
        return this.examActionsBinding.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 1 is the only one accepted, and it is routed to setViewModel; any other id
        // is rejected with false.
        if (1 != i) {
            return false;
        }
        setViewModel((AccomplishmentListener) obj);
        return true;
    }

    @Override
    public final void setViewModel(AccomplishmentListener accomplishmentListener) {
        this.viewModel = accomplishmentListener;
        synchronized (this) {
            // Bit 1 is ORed in rather than assigned, so a pending full rebind (bit 2) is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
