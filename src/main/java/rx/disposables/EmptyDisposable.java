/*
 * Provides a disposable that does nothing and also acts as a fusion queue that is always empty.
 * complete and error hand INSTANCE to the observer through onSubscribe before the terminal event,
 * as the Observer contract requires.
 */
package rx.disposables;

import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueDisposable;

public enum EmptyDisposable
  implements QueueDisposable<Object>
{
  /**
   * INSTANCE reads as disposed and NEVER as not disposed; all other methods are shared.
   */
  INSTANCE,  NEVER;
  
  public static void complete(Observer<?> observer)
  {
    observer.onSubscribe(INSTANCE);
    observer.onComplete();
  }
  
  public static void error(Throwable throwable, Observer<?> observer)
  {
    observer.onSubscribe(INSTANCE);
    observer.onError(throwable);
  }
  
  @Override
  public void clear() {}
  
  @Override
  public void dispose() {}
  
  @Override
  public boolean isDisposed()
  {
    return this == INSTANCE;
  }
  
  @Override
  public boolean isEmpty()
  {
    return true;
  }
  
  @Override
  public boolean offer(Object value)
  {
    // No value may be queued here, so offer always throws.
    throw new UnsupportedOperationException("Should not be called!");
  }
  
  @Override
  public boolean offer(Object v1, Object v2)
  {
    throw new UnsupportedOperationException("Should not be called!");
  }
  
  @Override
  public Object poll()
    throws Exception
  {
    // Null here means the queue has no item.
    return null;
  }
  
  @Override
  public int requestFusion(int mode)
  {
    return mode & 0x2;
  }
}
