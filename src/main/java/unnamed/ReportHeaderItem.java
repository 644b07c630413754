package unnamed;

/**
 * A live-reports header row: the store's address line the day's reports are grouped under.
 */
public final class ReportHeaderItem {
    public final String title;

    public ReportHeaderItem(String title) {
        this.title = title;
    }
}
