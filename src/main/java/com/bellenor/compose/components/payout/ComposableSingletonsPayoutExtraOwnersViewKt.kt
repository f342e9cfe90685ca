package com.bellenor.compose.components.payout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString

import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R

// Composable lambdas shared by PayoutExtraOwnersView.
internal object ComposableSingletonsPayoutExtraOwnersViewKt {
  // "Add" icon shown in a row.
  val `lambda$1228504570`: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.baseline_add_black_24),
        contentDescription = null,
    )
  }

  // Note text below the extra owners list.
  val `lambda$-1224336317`: @Composable (AnnotatedString) -> Unit = { text ->
    Text(
        text = text,
        modifier =
            Modifier.padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/extra_owners_note"),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
  }

  // Sample content with a single extra owner.
  val `lambda$-976309992`: @Composable () -> Unit = {
    PayoutExtraOwnersView(listOf(mapOf("firstName" to "John", "lastName" to "Green")))
  }
}
