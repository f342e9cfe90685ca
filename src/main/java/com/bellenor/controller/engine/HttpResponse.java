/*
 * Holds one HTTP response: the request it answers, a status code, a reason message, an optional
 * header map and a Body whose subclass records the content kind. Builder collects these fields one
 * call at a time, and build() passes them unchanged to the constructor. The bytes(), text() and
 * json() accessors choose by the body's runtime type, and since JsonBody extends TextBody, JSON
 * bodies also answer text(). close() forwards to the body. Of the body types here, only
 * ByteStreamBody's close does any work.
 */
package com.bellenor.controller.engine;

import com.google.gson.JsonElement;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CallbackAdapter;

public class HttpResponse implements Closeable {
    public static abstract class Body implements Closeable {
        private final String contentType;
        private final long contentLength;

        public Body(String contentType, long contentLength) {
            this.contentType = contentType;
            this.contentLength = contentLength;
        }

        /**
         * Returns the Content-Type header for this body.
         */
        public String getContentType() {
            return contentType;
        }

        /**
         * Returns the Content-Length for this body.
         */
        public long getContentLength() {
            return contentLength;
        }

        /**
         * The default close does nothing because the in-memory bodies hold only arrays or strings.
         */
        @Override
        public void close() {
        }
    }

    public static class ByteStreamBody extends Body {
        private final InputStream byteStream;

        public ByteStreamBody(@NotNull String contentType, long contentLength, @NotNull InputStream byteStream) {
            super(contentType, contentLength);
            this.byteStream = byteStream;
        }

        @NotNull
        public InputStream getByteStream() {
            return byteStream;
        }

        @Override
        public void close() {
            // Body.close declares no checked exception, so the stream's IOException has to be
            // caught here, and it is dropped.
            try {
                byteStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static class BytesBody extends Body {
        private final byte[] bytes;

        public BytesBody(@NotNull String contentType, long contentLength, @NotNull byte[] bytes) {
            super(contentType, contentLength);
            this.bytes = bytes;
        }

        @NotNull
        public byte[] getBytes() {
            return bytes;
        }
    }

    public static class TextBody extends Body {
        private final String text;

        public TextBody(@NotNull String contentType, long contentLength, @NotNull String text) {
            super(contentType, contentLength);
            this.text = text;
        }

        @NotNull
        public String getText() {
            return text;
        }
    }

    public static class JsonBody extends TextBody {
        private final JsonElement json;

        public JsonBody(@NotNull String contentType, long contentLength, @NotNull String text, @NotNull JsonElement json) {
            super(contentType, contentLength, text);
            this.json = json;
        }

        @NotNull
        public JsonElement getJson() {
            return json;
        }
    }

    private final HttpRequest request;
    private final String message;
    private final int code;
    private final Body body;
    /**
     * Null when the builder never had header() called; header() and toString() both check for
     * this.
     */
    private final Map<String, String> headers;

    public HttpResponse(@NotNull HttpRequest request, int code, String message, Map<String, String> headers, @NotNull Body body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    @NotNull
    public Body body() {
        return body;
    }

    @NotNull
    public byte[] bytes() {
        // Only a BytesBody matches, so a ByteStreamBody is not read into an array by this method.
        if (body instanceof BytesBody) {
            return ((BytesBody) body).getBytes();
        }
        // The null return after this call is reached only if the call returns normally.
        CallbackAdapter.throwIllegalState("not text body");
        return null;
    }

    @Override
    public void close() {
        body.close();
    }

    public int code() {
        return code;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public String header(String name) {
        // Lookup uses Map.get, so the name must equal the stored key exactly, case included, for
        // the builder's HashMap.
        return headers != null ? headers.get(name) : null;
    }

    public boolean isSuccessful() {
        // Only 2xx codes count, so 204 is a success and 304 is not.
        return code >= 200 && code <= 299;
    }

    @NotNull
    public JsonElement json() {
        if (body instanceof JsonBody) {
            return ((JsonBody) body).getJson();
        }
        CallbackAdapter.throwIllegalState("not json body");
        return null;
    }

    public String message() {
        return message;
    }

    @NotNull
    public String text() {
        // Because JsonBody extends TextBody, this also returns the raw JSON text of a JSON body.
        if (body instanceof TextBody) {
            return ((TextBody) body).getText();
        }
        CallbackAdapter.throwIllegalState("not text body");
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output is "identity:code", then one "name: value" line per header, then a body summary,
        // so a 200 with a 5-byte array body ends in "5 bytes".
        sb.append(request.getIdentity());
        sb.append(':');
        sb.append(code);
        sb.append("\n");
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                sb.append(entry.getKey());
                sb.append(": ");
                sb.append(entry.getValue());
                sb.append("\n");
            }
        }
        // TextBody is tested first, and that test also covers JsonBody, so JSON bodies print their
        // text.
        if (body instanceof TextBody) {
            sb.append(((TextBody) body).getText());
        } else if (body instanceof BytesBody) {
            sb.append(((BytesBody) body).getBytes().length);
            sb.append(" bytes");
        } else if (body instanceof ByteStreamBody) {
            sb.append("byte stream...");
        }
        return sb.toString();
    }

    public static class Builder {
        private final HttpRequest request;
        /**
         * code stays 0 and message, headers and body stay null unless their setters run, so body()
         * must be set before build() for body() and close() to work.
         */
        private int code;
        private String message;
        private Map<String, String> headers;
        private Body body;

        public Builder(HttpRequest request) {
            this.request = request;
        }

        public Builder body(Body body) {
            this.body = body;
            return this;
        }

        public HttpResponse build() {
            return new HttpResponse(request, code, message, headers, body);
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder header(String name, String value) {
            // The map is created on first use, so a response built without headers keeps null;
            // repeating a name overwrites the earlier value.
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(name, value);
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }
    }
}
