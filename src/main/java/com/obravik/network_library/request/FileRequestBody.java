/*
 * Wraps an OkHttp request body so that, while it streams, the bytes written so far are reported to
 * a callback along with the file and the total length. writeTo routes the wrapped body through a
 * counting forwarding sink, while length and media type are delegated unchanged.
 */
package com.obravik.network_library.request;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileRequestBody<T> extends RequestBody {

    private RequestBody requestBody;

    private BufferedSink bufferedSink;

    private RetrofitCallback<T> callback;

    private File file;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback, File file) {
        this.requestBody = requestBody;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on every writeTo call, so a repeated write starts its byte
        // count at zero again.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is fetched on the first write; if the wrapped body reports 0 it is
                // fetched again on each later write.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                callback.onLoading(file, contentLength, bytesWritten);
            }
        };
    }

}
