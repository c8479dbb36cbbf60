/*
 * Holds one swappable disposable in an atomic reference. replace swaps in the new one without
 * disposing the old one. After dispose, further replacements dispose their argument instead of
 * storing it.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceableDisposable extends AtomicReference<Disposable> implements Disposable {
	private static final long serialVersionUID = -754898800686245608L;

	public boolean replace(Disposable disposable) {
		return DisposableHelper.replace(this, disposable);
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}
}
