package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.ReportHotline;
import com.fendavio.app.nextgen.uimodel.ReportSkuTanderHotline;
import com.fendavio.app.view.HotlineButton;

import java.util.List;

/**
 * A hotline option's button (ReportAdapter's hotline mode). A tap hands the option's title to the
 * adapter's dialog (a Tander problem's code to its SKU's signal) and marks the button; the other
 * buttons change only when bound again.
 */
public final class HotlineViewHolder extends RecyclerView.ViewHolder {
    public final HotlineButton button;
    public final Selection selection;

    public HotlineViewHolder(ReportAdapter adapter, View itemView) {
        super(itemView);
        this.button = itemView.findViewById(R.id.button);
        this.selection = new Selection(adapter);
        this.button.setOnClickListener(this.selection);
    }

    /**
     * The button's click: checkedPosition is the position the holder was last bound at, so it is
     * refreshed on every bind.
     */
    public final class Selection implements View.OnClickListener {
        public final ReportAdapter adapter;
        public int checkedPosition;

        Selection(ReportAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            ReportHotline hotline = (ReportHotline) ((List<?>) adapter.source).get(checkedPosition);
            if (hotline instanceof ReportSkuTanderHotline problem) {
                // A Tander problem's code goes to the SKU's signal; its title is the hotline.
                problem.getSku().getSignal().setProblemCode(problem.getCode());
            }
            ((HotlineItemsSource) adapter.items).updateReportTaskHotlineValue(hotline.getTitle());
            button.setIsSelected(true);
        }
    }
}
