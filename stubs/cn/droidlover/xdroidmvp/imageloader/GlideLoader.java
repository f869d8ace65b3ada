// Stand-in for XDroidMvp's GlideLoader: hands image loading on to Glide.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoader implements ILoader {

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        Glide.with(target).load(url).apply(requestOptions(options)).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        Glide.with(target).load(url).apply(requestOptions(options).circleCrop()).into(target);
    }

    private static RequestOptions requestOptions(Options options) {
        return new RequestOptions().placeholder(options.loadingResId).error(options.loadErrorResId);
    }
}
