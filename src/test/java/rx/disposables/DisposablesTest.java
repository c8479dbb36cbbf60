/*
 * Checks the package's CompositeDisposable: dispose reaches only what it still holds, so a removed
 * member stays live, and an add after dispose returns false and disposes the newcomer at once.
 */
package rx.disposables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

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
}
