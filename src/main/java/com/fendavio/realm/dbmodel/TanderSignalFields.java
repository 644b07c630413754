/*
 * Holds the plain field names of a signal record, with CHANGES exposing only its own name;
 * SkuFields.SIGNAL repeats these names under the "signal." prefix, as in "signal.akcPrice".
 */
package com.fendavio.realm.dbmodel;

public final class TanderSignalFields {

    /**
     * Only the link name is defined for changes, and no child paths.
     */
    public static final class CHANGES {
        public static final String $ = "changes";
    }

    public static final String ID = "id";
    public static final String AKC_PRICE = "akcPrice";
    public static final String IS_AVAILABLE = "isAvailable";
    public static final String IS_EXPIRATION_DATE_EXCEEDED = "isExpirationDateExceeded";
    public static final String IS_VIRTUAL_REST_RISK = "isVirtualRestRisk";
    public static final String PRICE_LIST_TYPE = "priceListType";
    public static final String PROBLEM_CODE = "problemCode";
    public static final String PRODUCT_CODE = "productCode";
    public static final String PRODUCT_NAME = "productName";
    public static final String PROBLEM_COMMENT = "problemComment";
    public static final String REST = "rest";
    public static final String SKUS = "skus";
    public static final String SERVER_ID = "serverId";
}
