package bindings

/** The question dialog's binding (dialog_2_button) under the name the reset confirm uses. */
typealias DialogConfirmBinding = app.binding.TitleContentBinding
