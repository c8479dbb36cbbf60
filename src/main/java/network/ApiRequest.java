/*
 * Starts one ApiClient call per method and wires its outcome to a small callback interface. Each
 * method first wraps the call in ApiCallBuilder and calls prepare(), so the work runs on the io
 * scheduler and callbacks arrive on the main thread. The public execute methods use the app's
 * UserObserver (for a Single) or PictureObserver (for an Observable). executeQuietly and sendVote
 * use bare observers instead.
 */
package network;

import android.content.Context;

import events.PictureObserver;
import events.UserObserver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.adapter.rxjava2.Result;

import voting.VoteDetails;

/**
 * Runs one ApiClient call and hands its value to a callback on the main thread. Errors go to the
 * app's error handling (dialogs with the given context), except with executeQuietly.
 */
public class ApiRequest<T> {

    /**
     * Only the success path is exposed; what happens on an error depends on which method is used.
     */
    public interface ApiCallback<T> {
        void onSuccess(T value);
    }

    /**
     * Used by sendVote only; onFailure covers both a failed request and a non-success HTTP status.
     */
    public interface ApiVoteCallback<T> {
        void onSuccess(T value, VoteDetails details);

        void onFailure();
    }

    public void execute(Single<T> call, final ApiCallback<T> callback, Context context) {
        // prepare() must run before subscribing, or the call would run on the subscribing thread.
        Single<T> request = new ApiCallBuilder<T>(call).prepare().toRequest();
        request.subscribe(new UserObserver<T>(context, request) {
            @Override
            public void onSuccess(T value) {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * Observable calls go through toPictureRequest, so every emitted value reaches the callback,
     * not only the first.
     */
    public void execute(Observable<T> call, final ApiCallback<T> callback, Context context) {
        Observable<T> request = new ApiCallBuilder<T>(call).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<T>(context, request) {
            @Override
            public void onResult(T value) {
                callback.onSuccess(value);
            }
        });
    }

    public void executeQuietly(Single<T> call, final ApiCallback<T> callback, Context context) {
        // onError does nothing here, so on any failure the callback never runs and the caller
        // hears nothing. The Disposable is dropped, so the call can't be cancelled.
        new ApiCallBuilder<T>(call).prepare().toRequest().subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** A vote answers with its HTTP response; anything but a success status is a failure. */
    public void sendVote(Single<Result<T>> call, final ApiVoteCallback<T> callback, Context context) {
        new ApiCallBuilder<Result<T>>(call).prepare().toRequest().subscribe(new SingleObserver<Result<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Result<T> result) {
                // isError() is checked first because a Result with an error carries no response,
                // so response() would be null.
                if (!result.isError() && result.response().isSuccessful()) {
                    callback.onSuccess(result.response().body(), new VoteDetails(result.response()));
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error and a failed status end the same way, in onFailure.
                callback.onFailure();
            }
        });
    }
}
