/*
 * A headless fragment runs a multi-permission request through the Activity Result API and then
 * removes itself. The launcher is registered in onCreate, so requestPermissions must be called
 * only after the fragment has been created. The result map of permission to granted flag goes to
 * PermissionManager before the fragment detaches.
 */
package com.bellenor.app.permission

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class RequestPermissionFragment : Fragment() {

    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Removes itself from the parent fragment's child manager when nested, otherwise from the
     * hosting activity's manager; with neither, nothing happens.
     */
    private fun detach() {
        val parent: Fragment? = parentFragment ?: null
        if (parent != null) {
            val ft = parent.childFragmentManager.beginTransaction()
                .detach(this)
                .remove(this)
            ft.commit()
            return
        }
        val activity = activity ?: return
        val ft = activity.supportFragmentManager.beginTransaction()
            .detach(this)
            .remove(this)
        ft.commit()
    }

    private fun onRequestResult(result: Map<String, Boolean>) {
        PermissionManager.handleRequestResult(result)
        detach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onRequestResult(result) }
    }

    fun requestPermissions(permissions: Array<String>) {
        permissionsLauncher.launch(permissions)
    }
}
