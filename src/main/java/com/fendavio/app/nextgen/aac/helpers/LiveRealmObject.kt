package com.fendavio.app.nextgen.aac.helpers

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject

/**
 * A managed Realm object as LiveData: it holds the object from the start and hands it to its
 * observers again whenever the object changes, while anyone observes.
 */
class LiveRealmObject<T : RealmModel>(private val realmObject: T?) : LiveData<T>(realmObject) {

    private val listener = RealmChangeListener<T> { changed -> value = changed }

    override fun onActive() {
        realmObject?.let { RealmObject.addChangeListener(it, listener) }
    }

    override fun onInactive() {
        realmObject?.let { RealmObject.removeChangeListener(it, listener) }
    }
}
