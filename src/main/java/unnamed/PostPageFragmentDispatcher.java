/*
 * Routes a single-argument callback to one of two static methods on PostPageFragment based on
 * kind. Kind 0 treats the argument as a picked MediaInfo, and every other kind treats it as the
 * Unit result of hiding a widget. The handler's return value becomes the function's result.
 */
package unnamed;

import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.fragments.PostPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostPageFragmentDispatcher implements Function1 {
    public final int kind;
    public final PostPageFragment fragment;

    public PostPageFragmentDispatcher(PostPageFragment postPageFragment, int kind) {
        this.kind = kind;
        this.fragment = postPageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PostPageFragment.forwardMediaPicked(this.fragment, (MediaInfo) obj);
            default:
                return PostPageFragment.forwardHideWidgetSuccess(this.fragment, (Unit) obj);
        }
    }
}
