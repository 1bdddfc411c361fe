/*
 * Shares one OkHttp client with 15-second connect and read timeouts across all GET requests.
 */
package http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain synchronous HTTP GET, for callers already off the main thread.
 */
public class HttpRequester {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static Response get(String url) throws IOException {
        // execute blocks until the headers arrive. A non-2xx status still returns a Response,
        // which the caller must close.
        return CLIENT.newCall(new Request.Builder().url(url).get().build()).execute();
    }
}
