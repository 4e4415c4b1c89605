/*
 * Two-button question dialog whose title and type are stored in fragment arguments, so newInstance
 * is how it is built and the values survive recreation. On OK, a dialog of type TYPE_AUTH posts an
 * EventPositiveButtonClick on the default EventBus. Any other type just closes, as does Cancel.
 */
package com.galmevio.shifu.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galmevio.shifu.view.event_manager.callback.EventPositiveButtonClick
import org.greenrobot.eventbus.EventBus

/** Question dialog with a title; for [TYPE_AUTH] the OK button posts EventPositiveButtonClick (go to sign-in). */
class BaseDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the dialog was created without newInstance and so has no
        // arguments.
        val args = requireArguments()
        val type = args.getInt(ARG_TYPE)
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString(ARG_TITLE))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (type == TYPE_AUTH) EventBus.getDefault().post(EventPositiveButtonClick())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val TYPE_AUTH = 1
        private const val ARG_TITLE = "title"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(title: String, type: Int) = BaseDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_TYPE, type)
            }
        }
    }
}
