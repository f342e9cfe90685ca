/*
 * Header row holder that only keeps its binding, with no binding logic.
 */
package com.bellenor.view.adapters

import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.databinding.SectionHeaderDefaultBinding

class SectionHeaderDefaultViewHolder(val binding: SectionHeaderDefaultBinding) :
    RecyclerView.ViewHolder(binding.root)
