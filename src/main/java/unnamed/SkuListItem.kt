package unnamed

import com.fendavio.realm.dbmodel.RealmMedia
import com.fendavio.realm.dbmodel.Sku

/**
 * A SKU row of the AI shelf check: the SKU, whether the session's photos showed it, its
 * availability (Display) photos and its TSD photos.
 */
class SkuListItem(
    @JvmField val sku: Sku,
    @JvmField val foundOnPhoto: Boolean,
    @JvmField val availabilityPhotos: ArrayList<RealmMedia>,
    @JvmField val tsdPhotos: ArrayList<RealmMedia>
) : ShelfListItem
