/*
 * Rewrites each outgoing OkHttp request into a JSON POST and decodes the datas field of each
 * incoming response. intercept runs convertRequest, sends the result down the chain, then passes
 * the reply through convertResponse. Request parameters come from the URL query or from a JSON
 * body. They are merged over the public parameters from HttpParams, passed through
 * ECodeUtils.encryptionCode and serialized as the new body. If the rewrite throws, the original
 * request goes out unchanged; if decoding throws, the response text is passed on as received.
 */
package com.obravik.network_library.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/*实现加解密*/

public class AuthorisInterceptor implements Interceptor {
    private final static String TAG = "AuthorisInterceptor";

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(convertRequest(chain));
        response = convertResponse(response);
        return response;
    }

    /**
     * For GET no parameters are gathered, so strMap stays empty and only the public parameters are
     * sent; the rebuilt request is still a POST.
     */
    private Request convertRequest(Interceptor.Chain chain) {
        Request request = chain.request();
        try {
            //设置接口公共参数,后调用接口优先使用
            HttpUrl httpUrl = request.url();
            //设置应用公共参数
            String method = request.method(); //获取请求方式 "post/get/put/delete"
            Map<String, Object> strMap = new HashMap<>();
            // For other methods a non-empty query string wins and the body is ignored; its keys
            // and values are URL-decoded as UTF-8. Without a query, the body is read and parsed as
            // a JSON object.
            if (!"get".equalsIgnoreCase(method)) {
                String bodyJson = request.url().encodedQuery();
                if (!TextUtils.isEmpty(bodyJson)) {
                    strMap = new HashMap<>();
                    for (Map.Entry<String, Object> entry : getUrlMap(bodyJson).entrySet()) {
                        strMap.put(URLDecoder.decode(entry.getKey(), "UTF-8"),
                                URLDecoder.decode((String) entry.getValue(), "UTF-8"));
                    }
                    if (strMap != null) {
                        Log.d("OkHttp", JSON.toJSONString(strMap));
                    }
                } else {
                    String bodyParams = getRequstParams(request.body());
                    if (!TextUtils.isEmpty(bodyParams)) {
                        strMap = new HashMap<>(JSON.parseObject(bodyParams));
                    } else {
                        strMap = new HashMap<>();
                    }
                }
            }

            String url = httpUrl.encodedPath();
            HttpParams httpParams = new HttpParams(url);
            Map<String, Object> map = httpParams.getMap();

            Log.d("OkHttp", "公共参数：" + JSON.toJSONString(map));

            // putAll lets request parameters replace public ones that have the same key;
            // encryption then runs on the merged map.
            map.putAll(strMap);
            map = ECodeUtils.encryptionCode(map);

            MediaType mediaType = MediaType.parse("application/json");
            String jsonBodys = JSON.toJSONString(map);
            RequestBody body = RequestBody.create(mediaType, jsonBodys);

            // post() replaces both the method and the body; header() replaces any existing value
            // instead of adding a second one.
            return request.newBuilder()
                    .post(body)

                    .header("Content-Length", jsonBodys.length() + "")
                    .header("User-Agent", "Android")
                    .header("languageType", "zh_CN")
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
            log("请求出错", e);
        }
        // Reached only when the rewrite threw.
        return request;
    }

    //返回值处理
    private Response convertResponse(Response response) throws IOException {
        // string() consumes the whole body, so a new ResponseBody is built below with the same
        // content type.
        StringBuffer bufferSource = new StringBuffer(response.body().string());
        //如果缓冲区中有就解析，没有就返回
        String strJsons;

        try {
            // Only bodies that have a datas key but no codedes key are decoded. The slice runs
            // from one character before the datas value to one after it, so the quotes are removed
            // and the deciphered text goes in unquoted. Example: in {"datas":"ab"} the value
            // starts at index 10, so characters 9 to 12 ("ab" with its quotes) are replaced.
            if (bufferSource.indexOf("codedes") == -1 && bufferSource.indexOf("datas") != -1) {
                JSONObject jsonObjectAll = JSON.parseObject(bufferSource.toString());
                String jsonStr = jsonObjectAll.getString("datas");//取出datas字符串
                strJsons = bufferSource.replace(
                        bufferSource.indexOf(jsonStr) - 1,
                        bufferSource.indexOf(jsonStr) + jsonStr.length() + 1,
                        ECodeUtils.deciphering(jsonStr)
                ).toString(); //纯文本对象
            } else {
                strJsons = bufferSource.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            strJsons = bufferSource.toString();
        } catch (Exception e) {
            e.printStackTrace();
            strJsons = bufferSource.toString();
        }

        MediaType contentType = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(contentType, strJsons))
                .build();
    }

    //获得请求参数
    public static String getRequstParams(RequestBody request) {
        // A null body yields an empty string.
        String params = "";
        if (request == null) {
            return params;
        }
        // If the write fails, the error is printed and whatever reached the buffer is still read.
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // UTF-8 is used unless the body's content type names a charset.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = request.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        try {
            params = buffer.readString(charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 将String转换为map
     *
     * @param str 需要转换的字符串
     * @return 转换好的map
     */
    public static Map<String, Object> getUrlMap(String str) {
        Map<String, Object> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(str)) {
                // Splits on & and then only on the first =, so a=1&b&c=x=y gives a→1, b→empty
                // string, c→x=y. Values are not URL-decoded here.
                for (String param : str.split("&")) {
                    String[] pair = param.split("=", 2);
                    String key = pair[0];
                    String value = pair.length > 1 ? pair[1] : "";
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            return map;
        }
        return map;
    }

    /**
     * Joins the arguments in Arrays.toString form under this class's tag.
     */
    private void log(Object... msg) {
        Log.i(TAG, Arrays.toString(msg));
    }
}
