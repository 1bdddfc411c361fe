/*
 * Builds one shared Retrofit client and exposes its HTTP service. It also offers helpers that run
 * Rx request streams on a background thread and deliver results on the Android main thread.
 * Construction runs init, which sets up TLS from the platform's default trust store and reads the
 * base address from saved preferences. It also builds an OkHttp client whose interceptor adds
 * headers and decodes the "datas" field of each response. The setSubscribe overloads take an
 * Observable from that service, wire its threads, can map errors through funcException or show a
 * loading dialog, and subscribe the caller's callback.
 */
package com.obravik.network_library;

import io.reactivex.Observable;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.network_library.exception.FactoryException;
import com.obravik.network_library.request.HttpService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class Api {

    /**
     * Used with onErrorResumeNext, it replaces any upstream Throwable with an error stream
     * carrying what FactoryException.analysisExcetpion builds from it, so subscribers get the
     * converted exception in onError.
     */
    public static Function<Throwable, Observable> funcException = new Function<Throwable, Observable>() {
        @Override
        public Observable apply(Throwable throwable) {
            return Observable.error(FactoryException.analysisExcetpion(throwable));
        }
    };

    /**
     * Static, so each construction of Api overwrites it, and getAPIService returns the service of
     * the most recently built instance.
     */
    private static HttpService httpService;// 网络请求类

    public Api() {
        init();
    }

    /**
     * Created lazily by getInstance. setINSTANCE can replace it, for example with a fresh Api so
     * that a newly saved base address is read again.
     */
    private static Api INSTANCE;

    /**
     * MyInterceptor is added before the logging interceptor, so logging sees the request with the
     * added headers and the response before its body is rewritten.
     */
    private OkHttpClient.Builder getDefaultOkHttpClient() {
        //OkHttp调试
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //无日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        //在构建器进行一些配置,设置超时和拦截器
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.retryOnConnectionFailure(true);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        // This application interceptor adds the headers and rewrites the body of each
        // response. Logging also runs as an application interceptor at Level.NONE.
        httpClient.addInterceptor(new MyInterceptor());
        httpClient.addInterceptor(loggingInterceptor);
        return httpClient;
    }

    /**
     * 获取Api实例
     *
     * @return
     */
    public static Api getInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // callers share one instance; every call takes the lock, even after creation.
        synchronized (Api.class) {
            if (null == INSTANCE) {
                INSTANCE = new Api();
            }
            return INSTANCE;
        }
    }

    /**
     * Passing null makes the next getInstance build a new Api, which reruns init and rereads the
     * saved address.
     */
    public static void setINSTANCE(Api api) {
        INSTANCE = api;
    }

    // 证书、配置、拦截器
    private Retrofit retrofit;

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * certificates, and the first X509TrustManager found is returned. The IllegalStateException is
     * unchecked, so init's catch blocks do not handle it and it leaves the constructor.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private void init() {
        SSLContext sslContext = null;
        X509TrustManager trustManager = null;
        try {
            // If one of the three caught exceptions is thrown, its trace is printed and init
            // carries on with whatever was assigned before the failure.
            sslContext = SSLContext.getInstance("TLS");
            trustManager = defaultTrustManager();
            TrustManager[] tm = {trustManager};
            sslContext.init(null, tm, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder okHttpClient = getDefaultOkHttpClient();
        //证书
        okHttpClient.sslSocketFactory(new MySSLSocketFactory(sslContext.getSocketFactory()), trustManager);
        // 优先使用本地保存的地址
        String url = SPUtils.getInstance("ip_address").getString("ip", "");
        if (StringUtils.isEmpty(url)) {
            url = Consts.HOST;
        }
        this.retrofit = new Retrofit.Builder()
                .client(okHttpClient.build())
                .baseUrl(url)
                //支持Gson
                .addConverterFactory(GsonConverterFactory.create())
                //支持Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Built once per init and stored statically; getAPIService(Class) instead creates a new
        // proxy from the same Retrofit on each call.
        httpService = retrofit.create(HttpService.class);
    }

    /**
     * 拦截器，在方法intercept中，可以对原Request做一些操作，进而返回一个新的Request再进行我们的网络请求
     */
    public class MyInterceptor implements Interceptor {
        /**
         * Setting the two headers with header() replaces any values the caller already gave under
         * those names.
         */
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request newRequest = request.newBuilder()
                    .header("User-Agent", "Android")
                    .header("languageType", "zh_CN")
                    .build();
            okhttp3.Response response = chain.proceed(newRequest);

            // string() reads and consumes the whole body into memory, which is why the response is
            // rebuilt below with a new body made from resopseBody.
            StringBuffer stringBuffer = new StringBuffer(response.body().string());
            String resopseBody = stringBuffer.toString();
            try {
                // The body is parsed only if the text "datas" appears anywhere in it. The value of
                // "datas" is then replaced together with its surrounding quotes by the deciphered
                // text. Example: in {"code":0,"datas":"XYZ"} the value starts at index 19, so
                // indices 18 through 22 are replaced, giving {"code":0,"datas":<deciphered>}.
                if (stringBuffer.indexOf("datas")!=-1) {
                    JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                    String oldString = jsonObject.getString("datas");
                    stringBuffer = stringBuffer.replace((stringBuffer.indexOf(oldString) - 1),
                            (stringBuffer.indexOf(oldString) + oldString.length() + 1),
                            ECodeUtils.deciphering(oldString));
                    resopseBody = stringBuffer.toString();
                }else{
                    resopseBody = stringBuffer.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The rebuilt body keeps the original content type.
            MediaType mediaType = response.body().contentType();
            return response.newBuilder()
                    .body(okhttp3.ResponseBody.create(mediaType, resopseBody))
                    .build();
        }
    }

    /**
     * 网络请求类
     *
     * @return
     */
    public HttpService getAPIService() {
        // Returns the static service, which stays null until some Api has been constructed.
        return httpService;
    }


    /**
     * Each call creates a new proxy for the given interface, sharing this instance's client, base
     * address and converters.
     */
    public <T> T getAPIService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * 判断当前线程是否运行在Main Thread
     *
     * @return
     */
    public static boolean isOnMainThread() {
        // A thread without a Looper gets null from myLooper and so reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 回调
     * @param t
     * @param subscriber
     * @param <T>
     */
    public static <T> void setSubscribe(Observable<T> t, SubscriberCallBack<T> subscriber) {
        // Error mapping comes after observeOn, so funcException and the subscriber's onError both
        // run on the main thread.
        t.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Function) funcException)
                .subscribe(subscriber);
    }

    /**
     * 设置是否展示错误提示
     *
     * @param subscriber
     */
    public static <T> void setSubscribe(Observable<T> t, SubscriberCallBack<T> subscriber, boolean isErrorToast) {
        // This overload does not route errors through funcException, so the subscriber receives
        // the raw Throwable. The later subscribeOn(main) makes the doOnSubscribe callback, which
        // tells the subscriber whether to toast errors, run on the main thread before the work
        // moves to the io scheduler.
        t.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        subscriber.onErrorToast(isErrorToast);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The dialog is shown only when both it and its context are non-null, and onDialog is called
     * for any non-null dialog. With a null dialog neither step runs. The doOnSubscribe callback
     * runs on the main thread because of the later subscribeOn, and errors reach the subscriber
     * after conversion by funcException.
     */
    public static <T> void setSubscribe(Observable<T> t, final LoadingDialog dialog, final ProgressSubscriberCallBack<T> subscriber) {
        t.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (dialog != null) {
                            if (dialog.getContext()!= null) {
                                dialog.show();
                            }
                            subscriber.onDialog(dialog);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Function) funcException)
                .subscribe(subscriber);
    }
}
