/*
 * Lets the user search group resources in two tabs that share one search field. One tab is limited
 * to the folder passed in the intent and the other covers all folders. onCreate reads that folder,
 * builds the tab adapter with one fragment factory per tab, and wires the editor so that each text
 * change is forwarded to both fragments. refresh runs the same search again with the editor's
 * current text.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySearchGroupResourcesBinding
import com.bellenor.view.adapters.FragmentTabsAdapter
import com.bellenor.view.fragments.GroupSearchResourcesFragment

class SearchGroupResourcesActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivitySearchGroupResourcesBinding
    private lateinit var tabsAdapter: FragmentTabsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchGroupResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)
        val currentFolder = intent.getParcelableExtra<GroupFolder>(EXTRA_CURRENT_FOLDER)
        // Neither tab fragment can be built without a folder, so the activity closes before any
        // views are wired.
        if (currentFolder == null) {
            finish()
            return
        }
        // Titles are chosen by index: position 0 gets the current-folder title and every other
        // position gets the all-folders title.
        tabsAdapter = object : FragmentTabsAdapter(this, supportFragmentManager, binding.viewpager) {
            override fun getPageTitle(position: Int): CharSequence {
                return getString(if (position == TAB_CURRENT_FOLDER) R.string.file_current_folder else R.string.file_all_folders)
            }
        }
        // The tabs are added in order so that index 0 matches TAB_CURRENT_FOLDER and index 1
        // matches TAB_ALL_FOLDERS. Swapping these calls would mismatch titles, the initial tab and
        // search routing.
        tabsAdapter.addTab(object : FragmentTabsAdapter.CustomFragmentFactory { override fun create() = createCurrentFolderFragment(currentFolder) })
        tabsAdapter.addTab(object : FragmentTabsAdapter.CustomFragmentFactory { override fun create() = createAllFoldersFragment(currentFolder) })
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.currentItem = TAB_CURRENT_FOLDER
        binding.searchEditor.requestFocus()
        // Only afterTextChanged acts. Every edit, including clearing the field, sends the whole
        // current text to both tabs.
        binding.searchEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onSearch(s.toString())
            }
        })
    }

    fun refresh() {
        onSearch(binding.searchEditor.text.toString())
    }

    private fun onSearch(text: String) {
        onSearch(tabsAdapter.getFragment(TAB_CURRENT_FOLDER), text)
        onSearch(tabsAdapter.getFragment(TAB_ALL_FOLDERS), text)
    }

    /**
     * A null fragment, or a fragment of any other type, is skipped without error.
     */
    private fun onSearch(fragment: Fragment?, text: String) {
        (fragment as? GroupSearchResourcesFragment)?.search(text)
    }

    companion object {

        private const val EXTRA_CURRENT_FOLDER = "current_folder"

        private const val TAB_CURRENT_FOLDER = 0
        private const val TAB_ALL_FOLDERS = 1

        fun createIntent(context: Context, currentFolder: GroupFolder?): Intent {
            return Intent(context, SearchGroupResourcesActivity::class.java).putExtra(EXTRA_CURRENT_FOLDER, currentFolder)
        }

        /**
         * The boolean passed to newInstance is the only difference between the tabs: false for the
         * current-folder tab and true for the all-folders tab.
         */
        private fun createCurrentFolderFragment(currentFolder: GroupFolder): Fragment {
            return GroupSearchResourcesFragment.newInstance(currentFolder, false)
        }

        private fun createAllFoldersFragment(currentFolder: GroupFolder): Fragment {
            return GroupSearchResourcesFragment.newInstance(currentFolder, true)
        }
    }
}
