/*
 * Lets the user pick hosts to add to one occurrence of a series, identified by a gid and an
 * ordinal from the launch intent. A SeriesViewModel scoped to that gid streams the series. Each
 * emission marks existing hosts as already invited and scopes the picker to the series' group and
 * subgroups. The extended FAB submits the selection through AddSeriesHostsUseCase under modal
 * progress and returns RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.series.AddSeriesHostsUseCase
import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddSeriesHostsActivity : BellenorHostsPickerActivity() {
    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to close at once.
     */
    private val seriesGid by lazy {
        intent.getStringExtra(EXTRA_SERIES_GID).orEmpty()
    }
    /**
     * Defaults to 0 when the extra is absent, and is passed with the gid to the add use case.
     */
    private var ordinal: Int = 0
    private var series: Series? = null

    // View model keyed by the series gid, so each series gets its own instance.
    private val viewModel: SeriesViewModel by lazy {
        val store = viewModelStore
        val key = seriesGid
        val canonicalName = SeriesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SeriesViewModel(key) as T
            }
        })["$canonicalName:$key", SeriesViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (seriesGid.isEmpty()) {
            finish()
            return
        }
        ordinal = intent.getIntExtra(EXTRA_SERIES_ORDINAL, 0)

        // Progress stays visible until the first non-null series arrives in onSeriesLoaded.
        setProgressVisible(true)
        setHasExtendedFab()

        viewModel.series.observeDataStateOnStarted(this) {
            onSeriesLoaded(it)
        }
        lifecycleScope.launch {
            viewModel.error.collectLatest {
                ToastHelper.toastError(it)
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_add)
    }

    override fun onExtendedFabClick() {
        eAdd()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Disables the button while the add request runs or when nothing is selected.
        fab.isEnabled = !isInModalProgress && selectedHostsCount > 0
    }

    private fun eAdd() {
        // Guards against a click arriving with an empty selection, so the use case never runs with
        // no hosts.
        if (selectedHosts.isEmpty()) {
            return
        }
        withModalProgress {
            val auc: ActionUseCase<Unit> = AddSeriesHostsUseCase(seriesGid, ordinal, selectedHosts.toSet())
            auc.invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()

            // Tells the caller that hosts were added. On failure the screen stays open so the user
            // can try again.
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun onSeriesLoaded(series: Series?) {
        if (series == null) {
            // A null series ends the screen, since there is nothing to add hosts to.
            finish()
            return
        }

        if (this.series == null) {
            // Series not loaded yet.
            setProgressVisible(false)
        }

        this.series = series

        val seriesHosts = series.hosts
        if (seriesHosts.isNotEmpty()) {
            // Hosts without a profile id are dropped, and the rest are shown as already invited.
            setInvitedHosts(seriesHosts.mapNotNull { it.profileId })
        }
        val groupId = series.group?.id
        if (groupId != null) {
            // Runs on every emission and re-initialises the picker with the group and its subgroup
            // ids. It is skipped when the series has no group.
            initializeGroup(groupId, series.subgroups.map { it.id })
        }
    }

    companion object {
        const val EXTRA_SERIES_GID = "series_gid"
        const val EXTRA_SERIES_ORDINAL = "series_ordinal"

        @JvmStatic
        fun createIntent(context: Context, seriesGid: String?, ordinal: Int): Intent {
            return Intent(context, AddSeriesHostsActivity::class.java).apply {
                putExtra(EXTRA_SERIES_GID, seriesGid)
                putExtra(EXTRA_SERIES_ORDINAL, ordinal)
            }
        }
    }
}
