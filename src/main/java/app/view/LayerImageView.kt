/*
 * Lets code in app.view use views.LayerImageView under the same short name.
 */
package app.view

typealias LayerImageView = views.LayerImageView
