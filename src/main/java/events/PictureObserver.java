package events;

import android.content.Context;

import app.core.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes one request: each value goes to onResult, an error to ErrorHandler, whose dialogs can
 * run the same request again.
 */
public abstract class PictureObserver<T> implements Observer<T> {
    private Context context;
    private Observable<T> request;

    public PictureObserver(Context context, Observable<T> request) {
        this.context = context;
        this.request = request;
    }

    public void onResult(T value) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        onResult(value);
    }

    @Override
    public void onError(Throwable error) {
        new ErrorHandler<T>(this, request, context, error).handle();
    }

    @Override
    public void onComplete() {
    }

    public void retry(Observable<T> request) {
        request.subscribe(this);
    }
}
