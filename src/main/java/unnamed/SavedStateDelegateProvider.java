/*
 * Implements Kotlin's PropertyDelegateProvider using a stored SavedStateHandle, Compose Saver and
 * init function. Kotlin calls provideDelegate when the delegated property is set up. This method
 * passes the three stored values plus thisRef and the KProperty to SavedStateHandleSaverKt.c for
 * index 0, or to SavedStateHandleSaverKt.b otherwise. It returns that helper's result as the
 * delegate.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class SavedStateDelegateProvider implements PropertyDelegateProvider {
    public final int caseIndex;
    public final SavedStateHandle savedStateHandle;
    public final Saver saver;
    /**
     * Not called here; it is only passed on to the helper.
     */
    public final Function0 init;

    public SavedStateDelegateProvider(SavedStateHandle savedStateHandle, Saver saver, Function0 init, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.savedStateHandle = savedStateHandle;
        this.saver = saver;
        this.init = init;
    }

    @Override
    public final Object provideDelegate(Object thisRef, KProperty property) {
        SavedStateHandle handle = this.savedStateHandle;
        Saver saver = this.saver;
        Function0 init = this.init;
        switch(this.caseIndex) {
            case 0: {
                // The owning object and property come from the call site, not from fields, so one
                // provider can be used for more than one property.
                return SavedStateHandleSaverKt.c(handle, saver, init, thisRef, property);
            }
            default: {
                return SavedStateHandleSaverKt.b(handle, saver, init, thisRef, property);
            }
        }
    }
}
