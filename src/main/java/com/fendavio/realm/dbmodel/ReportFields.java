/*
 * Holds string constants naming the fields of a report record and, through nested classes, dotted
 * paths into the records it links to. Top-level constants are bare names such as "clientId". Each
 * nested class keeps the linked field's name in $ and builds every other constant as $ + "." +
 * child, so GEOLOCATIONS.LATITUDE is "geolocations.latitude". Every value is a compile-time
 * constant, so code that uses one gets the text copied in when it is compiled and must be
 * recompiled after a value changes.
 */
package com.fendavio.realm.dbmodel;

/**
 * The class holds only static constants and keeps no state or run-time logic. Because every value
 * is a constant expression, these names can also be used where Java requires one, such as switch
 * case labels.
 */
public final class ReportFields {

    /**
     * Bare names with no dot address fields held directly on the report itself. The nested classes
     * below hold paths that step into a linked record.
     */
    public static final String CLIENT_ID = "clientId";
    public static final String START_DATE = "startDate";
    public static final String REPORT_DATE = "reportDate";
    public static final String CHECKOUT_DATE = "checkoutDate";
    public static final String UPLOADED = "uploaded";
    public static final String UPLOADED_DATE = "uploadedDate";
    public static final String STORES = "stores";
    public static final String USER_COMMENT = "userComment";
    public static final String REVISION = "revision";
    public static final String REVISION_COMMENT = "revisionComment";
    public static final String CLAIM = "claim";
    public static final String FEEDBACK = "feedback";
    public static final String RECOMMENDATION = "recommendation";
    public static final String COMMENT_TYPE = "commentType";
    public static final String BY_TROTTER = "byTrotter";
    public static final String REVISION_DECLINE_DATE = "revisionDeclineDate";
    public static final String RECEIVE_DATA = "receiveData";
    public static final String LAST_UPLOAD_ERROR = "lastUploadError";
    public static final String SERVER_ID = "serverId";
    public static final String HOTLINE_RANGE = "hotlineRange";
    public static final String CV_HOTLINE_RANGE = "cvHotlineRange";
    public static final String ACTION_HOTLINE_RANGE = "actionHotlineRange";
    public static final String ALREADY_EXIST_ON_SERVER = "alreadyExistOnServer";
    public static final String GUID = "guid";
    public static final String FORCE_CLOSED = "forceClosed";
    public static final String PROJECT_ID = "projectId";
    public static final String SMART_MERCH = "smartMerch";
    public static final String TANDER = "tander";
    public static final String AI_FULL_CHECK = "aiFullCheck";
    public static final String LAST_MODIFIED = "lastModified";
    public static final String CONTRACT_COMMENT = "contractComment";
    public static final String NOTES = "notes";

    /**
     * Here $ is the linked field alone. ID and TITLE are spelled out in full rather than built
     * from $, so renaming $ would leave them on the old prefix.
     */
    public static final class CONTRACT {
        public static final String $ = "contract";
        public static final String ID = "contract.id";
        public static final String TITLE = "contract.title";
    }

    /**
     * Only the field name itself is exposed, and no paths into its children are defined.
     */
    public static final class CUSTOMER_FILES {
        public static final String $ = "customerFiles";
    }

    /**
     * Every child is $ + "." + name, so changing $ renames every path in this class at once; for
     * example, LOGIN evaluates to "emRouteCredentials.login".
     */
    public static final class EM_ROUTE_CREDENTIALS {
        public static final String $ = "emRouteCredentials";
        public static final String REPORTS = $ + ".reports";
        public static final String SHOP_ID = $ + ".shopId";
        public static final String USER_ID = $ + ".userId";
        public static final String LOGIN = $ + ".login";
        public static final String PASSWORD = $ + ".password";
    }

    /**
     * The prefix and suffixes are identical to StoreFields.GEOLOCATIONS. The two classes are
     * independent copies, so an edit to one is not reflected in the other.
     */
    public static final class GEOLOCATIONS {
        public static final String $ = "geolocations";
        public static final String CHEATED = $ + ".cheated";
        public static final String LONGITUDE = $ + ".longitude";
        public static final String LATITUDE = $ + ".latitude";
        public static final String ACCURACY = $ + ".accuracy";
        public static final String DATE = $ + ".date";
        public static final String PHOTO = $ + ".photo";
        public static final String CORRECT = $ + ".correct";
        public static final String TYPE = $ + ".type";
        public static final String ERROR = $ + ".error";
    }

    /**
     * ReportValueFields.MEDIA_LIST and SkuFields.MEDIA_LIST hold the same values, and
     * StoreFields.MEDIAS holds the same suffixes under the "medias" prefix. Each is a separate
     * declaration.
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

    /**
     * The suffixes (url, etag, parentReports, parentReportValues, parentSkus) match the
     * ATTACHEMENT classes in ReportValueFields and SkuFields, only under a different prefix.
     */
    public static final class PLANOGRAMS {
        public static final String $ = "planograms";
        public static final String URL = $ + ".url";
        public static final String ETAG = $ + ".etag";
        public static final String PARENT_REPORTS = $ + ".parentReports";
        public static final String PARENT_REPORT_VALUES = $ + ".parentReportValues";
        public static final String PARENT_SKUS = $ + ".parentSkus";
    }

    /**
     * The children are the top-level names of ReportValueFields prefixed with "reportValues.",
     * plus deeper links such as dictionaryOptions, attachement, sku and mediaList. So
     * REPORT_VALUES.ID is "reportValues.id", while ReportValueFields.ID is just "id".
     */
    public static final class REPORT_VALUES {
        public static final String $ = "reportValues";
        public static final String ID = $ + ".id";
        public static final String SERVER_ID = $ + ".serverId";
        public static final String NAME = $ + ".name";
        public static final String CATEGORY = $ + ".category";
        public static final String DESCRIPTION = $ + ".description";
        public static final String TYPE = $ + ".type";
        public static final String REQUIRES_PHOTO = $ + ".requiresPhoto";
        public static final String POS_SPECIFIC = $ + ".posSpecific";
        public static final String VALUE = $ + ".value";
        public static final String WEIGHT_PLAN = $ + ".weightPlan";
        public static final String MIN = $ + ".min";
        public static final String MAX = $ + ".max";
        public static final String HOTLINE = $ + ".hotline";
        public static final String CUSTOM_SERVICE_CATEGORY = $ + ".customServiceCategory";
        public static final String DICTIONARY_OPTIONS = $ + ".dictionaryOptions";
        public static final String COMPLETED = $ + ".completed";
        public static final String ATTACHEMENT = $ + ".attachement";
        public static final String SKU = $ + ".sku";
        public static final String REPORTS = $ + ".reports";
        public static final String MEDIA_LIST = $ + ".mediaList";
    }

    /**
     * The suffixes mirror SkuFields' top-level names plus attachement, signal, skuFields and
     * mediaList. They also match ReportValueFields.SKU with "skuList" in place of "sku", so PLU
     * here is "skuList.plu" while there it is "sku.plu".
     */
    public static final class SKU_LIST {
        public static final String $ = "skuList";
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
     * The children repeat the seven names in SmartMerchTaskFields, each prefixed, so TASK_ID is
     * "smartMerchTasks.taskId".
     */
    public static final class SMART_MERCH_TASKS {
        public static final String $ = "smartMerchTasks";
        public static final String TASK_ID = $ + ".taskId";
        public static final String TASK_NAME = $ + ".taskName";
        public static final String TASK_DESCRIPTION = $ + ".taskDescription";
        public static final String SCENE_ID = $ + ".sceneId";
        public static final String SCENE_NAME = $ + ".sceneName";
        public static final String COMPLETED = $ + ".completed";
        public static final String RERUN_TIMES = $ + ".rerunTimes";
    }

    /**
     * TANDER_SHOP_PROBLEMS has the same four suffixes and differs only in prefix, so a path can
     * only be told apart from its counterpart by its first segment.
     */
    public static final class TANDER_PRODUCT_PROBLEMS {
        public static final String $ = "tanderProductProblems";
        public static final String ID = $ + ".id";
        public static final String NAME = $ + ".name";
        public static final String CODE = $ + ".code";
        public static final String REPORTS = $ + ".reports";
    }

    public static final class TANDER_SHOP_PROBLEMS {
        public static final String $ = "tanderShopProblems";
        public static final String ID = $ + ".id";
        public static final String NAME = $ + ".name";
        public static final String CODE = $ + ".code";
        public static final String REPORTS = $ + ".reports";
    }

    /**
     * CONDITION_GROUPS stops at the group link, and no deeper paths are defined in this class.
     */
    public static final class TASK_RULES {
        public static final String $ = "taskRules";
        public static final String SERVER_ID = $ + ".serverId";
        public static final String TARGET_ELEMENT_ID = $ + ".targetElementId";
        public static final String TARGET_KIND = $ + ".targetKind";
        public static final String GROUPS_COMBINE_MODE = $ + ".groupsCombineMode";
        public static final String CONDITION_GROUPS = $ + ".conditionGroups";
    }
}
