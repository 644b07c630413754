/*
 * loadStores posts the user's stores with a non-empty reportList, sorted by checkInComplete
 * descending, as async Realm results that fill in after posting.
 */
package com.fendavio.app.nextgen.aac

import androidx.lifecycle.MutableLiveData
import com.fendavio.realm.dbmodel.Store
import com.fendavio.realm.dbmodel.User
import io.realm.RealmResults
import io.realm.Sort

class StoreViewModel(override val user: User) : UserViewModel(user) {

    var stores = MutableLiveData<RealmResults<Store>>()

    fun loadStores() = stores.postValue(user.storeList
        .where().isNotEmpty("reportList")
        .sort("checkInComplete", Sort.DESCENDING)
        .findAllAsync()
    )
}
