/*
 * Shows the bonus sources that are not verified as a selectable list and deletes the ones the user
 * picks. The view model's sources feed the adapter through an observer, and the adapter's delete
 * callback sends the selected ids to bonusApi under a progress indicator. On success the screen
 * shows a checkmark and closes; on failure it shows the error and stays open.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.pojo.SelectableBonusSource
import com.bellenor.bellenor.databinding.ActivityDeleteBankCardsBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.fundraising.bonus.BonusViewModel

@StabilityInferred(parameters = 0)
class BonusDeleteBankCardsActivity : AbstractBellenorActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BonusDeleteBankCardsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<BonusViewModel>()
    private lateinit var binding: ActivityDeleteBankCardsBinding
    private lateinit var adapter: DeleteCardsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteBankCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // The adapter must exist before the observer is registered, because the observer writes
        // into it.
        adapter = DeleteCardsAdapter { onDeleteButtonClick() }
        with (binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@BonusDeleteBankCardsActivity)
            // The qualified this is needed because inside with, a bare adapter means the
            // RecyclerView's own property.
            adapter = this@BonusDeleteBankCardsActivity.adapter
        }
        // Only unverified sources are offered, so verified ones can never be selected for deletion
        // here.
        viewModel.sources.observe(this) { sources ->
            adapter.setNewData(sources.filterNot { it.isVerified }.map { SelectableBonusSource(it) })
        }
    }

    private fun onDeleteButtonClick() {
        withSimpleProgress {
            // The spread passes the ids as varargs, so an empty selection still makes the call
            // with no ids.
            bonusApi.deleteBonusSource(*adapter.getSelectedCards().map { it.id }.toTypedArray())
        }.onSuccess {
            ToastHelper.toastCheckmark()
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

}
