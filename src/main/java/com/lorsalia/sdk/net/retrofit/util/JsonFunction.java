/*
 * RxJava mapping step that logs the raw response text, strips line breaks from it and parses it
 * with Gson into the Type given at construction.
 */
package com.lorsalia.sdk.net.retrofit.util;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

public class JsonFunction<T> implements Function<String, T> {
    private Type mConvertType;

    private JsonFunction() {
    }

    public JsonFunction(Type type) {
        mConvertType = type;
    }

    @Override
    public T apply(String s) throws Exception {
        Log.d(JsonFunction.class.getSimpleName(), s);
        if (s != null) {
            // This also drops escaped \n sequences, so a JSON value written a\nb parses as ab.
            s = s.replace("\\n", "")
                    .replace("\n", "")
                    .replace("\r", "");
        }
        Gson gson = new Gson();
        return gson.fromJson(s, mConvertType);
    }
}
