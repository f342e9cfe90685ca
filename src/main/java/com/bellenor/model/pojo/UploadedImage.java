/*
 * Public-field record of an uploaded image, ordered by name.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

/**
 * Uploaded image POJO.
 */
@Keep
public class UploadedImage implements Comparable<UploadedImage> {
	public int    height;
	public int    length;
	public String name;
	public String url;
	public int    width;

	@Override
	public int compareTo(UploadedImage another) {
		// Null names count as empty strings, so they sort before every non-empty name.
		return (name == null ? "" : name).compareTo(another.name == null ? "" : another.name);
	}
}
