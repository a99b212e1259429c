/*
 * Gives app.binding.CustomBinding the name ActivityCustomBinding in this package.
 */
package bindings

typealias ActivityCustomBinding = app.binding.CustomBinding
