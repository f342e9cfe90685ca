/*
 * Provides shared composable pieces for the invitations screen: a header for the groups section of
 * its lazy list, and a preview that shows the screen with one sample group signup.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.SelectionTitle
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.bellenor.R

internal object ComposableSingletonsViewInvitationsScreenKt {
    /**
     * The header passes the localized groups title to SelectionTitle, with more space above (c16)
     * than below (c4), and showDivider set to false so no line is drawn. It ignores the
     * LazyItemScope argument.
     */
    val groupsSectionTitle: (@Composable (LazyItemScope) -> Unit) =
        { it: LazyItemScope ->
            SelectionTitle(
                stringResource(R.string.general_title_groups),
                modifier = Modifier.padding(top = Dimensions.c16, bottom = Dimensions.c4),
                showDivider = false
            )
        }

    // Preview content: a single pending group signup.
    val preview: (@Composable () -> Unit) =
        {
            ViewInvitationsScreen(
                listOf(
                    GroupSignup(
                        "1",
                        "Request 1",
                        "",
                        "",
                        "",
                        "",
                        "null"
                    )
                )
            )
        }
}
