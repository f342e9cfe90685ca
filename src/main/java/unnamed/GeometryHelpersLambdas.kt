package unnamed

import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.SurveyViewModelKt
import io.intercom.android.sdk.survey.model.SurveyCustomization

import kotlin.jvm.internal.DefaultConstructorMarker

// The part of GeometryHelpers that builds Intercom's module-internal survey colours (kept out of the build).
object GeometryHelpersLambdas {
    @JvmStatic
    fun createSurveyUiColors(str: String, str2: String, i: Int, defaultConstructorMarker: DefaultConstructorMarker?): SurveyUiColors {
        return SurveyViewModelKt.toSurveyUiColors(SurveyCustomization(str, str2, i, defaultConstructorMarker))
    }
}
