/*
 * Receives values through an androidx Consumer and forwards each one to one of four static
 * FragmentManager methods, together with the captured manager, after casting it to the type its
 * selector expects.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    /**
     * 0 expects a Configuration, 1 an Integer and 2 a MultiWindowModeChangedInfo; any other value
     * expects a PictureInPictureModeChangedInfo, and a value of a different type throws
     * ClassCastException in accept.
     */
    public final int selector;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.selector = i;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        FragmentManager fragmentManager = this.fragmentManager;
        switch (i) {
            case 0:
                FragmentManager.f(fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.e(fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.d(fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
