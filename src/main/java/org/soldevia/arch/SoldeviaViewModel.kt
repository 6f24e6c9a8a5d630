package org.soldevia.arch

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.CallbackRegistry
import android.databinding.Observable
import android.os.Looper

import org.soldevia.arch.event.Event
import org.soldevia.arch.event.EventObserver

/**
 * View model that a binding can observe (the generated bindings register it as an Observable)
 * and that sends one-shot events to its view, one LiveData per event class.
 */
abstract class SoldeviaViewModel : ViewModel(), Observable {

    private val callbacks = CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void>(
        object : CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
            override fun onNotifyCallback(callback: Observable.OnPropertyChangedCallback,
                                          sender: Observable, arg: Int, notUsed: Void?) {
                callback.onPropertyChanged(sender, arg)
            }
        })

    private val events = HashMap<Class<*>, MutableLiveData<*>>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Delivers the event to the observers of its class: at once on the main thread, otherwise
     * posted to it.
     */
    fun sendEvent(event: Event) {
        val liveData = liveDataFor(event.javaClass)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = event
        } else {
            liveData.postValue(event)
        }
    }

    /**
     * Observes the events of one class while the owner is started; the observer stops with the
     * owner's destruction.
     */
    fun <T : Event> observeEvent(owner: LifecycleOwner, type: Class<T>, observer: EventObserver<T>) {
        liveDataFor(type).observe(owner, observer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Event> liveDataFor(type: Class<T>): MutableLiveData<T> {
        synchronized(events) {
            return events.getOrPut(type) { MutableLiveData<T>() } as MutableLiveData<T>
        }
    }
}
