/*
 * Converts any Throwable from a network call into an ApiException that carries a numeric category
 * code and a user-facing message. analysisExcetpion loads the candidate messages from the
 * library's string resources through the application context, then prints the stack trace and
 * wraps the original throwable. The first matching instanceof branch sets the code and the
 * message, and the result is returned to the caller.
 */
package com.obravik.network_library.exception;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.obravik.base_library.BaseApplication;
import com.obravik.network_library.R;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class FactoryException extends Exception{

    /**
     * Codes used here: 2 for HTTP, composite and connection failures, 3 for JSON or parse errors,
     * 4 for anything unmatched, 5 for HttpTimeException, 6 for an unknown host and 9 for an SSL
     * handshake failure.
     */
    public static ApiException analysisExcetpion(Throwable e) {
        // All strings are resolved before the type check, so BaseApplication must already hold its
        // instance when this runs.
        Context context = BaseApplication.getInstance().getApplicationContext();
        String http_exception = context.getString(R.string.net_http_exception);
        String connect_exception = context.getString(R.string.net_connect_exception);
        String json_exception = context.getString(R.string.net_json_exception);
        String unknown_host = context.getString(R.string.net_unknown_host_exception);
        String unknown_exception = context.getString(R.string.net_unknown_exception);
        String ssl_exception = context.getString(R.string.net_ssl_exception);

        e.printStackTrace();
        ApiException apiException = new ApiException(e);
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Status 401 and status 408 each get their own message; any other status, e.g. 500,
            // falls to the generic HTTP text. All three cases keep code 2.
            switch (code) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    apiException.setCode(2);
                    apiException.setDisplayMessage(context.getString(R.string.net_no_authority));
                    break;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    apiException.setCode(2);
                    apiException.setDisplayMessage(context.getString(R.string.net_service_timeout));
                    break;
                default:
                    apiException.setCode(2);
                    apiException.setDisplayMessage(http_exception);
                    break;
            }
        } else if (e instanceof CompositeException) {
            //CompositeException是rxjava2 list中各项出现异常后最终合成抛出的异常
            apiException.setCode(2);
            apiException.setDisplayMessage(http_exception);
        } else if (e instanceof HttpTimeException) {
            // HttpTimeException supplies its own message instead of a resource string.
            HttpTimeException exception = (HttpTimeException) e;
            apiException.setCode(5);
            apiException.setDisplayMessage(exception.getMessage());
        } else if (e instanceof ConnectException) {
            // ConnectException shows the generic HTTP text, while SocketTimeoutException below
            // shows the connect-failure text.
            apiException.setCode(2);
            apiException.setDisplayMessage(http_exception);
        } else if (e instanceof SocketTimeoutException) {
            apiException.setCode(2);
            apiException.setDisplayMessage(connect_exception);
        } else if (e instanceof JSONException || e instanceof ParseException) {
            apiException.setCode(3);
            apiException.setDisplayMessage(json_exception);
        } else if (e instanceof UnknownHostException) {
            apiException.setCode(6);
            apiException.setDisplayMessage(unknown_host);
        } else if (e instanceof JsonSyntaxException) {
            apiException.setCode(3);
            apiException.setDisplayMessage(json_exception);
        } else if (e instanceof SSLHandshakeException) {
            apiException.setCode(9);
            apiException.setDisplayMessage(ssl_exception);
        } else {
            // Unmatched throwables keep their own message, which may be null.
            apiException.setCode(4);
            apiException.setDisplayMessage(e.getMessage());
        }
        return apiException;
    }
}
