package com.fendavio.infrastructure.protocol;

/**
 * The category of a contract's custom service. None means no category; the local store keeps the
 * ordinal (ReportValue.customServiceCategory).
 */
public enum CustomCategory {
    None, Action, DisplayWithPlan
}
