/*
 * Names the fields of a SKU record, with its nested link classes first and the plain top-level
 * names after them. The order in the file has no effect, because every value is a compile-time
 * constant. The nested classes follow the $ + "." + child pattern, so SIGNAL.REST is
 * "signal.rest".
 */
package com.fendavio.realm.dbmodel;

public final class SkuFields {

    /**
     * The values are identical to ReportValueFields.ATTACHEMENT.
     */
    public static final class ATTACHEMENT {
        public static final String $ = "attachement";
        public static final String URL = $ + ".url";
        public static final String ETAG = $ + ".etag";
        public static final String PARENT_REPORTS = $ + ".parentReports";
        public static final String PARENT_REPORT_VALUES = $ + ".parentReportValues";
        public static final String PARENT_SKUS = $ + ".parentSkus";
    }

    /**
     * The suffixes are the top-level names of TanderSignalFields plus changes, which
     * TanderSignalFields exposes only as CHANGES.$. For example, PROBLEM_CODE is
     * "signal.problemCode".
     */
    public static final class SIGNAL {
        public static final String $ = "signal";
        public static final String AKC_PRICE = $ + ".akcPrice";
        public static final String ID = $ + ".id";
        public static final String IS_AVAILABLE = $ + ".isAvailable";
        public static final String IS_EXPIRATION_DATE_EXCEEDED = $ + ".isExpirationDateExceeded";
        public static final String IS_VIRTUAL_REST_RISK = $ + ".isVirtualRestRisk";
        public static final String PRICE_LIST_TYPE = $ + ".priceListType";
        public static final String PROBLEM_CODE = $ + ".problemCode";
        public static final String PRODUCT_CODE = $ + ".productCode";
        public static final String PRODUCT_NAME = $ + ".productName";
        public static final String PROBLEM_COMMENT = $ + ".problemComment";
        public static final String REST = $ + ".rest";
        public static final String SKUS = $ + ".skus";
        public static final String SERVER_ID = $ + ".serverId";
        public static final String CHANGES = $ + ".changes";
    }

    /**
     * Only the link name is given, with no child paths.
     */
    public static final class SKU_FIELDS {
        public static final String $ = "skuFields";
    }

    public static final class MEDIA_LIST {
        public static final String $ = "mediaList";
        public static final String NAME = $ + ".name";
        public static final String PATH = $ + ".path";
        public static final String CATEGORY = $ + ".category";
        public static final String CREATED = $ + ".created";
        public static final String STUB = $ + ".stub";
        public static final String ETAG = $ + ".etag";
        public static final String SKUS = $ + ".skus";
        public static final String REPORTS = $ + ".reports";
        public static final String REPORT_VALUES = $ + ".reportValues";
    }

    /**
     * These top-level names match the suffixes under ReportValueFields.SKU and
     * ReportFields.SKU_LIST. Those classes also carry attachement, signal, skuFields and mediaList
     * paths, which appear here only as the nested classes above.
     */
    public static final String ID = "id";
    public static final String SERVER_ID = "serverId";
    public static final String PLU = "plu";
    public static final String NAME = "name";
    public static final String AMOUNT_VIRTUAL_REST_DETECTED = "amountVirtualRestDetected";
    public static final String BRAND = "brand";
    public static final String BRAND_ID = "brandId";
    public static final String FACE = "face";
    public static final String APRICE = "aprice";
    public static final String PRICE = "price";
    public static final String CATEGORY = "category";
    public static final String CATEGORY_ID = "categoryId";
    public static final String SUBCATEGORY_ID = "subcategoryId";
    public static final String GROUP = "group";
    public static final String GROUP_ID = "groupId";
    public static final String SUBGROUP_ID = "subgroupId";
    public static final String PLACEMENT = "placement";
    public static final String REMNANTS = "remnants";
    public static final String REMNANTS_TYPE = "remnantsType";
    public static final String BARCODE = "barcode";
    public static final String PARENT_REPORTS = "parentReports";
    public static final String PARENT_REPORTS_VALUES = "parentReportsValues";
    public static final String COMPLETED = "completed";
    public static final String HOTLINE = "hotline";
    public static final String SKU_PACKAGE = "skuPackage";
}
