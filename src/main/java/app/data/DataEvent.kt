package app.data

/** What the app's data flows emit; the splash collector only drains them. */
interface DataEvent
