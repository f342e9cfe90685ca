/*
 * Lets the user pick a preset server from a spinner, or type a name and host URL, and then save
 * that pair as the stored server. Choosing a spinner entry copies its fields into the two text
 * inputs. The save button validates both inputs and runs the change use case under a progress
 * indicator. It then shows a toast, and finishes only on success.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.bellenor.app.Servers
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.utility.ChangeSavedServerUseCase
import com.bellenor.bellenor.databinding.ActivityServerSettingsBinding
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.delay
import dagger.hilt.android.EntryPointAccessors

class ServerSettingsActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityServerSettingsBinding
    private lateinit var serversAdapter: ArrayAdapter<ServerItem>
    /**
     * Wraps a server so the spinner's array adapter, which displays toString, shows the server
     * name.
     */
    data class ServerItem(val server: Server) {
        override fun toString(): String {
            return server.name
        }
    }
    private val spinner: Spinner get() = binding.servers
    /**
     * Set by the first onItemSelected callback, which the spinner fires on its own after setup.
     * That first call is skipped, so it cannot overwrite the fields filled from the active server.
     */
    private var spinnerInitialized = false
    private fun onSaveClick() {
        val name = binding.etServerName.text?.toString()?.trim()
        // Whitespace-only input becomes empty after trim, so it is rejected like a missing value.
        if (name.isNullOrEmpty()) {
            binding.etServerName.error = "Server name cannot be empty"
            return
        }

        val hostUrl = binding.etHostUrl.text?.toString()?.trim()
        if (hostUrl.isNullOrEmpty()) {
            binding.etHostUrl.error = "Host url cannot be empty"
            return
        }

        val server = Server(name, hostUrl)

        withSimpleProgress {
            val auc: ActionUseCase<Unit> = ChangeSavedServerUseCase(server)
            auc()
            delay(200L)
        }.onFailure {
            ToastHelper.toastText(this, "Failed to save server", 0)
        }.onSuccess {
            ToastHelper.toastCheckmark(this)
            finish()
        }
    }
    private fun updateServerView(server: Server) {
        binding.etServerName.setText(server.name)
        binding.etHostUrl.setText(server.hostUrl)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication<ServerSettingsActivity_GeneratedInjector>(this).injectServerSettingsActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityServerSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        binding.buttonSave.setOnClickListener {
            onSaveClick()
        }

        val servers = Servers.servers
        val activeServer = ServerConfig.activeServer
        // indexOf compares with equals and gives -1 when the active server is not among the
        // presets; the spinner selection is then left at its default.
        val i = servers.indexOf(activeServer)
        val list = servers.map { ServerItem(it) }

        serversAdapter = ArrayAdapter<ServerItem>(this, android.R.layout.simple_spinner_item, list)
        serversAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = serversAdapter
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (spinnerInitialized) {
                    serversAdapter.getItem(position)?.let { updateServerView(it.server) }
                    return
                }
                spinnerInitialized = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        if (i >= 0) {
            spinner.setSelection(i)
        }

        // Fills the inputs from the active server even when it is not in the list, so they show
        // the stored values rather than the spinner's first entry.
        updateServerView(activeServer)
    }
}
