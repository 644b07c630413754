package com.fendavio.app.nextgen.aac

import androidx.lifecycle.ViewModel
import com.fendavio.realm.dbmodel.User

/**
 * Base for view models scoped to one Realm user; subclasses override it.
 */
open class UserViewModel(open val user: User) : ViewModel()
