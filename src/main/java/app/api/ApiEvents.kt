/*
 * Aliases only: each name here is the same type as its counterpart in events, so either name can
 * be used.
 */
package app.api

/** The event types live in events; these names point at them. */
typealias ApiEvent = events.ApiEvent
typealias LoadingEvent = events.LoadingEvent
typealias ErrorEvent = events.ErrorEvent
typealias CatsLoadedEvent = events.CatsLoadedEvent
typealias DoneEvent = events.DoneEvent
