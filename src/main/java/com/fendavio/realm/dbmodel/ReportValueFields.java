/*
 * Names the fields of a report value record. Top-level constants are plain field names, and each
 * nested class gives a linked field as $ plus dotted paths built as $ + "." + child. For example,
 * SKU.PLU evaluates to "sku.plu" and DICTIONARY_OPTIONS.WEIGHT to "dictionaryOptions.weight". The
 * values are compile-time constants and are copied into the code that uses them when it is
 * compiled.
 */
package com.fendavio.realm.dbmodel;

public final class ReportValueFields {

    /**
     * These unprefixed names are the suffixes that ReportFields.REPORT_VALUES puts after
     * "reportValues.". Nothing in the code links the two lists, so each must be edited on its own.
     */
    public static final String ID = "id";
    public static final String SERVER_ID = "serverId";
    public static final String NAME = "name";
    public static final String CATEGORY = "category";
    public static final String DESCRIPTION = "description";
    public static final String TYPE = "type";
    public static final String REQUIRES_PHOTO = "requiresPhoto";
    public static final String POS_SPECIFIC = "posSpecific";
    public static final String VALUE = "value";
    public static final String WEIGHT_PLAN = "weightPlan";
    public static final String MIN = "min";
    public static final String MAX = "max";
    public static final String HOTLINE = "hotline";
    public static final String CUSTOM_SERVICE_CATEGORY = "customServiceCategory";
    public static final String REPORTS = "reports";
    public static final String COMPLETED = "completed";

    /**
     * The values are the same as SkuFields.ATTACHEMENT, and the suffixes are the same as
     * ReportFields.PLANOGRAMS under another prefix.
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
     * Paths here go only one level into the linked record. For example, SKU_FIELDS resolves to
     * "sku.skuFields" and does not reach that link's children.
     */
    public static final class SKU {
        public static final String $ = "sku";
        public static final String ID = $ + ".id";
        public static final String SERVER_ID = $ + ".serverId";
        public static final String PLU = $ + ".plu";
        public static final String NAME = $ + ".name";
        public static final String AMOUNT_VIRTUAL_REST_DETECTED = $ + ".amountVirtualRestDetected";
        public static final String BRAND = $ + ".brand";
        public static final String BRAND_ID = $ + ".brandId";
        public static final String FACE = $ + ".face";
        public static final String APRICE = $ + ".aprice";
        public static final String PRICE = $ + ".price";
        public static final String CATEGORY = $ + ".category";
        public static final String CATEGORY_ID = $ + ".categoryId";
        public static final String SUBCATEGORY_ID = $ + ".subcategoryId";
        public static final String GROUP = $ + ".group";
        public static final String GROUP_ID = $ + ".groupId";
        public static final String SUBGROUP_ID = $ + ".subgroupId";
        public static final String PLACEMENT = $ + ".placement";
        public static final String REMNANTS = $ + ".remnants";
        public static final String REMNANTS_TYPE = $ + ".remnantsType";
        public static final String BARCODE = $ + ".barcode";
        public static final String PARENT_REPORTS = $ + ".parentReports";
        public static final String PARENT_REPORTS_VALUES = $ + ".parentReportsValues";
        public static final String COMPLETED = $ + ".completed";
        public static final String HOTLINE = $ + ".hotline";
        public static final String SKU_PACKAGE = $ + ".skuPackage";
        public static final String ATTACHEMENT = $ + ".attachement";
        public static final String SIGNAL = $ + ".signal";
        public static final String SKU_FIELDS = $ + ".skuFields";
        public static final String MEDIA_LIST = $ + ".mediaList";
    }

    /**
     * The class defines three children only; for example, DICTIONARY_ID is
     * "dictionaryOptions.dictionaryId".
     */
    public static final class DICTIONARY_OPTIONS {

        public static final String $ = "dictionaryOptions";
        public static final String NAME = $ + ".name";
        public static final String WEIGHT = $ + ".weight";
        public static final String DICTIONARY_ID = $ + ".dictionaryId";
    }

    /**
     * ReportFields.MEDIA_LIST and SkuFields.MEDIA_LIST hold the same strings as separate
     * declarations, so changing one leaves the others as they were.
     */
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

}
