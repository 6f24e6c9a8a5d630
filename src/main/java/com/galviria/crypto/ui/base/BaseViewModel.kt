/*
 * Base view model that gives subclasses the application context and a handleError that raises a
 * ToastEvent, which BaseFragment shows as a long toast.
 */
package com.galviria.crypto.ui.base

import android.content.Context

import com.galviria.crypto.CryptoApplication
import com.galviria.crypto.event.ToastEvent

import org.soldevia.arch.SoldeviaViewModel
import org.soldevia.utility.Logcat

/**
 * Base view model with access to application context.
 */

abstract class BaseViewModel: SoldeviaViewModel() {

    override fun onCleared() {
        Logcat.v("")
        super.onCleared()
    }

    val applicationContext: Context
        get() = CryptoApplication.context

    fun handleError(message: String) {
        sendEvent(ToastEvent(message))
    }
}
