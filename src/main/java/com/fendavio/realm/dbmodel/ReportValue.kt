/*
 * Stores one report task as a Realm object and builds it from three server shapes: a
 * ServerReportValue through the secondary constructor, a RouteCv or a RouteAction through the two
 * mapToModel overloads, and a bare stub per category. Type, category and customServiceCategory are
 * kept as enum ordinals, so the category predicates and checkMinMax compare against the current
 * declaration order of TaskCategory and DataType. Each builder draws a fresh UUID as id, and
 * equality and hashing use only that id.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.protocol.CustomCategory
import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.protocol.ServerReport
import com.fendavio.infrastructure.protocol.ServerReportValue
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.infrastructure.webApi.model.RouteAction
import com.fendavio.infrastructure.webApi.model.RouteCv
import java.util.UUID
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class ReportValue(
    var id: UUID = UUID.randomUUID(),
    var serverId: Long? = null,
    var name: String = "",
    var description: String? = null,
    var attachement: Attachment? = null,
    var value: String? = null,
    var hotline: String? = null,
    var posSpecific: Boolean = false,
    var requiresPhoto: Boolean = false,
    var completed: Boolean = false,
    var max: Int = 0,
    var min: Int = 0,
    var type: Int = 0,
    var category: Int = 0,
    var customServiceCategory: Int = CustomCategory.None.ordinal,
    var weightPlan: String? = null,
    var mediaList: RealmList<RealmMedia> = RealmList(),
    var dictionaryOptions: RealmList<DictionaryValueOption> = RealmList(),
    var sku: Sku? = null
) : RealmObject() {
    /**
     * Realm fills this backlink with every Report whose reportValues list holds this value; it is
     * read-only and never set here.
     */
    @LinkingObjects("reportValues")
    val reports: RealmResults<Report>? = null

    /**
     * A value of the older route form (ReportService's route and revision sync): its server id,
     * texts, photo, answer, hotline, flags, limits, type and category carry over. It starts
     * completed by mapToModel's rule: every value of a revision or claim, else one with a hotline,
     * or with an answer and no photo required, that is no photo task.
     */
    constructor(serverReportValue: ServerReportValue, serverReport: ServerReport) : this(
        serverId = serverReportValue.id,
        name = serverReportValue.name ?: "",
        description = serverReportValue.description,
        attachement = serverReportValue.photo?.let { Attachment(it.url) },
        value = serverReportValue.value,
        hotline = serverReportValue.hotline,
        posSpecific = serverReportValue.isPosSpecific,
        requiresPhoto = serverReportValue.isRequiresPhoto,
        completed = serverReport.isRevisionOrClaim
                || (!(serverReportValue.hotline.isNullOrEmpty()
                && (serverReportValue.value.isNullOrBlank() || serverReportValue.isRequiresPhoto))
                && serverReportValue.type != DataType.photo),
        max = serverReportValue.max,
        min = serverReportValue.min,
        type = serverReportValue.type.ordinal,
        category = serverReportValue.category.ordinal
    )

    fun isBeforeReport() = category == TaskCategory.BEFORE_REPORT.ordinal

    fun isAfterReport() = category == TaskCategory.AFTER_REPORT.ordinal

    fun isPrice() = category == TaskCategory.PRICE.ordinal

    fun isFace() = category == TaskCategory.FACE.ordinal

    fun isExtra() = category == TaskCategory.SPECIAL.ordinal

    fun isDefault() = category == TaskCategory.DEFAULT.ordinal

    fun isRemants() = category == TaskCategory.REMNANTS.ordinal

    fun isAction() = category == TaskCategory.ACTION.ordinal

    /**
     * True once any media is attached, whatever requiresPhoto or type say.
     */
    fun isPhotoExist() = mediaList.isNotEmpty()

    fun isPhotoType() = type == DataType.photo.ordinal

    /**
     * Only numeric and currency types are range-checked, and every other type passes. A null value
     * fails, and min and max both 0 mean no bounds. Otherwise the text must parse as a whole
     * number within min..max inclusive: with min 1 and max 10, "7" passes while "11" or "3.5"
     * fail.
     */
    fun checkMinMax(): Boolean {
        if (type == DataType.numeric.ordinal || type == DataType.currency.ordinal) {
            val stringValue = value ?: return false
            return if (min == 0 && max == 0) {
                true
            } else {
                val valueLong = stringValue.toLongOrNull() ?: return false
                valueLong <= max && valueLong >= min
            }
        } else {
            return true
        }
    }

    companion object {
        /**
         * Maps a RouteCv: its own category goes into customServiceCategory while category is fixed
         * to DEFAULT, so isDefault holds for each such value.
         */
        fun mapToModel(
            routeCv: RouteCv,
            skus: RealmList<Sku>,
            revision: Boolean
        ) = with(routeCv) {
            ReportValue(
                id = UUID.randomUUID(),
                serverId = id?.id,
                name = name,
                description = description,
                attachement = photo?.let { Attachment(it) },
                value = value,
                hotline = hotline,
                posSpecific = posSpecific,
                requiresPhoto = requiresPhoto,
                completed = if (revision) {
                    true
                } else {
                    // Outside a revision, a value counts as completed when it has a hotline, or
                    // has non-blank text and needs no photo, and is not a photo type: hotline
                    // null, value "5", requiresPhoto false and type numeric give true; the same
                    // with requiresPhoto true gives false.
                    !(hotline.isNullOrEmpty() && (value.isNullOrBlank() || requiresPhoto))
                            && type != DataType.photo
                },
                max = max,
                min = min,
                type = type.ordinal,
                category = TaskCategory.DEFAULT.ordinal,
                customServiceCategory = category.ordinal,
                weightPlan = weightPlan?.toDouble()?.toBigDecimal()?.stripTrailingZeros()?.toPlainString(),
                dictionaryOptions = RealmList<DictionaryValueOption>().apply {
                    // A null dictionaryValues leaves the list empty; otherwise each entry is
                    // copied into a new DictionaryValueOption.
                    dictionaryValues?.forEach {
                        add(
                            DictionaryValueOption(
                                name = it.name,
                                weight = it.weight,
                                dictionaryId = it.dictionaryId
                            )
                        )
                    }
                },
                sku = skus.firstOrNull { it.serverId == sku?.id },
            )
        }

        /**
         * A placeholder with only category set; every other field keeps its default, so it starts
         * not completed and with a fresh id.
         */
        fun stub(category: TaskCategory) = ReportValue(
            category = category.ordinal,
        )

        /**
         * Maps a RouteAction with the same rules as the RouteCv overload, except that serverId
         * comes from action.id, category is always ACTION and customServiceCategory is None.
         */
        fun mapToModel(
            routeAction: RouteAction,
            skus: RealmList<Sku>,
            revision: Boolean
        ) = with(routeAction) {
            ReportValue(
                id = UUID.randomUUID(),
                serverId = action.id.toLong(),
                name = name,
                description = description,
                attachement = photo?.let { Attachment(it) },
                value = value,
                hotline = hotline,
                posSpecific = posSpecific,
                requiresPhoto = requiresPhoto,
                completed = if (revision) {
                    true
                } else {
                    !(hotline.isNullOrEmpty() && (value.isNullOrBlank() || requiresPhoto))
                            && type != DataType.photo
                },
                max = max,
                min = min,
                type = type.ordinal,
                category = TaskCategory.ACTION.ordinal,
                weightPlan = weightPlan?.toDouble()?.toBigDecimal()?.stripTrailingZeros()?.toPlainString(),
                dictionaryOptions = RealmList<DictionaryValueOption>().apply {
                    dictionaryValues?.forEach {
                        add(
                            DictionaryValueOption(
                                name = it.name,
                                weight = it.weight,
                                dictionaryId = it.dictionaryId
                            )
                        )
                    }
                },
                sku = skus.firstOrNull { it.serverId == sku?.id },
                customServiceCategory = CustomCategory.None.ordinal
            )
        }
    }

    /**
     * Prints only name and sku, leaving out the lists and the reports backlink.
     */
    override fun toString(): String {
        return "ReportValue(name=$name, sku=$sku)"
    }

    /**
     * Two instances are equal only when their ids match, whatever their other fields; since each
     * builder draws a new UUID, mapping the same server value twice gives unequal objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportValue) return false

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes the id alone so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
