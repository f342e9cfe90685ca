/*
 * Draws one row of a lazy list, chosen by the runtime type of the entry at `index`. An `AdvanceAd`
 * entry shows a native ad view inside an animated visibility block. An `ActivitySummary` entry
 * shows a clickable summary with its user's profile. Any other entry draws nothing but may still
 * get a divider. The first summary height measured is saved into the shared `itemHeight`.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import android.view.ViewGroup
import com.bellenor.ad.AdvanceAd
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.view.dialogs.AdInfoDialog
import com.bellenor.view.widgets.ad.NativeAdMessageItemView

@Composable
internal fun LazyItemScope.ActivityListItem(
  index: Int,
  items: List<Any>,
  profiles: Map<String, Profile>,
  onActivityItemClicked: State<(ActivitySummary) -> Unit>,
  activitySummaryList: List<Any>,
  advertVisible: MutableState<Boolean>,
  advert: AdvanceAd?,
  itemHeight: MutableIntState,
) {
  val item = items[index]
  if (item is AdvanceAd) {
    AnimatedVisibility(
      visible = advertVisible.value,
      modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
      // The factory builds the view once; `update` reruns on recomposition and binds the `advert`
      // argument, not the list entry.
      AndroidView(
        factory = { context: Context ->
          NativeAdMessageItemView(context).apply {
            layoutParams =
              ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setInfoClickListener { AdInfoDialog(context).show() }
          }
        },
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        update = { view -> view.ad = advert },
      )
    }
  } else if (item is ActivitySummary) {
    // A null `userId` or a user missing from the map both give a null profile.
    val userProfile = item.userId?.let(profiles::get)
    ActivitySummaryItem(
      item = item,
      profile = userProfile,
      modifier =
        Modifier.testTag("com.bellenor.bellenor:id/activity_summary").debounceClickable {
          // The State is read at click time, so the latest callback runs.
          onActivityItemClicked.value(item)
        }.onSizeChanged {
          // Only a zero height is replaced, so later resizes are ignored; for example, heights 120
          // then 140 leave 120.
          if (itemHeight.intValue == 0) {
            itemHeight.intValue = it.height
          }
        },
    )
  }
  // The count comes from `activitySummaryList`, not `items`; with 5 entries, indices 0 to 3 get a
  // divider.
  if (index < activitySummaryList.size - 1) {
    HorizontalDivider(
      modifier = Modifier.padding(horizontal = Dimensions.c16),
      thickness = Dimensions.divider,
    )
  }
}
