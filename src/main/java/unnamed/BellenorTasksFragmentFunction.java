/*
 * Adapts three static helpers of a task-list fragment to a single one-argument function, selected
 * by caseIndex. The fragment is captured at construction and passed as the first argument to
 * whichever helper runs, so one instance always works against that fragment.
 */
package unnamed;

import android.view.ViewGroup;

import com.bellenor.bellenor.databinding.ItemBellenorTaskFootBinding;
import com.bellenor.view.fragments.ViewBellenorTasksFragment;

import kotlin.jvm.functions.Function1;

public final class BellenorTasksFragmentFunction implements Function1 {
public final int caseIndex;
public final ViewBellenorTasksFragment fragment;

public BellenorTasksFragmentFunction(ViewBellenorTasksFragment fragment, int caseIndex) {
this.caseIndex = caseIndex;
this.fragment = fragment;
}

/**
 * The expected argument type depends on caseIndex. Index 0 and the default take a ViewGroup, and
 * index 1 takes an ItemBellenorTaskFootBinding. A mismatch throws ClassCastException.
 */
@Override
public final Object invoke(Object argument) {
// Index 0 calls inflateFootBinding, 1 calls bindFootText, and anything else calls
// inflateHeadBinding. For example, caseIndex 7 behaves exactly like the default header case.
int caseIndex = this.caseIndex;
ViewBellenorTasksFragment fragment = this.fragment;
Object result;
switch(caseIndex) {
case 0:
ViewGroup footParent = (ViewGroup)argument;
// The helper's return value is passed straight back to the caller of invoke.
result = ViewBellenorTasksFragment.inflateFootBinding(fragment, footParent);
break;
case 1:
ItemBellenorTaskFootBinding footBinding = (ItemBellenorTaskFootBinding)argument;
result = ViewBellenorTasksFragment.bindFootText(fragment, footBinding);
break;
default:
ViewGroup headParent = (ViewGroup)argument;
result = ViewBellenorTasksFragment.inflateHeadBinding(fragment, headParent);
}

return result;
}
}
