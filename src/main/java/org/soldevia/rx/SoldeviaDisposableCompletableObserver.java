package org.soldevia.rx;

import android.support.annotation.Nullable;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Both callbacks are optional. A missing one makes its signal a no-op, and any exception a
 * callback throws is printed and swallowed rather than propagated.
 */
public class SoldeviaDisposableCompletableObserver extends DisposableCompletableObserver {

    @Nullable private Action mOnCompleteAction;
    @Nullable private Consumer<Throwable> mOnErrorAction;

    /**
     * Private, so instances come only from the newInstance factories; either argument may be null.
     */
    private SoldeviaDisposableCompletableObserver(@Nullable Action onCompleteAction,
                                                @Nullable Consumer<Throwable> onErrorAction) {
        this.mOnCompleteAction = onCompleteAction;
        this.mOnErrorAction = onErrorAction;
    }

    /**
     * Observer factory method which creates an instance of SoldeviaDisposableCompletableObserver.
     *
     * @return SoldeviaDisposableCompletableObserver instance
     */
    public static SoldeviaDisposableCompletableObserver newInstance() {
        return SoldeviaDisposableCompletableObserver.newInstance(null, null);
    }

    /**
     * Observer factory method which creates an instance of SoldeviaDisposableCompletableObserver.
     *
     * @param onCompleteAction {@code Action} to perform after onComplete received
     * @return SoldeviaDisposableCompletableObserver instance
     */
    public static SoldeviaDisposableCompletableObserver newInstance(@Nullable Action onCompleteAction) {
        return SoldeviaDisposableCompletableObserver.newInstance(onCompleteAction, null);
    }

    /**
     * Observer factory method which creates an instance of SoldeviaDisposableCompletableObserver.
     *
     * @param onCompleteAction {@code Action} to perform after onComplete received
     * @param onErrorAction {@code Consumer} to perform on error
     * @return SoldeviaDisposableCompletableObserver instance
     */
    public static SoldeviaDisposableCompletableObserver newInstance(@Nullable Action onCompleteAction,
                                                                  @Nullable Consumer<Throwable> onErrorAction) {
        return new SoldeviaDisposableCompletableObserver(onCompleteAction, onErrorAction);
    }

    @Override
    public void onComplete() {
        if (mOnCompleteAction == null) {
            return;
        }

        try {
            mOnCompleteAction.run();
        } catch (Exception ex) {
            // Swallowed here, so a failing completion action is never passed on to onError.
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // With no error consumer the Throwable is dropped silently and the failure leaves no
        // trace.
        if (mOnErrorAction == null) {
            return;
        }

        try {
            mOnErrorAction.accept(e);
        } catch (Exception ex) {
            // Printed and dropped; the original error is not signalled again.
            ex.printStackTrace();
        }
    }
}
