/*
 * Wraps one of five FileUrl computations as a Function0 over a captured FileUrl. Modes 0 to 3 call
 * the extension, MIME type, filename and cache directory computations, and any other mode calls
 * the cache file one. Each invoke calls the static method again, and nothing is kept here.
 */
package unnamed;

import com.bellenor.model.pojo.FileUrl;

import kotlin.jvm.functions.Function0;

public final class FileUrlThunk implements Function0 {
  public final FileUrl fileUrl;
  public final int mode;

  public FileUrlThunk(FileUrl fileUrl, int mode) {
    this.mode = mode;
    this.fileUrl = fileUrl;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int mode = this.mode;
    FileUrl fileUrl = this.fileUrl;
    switch (mode) {
      case 0:
        return FileUrl.computeFileExt(fileUrl);
      case 1:
        return FileUrl.computeMimeType(fileUrl);
      case 2:
        return FileUrl.computeFilename(fileUrl);
      case 3:
        return FileUrl.computeCacheDir(fileUrl);
      default:
        return FileUrl.computeCacheFile(fileUrl);
    }
  }
}
