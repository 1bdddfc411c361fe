/*
 * Sets up a shared Retrofit client for the app's HTTP service, plus helpers that run Rx requests
 * on the io scheduler and deliver results on the Android main thread. Construction runs init,
 * where TLS uses the platform's default trusted certificates. The OkHttp client gets 300-second
 * timeouts, and its interceptor adds headers, logs the raw body and decodes the "datas" field of
 * responses. The base address comes from saved preferences, falling back to Consts.HOST. Callers
 * take a service from getAPIService and pass its Observable to setSubscribe, which wires threads,
 * maps errors through funcException and can show a loading dialog.
 */
package com.obravik.network_library;

import io.reactivex.Observable;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.MLog;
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
 * @description 网络请求
 */
public class Apis {

    /**
     * Used with onErrorResumeNext, it swaps any upstream Throwable for an error stream carrying
     * what FactoryException.analysisExcetpion returns for it.
     */
    public static Function<Throwable, Observable> funcException = new Function<Throwable, Observable>() {
        @Override
        public Observable apply(Throwable throwable) {
            return Observable.error(FactoryException.analysisExcetpion(throwable));//错误统一处理
        }
    };

    /**
     * Static, so each new Apis overwrites it and every caller of getAPIService sees the service
     * from the latest construction.
     */
    private static HttpService httpService;

    public Apis() {
        init();
    }

    /**
     * Built on first use by getInstance, or replaced through setINSTANCE.
     */
    private static Apis INSTANCE;

    /**
     * The logging interceptor, added after MyInterceptor, sees the request with the added headers
     * and the response before its body is decoded.
     */
    private OkHttpClient.Builder getDefaultOkHttpClient() {
        //OkHttp调试
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //无日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        //在构建器进行一些配置,设置超时和拦截器
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.retryOnConnectionFailure(true);//失败后重连
        // Each timeout applies separately, so a stalled connect, write or read can each wait up to
        // five minutes before the subscriber gets an error.
        httpClient.connectTimeout(300, TimeUnit.SECONDS);//连接超时
        httpClient.readTimeout(300, TimeUnit.SECONDS);//读取超时
        httpClient.writeTimeout(300, TimeUnit.SECONDS);//写入超时
        httpClient.addInterceptor(new MyInterceptor());//拦截器
        httpClient.addInterceptor(loggingInterceptor);//日志拦截器
        return httpClient;
    }

    /**
     * 获取Api实例
     *
     * @return
     */
    public static Apis getInstance() {
        // The class lock makes the check and the creation atomic, so racing first callers still
        // share one instance.
        synchronized (Apis.class) {
            if (null == INSTANCE) {
                INSTANCE = new Apis();
            }
            return INSTANCE;
        }
    }

    /**
     * Setting null forces the next getInstance to construct a new Apis, which rereads the saved
     * address.
     */
    public static void setINSTANCE(Apis api) {
        INSTANCE = api;
    }

    private Retrofit retrofit;

    /**
     * A null KeyStore makes the factory load the platform's default trusted certificates; the
     * first X509TrustManager is returned. The unchecked IllegalStateException is not among the
     * exceptions caught in init, so it leaves the constructor.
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
            // A caught exception only prints its trace, and init continues with the values
            // assigned so far.
            sslContext = SSLContext.getInstance("TLS");//获取SSLContext对象
            trustManager = defaultTrustManager();
            TrustManager[] tm = {trustManager};//add trustManagers
            sslContext.init(null, tm, null);//初始化SSLContext
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder okHttpClient = getDefaultOkHttpClient();
        //证书
        okHttpClient.sslSocketFactory(new MySSLSocketFactory(sslContext.getSocketFactory()), trustManager);//创建SSLSocketFactory对象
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

        // Stored statically; getAPIService(Class) instead creates a new proxy on every call.
        httpService = retrofit.create(HttpService.class);
    }

    /**
     * 拦截器
     */
    public class MyInterceptor implements Interceptor {
        /**
         * header() replaces any value the caller already set for these two names.
         */
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request newRequest = request.newBuilder()
                    .header("User-Agent", "Android")
                    .header("languageType", "zh_CN")
                    .build();
            okhttp3.Response response = chain.proceed(newRequest);

            // string() consumes the body, so the response is rebuilt below with a fresh body from
            // resopseBody.
            StringBuffer stringBuffer = new StringBuffer(response.body().string());
            // Logs the full body of every response, before decoding, at error level.
            MLog.e("解密Body", stringBuffer);
            String resopseBody = stringBuffer.toString();
            try {
                // Runs only if the text "datas" occurs somewhere in the body. The quoted value of
                // "datas" is replaced, quotes included, by its deciphered text. Example: in
                // {"code":0,"datas":"XYZ"} the value starts at index 19, so indices 18 to 22
                // become the deciphered text.
                if (stringBuffer.indexOf("datas") != -1) {
                    JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                    String oldString = jsonObject.getString("datas");
                    stringBuffer = stringBuffer.replace((stringBuffer.indexOf(oldString) - 1),
                            (stringBuffer.indexOf(oldString) + oldString.length() + 1),
                            ECodeUtils.deciphering(oldString));
                    resopseBody = stringBuffer.toString();
                } else {
                    resopseBody = stringBuffer.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaType mediaType = response.body().contentType();
            return response.newBuilder()
                    .body(okhttp3.ResponseBody.create(mediaType, resopseBody))
                    .build();
        }
    }

    /**
     * @return 网络请求类
     */
    public HttpService getAPIService() {
        // Null until some Apis has been constructed.
        return httpService;
    }

    /**
     * Shares this instance's client, base address and converters.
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
        // Threads without a Looper get null here and report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * @param t
     * @param subscriber
     * @param <T>
     */
    public static <T> void setSubscribe(Observable<T> t, SubscriberCallBack<T> subscriber) {
        // funcException runs after observeOn, so the conversion and onError both happen on the
        // main thread.
        t.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Function) funcException)//错误统一处理
                .subscribe(subscriber);
    }

    /**
     * @param t
     * @param dialog
     * @param subscriber
     * @param <T>
     */
    public static <T> void setSubscribe(Observable<T> t, final LoadingDialog dialog, final ProgressSubscriberCallBack<T> subscriber) {
        // The later subscribeOn makes this callback run on the main thread. The dialog is shown
        // only if non-null, but onDialog is called in every case, so the subscriber may receive
        // null.
        t.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {//在当前的线程订阅
                        if (dialog != null) {
                            dialog.show();
                        }
                        subscriber.onDialog(dialog);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())//主线程订阅
                .observeOn(AndroidSchedulers.mainThread())//主线程观察
                .onErrorResumeNext((Function) funcException)//错误统一处理
                .subscribe(subscriber);
    }
}
