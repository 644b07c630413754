package com.fendavio.app.nextgen.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import com.fendavio.realm.dbmodel.User

/**
 * Base for view models scoped to one Realm user; subclasses override it.
 */
open class UserViewModel(open val user: User) : ViewModel() {

    /**
     * The signed-in user, for the default ViewModel factory (MainActivity gets its UserViewModel
     * through it).
     */
    constructor() : this(FendavioApplication.instance.appServices.sessionManager.userRepository.currentUser)

    /**
     * The user this model is scoped to, observed by MainActivity. Made on first read, after a
     * subclass has set its overriding [user].
     */
    val currentUser: LiveData<User> by lazy { MutableLiveData(user) }
}
