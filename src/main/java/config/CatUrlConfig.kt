/*
 * Lets code in package config name app.config.CatUrlConfig without importing it.
 */
package config

typealias CatUrlConfig = app.config.CatUrlConfig
