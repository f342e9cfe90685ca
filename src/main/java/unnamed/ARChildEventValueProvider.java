package unnamed;

import com.bellenor.view.activities.ARChildEventPickPeopleActivity;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to one ARChildEventPickPeopleActivity. Variant 0 returns its view model, 1 its
 * adapter, 2 its bellenor, and any other value its child event.
 */
public final class ARChildEventValueProvider implements Function0 {
    public final int variant;
    public final ARChildEventPickPeopleActivity activity;

    public ARChildEventValueProvider(ARChildEventPickPeopleActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ARChildEventPickPeopleActivity.lazyViewModel(this.activity);
            case 1:
                return ARChildEventPickPeopleActivity.lazyAdapter(this.activity);
            case 2:
                return ARChildEventPickPeopleActivity.lazyBellenor(this.activity);
            default:
                return ARChildEventPickPeopleActivity.lazyChildEvent(this.activity);
        }
    }
}
