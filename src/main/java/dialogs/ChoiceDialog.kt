package dialogs

/** The colour-picker dialog under the name ActionLambda uses (its picked colour is selected). */
typealias ChoiceDialog = dialog.ui.ColorPickerDialog
