/*
 * String names of RealmMedia's fields, including its three backlinks; they match what follows the
 * dot in GeolocationFields.PHOTO paths.
 */
package com.fendavio.realm.dbmodel;

public final class RealmMediaFields {
  public static final String ETAG = "etag";

  public static final String CREATED = "created";

  public static final String CATEGORY = "category";

  public static final String NAME = "name";

  public static final String PATH = "path";

  public static final String STUB = "stub";

  public static final String SKUS = "skus";

  public static final String REPORTS = "reports";

  public static final String REPORT_VALUES = "reportValues";
}
