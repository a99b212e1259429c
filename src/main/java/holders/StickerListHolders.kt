/*
 * Aliases that give the adapter's header and item holders these shorter names.
 */
package holders

/** The editor's cats list rows under the names ActionLambda uses. */
typealias HeaderHolder = app.adapter.HeaderHolder

typealias ItemHolder = app.adapter.ItemHolder
