/*
 * Wraps a ServerReport and derives two flags once in the constructor, so later getter reads never
 * look at the report again.
 */
package com.fendavio.infrastructure.protocol;

import lombok.Getter;

@Getter
public class ReportInfoData {

    private final ServerReport serverReport;

    private final boolean isReportForRework;
    private final boolean isRevisionByBlock;

    public ReportInfoData(ServerReport serverReport) {

        this.serverReport = serverReport;


        isReportForRework = isReportForRework(serverReport);


        // Boolean.TRUE.equals treats a null result as false.
        isRevisionByBlock = Boolean.TRUE.equals(serverReport.isRevisionByBlock());
    }

    /**
     * @param serverReport input serverReport
     * @return true if needed to process rework by user
     */
    private boolean isReportForRework(ServerReport serverReport) {
        // A Revision review status, or a Claim or Recommendation rate status, means rework; other
        // rate statuses such as RecommendationFixedRequest do not.
        if (serverReport.getReviewStatus() == ReviewStatus.Revision) return true;
        if (serverReport.getRateStatus() == RateStatus.Claim) return true;
        if (serverReport.getRateStatus() == RateStatus.Recommendation) return true;

        return false;
    }


}
