/*
 * Base view model that reaches its screen only through UIChangeLiveData events: navigation,
 * activity starts, progress dialogs, finish and back are packed into maps or values and posted for
 * the screen to act on. It takes its Application and repository from Utils at construction and
 * runs work on viewModelScope coroutines, a private single-thread executor or a Handler. It calls
 * initData on ON_CREATE of the lifecycle it observes. getUC must run before any method that posts
 * an event, since those read uc directly.
 */
package com.lorririx.module_base.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorririx.module_base.base.UIChangeLiveData.ParameterField.BUNDLE
import com.lorririx.module_base.base.UIChangeLiveData.ParameterField.CLASS
import com.lorririx.module_base.base.UIChangeLiveData.ParameterField.CODE
import com.lorririx.module_base.base.UIChangeLiveData.ParameterField.INTENT
import com.lorririx.module_base.base.UIChangeLiveData.ParameterField.NAV_ID
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.NotifyUtil
import com.lorririx.module_base.utils.TUtil
import com.lorririx.module_base.utils.Utils

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel<R : BaseRepository> : ViewModel(), LifecycleObserver,
    NotifyUtil.OnObserverableListener {
    @JvmField
    var repository: R

    @JvmField
    var application: Application

    fun getRepository(): R {
        return repository
    }

    fun setRepository(repository: R) {
        this.repository = repository
    }

    fun getApplication(): Application {
        return application
    }




    protected var uc: UIChangeLiveData? = null


    fun getUC(): UIChangeLiveData {
        if (uc == null) {
            uc = UIChangeLiveData()
        }
        return uc!!
    }

    fun toast(msg: String?) {
        TUtil.getInstance().s(msg)
    }

    fun toast(msg: Int) {
        TUtil.getInstance().s(msg)
    }

    /**
     * startNav(id) posts a map holding only NAV_ID; with a bundle the map also carries BUNDLE.
     */
    @JvmOverloads
    fun startNav(actionRes: Int, bundle: Bundle? = null){
        val map: MutableMap<String, Any?> = HashMap()
        map[NAV_ID] = actionRes
        if (bundle != null){
            map[BUNDLE] = bundle
        }
        uc!!.startNavEvent.postValue(map)

    }

    @JvmOverloads
    fun startActivity(clz: Class<*>, bundle: Bundle? = null){
        val map: MutableMap<String, Any?> = HashMap()
        map[CLASS] = clz
        if (bundle != null){
            map[BUNDLE] = bundle
        }

        // CODE 0 marks a plain start; startActivityForResult puts its own request code under the
        // same key.
        map[CODE] = 0
        uc!!.startActivityEvent.postValue(map)
    }

    fun startActivity(intent: Intent){
        val map: MutableMap<String, Any?> = HashMap()
        map[INTENT] = intent
        map[CODE] = 0
        uc!!.startActivityEvent.postValue(map)
    }

    fun startActivityForResult(intent: Intent, code: Int){
        val map: MutableMap<String, Any?> = HashMap()
        map[INTENT] = intent
        map[CODE] = code
        uc!!.startActivityEvent.postValue(map)
    }

    fun showProgress(title: String) {
        uc!!.showDialogEvent.postValue(title)
    }

    fun showProgress() {
        Log.e("showProgress--","showProgress")
        uc!!.showDialogEvent.postValue("")
    }

    fun dismissProgress() {
        Log.e("showProgress--","dismissProgress")
        uc!!.dismissDialogEvent.postValue(null)
    }

    open fun finish() {
        uc!!.finishEvent.postValue(null)
    }

    fun onBackPressed() {
        uc!!.onBackPressedEvent.postValue(null)
    }

    fun getString(res: Int): String {
        return application.getString(res)
    }

    /**
     * Launches execute on viewModelScope, so it is cancelled when the view model is cleared; its
     * result is discarded, and an uncaught exception goes to onError and is then printed.
     */
    fun <T> request(
        onError: (Throwable) -> Unit = {},
        execute: suspend CoroutineScope.() -> T
    ) {
        viewModelScope.launch(errorHandler(onError)) {
            execute()
        }
    }

    fun registerNotify() {
        NotifyUtil.getInstance().register(this)
    }

    fun unRegisterNotify() {
        NotifyUtil.getInstance().unRegister(this)
    }

    private fun errorHandler(onError: (Throwable) -> Unit): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, exception ->
            onError(exception)
            exception.printStackTrace()
        }
    }

    /**
     * Empty by default, so notifications received after registerNotify are ignored unless a
     * subclass overrides it.
     */
    override fun call(notifyId: Int) {}

    init {
        // Runs before IO_EXECUTOR and MAIN_EXECUTOR are set, since Kotlin runs initialisers in
        // declaration order; the cast to R is unchecked, so a repository of the wrong type fails
        // only where it is used as R.
        application = Utils.getContext()
        @Suppress("UNCHECKED_CAST")
        repository = Utils.getRepository() as R
    }

    /**
     * One thread, so tasks passed to ioThread run one at a time in submission order.
     */
    private val IO_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    protected val MAIN_EXECUTOR = Handler()

    open fun getMAIN_EXECUTOR(): Handler{
        return MAIN_EXECUTOR
    }

    open fun initData() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // Subclass setup in initData runs when the observed lifecycle reaches ON_CREATE.
        initData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        // Hides any progress dialog when the screen stops.
        dismissProgress()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        // Reapplies the app language each time the screen resumes.
        LanguageUtil.initLanguage(application)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestory() {}

    override fun onCleared() {
        super.onCleared()
        // After shutdown the executor rejects further ioThread calls with
        // RejectedExecutionException.
        IO_EXECUTOR.shutdown()
    }


    fun ioThread(f: () -> Unit) {
        IO_EXECUTOR.execute {
            f()
        }
    }

    fun delay(f: () -> Unit, time: Long) {
        // time is in milliseconds, as postDelayed takes it.
        getMAIN_EXECUTOR().postDelayed({ f() }, time)
    }

    // posted runnables carry message code 0, so this drops every pending one
    fun cancelDelay() {
        getMAIN_EXECUTOR().removeMessages(0)
    }

    fun runMain(f: () -> Unit) {
        getMAIN_EXECUTOR().post{ f() }
    }
}
