/*
 * Enumerates rate statuses; ReportInfoData counts only Claim and Recommendation as needing rework.
 */
package com.fendavio.infrastructure.protocol;

public enum RateStatus {

    NotChecked
    ,Accepted
    ,Declined
    ,Claim
    ,DeclineRequest
    ,Fixed

    ,FixedRequest

    ,ClaimRequest

    ,ClaimDeclined

    ,Recommendation
    ,RecommendationDeclined
    ,RecommendationFixedRequest
    ,RecommendationFixed
    ,RecommendationNotFixed
    ,PartiallyDeclined
}
