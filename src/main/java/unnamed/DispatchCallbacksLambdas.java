/*
 * Four unrelated callback roles share this class: a datatransport Transformer that serializes a
 * messaging event extension, an ID3 frame predicate, a task-name text getter, and a failure
 * callback that shows an error toast. Only invoke reads the kind field. The other three methods
 * behave identically for every instance.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.datatransport.Transformer;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.CommonExtKt;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.helper.ToastHelper;

public final class DispatchCallbacksLambdas implements CatchingHandle.FailureCallback, LocaleTextComparator.TextGetter, Transformer, Id3Decoder.FramePredicate
{
    public final int kind;
    
    public DispatchCallbacksLambdas(final int kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public Object apply(final Object p0) {
        // The input must be a MessagingClientEventExtension; the transformed value is its
        // serialized byte array.
        return ((MessagingClientEventExtension)p0).toByteArray();
    }
    
    /**
     * n is the ID3 major version and n2 to n5 are the frame id characters. For example, version 3
     * with C,O,M,X fails because the fourth character must be M, while version 2 with the same
     * characters passes.
     */
    @Override
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        // Mp3Extractor's frame predicate: keeps the COMM and MLLT frames (any ID3v2.2 frame with that three-letter stem).
        return (n2 == 'C' && n3 == 'O' && n4 == 'M' && (n5 == 'M' || n == 2)) || (n2 == 'M' && n3 == 'L' && n4 == 'L' && (n5 == 'T' || n == 2));
    }
    
    @Override
    public String getText(final Object p0) {
        // The cast limits this getter to BellenorTask elements; the sort text is the task name
        // unchanged.
        return ((BellenorTask)p0).getName();
    }
    
    @Override
    public void invoke(final Throwable p0) {
        // Kind 1 and every unlisted kind toast the throwable as is; only kind 0 first converts it
        // with CommonExtKt.asBellenorError.
        switch (this.kind) {
            default: {
                ToastHelper.toastError(p0);
                return;
            }
            case 1: {
                ToastHelper.toastError(p0);
                return;
            }
            case 0: {
                ToastHelper.toastError(CommonExtKt.asBellenorError(p0));
                return;
            }
        }
    }
}
