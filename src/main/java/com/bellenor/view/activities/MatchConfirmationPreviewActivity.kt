/*
 * Shows a preview of a match confirmation request for one bellenor, identified by the gid passed
 * in the launch intent, and lets the coach add recipients or send the request. Two view-model
 * flows, one for the bellenor and one for the request, each store their latest value in a field
 * and then call onDataLoaded. That method renders only once both values are present, and it then
 * redraws the status text, buttons, recipient list, match card and coach card on every later
 * emission. An empty gid closes the screen before any flow is collected, and a missing or deleted
 * bellenor closes it later. Recipients are listed by an inner adapter whose rows open a recipient
 * detail screen, while the match card's place opens the location in a map app.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.MapView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.location.hasLatLon
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationStatus
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.bellenor.MatchConfirmationViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMatchConfirmationPreviewBinding
import com.bellenor.bellenor.databinding.ItemMatchConfirmationRecipientBinding
import com.bellenor.text.Html
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.ToastHelper
import java.util.Comparator
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import unnamed.GeneralHelpers

class MatchConfirmationPreviewActivity : MapContainerActivity() {
    private lateinit var binding: ActivityMatchConfirmationPreviewBinding
    /**
     * Latest request from the view model; it stays null until the first non-initial emission and
     * can be set back to null by a later one.
     */
    private var mcRequest: MatchConfirmationRequest? = null
    /**
     * Latest bellenor from the view model; it is only ever set to a non-deleted value, because
     * onBellenorLoaded finishes the activity otherwise.
     */
    private var bellenor: Bellenor? = null
    /**
     * Lazy, so the intent is read on first use; a missing extra becomes an empty string, which
     * onCreate treats as a reason to finish.
     */
    private val bellenorGid by lazy { intent.getStringExtra("bellenor_gid").orEmpty() }
    /**
     * Both view models are keyed by the gid, so each bellenor gets its own instances.
     */
    private val bellenorViewModel: BellenorViewModel by viewModelWithKey({ bellenorGid }) { BellenorViewModel(it) }
    private val matchConfirmationViewModel: MatchConfirmationViewModel by viewModelWithKey({ bellenorGid }) { MatchConfirmationViewModel(it) }
    /**
     * The safe cast yields null when the extra is absent or is not a Weather, and the match card
     * is then bound with null weather.
     */
    private val weather by lazy { intent.getParcelableExtra<Parcelable>(EXTRA_WEATHER) as? Weather }
    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }
    private val recipientsAdapter = RecipientsAdapter()
    /**
     * The map lives inside the match card's location view, so this only works once binding has
     * been inflated in onCreate.
     */
    override fun getMapView(): MapView = binding.matchInfo.getLocationCardView().mapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchConfirmationPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // The check runs after setContentView and initializeBaseViews but before the flows are
        // collected, so neither view model is asked for data under an empty key; the return also
        // skips onCreateMapView.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }

        binding.matchInfo.setImageLoader(imageLoader)
        binding.coachInfo.setImageLoader(imageLoader)
        binding.matchInfo.setPlaceClickListener { launchLocation() }
        binding.buttonSendRequest.setOnClickListener { onSendRequestClick() }
        binding.buttonAddContact.setOnClickListener { onAddContactClick() }
        binding.recipients.layoutManager = LinearLayoutManager(this)
        binding.recipients.adapter = recipientsAdapter
        // Initial placeholder states are ignored, and both collectors run in lifecycleScope, so
        // they stop when the activity is destroyed.
        lifecycleScope.launch { bellenorViewModel.bellenor.collectLatest { if (it.isNotInitial()) onBellenorLoaded(it.getOrNull()) } }
        lifecycleScope.launch { matchConfirmationViewModel.matchConfirmationRequest.collectLatest { if (it.isNotInitial()) onMatchConfirmationLoaded(it.getOrNull()) } }
        // Runs after the binding is set, which getMapView depends on.
        onCreateMapView(savedInstanceState)
    }

    private fun launchLocation() {
        val location = bellenor?.location ?: return
        // Without coordinates there is nothing to send to a map app, so the tap does nothing.
        if (!location.hasLatLon()) return
        // Any failure here, such as no installed app handling geo URIs, is caught and ignored, so
        // the tap cannot crash the screen.
        try {
            val uri =
                String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f(%s)", location.latitude, location.longitude, Uri.encode(location.featureName))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(uri))
            startActivity(intent)
        } catch (e: Throwable) {
        }
    }

    private fun onAddContactClick() {
        val intent = MatchConfirmationRecipientEditActivity.createIntent(this, bellenorGid)
        startActivity(intent)
        // The event is logged after the editor is started, with fixed arguments for this entry
        // point.
        BellenorAnalytics.getInstance().startMatchConfirmation("existing_match_event", true)
    }

    /**
     * Both flows call this, so it returns early until a bellenor and a request have each arrived.
     * After that it rebuilds the whole screen on every emission from either flow.
     */
    private fun onDataLoaded() {
        val bellenor = bellenor ?: return
        val mcRequest = mcRequest ?: return
        binding.progressLoading.isVisible = false
        binding.scrollView.isVisible = true
        // This screen caps recipients at three: the add button shows for 0, 1 or 2 recipients and
        // hides at 3 or more.
        val isAddContactButtonVisible = mcRequest.recipients.size < 3
        binding.buttonAddContact.isVisible = isAddContactButtonVisible
        setSubtitle(bellenor.matchInfo?.opponentName.orEmpty())
        var statusSectionVisible = true
        var isSendRequestButtonVisible = false
        // With no recipients the section shows a prompt to add a contact, whatever the request
        // status is, and the send button stays hidden.
        if (mcRequest.recipients.isEmpty()) {
            setStatusDescription(R.string.match_confirmation_require_contact, R.color.text_secondary)
        } else {
            // DRAFT and MUST_RESEND are the only statuses that show the send button; every other
            // status falls to the last-sent branch.
            when (mcRequest.status) {
                MatchConfirmationStatus.DRAFT,
                MatchConfirmationStatus.MUST_RESEND -> {
                    val sendRequestString = getString(R.string.match_confirmation_request_send_method)
                    // The missing-location tip is joined to the send text with two HTML line
                    // breaks, which is why the result goes through Html.fromHtml before display.
                    val description =
                        if (bellenor.location == null) {
                            getString(R.string.match_confirmation_tip_missing_location) + "<br/><br/>" + sendRequestString
                        } else sendRequestString
                    setStatusDescription(Html.fromHtml(description), R.color.text_primary)
                    isSendRequestButtonVisible = true
                }
                else -> {
                    // The section shows when the request was last sent, or is hidden entirely if
                    // no send time is known.
                    val lastSent = mcRequest.lastSent
                    if (lastSent != null) {
                        val datetime = defaultDateTimeFormatter.format(lastSent.toEpochMilliseconds())
                        val lastSentDescription = getString(R.string.match_confirmation_request_last_sent_time, datetime)
                        setStatusDescription(lastSentDescription, R.color.text_secondary)
                    } else statusSectionVisible = false
                }
            }
        }
        binding.statusSection.isVisible = statusSectionVisible
        binding.buttonSendRequest.isVisible = isSendRequestButtonVisible
        // The adapter diffs the new list against the old one, so rebuilding on every emission does
        // not rebind unchanged rows.
        recipientsAdapter.submitList(mcRequest.recipients)
        binding.matchInfo.bind(bellenor, weather)
        // The card shows the coach on the request if there is one, and otherwise the signed-in
        // user's own profile.
        val requestingCoach = mcRequest.requestingCoach
        if (requestingCoach != null) {
            binding.coachInfo.bind(requestingCoach)
        } else {
            binding.coachInfo.bind(Me.myProfile)
        }
    }

    private fun onMatchConfirmationLoaded(mcRequest: MatchConfirmationRequest?) {
        // A null request is stored too; onDataLoaded then stops at its guard, and the screen keeps
        // whatever it last rendered.
        this.mcRequest = mcRequest
        onDataLoaded()
    }

    private fun onBellenorLoaded(bellenor: Bellenor?) {
        // A missing or deleted bellenor closes the screen instead of showing stale data.
        if (bellenor == null || bellenor.isDeleted) {
            finish()
            return
        }
        this.bellenor = bellenor
        onDataLoaded()
    }

    private fun onRecipientClick(recipient: MatchConfirmationRecipient) {
        val intent = ViewMatchConfirmationRecipientActivity.createIntent(this, bellenorGid, recipient)
        startActivity(intent)
    }

    private fun onSendRequestClick() {
        // Sending is logged before the call, so the event is recorded even when the request fails;
        // success shows a confirmation dialog and failure shows an error toast.
        BellenorAnalytics.getInstance().sendMatchConfirmation()
        matchConfirmationViewModel
            .sendMatchConfirmationRequest(bellenorGid, simpleProgress)
            .onSuccess { showRequestSentAlert() }
            .onFailure { ToastHelper.toastError(it) }
    }

    /**
     * Makes the description visible before filling it, for callers passing already formatted text.
     */
    private fun setStatusDescription(description: CharSequence, @ColorRes color: Int) {
        binding.statusDescription.isGone = false
        binding.statusDescription.text = description
        binding.statusDescription.setTextColor(getColor(color))
    }

    /**
     * Resource-id variant, used only for the fixed no-recipient prompt.
     */
    private fun setStatusDescription(@StringRes description: Int, @ColorRes color: Int) {
        binding.statusDescription.setText(description)
        binding.statusDescription.setTextColor(getColor(color))
    }

    /**
     * Places the icon at the start edge with its intrinsic size and clears the other three edges;
     * a color of 0 leaves the drawable untinted.
     */
    private fun setStatusIcon(description: TextView, @DrawableRes icon: Int, @ColorRes color: Int) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(description, icon, 0, 0, 0)
        if (color != 0) {
            TextViewCompat.setCompoundDrawableTintList(description, getColorStateList(color))
        }
    }

    private fun showRequestSentAlert() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.match_confirmation_request_sent_alert_title)
            .setMessage(R.string.match_confirmation_request_sent_alert_description)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    /**
     * Renders one row per recipient with a name, a role and a status line made of an icon plus
     * colored text, and forwards row taps to onRecipientClick.
     */
    inner class RecipientsAdapter :
        ListRecyclerAdapter<MatchConfirmationRecipient, ViewBindingHolder<ItemMatchConfirmationRecipientBinding>>() {
        /**
         * Tied to the activity's lifecycleScope, so any work the base adapter launches in it ends
         * with the activity.
         */
        override val coroutineScope: CoroutineScope
            get() = lifecycleScope

        override val itemComparator: Comparator<MatchConfirmationRecipient>?
            get() = null

        /**
         * Both checks use full equality, so a recipient whose fields change counts as a different
         * item: the old row is removed and a new one inserted, rather than the row being updated
         * in place.
         */
        override val itemDiffCallback: DiffUtil.ItemCallback<MatchConfirmationRecipient>?
            get() = object : DiffUtil.ItemCallback<MatchConfirmationRecipient>() {
                override fun areItemsTheSame(oldItem: MatchConfirmationRecipient, newItem: MatchConfirmationRecipient): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: MatchConfirmationRecipient, newItem: MatchConfirmationRecipient): Boolean =
                    oldItem == newItem
            }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemMatchConfirmationRecipientBinding>, position: Int) {
            val recipient = getItem(position)
            val binding = holder.binding
            binding.recipientName.text = recipient.displayName
            when (recipient.role) {
                MatchConfirmationRecipient.Role.OPPONENT_COACH -> binding.recipientRole.setText(R.string.match_confirmation_role_coach)
                MatchConfirmationRecipient.Role.REFEREE -> binding.recipientRole.setText(R.string.match_confirmation_role_referee)
                MatchConfirmationRecipient.Role.OTHER -> binding.recipientRole.setText(R.string.match_confirmation_role_other)
            }
            // A recipient flagged for resend shows the not-sent status and returns early, so its
            // confirmation status is not shown.
            if (recipient.mustResend) {
                setStatus(
                    binding.recipientStatus,
                    R.drawable.info_16dp,
                    R.string.match_confirmation_preview_status_not_sent,
                    R.color.text_secondary
                )
                return
            }
            when (recipient.confirmationStatus) {
                MatchConfirmationRecipient.ConfirmationStatus.PENDING ->
                    setStatus(
                        binding.recipientStatus,
                        R.drawable.help_16dp,
                        R.string.match_confirmation_preview_status_awaiting_response_title,
                        R.color.text_secondary
                    )
                MatchConfirmationRecipient.ConfirmationStatus.CONFIRMED ->
                    setStatus(
                        binding.recipientStatus,
                        R.drawable.check_circle_16dp,
                        R.string.match_confirmation_preview_status_confirmed_title,
                        R.color.md_theme_extended_success
                    )
                MatchConfirmationRecipient.ConfirmationStatus.DECLINED ->
                    setStatus(
                        binding.recipientStatus,
                        R.drawable.cancel_16dp,
                        R.string.match_confirmation_preview_status_declined_title,
                        R.color.text_destructive
                    )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemMatchConfirmationRecipientBinding> {
            val binding = ItemMatchConfirmationRecipientBinding.inflate(layoutInflater, parent, false)
            val holder = ViewBindingHolder(binding)
            // The position is read at click time rather than at bind time, so a moved or recycled
            // holder opens the row it shows now; if no item comes back for that position, the tap
            // is ignored.
            holder.itemView.setOnClickListener { getItemOrNull(holder.bindingAdapterPosition)?.let { onRecipientClick(it) } }
            return holder
        }

        /**
         * The same color is used both to tint the icon and for the text.
         */
        private fun setStatus(recipientStatus: TextView, @DrawableRes icon: Int, @StringRes text: Int, @ColorRes textColor: Int) {
            setStatusIcon(recipientStatus, icon, textColor)
            setStatusText(recipientStatus, text, textColor)
        }

        private fun setStatusText(recipientStatus: TextView, @StringRes text: Int, @ColorRes textColor: Int) {
            recipientStatus.setText(text)
            // A null theme resolves the color from resources without applying theme attributes.
            recipientStatus.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
        }
    }

    companion object {
        /**
         * Key shared by createIntent and the weather property; the gid key is instead written as a
         * literal in both places.
         */
        private const val EXTRA_WEATHER = "weather"

        fun createIntent(
            context: Context,
            bellenorGid: String,
            weather: Weather?,
        ): Intent {
            val intent = GeneralHelpers.newIntentChecked(context, bellenorGid, context, MatchConfirmationPreviewActivity::class.java)
            // "bellenor_gid" must match the key read by bellenorGid. Weather may be null.
            intent.putExtra("bellenor_gid", bellenorGid)
            intent.putExtra(EXTRA_WEATHER, weather)
            return intent
        }
    }
}
