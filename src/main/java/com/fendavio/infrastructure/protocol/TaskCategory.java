package com.fendavio.infrastructure.protocol;

/**
 * The kind of a report task. The server sends the constant names; the local store keeps the
 * ordinal (ReportValue.category, Sku.skuFields), so constants are only ever appended.
 */
public enum TaskCategory {
    DEFAULT, SPECIAL, SHELFSHARE, BEFORE_REPORT, AFTER_REPORT, HOTLINE, PRICE, APRICE, FACE, REMNANTS, ACTION, VirtualRestAmount
}
