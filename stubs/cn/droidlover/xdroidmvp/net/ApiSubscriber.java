// Stand-in for XDroidMvp's ApiSubscriber: turns any failure into a typed NetError for onFail.
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof JsonParseException) {
            error = new NetError("数据解析错误", NetError.ParseError);
        } else if (e instanceof IOException) {
            error = new NetError("网络连接失败，请检查网络", NetError.NoConnectError);
        } else if (e instanceof HttpException) {
            error = new NetError("服务器错误(" + ((HttpException) e).code() + ")", NetError.OtherError);
        } else {
            error = new NetError(String.valueOf(e.getMessage()), NetError.OtherError);
        }
        // The library skips onFail when XApi's common error handler takes the error; this stub
        // always calls onFail.
        onFail(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
