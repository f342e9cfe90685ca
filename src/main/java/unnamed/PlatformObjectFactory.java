/*
 * Static helpers that only call framework constructors for fonts, content info and rounded
 * corners, adding no checks of their own, plus two methods with empty bodies. The class is
 * abstract and holds no state.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;
import android.view.RoundedCorner;

public abstract class PlatformObjectFactory {

    public static Font.Builder fontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder contentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static ContentInfo.Builder copyContentInfoBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    /**
     * The four ints pass straight through in constructor order, so any range rules are the
     * framework's.
     */
    public static RoundedCorner roundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static void doNothing() {}

    public static void noOp() {}
}
