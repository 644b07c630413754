/*
 * Report-screen model scoped to a user through UserViewModel.
 */
package com.fendavio.app.nextgen.aac

import com.fendavio.realm.dbmodel.User

open class ReportViewModel(override var user: User, reportId: Long): UserViewModel(user)
