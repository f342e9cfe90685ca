/*
 * Supplies a saved-state Bundle for one of seven target types, with the target held as a plain
 * Object. When the registry asks for state, saveState casts the target to the type that matches
 * kind and returns the Bundle built by the matching static function. Kind and target must agree,
 * but nothing checks this at construction; a mismatched pair only fails, with ClassCastException,
 * when state is saved.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    // Selects how the target is cast and which saver is called.
    public final int kind;
    public final Object target;

    /**
     * Kind 6, and any value above it or below zero, saves through SavedStateHandleImpl.
     */
    public SavedStateSaver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // androidx.savedstate.SavedStateRegistry$SavedStateProvider
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.e((ComponentActivity) this.target);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) this.target);
            case 2:
                return FinancialConnectionsSheetNativeViewModel.b((FinancialConnectionsSheetNativeViewModel) this.target);
            case 3:
                return FinancialConnectionsSheetViewModel.j((FinancialConnectionsSheetViewModel) this.target);
            case 4:
                return FragmentActivity.p((FragmentActivity) this.target);
            case 5:
                return FragmentManager.b((FragmentManager) this.target);
            default:
                return SavedStateHandleImpl.a((SavedStateHandleImpl) this.target);
        }
    }
}
