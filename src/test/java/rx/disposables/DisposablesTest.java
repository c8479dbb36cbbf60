package rx.disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class DisposablesTest {

    @Test
    public void compositeDisposesWhatItHoldsAndWhatComesLater() {
        CompositeDisposable composite = new CompositeDisposable();
        Disposable kept = Disposables.empty();
        Disposable removed = Disposables.empty();
        assertTrue(composite.add(kept));
        assertTrue(composite.add(removed));
        assertTrue(composite.remove(removed));

        composite.dispose();
        assertTrue(kept.isDisposed());
        assertFalse(removed.isDisposed());

        Disposable late = Disposables.empty();
        assertFalse(composite.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void compositeDisposesEveryItemAndCombinesTheErrors() {
        CompositeDisposable composite = new CompositeDisposable();
        Disposable failing = Disposables.fromAction(() -> { throw new IllegalStateException("a"); });
        Disposable plain = Disposables.empty();
        composite.add(failing);
        composite.add(Disposables.fromAction(() -> { throw new IllegalStateException("b"); }));
        composite.add(plain);
        try {
            composite.dispose();
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.size());
        }
        assertTrue(plain.isDisposed());
    }

    @Test
    public void replaceableDisposesTheCurrentOneAndAnyLaterOne() {
        ReplaceableDisposable holder = new ReplaceableDisposable();
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        holder.replace(first);
        holder.replace(second);
        holder.dispose();
        assertFalse(first.isDisposed());
        assertTrue(second.isDisposed());

        Disposable third = Disposables.empty();
        holder.replace(third);
        assertTrue(third.isDisposed());
    }

    @Test
    public void emptyCompletesAfterSubscribe() {
        TestObserver<Object> observer = new TestObserver<>();
        EmptyDisposable.complete(observer);
        observer.assertSubscribed().assertNoValues().assertComplete();
    }
}
