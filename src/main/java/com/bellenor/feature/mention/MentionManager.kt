package com.bellenor.feature.mention

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.core.MentionCandidate
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.core.MentionHandler
import com.bellenor.feature.mention.view.MentionEditText
import com.bellenor.feature.mention.view.MentionSuggestionPopup
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.model.mention.Mention
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shared @-mention logic: popup, candidates flow, and mention encoding.
 * Obtain an instance via [MentionManager.create].
 */
class MentionManager private constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private var editText: MentionEditText?,
    private val imageLoader: ImageLoader,
    private val showPopupAbove: Boolean,
    private var candidatesFlowProvider: (() -> Flow<List<MentionCandidate>>)?
) : MentionHandler {

    companion object {
        /**
         * Creates a MentionManager instance.
         */
        fun create(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            editText: MentionEditText?,
            imageLoader: ImageLoader,
            showPopupAbove: Boolean,
            candidatesFlow: (() -> Flow<List<MentionCandidate>>)?
        ): MentionManager {
            return MentionManager(
                context = context,
                lifecycleOwner = lifecycleOwner,
                editText = editText,
                imageLoader = imageLoader,
                showPopupAbove = showPopupAbove,
                candidatesFlowProvider = candidatesFlow
            )
        }
    }

    private var popup: MentionSuggestionPopup? = null
    private var observationJob: Job? = null
    private var popupObserverJob: Job? = null
    private var isObserving = false

    /**
     * With no field attached, the result is empty text and no mentions.
     */
    val encodedText: Pair<String, List<Mention>>
        get() = editText?.encodedText ?: ("" to emptyList())

    fun setEditText(editText: MentionEditText?) {
        // The handler is detached from the old field first, so its queries no longer reach this
        // manager.
        this.editText?.setMentionHandler(null)
        editText?.setMentionHandler(this)
        this.editText = editText
        // A running observation is restarted so the popup follows the new field.
        if (isObserving) {
            popup?.dismiss()
            stopObservingCandidates()
            startObservingCandidates()
        }

        // Ensure listener is preserved if it was set before EditText was ready
        mentionClickListener?.let { listener ->
            setMentionClickListener(listener)
        }
    }

    private fun createPopup() {
        if (popup == null) {
            val currentEditText = editText
            if (currentEditText != null) {
                popup = MentionSuggestionPopup(
                    context = context,
                    imageLoader = imageLoader,
                    showAbove = showPopupAbove
                ) { candidate ->
                    onMentionSelected(candidate)
                }
            }
        }
    }

    /**
     * State of the mention suggestions, observed by the popup.
     */
    private val _mentionState = MutableStateFlow<MentionState>(MentionState.Idle)
    val mentionState: StateFlow<MentionState> = _mentionState.asStateFlow()

    /**
     * Latest mention candidates received from the provider.
     */
    private val _candidatesFlow = MutableStateFlow<List<MentionCandidate>>(emptyList())
    val candidatesFlow: StateFlow<List<MentionCandidate>> = _candidatesFlow.asStateFlow()

    private var currentQuery = ""

    init {
        editText?.setMentionHandler(this)
    }

    fun setCandidatesFlowProvider(provider: (() -> Flow<List<MentionCandidate>>)?) {
        candidatesFlowProvider = provider
        // A new provider only takes effect at once while observing. Otherwise it is picked up
        // lazily by the next query.
        if (isObserving) {
            stopObservingCandidates()
            startObservingCandidates()
        }
    }

    override fun onQueryChanged(query: String) {
        // Queries that arrive while the owner is below RESUMED are dropped, so no observation or
        // popup is started in the background.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        // Start observing candidates lazily on the first query
        if (!isObserving) {
            startObservingCandidates()
        }
        currentQuery = query
        updateSuggestions(query)
    }

    private fun setupPopupObserver() {
        val currentEditText = editText
        // The null check on popupObserverJob keeps one collector at a time. Stopping clears it so
        // the next start can launch a new one.
        if (popupObserverJob == null && currentEditText != null && popup != null) {
            popupObserverJob = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // repeatOnLifecycle restarts collection on each resume, and the StateFlow
                    // replays its latest state. A popup hidden by pausing therefore reappears with
                    // the current suggestions.
                    _mentionState.collectLatest { state ->
                        when (state) {
                            is MentionState.ShowingSuggestions -> {
                                popup?.show(currentEditText, state.candidates, state.query)
                            }

                            is MentionState.NoResults -> {
                                popup?.show(currentEditText, emptyList())
                            }

                            is MentionState.Idle -> {
                                // Dismiss popup when idle
                                popup?.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops observing candidates.
     */
    private fun stopObservingCandidates() {
        observationJob?.cancel()
        observationJob = null
        // Clearing isObserving lets the next query start observation again lazily.
        isObserving = false
        // Clean up popup observer as well
        popupObserverJob?.cancel()
        popupObserverJob = null
    }

    /**
     * Updates suggestions based on the current query and candidates from the flow.
     * Updates the internal _mentionState, which popup observes automatically.
     */
    private fun updateSuggestions(query: String) {
        // Match the display name or, for guardians, any child's display name
        val currentCandidates = candidatesFlow.value

        // An empty query, such as a bare "@", lists every candidate unfiltered.
        val filtered = if (query.isEmpty()) {
            currentCandidates
        } else {
            currentCandidates.filter { candidate ->
                val profile = candidate.profile
                // Matching is a case-sensitive substring test. For example, "Sa" matches a
                // guardian whose child is "Sam", but "sa" does not.
                profile.displayName.contains(query) ||
                        (profile is GuardianFor &&
                         profile.children.any { it.displayName.contains(query) })
            }
        }

        _mentionState.value = when {
            // NoResults still shows the popup, with an empty list, rather than dismissing it.
            filtered.isEmpty() -> MentionState.NoResults
            else -> MentionState.ShowingSuggestions(filtered, query)
        }
    }

    /**
     * State of the mention suggestions.
     */
    sealed class MentionState {
        object Idle : MentionState()
        data class ShowingSuggestions(
            val candidates: List<MentionCandidate>,
            val query: String = ""
        ) : MentionState()

        object NoResults : MentionState()
    }

    /**
     * Called when a mention is selected from the popup.
     */
    fun onMentionSelected(candidate: MentionCandidate): Mention {
        // Moving to Idle first makes the observer dismiss the popup before the mention is
        // inserted.
        _mentionState.value = MentionState.Idle
        // Insert mention into text
        val mention = candidate.profile.mention()
        editText?.insertMention(mention)
        return mention
    }

    /**
     * Starts observing candidates flow.
     */
    private fun startObservingCandidates() {
        // With no provider, isObserving stays false, so every later query retries the start.
        val provider = candidatesFlowProvider ?: return
        if (isObserving) return
        isObserving = true

        // Create popup if needed
        if (popup == null && editText != null) {
            // The popup must exist before setupPopupObserver runs, because that observer is only
            // launched when popup is non-null.
            createPopup()
        }

        // Set up popup observer
        setupPopupObserver()

        // Observe candidates
        observationJob = lifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for an older candidate list once a newer one arrives.
            provider().collectLatest { newCandidates ->
                _candidatesFlow.value = newCandidates

                // Update suggestions if we have a current mention state
                if (_mentionState.value !is MentionState.Idle) {
                    updateSuggestions(currentQuery)
                }
            }
        }
    }

    override fun onMentionCancelled() {
        popup?.dismiss()
        _mentionState.value = MentionState.Idle
        // Clearing the query means a later candidate update cannot refilter with stale text.
        currentQuery = ""
        stopObservingCandidates()
    }

    // -----------------------
    // MentionClickListener
    // -----------------------

    /**
     * Mention click listener currently set, stored here to be applied when EditText is set.
     */
    private var mentionClickListener: MentionClickListener? = null

    /**
     * Sets the mention click listener and re-renders existing mentions with it.
     */
    fun setMentionClickListener(listener: MentionClickListener?) {
        mentionClickListener = listener
        val currentEditText = editText ?: return
        val text = currentEditText.text?.toString() ?: return
        val mentions = currentEditText.mentions
        // Re-rendering happens only when there are both text and mentions. An empty field is left
        // untouched.
        if (mentions.isNotEmpty() && text.isNotEmpty()) {
            currentEditText.setTextWithMentions(currentEditText.encodedText.first, mentions, listener)
        }
    }

    override fun onMentionClick(mention: Mention) {
        // Forward the click to the stored listener
        mentionClickListener?.onClick(mention)
    }

    /**
     * Sets encoded text along with mention list to Text
     * and set the mention click listener.
     */
    fun setTextWithMentions(
        encodedText: String,
        mentions: List<Mention>,
        onClickListener: MentionClickListener? = null
    ) {
        // The listener is stored even while editText is null, so setEditText can apply it later.
        mentionClickListener = onClickListener
        editText?.setTextWithMentions(encodedText, mentions, onClickListener)
    }
}
