package com.lf.tempcore.tempModule.tempRemotComm;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit APIs and runs their calls. Every request made through the shared OkHttp
 * client (Retrofit, Fresco, Universal Image Loader) is sent to the server named by the system
 * property jufuyuan.server, whatever host the code names: scheme, host and port are replaced,
 * path and query are kept.
 */
public class TempRemoteApiFactory {
    public static final String SERVER_PROPERTY = "jufuyuan.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8090";

    private static OkHttpClient okHttpClient;

    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }

    private static HttpUrl serverUrl() {
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
        if (server == null) {
            throw new IllegalStateException("bad " + SERVER_PROPERTY + ": " + System.getProperty(SERVER_PROPERTY));
        }
        return server;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
            okHttpClient.interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl server = serverUrl();
                    HttpUrl url = request.httpUrl().newBuilder()
                            .scheme(server.scheme())
                            .host(server.host())
                            .port(server.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return okHttpClient;
    }

    public static <T> T createRemoteApi(Class<T> api) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl().newBuilder().encodedPath("/").build())
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(api);
    }

    /**
     * Runs the call on an IO thread; the callback runs on the main thread: onSucceed with the
     * answer, then onCompleted, or onError alone when the call fails.
     */
    public static <T> void executeMethod(Observable<T> observable, final OnCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSucceed(t);
                    }
                });
    }
}
