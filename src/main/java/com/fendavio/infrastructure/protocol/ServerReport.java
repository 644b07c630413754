/*
 * Models one report as exchanged with the server: the flags and targets that shape the visit, the
 * answers, photos, geolocations, reviews and problem lists it collects, and the review and rating
 * state set afterwards. Collections start empty, and getters hand back the stored references, so
 * callers and the two add methods change the report in place. The review and rate statuses drive
 * the derived checks isRevision, isClaim, isRecommendation and isRevisionOrClaim. Equality and
 * hashing rest on nine values: server id, point, contract, route id, date, both statuses, the
 * claim flag derived from the rate status, and the local guid.
 */
package com.fendavio.infrastructure.protocol;

import com.fendavio.infrastructure.json.JsonIgnore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Отчет. Представлен на сервере.
 */
public class ServerReport {

  /**
   * Read by both isBeforeAfter and isRequiredPhotoBeforeAfter, which return the same value.
   */
  private boolean beforeAfter;
  /**
   * Описание причины списания (фейков)
   */
  private String cheatReason;
  /**
   * Фейк
   */
  private boolean cheated;
  /**
   * Read by both isCheckOut and isRequiredCheckout; checkOutWithPhoto below is likewise read by
   * isCheckOutWithPhoto and isRequiredCheckoutPhoto.
   */
  private boolean checkOut;
  private boolean checkOutWithPhoto;
  /**
   * Контактное лицо
   */
  private String contactPerson;

  /**
   * Кол-во дополнительных участий
   */
  private Integer improvementCount;
  /**
   * Плановое значение improvements
   */
  private Integer improvementPlan;
  /**
   * Необходимое отставание для фейка (%)
   */
  private int percentageDifference;
  /**
   * Данные по вознаграждению
   */
  private RouteReport routeReport;
  /**
   * Себестоимость
   */
  private BigDecimal selfCost;
  /**
   * Причина отсутствия SKU
   */
  private String skuAbsenceReason;

  /**
   * Like the other collection fields here except planograms, starts as an empty list, so getters
   * return non-null until a setter stores null.
   */
  private List<Course> courses = new ArrayList<>();
  /**
   * Данные с вопросами и ответами
   */
  private List<CustomValue> customValues = new ArrayList<>();
  /**
   * Дата отчёта
   */
  private DateMsk date;
  /**
   * Локальные дополнительные данные отчета, не сериализуются
   */
  @JsonIgnore
  private ReportInfoData reportInfoData;
  /**
   * Статус проверки
   */
  private ReviewStatus reviewStatus = ReviewStatus.NotChecked;
  /**
   * Дата отклонения доработки
   */
  private DateMsk revisionDeclineDate;
  /**
   * Stored independently of isClaim, which looks only at rateStatus; setting or clearing this
   * object changes neither isClaim nor equality.
   */
  private Claim claim;
  /**
   * Комментарий
   */
  private String comment;
  /**
   * Гео локации отчета
   */
  private List<Geolocation> geolocations = new ArrayList<>();
  /**
   * Серверный айди
   */
  private Long id;
  /**
   * Необходимость фото
   */
  private boolean requiredPhoto = false;
  /**
   * Планограммы
   */
  private List<Photo> planograms;
  /**
   * Проверки отчета
   */
  private List<Review> reviews = new ArrayList<>();
  /**
   * Заметка
   */
  private String notes;
  /**
   * Ответы на таски
   */
  private List<ReportItem> items = new ArrayList<>();
  /**
   * Действия отчета
   */
  private List<ReportActionDTO> actions = new ArrayList<>();
  /**
   * Ссылка на точку, где был отчет
   */
  private Pos pos;
  /**
   * Информация об устройстве, на котором был сформирован отчет
   */
  private String techInfo;
  private boolean t3c;
  /**
   * Серверный id маршрута, по которому был отчет
   */
  private Long routeId;
  /**
   * Контракт по которому это отчет был сделан
   */
  private Contract contract;
  /**
   * These lists keep insertion order and allow duplicates; nothing in this class reads them beyond
   * returning the reference.
   */
  private List<ServerReportValue> values = new ArrayList<>();
  /**
   * Hash sets, so a hotline string added twice is kept once; cvHotlines deduplicates by the equals
   * and hashCode of CustomServiceHotline.
   */
  private Set<String> hotlines = new HashSet<>();
  private Set<CustomServiceHotline> cvHotlines = new HashSet<>();
  private Set<String> actionHotlines = new HashSet<>();
  private List<SmartMerchTaskDTO> smartMerchTasks = new ArrayList<>();
  private List<ServerTanderSignal> signals = new ArrayList<>();
  private List<ServerTanderProblem> productProblems = new ArrayList<>();
  private List<ServerTanderProblem> shopProblems = new ArrayList<>();
  private List<ServerTanderSignalResponse> signalsResponse = new ArrayList<>();
  /**
   * Описание Claim, Recommendation и Revision
   */
  private RateReason rateReason;
  private List<Media> mediaContent = new ArrayList<>();
  /* Дата начала и конца выполнения */
  private DateMsk startTime;
  private DateMsk endTime;
  /**
   * Данные подключения маршрута
   */
  private EmRouteCredentialsDTO emRouteCredentials;
  /* Локальный идентификатор, не сериализуется */
  @JsonIgnore
  private String guid;
  /**
   * Доработка по блокам
   */
  private boolean revisionByBlock;

  /**
   * Заметки оценки
   */
  private String rateNotes;
  /**
   * Дата прохождения оценки
   */
  private DateMsk rateDate;
  /**
   * Статус оценки
   */
  private RateStatus rateStatus = RateStatus.NotChecked;
  /**
   * Отчет был доработан
   */
  @JsonIgnore
  private boolean reworked;
  /**
   * Boxed and defaulting to false, but setOldStyle accepts null, and unboxing a null getOldStyle
   * result into a boolean throws NullPointerException.
   */
  @JsonIgnore
  private Boolean oldStyle = false;

  /**
   * Appends to whichever list the report currently holds, including one handed in through
   * setGeolocations, so that caller's list grows too; after setGeolocations(null) this throws
   * NullPointerException.
   */
  public void add(Geolocation gps) {
    geolocations.add(gps);
  }

  /**
   * Same in-place append as above, against the customValues list.
   */
  public void add(CustomValue customValue) {
    customValues.add(customValue);
  }

  /**
   * Treats two reports as equal when the nine identity values match and ignores other content such
   * as items, comments or photos. So a local copy and a server copy with the same id, point,
   * contract, route, date, statuses and guid compare equal even if their answers differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ServerReport that = (ServerReport) o;
    // isClaim is derived from rateStatus, so this term can differ only where the rate statuses
    // already differ; Boolean.valueOf wraps it for comparison with the other side's result.
    return Objects.equals(getId(), that.getId()) &&
        Objects.equals(getPos(), that.getPos()) &&
        Objects.equals(getContract(), that.getContract()) &&
        Objects.equals(getRouteId(), that.getRouteId()) &&
        Objects.equals(getDate(), that.getDate()) &&
        getReviewStatus() == that.getReviewStatus() &&
        getRateStatus() == that.getRateStatus() &&
        Boolean.valueOf(isClaim()).equals(that.isClaim()) &&
        Objects.equals(getGuid(), that.getGuid());
  }

  /**
   * Returns the stored set itself, not a copy, as every collection getter below also does.
   */
  public Set<String> getActionHotlines() {
    return actionHotlines;
  }

  public List<ReportActionDTO> getActions() {
    return actions;
  }

  public String getCheatReason() {
    return cheatReason;
  }

  public Claim getClaim() {
    return claim;
  }

  public String getComment() {
    return comment;
  }

  public String getContactPerson() {
    return contactPerson;
  }

  public Contract getContract() {
    return contract;
  }

  public List<Course> getCourses() {
    return courses;
  }

  public List<CustomValue> getCustomValues() {
    return customValues;
  }

  public Set<CustomServiceHotline> getCvHotlines() {
    return cvHotlines;
  }

  public DateMsk getDate() {
    return date;
  }

  public EmRouteCredentialsDTO getEmRouteCredentials() {
    return emRouteCredentials;
  }

  public DateMsk getEndTime() {
    return endTime;
  }

  public List<Geolocation> getGeolocations() {
    return geolocations;
  }

  public String getGuid() {
    return guid;
  }

  public Set<String> getHotlines() {
    return hotlines;
  }

  public Long getId() {
    return id;
  }

  public Integer getImprovementCount() {
    return improvementCount;
  }

  public Integer getImprovementPlan() {
    return improvementPlan;
  }

  public List<ReportItem> getItems() {
    return items;
  }

  public List<Media> getMediaContent() {
    return mediaContent;
  }

  public String getNotes() {
    return notes;
  }

  public Boolean getOldStyle() {
    return oldStyle;
  }

  public int getPercentageDifference() {
    return percentageDifference;
  }

  /**
   * Null until setPlanograms is called, unlike the other list fields.
   */
  public List<Photo> getPlanograms() {
    return planograms;
  }

  public Pos getPos() {
    return pos;
  }

  public List<ServerTanderProblem> getProductProblems() {
    return productProblems;
  }

  public DateMsk getRateDate() {
    return rateDate;
  }

  public String getRateNotes() {
    return rateNotes;
  }

  public RateReason getRateReason() {
    return rateReason;
  }

  public RateStatus getRateStatus() {
    return rateStatus;
  }

  public ReportInfoData getReportInfoData() {
    return reportInfoData;
  }

  public ReviewStatus getReviewStatus() {
    return reviewStatus;
  }

  public List<Review> getReviews() {
    return reviews;
  }

  public DateMsk getRevisionDeclineDate() {
    return revisionDeclineDate;
  }

  public Long getRouteId() {
    return routeId;
  }

  public RouteReport getRouteReport() {
    return routeReport;
  }

  public BigDecimal getSelfCost() {
    return selfCost;
  }

  public List<ServerTanderProblem> getShopProblems() {
    return shopProblems;
  }

  public List<ServerTanderSignal> getSignals() {
    return signals;
  }

  public List<ServerTanderSignalResponse> getSignalsResponse() {
    return signalsResponse;
  }

  public String getSkuAbsenceReason() {
    return skuAbsenceReason;
  }

  public List<SmartMerchTaskDTO> getSmartMerchTasks() {
    return smartMerchTasks;
  }
  public DateMsk getStartTime() {
    return startTime;
  }

  public String getTechInfo() {
    return techInfo;
  }

  public List<ServerReportValue> getValues() {
    return values;
  }

  /**
   * Hashes the same nine values that equals compares, keeping the two consistent. Changing any of
   * them while the report sits in a HashSet or HashMap key, such as setting the id after a server
   * reply, leaves it under the old hash and unreachable by lookup.
   */
  @Override
  public int hashCode() {
    return Objects.hash(getId(), getPos(), getContract(), getRouteId(), getDate(),
        getReviewStatus(), getRateStatus(), isClaim(), getGuid()
    );
  }

  public boolean isBeforeAfter() {
    return beforeAfter;
  }

  public boolean isCheated() {
    return cheated;
  }

  public boolean isCheckOut() {
    return checkOut;
  }

  public boolean isCheckOutWithPhoto() {
    return checkOutWithPhoto;
  }

  /**
   * Depends only on rateStatus and throws NullPointerException if setRateStatus(null) was called;
   * equals and hashCode call this too, so they share that precondition.
   */
  public boolean isClaim() {
    return rateStatus.equals(RateStatus.Claim);
  }

  public boolean isRecommendation() {
    return rateStatus.equals(RateStatus.Recommendation);
  }

  /**
   * Returns the same field as isCheckOut; the two names are interchangeable.
   */
  public boolean isRequiredCheckout() {
    return checkOut;
  }

  /**
   * Alias of isCheckOutWithPhoto.
   */
  public boolean isRequiredCheckoutPhoto() {
    return checkOutWithPhoto;
  }

  public boolean isRequiredPhoto() {
    return requiredPhoto;
  }

  /**
   * Alias of isBeforeAfter.
   */
  public boolean isRequiredPhotoBeforeAfter() {
    return beforeAfter;
  }

  /**
   * Depends only on reviewStatus and throws NullPointerException after setReviewStatus(null).
   */
  public boolean isRevision() {
    return reviewStatus.equals(ReviewStatus.Revision);
  }

  public boolean isRevisionByBlock() {
    return revisionByBlock;
  }

  /**
   * Combines review and rate state. For example, reviewStatus Approved with rateStatus
   * Recommendation yields true through isRecommendation, while Approved with NotChecked yields
   * false.
   */
  public boolean isRevisionOrClaim() {
    return isRevision() || isClaim() || isRecommendation();
  }

  public boolean isReworked() {
    return reworked;
  }

  public boolean isT3c() {
    return t3c;
  }

  /**
   * Setters store the given reference directly, so later changes by the caller show through, and
   * null replaces the default empty collection.
   */
  public void setActionHotlines(Set<String> actionHotlines) {
    this.actionHotlines = actionHotlines;
  }

  public void setActions(List<ReportActionDTO> actions) {
    this.actions = actions;
  }

  public void setBeforeAfter(boolean beforeAfter) {
    this.beforeAfter = beforeAfter;
  }

  public void setCheatReason(String cheatReason) {
    this.cheatReason = cheatReason;
  }

  public void setCheated(boolean cheated) {
    this.cheated = cheated;
  }

  public void setCheckOut(boolean checkOut) {
    this.checkOut = checkOut;
  }

  public void setCheckOutWithPhoto(boolean checkOutWithPhoto) {
    this.checkOutWithPhoto = checkOutWithPhoto;
  }

  public void setClaim(Claim claim) {
    this.claim = claim;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setContactPerson(String contactPerson) {
    this.contactPerson = contactPerson;
  }

  /**
   * Contract is compared in equals through Contract's own equals.
   */
  public void setContract(Contract contract) {
    this.contract = contract;
  }

  public void setCourses(List<Course> courses) {
    this.courses = courses;
  }

  /**
   * Replaces the list that add(CustomValue) appends to.
   */
  public void setCustomValues(List<CustomValue> customValues) {
    this.customValues = customValues;
  }

  public void setCvHotlines(Set<CustomServiceHotline> cvHotlines) {
    this.cvHotlines = cvHotlines;
  }

  /**
   * The date takes part in equals and hashCode.
   */
  public void setDate(DateMsk date) {
    this.date = date;
  }

  public void setEmRouteCredentials(EmRouteCredentialsDTO emRouteCredentials) {
    this.emRouteCredentials = emRouteCredentials;
  }

  public void setEndTime(DateMsk endTime) {
    this.endTime = endTime;
  }

  /**
   * Replaces the list that add(Geolocation) appends to.
   */
  public void setGeolocations(List<Geolocation> geolocations) {
    this.geolocations = geolocations;
  }

  /**
   * The guid takes part in equals and hashCode, so changing it alters the report's identity.
   */
  public void setGuid(String guid) {
    this.guid = guid;
  }

  public void setHotlines(Set<String> hotlines) {
    this.hotlines = hotlines;
  }

  /**
   * The id is one of the identity values; see hashCode on changing it while the report is hashed.
   */
  public void setId(Long id) {
    this.id = id;
  }

  public void setImprovementCount(Integer improvementCount) {
    this.improvementCount = improvementCount;
  }

  public void setImprovementPlan(Integer improvementPlan) {
    this.improvementPlan = improvementPlan;
  }

  public void setItems(List<ReportItem> items) {
    this.items = items;
  }

  public void setMediaContent(List<Media> mediaContent) {
    this.mediaContent = mediaContent;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  /**
   * Accepts null; see the field note on unboxing.
   */
  public void setOldStyle(Boolean oldStyle) {
    this.oldStyle = oldStyle;
  }

  public void setPercentageDifference(int percentageDifference) {
    this.percentageDifference = percentageDifference;
  }

  public void setPlanograms(List<Photo> planograms) {
    this.planograms = planograms;
  }

  /**
   * Pos is compared in equals through Pos's own equals, so its notion of equality decides report
   * equality too.
   */
  public void setPos(Pos pos) {
    this.pos = pos;
  }

  public void setProductProblems(List<ServerTanderProblem> productProblems) {
    this.productProblems = productProblems;
  }

  public void setRateDate(DateMsk rateDate) {
    this.rateDate = rateDate;
  }

  public void setRateNotes(String rateNotes) {
    this.rateNotes = rateNotes;
  }

  public void setRateReason(RateReason rateClaimReason) {
    this.rateReason = rateClaimReason;
  }

  /**
   * Changes isClaim and isRecommendation, and through them and directly, the result of equals and
   * hashCode.
   */
  public void setRateStatus(RateStatus rateStatus) {
    this.rateStatus = rateStatus;
  }

  public void setReportInfoData(ReportInfoData reportInfo) {
    this.reportInfoData = reportInfo;
  }

  public void setRequiredPhoto(boolean requiredPhoto) {
    this.requiredPhoto = requiredPhoto;
  }

  /**
   * Changes isRevision and isRevisionOrClaim as well as equality.
   */
  public void setReviewStatus(ReviewStatus reviewStatus) {
    this.reviewStatus = reviewStatus;
  }

  public void setReviews(List<Review> reviews) {
    this.reviews = reviews;
  }

  public void setRevisionByBlock(boolean revisionByBlock) {
    this.revisionByBlock = revisionByBlock;
  }

  public void setRevisionDeclineDate(DateMsk revisionDeclineDate) {
    this.revisionDeclineDate = revisionDeclineDate;
  }

  public void setReworked(boolean reworked) {
    this.reworked = reworked;
  }

  /**
   * The route id feeds equals and hashCode like the id.
   */
  public void setRouteId(Long routeId) {
    this.routeId = routeId;
  }

  public void setRouteReport(RouteReport routeReport) {
    this.routeReport = routeReport;
  }

  public void setSelfCost(BigDecimal selfCost) {
    this.selfCost = selfCost;
  }

  public void setShopProblems(List<ServerTanderProblem> shopProblems) {
    this.shopProblems = shopProblems;
  }

  public void setSignals(List<ServerTanderSignal> signals) {
    this.signals = signals;
  }

  public void setSignalsResponse(List<ServerTanderSignalResponse> signalsResponse) {
    this.signalsResponse = signalsResponse;
  }

  public void setSkuAbsenceReason(String skuAbsenceReason) {
    this.skuAbsenceReason = skuAbsenceReason;
  }

  public void setSmartMerchTasks(List<SmartMerchTaskDTO> smartMerchTasks) {
    this.smartMerchTasks = smartMerchTasks;
  }

  public void setStartTime(DateMsk startTime) {
    this.startTime = startTime;
  }

  public void setT3c(boolean t3c) {
    this.t3c = t3c;
  }

  public void setTechInfo(String techInfo) {
    this.techInfo = techInfo;
  }

  public void setValues(List<ServerReportValue> values) {
    this.values = values;
  }

}
