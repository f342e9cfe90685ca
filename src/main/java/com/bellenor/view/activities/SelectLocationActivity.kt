/*
 * Lets the user choose a location by typing: each edit goes into a state flow, which is debounced
 * and deduplicated before a search runs through the view model. A custom-text row, recent history
 * and search results are shown as one list. Picking a row returns a PlaceLocation as the activity
 * result under EXTRA_LOCATION. A search result is looked up first and a recent entry is saved
 * first, while custom text is wrapped directly. One session token is shared by the search and
 * lookup calls.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.app.Activity.RESULT_OK
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.Permissions
import com.bellenor.sdk.domain.model.location.Place
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.ui.viewmodel.location.LocationSearchViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectLocationBinding
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.ListSectionHeaderView
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SelectLocationActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_LOCATION = "LOCATION"
    }

    private lateinit var binding: ActivitySelectLocationBinding
    private val viewModel by viewModels<LocationSearchViewModel>()
    /**
     * A random token is made on first use and passed to every search and place lookup from this
     * screen, so those calls share one session.
     */
    private val sessionToken: String by lazy { UUID.randomUUID().toString() }
    /**
     * Every text edit is written here, and the collector in onCreate turns the latest value into a
     * search.
     */
    private val keywordFlow: MutableStateFlow<String> = MutableStateFlow("")

    private lateinit var customLocationAdapter: CustomLocationAdapter
    private lateinit var recentAdapter: LocationAdapter<PlaceLocation>
    private lateinit var placeAdapter: LocationAdapter<Place>

    /**
     * This is created lazily the first time onCreate builds the ConcatAdapter, so
     * createSectionTitleAdapter can use layoutInflater by then.
     */
    private val recentTitle: SingleGenericViewAdapter<ListSectionHeaderView> by lazy {
        createSectionTitleAdapter(R.string.place_recent)
    }

    private val placeTitle: SingleGenericViewAdapter<ListSectionHeaderView> by lazy {
        createSectionTitleAdapter(R.string.place_places)
    }

    private fun createSectionTitleAdapter(@StringRes title: Int): SingleGenericViewAdapter<ListSectionHeaderView> {
        return SingleGenericViewAdapter<ListSectionHeaderView> { parent ->
            (layoutInflater
                .inflate(R.layout.list_section_header_view, null) as ListSectionHeaderView)
                .apply {
                    layoutParams =
                        RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    setDividerVisible(true)
                    setTitle(title)
                    setCheckVisible(false)
                }
        }
    }

    internal fun doSearch(keyword: String) {
        // The custom row is updated before the search starts, so it shows the typed text before
        // any results arrive.
        customLocationAdapter.bindLocation(keyword)
        viewModel.search(sessionToken, keyword)
    }

    private fun onCustomLocationClick(location: String) {
        setResultAndFinish(
            PlaceLocation(
                featureName = location
            )
        )
    }

    private fun onItemClick(place: Place) {
        // A search result carries only a placeId, so the full PlaceLocation comes from a lookup.
        // If the lookup fails, a toast is shown and the screen stays open.
        viewModel.lookupPlace(sessionToken, place.placeId, modalProgress)
            .onSuccess { setResultAndFinish(it) }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun onItemClick(location: PlaceLocation) {
        // A recent entry is already a full PlaceLocation. It is saved again, and the result is
        // returned only once the save completes.
        viewModel.savePlace(location, modalProgress)
            .onCompleted { setResultAndFinish(location) }
    }

    private fun setResultAndFinish(location: PlaceLocation?) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_LOCATION, location)
            }
        )
        // The keyboard is hidden before finish so that it does not stay on screen over the calling
        // activity.
        hideKeyboard()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        customLocationAdapter = CustomLocationAdapter(layoutInflater) { onCustomLocationClick(it) }
        recentAdapter = LocationAdapter(layoutInflater) { onItemClick(it) }
        placeAdapter = LocationAdapter(layoutInflater) { onItemClick(it) }
        binding.list.run {
            layoutManager = LinearLayoutManager(this@SelectLocationActivity)
            // The adapter order sets the list order: custom row, recent header, recent entries,
            // places header, then places.
            adapter = ConcatAdapter(
                *arrayOf(
                    customLocationAdapter,
                    recentTitle,
                    recentAdapter,
                    placeTitle,
                    placeAdapter
                )
            )
        }
        binding.locationName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the flow never holds null.
                keywordFlow.value = s?.toString().orEmpty()
            }
        })
        lifecycleScope.launch {
            // If the user types "cafe" quickly, only "cafe" reaches doSearch, after 500 ms with no
            // change. The initial empty value also searches once at start. distinctUntilChanged
            // skips a debounced value that equals the one before it.
            keywordFlow
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    doSearch(it)
                }
        }

        lifecycleScope.launch {
            viewModel.history
                .collectLatest {
                    // The header's isActive follows whether there are any recent entries, and the
                    // list is submitted on every emission, including empty ones.
                    recentTitle.isActive = it.isNotEmpty()
                    recentAdapter.submitList(it)
                }
        }

        lifecycleScope.launch {
            viewModel.places
                .collectLatest {
                    // This is the same pairing as for history, but for the search results from
                    // viewModel.places.
                    placeTitle.isActive = it.isNotEmpty()
                    placeAdapter.submitList(it)
                }
        }

        // The location permission is requested last, after the list and flows are set up, and the
        // given rationale text is passed along.
        Permissions.requestLocationPermission(
            this,
            getString(R.string.location_permission_rationale)
        )
    }
}
