// Stand-in for androidx.room:room-rxjava2 (not served): only what the app's Room code calls.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/** Rx helpers for Room-generated DAO code. */
public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query when subscribed, on the subscribing thread; a null result is an error. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
