package com.ixririo.shop.mvp.utils;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread and loading wiring for the presenters' requests.
 */
public class RxUtils {

    /**
     * The request runs on the io scheduler and its results arrive on Android's main thread. The
     * view's loading indicator is shown on the main thread when the request is subscribed and
     * hidden there once it completes, fails or is disposed. A null view only switches threads.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }
}
