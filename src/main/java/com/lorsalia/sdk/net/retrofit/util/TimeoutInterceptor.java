/*
 * OkHttp interceptor that lets a single request override the client's connect, read and write
 * timeouts, in milliseconds, through CONNECT, READ and WRITE headers. It reads those headers and
 * strips them so they never reach the server. It then proceeds with a chain whose timeouts are the
 * header values or, where a header is absent or empty, the chain's current ones.
 */
package com.lorsalia.sdk.net.retrofit.util;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    public static final String CONNECT = "CONNECT";
    public static final String READ = "READ";
    public static final String WRITE = "WRITE";

    public TimeoutInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();

        Request request = chain.request();
        String connectNew = request.header(CONNECT);
        String readNew = request.header(READ);
        String writeNew = request.header(WRITE);

        // For example, READ: 60000 gives a 60-second read timeout; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int connectNewInt = !TextUtils.isEmpty(connectNew) ? Integer.valueOf(connectNew) : connectTimeout;
        int readNewInt = !TextUtils.isEmpty(readNew) ? Integer.valueOf(readNew) : readTimeout;
        int writeNewInt = !TextUtils.isEmpty(writeNew) ? Integer.valueOf(writeNew) : writeTimeout;

        Request.Builder builder = request.newBuilder();
        builder.removeHeader(CONNECT);
        builder.removeHeader(READ);
        builder.removeHeader(WRITE);
        request = builder.build();
        return chain.withConnectTimeout(connectNewInt, TimeUnit.MILLISECONDS)
                .withReadTimeout(readNewInt,TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeNewInt,TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
