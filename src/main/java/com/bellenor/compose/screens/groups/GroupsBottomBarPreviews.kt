/*
 * Builds the pieces of the groups bottom bar: a centered label that joins two resource strings, an
 * add icon, and a preview of GroupsBottomBar with true. The label is assembled as one
 * AnnotatedString, so both parts wrap and align as a single text.
 */
package com.bellenor.compose.screens.groups

import com.bellenor.compose.theme.extendedColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.paddedTestTag
import com.bellenor.bellenor.R

@Composable
fun groupsBottomBarEnterCodeLabel(scope: ColumnScope) {
    // The prompt keeps the default text color, and only the action string gets the brand color
    // from extendedColors. The space between the two parts is appended outside the styled span, so
    // it stays uncolored.
    val bottomText =
        buildAnnotatedString {
            append(stringResource(id = R.string.enter_group_code_label))
            append(" ")
            withStyle(
                style =
                    SpanStyle(
                        color = MaterialTheme.extendedColors.brand.color,
                    ),
            ) {
                append(stringResource(id = R.string.enter_group_code_action))
            }
        }
    Text(
        textAlign = TextAlign.Center,
        text = bottomText,
        modifier =
            Dimensions.paddedTestTag(
                Modifier.fillMaxWidth(),
                "com.bellenor.bellenor:id/enter_code_bar",
            ),
    )
}

@Composable
fun addIconPreview() {
    // A null content description marks the icon as decorative, so accessibility services do not
    // announce it.
    Icon(imageVector = Icons.Default.Add, contentDescription = null)
}

@Preview(showBackground = true)
@Composable
fun groupsBottomBarPreview() {
    GroupsBottomBar(true)
}
