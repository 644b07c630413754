/*
 * Supplier that produces one of two values for a ReportSelectFragment, chosen by kind and read
 * only when get is called. Kind 0 gives the report held by the fragment's lazily created
 * ReportViewModel. Any other kind gives a ViewModelFactory built on the fragment's activity, which
 * requireActivity demands be attached.
 */
package unnamed;

import com.fendavio.app.nextgen.ui.ReportSelectFragment;

public final class ReportSelectFragmentSupplier implements Supplier {
    public final int kind;

    public ReportSelectFragmentSupplier(ReportSelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final ReportSelectFragment fragment;

    @Override
    public final Object get() {
        int i = this.kind;
        ReportSelectFragment fragment = this.fragment;
        switch (i) {
            case 0:
                return ((ReportViewModel) fragment.reportViewModelLazy.getValue()).report;
            default:
                return new ViewModelFactory(fragment.requireActivity());
        }
    }
}
