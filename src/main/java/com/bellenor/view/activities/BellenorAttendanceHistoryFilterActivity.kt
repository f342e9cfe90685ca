/*
 * Shows one group's attendance records as a selectable list that can be narrowed by keyword, a
 * date range and a subgroup switch, then hands the chosen records to the base class for export.
 * onCreated reads the match-only flag, wires the controls and applies the starting "all dates"
 * filter. Every control change runs applyFilter, which sends a BellenorAttendanceFilter to the
 * view model; each result it emits goes to applyResultToAdapter, which rebuilds the list and
 * re-marks records found in selectedMap. selectedMap is the shared selection state: adapter
 * changes merge into it, the selected-items screen trims it, and the base class reads it for
 * export.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.group.ExportMatchResultUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorAttendanceHistoryViewModel
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.bellenor.view.adapters.SectionRecyclerAdapter
import com.bellenor.view.dialogs.DatePickerDialog
import com.bellenor.view.helper.ToastHelper
import io.ktor.client.content.ProgressListener
import java.util.Calendar
import java.util.Date
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BellenorAttendanceHistoryFilterActivity : BellenorAttendanceHistoryActivity() {
  private lateinit var progressView: View
  private lateinit var emptyView: View
  private lateinit var searchEditor: EditText
  /**
   * Indexed by the FILTER_* constants (0 to 2), so the array size must match the number of date
   * filter tabs.
   */
  private val filterViews = arrayOfNulls<TextView>(3)
  private lateinit var customContentView: View
  private lateinit var customDateFromTextView: TextView
  private lateinit var customDateToTextView: TextView
  private lateinit var excludeSubgroupsSwitch: SwitchCompat
  private lateinit var clearTextButton: View
  private lateinit var selectedCountView: android.widget.TextView

  /**
   * Keyed by bellenorId, so selections survive filter changes that hide the selected rows.
   */
  private val selectedMap = mutableMapOf<String, BellenorAttendance>()

  private var currentDateFilter: Int = FILTER_ALL
  /**
   * Defaults to 1 January of the current year at the current time of day, while customToDate
   * defaults to now.
   */
  private var customFromDate: Date = Calendar.getInstance().apply {
    set(Calendar.MONTH, Calendar.JANUARY)
    set(Calendar.DAY_OF_MONTH, 1)
  }.time
  private var customToDate = Date()
  /**
   * Read from the intent in onCreated, which must happen before viewModel is first touched, since
   * the lazy block captures this value.
   */
  private var onlyMatchEvent = false

  override val contentViewResourceId: Int = R.layout.activity_bellenor_attendance_history_filter

  // The view model is keyed by group and match-only mode so each combination gets its own instance
  private val viewModel: BellenorAttendanceHistoryViewModel by lazy {
    // For example group "g1" in match-only mode gives key "g1:true", so the two modes of one group
    // get separate view models.
    val key = "$groupGid:$onlyMatchEvent"
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BellenorAttendanceHistoryViewModel(groupGid, onlyMatchEvent) as T
    }
    val canonicalName = requireNotNull(BellenorAttendanceHistoryViewModel::class.java.canonicalName) {
      "Local and anonymous classes can not be ViewModels"
    }
    // The store returns the existing instance for the same key, so the filter and results survive
    // recreation such as rotation.
    ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", BellenorAttendanceHistoryViewModel::class.java]
  }
  private val viewSelectedLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
  ) { result ->
    when (result.resultCode) {
      // The selected-items screen confirmed, so its result data is passed through and this screen
      // closes too.
      Activity.RESULT_OK -> {
        setResult(Activity.RESULT_OK, result.data)
        finish()
      }
      // Cancelling returns the ids still wanted; without data or ids nothing changes. Dropping the
      // other keys, then re-marking every row from the map, keeps the list, the badge and the FAB
      // consistent.
      Activity.RESULT_CANCELED -> {
        val data = result.data ?: return@registerForActivityResult
        val keepIds = BellenorAttendanceHistorySelectedActivity.getResultIds(data) ?: return@registerForActivityResult
        selectedMap.keys.retainAll(keepIds)
        pickerAdapter?.refreshStates { _, item, state ->
          state.selected = selectedMap.containsKey(item.bellenorId)
          state.disabled = false
          true
        }
        updateSelectedCount()
        invalidateExtendedFab()
      }
      else -> Unit
    }
  }

  /**
   * Returns a copy, so later selection changes do not alter a set the caller already holds.
   */
  override fun getAllSelectedItemIds(): Set<String> {
    return selectedMap.keys.toSet()
  }

  override fun getAllSelectedCount(): Int {
    return selectedMap.size
  }

  /**
   * Match-only mode exports match results; otherwise the base class chooses the use case.
   */
  override fun createDownloadUseCase(bellenorIds: Set<String>, groupName: String?, listener: ProgressListener): ActionUseCase<ShareableFile> {
    return if (onlyMatchEvent) ExportMatchResultUseCase(groupGid, bellenorIds, groupName, listener) else super.createDownloadUseCase(bellenorIds, groupName, listener)
  }

  override fun onCreated(savedInstanceState: Bundle?) {
    // Must come before applyFilter below, which is the first access to the lazy viewModel.
    onlyMatchEvent = intent.getBooleanExtra(EXTRA_ONLY_MATCH_EVENT, false)
    if (onlyMatchEvent) {
      setTitle(R.string.group_settings_match_results)
    }

    selectedCountView = findViewById(R.id.selected_count)
    clearTextButton = findViewById(R.id.button_clear_text)
    progressView = findViewById(R.id.progress)
    emptyView = findViewById(android.R.id.empty)
    searchEditor = findViewById(R.id.search_editor)

    filterViews[FILTER_YTD] = findViewById(R.id.filter_ytd)
    filterViews[FILTER_ALL] = findViewById(R.id.filter_all)
    filterViews[FILTER_CUSTOM] = findViewById(R.id.filter_custom)
    customContentView = findViewById(R.id.custom_content)
    customDateFromTextView = findViewById(R.id.custom_date_from_text)
    customDateToTextView = findViewById(R.id.custom_date_to_text)
    excludeSubgroupsSwitch = findViewById(R.id.exclude_subgroups_switch)
    setOnClickListener(R.id.selected_count) {
      viewSelected()
    }
    searchEditor.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(text: Editable?) {
        // INVISIBLE rather than GONE, so the button keeps its space and the field does not shift
        // while typing.
        clearTextButton.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        applyFilter()
      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    clearTextButton.setOnClickListener {
      // Setting empty text fires afterTextChanged, which hides this button and refilters.
      searchEditor.setText("")
    }

    excludeSubgroupsSwitch.setOnCheckedChangeListener { _, _ ->
      applyFilter()
    }
    setOnClickListener(R.id.filter_ytd) {
      onFilterClick(FILTER_YTD)
    }
    setOnClickListener(R.id.filter_all) {
      onFilterClick(FILTER_ALL)
    }
    setOnClickListener(R.id.filter_custom) {
      onFilterClick(FILTER_CUSTOM)
    }
    setOnClickListener(R.id.custom_date_from) {
      pickDate(customFromDate) { time -> onCustomDateFromSet(Date(time)) }
    }
    setOnClickListener(R.id.custom_date_to) {
      pickDate(customToDate) { time -> onCustomDateToSet(Date(time)) }
    }
    // If pickerAdapter is null, selection changes are not tracked in selectedMap.
    pickerAdapter?.onStatesChangedListener = SectionChoiceRecyclerAdapter.OnStatesChangedListener {
      onAdapterSelectionChanged()
    }
    // Selects the All tab, which also hides the custom date panel, and fills the date labels
    // before the first filter goes out.
    setCurrentDateFilter(FILTER_ALL)
    updateCustomView()
    applyFilter()
    viewModel.result.observeLatestOnStarted(this) { result ->
      if (result.isNotInitial()) {
        applyResultToAdapter(result.get())
        invalidateExtendedFab()
      }
      updateEmptyView()
    }
    viewModel.loading.observeLatestOnStarted(this) { loading ->
      progressView.isVisible = loading
      updateEmptyView()
    }
    viewModel.error.observeLatestOnStarted(this) { error ->
      if (error != null) {
        ToastHelper.toastError(error)
        // Consuming the error stops the same toast from showing again when collection restarts.
        viewModel.consumeError()
      }
    }
  }

  override fun onGroupUpdated(group: Group) {
    super.onGroupUpdated(group)
    setSubtitle(group.name)
  }

  private fun applyFilter() {
    val query = searchEditor.text?.toString()?.trim()
    val excludeSubgroups = excludeSubgroupsSwitch.isChecked
    // Year-to-date runs from 1 January of this year to now; All sends no bounds; Custom uses the
    // two picked dates.
    val (fromDate, toDate) = when (currentDateFilter) {
      FILTER_YTD -> {
        // For example, on 15 March this gives 1 January to 15 March, later reduced to dates in the
        // device time zone.
        val today = Calendar.getInstance()
        val instantToDate = today.time
        today.set(Calendar.MONTH, Calendar.JANUARY)
        today.set(Calendar.DAY_OF_MONTH, 1)
        val instantFromDate = today.time
        Pair(instantFromDate, instantToDate)
      }
      FILTER_CUSTOM -> Pair(customFromDate, customToDate)
      else -> null to null
    }
    // The keyword is trimmed, and a blank search becomes null rather than an empty string.
    val filter = BellenorAttendanceFilter(
      keyword = if (query.isNullOrEmpty()) null else query,
      fromDate = fromDate?.toLocalDate(),
      toDate = toDate?.toLocalDate(),
      excludeSubgroupSponds = excludeSubgroups,
    )
    viewModel.setFilter(filter)
  }

  private fun applyResultToAdapter(attendances: List<BellenorAttendance>) {
    val adapter = pickerAdapter ?: return
    // The section title is the events string followed by the count in parentheses, for example "
    // (12)" for twelve records.
    val section = SectionRecyclerAdapter.Section(
      getString(R.string.general_events) + " (" +
        attendances.size + ")", attendances.isNotEmpty(), attendances,
    )
    // Rows are matched by bellenorId; only rows already in selectedMap are marked selected before
    // the new section is applied.
    adapter.update { item -> item.bellenorId }
      .setStates { _, item, state ->
        if (selectedMap.containsKey(item.bellenorId)) {
          state.selected = true
          true
        } else {
          false
        }
      }
      .apply(listOf(section))
    // Each new result shows the list from the top.
    recyclerView.scrollToPosition(0)
  }

  private fun onFilterClick(filter: Int) {
    setCurrentDateFilter(filter)
    applyFilter()
  }

  /**
   * The dialog opens on the given date and passes the chosen time in milliseconds to the callback.
   */
  private fun pickDate(fromDate: Date, callback: (Long) -> Unit) {
    DatePickerDialog(this, { time, _, _, _ ->
      callback(time)
    }, fromDate).show()
  }

  private fun onCustomDateFromSet(date: Date) {
    customFromDate = date
    // Keeps the range ordered: setting the start to 10 May while the end is 1 May moves the end to
    // 10 May as well.
    if (customToDate.before(customFromDate)) {
      customToDate = customFromDate
    }
    updateCustomView()
    applyFilter()
  }

  private fun onCustomDateToSet(date: Date) {
    customToDate = date
    // Mirrors onCustomDateFromSet: an end before the start pulls the start back to the end.
    if (customFromDate.after(customToDate)) {
      customFromDate = customToDate
    }
    updateCustomView()
    applyFilter()
  }

  private fun updateCustomView() {
    customDateFromTextView.text = datetimeFormatter.formatDateOfBirth(customFromDate)
    customDateToTextView.text = datetimeFormatter.formatDateOfBirth(customToDate)
  }

  private fun setCurrentDateFilter(filter: Int) {
    currentDateFilter = filter
    val selectedColor = resources.getColor(R.color.text_on_foreground_primary)
    val unselectedColor = resources.getColor(R.color.text_primary)
    for (i in filterViews.indices) {
      val filterView = filterViews[i] ?: continue
      if (filter == i) {
        filterView.setTextColor(selectedColor)
        // Position picks the tab shape: index 0 is the left pill, the last index the right pill,
        // others the center, so YTD is left, All center and Custom right.
        @DrawableRes val background = when (i) {
          0 -> R.drawable.bg_switch_tab_left_selected
          filterViews.size - 1 -> R.drawable.bg_switch_tab_right_selected
          else -> R.drawable.bg_switch_tab_center_selected
        }
        filterView.setBackgroundResource(background)
      } else {
        filterView.setTextColor(unselectedColor)
        // Unselected tabs get the theme's selectableItemBackground so they still show touch
        // feedback.
        filterView.setBackgroundResource(ResourceUtils.getReferencedResource(this, androidx.appcompat.R.attr.selectableItemBackground))
      }
    }
    // The custom date panel is shown only while the Custom tab is active.
    customContentView.isVisible = filter == FILTER_CUSTOM
  }

  /**
   * Reduces a Date to its calendar day in the device's current time zone, dropping the time of
   * day.
   */
  private fun Date.toLocalDate(): LocalDate =
    Instant.fromEpochMilliseconds(time).toLocalDateTime(TimeZone.currentSystemDefault()).date

  /**
   * Adds the adapter's selected rows, then removes those returned by getItems(false, false); the
   * removal comes second, so a row in both ends up removed. Entries for rows the adapter is not
   * showing are left as they were.
   */
  private fun onAdapterSelectionChanged() {
    val adapter = pickerAdapter ?: return
    adapter.selectedItems.forEach { item ->
      selectedMap[item.bellenorId] = item
    }
    adapter.getItems(false, false).forEach { item ->
      selectedMap.remove(item.bellenorId)
    }
    updateSelectedCount()
    invalidateExtendedFab()
  }

  private fun updateEmptyView() {
    val loading = viewModel.loading.value
    val result = viewModel.result.value.getOrNull()
    // The empty message shows only when loading has finished and there is no result or it has no
    // records.
    emptyView.isVisible = !loading && result.isNullOrEmpty()
  }

  private fun updateSelectedCount() {
    val empty = selectedMap.isEmpty()
    // The count badge is removed from layout when nothing is selected.
    selectedCountView.isGone = empty
    if (!empty) {
      selectedCountView.text = selectedMap.size.toString()
    }
  }

  private fun viewSelected() {
    if (selectedMap.isEmpty()) {
      return
    }
    // Copies the map values and orders them newest first by startTime before opening the
    // selected-items screen.
    val selected = mutableListOf<BellenorAttendance>().apply { addAll(selectedMap.values) }
    if (selected.size > 1) {
      selected.sortByDescending { it.startTime }
    }
    val intent = BellenorAttendanceHistorySelectedActivity.createIntent(this, groupGid, selected)
    // Its outcome is handled by viewSelectedLauncher: confirm finishes this screen, cancel trims
    // the selection.
    viewSelectedLauncher.launch(intent)
  }

  override fun onExported(shareableFile: ShareableFile) {
    super.onExported(shareableFile)
    if (onlyMatchEvent) {
      // The analytics event is logged only for match result exports, after the base class handles
      // the file.
      BellenorAnalytics.getInstance().exportMatchResults()
    }
  }

  override fun getFileProgressDialogTitle(): String {
    // In match-only mode the dialog uses the match results title; otherwise the base title, or the
    // selector title when the base returns null.
    return if (onlyMatchEvent) getString(R.string.group_settings_match_results) else super.getFileProgressDialogTitle() ?: getString(R.string.bellenor_attendance_selector_title)
  }

  companion object {
    private const val EXTRA_ONLY_MATCH_EVENT = "onlyMatchEvent"
    private const val FILTER_YTD = 0
    private const val FILTER_ALL = 1
    private const val FILTER_CUSTOM = 2

    /**
     * @param onlyMatchEvent true indicate only show match event in attendance history
     * otherwise show all events
     */
    @JvmStatic
    fun createIntent(context: Context, groupGid: String?, onlyMatchEvent: Boolean): Intent {
      return Intent(context, BellenorAttendanceHistoryFilterActivity::class.java).apply {
        // The group id goes under the literal "group_gid" key, and the match-only flag under
        // EXTRA_ONLY_MATCH_EVENT, which onCreated reads back.
        putExtra("group_gid", groupGid)
        putExtra(EXTRA_ONLY_MATCH_EVENT, onlyMatchEvent)
      }
    }
  }
}
