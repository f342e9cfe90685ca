/*
 * Static factories for platform Slice specs and builders and for media-session remote-user
 * records.
 */
package unnamed;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.media.session.MediaSessionManager;
import android.net.Uri;

public abstract class MediaSliceFactory {

  public static SliceSpec newSliceSpec(String type) {
    // Version 1
    return new SliceSpec(type, 1);
  }

  public static void doNothing() {
  }

  public static Slice.Builder newSliceBuilder(Uri uri, SliceSpec sliceSpec) {
    return new Slice.Builder(uri, sliceSpec);
  }

  /**
   * Arguments arrive as pid, uid, packageName, but the platform constructor takes packageName
   * first, so the order is rearranged here.
   */
  public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(int pid, int uid, String packageName) {
    return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
  }
}
