/*
 * FileSummary collects a Uri's display name, byte size and MIME type, and carries them between
 * components as a Parcel. load fills name and size first and then the MIME type, because for
 * content URIs the type lookup falls back to the extension of the just-resolved filename. Only
 * content and file schemes yield a name or size; other schemes leave those at null and 0.
 */
package com.bellenor.model.pojo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.bellenor.utils.Logger;
import com.bellenor.utils.MimeTypeUtils;

import java.io.File;

public class FileSummary implements Parcelable {

  public FileSummary() {}

  /**
   * Reads fields in the same order writeToParcel writes them.
   */
  public FileSummary(Parcel parcel) {
    uri = parcel.readParcelable(Uri.class.getClassLoader());
    mimeType = parcel.readString();
    filename = parcel.readString();
    fileSize = parcel.readLong();
  }

  public static final Creator<FileSummary> CREATOR = new Creator<FileSummary>() {
    @Override
    public FileSummary createFromParcel(Parcel parcel) {
      return new FileSummary(parcel);
    }

    @Override
    public FileSummary[] newArray(int size) {
      return new FileSummary[size];
    }
  };

  private Uri uri;
  private String mimeType;
  private String filename;
  private long fileSize;

  /**
   * Fills the given summary instead of returning one. For content URIs the name comes from the
   * DISPLAY_NAME column, or the last path segment when that column is absent, and the size comes
   * from the descriptor's stat size. For file URIs both come from the path and File.length.
   * Failures are logged and leave the fields as they were.
   */
  public static void getFileNameAndSize(Context context, Uri fileUri, FileSummary summary) {
    String scheme = fileUri.getScheme();
    if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
      ContentResolver contentResolver = context.getContentResolver();
      try (Cursor cursor = contentResolver.query(fileUri, null, null, null, null)) {
        // A null or empty cursor leaves filename unchanged.
        if (cursor != null && cursor.moveToFirst()) {
          int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          if (nameIndex >= 0) {
            summary.filename = cursor.getString(nameIndex);
          } else {
            summary.filename = fileUri.getLastPathSegment();
          }
        }
      } catch (Exception e) {
        Logger.getDefault().loge("failed to get file name: " + fileUri, e);
      }

      // Kept in its own try so that a failed name query still lets the size be read.
      try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(fileUri, "r")) {
        if (pfd != null) {
          summary.fileSize = pfd.getStatSize();
        }
      } catch (Exception e) {
        Logger.getDefault().loge("failed to get file size: " + fileUri, e);
      }

    } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
      summary.filename = fileUri.getLastPathSegment();

      File file = new File(fileUri.getPath());
      if (file.exists() && file.isFile()) {
        summary.fileSize = file.length();
      }
    }
  }

  /**
   * For content URIs the extension comes from the URI string, else from the text after the
   * filename's last dot; pointPosition > 1 rejects a leading dot and pointPosition < length
   * rejects a trailing one. For example, "report.pdf" gives index 6, pointPosition 7 and extension
   * "pdf". If no type is found, the resolver's own type is used. Any found type goes through
   * MimeTypeUtils.correct, and none gives null.
   */
  private static String getMimeType(Context context, Uri fileUri, String filename) {

    String mimeType = null;
    String scheme = fileUri.getScheme();
    if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
      String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
      if (TextUtils.isEmpty(fileExtension) && !TextUtils.isEmpty(filename)) {
        int pointPosition = filename.lastIndexOf(".") + 1;
        if (pointPosition > 1 && pointPosition < filename.length()) {
          fileExtension = filename.substring(pointPosition);
        }
      }

      if (!TextUtils.isEmpty(fileExtension)) {
        mimeType = MimeTypeUtils.getMimeTypeFromExtension(fileExtension);
      }

      if (TextUtils.isEmpty(mimeType)) {
        ContentResolver contentResolver = context.getContentResolver();
        mimeType = contentResolver.getType(fileUri);
      }

    } else {
      String extension = null;
      if (ContentResolver.SCHEME_FILE.equals(scheme)) {
        String filePath = fileUri.getPath();
        // Searches the whole path, not just the last segment.
        int extIndex = filePath.lastIndexOf('.');
        if (extIndex >= 0)
          extension = filePath.substring(extIndex + 1);

      } else {
        extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.getPath());
      }

      if (!TextUtils.isEmpty(extension)) {
        mimeType = MimeTypeUtils.getMimeTypeFromExtension(extension);
      }
    }
    return mimeType != null ? MimeTypeUtils.correct(mimeType) : null;
  }

  public static FileSummary load(Context context, Uri fileUri) {
    FileSummary summary = new FileSummary();

    getFileNameAndSize(context, fileUri, summary);

    summary.uri = fileUri;
    summary.mimeType = getMimeType(context, fileUri, summary.filename);

    return summary;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the text after the last dot: "archive.tar.gz" gives "gz", a trailing dot gives "", and
   * no dot or an empty name gives null.
   */
  public String getFileExtension() {
    if (!TextUtils.isEmpty(filename)) {
      int extIndex = filename.lastIndexOf('.');
      if (extIndex >= 0) {
        return filename.substring(extIndex + 1);
      }
    }
    return null;
  }

  public long getFileSize() {
    return fileSize;
  }

  public String getFilename() {
    return filename;
  }

  /**
   * "archive.tar.gz" gives "archive.tar"; a name with no dot, an empty name or null is returned
   * unchanged.
   */
  public String getFilenameWithoutExtension() {
    if (!TextUtils.isEmpty(filename)) {
      int extIndex = filename.lastIndexOf('.');
      if (extIndex >= 0) {
        return filename.substring(0, extIndex);
      }
    }
    return filename;
  }

  public String getMimeType() {
    return mimeType;
  }

  public Uri getUri() {
    return uri;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setUri(Uri uri) {
    this.uri = uri;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Field order here must match the Parcel constructor.
    parcel.writeParcelable(uri, flags);
    parcel.writeString(mimeType);
    parcel.writeString(filename);
    parcel.writeLong(fileSize);
  }
}
