/*
 * Describes one HTTP call whose fields are set once through Builder: method, tag, raw URL or
 * UrlBuilder, headers, attributes, body, expected response type and header keys, timeout and a
 * refresh-token flag. A body is either plain text or multipart; MultipartBuilder collects
 * multipart parts in insertion order. Each constructed request takes the next value from a
 * process-wide counter, and getIdentity and toString combine it with the tag for logging.
 * Cancelling a request also flags a multipart body, so an upload in progress can notice.
 * newBuilder seeds a fresh Builder from most of a request's settings to produce a variant.
 */
package com.bellenor.controller.engine;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HttpRequest {
    /**
     * Builder defaults to JSON when no type is set.
     */
    public enum ExpectedResponseType {
        TEXT, JSON, BYTES, BYTE_STREAM
    }

    /**
     * The defaults describe a body that knows nothing about itself: no progress listener, an
     * unknown length of -1 and no content type. Subclasses override only what they can supply.
     */
    public static abstract class RequestBody {
        @Nullable
        public SizeProgressListener progressListener() {
            return null;
        }

        public long contentLength() {
            return -1;
        }

        @Nullable
        public String contentType() {
            return null;
        }
    }

    /**
     * Body with a simple text content.
     */
    public static class TextBody extends RequestBody {
        private final String contentType;
        private final String text;

        /**
         * The content type is kept exactly as passed, with no default applied.
         */
        public TextBody(String text, String contentType) {
            this.text = text;
            this.contentType = contentType;
        }

        @Nullable
        @Override
        public String contentType() {
            return contentType;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Holds the parts map handed over by MultipartBuilder.build together with an optional progress
     * listener, plus a cancel flag.
     */
    public static class MultipartBody extends RequestBody {
        private final Map<String, MultipartContent> contentMap;
        private final SizeProgressListener progressListener;
        /**
         * This is volatile so a flag set by HttpRequest.cancel on one thread is seen by the thread
         * writing the upload.
         */
        private volatile boolean cancelled;

        public MultipartBody(Map<String, MultipartContent> contentMap,
                SizeProgressListener progressListener) {
            this.contentMap = contentMap;
            this.progressListener = progressListener;
        }

        public void cancel() {
            this.cancelled = true;
        }

        public Map<String, MultipartContent> getParts() {
            return contentMap;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        @Nullable
        @Override
        public SizeProgressListener progressListener() {
            return progressListener;
        }
    }

    public static class MultipartBuilder {
        /**
         * A LinkedHashMap keeps parts in the order they were added, which is also the order
         * toString lists them. Adding an existing key replaces its content but keeps its original
         * position.
         */
        private final Map<String, MultipartContent> multipartContentMap = new LinkedHashMap<>();
        private SizeProgressListener progressListener;

        /**
         * Every public part overload funnels into here, and each part gets its own
         * MultipartContent.
         */
        private MultipartBuilder add(String key, Object content, MultipartContent.ContentType type, String filename) {
            multipartContentMap.put(key, new MultipartContent(type, content, filename));
            return this;
        }

        public MultipartBody build() {
            // The builder's own map is handed over without copying, so parts added after build
            // also appear in the built body.
            return new MultipartBody(multipartContentMap, progressListener);
        }

        public MultipartContent get(String key) {
            return multipartContentMap.get(key);
        }

        public MultipartBuilder part(String key, Uri uri) {
            // Uri and byte parts default to BINARY with no filename unless a type or filename is
            // given.
            return add(key, uri, MultipartContent.ContentType.BINARY, null);
        }

        public MultipartBuilder part(String key, Uri uri, MultipartContent.ContentType type) {
            return add(key, uri, type, null);
        }

        public MultipartBuilder part(String key, Uri uri, MultipartContent.ContentType type, String filename) {
            return add(key, uri, type, filename);
        }

        public MultipartBuilder part(String key, byte[] bytes) {
            return add(key, bytes, MultipartContent.ContentType.BINARY, null);
        }

        public MultipartBuilder part(String key, byte[] bytes, MultipartContent.ContentType type) {
            return add(key, bytes, type, null);
        }

        public MultipartBuilder part(String key, byte[] bytes, MultipartContent.ContentType type, String filename) {
            return add(key, bytes, type, filename);
        }

        public MultipartBuilder part(String key, String content) {
            // String parts are always typed TEXT and never carry a filename.
            return add(key, content, MultipartContent.ContentType.TEXT, null);
        }

        public MultipartBuilder progressListener(SizeProgressListener listener) {
            this.progressListener = listener;
            return this;
        }
    }

    public static class Builder {
        /**
         * A single shared instance backs every POST or PUT that is built without a body.
         */
        private static final RequestBody EMPTY_JSON_BODY =
                new TextBody("{}", HttpUtil.getJSON());
        private boolean avoidRefreshToken;
        private RequestBody body;
        private ExpectedResponseType expectedResponseType = ExpectedResponseType.JSON;
        private Set<String> expectedResponseHeaderKeys;
        private Map<String, String> headers;
        private String method;
        private String tag;
        private String url;
        private UrlBuilder urlBuilder;
        private Map<String, String> attributes;
        private HttpTimeout timeout;

        /**
         * This is static because method(String) is private; it lets newBuilder set any method
         * string, not just the four verbs.
         */
        public static Builder withMethod(Builder builder, String method) {
            return builder.method(method);
        }

        public static Builder delete(String tag) {
            return new Builder().tag(tag).delete();
        }

        public static Builder get(String tag) {
            return new Builder().tag(tag).get();
        }

        public static Builder post(String tag) {
            return new Builder().tag(tag).post();
        }

        public static Builder put(String tag) {
            return new Builder().tag(tag).put();
        }

        public Builder attribute(String key, String value) {
            // The map is created on first use, so a request without attributes carries null rather
            // than an empty map.
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            attributes.put(key, value);
            return this;
        }

        public Builder avoidRefreshToken() {
            this.avoidRefreshToken = true;
            return this;
        }

        public Builder body(JsonElement json) {
            // Serializes the element with toString and labels the body with the JSON content type.
            return body(json.toString(), HttpUtil.getJSON());
        }

        public HttpRequest build() {
            RequestBody requestBody = body;
            // For example, post("x").build() with no body sends the text "{}" as JSON, while a GET
            // or DELETE built without a body keeps null.
            if (requestBody == null && ("POST".equals(method) || "PUT".equals(method))) {
                // POST and PUT requests without a body get an empty JSON body.
                requestBody = EMPTY_JSON_BODY;
            }
            return new HttpRequest(tag, method, url, headers, attributes,
                    requestBody, expectedResponseType, expectedResponseHeaderKeys, urlBuilder,
                    timeout, avoidRefreshToken);
        }

        public Builder expectResponseHeader(String key) {
            // A set is used, so adding the same key twice has no extra effect.
            if (expectedResponseHeaderKeys == null) {
                expectedResponseHeaderKeys = new HashSet<>();
            }
            expectedResponseHeaderKeys.add(key);
            return this;
        }

        public Builder expectResponseHeaderKeys(Set<String> keys) {
            // Copies the given set so later expectResponseHeader calls do not write into the
            // caller's set; null clears all keys.
            expectedResponseHeaderKeys = keys != null ? new HashSet<>(keys) : null;
            return this;
        }

        public Builder expectResponseType(ExpectedResponseType type) {
            this.expectedResponseType = type;
            return this;
        }

        public Builder header(String key, String value) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(key, value);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            // Copies the map, so later header calls add to this copy and leave the caller's map
            // alone; null clears all headers.
            this.headers = headers == null ? null : new HashMap<>(headers);
            return this;
        }

        public Builder host(String host) {
            // An empty host is passed only to an existing UrlBuilder and never creates one, so
            // clearing a host that was never set leaves the raw url in effect.
            if (TextUtils.isEmpty(host)) {
                if (urlBuilder != null) {
                    urlBuilder.host(host);
                }
            } else {
                if (urlBuilder == null) {
                    urlBuilder = new UrlBuilder();
                }
                urlBuilder.host(host);
            }
            return this;
        }

        public Builder param(String key, Object value) {
            // The UrlBuilder is created lazily here and in the other param methods.
            if (urlBuilder == null) {
                urlBuilder = new UrlBuilder();
            }
            urlBuilder.param(key, value);
            return this;
        }

        public Builder params(String key, List<String> list) {
            if (urlBuilder == null) {
                urlBuilder = new UrlBuilder();
            }
            urlBuilder.params(key, list);
            return this;
        }

        public Builder path(String path) {
            // Follows the same rule as host: an empty path never creates a UrlBuilder.
            if (TextUtils.isEmpty(path)) {
                if (urlBuilder != null) {
                    urlBuilder.path(path);
                }
            } else {
                if (urlBuilder == null) {
                    urlBuilder = new UrlBuilder();
                }
                urlBuilder.path(path);
            }
            return this;
        }

        public Builder singleParam(String key, Object value) {
            if (urlBuilder == null) {
                urlBuilder = new UrlBuilder();
            }
            urlBuilder.singleParam(key, value);
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder timeout(HttpTimeout timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder url(String url) {
            // The raw url is used only when there is no UrlBuilder or it builds an empty string;
            // see getUrl.
            this.url = url;
            return this;
        }

        public Builder urlBuilder(UrlBuilder urlBuilder) {
            // This replaces any UrlBuilder that earlier host, path or param calls created,
            // discarding what they set.
            this.urlBuilder = urlBuilder;
            return this;
        }

        private Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder delete() {
            return method("DELETE");
        }

        public Builder get() {
            return method("GET");
        }

        public Builder post() {
            return method("POST");
        }

        public Builder put() {
            return method("PUT");
        }

        public Builder body(String content, String contentType) {
            return body(new TextBody(content, contentType));
        }

        public Builder body(MultipartBody multipartBody) {
            body = multipartBody;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder param(String key, String value) {
            // This String overload is chosen for String arguments in place of the Object version;
            // both feed UrlBuilder.param.
            if (urlBuilder == null) {
                urlBuilder = new UrlBuilder();
            }
            urlBuilder.param(key, value);
            return this;
        }

        public Builder singleParam(String key, String value) {
            if (urlBuilder == null) {
                urlBuilder = new UrlBuilder();
            }
            urlBuilder.singleParam(key, value);
            return this;
        }
    }

    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] HYPHENS = {'-', '-'};
    /**
     * This is volatile so cancel on one thread is visible to isCancelled on the thread sending the
     * request.
     */
    private volatile boolean cancelled;

    public static final String ATTRIBUTE_API = "api";
    public static final String ATTRIBUTE_STORAGE_CONTEXT = "storage_context";
    public static final String API_CHAT = "chat";
    public static final String API_STORAGE = "storage";

    private final String tag;
    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> attributes;
    private final RequestBody body;
    private final ExpectedResponseType expectedResponseType;
    private final Set<String> expectedResponseHeaderKeys;
    private final UrlBuilder urlBuilder;
    private final boolean avoidRefreshToken;
    private final HttpTimeout timeout;

    // Unique incremental request ID.
    private final long id;
    /**
     * The counter is static and atomic, so every request in the process gets a distinct id even
     * when requests are built on several threads. Because incrementAndGet is used, the first id is
     * 1.
     */
    private static final AtomicLong incrementId = new AtomicLong();

    private HttpRequest(String tag, String method, String url,
            Map<String, String> headers,
            Map<String, String> attributes,
            RequestBody body, ExpectedResponseType expectedResponseType,
            Set<String> expectedResponseHeaderKeys, UrlBuilder urlBuilder,
            HttpTimeout timeout, boolean avoidRefreshToken) {
        // The id is assigned here at construction, so calling build twice on one Builder gives two
        // requests with different ids.
        this.id = incrementId.incrementAndGet();
        this.tag = tag;
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.attributes = attributes;
        this.body = body;
        this.expectedResponseType = expectedResponseType;
        this.expectedResponseHeaderKeys = expectedResponseHeaderKeys;
        this.urlBuilder = urlBuilder;
        this.timeout = timeout;
        this.avoidRefreshToken = avoidRefreshToken;
    }

    public void cancel() {
        this.cancelled = true;

        // If there is an ongoing upload request, take action to cancel the upload process too.
        if (body instanceof MultipartBody) {
            ((MultipartBody) body).cancel();
        }
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public RequestBody getBody() {
        return body;
    }

    public Set<String> getExpectedResponseHeaderKeys() {
        return expectedResponseHeaderKeys;
    }

    public ExpectedResponseType getExpectedResponseType() {
        return expectedResponseType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getId() {
        return id;
    }

    public String getIdentity() {
        // For example, tag "GetPaymentAccounts" with id 7 gives "GetPaymentAccounts(7)", and a
        // null tag gives "(7)".
        StringBuilder buffer = new StringBuilder();
        if (tag != null) {
            buffer.append(tag);
        }
        buffer.append("(").append(id).append(")");
        return buffer.toString();
    }

    public String getMethod() {
        return method;
    }

    public String getTag() {
        return tag;
    }

    @Nullable
    public HttpTimeout getTimeout() {
        return timeout;
    }

    public String getUrl() {
        String builtUrl = urlBuilder != null ? urlBuilder.build() : null;
        // A UrlBuilder result takes priority. If it builds null or an empty string, the raw url is
        // returned, which may itself be null.
        return TextUtils.isEmpty(builtUrl) ? url : builtUrl;
    }

    public boolean isAvoidRefreshToken() {
        return avoidRefreshToken;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Builder newBuilder() {
        // headers and expectResponseHeaderKeys go through methods that copy them, so the new
        // builder gets its own maps and sets.
        return Builder.withMethod(new Builder().tag(tag), method)
                .url(url)
                .headers(headers)
                .body(body)
                .expectResponseType(expectedResponseType)
                .expectResponseHeaderKeys(expectedResponseHeaderKeys)
                .timeout(timeout)
                .urlBuilder(urlBuilder);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // The URL is percent-decoded only for readability in the log; the request itself is
        // unchanged.
        buffer.append(getIdentity()).append("-").append(method).append(": ").append(android.net.Uri.decode(getUrl()));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                buffer.append("\n").append(header.getKey()).append(": ").append(header.getValue());
            }
        }
        if (body instanceof TextBody) {
            // A text body is appended in full, so large or sensitive payloads appear in this
            // string as they are.
            String content = ((TextBody) body).getText();
            buffer.append("\n").append(content);
        } else if (body instanceof MultipartBody) {
            buffer.append("\n[");
            boolean first = true;
            // Multipart parts are listed as key:contentType only; their content is never printed.
            for (Map.Entry<String, MultipartContent> entry : ((MultipartBody) body).getParts().entrySet()) {
                if (first) {
                    first = false;
                } else {
                    buffer.append(", ");
                }
                MultipartContent content = entry.getValue();
                // A part with null content prints as "key:null" instead of failing.
                buffer.append(entry.getKey()).append(":").append(content != null ? content.getContentType() : null);
            }
            buffer.append("]");
        }
        return buffer.toString();
    }
}
