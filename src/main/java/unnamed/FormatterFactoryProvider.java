/*
 * Factory callback that builds one object per call, chosen by a fixed selector. Cases 0 to 4 call
 * FormDslKt, and 5 to 22 build date and time formatters from FormatterPoolsKt. Cases 23 to 27
 * build formatters from FormattersKt, and 28 and above call FrameworkSQLiteDatabase. Each invoke
 * calls the builder again rather than keeping an earlier result.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.bellenor.sdk.util.time.format.FormatterPoolsKt;
import com.bellenor.sdk.util.time.format.FormattersKt;

import io.ktor.client.request.forms.FormDslKt;

import kotlin.jvm.functions.Function0;

public final class FormatterFactoryProvider implements Function0 {
    /**
     * Fixed at construction; every value from 29 up and every negative value reaches the default
     * branch.
     */
    public final int selector;

    public FormatterFactoryProvider(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0:
                return FormDslKt.b();
            case 1:
                return FormDslKt.c();
            case 2:
                return FormDslKt.d();
            case 3:
                return FormDslKt.f();
            case 4:
                return FormDslKt.e();
            case 5:
                return FormatterPoolsKt.buildDayOfMonthFormatter();
            case 6:
                return FormatterPoolsKt.buildDayOfWeekFullFormatter();
            case 7:
                return FormatterPoolsKt.buildDayOfWeekShortFormatter();
            case 8:
                return FormatterPoolsKt.buildMonthAbbrFormatter();
            case 9:
                return FormatterPoolsKt.buildMonthFullFormatter();
            case 10:
                return FormatterPoolsKt.buildYearMonthFullFormatter();
            case 11:
                return FormatterPoolsKt.buildDefaultDateFormatter();
            case 12:
                return FormatterPoolsKt.buildMediumDateFormatter();
            case 13:
                return FormatterPoolsKt.buildShortDateFormatter();
            case 14:
                return FormatterPoolsKt.buildShortMonthDayFormatter();
            case 15:
                return FormatterPoolsKt.buildDefaultTimeFormatter();
            case 16:
                return FormatterPoolsKt.buildDefaultDateThisYearFormatter();
            case 17:
                return FormatterPoolsKt.buildDefaultDateOtherYearFormatter();
            case 18:
                return FormatterPoolsKt.buildShortDateThisYearFormatter();
            case 19:
                return FormatterPoolsKt.buildShortDateOtherYearFormatter();
            case 20:
                return FormatterPoolsKt.buildFullDateThisYearFormatter();
            case 21:
                return FormatterPoolsKt.buildFullDateOtherYearFormatter();
            case 22:
                return FormatterPoolsKt.buildDayOfWeekAbbrFormatter();
            case 23:
                return FormattersKt.buildDefaultDateTimeFormatter();
            case 24:
                return FormattersKt.buildFullDateTimeFormatter();
            case 25:
                return FormattersKt.buildShortDateTimeFormatter();
            case 26:
                return FormattersKt.buildFullMonthFormatter();
            case 27:
                return FormattersKt.buildChatDateTimeFormatter();
            // Only 28 reaches this call; every value outside 0 to 28 falls to the default below.
            case 28:
                return FrameworkSQLiteDatabase.d();
            default:
                return FrameworkSQLiteDatabase.a();
        }
    }
}
