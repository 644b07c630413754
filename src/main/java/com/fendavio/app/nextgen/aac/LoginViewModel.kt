package com.fendavio.app.nextgen.aac

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppComponent

class LoginViewModel() : ViewModel() {

    private var mSubscription: Disposable? = null
    // The current sign-in path: the graph's SessionManager (realm and Room user, messaging topic).
    private val mUserService = AppComponent.getInstance().getGraph().sessionManager
    private val mDeviceService = FendavioApplication.getSelf().services.deviceService

    /**
     * 0 before any attempt, 1 while a request runs, 3 after success, 2 after an error or
     * cancellation.
     */
    val loginStatus = MutableLiveData<Int>().apply { postValue(0) }
    val serverType = MutableLiveData<String>().apply { postValue(mDeviceService.currentServer.type.name) }
    val lostPasswordDialog = MutableLiveData<Boolean>()
    val lastUser = MutableLiveData<String>().apply { postValue(mUserService.lasUserLogin) }

    fun lostPasswordDialog(show: Boolean) =
        lostPasswordDialog.postValue(show)

    fun loginToServer(login: String, password: String) {
        // A repeated call is ignored while a login is still running; a finished or disposed one
        // allows a new attempt.
        mSubscription?.let { if (!it.isDisposed) return }
        loginStatus.postValue(1)
        mSubscription = mUserService.loginToServer(login, password)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { loginStatus.postValue(2) }
            .subscribe({
                loginStatus.postValue(3)
            }, {
                loginStatus.postValue(2)
                it.printStackTrace()
            }, {
            })
    }

    /**
     * The name the login button's click (ClickHandler case 1) calls.
     */
    fun login(login: String, password: String) = loginToServer(login, password)

    private fun cancelLogin() {
        mSubscription?.dispose()
    }

    fun changeServer() {
        serverType.postValue(mDeviceService.updateServer().name)
        // Disposing a running login posts status 2 through doOnDispose.
        cancelLogin()
    }
}
