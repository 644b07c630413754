/*
 * Names the fields of a store record: a few plain names, then nested classes whose constants are
 * dotted paths built as $ + "." + child. REPORT_LIST reaches into the store's linked reports and
 * mirrors most of ReportFields under a "reportList." prefix, so REPORT_LIST.GUID is
 * "reportList.guid". All values are compile-time constants and are copied into callers when they
 * are compiled.
 */
package com.fendavio.realm.dbmodel;

public final class StoreFields {

    public static final String ID = "id";
    public static final String POS_ID = "posId";
    public static final String CHAIN = "chain";
    public static final String ADDRESS = "address";
    public static final String CHECK_IN_COMPLETE = "checkInComplete";
    public static final String USERS = "users";

    /**
     * This link holds only latitude and longitude. Accuracy, date and the rest are under
     * GEOLOCATIONS, which is a separate link.
     */
    public static final class COORDINATES {
        public static final String $ = "coordinates";
        public static final String LATITUDE = $ + ".latitude";
        public static final String LONGITUDE = $ + ".longitude";
    }

    /**
     * The values are identical to ReportFields.GEOLOCATIONS but kept as a separate copy.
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
     * The link is named "medias" here but "mediaList" in the report, value and SKU classes. The
     * suffixes are the same, so MEDIAS.PATH is "medias.path" where the others give
     * "mediaList.path".
     */
    public static final class MEDIAS {
        public static final String $ = "medias";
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
     * Each constant goes only one level into the linked report. Links such as REPORT_VALUES stop
     * at the link name ("reportList.reportValues"), and no deeper path such as
     * "reportList.reportValues.id" is defined here.
     */
    public static final class REPORT_LIST {

        public static final String $ = "reportList";
        public static final String CLIENT_ID = $ + ".clientId";
        public static final String START_DATE = $ + ".startDate";
        public static final String REPORT_DATE = $ + ".reportDate";
        public static final String CHECKOUT_DATE = $ + ".checkoutDate";
        public static final String UPLOADED = $ + ".uploaded";
        public static final String UPLOADED_DATE = $ + ".uploadedDate";
        public static final String STORES = $ + ".stores";
        /**
         * reportValues, skuList and mediaList correspond to nested classes in ReportFields, not to
         * its top-level names. The same holds for geolocations, smartMerchTasks, contract, the
         * tander problem lists, customerFiles, emRouteCredentials, planograms and taskRules below.
         */
        public static final String REPORT_VALUES = $ + ".reportValues";
        public static final String SKU_LIST = $ + ".skuList";
        public static final String MEDIA_LIST = $ + ".mediaList";
        public static final String USER_COMMENT = $ + ".userComment";
        public static final String REVISION = $ + ".revision";
        public static final String REVISION_COMMENT = $ + ".revisionComment";
        public static final String CLAIM = $ + ".claim";
        public static final String FEEDBACK = $ + ".feedback";
        public static final String RECOMMENDATION = $ + ".recommendation";
        public static final String COMMENT_TYPE = $ + ".commentType";
        public static final String BY_TROTTER = $ + ".byTrotter";
        public static final String REVISION_DECLINE_DATE = $ + ".revisionDeclineDate";
        public static final String RECEIVE_DATA = $ + ".receiveData";
        public static final String LAST_UPLOAD_ERROR = $ + ".lastUploadError";
        public static final String SERVER_ID = $ + ".serverId";
        public static final String GEOLOCATIONS = $ + ".geolocations";
        public static final String HOTLINE_RANGE = $ + ".hotlineRange";
        public static final String CV_HOTLINE_RANGE = $ + ".cvHotlineRange";
        public static final String ACTION_HOTLINE_RANGE = $ + ".actionHotlineRange";
        public static final String SMART_MERCH_TASKS = $ + ".smartMerchTasks";
        public static final String ALREADY_EXIST_ON_SERVER = $ + ".alreadyExistOnServer";
        public static final String GUID = $ + ".guid";
        public static final String FORCE_CLOSED = $ + ".forceClosed";
        public static final String PROJECT_ID = $ + ".projectId";
        public static final String CONTRACT = $ + ".contract";
        public static final String CONTRACT_COMMENT = $ + ".contractComment";
        public static final String SMART_MERCH = $ + ".smartMerch";
        public static final String TANDER = $ + ".tander";
        public static final String TANDER_SHOP_PROBLEMS = $ + ".tanderShopProblems";
        public static final String TANDER_PRODUCT_PROBLEMS = $ + ".tanderProductProblems";
        public static final String AI_FULL_CHECK = $ + ".aiFullCheck";
        public static final String LAST_MODIFIED = $ + ".lastModified";
        public static final String CUSTOMER_FILES = $ + ".customerFiles";
        public static final String EM_ROUTE_CREDENTIALS = $ + ".emRouteCredentials";
        public static final String PLANOGRAMS = $ + ".planograms";
        public static final String NOTES = $ + ".notes";
        public static final String TASK_RULES = $ + ".taskRules";
    }
}
