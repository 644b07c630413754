/*
 * String names of Geolocation's stored fields, so callers can name a field without writing literal
 * strings.
 */
package com.fendavio.realm.dbmodel;

public final class GeolocationFields {
  public static final String LONGITUDE = "longitude";
  public static final String LATITUDE = "latitude";
  public static final String ACCURACY = "accuracy";
  public static final String DATE = "date";
  public static final String TYPE = "type";
  public static final String CHEATED = "cheated";
  public static final String CORRECT = "correct";

  /**
   * Paths into the linked photo: $ names the link itself, and each other constant joins photo and
   * a RealmMedia field name with a dot. These match the nine names in RealmMediaFields.
   */
  public static final class PHOTO {
    public static final String $ = "photo";

    public static final String NAME = "photo.name";

    public static final String PATH = "photo.path";

    public static final String SKUS = "photo.skus";

    public static final String CATEGORY = "photo.category";

    public static final String CREATED = "photo.created";

    public static final String ETAG = "photo.etag";

    public static final String STUB = "photo.stub";

    public static final String REPORT_VALUES = "photo.reportValues";

    public static final String REPORTS = "photo.reports";
  }

  /**
   * Belongs to Geolocation's top level like the constants above the nested class.
   */
  public static final String ERROR = "error";
}
