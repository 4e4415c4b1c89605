// Stand-in for RxFirebase2's RxFirebaseDatabase: Rx wrappers over the Firebase Realtime Database stand-in.
package durdinapps.rxfirebase2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Wraps value listeners and write tasks of a Query or DatabaseReference in Rx types: each
 * subscription adds a listener that disposal removes, the typed overloads map every snapshot
 * through getValue and fail when it gives null, and writes complete when the Task's completion
 * listener reports.
 */
public final class RxFirebaseDatabase {
    private RxFirebaseDatabase() {
    }

    /** Emits the data at the query now and after every change, until disposed. */
    public static Flowable<DataSnapshot> observeValueEvent(Query query) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = listener(emitter::onNext, emitter::tryOnError);
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addValueEventListener(listener);
        }, BackpressureStrategy.DROP);
    }

    public static <T> Flowable<T> observeValueEvent(Query query, Class<T> type) {
        return observeValueEvent(query, mapper(type));
    }

    public static <T> Flowable<T> observeValueEvent(Query query, Function<? super DataSnapshot, ? extends T> mapper) {
        return observeValueEvent(query).map(mapper);
    }

    /** Emits the data at the query once; completes empty when nothing is stored there. */
    public static Maybe<DataSnapshot> observeSingleValueEvent(Query query) {
        return Maybe.create(emitter -> {
            ValueEventListener listener = listener(s -> {
                if (s.exists()) emitter.onSuccess(s);
                else emitter.onComplete();
            }, emitter::tryOnError);
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addListenerForSingleValueEvent(listener);
        });
    }

    public static <T> Maybe<T> observeSingleValueEvent(Query query, Class<T> type) {
        return observeSingleValueEvent(query, mapper(type));
    }

    public static <T> Maybe<T> observeSingleValueEvent(Query query, Function<? super DataSnapshot, ? extends T> mapper) {
        return observeSingleValueEvent(query).map(mapper);
    }

    public static Completable setValue(DatabaseReference ref, Object value) {
        return Completable.defer(() -> complete(ref.setValue(value)));
    }

    public static Completable updateChildren(DatabaseReference ref, Map<String, Object> update) {
        return Completable.defer(() -> complete(ref.updateChildren(update)));
    }

    /** Completes on the main looper, where the real SDK calls back. */
    private static Completable complete(Task<Void> task) {
        return Completable.create(emitter -> task.addOnCompleteListener(t -> {
            if (t.isSuccessful()) emitter.onComplete();
            else emitter.tryOnError(t.getException());
        }));
    }

    private static ValueEventListener listener(Consumer<DataSnapshot> onData, Consumer<Throwable> onError) {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                onData.accept(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                onError.accept(error.toException());
            }
        };
    }

    private static <T> Function<DataSnapshot, T> mapper(Class<T> type) {
        return s -> {
            T value = s.getValue(type);
            if (value == null) throw new DatabaseException("unable to cast firebase data response to " + type.getSimpleName());
            return value;
        };
    }
}
