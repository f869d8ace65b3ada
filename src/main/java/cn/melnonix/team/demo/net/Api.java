/*
 * Lazily builds a single Retrofit GankService on first use and returns that same instance
 * afterwards. Its OkHttp client adds the login token to every call, and the Gson and RxJava2
 * factories turn replies into Flowables of models.
 */
package cn.melnonix.team.demo.net;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.App;
import cn.melnonix.team.demo.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the GankService once, on the base URL of the api_base_url setting. Every request carries
 * the stored login token in the "token" header.
 */
public class Api {
    private static GankService gankService;

    /**
     * Being synchronized stops two threads that arrive first at the same time from building two
     * services. App.onCreate must have run already, because App.getContext() is read here.
     */
    public static synchronized GankService getGankService() {
        if (gankService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read on each request rather than when the client is built,
                        // so logging in or out changes the header without a rebuild; with no
                        // stored token the header is empty.
                        String token = SharedPref.getInstance(App.getContext()).getString("token", "");
                        Request request = chain.request().newBuilder().header("token", token).build();
                        return chain.proceed(request);
                    })
                    .build();
            // Retrofit rejects a base URL whose path does not end in "/", so api_base_url must end
            // with one.
            gankService = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(GankService.class);
        }
        return gankService;
    }
}
