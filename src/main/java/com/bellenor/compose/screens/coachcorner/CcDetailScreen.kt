/*
 * Renders the detail screen for one coaches corner. It passes the corner id to the view model,
 * watches the corner flow, and leaves the screen when the corner vanishes after an update or the
 * user no longer belongs to any of its groups. The body is a progress scaffold whose collapsing
 * top bar is driven by nested scrolling, with an optional full-screen confetti overlay that plays
 * once per saved state. CcTopBar draws a collapsing header that uses an indexed placeholder image
 * and shows counters for joined groups and admins. FeedbackBar shows a beta note with a help link
 * and a button that starts a feedback email through feedback.
 */
package com.bellenor.compose.screens.coachcorner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.CollapsableTopBar
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonSize
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.ktx.show
import com.bellenor.bellenor.R
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Composes the whole screen and owns the navigation-away rule. onBack is required, while the other
 * callbacks default to no-ops.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CcDetailScreen(
    cornerId: String,
    showConfetti: Boolean = false,
    model: CoachesCornerViewModel = viewModel(),
    onGroupsClick: () -> Unit = {},
    onAdminsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onNewGroupClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onBack: () -> Unit,
) {
    // The effect is keyed on cornerId, so the model is given a new id only when the id changes,
    // not on every recomposition.
    LaunchedEffect(cornerId) {
        model.cornerId = cornerId
    }
    // The collected value is a wrapper that offers getOrNull and isUpdate, and the effect below
    // checks both.
    val cornerState = model.corner.collectAsState()
    // The effect below restarts only when the corner value changes. Reading onBack through updated
    // state makes it call the latest lambda, not the one captured at launch.
    val onBackState = rememberUpdatedState(onBack)
    // Saveable state keeps the flag across configuration changes, so the confetti is not replayed
    // after a rotation.
    var confettiShown by rememberSaveable { mutableStateOf(false) }

    // Leave the screen once the corner is gone or none of its groups is joined anymore
    LaunchedEffect(cornerState.value) {
        // Traced cases: a null corner that is not an update does nothing, which covers waiting for
        // the first load. A null corner with isUpdate set navigates back. A loaded corner whose
        // myGroups are all isJoined false, or an empty list, makes any return false and also
        // navigates back.
        val corner = cornerState.value.getOrNull()
        // No corner after an update, we are done
        if (cornerState.value.isUpdate && corner == null) {
            onBackState.value.invoke()
        } else if (corner != null) {
            // If we left all groups, we are done
            val isMember = corner.myGroups.any { group -> group.isJoined }
            if (!isMember) {
                onBackState.value.invoke()
            }
        }
    }

    val context = LocalContext.current
    // The bar collapses as content scrolls up and expands again only when the content returns to
    // its top. The nestedScroll modifier below feeds it the scroll deltas.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            rememberTopAppBarState(),
        )

    // The Box stacks its children, so the confetti view is drawn above the scaffold.
    Box(Modifier.fillMaxSize()) {
        ProgressScaffold(
            topBar = {
                CcDetailTopBar(model, scrollBehavior, onAdminsClick, onSettingsClick, onGroupsClick, onBack, cornerState)
            },
            windowInsets = WindowInsets.systemBars,
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        ) {
            CcDetailContent(scrollBehavior, context, cornerId, model, onAdminsClick, onHelpClick, onNewGroupClick)
        }

        // Confetti overlay
        if (showConfetti) {
            // factory builds the KonfettiView once. update runs after creation and again on
            // recompositions that change the state it reads, so the confettiShown guard is what
            // limits show to one call.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { ctx ->
                    KonfettiView(ctx).apply {
                        // MATCH_PARENT on both axes lets the view cover the full Box behind the
                        // fillMaxSize modifier.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    }
                },
                update = { view ->
                    if (!confettiShown) {
                        view.show()
                        // Setting the flag triggers another update pass, but that pass skips show
                        // because the flag is now true.
                        confettiShown = true
                    }
                },
            )
        }
    }
}

@Composable
internal fun CcTopBar(
    corner: CcCorner?,
    behavior: TopAppBarScrollBehavior,
    allAdmins: List<CcAdmin>,
    joinedGroups: List<CcGroup>,
    isAdmin: Boolean,
    imageIndex: Int,
    onGroupsClick: () -> Unit,
    onAdminsClicked: () -> Unit,
    onSettingsClick: () -> Unit,
    onNewGroupClick: () -> Unit,
    onBack: () -> Unit,
) {
    // The placeholder is used when the corner is null or its imageUrl is null or empty.
    val imageUrl = corner?.imageUrl
    val usePlaceholder = imageUrl.isNullOrEmpty()
    CollapsableTopBar(
        corner?.name ?: "",
        behavior,
        if (usePlaceholder) {
            // Indices 0 to 3 map to their own drawables. Any other value, negative or 4 and above,
            // falls to the fifth; for example, imageIndex 7 gives coaches_corner_default_image5.
            when (imageIndex) {
                0 -> R.drawable.coaches_corner_default_image1
                1 -> R.drawable.coaches_corner_default_image2
                2 -> R.drawable.coaches_corner_default_image3
                3 -> R.drawable.coaches_corner_default_image4
                else -> R.drawable.coaches_corner_default_image5
            }
        } else {
            // This branch is reached only when imageUrl was non-empty, which requires corner to be
            // non-null. The painter passed next is the fallback, and placeholders use FillBounds
            // while remote images use Crop.
            corner!!.imageUrl
        },
        painterResource(R.drawable.coaches_corner_default_image1),
        contentScale = if (usePlaceholder) ContentScale.FillBounds else ContentScale.Crop,
        overlay = { progress ->
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .alpha(1f - progress)
                    .padding(Dimensions.c16),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c10),
                verticalAlignment = Alignment.Top,
            ) {
                // Each chip is clipped before its background and click handler, so the fill and
                // ripple follow the rounded shape. The enclosing row fades with alpha 1 -
                // progress, for example 0.75 when progress is 0.25.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Dimensions.c18))
                        .background(MaterialTheme.colorScheme.background)
                        .clickable(onClick = onGroupsClick)
                        .padding(start = Dimensions.c2, end = Dimensions.c12),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Icon(
                        modifier = Modifier
                            .size(Dimensions.c36)
                            .padding(Dimensions.c6),
                        painter = painterResource(R.drawable.icon_cc_group),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                    // Shows the size of the joinedGroups list as given. No filtering happens here.
                    Text(joinedGroups.size.toString())
                }
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Dimensions.c18))
                        .background(MaterialTheme.colorScheme.background)
                        .clickable(onClick = onAdminsClicked)
                        .padding(start = Dimensions.c2, end = Dimensions.c12),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Icon(
                        modifier = Modifier
                            .size(Dimensions.c36)
                            .padding(Dimensions.c6),
                        painter = painterResource(R.drawable.outline_person_black_24),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                    // Counts every entry in allAdmins as passed in.
                    Text(allAdmins.size.toString())
                }
                // Clip, then background and click, then size 36 and padding 6. This gives a
                // 36-unit circular touch target with the glyph inset inside it.
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.background)
                        .clickable(onClick = onSettingsClick)
                        .size(Dimensions.c36)
                        .padding(Dimensions.c6),
                    painter = painterResource(R.drawable.baseline_more_horiz_black_24),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
        },
        onBack = onBack,
    )
}

@Composable
internal fun FeedbackBar(context: android.content.Context) {
    // A full-width row: the note text takes the remaining width through weight, and the button
    // keeps its own size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c10),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HighlightText(
            text = stringResource(R.string.coaches_corner_beta_feedback_note),
            listener =
            remember(context) {
                // The clicked link's target is ignored, and every link opens the
                // help_coaches_corner string in a browser. Keying remember on context rebuilds the
                // listener only when the context changes.
                LinkInteractionListener { link ->
                    IntentHelper.openInBrowser(context, context.getString(R.string.help_coaches_corner))
                }
            },
        ) { annotated ->
            Text(
                annotated,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Tapping the button runs feedback with the composition's context, which decides between a
        // mail intent and a toast.
        BellenorButton(
            onClick = { feedback(context) },
            modifier = Modifier,
            size = BellenorButtonSize.Small,
        ) {
            Text(stringResource(R.string.coaches_corner_beta_feedback_action))
        }
    }
}

@Preview
@Composable
private fun PreviewCoachesCornerScreen() {
    BellenorTheme {
        // The preview uses a placeholder corner id and a no-op back handler. Without real data,
        // the effects above may do nothing visible.
        CcDetailScreen(cornerId = "pre", model = viewModel(), onBack = {})
    }
}

/**
 * Builds a SENDTO mail intent with a localized subject and body, or explains why it cannot.
 */
private fun feedback(context: Context) {
    // When no mail app can handle the request, the user gets a long toast instead of a failed
    // intent.
    if (SysUtils.canSendMail(context)) {
        val subject = context.getString(R.string.coaches_corner_feedback_subject)
        val body = context.getString(R.string.coaches_corner_feedback_body)
        // Uri.encode percent-encodes the localized subject and body, so spaces, ampersands or
        // question marks in translations cannot break the mailto query.
        val sendMailTo = Uri.parse("mailto:feedback@company.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))
        val mailIntent = Intent(Intent.ACTION_SENDTO, sendMailTo)
        try {
            // startActivity can still throw, for example if no activity resolves at launch time.
            // The exception is only logged and the user sees nothing.
            context.startActivity(mailIntent)
        } catch (e: Exception) {
            Logger.default.loge("send mail exception", e)
        }
    } else {
        ToastHelper.toastText(context, context.getString(R.string.error_no_mail_app), Toast.LENGTH_LONG)
    }
}
