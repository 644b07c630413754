/*
 * Stores a product signal from the server as a Realm object whose identity is a locally made UUID.
 * The companion's mapToModel builds one from a ServerTanderSignal, and Sku objects link back
 * through their signal field.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.protocol.ServerTanderSignal
import java.util.UUID
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class TanderSignal @JvmOverloads constructor(
    id: UUID = UUID.randomUUID(),
    serverId: Long = 0,
    productName: String = "",
    productCode: String = "",
    isVirtualRestRisk: Boolean = false,
    isAvailable: Boolean = false,
    isExpirationDateExceeded: Boolean? = null,
    problemCode: String? = null,
    problemComment: String? = null,
    rest: Double? = null,
    akcPrice: Double? = null,
    priceListType: Int = 0,
    changes: RealmList<TanderSignalChange> = RealmList()
) : RealmObject() {

    /**
     * Realm fills this backlink with each Sku whose signal field refers to this object.
     */
    @LinkingObjects("signal")
    private val skus: RealmResults<Sku>? = null

    var id: UUID = id

    var serverId: Long = serverId

    var productName = productName
    var productCode = productCode

    var isVirtualRestRisk: Boolean = isVirtualRestRisk
    var isAvailable: Boolean = isAvailable
    var isExpirationDateExceeded: Boolean? = isExpirationDateExceeded

    var problemCode: String? = problemCode
    var problemComment: String? = problemComment

    var rest: Double? = rest
    var akcPrice: Double? = akcPrice
    var priceListType: Int = priceListType

    var changes: RealmList<TanderSignalChange> = changes

    /**
     * True when either flag is set: for example, isVirtualRestRisk false and isAvailable true
     * gives true.
     */
    val isNeeHotline: Boolean
        get() = isVirtualRestRisk || isAvailable

    /**
     * Only id is compared, so two signals with the same id are equal even if other fields differ.
     * Mapping the same server record twice gives unequal objects, because each gets a new random
     * UUID.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TanderSignal) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * problemCode, problemComment, priceListType and changes keep their defaults: null, null,
         * 0 and an empty list.
         */
        fun mapToModel(tanderSignal: ServerTanderSignal, revision: Boolean): TanderSignal {
            return TanderSignal(
                serverId = tanderSignal.id,
                productName = tanderSignal.productName,
                productCode = tanderSignal.productCode,
                isVirtualRestRisk = tanderSignal.isVirtualRestRisk,
                isAvailable = tanderSignal.isAvailable,
                isExpirationDateExceeded = tanderSignal.isExpirationDateExceeded,
                rest = tanderSignal.rest,
                akcPrice = tanderSignal.akcPrice
            )
        }
    }
}
