/*
 * Preview lambda that first initializes the runtime with the application context, then renders
 * ProfileFieldsView with sample group, membership and field definitions.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

internal val fieldsPreviewLambda: @Composable () -> Unit = {
    com.bellenor.Runtime.initialize(LocalContext.current.applicationContext)
    ProfileFieldsView(
        group = previewGroup(),
        membership = previewMembership(),
        memberFieldsDef = previewGroupMemberFieldsDef(),
    )
}
