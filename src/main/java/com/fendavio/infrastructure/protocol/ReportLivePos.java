/*
 * Carries one contract's status in a live report, with an optional reason, report comment, review
 * comment and date. It can cross Android process or component boundaries as a Parcelable:
 * writeToParcel flattens the six fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.fendavio.infrastructure.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ReportLivePos implements Parcelable {

  /**
   * Android uses this factory to rebuild instances from a Parcel and to size typed arrays.
   */
  public static final Parcelable.Creator<ReportLivePos> CREATOR =
      new Parcelable.Creator<ReportLivePos>() {
        @Override
        public ReportLivePos createFromParcel(Parcel in) {
          return new ReportLivePos(in);
        }

        @Override
        public ReportLivePos[] newArray(int size) {
          return new ReportLivePos[size];
        }
      };
  private String contract;
  private String status;
  private String reason;
  private String reportComment;
  private String reviewComment;
  private DateMsk reportDate;

  /**
   * Leaves reason, both comments and reportDate null; the four-argument constructor builds on this
   * one and still leaves reason and reportComment null.
   */
  public ReportLivePos(String contract, String status) {
    this.contract = contract;
    this.status = status;
  }

  /** The comment is the reviewer's, the one the live report list shows. */
  public ReportLivePos(String contract, String status, String reviewComment, DateMsk reportDate) {
    this(contract, status);
    this.reviewComment = reviewComment;
    this.reportDate = reportDate;
  }

  /**
   * Reads must follow the exact order of writeToParcel, since a Parcel holds values without names;
   * swapping two readString calls would silently exchange those fields.
   */
  public ReportLivePos(Parcel in) {
    this.contract = in.readString();
    this.status = in.readString();
    this.reason = in.readString();
    this.reportComment = in.readString();
    this.reviewComment = in.readString();
    this.reportDate = in.readParcelable(DateMsk.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Compares all six fields null-safely, and hashCode hashes the same six, so equal positions
   * always share a hash code.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ReportLivePos reportLive = (ReportLivePos) o;
    return Objects.equals(contract, reportLive.contract)
        && Objects.equals(status, reportLive.status)
        && Objects.equals(reason, reportLive.reason)
        && Objects.equals(reportComment, reportLive.reportComment)
        && Objects.equals(reviewComment, reportLive.reviewComment)
        && Objects.equals(reportDate, reportLive.reportDate);
  }

  public String getContract() {
    return contract;
  }

  public String getReason() {
    return reason;
  }

  public String getReportComment() {
    return reportComment;
  }

  public DateMsk getReportDate() {
    return reportDate;
  }

  public String getReviewComment() {
    return reviewComment;
  }

  public String getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    return Objects.hash(contract, status, reason, reportComment, reviewComment, reportDate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.contract);
    dest.writeString(this.status);
    dest.writeString(this.reason);
    dest.writeString(this.reportComment);
    dest.writeString(this.reviewComment);
    dest.writeParcelable(this.reportDate, flags);
  }
}
