/*
 * Builds the route-screen view models for a ViewModelProvider, handing each one the current user
 * and, where needed, the extra arguments given to this factory's constructor.
 */
package com.fendavio.app.nextgen.aac.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.aac.ReportSelectViewModel
import com.fendavio.app.nextgen.aac.StoreViewModel
import com.fendavio.app.nextgen.aac.UserProfileViewModel
import com.fendavio.realm.dbmodel.User

class ViewModelFactory(private vararg val params: Any?) : ViewModelProvider.NewInstanceFactory(){

    /**
     * Read once when the factory is constructed, so every model this factory creates gets that
     * same user.
     */
    val user: User = FendavioApplication.self.services.userService.currentUser

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == StoreViewModel::class.java -> StoreViewModel(user) as T
            // Expects the first constructor argument to be a Long; with no arguments, first()
            // throws.
            modelClass == ReportSelectViewModel::class.java -> ReportSelectViewModel(user, params.first() as Long) as T
            modelClass == UserProfileViewModel::class.java -> UserProfileViewModel(user) as T
            else -> throw IllegalArgumentException("View Model Not Found")
        }
    }
}
