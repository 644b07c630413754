/*
 * Shared string constants. The three build type values are joined into Update.UPDATE_RX, so they
 * decide which APK names parse and how updates with equal versions sort. The rest are plain
 * lowercase keys.
 */
package com.fendavio.domain;

public class Keys {

    public static final String PACKAGE_NAME = "package_name";
    public static final String BUILD_TYPE = "build_type";
    /**
     * These values are joined unescaped into Update.UPDATE_RX, so they must not contain regex
     * metacharacters, and changing one changes which file names Update accepts.
     */
    public static final String BUILD_TYPE_RELEASE = "release";
    /**
     * Update.compareTo breaks version ties by the String order of these values: debug < release <
     * releasecandidate, since release is a prefix of releasecandidate.
     */
    public static final String BUILD_TYPE_RC = "releasecandidate";
    public static final String BUILD_TYPE_DEBUG = "debug";
    public static final String MEDIAPOSITION_TYPE = "mediaposition_type";
    public static final String ACCOMPLISHMENT = "accomplishment";
    public static final String ATTACHMENT = "attachment";
    public static final String CAMERA_FAIL = "camera_fail";
    public static final String COURSE = "course";
    public static final String EXAM = "exam";
    public static final String MEDIA = "media";
    public static final String MEDIA_TYPE = "media_type";
    public static final String MEDIA_CATEGORY = "media_category";
    public static final String MEDIA_NAME = "media_name";
    public static final String MEDIAPOSITION = "mediaposition";
    public static final String LAST_USER = "last_user";
    public static final String NEW_PAGE = "new_page";
    public static final String PROFILE_SCAN = "profile_scan";
    public static final String REPORT_TASK = "report_task";
    public static final String SCREEN = "screen";
    public static final String SECTION = "section";
    public static final String TOPIC = "topic";
    public static final String UNIT = "unit";
    public static final String USER = "user";

    public static final String BARCODE = "barcode";
    public static final String CATEGORY = "category";
    public static final String DECLINED = "declined";
    public static final String FIELD = "field";
    public static final String ITEM = "item";
    public static final String LAYOUT = "layout";
    public static final String LOCATION = "location";
    public static final String OCCASION = "occasion";
    public static final String PAYOUT = "payout";
    public static final String PAYROLL = "payroll";
    public static final String PAGE = "page";
    public static final String PRODUCT = "product";
    public static final String REPORT = "report";
    public static final String SKU = "sku";
    public static final String STORE = "store";
    public static final String TASK = "task";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String VARIABLE = "variable";
    public static final String POSITION = "position";
}
