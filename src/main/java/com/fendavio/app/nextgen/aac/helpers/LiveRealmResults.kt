package com.fendavio.app.nextgen.aac.helpers

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * Realm results as LiveData: they are the value from the start and are handed to the observers
 * again whenever the results change, while anyone observes.
 */
class LiveRealmResults<T>(private val results: RealmResults<T>) : LiveData<RealmResults<T>>(results) {

    private val listener = RealmChangeListener<RealmResults<T>> { changed -> value = changed }

    override fun onActive() {
        results.addChangeListener(listener)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }
}
