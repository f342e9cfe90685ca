/*
 * Shows the onboarding step that follows creating a group. On first composition it logs an
 * analytics event with the route's entrance. It then lays out a scrollable, horizontally centred
 * column: the new group's name in a bordered box, an image, two headline lines, a description, and
 * a button that calls onNext. The top bar's navigation action calls onBack.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
@Preview(showBackground = true)
private fun PreviewCreateGroupAlmostDoneScreen() {
	BellenorTheme {
	}
}

/**
 * @param onNext Invoked by the primary button; does nothing by default.
 * @param onBack Invoked by the top bar's navigation action.
 */
@Composable
fun CreateGroupAlmostDoneScreen(
	route: BellenorRoute.CreateGroupAlmostDone,
	onNext: () -> Unit = {},
	onBack: () -> Unit
) {
	// A Unit key means the event fires once each time the screen enters composition.
	// Recompositions do not fire it again.
	LaunchedEffect(Unit) {
		BellenorAnalytics.getInstance().showCreateGroupAlmostDone(route.entrance)
	}
	ProgressScaffold(
		topBar = {
			BellenorTopBar(
				title = "",
				navigationIcon = onBack
			)
		}
	) { _ ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {

			// Brings the Dimensions members such as c16 and divider into scope for the modifiers
			// below.
			with(Dimensions) {
				// Modifier order matters here. The first two paddings (top 16, bottom 48,
				// horizontal 16) sit outside the border and position it. The padding after border
				// (24 horizontal, 12 vertical) sits inside it and spaces the name from the
				// outline. The name is capped at two lines.
				Text(
					modifier = Modifier.padding(
						top = c16,
						bottom = c48,
					).padding(
						horizontal = c16
					).border(
						width = divider,
						color = MaterialTheme.colorScheme.onSurfaceVariant,
						shape = RoundedCornerShape(c12)
					).padding(
						horizontal = c24,
						vertical = c12
					),
					text = route.groupName,
					fontSize = 20.sp,
					textAlign = TextAlign.Center,
					maxLines = 2
				)
				// A null contentDescription makes accessibility services treat the image as
				// decorative.
				Image(
					painter = painterResource(R.drawable.onboarding_image3),
					contentDescription = null
				)
				// The top padding of c30 separates the first headline from the image.
				Text(
					modifier = Modifier.padding(
						top = c30
					),
					text = stringResource(R.string.on_boarding_create_group_end_awesome),
					style = MaterialTheme.typography.headlineMedium,
					fontWeight = FontWeight.Bold
				)
				// This second headline line has no padding, so it sits directly beneath the bold
				// line.
				Text(
					text = stringResource(R.string.on_boarding_create_group_end_done),
					style = MaterialTheme.typography.headlineMedium
				)
				Text(
					modifier = Modifier.padding(c16),
					text = stringResource(R.string.on_boarding_create_group_end_desc),
					textAlign = TextAlign.Center,
					color = MaterialTheme.colorScheme.onSurfaceVariant
				)
				// Tests find the button by this testTag. The click forwards to onNext, which does
				// nothing unless a caller supplies it.
				PrimaryButton(
					modifier = Modifier.padding(c16).testTag("com.bellenor.bellenor:id/button_create_group"),
					text = stringResource(R.string.on_boarding_setup_account),
					onClick = onNext
				)
			}
		}
	}
}
