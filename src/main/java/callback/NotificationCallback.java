package callback;

import android.content.Context;

import app.core.ErrorHandler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.adapter.rxjava2.Result;

/**
 * Observes one request whose answer comes with its HTTP response. An answer that is an error
 * reaches ErrorHandler through isSuccessful.
 */
public abstract class NotificationCallback<T> implements SingleObserver<Result<T>> {
    private Context context;
    private Single<Result<T>> request;

    public NotificationCallback(Context context, Single<Result<T>> request) {
        this.context = context;
        this.request = request;
    }

    /** False, after the error is handled, when the call failed or answered with an error status. */
    public boolean isSuccessful(Result<T> result) {
        if (result.isError()) {
            onError(result.error());
            return false;
        }
        if (!result.response().isSuccessful()) {
            new ErrorHandler<T>(this, request, context, null).handleResponse(result.response());
            return false;
        }
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Result<T> result) {
    }

    @Override
    public void onError(Throwable error) {
        new ErrorHandler<T>(this, request, context, error).handle();
    }

    public void retry(Single<Result<T>> request) {
        request.subscribe(this);
    }
}
