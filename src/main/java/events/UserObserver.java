package events;

import android.content.Context;

import app.core.ErrorHandler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observes one request: the value goes to onSuccess, an error to ErrorHandler, whose dialogs can
 * run the same request again.
 */
public abstract class UserObserver<T> implements SingleObserver<T> {
    private Context context;
    private Single<T> request;

    public UserObserver(Context context, Single<T> request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T value) {
    }

    @Override
    public void onError(Throwable error) {
        new ErrorHandler<T>(this, request, context, error).handle();
    }

    public void retry(Single<T> request) {
        request.subscribe(this);
    }
}
