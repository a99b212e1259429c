package dialog

/** The loading dialog under the name some callers use. */
typealias LoadingDialog = dialog.ui.ProgressDialog

/** Any of the app's dialogs, as the merged steps that only dismiss it cast it. */
typealias WaitDialog = android.app.Dialog

/** The no-internet dialog (AddCharacterDialog with one argument). */
typealias NetworkDialog = dialog.ui.AddCharacterDialog
