package network;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps one ApiClient call: prepare() runs it off the main thread and delivers its answer on the
 * main thread; toRequest() and toPictureRequest() hand it out as a Single or an Observable.
 */
public class ApiCallBuilder<T> {
    private Single<T> single;
    private Observable<T> observable;

    public ApiCallBuilder(Single<T> call) {
        this.single = call;
    }

    public ApiCallBuilder(Observable<T> call) {
        this.observable = call;
    }

    public ApiCallBuilder<T> prepare() {
        if (single != null) {
            single = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return this;
    }

    public Single<T> toRequest() {
        return single != null ? single : observable.singleOrError();
    }

    public Observable<T> toPictureRequest() {
        return observable != null ? observable : single.toObservable();
    }
}
