/*
 * Lists the results of a name search over a group's resources, either inside one folder or across
 * the whole group. newInstance stores the folder and the all-folders flag as arguments, and every
 * later read of folder, group id and scope comes from them. search() passes the query to a lazily
 * built searcher, which reports back through the SearchObserver callbacks. Those callbacks show
 * toolbar progress and swap the adapter contents, and show the empty view only when a non-empty
 * key found nothing. Rename, delete, move and visibility changes all ask the host
 * SearchGroupResourcesActivity to refresh, and opening a folder closes the search screen.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.searchers.BaseSearcher
import com.bellenor.controller.searchers.GroupResourceSearcher
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.bellenor.R
import com.bellenor.text.GroupResourceName
import com.bellenor.view.activities.GroupFolderActivity
import com.bellenor.view.activities.SearchGroupResourcesActivity
import java.util.Collections

class GroupSearchResourcesFragment : GroupResourcesFragment(), BaseSearcher.SearchObserver<GroupResource> {
    /**
     * checkNotNull throws if the argument is missing, so the fragment must be created through
     * newInstance.
     */
    private val folder get() = checkNotNull(requireArguments().getParcelable<GroupFolder>(ARG_FOLDER))

    private val allFolders get() = requireArguments().getBoolean(ARG_ALL_FOLDERS)

    /**
     * Built on first use with viewLifecycleOwner, so the first search must happen while the
     * fragment's view exists. A null folder id widens the search to the whole group.
     */
    val searcher: GroupResourceSearcher by lazy {
        filesApi.createGroupResourceSearcher(
                viewLifecycleOwner,
                groupId,
                if (allFolders) null else folderId,
                this
        )
    }

    val isSearchingAllFolders get() = allFolders

    override val folderId get() = folder.id

    override val groupId get() = folder.groupId

    /**
     * Results come from many folders, so there is no single location to report.
     */
    override val currentLocation: String? = null

    private var emptyView: View? = null

    // region Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_group_search_resources, container, false)

        emptyView = view.findViewById(android.R.id.empty)
        emptyView?.run {
            visibility = View.GONE
        }

        return view
    }
    // endregion

    // region GroupResourcesFragment
    override fun getFolderVisibility(folderId: String) = if (folderId == this.folderId) folder.visibility else null

    /**
     * Any result's visibility may be changed from the search list.
     */
    override fun canChangeResourceVisibility(resource: GroupResource) = true

    override fun isResourceDisabled(resource: GroupResource): Boolean {
        return false
    }

    override fun onFolderClick(folder: GroupFolder) {
        val context = requireContext()
        // The location shown in the opened folder is built from the folder's parent names, not
        // from this screen.
        val location = GroupResourceName.getLocation(folder.parentNames)
        val intent = GroupFolderActivity.viewContent(context, folder, location, null)
        startActivity(intent)

        // The search screen closes once the folder has been opened.
        finishActivity()
    }

    override fun onResourceRenamed(resource: GroupResource, name: String) {
        // Each change handler only asks the host activity to refresh and does nothing if the host
        // is another activity.
        refresh()
    }

    override fun onResourceDeleted(resource: GroupResource) {
        refresh()
    }

    override fun onResourceVisibilityChanged(resource: GroupResource, visibility: GroupFolder.Visibility) {
        refresh()
    }

    override fun onResourceMoved(resource: GroupResource, folder: GroupFolder, parentLocation: String?) {
        refresh()
    }
    // endregion

    // region SearchObserver
    override fun onSearchStarted() {
        emptyView?.run {
            visibility = View.GONE
        }

        setToolbarProgressVisible(true)
    }

    override fun onSearchFinished() {
        setToolbarProgressVisible(false)
    }

    override fun onSearchResults(key: String, results: ArrayList<GroupResource>?) {
        listAdapter?.run {
            // Update adapter without notifications.
            setNotifyOnChange(false)
            // Notifications are switched off so that clear and addAll do not each redraw;
            // notifyDataSetChanged below redraws once.
            clear()

            if (results != null) {
                // Sorts the caller's list in place before adding it.
                Collections.sort(results, comparator)
                addAll(results)
            }

            notifyDataSetChanged()

            // Show emptyView if a search key gave no result.
            emptyView?.run {
                // A key of "abc" with zero results shows the empty view. An empty key with zero
                // results keeps it hidden.
                visibility = if (key.isNotEmpty() && count() < 1) View.VISIBLE else View.GONE
            }
        }
    }
    // endregion

    private fun refresh() {
        val activity = activity
        if (activity is SearchGroupResourcesActivity) {
            activity.refresh()
        }
    }

    fun search(name: String?) {
        // The name is passed through unchanged, null included.
        searcher.search(name)
    }

    companion object {
        private const val ARG_FOLDER = "folder"
        private const val ARG_ALL_FOLDERS = "all_folders"

        /**
         * Only this path sets the arguments that the folder and allFolders getters require.
         */
        fun newInstance(folder: GroupFolder, allFolders: Boolean): GroupSearchResourcesFragment {
            val fragment = GroupSearchResourcesFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_FOLDER, folder)
                putBoolean(ARG_ALL_FOLDERS, allFolders)
            }
            return fragment
        }
    }
}
