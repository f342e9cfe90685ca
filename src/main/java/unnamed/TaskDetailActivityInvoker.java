package unnamed;

import android.view.ViewGroup;

import com.bellenor.bellenor.databinding.ItemTaskDetailHeaderBinding;
import com.bellenor.view.activities.BellenorTaskDetailActivity;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback bound to a BellenorTaskDetailActivity. Kind 0 and the default branch take a
 * ViewGroup for inflating. Kind 1 takes an ItemTaskDetailHeaderBinding. Passing the wrong type
 * throws ClassCastException.
 */
public final class TaskDetailActivityInvoker implements Function1 {
    public final int kind;
    public final BellenorTaskDetailActivity activity;

    public TaskDetailActivityInvoker(BellenorTaskDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        BellenorTaskDetailActivity activity = this.activity;
        switch(this.kind) {
            case 0: {
                return BellenorTaskDetailActivity.inflateHeadView(activity, ((ViewGroup)argument));
            }
            case 1: {
                return BellenorTaskDetailActivity.bindHeadView(activity, ((ItemTaskDetailHeaderBinding)argument));
            }
            default: {
                return BellenorTaskDetailActivity.inflateFootView(activity, ((ViewGroup)argument));
            }
        }
    }
}
