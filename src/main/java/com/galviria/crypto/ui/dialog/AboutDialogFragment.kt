/*
 * Shows an alert titled with the app name, with a message formatted from the build's version name
 * and a single OK button that dismisses it.
 */
package com.galviria.crypto.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

import com.galviria.crypto.BuildConfig
import com.galviria.crypto.R

/**
 * About dialog: the app's name and version; OK closes it.
 */
class AboutDialogFragment : DialogFragment() {

    /**
     * Takes no arguments; the dialog holds no state, so a recreated fragment builds the same
     * alert.
     */
    companion object {
        @JvmStatic
        fun newInstance(): AboutDialogFragment = AboutDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws when the fragment is detached; the dialog is only created while it
        // is attached.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.about_dialog_message, BuildConfig.VERSION_NAME))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
