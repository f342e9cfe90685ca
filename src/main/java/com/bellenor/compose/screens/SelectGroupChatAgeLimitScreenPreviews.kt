/*
 * Previews SelectGroupChatAgeLimitScreen with a sample group id, the value 18, null and two no-op
 * lambdas.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun selectGroupChatAgeLimitScreenPreview() {
    SelectGroupChatAgeLimitScreen("test-group-id", 18, null, { }, { })
}
