package com.norbelia.total.dialog.common

/** The framework's confirm dialogs: what their buttons do. */
object ViewEntente {

    interface OnClickAction {
        /** The confirm button. */
        fun onAffirm()

        /** The small (dismiss) button; does nothing unless overridden. */
        fun onSmallClick() {}
    }
}
