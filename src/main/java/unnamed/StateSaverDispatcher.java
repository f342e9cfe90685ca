/*
 * Supplies Compose saver functions as Function2 objects: each takes a SaverScope and a value and
 * returns whatever the selected static function returns. The int given at construction picks one
 * of thirty targets, covering text styling values, annotations, locales, scroll state and search
 * bar state, plus one calendar settings callback. Instances hold only the selector and keep no
 * per-value state between calls.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;

import kotlin.jvm.functions.Function2;

public final class StateSaverDispatcher implements Function2 {
    /**
     * Ids 0 to 21 use SaversKt, 22 to 26 Savers_androidKt, 27 ScrollState and 28
     * SearchBarState.Companion. Every other id goes to the default.
     */
    public final int classId;

    public StateSaverDispatcher(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the target runs, so the id fixes the pair of types the
        // caller must pass. For example, id 9 needs a SaverScope and an Offset, and an Offset
        // given to id 1 throws ClassCastException.
        switch (this.classId) {
            case 0:
                return SaversKt.v((SaverScope) obj, (Shadow) obj2);
            case 1:
                return SaversKt.C((SaverScope) obj, (TextAlign) obj2);
            case 2:
                return SaversKt.Y((SaverScope) obj, (LinkAnnotation.Url) obj2);
            case 3:
                return SaversKt.h0((SaverScope) obj, (TextDirection) obj2);
            case 4:
                return SaversKt.c((SaverScope) obj, (Hyphens) obj2);
            case 5:
                return SaversKt.m((SaverScope) obj, (FontStyle) obj2);
            case 6:
                return SaversKt.i((SaverScope) obj, (FontSynthesis) obj2);
            case 7:
                return SaversKt.N((SaverScope) obj, (TextUnit) obj2);
            case 8:
                return SaversKt.u((SaverScope) obj, (TextUnitType) obj2);
            case 9:
                return SaversKt.K((SaverScope) obj, (Offset) obj2);
            case 10:
                // AnnotatedString.Range is cast without a type argument, so the item type inside
                // the range is not checked here.
                return SaversKt.Q((SaverScope) obj, (AnnotatedString.Range) obj2);
            case 11:
                return SaversKt.M((SaverScope) obj, (LocaleList) obj2);
            case 12:
                return SaversKt.a0((SaverScope) obj, (Locale) obj2);
            case 13:
                return SaversKt.t((SaverScope) obj, (LinkAnnotation.Clickable) obj2);
            case 14:
                // Cases 14 to 17 take LineHeightStyle itself and then its nested Alignment, Trim
                // and Mode, each with its own target.
                return SaversKt.l((SaverScope) obj, (LineHeightStyle) obj2);
            case 15:
                return SaversKt.O((SaverScope) obj, (LineHeightStyle.Alignment) obj2);
            case 16:
                return SaversKt.R((SaverScope) obj, (LineHeightStyle.Trim) obj2);
            case 17:
                return SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
            case 18:
                return SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
            case 19:
                return SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
            case 20:
                return SaversKt.e0((SaverScope) obj, (ParagraphStyle) obj2);
            case 21:
                return SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            case 22:
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 23:
                return Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
            case 24:
                return Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
            case 25:
                return Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
            case 26:
                // Case 26 takes TextMotion.Linearity, the nested type of case 25's TextMotion, and
                // goes to a separate function.
                return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
            case 27:
                return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
            case 28:
                return ((SearchBarState.Companion) null).a((SaverScope) obj, (SearchBarState) obj2);
            default:
                // The default differs from every other case: its first argument is cast to
                // CalendarSettings, not SaverScope, and its second to Long. An instance with id 29
                // or any out-of-range id therefore expects that pair, and an Integer in the second
                // position fails the Long cast.
                return SelectCalendarScreenKt.noOpSettingsChanged((CalendarSettings) obj, (Long) obj2);
        }
    }
}
