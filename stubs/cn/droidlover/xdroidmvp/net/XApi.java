// Stand-in for XDroidMvp's XApi: the reply check and the thread switch every request composes.
package cn.droidlover.xdroidmvp.net;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class XApi {

    /** Turns an auth (401) or business error reply into a NetError; other replies pass on. */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(new Function<T, Publisher<T>>() {
            @Override
            public Publisher<T> apply(T model) {
                if (model.isAuthError()) {
                    return Flowable.error(new NetError(model.getErrorMsg(), NetError.AuthError));
                }
                if (model.isBizError()) {
                    return Flowable.error(new NetError(model.getErrorMsg(), NetError.BusinessError));
                }
                return Flowable.just(model);
            }
        });
    }

    /** Requests run on the io scheduler and report on the main thread. */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
