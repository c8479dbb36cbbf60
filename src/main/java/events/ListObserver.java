package events;

import android.content.Context;

import app.core.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.adapter.rxjava2.Result;

/**
 * Observes a request whose answer comes with its HTTP response (a list page and its headers).
 * An answer that is an error reaches ErrorHandler through isSuccessful.
 */
public abstract class ListObserver<T> implements Observer<Result<T>> {
    private Context context;
    private Observable<Result<T>> request;

    public ListObserver(Context context, Observable<Result<T>> request) {
        this.context = context;
        this.request = request;
    }

    public void onResult(Result<T> result) {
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
    public void onNext(Result<T> result) {
        onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        new ErrorHandler<T>(this, request, context, error).handle();
    }

    @Override
    public void onComplete() {
    }

    public void retry(Observable<Result<T>> request) {
        request.subscribe(this);
    }
}
