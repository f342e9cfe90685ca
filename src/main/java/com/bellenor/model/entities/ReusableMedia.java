/*
 * Holds one media item as a stored entity that pairs a local copy (uri, key, modification time,
 * size, orientation) with a remote copy (key, url, size), each field mapped to a database column
 * by its annotation. from builds one from a MediaInfo, setting only the local uri, size and
 * orientation. equals and hashCode rest on the local uri and remote url together. The oriented
 * getters swap width and height for rotated media.
 */
package com.bellenor.model.entities;

import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.utils.StringUtils;

public class ReusableMedia extends Entity {

    private static final long serialVersionUID = 963137759622317326L;

    @DatabaseField(column = "date_modified")
    private long localDateModified;

    @DatabaseField(column = "local_key")
    private String localKey;

    @DatabaseField(column = "local_uri")
    private String localUri;

    @DatabaseField(column = "local_width")
    private int localWidth;

    @DatabaseField(column = "local_height")
    private int localHeight;

    @DatabaseField(column = "local_orientation")
    private int localOrientation;

    @DatabaseField(column = "remote_key")
    private String remoteKey;

    @DatabaseField(column = "remote_url")
    private String remoteUrl;

    @DatabaseField(column = "remote_width")
    private int remoteWidth;

    @DatabaseField(column = "remote_height")
    private int remoteHeight;

    /**
     * Remote fields, localKey and localDateModified stay at their defaults (null or 0). The result
     * therefore equals another instance only when that one has the same local uri and a null
     * remoteUrl.
     */
    public static ReusableMedia from(MediaInfo mediaInfo) {
        ReusableMedia reusableMedia = new ReusableMedia();
        reusableMedia.setLocalUri(mediaInfo.getUrl());
        reusableMedia.setLocalWidth(mediaInfo.getWidth());
        reusableMedia.setLocalHeight(mediaInfo.getHeight());
        reusableMedia.setLocalOrientation(mediaInfo.getOrientation());
        return reusableMedia;
    }

    /**
     * Two instances with the same localUri and remoteUrl are equal even when their sizes, keys or
     * ids differ. Objects that are not ReusableMedia fall through to the Entity comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof ReusableMedia) {
            ReusableMedia other = (ReusableMedia) o;
            return StringUtils.equals(localUri, other.localUri)
                    && StringUtils.equals(remoteUrl, other.remoteUrl);
        } else {
            return super.equals(o);
        }
    }

    /**
     * Combines the same two fields as equals, using 0 for a null one, so equal instances hash
     * alike. For example, both fields null gives 31*0+0 = 0.
     */
    @Override
    public int hashCode() {
        int result = localUri != null ? localUri.hashCode() : 0;
        return 31 * result + (remoteUrl != null ? remoteUrl.hashCode() : 0);
    }

    public long getLocalDateModified() {
        return localDateModified;
    }

    public int getLocalHeight() {
        return localHeight;
    }

    public String getLocalKey() {
        return localKey;
    }

    public int getLocalOrientation() {
        return localOrientation;
    }

    /**
     * A photo stored 4000 wide and 3000 high with orientation 90 reports an oriented height of
     * 4000, and getLocalOrientedWidth reports 3000. Only the exact values 90 and 270 swap the
     * sides; 0, 180 or any other value returns them as stored.
     */
    public int getLocalOrientedHeight() {
        switch (localOrientation) {
            case 90:
            case 270:
                return localWidth;

            default:
                return localHeight;
        }
    }

    public int getLocalOrientedWidth() {
        switch (localOrientation) {
            case 90:
            case 270:
                return localHeight;

            default:
                return localWidth;
        }
    }

    public String getLocalUri() {
        return localUri;
    }

    public int getLocalWidth() {
        return localWidth;
    }

    public int getRemoteHeight() {
        return remoteHeight;
    }

    public String getRemoteKey() {
        return remoteKey;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getRemoteWidth() {
        return remoteWidth;
    }

    public void setLocalDateModified(long localDateModified) {
        this.localDateModified = localDateModified;
    }

    public void setLocalHeight(int localHeight) {
        this.localHeight = localHeight;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public void setLocalOrientation(int localOrientation) {
        this.localOrientation = localOrientation;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setLocalWidth(int localWidth) {
        this.localWidth = localWidth;
    }

    public void setRemoteHeight(int remoteHeight) {
        this.remoteHeight = remoteHeight;
    }

    public void setRemoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setRemoteWidth(int remoteWidth) {
        this.remoteWidth = remoteWidth;
    }
}
