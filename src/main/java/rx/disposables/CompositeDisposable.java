/*
 * Collects disposables so they can be disposed together, and stays disposed once dispose has run:
 * any later add disposes its argument at once and returns false. A volatile flag gives a lock-free
 * fast path, and every change rechecks it under the object's lock. dispose detaches the list under
 * the lock and disposes its items outside it.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
	List<Disposable> disposables;
	volatile boolean disposed;

	@Override
	public boolean delete(Disposable disposable) {
		// Unlike remove, this disposes the item, but only if it was still held here.
		if (this.remove(disposable)) {
			disposable.dispose();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean add(Disposable disposable) {
		ObjectHelper.requireNonNull(disposable, "d is null");
		if (!this.disposed) {
			synchronized (this) {
				if (!this.disposed) {
					List<Disposable> list = this.disposables;
					if (list == null) {
						// The list is created on first add, so an unused container holds no list.
						list = new LinkedList();
						this.disposables = list;
					}

					list.add(disposable);
					return true;
				}
			}
		}

		disposable.dispose();
		return false;
	}

	@Override
	public boolean remove(Disposable disposable) {
		ObjectHelper.requireNonNull(disposable, "Disposable item is null");
		if (this.disposed) {
			return false;
		} else {
			synchronized (this) {
				if (this.disposed) {
					return false;
				} else {
					List<Disposable> list = this.disposables;
					if (list != null && list.remove(disposable)) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
	}

	void disposeAll(List<Disposable> list) {
		if (list != null) {
			List<Throwable> errors = null;
			Iterator<Disposable> i = list.iterator();

			while (i.hasNext()) {
				Disposable disposable = i.next();

				try {
					disposable.dispose();
				} catch (Throwable ex) {
					// Fatal errors are rethrown at once, and others are collected so every item
					// still gets disposed.
					Exceptions.throwIfFatal(ex);
					if (errors == null) {
						errors = new ArrayList();
					}

					errors.add(ex);
				}
			}

			if (errors != null) {
				if (errors.size() == 1) {
					// A single error is rethrown as is, or wrapped if it is checked. Two or more
					// errors go out together in a CompositeException.
					throw ExceptionHelper.wrapOrThrow(errors.get(0));
				} else {
					throw new CompositeException(errors);
				}
			}
		}
	}

	@Override
	public void dispose() {
		if (!this.disposed) {
			List<Disposable> list;
			synchronized (this) {
				if (this.disposed) {
					return;
				}

				this.disposed = true;
				list = this.disposables;
				this.disposables = null;
			}

			this.disposeAll(list);
		}
	}

	@Override
	public boolean isDisposed() {
		return this.disposed;
	}
}
