/*
 * Uploads one or more image URIs in a single authorised multipart POST and maps the server's reply
 * back to those URIs. The constructor gives each URI a part name such as image1 or image01.
 * buildActionRequest then reads each image's size and picks a power-of-two sample size. It either
 * re-encodes a downscaled copy, kept in bytesMap, or streams the original from its URI.
 * handleActionResponse requires exactly one UploadedImage per URI, matches entries by name,
 * optionally backs each one up, and notifies the listener. On failure, every URI is reported with
 * the error.
 */
package com.bellenor.feature.media.controller.commands;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.bellenor.controller.ImageUploadListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.AuthorizationRequiredCommand;
import com.bellenor.controller.business.processes.BackupProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.HttpTimeout;
import com.bellenor.controller.engine.MultipartContent;
import com.bellenor.controller.engine.SizeProgressListener;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.feature.media.model.UploadedImage;
import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;
import com.bellenor.utils.MimeTypeUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class UploadImagesCommand extends AuthorizationRequiredCommand<UploadedImage[]> {
    /**
     * Defaults are autoBackup true, no width or height limit (so the MAX_SIZE pixel cap applies),
     * outbound false and no listener.
     */
    public static class Builder {
        private final SessionController controller;
        private final Uri[] uris;
        private boolean autoBackup = true;
        private int limitWidth;
        private int limitHeight;
        private boolean outbound;
        private ImageUploadListener uploadListener;

        public Builder(SessionController controller, Uri uri) {
            this(controller, new Uri[]{uri});
        }

        public Builder(SessionController controller, Uri[] uris) {
            this.controller = controller;
            this.uris = uris;
        }

        public Builder autoBackup(boolean autoBackup) {
            this.autoBackup = autoBackup;
            return this;
        }

        public UploadImagesCommand build() {
            return new UploadImagesCommand(controller,
                    limitWidth, limitHeight, autoBackup, outbound, uploadListener, uris);
        }

        public Builder limit(int limitWidth, int limitHeight) {
            this.limitWidth = limitWidth;
            this.limitHeight = limitHeight;
            return this;
        }

        public Builder outbound(boolean outbound) {
            this.outbound = outbound;
            return this;
        }

        public Builder uploadListener(ImageUploadListener uploadListener) {
            this.uploadListener = uploadListener;
            return this;
        }
    }

    /**
     * Links the byte progress of one multipart part to the URI that part came from.
     */
    static class UploadProgressListener implements SizeProgressListener {
        private final Uri uri;
        private final ImageUploadListener uploadListener;

        UploadProgressListener(Uri uri, ImageUploadListener uploadListener) {
            this.uri = uri;
            this.uploadListener = uploadListener;
        }

        @Override
        public void onProgress(long loaded, long total) {
            uploadListener.onProgressUpdate(uri, (int)loaded, (int)total);
        }
    }

    /**
     * max number of pixels uploaded without downscaling when no limit is given
     */
    private static final int MAX_SIZE = 2500000;

    private final HttpTimeout timeout = new HttpTimeout(60, 180, 180);

    private final int limitWidth, limitHeight;
    private final boolean autoBackup;
    private final boolean outbound;
    private final ImageUploadListener uploadListener;

    /**
     * The LinkedHashMap keeps part names in input order, so parts are added and failure callbacks
     * fire in the order the URIs were given.
     */
    private final Map<String, Uri> uriMap = new LinkedHashMap<>();

    /**
     * Holds only the downscaled images; it is filled while building the request and read back for
     * backup after the response.
     */
    private final Map<String, byte[]> bytesMap = new HashMap<>();

    public UploadImagesCommand(SessionController controller,
            int limitWidth, int limitHeight, boolean autoBackup, boolean outbound,
            ImageUploadListener uploadListener, Uri[] uris) {
        super(controller);
        this.limitWidth = limitWidth;
        this.limitHeight = limitHeight;
        this.autoBackup = autoBackup;
        this.outbound = outbound;
        this.uploadListener = uploadListener;
        // The padding width comes from the URI count: 9 or 10 URIs keep zeros at 1 and give
        // "image%d" (image1 to image10), while 11 to 100 URIs give zeros 2 and "image%02d"
        // (image01, image02 and so on).
        int zeros = 1;
        for (int n = uris.length; n > 10; n /= 10) {
            ++zeros;
        }
        final String pattern;
        if (zeros > 1) {
            pattern = "image%0" + zeros + "d";
        } else {
            pattern = "image%d";
        }
        for (int i = 0; i < uris.length; ++i) {
            // Names are 1-based and formatted with Locale.US, so the digits do not depend on the
            // device locale.
            final String key = String.format(Locale.US, pattern, i + 1);
            uriMap.put(key, uris[i]);
        }
    }

    /**
     * Any caller-given limit is passed straight to computeImageSampleSize. Without one, images up
     * to MAX_SIZE pixels return 1, and larger images get a limit that shrinks both sides by the
     * same factor, keeping the aspect ratio.
     */
    private int getPowerOf2Scale(ImageUtils.Dimension dimension) {
        int reqWidth = dimension.width;
        int reqHeight = dimension.height;
        int limitWidth = this.limitWidth;
        int limitHeight = this.limitHeight;
        // Limit to MAX_SIZE
        if (limitWidth > 0 || limitHeight > 0) {
            /* Do nothing here */
        } else if (reqWidth * reqHeight > MAX_SIZE) {
            // For a 4000x3000 image (12,000,000 pixels), k = sqrt(2,500,000 / 12,000,000) ≈ 0.456,
            // which gives a limit of about 1825x1369.
            double k = Math.sqrt((double)MAX_SIZE / (double)(reqWidth * reqHeight));
            limitHeight = (int)(reqHeight * k);
            limitWidth = (int)(reqWidth * k);
        } else {
            return 1;
        }
        return ImageUtils.computeImageSampleSize(reqWidth, reqHeight, limitWidth, limitHeight, 1.0f);
    }

    @Override
    protected HttpRequest buildActionRequest(@NotNull String authorizationToken) {
        // The token header is added only when the token is non-empty.
        HttpRequest.Builder builder = httpPost("UploadImage", "images/upload");
        if (!TextUtils.isEmpty(authorizationToken)) {
            builder.header("X-Bellenor-Remote-Authorization-Token", authorizationToken);
        }
        ContentResolver resolver = com.bellenor.Runtime.getContentResolver();
        HttpRequest.MultipartBuilder multipartBuilder = new HttpRequest.MultipartBuilder();
        for (Map.Entry<String, Uri> entry : uriMap.entrySet()) {
            final String key = entry.getKey();
            final Uri uri = entry.getValue();
            // scan bounds
            ImageUtils.Dimension dimension = ImageUtils.getImageDimension(resolver, uri);
            // If any image cannot be measured, no request is built and the remaining images are
            // not examined.
            if (dimension == null) {
                loge("failed to get image dimension: " + uri);
                return null;
            }
            int scale = getPowerOf2Scale(dimension);
            byte[] data = null;
            // Only a scale above 1 decodes and re-encodes the image; at scale 1 the original
            // content is streamed from the URI as it is.
            if (scale > 1) {
                data = ImageUtils.readImageData(resolver, uri, scale, 90);
                if (data == null || data.length < 1) {
                    loge("failed to read image data: " + uri);
                    return null;
                }
            }
            // detect mime type
            String type = MimeTypeUtils.correct(resolver.getType(uri));
            // When the resolver gives no usable type, the part is labelled as JPEG.
            MultipartContent.ContentType contentType = TextUtils.isEmpty(type)
                    ? MultipartContent.ContentType.IMAGE_JPEG
                    : new MultipartContent.ContentType(type);
            // Per-part progress is reported only when an upload listener was supplied.
            UploadProgressListener listener = uploadListener == null ? null :
                    new UploadProgressListener(uri, uploadListener);
            if (data != null) {
                bytesMap.put(key, data);
                multipartBuilder.part(key, data, contentType, null, listener);
            } else {
                multipartBuilder.part(key, uri, contentType, null, listener);
            }
            if (Logger.isEnabled()) {
                // The built part is fetched here only so the log line can show it.
                MultipartContent part = multipartBuilder.get(key);
                logi("Upload image: " + uri + ", type: " + type + ", w:" + dimension.width
                        + ", h:" + dimension.height + ", power of 2 scale: " + scale
                        + " => " + part);
            }
        }
        builder.body(multipartBuilder.build());
        return builder.build();
    }

    @Override
    protected HttpTimeout getActionTimeout() {
        return timeout;
    }

    /**
     * Returns the URL of the first result in sorted order, or null when there is no result or it
     * is empty.
     */
    public String getResultImageUrl() {
        final UploadedImage[] result = getResult();
        return result == null || result.length == 0 ? null : result[0].url;
    }

    @Override
    protected boolean isOutbound() {
        return outbound;
    }

    @Override
    protected void onNotifyFailure(BellenorError error) {
        super.onNotifyFailure(error);
        final ImageUploadListener listener = uploadListener;
        if (listener != null) {
            // Each URI is completed with a null image and the shared error, after the base class
            // has handled the failure.
            for (Uri uri: uriMap.values()) {
                listener.onComplete(uri, null, error);
            }
        }
    }

    @Override
    protected UploadedImage[] handleActionResponse(@NotNull HttpResponse response) {
        UploadedImage[] result = null;
        try {
            result = JsonUtils.gson().fromJson(response.json(), UploadedImage[].class);
        } catch (Throwable throwable) {
            // A parse failure is only logged here; the null result it leaves is rejected by the
            // check below.
            loge("invalid json", throwable);
        }
        // The reply must list exactly one image per URI; for example, three URIs with two items
        // throws.
        if (result == null || result.length != uriMap.size()) {
            throw new RuntimeException("unexpected result");
        }
        // The sort relies on UploadedImage's natural ordering, which also decides the entry
        // getResultImageUrl returns.
        Arrays.sort(result);
        for (UploadedImage item: result) {
            if (Logger.isEnabled()) {
                logd(item.name + ": " + item.url);
            }
            // Items are matched to URIs by part name; an item with an unknown name gets no backup
            // or callback but stays in the returned array.
            Uri uri = uriMap.get(item.name);
            if (uri != null) {
                if (autoBackup) {
                    byte[] data = bytesMap.get(item.name);
                    // When the image was downscaled, the backup stores the bytes that were
                    // actually sent; otherwise it uses the original URI.
                    if (data != null) {
                        BackupProcess.backupImage(com.bellenor.Runtime.getApplicationContext(), data, item.url);
                    } else {
                        BackupProcess.backupImage(com.bellenor.Runtime.getApplicationContext(), uri, item.url);
                    }
                }
                if (uploadListener != null) {
                    uploadListener.onComplete(uri, item, null);
                }
            }
        }
        return result;
    }
}
