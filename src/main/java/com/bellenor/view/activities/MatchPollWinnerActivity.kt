/*
 * Shows the result of a match poll the user won, passed as a parcelable extra that createIntent
 * stores and readWonMatchPoll reads back under the same key. onCreate inflates the layout and
 * finishes when the extra is absent. Otherwise it binds the title and winner text, starts
 * observing the bellenor named by the poll, and marks the poll as seen in a coroutine. The
 * bellenor view model later feeds onBellenorLoaded, which fills the team and time rows separately
 * from the winner text.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.domain.model.poll.WonMatchPoll
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.domain.usecase.post.MarkWonMatchPollAsSeenUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.time.format.mediumDateFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMatchPollWinnerBinding
import com.bellenor.view.ktx.show
import kotlinx.coroutines.launch

class MatchPollWinnerActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityMatchPollWinnerBinding

    /**
     * Resolved once, on first access in onCreate, and null when the extra is absent.
     */
    private val wonMatchPoll by lazy { readWonMatchPoll() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMatchPollWinnerBinding
            .inflate(layoutInflater)
            .also { setContentView(it.root) }

        val wonPoll = wonMatchPoll ?: run {
            // if extra not available -> finish
            finish()
            // Returning here skips the listener, the bindings and the seen-marking for a missing
            // poll.
            return
        }

        binding.close.setOnClickListener { onCloseClicked(it) }
        // Must run after the null check above, because observeBellenor reads the poll with !!.
        observeBellenor()

        binding.pollTitle.text = wonPoll.title
        bindData()

        // Runs on the activity's lifecycle scope, so it is cancelled if the activity is destroyed
        // first; any exception from the use case is caught and dropped without changing the
        // screen.
        lifecycleScope.launch {
            try {
                MarkWonMatchPollAsSeenUseCase(wonPoll.postId).invoke()
            } catch (e: Exception) {
            }
        }
    }

    private fun observeBellenor() {
        val bellenorId = wonMatchPoll!!.bellenorId
        val vmProducer: (String) -> BellenorViewModel = { id -> BellenorViewModel(id) }
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The view model is keyed by the bellenor id so each bellenor gets its own instance
        val factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a BellenorViewModel for this bellenor id.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return vmProducer(bellenorId) as T
            }
        }
        // With id 42 the key is the class's canonical name followed by :42, so the store hands
        // back the same instance for that id while the activity's view model store lives.
        val viewModel = ViewModelProvider(viewModelStore, factory)
            .get("$canonicalName:$bellenorId", BellenorViewModel::class.java)
        viewModel.bellenor.observeDataStateOnStarted(this) { bellenor -> onBellenorLoaded(bellenor) }
    }

    private fun bindData() {
        val wonPoll = wonMatchPoll ?: return
        // Only a self win with no child winners uses the second-person text and hides the names
        // list.
        if (wonPoll.isSelfWon && wonPoll.childWinners.isEmpty()) {
            binding.hasBeenSelected.text = getString(R.string.match_player_poll_you_have_been_selected_as)
            binding.winnerNames.isVisible = false

        } else {
            binding.hasBeenSelected.text = getString(R.string.match_player_poll_has_been_selected_as)
            binding.winnerNames.isVisible = true
            // Names go one per line; for children Ann and Bo with isSelfWon true, the two lines
            // are passed as the argument of the and-you string.
            binding.winnerNames.text = wonPoll.childWinners
                .joinToString(separator = "\n") { winner -> winner.name }
                .let { winners -> if (wonPoll.isSelfWon) getString(R.string.match_player_poll_winner_names_and_you, winners) else winners }
        }
        // Confetti is shown in both branches.
        binding.confetti.isVisible = true
        binding.confetti.show()
    }

    private fun buildTeamNames(bellenor: Bellenor): String {
        // Bellenor without match info falls back to its heading.
        val matchInfo: MatchInfo = bellenor.matchInfo ?: return bellenor.heading
        // With team Lions and opponent Bears, an AWAY match passes Bears then Lions to the vs
        // string, and any other type passes Lions then Bears.
        return if (matchInfo.type == MatchType.AWAY) {
            getString(R.string.general_vs, matchInfo.opponentName, matchInfo.teamName)

        } else {
            getString(R.string.general_vs, matchInfo.teamName, matchInfo.opponentName)
        }
    }

    private fun getLocationLine(bellenor: Bellenor): String {
        // Gives an empty string when there is no location or no feature name; an empty feature
        // name falls back to the address line, which becomes an empty string when null.
        val location = bellenor.location ?: return ""
        val featureName = location.featureName ?: return ""
        return featureName.ifEmpty { location.addressLine } ?: ""
    }

    private fun onBellenorLoaded(bellenor: Bellenor?) {
        // A null bellenor hides both match rows instead of showing stale text.
        if (bellenor == null) {
            binding.teamNames.isVisible = false
            binding.matchTime.isVisible = false
            return
        }
        binding.teamNames.isVisible = true
        binding.matchTime.isVisible = true

        val teamsNames = buildTeamNames(bellenor)
        val time = mediumDateFormatter.format(bellenor.startTime)
        binding.teamNames.text = teamsNames

        val locationLine = getLocationLine(bellenor)
        // The location follows a bar only when non-empty; otherwise the row holds the formatted
        // time alone.
        binding.matchTime.text = if (locationLine.isNotEmpty()) "$time | $locationLine" else time
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    companion object {
        private const val EXTRA_WON_MATCH_POLL = "won_match_poll"

        private fun Activity.readWonMatchPoll(): WonMatchPoll? {
            return intent.getParcelableExtra<WonMatchPoll>(EXTRA_WON_MATCH_POLL)
        }

        @JvmStatic
        fun createIntent(context: Context, wonMatchPoll: WonMatchPoll): Intent {
            val intent = Intent(context, MatchPollWinnerActivity::class.java)
            intent.putExtra(EXTRA_WON_MATCH_POLL, wonMatchPoll)
            return intent
        }
    }
}
