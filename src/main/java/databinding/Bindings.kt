/*
 * Aliases give three app.binding classes the names callers import; they add no new types or
 * behaviour.
 */
package databinding

/** The layout bindings under the names the editor and its dialogs import. */
typealias ActivityAddCharacterBinding = app.binding.AddCharacterBinding

typealias DialogConfirmBinding = app.binding.TitleContentBinding

typealias DialogSpeechBubbleBinding = app.binding.TextEditorBinding
