/*
 * Turns an HTML string into an AnnotatedString for Compose text. HighlightText caches the result
 * and passes it to the caller's content lambda. highlight parses the markup with Html.fromHtml,
 * and highlightSpanned maps the parsed spans onto Compose styles. Only Html.HighlightSpan and
 * plain bold StyleSpan carry over; every other span type is dropped.
 */
package com.bellenor.compose.components

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight

import com.bellenor.text.Html

import com.bellenor.compose.theme.extendedColors

@Composable
fun HighlightText(text: String, listener: LinkInteractionListener?, htmlMode: Int = android.text.Html.FROM_HTML_MODE_COMPACT, content: @Composable (AnnotatedString) -> Unit) {
    val inspectionMode = LocalInspectionMode.current
    val highLightColor = MaterialTheme.extendedColors.brand.color
    // The value is rebuilt only when one of these five keys changes, so parsing does not run on
    // every recomposition. The brand color is a key, so switching themes recolors the highlights.
    val annotated = remember(text, listener, highLightColor, htmlMode, inspectionMode) {
        // In inspection mode (previews) the text is shown as is, without HTML parsing
        if (inspectionMode) {
            AnnotatedString(text)
        } else {
            text.highlight(highLightColor, htmlMode, listener)
        }
    }
    content(annotated)
}

fun String.highlight(highLightColor: Color, htmlMode: Int = android.text.Html.FROM_HTML_MODE_COMPACT, listener: LinkInteractionListener?): AnnotatedString {
    val spanned = Html.fromHtml(this, htmlMode)
    return highlightSpanned(spanned, highLightColor, listener)
}

private fun highlightSpanned(spanned: Spanned, color: Color, listener: LinkInteractionListener?): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The parsed characters go into an empty builder, so span offsets read from spanned point to
    // the same positions in the result.
    builder.append(spanned)

    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val spanStart = spanned.getSpanStart(span)
        val spanEnd = spanned.getSpanEnd(span)

        when (span) {
            is Html.HighlightSpan -> {
                // Without a listener the highlight is only colored. With a listener it becomes a
                // clickable link tagged with the highlighted text itself and drawn in the same
                // color.
                if (listener == null) {
                    builder.addStyle(SpanStyle(color = color), spanStart, spanEnd)
                } else {
                    builder.addLink(LinkAnnotation.Clickable(
                        spanned.subSequence(spanStart, spanEnd).toString(),
                        linkInteractionListener = listener,
                        styles = TextLinkStyles(SpanStyle(color = color))
                    ), spanStart, spanEnd)
                }
            }
            is StyleSpan -> {
                // Only plain bold carries over. Italic and BOLD_ITALIC spans have a different
                // style value and are skipped.
                if (span.style == Typeface.BOLD) {
                    builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd)
                }
            }
        }
    }

    return builder.toAnnotatedString()
}
