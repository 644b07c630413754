/*
 * Holds one report record kept in Realm. It stores identifiers (guid, serverId, projectId,
 * clientId), several nullable Long values, boolean flags, single links to a Contract and
 * EmRouteCredentials, and lists of values, SKUs, media, geolocations, tasks, problems and
 * attachments. The stores it belongs to are not stored on the report; Realm returns them as the
 * Store objects whose reportList contains it. generateVisitId derives a repeatable UUID from the
 * report date, project, client and contract id. equals and hashCode compare by guid alone.
 */
package com.fendavio.realm.dbmodel;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

/**
 * Every field is read and written only through the realmGet$/realmSet$ accessors, and the getters
 * and setters below always call those accessors. A subclass can therefore override them and see
 * every access, so new getters or setters should call the accessors rather than the fields.
 */
public class Report extends RealmObject {
    /**
     * guid is the only field used by equals, hashCode and toString. It stays null until setGuid is
     * called, and two reports that both have a null guid count as equal.
     */
    private String guid;
    /**
     * serverId is boxed and may be null. projectId on the next line is primitive, so it reads 0
     * when never set and can never be null.
     */
    private Long serverId;
    /**
     * Passed as the second field of the text hashed by generateVisitId, so changing it changes the
     * visit id.
     */
    private long projectId;
    private EmRouteCredentials emRouteCredentials;
    private Long startDate;
    private Long checkoutDate;
    /**
     * reportDate is the first field of the visit-id text. If it is unset, %d prints the word null
     * in its place instead of throwing.
     */
    private Long reportDate;
    /**
     * clientId is the third field of the visit-id text, formatted with %s, so a null clientId also
     * appears as null.
     */
    private String clientId;
    /**
     * Realm fills this from every Store whose reportList holds this report. It is read-only from
     * this side, so a report is added to or removed from a store by editing that store's
     * reportList. The public section has a getter for it but no setter.
     */
    @LinkingObjects("reportList")
    private RealmResults<Store> stores;
    /**
     * generateVisitId calls getId on this link without a null check, so the contract must be set
     * before a visit id is generated.
     */
    private Contract contract;
    private RealmList<ReportValue> reportValues;
    private RealmList<Sku> skuList;
    private RealmList<RealmMedia> mediaList;
    private RealmList<Geolocation> geolocations;
    private boolean claim;
    /** Set by ReportExpiredCheckerService once the report's day or fix date has passed. */
    private boolean expired;
    /**
     * Together with lastModified, this flag decides isReportNeedUpdate.
     */
    private boolean tander;
    private boolean smartMerch;
    private boolean byTrotter;
    private RealmList<TaskRule> taskRules;
    private String notes;
    private String feedback;
    private boolean forceClosed;
    private String userComment;
    private RealmList<TanderShopProblem> tanderShopProblems;
    private RealmList<TanderProductProblem> tanderProductProblems;

    /**
     * uploaded, uploadedDate and lastUploadError are independent fields. Nothing in this class
     * keeps them in step, so a caller that marks an upload must set each one itself.
     */
    private boolean uploaded;
    private Long uploadedDate;
    private String lastUploadError;
    private boolean recommendation;
    private RealmList<Attachment> planograms;
    private String contractComment;

    private RealmList<SmartMerchTask> smartMerchTasks;
    private String commentType;
    /**
     * A list of plain strings rather than of linked Realm objects.
     */
    private RealmList<String> customerFiles;
    private String hotlineRange;
    private String actionHotlineRange;
    private String cvHotlineRange;
    private boolean aiFullCheck;
    private Long receiveData;
    /**
     * A null lastModified on a report whose tander flag is set makes isReportNeedUpdate return
     * true.
     */
    private Long lastModified;
    private Long revisionDeclineDate;
    private boolean revision;
    private String revisionComment;
    private boolean alreadyExistOnServer;

    public Report() {
        // The stores field starts out null on a new instance. Until Realm supplies the linked
        // results, getStores returns null and getStore cannot succeed.
        realmSet$stores(null);
    }

    //region setters/getters
    public boolean isClaim() {
        // Each getter and setter in this region is a one-line pass-through to the matching
        // realmGet$ or realmSet$ accessor. None of them adds defaults, copying or validation.
        return realmGet$claim();
    }

    public void setClaim(boolean claim) {
        realmSet$claim(claim);
    }

    public boolean isExpired() {
        return realmGet$expired();
    }

    public void setExpired(boolean expired) {
        realmSet$expired(expired);
    }

    /**
     * Returns the stored Long unchanged, or null when it was never set. The same holds for every
     * boxed Long getter here.
     */
    public Long getReceiveData() {
        return realmGet$receiveData();
    }

    public void setReceiveData(Long receiveData) {
        realmSet$receiveData(receiveData);
    }

    public Long getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Long startDate) {
        realmSet$startDate(startDate);
    }

    public Long getCheckoutDate() {
        return realmGet$checkoutDate();
    }

    public void setCheckoutDate(Long checkoutDate) {
        realmSet$checkoutDate(checkoutDate);
    }

    public Long getLastModified() {
        return realmGet$lastModified();
    }

    public void setLastModified(Long lastModified) {
        realmSet$lastModified(lastModified);
    }

    public Long getReportDate() {
        return realmGet$reportDate();
    }

    public void setReportDate(Long reportDate) {
        realmSet$reportDate(reportDate);
    }

    public String getClientId() {
        return realmGet$clientId();
    }

    public void setClientId(String clientId) {
        realmSet$clientId(clientId);
    }

    public RealmList<ReportValue> getReportValues() {
        return realmGet$reportValues();
    }

    /**
     * List setters hand the given list to the accessor, which in this class keeps that same
     * reference. Passing null leaves the report with a null list, and the getter then returns
     * null.
     */
    public void setReportValues(RealmList<ReportValue> reportValues) {
        realmSet$reportValues(reportValues);
    }

    public RealmList<Sku> getSkuList() {
        return realmGet$skuList();
    }

    public void setSkuList(RealmList<Sku> skuList) {
        realmSet$skuList(skuList);
    }

    public RealmList<RealmMedia> getMediaList() {
        return realmGet$mediaList();
    }

    public void setMediaList(RealmList<RealmMedia> mediaList) {
        realmSet$mediaList(mediaList);
    }

    public RealmList<Geolocation> getGeolocations() {
        return realmGet$geolocations();
    }

    public void setGeolocations(RealmList<Geolocation> geolocations) {
        realmSet$geolocations(geolocations);
    }

    public boolean isTander() {
        return realmGet$tander();
    }

    public void setTander(boolean tander) {
        realmSet$tander(tander);
    }

    public boolean isSmartMerch() {
        return realmGet$smartMerch();
    }

    public void setSmartMerch(boolean smartMerch) {
        realmSet$smartMerch(smartMerch);
    }

    public boolean isByTrotter() {
        return realmGet$byTrotter();
    }

    public void setByTrotter(boolean byTrotter) {
        realmSet$byTrotter(byTrotter);
    }

    public RealmList<TaskRule> getTaskRules() {
        return realmGet$taskRules();
    }

    public void setTaskRules(RealmList<TaskRule> taskRules) {
        realmSet$taskRules(taskRules);
    }


    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public boolean isForceClosed() {
        return realmGet$forceClosed();
    }

    public void setForceClosed(boolean forceClosed) {
        realmSet$forceClosed(forceClosed);
    }

    public String getFeedback() {
        return realmGet$feedback();
    }

    public void setFeedback(String feedback) {
        realmSet$feedback(feedback);
    }

    public String getUserComment() {
        return realmGet$userComment();
    }

    public void setUserComment(String userComment) {
        realmSet$userComment(userComment);
    }

    public boolean isUploaded() {
        return realmGet$uploaded();
    }

    public void setUploaded(boolean uploaded) {
        realmSet$uploaded(uploaded);
    }

    public Long getUploadedDate() {
        return realmGet$uploadedDate();
    }

    public void setUploadedDate(Long uploadedDate) {
        realmSet$uploadedDate(uploadedDate);
    }

    public String getLastUploadError() {
        return realmGet$lastUploadError();
    }

    public void setLastUploadError(String lastUploadError) {
        realmSet$lastUploadError(lastUploadError);
    }

    public RealmList<Attachment> getPlanograms() {
        return realmGet$planograms();
    }

    public void setPlanograms(RealmList<Attachment> planograms) {
        realmSet$planograms(planograms);
    }

    public String getContractComment() {
        return realmGet$contractComment();
    }

    public void setContractComment(String contractComment) {
        realmSet$contractComment(contractComment);
    }

    public RealmList<SmartMerchTask> getSmartMerchTasks() {
        return realmGet$smartMerchTasks();
    }

    public void setSmartMerchTasks(RealmList<SmartMerchTask> smartMerchTasks) {
        realmSet$smartMerchTasks(smartMerchTasks);
    }

    public RealmList<String> getCustomerFiles() {
        return realmGet$customerFiles();
    }

    public void setCustomerFiles(RealmList<String> customerFiles) {
        realmSet$customerFiles(customerFiles);
    }

    public String getCommentType() {
        return realmGet$commentType();
    }

    public void setCommentType(String commentType) {
        realmSet$commentType(commentType);
    }

    public boolean isRecommendation() {
        return realmGet$recommendation();
    }

    public void setRecommendation(boolean recommendation) {
        realmSet$recommendation(recommendation);
    }

    public Long getServerId() {
        return realmGet$serverId();
    }

    public void setServerId(Long serverId) {
        realmSet$serverId(serverId);
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when the project was never
     * set.
     */
    public Long getProjectId() {
        return realmGet$projectId();
    }

    /**
     * The Long argument is unboxed to call the long accessor, so passing null throws
     * NullPointerException. A plain long argument such as 5L selects the primitive overload below
     * instead.
     */
    public void setProjectId(Long projectId) {
        realmSet$projectId(projectId);
    }

    public void setProjectId(long projectId) {
        // Primitive overload. It takes no boxing step, so it cannot fail on null.
        realmSet$projectId(projectId);
    }

    public String getHotlineRange() {
        return realmGet$hotlineRange();
    }

    public void setHotlineRange(String hotlineRange) {
        realmSet$hotlineRange(hotlineRange);
    }

    public String getActionHotlineRange() {
        return realmGet$actionHotlineRange();
    }

    public void setActionHotlineRange(String actionHotlineRange) {
        realmSet$actionHotlineRange(actionHotlineRange);
    }

    public String getCvHotlineRange() {
        return realmGet$cvHotlineRange();
    }

    public void setCvHotlineRange(String cvHotlineRange) {
        realmSet$cvHotlineRange(cvHotlineRange);
    }

    public String getGuid() {
        return realmGet$guid();
    }

    public void setGuid(String guid) {
        realmSet$guid(guid);
    }

    public boolean isAiFullCheck() {
        return realmGet$aiFullCheck();
    }

    public void setAiFullCheck(boolean aiFullCheck) {
        realmSet$aiFullCheck(aiFullCheck);
    }

    public void setRevisionDeclineDate(Long revisionDeclineDate) {
        realmSet$revisionDeclineDate(revisionDeclineDate);
    }

    public Long getRevisionDeclineDate() {
        return realmGet$revisionDeclineDate();
    }

    public void setRevision(boolean revision) {
        realmSet$revision(revision);
    }

    public boolean isRevision() {
        return realmGet$revision();
    }

    public void setRevisionComment(String revisionComment) {
        realmSet$revisionComment(revisionComment);
    }

    public String getRevisionComment() {
        return realmGet$revisionComment();
    }

    public void setAlreadyExistOnServer(boolean alreadyExistOnServer) {
        realmSet$alreadyExistOnServer(alreadyExistOnServer);
    }

    public boolean isAlreadyExistOnServer() {
        return realmGet$alreadyExistOnServer();
    }

    public RealmList<TanderShopProblem> getTanderShopProblems() {
        return realmGet$tanderShopProblems();
    }

    public void setTanderShopProblems(RealmList<TanderShopProblem> tanderShopProblems) {
        realmSet$tanderShopProblems(tanderShopProblems);
    }

    public RealmList<TanderProductProblem> getTanderProductProblems() {
        return realmGet$tanderProductProblems();
    }

    public void setTanderProductProblems(RealmList<TanderProductProblem> tanderProductProblems) {
        realmSet$tanderProductProblems(tanderProductProblems);
    }

    /**
     * This dereferences stores with no null or empty check, so a missing stores value fails with
     * NullPointerException, and a report in no store's list fails in first().
     */
    public Store getStore() {
        // first() returns the first store in Realm's result order. A report listed by several
        // stores therefore yields just one of them.
        return realmGet$stores().first();
    }

    public RealmResults<Store> getStores() {
        // Returns the linked results as they stand, or null while the constructor's initial null
        // is still in place.
        return realmGet$stores();
    }

    public Contract getContract() {
        return realmGet$contract();
    }

    public void setContract(Contract contract) {
        realmSet$contract(contract);
    }

    public String generateVisitId() {
        // Formats reportDate, projectId, clientId and the contract id with a Russian locale,
        // separated by pipes. For example, 1000, 7, "c1" and 42 give the text 1000|7|c1|42. A null
        // contract throws NullPointerException here. A null reportDate or clientId becomes the
        // text null, so such reports still share one id whenever their other fields match.
        String textToHash = String.format(new Locale("ru"), "%d|%d|%s|%d", realmGet$reportDate(), realmGet$projectId(), realmGet$clientId(), realmGet$contract().getId());
        // nameUUIDFromBytes hashes the UTF-8 bytes into a name-based version 3 UUID. The same four
        // inputs therefore always give the same 36-character id, and any change to one of them
        // gives a different id.
        return UUID.nameUUIDFromBytes(textToHash.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public boolean isReportNeedUpdate() {
        // True only when lastModified is null and the tander flag is set. Any non-null
        // lastModified returns false whatever the flag, and the short-circuit skips reading tander
        // in that case.
        return realmGet$lastModified() == null && realmGet$tander();
    }

    public EmRouteCredentials getEmRouteCredentials() {
        // Returns the linked credentials object, or null when none has been set.
        return realmGet$emRouteCredentials();
    }

    public void setEmRouteCredentials(EmRouteCredentials credentials) {
        realmSet$emRouteCredentials(credentials);
    }

    //endregion

    //region realm accessors
    public String realmGet$actionHotlineRange() {
        // Every accessor in this region reads or writes its field directly, with no checks or
        // conversions. Getters and setters therefore behave like field access unless a subclass
        // overrides these accessors.
        return actionHotlineRange;
    }

    public boolean realmGet$aiFullCheck() {
        return aiFullCheck;
    }

    public boolean realmGet$alreadyExistOnServer() {
        return alreadyExistOnServer;
    }

    public boolean realmGet$byTrotter() {
        return byTrotter;
    }

    public Long realmGet$checkoutDate() {
        return checkoutDate;
    }

    public boolean realmGet$claim() {
        return claim;
    }

    public boolean realmGet$expired() {
        return expired;
    }

    public String realmGet$clientId() {
        return clientId;
    }

    public String realmGet$commentType() {
        return commentType;
    }

    public Contract realmGet$contract() {
        return contract;
    }

    public String realmGet$contractComment() {
        return contractComment;
    }

    public RealmList<String> realmGet$customerFiles() {
        return customerFiles;
    }

    public String realmGet$cvHotlineRange() {
        return cvHotlineRange;
    }

    public EmRouteCredentials realmGet$emRouteCredentials() {
        return emRouteCredentials;
    }

    public String realmGet$feedback() {
        return feedback;
    }

    public boolean realmGet$forceClosed() {
        return forceClosed;
    }

    public RealmList<Geolocation> realmGet$geolocations() {
        return geolocations;
    }

    public String realmGet$guid() {
        return guid;
    }

    public String realmGet$hotlineRange() {
        return hotlineRange;
    }

    public Long realmGet$lastModified() {
        return lastModified;
    }

    public String realmGet$lastUploadError() {
        return lastUploadError;
    }

    public RealmList<RealmMedia> realmGet$mediaList() {
        return mediaList;
    }

    public String realmGet$notes() {
        return notes;
    }

    public RealmList<Attachment> realmGet$planograms() {
        return planograms;
    }

    public long realmGet$projectId() {
        // Returns a primitive long, which is why getProjectId can box it without a null case.
        return projectId;
    }

    public Long realmGet$receiveData() {
        return receiveData;
    }

    public boolean realmGet$recommendation() {
        return recommendation;
    }

    public Long realmGet$reportDate() {
        return reportDate;
    }

    public RealmList<ReportValue> realmGet$reportValues() {
        return reportValues;
    }

    public boolean realmGet$revision() {
        return revision;
    }

    public String realmGet$revisionComment() {
        return revisionComment;
    }

    public Long realmGet$revisionDeclineDate() {
        return revisionDeclineDate;
    }

    public Long realmGet$serverId() {
        return serverId;
    }

    public RealmList<Sku> realmGet$skuList() {
        return skuList;
    }

    public boolean realmGet$smartMerch() {
        return smartMerch;
    }

    public RealmList<SmartMerchTask> realmGet$smartMerchTasks() {
        return smartMerchTasks;
    }

    public Long realmGet$startDate() {
        return startDate;
    }

    public RealmResults<Store> realmGet$stores() {
        // Returns whatever the stores field currently holds. It is the only read path for stores,
        // used by both getStore and getStores.
        return stores;
    }

    public boolean realmGet$tander() {
        return tander;
    }

    public RealmList<TanderProductProblem> realmGet$tanderProductProblems() {
        return tanderProductProblems;
    }

    public RealmList<TanderShopProblem> realmGet$tanderShopProblems() {
        return tanderShopProblems;
    }

    public RealmList<TaskRule> realmGet$taskRules() {
        return taskRules;
    }

    public boolean realmGet$uploaded() {
        return uploaded;
    }

    public Long realmGet$uploadedDate() {
        return uploadedDate;
    }

    public String realmGet$userComment() {
        return userComment;
    }

    public void realmSet$actionHotlineRange(String actionHotlineRange) {
        this.actionHotlineRange = actionHotlineRange;
    }

    public void realmSet$aiFullCheck(boolean aiFullCheck) {
        this.aiFullCheck = aiFullCheck;
    }

    public void realmSet$alreadyExistOnServer(boolean alreadyExistOnServer) {
        this.alreadyExistOnServer = alreadyExistOnServer;
    }

    public void realmSet$byTrotter(boolean byTrotter) {
        this.byTrotter = byTrotter;
    }

    public void realmSet$checkoutDate(Long checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public void realmSet$claim(boolean claim) {
        this.claim = claim;
    }

    public void realmSet$expired(boolean expired) {
        this.expired = expired;
    }

    public void realmSet$clientId(String clientId) {
        this.clientId = clientId;
    }

    public void realmSet$commentType(String commentType) {
        this.commentType = commentType;
    }

    public void realmSet$contract(Contract contract) {
        this.contract = contract;
    }

    public void realmSet$contractComment(String contractComment) {
        this.contractComment = contractComment;
    }

    public void realmSet$customerFiles(RealmList<String> customerFiles) {
        this.customerFiles = customerFiles;
    }

    public void realmSet$cvHotlineRange(String cvHotlineRange) {
        this.cvHotlineRange = cvHotlineRange;
    }

    public void realmSet$emRouteCredentials(EmRouteCredentials emRouteCredentials) {
        this.emRouteCredentials = emRouteCredentials;
    }

    public void realmSet$feedback(String feedback) {
        this.feedback = feedback;
    }

    public void realmSet$forceClosed(boolean forceClosed) {
        this.forceClosed = forceClosed;
    }

    public void realmSet$geolocations(RealmList<Geolocation> geolocations) {
        this.geolocations = geolocations;
    }

    public void realmSet$guid(String guid) {
        this.guid = guid;
    }

    public void realmSet$hotlineRange(String hotlineRange) {
        this.hotlineRange = hotlineRange;
    }

    public void realmSet$lastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void realmSet$lastUploadError(String lastUploadError) {
        this.lastUploadError = lastUploadError;
    }

    public void realmSet$mediaList(RealmList<RealmMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    public void realmSet$planograms(RealmList<Attachment> planograms) {
        this.planograms = planograms;
    }

    public void realmSet$projectId(long projectId) {
        // Only a primitive long is accepted. The Long overload of setProjectId unboxes before
        // reaching this accessor.
        this.projectId = projectId;
    }

    public void realmSet$receiveData(Long receiveData) {
        this.receiveData = receiveData;
    }

    public void realmSet$recommendation(boolean recommendation) {
        this.recommendation = recommendation;
    }

    public void realmSet$reportDate(Long reportDate) {
        this.reportDate = reportDate;
    }

    public void realmSet$reportValues(RealmList<ReportValue> reportValues) {
        this.reportValues = reportValues;
    }

    public void realmSet$revision(boolean revision) {
        this.revision = revision;
    }

    public void realmSet$revisionComment(String revisionComment) {
        this.revisionComment = revisionComment;
    }

    public void realmSet$revisionDeclineDate(Long revisionDeclineDate) {
        this.revisionDeclineDate = revisionDeclineDate;
    }

    public void realmSet$serverId(Long serverId) {
        this.serverId = serverId;
    }

    public void realmSet$skuList(RealmList<Sku> skuList) {
        this.skuList = skuList;
    }

    public void realmSet$smartMerch(boolean smartMerch) {
        this.smartMerch = smartMerch;
    }

    public void realmSet$smartMerchTasks(RealmList<SmartMerchTask> smartMerchTasks) {
        this.smartMerchTasks = smartMerchTasks;
    }

    public void realmSet$startDate(Long startDate) {
        this.startDate = startDate;
    }

    public void realmSet$stores(RealmResults<Store> stores) {
        // The only writer of stores in this class. Its sole caller here is the constructor, which
        // passes null.
        this.stores = stores;
    }

    public void realmSet$tander(boolean tander) {
        this.tander = tander;
    }

    public void realmSet$tanderProductProblems(RealmList<TanderProductProblem> tanderProductProblems) {
        this.tanderProductProblems = tanderProductProblems;
    }

    public void realmSet$tanderShopProblems(RealmList<TanderShopProblem> tanderShopProblems) {
        this.tanderShopProblems = tanderShopProblems;
    }

    public void realmSet$taskRules(RealmList<TaskRule> taskRules) {
        this.taskRules = taskRules;
    }

    public void realmSet$uploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void realmSet$uploadedDate(Long uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public void realmSet$userComment(String userComment) {
        this.userComment = userComment;
    }

    //endregion

    @Override
    public String toString() {
        // Shows only the guid, so an unset guid prints as Report{guid='null'}, and two different
        // reports with the same guid print identically.
        return "Report{" +
                "guid='" + realmGet$guid() + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, which also covers a report whose guid is
        // null.
        if (this == o) return true;
        // Objects must have exactly the same runtime class. A Report and a subclass instance are
        // never equal, even when their guids match.
        if (o == null || getClass() != o.getClass()) return false;

        Report report = (Report) o;

        // Compares guids only, ignoring every other field. Two reports with equal non-null guids
        // are equal, and two reports with null guids are also equal.
        if (getGuid() != null)
            return getGuid().equals(report.getGuid());
        else return report.getGuid() == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal guids give equal hashes, and every null-guid report hashes to 0.
        // Changing the guid after inserting a report into a hash set or map leaves it under the
        // old hash.
        return getGuid() == null ? 0 : getGuid().hashCode();
    }


}
