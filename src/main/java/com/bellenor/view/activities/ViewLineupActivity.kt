/*
 * Shows one bellenor's lineups as a swipeable pager with one ViewLineupFragment per lineup id,
 * opening at the index passed in the intent. onCreate attaches the adapter and page callback, then
 * observes the bellenor; a live bellenor records analytics, refreshes the menu and starts a single
 * lineup collector. Non-owners see only lineups whose visibility is ALL. Each emission replaces
 * the lineups list, hands the ids to the adapter and refreshes the title. Page changes move
 * currentIndex, which updateTitle and onEditClick both read.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.lineup.LineupViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityViewLineupBinding
import com.bellenor.view.fragments.ViewLineupFragment
import com.bellenor.view.helper.Errors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ViewLineupActivity : AbstractBellenorActivity() {

  private var bellenor: Bellenor? = null

  private lateinit var binding: ActivityViewLineupBinding

  private var adapter: ViewLineupAdapter? = null

  /**
   * A missing extra yields an empty id, which is still used as the view model key and passed to
   * every fragment.
   */
  private val bellenorId: String by lazy { intent.getStringExtra(EXTRA_BELLENOR_ID) ?: "" }
  /**
   * Defaults to the first page when the intent carries no index.
   */
  private val clickedIndex by lazy { intent.getIntExtra(EXTRA_INDEX, 0) }

  // View model keyed by the bellenor id, so each bellenor gets its own instance
  private val bellenorViewModel: BellenorViewModel by lazy {
    val store = viewModelStore
    val key = bellenorId
    // The factory captures the id so BellenorViewModel is built with it as its constructor
    // argument.
    val factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BellenorViewModel(key) as T
      }
    }
    val canonicalName = requireNotNull(BellenorViewModel::class.java.canonicalName) {
      "Local and anonymous classes can not be ViewModels"
    }
    // The store key joins the class name with the bellenor id, so a different bellenor id gets a
    // separate BellenorViewModel in the same store.
    ViewModelProvider(store, factory)["$canonicalName:$key", BellenorViewModel::class.java]
  }
  private val lineupViewModel: LineupViewModel by viewModels()
  /**
   * Holds the same order as the ids in the adapter, so a pager position indexes straight into it.
   */
  private var lineups = mutableListOf<Lineup>()
  /**
   * Stays true until the pager has jumped to clickedIndex; while it is true an empty lineup list
   * does not close the screen.
   */
  private var firstLoad = true
  private var currentIndex = 0
  private var lineupsCollected = false

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_lineup_detail, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.edit) {
      onEditClick()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // Every item stays hidden until a bellenor has loaded.
    if (bellenor == null) {
      for (i in 0 until menu.size()) {
        menu.getItem(i).isVisible = false
      }
      return true
    }
    for (i in 0 until menu.size()) {
      val item = menu.getItem(i)
      when (item.itemId) {
        R.id.edit -> {
          // Only the owner of the loaded bellenor sees the edit action.
          item.isVisible = bellenor!!.isOwner()
        }
      }
    }
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityViewLineupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initializeBaseViews()
    adapter = ViewLineupAdapter(this, bellenorId, clickedIndex)
    binding.viewpager.adapter = adapter
    binding.viewpager.registerOnPageChangeCallback(onPageChangeListener)
    // A null or deleted bellenor closes the screen.
    bellenorViewModel.bellenor.observeDataStateOnStarted(this) {
      if (it != null && !it.isDeleted) {
        onBellenorLoaded(it)
      } else {
        finish()
      }
    }
    // Both refreshes start right away and do not wait for the bellenor to load.
    lineupViewModel.refreshLineupAssets()
    lineupViewModel.refreshLineupFormations()
  }

  private fun onBellenorLoaded(bellenor: Bellenor) {
    this.bellenor = bellenor
    bellenor.group?.activity?.let { activity ->
      BellenorAnalytics.getInstance().enterLineup(activity)
    }
    // Re-runs onPrepareOptionsMenu now that bellenor is set, so the edit item can appear.
    invalidateOptionsMenu()
    loadLineups()
  }

  private fun loadLineups() {
    // Runs at most once. Repeated bellenor emissions must not start another lineup collector.
    if (bellenor == null || lineupsCollected) {
      return
    }
    lineupsCollected = true
    lifecycleScope.launch {
      lineupViewModel.getLineups(bellenorId)
        .map {
          // For example, a non-owner receiving three lineups of which one has visibility ALL gets
          // a one-item list; an owner gets all three.
          it.filter { lineup -> bellenor!!.isOwner() || lineup.visibility == LineupVisibility.ALL }
        }
        .collectLatest {
          onLineupsLoaded(it)
        }
    }
  }

  private fun onLineupsLoaded(lineups: List<Lineup>) {
    // After the initial jump, an empty filtered list, for example when every visible lineup is
    // gone, closes the screen.
    if (!firstLoad && lineups.isEmpty()) {
      finish()
      return
    }
    this.lineups.clear()
    this.lineups.addAll(lineups)
    val lineupIds = lineups.map { it.id }
    adapter?.setData(lineupIds)

    updateTitle()
    // For example, clickedIndex 2 with three ids jumps straight to the third page without
    // animation; with two ids the pager stays put and firstLoad remains true.
    if (firstLoad && lineupIds.isNotEmpty() && clickedIndex in lineupIds.indices) {
      firstLoad = false
      binding.viewpager.setCurrentItem(clickedIndex, false)
    }
  }

  private fun updateTitle() {
    val size = lineups.size
    if (size <= 0) {
      return
    }
    // Clamps a stale page index after the list shrinks; for example, currentIndex 4 with three
    // lineups shows the name of the third.
    val position = currentIndex.coerceIn(0, size - 1)
    title = lineups[position].name
    if (size > 1) {
      // For example, the second of three lineups is formatted with the arguments 2 and 3; a single
      // lineup shows no subtitle.
      val positionText = getString(R.string.general_x_of_x, position + 1, size)
      setSubtitle("${getString(R.string.match_lineup)} $positionText")
    } else {
      setSubtitle(null)
    }
  }

  private val onPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    // Lets the first selection only set the title, so fragments are told only about later page
    // changes.
    private var firstNotifyPageChange = true

    override fun onPageSelected(position: Int) {
      currentIndex = position
      updateTitle()
      if (firstNotifyPageChange) {
        firstNotifyPageChange = false
        return
      }
      // Every attached ViewLineupFragment is notified, not only the one on the new page.
      supportFragmentManager.fragments
        .filterIsInstance<ViewLineupFragment>()
        .forEach { it.onPageChanged() }
    }
  }

  override fun onDestroy() {
    // Unregisters the callback that was registered in onCreate.
    binding.viewpager.unregisterOnPageChangeCallback(onPageChangeListener)
    super.onDestroy()
  }

  private fun onEditClick() {
    // Editing needs a loaded bellenor; a cancelled one shows a dialog instead of opening the
    // editor.
    val bellenor = bellenor ?: return
    if (bellenor.isCancelled) {
      Errors.showBellenorCancelledDialog(this@ViewLineupActivity)
      return
    }
    // Opens the editor for the lineup on the page that is currently shown.
    val lineup = lineups[currentIndex]
    startActivity(ComposeLineupActivity.createIntentToEdit(this@ViewLineupActivity, lineup))
  }

  class ViewLineupAdapter(
    activity: FragmentActivity,
    private val bellenorId: String,
    private val clickedIndex: Int)
    : FragmentStateAdapter(activity) {
    private val lineups = mutableListOf<String>()

    override fun getItemCount() = lineups.size

    /**
     * Stable ids come from the lineup id string's hash; containsItem uses the same mapping so the
     * adapter can tell which fragments are still present.
     */
    override fun getItemId(position: Int): Long = lineups[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = lineups.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
      // Only the page at clickedIndex is created with the clicked flag set.
      return ViewLineupFragment.newInstance(bellenorId, lineups[position], position == clickedIndex)
    }

    /**
     * A null list counts as empty. Notifications cover only the overlap and the size difference;
     * for example, five old ids and three new ones send a change for positions 0 to 2 and a
     * removal of 2 items at position 3.
     */
    fun setData(data: List<String>?) {
      if (lineups.isEmpty()) {
        lineups.addAll(data ?: emptyList())
        notifyItemRangeInserted(0, lineups.size)
      } else {
        val oldSize = lineups.size
        val newSize = data?.size ?: 0
        lineups.clear()
        lineups.addAll(data ?: emptyList())
        if (oldSize > newSize) {
          notifyItemRangeChanged(0, newSize)
          notifyItemRangeRemoved(newSize, oldSize - newSize)
        } else if (oldSize < newSize) {
          notifyItemRangeChanged(0, oldSize)
          notifyItemRangeInserted(oldSize, newSize - oldSize)
        } else {
          notifyItemRangeChanged(0, oldSize)
        }
      }
    }
  }

  companion object {
    private const val EXTRA_BELLENOR_ID = "bellenor_gid"
    private const val EXTRA_INDEX = "index"

    /**
     * Builds the intent carrying both extras that the lazy properties above read back.
     */
    fun createIntent(context: Context, bellenorId: String, index: Int): Intent {
      return Intent(context, ViewLineupActivity::class.java).apply {
        putExtra(EXTRA_INDEX, index)
        putExtra(EXTRA_BELLENOR_ID, bellenorId)
      }
    }
  }
}
