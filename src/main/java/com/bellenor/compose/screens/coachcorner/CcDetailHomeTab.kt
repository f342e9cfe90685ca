/*
 * Renders the home tab of a coaches corner detail screen. The public composable collects the view
 * model's state flows and hands the corner id to the view model. It shows a spinner while the
 * corner is still in its initial state, then delegates to a private overload that takes only plain
 * values and callbacks. That overload builds one LazyColumn with an optional welcome card, a
 * membership-requests section and a messages section. Accept or decline taps travel back up
 * through a lambda to the view model, and the outcome is reported with a toast.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.screens.coachcorner.view.CcMembershipRequestItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.ToastHelper
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stateful entry point: reads all state from detailViewModel and wires its actions into the
 * stateless overload, so the UI itself never touches the view model.
 */
@Composable
fun CcDetailHomeTab(cornerId: String, detailViewModel: CoachesCornerViewModel, callback: StartStopCallback? = null, onMembershipRequestsClicked: () -> Unit = {}, onUnused: () -> Unit = {}, onNewMessageClicked: () -> Unit = {}) {
	val isPreview = LocalInspectionMode.current

	// In the preview the welcome card is always shown
	val welcomeDisplayed by if (isPreview) MutableStateFlow(false).collectAsState() else detailViewModel.welcomeDisplayed.collectAsState()
	val corner by detailViewModel.corner.collectAsState()
	val defaultImageIndex by detailViewModel.defaultImageIndex.collectAsState()
	val pendingApplicationGroups by detailViewModel.pendingApplicationGroups.collectAsState()

	// Keyed on cornerId, so the id is written to the view model after the first composition and
	// again only when a different id arrives; ordinary recompositions with the same id do not
	// reassign it.
	LaunchedEffect(cornerId) {
		detailViewModel.cornerId = cornerId
	}

	// Only the initial state shows the spinner; every other state falls through, and getOrNull may
	// then yield null, which the overload tolerates by using a default image.
	if (corner.isInitial()) {
		Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			CircularProgressIndicator()
		}
	} else {
		// The welcome card is shown in preview or until the view model reports it as displayed.
		// Each response picks acceptApplication or rejectApplication, and its returned result
		// drives a checkmark toast on success or an error toast on failure.
		CcDetailHomeTab(corner = corner.getOrNull(), defaultImageIndex = defaultImageIndex, groups = pendingApplicationGroups, showWelcomeCard = isPreview || !welcomeDisplayed, onCloseWelcomeCard = { detailViewModel.closeWelcomeCard() }, onRespondApplication = { applicationId, accept ->
			(if (accept) detailViewModel.acceptApplication(applicationId, callback) else detailViewModel.rejectApplication(applicationId, callback))
				.onSuccess { ToastHelper.toastCheckmark() }.onFailure { ToastHelper.toastError(it) }
		}, onMembershipRequestsClicked = onMembershipRequestsClicked, onUnused = onUnused, onNewMessageClicked = onNewMessageClicked)
	}
}

/**
 * Stateless overload that depends only on its parameters, which lets the preview call it without a
 * view model.
 */
@Composable
private fun CcDetailHomeTab(corner: CcCorner?, defaultImageIndex: Int, groups: List<CcGroup>, showWelcomeCard: Boolean, onCloseWelcomeCard: () -> Unit, onRespondApplication: (appId: String, accept: Boolean) -> Unit = { _, _ -> }, onMembershipRequestsClicked: () -> Unit = {}, onUnused: () -> Unit = {}, onNewMessageClicked: () -> Unit = {}) {
	val context = LocalContext.current
	LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
		// Stable item keys let the LazyColumn keep the state of later items when this card is
		// removed after closing.
		if (showWelcomeCard) {
			item(key = "welcome_card") { // start, top, end
				ElevatedCard(modifier = Modifier.padding(start = Dimensions.c16, top = Dimensions.c16, end = Dimensions.c16), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background), elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2)) {
					Column(modifier = Modifier.padding(Dimensions.c16), verticalArrangement = Arrangement.Top) {
						Row(verticalAlignment = Alignment.CenterVertically) {
							Text(text = stringResource(R.string.coaches_corner_welcome_card_title_1), modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge)
							IconButton(onClick = onCloseWelcomeCard) {
							}
						}
						Text(text = stringResource(R.string.coaches_corner_welcome_card_title_2), color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
						Text(text = stringResource(R.string.coaches_corner_welcome_card_message), modifier = Modifier.padding(vertical = Dimensions.c8), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
					}
				}
			}
		}
		// The header and the request rows appear only when at least one pending group exists; with
		// an empty list the section is skipped entirely.
		if (groups.isNotEmpty()) {
			item(key = "membership_requests_header") {
				// The top padding comes before clickable, so the 24 gap stays outside the touch
				// area, while the inner padding comes after it and enlarges the tappable region.
				Row(modifier = Modifier.fillMaxWidth().padding(top = Dimensions.c24).clickable(onClick = onMembershipRequestsClicked).padding(horizontal = Dimensions.c16, vertical = Dimensions.c8), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
					Text(text = stringResource(R.string.group_new_membership_requests_section_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
					ForwardArrow()
				}
			}

			// Keys come from application.id with a non-null assertion, so every group passed in
			// must carry an application or this throws, and the ids must be unique because
			// LazyColumn rejects duplicate keys. Senders are joined with the default comma
			// separator, so senders A and B give "A, B", and a missing list gives an empty
			// summary.
			items(groups, key = { it.application!!.id }) { group ->
				CcMembershipRequestItem(title = group.name, summary = group.application?.senders.orEmpty().joinToString(), image = group.imageUrl, groupId = group.id, modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8).fillMaxWidth(), onAccept = { onRespondApplication(group.application!!.id, true) }, onDecline = { onRespondApplication(group.application!!.id, false) })
			}
		}

		// The title, the all-coaches card and the new-message button share one item, so they
		// scroll and recompose as a unit.
		item(key = "messages_header") {
			// <editor-fold defaultstate="collapsed" desc="UI: New Message">
			Text(text = stringResource(R.string.general_title_messages), modifier = Modifier.padding(start = Dimensions.c16, top = Dimensions.c24, end = Dimensions.c16, bottom = Dimensions.c16), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall) // start, top, end, bottom
			ElevatedCard(modifier = Modifier.padding(horizontal = Dimensions.c16), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background), elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimensions.c2)) { // horizontal
				// The Box stacks its children, letting the "coming soon" label drawn later sit
				// over the blurred row.
				Box {
					// Unbounded edge treatment lets the blur spread past the row's bounds instead
					// of being clipped at its edges.
					BaseListItem(headline = stringResource(R.string.coaches_corner_all_coaches), supportingText = null, modifier = Modifier.blur(Dimensions.c4, BlurredEdgeTreatment.Unbounded).fillMaxWidth().testTag("com.bellenor.bellenor:id/all_coaches"), leadingContent = {
						val img = corner?.imageUrl
						val imgResId = if (img.isNullOrEmpty()) when (defaultImageIndex) {
							// Used only when the corner or its imageUrl is null or empty. Indices
							// 0 to 3 pick images 1 to 4, and any other value, for example 7 or -1,
							// picks image5. As a result, imgResId is either a drawable id or the
							// URL string, and either one is passed to SmartImage.
							0 -> R.drawable.coaches_corner_default_image1
							1 -> R.drawable.coaches_corner_default_image2
							2 -> R.drawable.coaches_corner_default_image3
							3 -> R.drawable.coaches_corner_default_image4
							else -> R.drawable.coaches_corner_default_image5
						} else img

						SmartImage(imgResId, null, modifier = Modifier.size(Dimensions.c40).clip(CircleShape), contentScale = ContentScale.Crop)
					}, trailingContent = {
						ForwardArrow()
					})
					// Centered over the blurred row as a circular pill filled with onBackground at
					// 40 percent alpha, with onPrimary text on top.
					Text(text = stringResource(R.string.general_coming_soon), modifier = Modifier.align(Alignment.Center).background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f), CircleShape).padding(horizontal = Dimensions.c16, vertical = Dimensions.c10), color = MaterialTheme.colorScheme.onPrimary)
				}
			}
			// </editor-fold>
			SecondaryButton(stringResource(R.string.chat_new_title), modifier = Modifier.fillMaxWidth().padding(Dimensions.c16).testTag("com.bellenor.bellenor:id/new_message"), leadingIcon = {}, onClick = onNewMessageClicked)
		}
		item(key = "calendar_view") {
		}
		item(key = "recent_posts"){}
		item(key = "bottom_spacer") {
		}
	}
}

// <editor-fold defaultstate="collapsed" desc="UI: preview">
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
	    // A null corner with index 0 exercises the image1 fallback. The welcome card is off and
	    // the group list is empty, so only the messages section and the keyed items after it
	    // render.
	    CcDetailHomeTab(corner = null, 0, groups = listOf(), showWelcomeCard = false, onCloseWelcomeCard = {})
    }
} // </editor-fold>
