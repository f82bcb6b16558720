/*
 * Handles a dialog button click according to kind. Kind 0 dismisses the dialog and shares a "UPI
 * request created" text through a chooser started from NP_PaytmUPIActivity. Any other kind passes
 * payload, owner, dialog and clicked-button index to WebviewFragment.onWebOptionSelected. payload
 * and owner are cast without checks for each kind, so a wrong pairing throws ClassCastException.
 */
package com.nornenix

import android.content.DialogInterface
import android.content.Intent
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import kotlin.jvm.internal.Ref
import java.io.Serializable

class DialogActionClickListener(val payload: Serializable, val owner: Any, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, v: Int) {
        when (kind) {
            0 -> {
                dialogInterface.dismiss()
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_TEXT, "UPI request created successfully \n${(payload as Ref.ObjectRef<*>).element as String?}")
                share.type = "text/plain"
                val chooser = Intent.createChooser(share, null)
                (owner as NP_PaytmUPIActivity).startActivity(chooser)
            }

            else -> WebviewFragment.onWebOptionSelected(payload as BooleanArray, owner as WebviewFragment, dialogInterface, v)
        }
    }
}
