package unnamed;

/**
 * A hotline chooser's dialog (the task's ReportHotlineDialogFragment2 and the SKU's
 * ReportHotlineDialogFragment): ReportAdapter's hotline mode hands it the title of the option
 * chosen.
 */
public interface HotlineItemsSource {
    void updateReportTaskHotlineValue(String value);
}
