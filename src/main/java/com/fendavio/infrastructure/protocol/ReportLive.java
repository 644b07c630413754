/*
 * Holds a Long date and a map from string keys to lists of ReportLivePos entries. Its equals and
 * hashCode are value-based over both fields, so two instances with equal dates and equal map
 * contents compare equal and hash alike.
 */
package com.fendavio.infrastructure.protocol;

import java.util.HashMap;
import java.util.List;

public class ReportLive {

  private Long date;
  private HashMap<String, List<ReportLivePos>> details = new HashMap<>();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReportLive that = (ReportLive) o;

    if (date != null ? !date.equals(that.date) : that.date != null) return false;
    return details != null ? details.equals(that.details) : that.details == null;
  }

  public Long getDate() {
    return date;
  }

  public HashMap<String, List<ReportLivePos>> getDetails() {

    return details;
  }

  @Override
  public int hashCode() {
    int result = date != null ? date.hashCode() : 0;
    result = 31 * result + (details != null ? details.hashCode() : 0);
    return result;
  }

  public void setDate(Long date) {
    this.date = date;
  }

  /**
   * Replaces the map that getDetails returns rather than merging into it, and stores null as
   * given.
   */
  public void setPosList(HashMap<String, List<ReportLivePos>> posList) {
    this.details = posList;
  }
}
