package org.soldevia.rx;

import android.support.annotation.Nullable;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Both callbacks are optional. A missing one makes its signal a no-op, and any exception a
 * callback throws is printed and swallowed rather than propagated.
 */
public class SoldeviaDisposableSingleObserver<T> extends DisposableSingleObserver<T> {

    @Nullable private Consumer<T> mOnSuccessAction;
    @Nullable private Consumer<Throwable> mOnErrorAction;

    /**
     * Private, so instances come only from the newInstance factories; either argument may be null.
     */
    private SoldeviaDisposableSingleObserver(@Nullable Consumer<T> onSuccessAction,
                                             @Nullable Consumer<Throwable> onErrorAction) {
        this.mOnSuccessAction = onSuccessAction;
        this.mOnErrorAction = onErrorAction;
    }

    /**
     * Observer factory method which creates an instance of SoldeviaDisposableSingleObserver.
     *
     * @return SoldeviaDisposableSingleObserver instance
     */
    public static <T> SoldeviaDisposableSingleObserver<T> newInstance() {
        return SoldeviaDisposableSingleObserver.newInstance(null, null);
    }

    /**
     * Observer factory method which creates an instance of SoldeviaDisposableSingleObserver.
     *
     * @param onSuccessAction {@code Consumer} to perform with the value onSuccess received
     * @return SoldeviaDisposableSingleObserver instance
     */
    public static <T> SoldeviaDisposableSingleObserver<T> newInstance(@Nullable Consumer<T> onSuccessAction) {
        return SoldeviaDisposableSingleObserver.newInstance(onSuccessAction, null);
    }

    /**
     * Observer factory method which creates an instance of SoldeviaDisposableSingleObserver.
     *
     * @param onSuccessAction {@code Consumer} to perform with the value onSuccess received
     * @param onErrorAction {@code Consumer} to perform on error
     * @return SoldeviaDisposableSingleObserver instance
     */
    public static <T> SoldeviaDisposableSingleObserver<T> newInstance(@Nullable Consumer<T> onSuccessAction,
                                                                      @Nullable Consumer<Throwable> onErrorAction) {
        return new SoldeviaDisposableSingleObserver<>(onSuccessAction, onErrorAction);
    }

    @Override
    public void onSuccess(@NonNull T t) {
        if (mOnSuccessAction == null) {
            return;
        }

        try {
            mOnSuccessAction.accept(t);
        } catch (Exception ex) {
            // Swallowed here, so a failing success action is never passed on to onError.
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
