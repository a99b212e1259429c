/*
 * Makes the views package's layer view usable under the view package name.
 */
package view

typealias LayerImageView = views.LayerImageView
