/*
 * Models a stored attachment: annotated fields map to database columns, and readFrom/writeTo give
 * it a separate binary form through Persistence. The two stream methods must agree on field order,
 * and sourceUrl travels in that stream although it has no column. Helpers derive a cache folder
 * from gid and a file name from mediaUrl, and fall back to the type's default MIME type. A nested
 * comparator orders attachments by timestamp, then by order index.
 */
package com.bellenor.model.entities;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.CallSuper;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class BaseAttachment extends Entity implements Entity.Remotable, Persistent {

    private static final long serialVersionUID = -337542503853132024L;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "title")
    private String title;

    @DatabaseField(column = "media_type")
    private AttachmentType attachmentType;

    @DatabaseField(column = "mime_type")
    private String mimeType;

    @DatabaseField(column = "media_url")
    private String mediaUrl;

    @DatabaseField(column = "media_thumbnail")
    private String mediaThumbnail;

    /**
     * Starts as COMPLETE, so a newly built attachment reports a finished state until a caller sets
     * another.
     */
    @DatabaseField(column = "media_state")
    private MediaState mediaState = MediaState.COMPLETE;

    @DatabaseField(column = "timestamp")
    private long timestamp;

    @DatabaseField(column = "order_index")
    private int orderIndex;


    // not stored in the database
    @EqualsAndHashCode.Exclude
    @Transient
    private String sourceUrl;

    // not stored in the database
    @EqualsAndHashCode.Exclude
    @Transient
    private String uploadId;


    @Override
    @CallSuper
    public void readFrom(@NotNull Persistence in) throws IOException {
        // Fields are read in exactly the order writeTo writes them, so a change to one method must
        // be mirrored in the other or every later field is misread.
        setId(in.readLong());
        gid = in.readString();
        title = in.readString();
        String s = in.readString();
        // A null string stands for no type, while a name that matches no enum constant makes
        // valueOf throw IllegalArgumentException.
        attachmentType = s != null ? AttachmentType.valueOf(s) : null;
        mediaUrl = in.readString();
        timestamp = in.readLong();
        orderIndex = in.readInt();

        sourceUrl = in.readString();
        mimeType = in.readString();
    }


    @Override
    @CallSuper
    public void writeTo(@NotNull Persistence out) throws IOException {
        out.writeLong(getId());
        out.writeString(gid);
        out.writeString(title);
        // The type is written by enum name, so renaming a constant stops older streams from being
        // read back.
        out.writeString(attachmentType != null ? attachmentType.name() : null);
        out.writeString(mediaUrl);
        out.writeLong(timestamp);
        out.writeInt(orderIndex);

        out.writeString(sourceUrl);
        out.writeString(mimeType);
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public static boolean isMimeTypeSupported(String mimetype) {
        // True only when fromMimeType maps the string to a type.
        return AttachmentType.fromMimeType(mimetype) != null;
    }

    @Nullable
    public AttachmentType getAttachmentType() {
        return attachmentType;
    }

    @NotNull
    @Override
    public String getGid() {
        // An absent gid is reported as an empty string, which getLocalDir also treats as missing.
        return gid != null ? gid : "";
    }

    @Nullable
    public File getLocalDir(@NotNull Context context) {
        if(TextUtils.isEmpty(gid)) return null;

        // For gid "a1" this gives <cacheDir>/Download/a1, and the folder is not created here.
        File dataDir = new File(context.getCacheDir(), "Download");
        return new File(dataDir, gid);
    }

    @Nullable
    public String getLocalFilename(@NotNull Context context) {
        if (TextUtils.isEmpty(mediaUrl)) return null;

        Uri srcUri = Uri.parse(mediaUrl);
        String filename = srcUri.getLastPathSegment();
        if(TextUtils.isEmpty(filename)) {
            // no filename in the URL, fall back to a generic name with the URL's extension
            String ext = MimeTypeMap.getFileExtensionFromUrl(mediaUrl);
            // When the URL has no extension either, getFileExtensionFromUrl returns an empty
            // string and the name becomes "unknown.".
            filename = "unknown." + ext;
        }

        return filename;
    }

    @NotNull
    public MediaState getMediaState() {
        return mediaState;
    }

    @Nullable
    public String getMimeType() {
        // An explicitly stored MIME type wins, and the type's default is only a fallback.
        if (mimeType != null) return mimeType;

        return attachmentType != null ? attachmentType.getMimeType() : null;
    }

    public void setAttachmentType(AttachmentType attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setMediaState(@NotNull MediaState mediaState) {
        this.mediaState = mediaState;
    }

    public static class AscComparator implements Comparator<BaseAttachment> {
        @Override
        public int compare(BaseAttachment lhs, BaseAttachment rhs) {
            long timestampLhs = lhs.getTimestamp();
            long timestampRhs = rhs.getTimestamp();
            if (timestampLhs != timestampRhs) {
                // Comparing explicitly instead of subtracting avoids the overflow and sign loss of
                // casting a long difference to int.
                return timestampLhs < timestampRhs ? -1 : 1;
            }

            long indexLhs = lhs.getOrderIndex();
            long indexRhs = rhs.getOrderIndex();
            // With equal timestamps and indexes 2 and 5 the result is -1, and full ties return 0,
            // so a stable sort keeps their input order.
            return indexLhs < indexRhs ? -1 : (indexLhs > indexRhs ? 1 : 0);
        }
    }
}
