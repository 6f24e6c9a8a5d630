package org.soldevia.rest.rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.soldevia.rest.HttpException
import org.soldevia.rest.HttpLogger
import org.soldevia.rest.ResponseHandler

import retrofit2.Response

/**
 * Runs REST calls on the io scheduler and delivers them on the main thread. Each subscription is
 * kept until it ends, so disposeAll cancels every pending call, and isRunning tells per call type
 * whether one is pending.
 */
class RestRxManager(private val handler: ResponseHandler, private val logger: HttpLogger) {

    private val disposables = CompositeDisposable()
    private val running = HashMap<String, Int>()

    /**
     * An answer that the handler rejects arrives as the error handler.createHttpException(answer).
     * The call type counts as running from subscription until the answer, the error or disposal;
     * it is cleared before the observer hears of the outcome.
     */
    fun <T> setupRestSingleWithSchedulers(single: Single<Response<T>>, callType: String): Single<Response<T>> {
        return Single.defer {
            val subscription = AtomicReference<Disposable>()
            val finished = AtomicBoolean(false)
            val finish = {
                if (finished.compareAndSet(false, true)) {
                    subscription.get()?.let { disposables.delete(it) }
                    setRunning(callType, false)
                }
            }

            single
                    .flatMap<Response<T>> { response ->
                        if (handler.isSuccess(response)) {
                            Single.just(response)
                        } else {
                            Single.error<Response<T>>(handler.createHttpException(response))
                        }
                    }
                    .doOnSuccess { logger.logSuccess(callType + ": HTTP " + it.code()) }
                    .doOnError {
                        if (it is HttpException) {
                            logger.logError(callType + ": " + it.message)
                        } else {
                            logger.logFail(callType + ": " + it)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEvent { _, _ -> finish() }
                    .doOnDispose { finish() }
                    .doOnSubscribe {
                        subscription.set(it)
                        setRunning(callType, true)
                        disposables.add(it)
                    }
        }
    }

    fun isRunning(callType: String): Boolean {
        synchronized(running) {
            return running.containsKey(callType)
        }
    }

    /**
     * The HttpException's parsed error text, or the handler's text for a failure without answer.
     */
    fun getHttpErrorMessage(throwable: Throwable): String {
        return if (throwable is HttpException) {
            handler.getErrorMessage(throwable)
        } else {
            handler.getFailMessage(throwable)
        }
    }

    /**
     * Cancels every pending call; their observers hear nothing more. The manager stays usable.
     */
    fun disposeAll() {
        disposables.clear()
    }

    private fun setRunning(callType: String, started: Boolean) {
        synchronized(running) {
            val count = (running[callType] ?: 0) + if (started) 1 else -1
            if (count > 0) {
                running[callType] = count
            } else {
                running.remove(callType)
            }
        }
    }
}
