/*
 * Realm entity for one product (SKU) in a route report, holding its catalog data, the values a
 * worker enters (remnants, price, aprice, face, hotline answer) and the list of task categories
 * that decide which of those values must be filled. Instances come from mapToModel, which reads a
 * RouteSku, the route's services and an optional signal, or from the ServerSku constructor. Every
 * constructor passes its arguments through the init block into the realmSet$ accessors. The
 * completion checks (isAllTasksCompletedForSku, isApriceValid, the AI shelf methods) read fields
 * back through realmGet$ and combine them with the photos in mediaList. equals and hashCode depend
 * on id alone.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.protocol.RouteSignalDto
import com.fendavio.infrastructure.protocol.ServerSku
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.infrastructure.webApi.model.RouteService
import com.fendavio.infrastructure.webApi.model.RouteSku

import java.util.UUID

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

/**
 * The constructor arguments are plain parameters, not properties, so they reach the stored fields
 * only through the init block. The defaults give a random id, zero numeric ids, an empty name and
 * empty lists.
 */
open class Sku(
    id: UUID = UUID.randomUUID(),
    serverId: Long = 0,
    brand: String? = null,
    category: String? = null,
    skuPackage: String? = null,
    plu: String? = null,
    group: String? = null,
    name: String = "",
    placement: String? = null,
    attachement: Attachment? = null,
    skuFields: RealmList<Int> = RealmList(),
    face: String? = null,
    aprice: String? = null,
    price: String? = null,
    remnants: String? = null,
    remnantsType: Int? = null,
    hotline: String? = null,
    barcode: String? = null,
    completed: Boolean = false,
    signal: TanderSignal? = null,
    mediaList: RealmList<RealmMedia> = RealmList(),
    amountVirtualRestDetected: Int? = null,
    brandId: Long = 0L,
    categoryId: Long = 0L,
    subcategoryId: Long = 0L,
    groupId: Long = 0L,
    subgroupId: Long = 0L
) : RealmObject() {
    // The fields are internal so that Kotlin code reads and writes them as properties (sku.name);
    // Java code goes through getName()/setName() below.
    internal lateinit var id: UUID

    /**
     * Server-side SKU id. The ServerSku constructor stores 0 when the server sends none.
     */
    internal var serverId: Long = 0L

    /**
     * mapToModel stores 0 in this id and in the four ids below whenever the route value is null.
     */
    internal var brandId: Long = 0L

    internal var categoryId: Long = 0L

    internal var subcategoryId: Long = 0L

    internal var groupId: Long = 0L

    internal var subgroupId: Long = 0L

    internal var brand: String? = null

    internal var category: String? = null

    internal var skuPackage: String? = null

    internal var plu: String? = null

    internal var group: String? = null

    internal lateinit var name: String

    internal var placement: String? = null

    internal var attachement: Attachment? = null

    /**
     * Holds TaskCategory ordinals, and each one names a task that isAllTasksCompletedForSku
     * checks. Because stored lists keep plain ordinals, reordering that enum changes what existing
     * lists mean.
     */
    internal lateinit var skuFields: RealmList<Int>

    internal var face: String? = null

    internal var aprice: String? = null

    internal var price: String? = null

    /**
     * Stored as text. The completion checks treat "0", empty or null as no stock, and the AI shelf
     * methods parse it as a number.
     */
    internal var remnants: String? = null

    /**
     * Ordinal of the route's stockType, or null when the route gives none.
     */
    internal var remnantsType: Int? = null

    /**
     * The hotline answer. needVirtualStock compares it to three exact strings, and the completion
     * checks treat an empty or blank value as no answer.
     */
    internal var hotline: String? = null

    internal var barcode: String? = null

    internal var completed: Boolean = false

    internal var signal: TanderSignal? = null

    /**
     * Photos of the SKU. hasPhotoBefore and hasPhotoAfter look for the categories "SkuBefore" and
     * "SkuAfter" here.
     */
    internal lateinit var mediaList: RealmList<RealmMedia>

    internal var amountVirtualRestDetected: Int? = null

    /**
     * Realm fills this inverse relationship with every Report whose skuList field links to this
     * Sku. Only a getter is exposed for it.
     */
    @LinkingObjects("skuList")
    private var parentReports: RealmResults<Report>? = null

    /**
     * An SKU of the older route form, its server id and name; its id is made from the report's hash
     * and the server id, so the same report and SKU give the same id.
     */
    constructor(serverSku: ServerSku, hash: Int) : this(
        id = UUID.nameUUIDFromBytes("$hash|${serverSku.id}".toByteArray(Charsets.UTF_8)),
        serverId = serverSku.id ?: 0L,
        name = serverSku.name ?: ""
    )

    /**
     * Inverse relationship filled by Realm with every ReportValue whose sku field points at this
     * Sku.
     */
    @LinkingObjects("sku")
    private var parentReportsValues: RealmResults<ReportValue>? = null

    /**
     * Runs after the field declarations above, so these calls replace their defaults with the
     * constructor arguments. The lateinit fields id, name, skuFields and mediaList get their first
     * value here.
     */
    init {
        `realmSet$id`(id)
        `realmSet$serverId`(serverId)
        `realmSet$brand`(brand)
        `realmSet$category`(category)
        `realmSet$skuPackage`(skuPackage)
        `realmSet$plu`(plu)
        `realmSet$group`(group)
        `realmSet$name`(name)
        `realmSet$placement`(placement)
        `realmSet$attachement`(attachement)
        `realmSet$skuFields`(skuFields)
        `realmSet$face`(face)
        `realmSet$aprice`(aprice)
        `realmSet$price`(price)
        `realmSet$remnants`(remnants)
        `realmSet$remnantsType`(remnantsType)
        `realmSet$hotline`(hotline)
        `realmSet$barcode`(barcode)
        `realmSet$completed`(completed)
        `realmSet$signal`(signal)
        `realmSet$mediaList`(mediaList)
        `realmSet$amountVirtualRestDetected`(amountVirtualRestDetected)
        `realmSet$brandId`(brandId)
        `realmSet$categoryId`(categoryId)
        `realmSet$subcategoryId`(subcategoryId)
        `realmSet$groupId`(groupId)
        `realmSet$subgroupId`(subgroupId)
    }

    /**
     * Each realmSet$ and realmGet$ method only assigns or returns its backing field. The rest of
     * the class reads and writes fields only through them.
     */
    fun `realmSet$id`(id: UUID) {
        this.id = id
    }

    fun `realmSet$serverId`(serverId: Long) {
        this.serverId = serverId
    }

    fun `realmSet$brand`(brand: String?) {
        this.brand = brand
    }

    fun `realmSet$category`(category: String?) {
        this.category = category
    }

    fun `realmSet$skuPackage`(skuPackage: String?) {
        this.skuPackage = skuPackage
    }

    fun `realmSet$plu`(plu: String?) {
        this.plu = plu
    }

    fun `realmSet$group`(group: String?) {
        this.group = group
    }

    fun `realmSet$name`(name: String) {
        this.name = name
    }

    fun `realmSet$placement`(placement: String?) {
        this.placement = placement
    }

    fun `realmSet$attachement`(attachement: Attachment?) {
        this.attachement = attachement
    }

    fun `realmSet$skuFields`(skuFields: RealmList<Int>) {
        this.skuFields = skuFields
    }

    fun `realmSet$face`(face: String?) {
        this.face = face
    }

    fun `realmSet$aprice`(aprice: String?) {
        this.aprice = aprice
    }

    fun `realmSet$price`(price: String?) {
        this.price = price
    }

    fun `realmSet$remnants`(remnants: String?) {
        this.remnants = remnants
    }

    fun `realmSet$remnantsType`(remnantsType: Int?) {
        this.remnantsType = remnantsType
    }

    fun `realmSet$hotline`(hotline: String?) {
        this.hotline = hotline
    }

    fun `realmSet$barcode`(barcode: String?) {
        this.barcode = barcode
    }

    fun `realmSet$completed`(completed: Boolean) {
        this.completed = completed
    }

    fun `realmSet$signal`(signal: TanderSignal?) {
        this.signal = signal
    }

    fun `realmSet$mediaList`(mediaList: RealmList<RealmMedia>) {
        this.mediaList = mediaList
    }

    fun `realmSet$amountVirtualRestDetected`(amountVirtualRestDetected: Int?) {
        this.amountVirtualRestDetected = amountVirtualRestDetected
    }

    fun `realmSet$brandId`(brandId: Long) {
        this.brandId = brandId
    }

    fun `realmSet$categoryId`(categoryId: Long) {
        this.categoryId = categoryId
    }

    fun `realmSet$subcategoryId`(subcategoryId: Long) {
        this.subcategoryId = subcategoryId
    }

    fun `realmSet$groupId`(groupId: Long) {
        this.groupId = groupId
    }

    fun `realmSet$subgroupId`(subgroupId: Long) {
        this.subgroupId = subgroupId
    }

    fun `realmGet$id`(): UUID {
        return this.id
    }

    fun `realmGet$serverId`(): Long {
        return this.serverId
    }

    fun `realmGet$brand`(): String? {
        return this.brand
    }

    fun `realmGet$category`(): String? {
        return this.category
    }

    fun `realmGet$skuPackage`(): String? {
        return this.skuPackage
    }

    fun `realmGet$plu`(): String? {
        return this.plu
    }

    fun `realmGet$group`(): String? {
        return this.group
    }

    fun `realmGet$name`(): String {
        return this.name
    }

    fun `realmGet$placement`(): String? {
        return this.placement
    }

    fun `realmGet$attachement`(): Attachment? {
        return this.attachement
    }

    fun `realmGet$skuFields`(): RealmList<Int> {
        return this.skuFields
    }

    fun `realmGet$face`(): String? {
        return this.face
    }

    fun `realmGet$aprice`(): String? {
        return this.aprice
    }

    fun `realmGet$price`(): String? {
        return this.price
    }

    fun `realmGet$remnants`(): String? {
        return this.remnants
    }

    fun `realmGet$remnantsType`(): Int? {
        return this.remnantsType
    }

    fun `realmGet$hotline`(): String? {
        return this.hotline
    }

    fun `realmGet$barcode`(): String? {
        return this.barcode
    }

    fun `realmGet$completed`(): Boolean {
        return this.completed
    }

    fun `realmGet$signal`(): TanderSignal? {
        return this.signal
    }

    fun `realmGet$mediaList`(): RealmList<RealmMedia> {
        return this.mediaList
    }

    fun `realmGet$amountVirtualRestDetected`(): Int? {
        return this.amountVirtualRestDetected
    }

    fun `realmGet$brandId`(): Long {
        return this.brandId
    }

    fun `realmGet$categoryId`(): Long {
        return this.categoryId
    }

    fun `realmGet$subcategoryId`(): Long {
        return this.subcategoryId
    }

    fun `realmGet$groupId`(): Long {
        return this.groupId
    }

    fun `realmGet$subgroupId`(): Long {
        return this.subgroupId
    }

    fun `realmSet$parentReports`(parentReports: RealmResults<Report>?) {
        this.parentReports = parentReports
    }

    fun `realmGet$parentReports`(): RealmResults<Report>? {
        return this.parentReports
    }

    fun `realmSet$parentReportsValues`(parentReportsValues: RealmResults<ReportValue>?) {
        this.parentReportsValues = parentReportsValues
    }

    fun `realmGet$parentReportsValues`(): RealmResults<ReportValue>? {
        return this.parentReportsValues
    }

    /**
     * Java-style accessors. Each one delegates to the matching realmGet$ or realmSet$ method.
     */
    fun getId(): UUID {
        return `realmGet$id`()
    }

    fun setId(id: UUID) {
        `realmSet$id`(id)
    }

    fun getServerId(): Long {
        return `realmGet$serverId`()
    }

    fun setServerId(serverId: Long) {
        `realmSet$serverId`(serverId)
    }

    fun getBrand(): String? {
        return `realmGet$brand`()
    }

    fun setBrand(brand: String?) {
        `realmSet$brand`(brand)
    }

    fun getCategory(): String? {
        return `realmGet$category`()
    }

    fun setCategory(category: String?) {
        `realmSet$category`(category)
    }

    fun getSkuPackage(): String? {
        return `realmGet$skuPackage`()
    }

    fun setSkuPackage(skuPackage: String?) {
        `realmSet$skuPackage`(skuPackage)
    }

    fun getPlu(): String? {
        return `realmGet$plu`()
    }

    fun setPlu(plu: String?) {
        `realmSet$plu`(plu)
    }

    fun getGroup(): String? {
        return `realmGet$group`()
    }

    fun setGroup(group: String?) {
        `realmSet$group`(group)
    }

    fun getName(): String {
        return `realmGet$name`()
    }

    fun setName(name: String) {
        `realmSet$name`(name)
    }

    fun getPlacement(): String? {
        return `realmGet$placement`()
    }

    fun setPlacement(placement: String?) {
        `realmSet$placement`(placement)
    }

    fun getAttachement(): Attachment? {
        return `realmGet$attachement`()
    }

    fun setAttachement(attachement: Attachment?) {
        `realmSet$attachement`(attachement)
    }

    fun getSkuFields(): RealmList<Int> {
        return `realmGet$skuFields`()
    }

    fun setSkuFields(skuFields: RealmList<Int>) {
        `realmSet$skuFields`(skuFields)
    }

    fun getFace(): String? {
        return `realmGet$face`()
    }

    fun setFace(face: String?) {
        `realmSet$face`(face)
    }

    fun getAprice(): String? {
        return `realmGet$aprice`()
    }

    fun setAprice(aprice: String?) {
        `realmSet$aprice`(aprice)
    }

    fun getPrice(): String? {
        return `realmGet$price`()
    }

    fun setPrice(price: String?) {
        `realmSet$price`(price)
    }

    fun getRemnants(): String? {
        return `realmGet$remnants`()
    }

    fun setRemnants(remnants: String?) {
        `realmSet$remnants`(remnants)
    }

    fun getRemnantsType(): Int? {
        return `realmGet$remnantsType`()
    }

    fun setRemnantsType(remnantsType: Int?) {
        `realmSet$remnantsType`(remnantsType)
    }

    fun getHotline(): String? {
        return `realmGet$hotline`()
    }

    fun setHotline(hotline: String?) {
        `realmSet$hotline`(hotline)
    }

    fun getBarcode(): String? {
        return `realmGet$barcode`()
    }

    fun setBarcode(barcode: String?) {
        `realmSet$barcode`(barcode)
    }

    fun getCompleted(): Boolean {
        return `realmGet$completed`()
    }

    fun setCompleted(completed: Boolean) {
        `realmSet$completed`(completed)
    }

    fun getSignal(): TanderSignal? {
        return `realmGet$signal`()
    }

    fun setSignal(signal: TanderSignal?) {
        `realmSet$signal`(signal)
    }

    fun getMediaList(): RealmList<RealmMedia> {
        return `realmGet$mediaList`()
    }

    fun setMediaList(mediaList: RealmList<RealmMedia>) {
        `realmSet$mediaList`(mediaList)
    }

    fun getAmountVirtualRestDetected(): Int? {
        return `realmGet$amountVirtualRestDetected`()
    }

    fun setAmountVirtualRestDetected(amountVirtualRestDetected: Int?) {
        `realmSet$amountVirtualRestDetected`(amountVirtualRestDetected)
    }

    fun getBrandId(): Long {
        return `realmGet$brandId`()
    }

    fun setBrandId(brandId: Long) {
        `realmSet$brandId`(brandId)
    }

    fun getCategoryId(): Long {
        return `realmGet$categoryId`()
    }

    fun setCategoryId(categoryId: Long) {
        `realmSet$categoryId`(categoryId)
    }

    fun getSubcategoryId(): Long {
        return `realmGet$subcategoryId`()
    }

    fun setSubcategoryId(subcategoryId: Long) {
        `realmSet$subcategoryId`(subcategoryId)
    }

    fun getGroupId(): Long {
        return `realmGet$groupId`()
    }

    fun setGroupId(groupId: Long) {
        `realmSet$groupId`(groupId)
    }

    fun getSubgroupId(): Long {
        return `realmGet$subgroupId`()
    }

    fun setSubgroupId(subgroupId: Long) {
        `realmSet$subgroupId`(subgroupId)
    }

    /**
     * The two inverse relationships have getters but no public setters.
     */
    fun getParentReports(): RealmResults<Report>? {
        return `realmGet$parentReports`()
    }

    fun getParentReportsValues(): RealmResults<ReportValue>? {
        return `realmGet$parentReportsValues`()
    }

    // Copies the values of this SKU into [sku] and returns it.
    fun copy(sku: Sku): Sku {
        // The id is copied too, so after the copy the target equals this SKU under equals and
        // hashCode.
        sku.`realmSet$id`(this.`realmGet$id`())
        sku.`realmSet$serverId`(this.`realmGet$serverId`())
        sku.`realmSet$brand`(this.`realmGet$brand`())
        sku.`realmSet$category`(this.`realmGet$category`())
        sku.`realmSet$skuPackage`(this.`realmGet$skuPackage`())
        sku.`realmSet$plu`(this.`realmGet$plu`())
        sku.`realmSet$group`(this.`realmGet$group`())
        sku.`realmSet$name`(this.`realmGet$name`())
        sku.`realmSet$placement`(this.`realmGet$placement`())
        sku.`realmSet$attachement`(this.`realmGet$attachement`())
        // skuFields is rebuilt into a new RealmList, so adding to or removing from the target's
        // list leaves this SKU's list unchanged.
        val fieldsCopy: RealmList<Int> = RealmList()
        fieldsCopy.addAll(this.`realmGet$skuFields`())
        sku.`realmSet$skuFields`(fieldsCopy)
        sku.`realmSet$face`(this.`realmGet$face`())
        sku.`realmSet$aprice`(this.`realmGet$aprice`())
        sku.`realmSet$price`(this.`realmGet$price`())
        sku.`realmSet$remnants`(this.`realmGet$remnants`())
        sku.`realmSet$remnantsType`(this.`realmGet$remnantsType`())
        sku.`realmSet$hotline`(this.`realmGet$hotline`())
        sku.`realmSet$barcode`(this.`realmGet$barcode`())
        sku.`realmSet$completed`(this.`realmGet$completed`())
        sku.`realmSet$signal`(this.`realmGet$signal`())
        // mediaList is passed as the list realmGet$mediaList returns, not rebuilt like skuFields
        // above.
        sku.`realmSet$mediaList`(this.`realmGet$mediaList`())
        sku.`realmSet$amountVirtualRestDetected`(this.`realmGet$amountVirtualRestDetected`())
        sku.`realmSet$brandId`(this.`realmGet$brandId`())
        sku.`realmSet$categoryId`(this.`realmGet$categoryId`())
        sku.`realmSet$subcategoryId`(this.`realmGet$subcategoryId`())
        sku.`realmSet$groupId`(this.`realmGet$groupId`())
        sku.`realmSet$subgroupId`(this.`realmGet$subgroupId`())
        return sku
    }

    fun nameWithBrand(): String {
        // Builds "brand, name", or just the name when brand is null. An empty brand still adds the
        // separator, giving ", name".
        val name = StringBuilder("")
        if (this.`realmGet$brand`() != null) {
            name.append(this.`realmGet$brand`()).append(", ")
        }
        name.append(this.`realmGet$name`())
        return name.toString()
    }

    fun hasService(): Boolean {
        // Only these four categories count. A SKU whose skuFields holds nothing but
        // VirtualRestAmount has no service.
        val checkList: List<Int> = listOf(
            TaskCategory.PRICE.ordinal,
            TaskCategory.APRICE.ordinal,
            TaskCategory.REMNANTS.ordinal,
            TaskCategory.FACE.ordinal
        )
        return this.`realmGet$skuFields`().any { elem -> checkList.contains(elem) }
    }

    fun hasAttachment(): Boolean {
        return this.`realmGet$attachement`() != null
    }

    fun isApriceValid(): Boolean {
        // When a regular price is also a task, both texts must parse as numbers and the promo
        // price must not exceed the price. Example: price "100" with aprice "89.9" is valid,
        // aprice "120" is not, and an aprice of "abc" is not.
        if (this.`realmGet$skuFields`().contains(TaskCategory.PRICE.ordinal)) {
            val price = this.`realmGet$price`()?.toDoubleOrNull()
            val apriceValue = this.`realmGet$aprice`()?.toDoubleOrNull()
            return price != null && apriceValue != null && price >= apriceValue
        }
        // Without a price task, any non-empty aprice text passes, even one that is not a number.
        return !this.`realmGet$aprice`().isNullOrEmpty()
    }

    fun needVirtualStock(): Boolean {
        // Exact, case-sensitive match against three hotline answers. These are the answers that
        // make the VirtualRestAmount task require an amount.
        return this.`realmGet$hotline`() == "Повреждена упаковка" ||
                this.`realmGet$hotline`() == "Числится виртуальный остаток" ||
                this.`realmGet$hotline`() == "Директор магазина отказался списывать остаток"
    }

    /**
     * Returns false at the first rule that fails, checking tasks in the order of skuFields. When
     * skuFields is empty and the photo rule below passes, the result is true.
     */
    fun isAllTasksCompletedForSku(): Boolean {
        // With a signal and a hotline answer both photos are required
        if (this.`realmGet$signal`() != null &&
            this.`realmGet$hotline`() != null &&
            !(this.hasPhotoBefore() && this.hasPhotoAfter())
        ) return false

        // Any ordinal other than the five handled categories throws instead of counting as done.
        this.`realmGet$skuFields`().forEach {
            when (it) {
                TaskCategory.REMNANTS.ordinal -> {
                    // Zero or missing stock is accepted only together with a hotline answer.
                    // Example: remnants "0" with hotline null fails, and remnants "0" with any
                    // non-empty hotline passes.
                    if (this.`realmGet$remnants`().isNullOrEmpty() || this.`realmGet$remnants`() == "0"
                    ) {
                        if (this.`realmGet$hotline`().isNullOrEmpty()) return false
                    }
                }
                TaskCategory.PRICE.ordinal -> {
                    // Only presence is checked. mapToModel can write "0.0" here, and that passes.
                    if (this.`realmGet$price`().isNullOrEmpty()) return false
                }
                TaskCategory.APRICE.ordinal -> {
                    if (!this.isApriceValid()) return false
                }
                TaskCategory.FACE.ordinal -> {
                    if (this.`realmGet$face`().isNullOrEmpty()) return false
                }
                // A null amount counts as 0, so when needVirtualStock is true the amount must be
                // at least 1. When needVirtualStock is false, this task always passes.
                TaskCategory.VirtualRestAmount.ordinal -> {
                    if (this.needVirtualStock() &&
                        (this.`realmGet$amountVirtualRestDetected`() ?: 0) <= 0
                    ) return false
                }
                else -> throw Exception("If we here, we doing something wrong! $it")
            }
        }
        return true
    }

    /**
     * Identity is the id alone. Two objects with the same id are equal even if every other field
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sku) return false

        if (this.`realmGet$id`() != other.`realmGet$id`()) return false
        return true
    }

    override fun hashCode(): Int {
        return this.`realmGet$id`().hashCode()
    }

    /**
     * True when the linked signal says a hotline answer is needed, or when remnants is exactly
     * "0". "0.0" does not match.
     */
    fun isNeedHotline(): Boolean {
        return this.`realmGet$signal`()?.isNeeHotline == true ||
                this.`realmGet$remnants`() == "0"
    }

    /**
     * An unmanaged list is scanned in memory. A managed list is queried through Realm on the
     * category field, and findFirst returns null when no photo matches.
     */
    fun hasPhotoBefore(): Boolean {
        val list = this.`realmGet$mediaList`()
        if (!list.isManaged) return list.any { it.category == "SkuBefore" }
        val query = list.where()
        query.equalTo("category", "SkuBefore")
        return query.findFirst() != null
    }

    /**
     * Same lookup as hasPhotoBefore, for the category "SkuAfter".
     */
    fun hasPhotoAfter(): Boolean {
        val list = this.`realmGet$mediaList`()
        if (!list.isManaged) return list.any { it.category == "SkuAfter" }
        val query = list.where()
        query.equalTo("category", "SkuAfter")
        return query.findFirst() != null
    }

    fun isAiShelfResolved(): Boolean {
        val remnants = this.`realmGet$remnants`()
        // Text that does not parse, and a null value, both count as 0.0. Example: "2" resolves,
        // while "0" or "x" resolves only with a non-blank hotline.
        val remnantsValue = remnants?.toDoubleOrNull() ?: 0.0
        return remnantsValue > 0 ||
            !this.`realmGet$hotline`().isNullOrBlank()
    }

    /**
     * Needs both the completed flag and a resolved shelf, so setting completed alone is not
     * enough.
     */
    fun isAiShelfCompleted(): Boolean {
        return this.`realmGet$completed`() && isAiShelfResolved()
    }

    /**
     * Available stores "1" and clears the hotline, which makes isAiShelfResolved true. Unavailable
     * stores "0" and keeps any existing hotline, so the shelf stays resolved only if a hotline
     * answer is present.
     */
    fun applyAiShelfAvailability(available: Boolean) {
        this.`realmSet$remnants`(if (available) "1" else "0")
        if (available) {
            this.`realmSet$hotline`(null)
        }
    }

    companion object {
        /**
         * Builds a new unmanaged Sku with a random id from a route entry. Each service found by
         * its exact name adds one TaskCategory to skuFields, in the order remnants, price, aprice,
         * face, then VirtualRestAmount when a signal matches. The completed flag is set last.
         */
        fun mapToModel(
            routeSku: RouteSku,
            routeSignal: RouteSignalDto?,
            services: List<RouteService>,
            revision: Boolean
        ): Sku {
            val photo = routeSku.photo
            // The attachment exists only when the route gives a photo.
            val attachment = if (photo != null) Attachment(photo) else null

            var remnants: String? = null
            var price: Double? = null
            var aprice: Double? = null
            var face: Int? = null
            val skuFields: RealmList<Int> = RealmList()

            if (services.isNotEmpty() && services.any { it.name == "Наличие товара" }) {
                skuFields.add(TaskCategory.REMNANTS.ordinal)
                // A missing stock becomes "0". The price, aprice and face branches below test for
                // "0" and then store zero instead of the route values.
                remnants = routeSku.stock ?: "0"
            }
            if (services.isNotEmpty() && services.any { it.name == "Цена" }) {
                skuFields.add(TaskCategory.PRICE.ordinal)
                // remnants is non-null only when the stock service is present. Without that
                // service the route price is kept as is. Example: stock null and price 45.5 give
                // remnants "0" and price "0.0".
                price = if (remnants == "0") 0.0 else routeSku.price
            }
            // The promo price task is added only when the route also marks the SKU as having one.
            if (services.isNotEmpty() && services.any { it.name == "Цена (акционная)" }
                && routeSku.hasAprice) {
                skuFields.add(TaskCategory.APRICE.ordinal)
                aprice = if (remnants == "0") 0.0 else routeSku.aprice
            }
            if (services.isNotEmpty() && services.any { it.name == "Фейс" }) {
                skuFields.add(TaskCategory.FACE.ordinal)
                face = if (remnants == "0") 0 else routeSku.face
            }

            // Uses the first signal whose skuId matches this SKU's id. With no route signal or no
            // match, there is no signal, no placeholder photos and no VirtualRestAmount task.
            val signalModel = routeSignal?.signals?.firstOrNull { it.skuId == routeSku.sku.id }?.let {
                TanderSignal.mapToModel(it, revision)
            }

            val photoList: RealmList<RealmMedia> = RealmList()
            if (signalModel != null) {
                // In revision mode, two placeholder media entries, keyed by System.nanoTime()
                // text, are tagged "SkuBefore" and "SkuAfter". This makes both photo checks true
                // on this unmanaged list, so a signal with a hotline does not block completion.
                if (revision) {
                    photoList.add(
                        RealmMedia(
                            System.nanoTime()
                                .toString(),
                            true
                        ).apply { category = "SkuBefore" })
                    photoList.add(
                        RealmMedia(
                            System.nanoTime()
                                .toString(),
                            true
                        ).apply { category = "SkuAfter" })
                }
                skuFields.add(TaskCategory.VirtualRestAmount.ordinal)
            }

            // The numeric task values are turned into text here. For example, a face of 0 becomes
            // "0" and a price of 0.0 becomes "0.0".
            return Sku(
                UUID.randomUUID(),
                routeSku.sku.id,
                brand = routeSku.brand,
                category = routeSku.category,
                skuPackage = routeSku.skuPackage,
                plu = routeSku.plu,
                group = routeSku.skuGroup,
                name = routeSku.name,
                placement = routeSku.placement,
                attachement = attachment,
                skuFields = skuFields,
                face = face?.toString(),
                aprice = aprice?.toString(),
                price = price?.toString(),
                remnants = remnants,
                remnantsType = routeSku.stockType?.ordinal,
                hotline = routeSku.hotline,
                barcode = routeSku.barcode,
                completed = false,
                signal = signalModel,
                mediaList = photoList,
                amountVirtualRestDetected = routeSku.amountVirtualRestDetected,
                brandId = routeSku.brandId ?: 0L,
                categoryId = routeSku.categoryId ?: 0L,
                subcategoryId = routeSku.subcategoryId ?: 0L,
                groupId = routeSku.groupId ?: 0L,
                subgroupId = routeSku.subgroupId ?: 0L
            ).apply {
                // In revision mode, completion comes from the full check, which runs on this
                // still-unmanaged object. Otherwise a SKU counts as completed only when it has no
                // tasks at all.
                if (revision) {
                    setCompleted(isAllTasksCompletedForSku())
                } else {
                    setCompleted(skuFields.isEmpty())
                }
            }
        }
    }
}
