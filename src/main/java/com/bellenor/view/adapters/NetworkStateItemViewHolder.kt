/*
 * Shows a load-state row for a paged RecyclerView: the constructor inflates the network state
 * layout into the given parent, and bindTo shows the progress bar only while the state is Loading.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.NetworkStateItemBinding

class NetworkStateItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.network_state_item, parent, false),
) {

    private val binding = NetworkStateItemBinding.bind(itemView)

    fun bindTo(loadState: LoadState) {
        binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }

}
