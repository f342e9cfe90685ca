/*
 * Handles a click on a Compose LinkAnnotation by forwarding it, with two captured values, to one
 * of two Intercom survey block helpers chosen by the index.
 */
package unnamed;

import android.content.Context;
import android.text.style.URLSpan;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import io.intercom.android.sdk.survey.block.BlockExtensionsKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements LinkInteractionListener {
    public final int index;
    /**
     * These are untyped slots whose types depend on the branch: a URLSpan and a Context for index
     * 0, and a Function1 and a Set for every other index. A mismatch throws ClassCastException
     * when the link is clicked.
     */
    public final Object target;
    public final Object extra;

    public LinkClickHandler(Object target, Object extra, int n) {
        this.index = n;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        Object target = this.target;
        Object extra = this.extra;
        switch (this.index) {
            case 0: 
                BlockExtensionsKt.a((URLSpan)target, (Context)extra, linkAnnotation);
                return;
        }
        TextBlockKt.l((Function1)target, (Set)extra, linkAnnotation);
    }
}
