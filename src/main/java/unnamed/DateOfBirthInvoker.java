/*
 * Exposes one of three DateOfBirth initialisers as a no-argument Kotlin function, chosen by the
 * selector given at construction and applied to the captured DateOfBirth.
 */
package unnamed;

import com.bellenor.utils.DateOfBirth;

import kotlin.jvm.functions.Function0;

public final class DateOfBirthInvoker implements Function0 {
    public final DateOfBirth dateOfBirth;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0 -> { return DateOfBirth.initValue(dateOfBirth); }
            case 1 -> { return DateOfBirth.initYearMonth(dateOfBirth); }
            // Selectors other than 0 and 1 end here.
            default -> { return DateOfBirth.initDate(dateOfBirth); }
        }
    }

    public final int selector;

    public DateOfBirthInvoker(DateOfBirth d, int s) { this.selector = s; this.dateOfBirth = d; }
}
