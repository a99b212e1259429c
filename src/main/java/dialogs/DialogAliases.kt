package dialogs

/** The loading dialog under the name some callers use. */
typealias LoadingDialog = dialog.ui.ProgressDialog

/** The two-button question dialog under the name some callers use. */
typealias ConfirmDialog = dialog.ui.AlertDialogHolder
