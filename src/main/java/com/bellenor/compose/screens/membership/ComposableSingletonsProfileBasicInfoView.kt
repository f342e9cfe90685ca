/*
 * Provides composable lambdas for the profile basic info view. One shows the not-registered status
 * note. The other is a preview that passes that note to ProfileBasicInfoView as its status
 * content, with every click handler a no-op.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.bellenor.R

/**
 * Every argument except the note text is null or false. The text is read from resources each time
 * this composes, so it follows the current configuration.
 */
internal val renderNotRegisteredNoteLambda: @Composable ColumnScope.() -> Unit = {
    ProfileStatusView(
        null,
        stringResource(R.string.group_member_not_registered_note),
        null,
        false,
        null,
    )
}

// Preview content: a not yet registered member with no-op actions.
internal val basicInfoPreviewLambda: @Composable () -> Unit = {
    ProfileBasicInfoView(
        Modifier.fillMaxWidth(),
        isLoaded = true,
        name = "Jane Roe",
        statusContent = renderNotRegisteredNoteLambda,
        showContactButtons = true,
        onMessageClick = {},
        showCallButton = false,
        onCallClick = {},
        showEmailButton = true,
        onEmailClick = {},
    )
}
