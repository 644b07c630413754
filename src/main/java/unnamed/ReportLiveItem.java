package unnamed;

import com.fendavio.infrastructure.protocol.ReportLivePos;

/**
 * A live-reports row: one report of the store above it.
 */
public final class ReportLiveItem {
    public final ReportLivePos pos;

    public ReportLiveItem(ReportLivePos pos) {
        this.pos = pos;
    }
}
