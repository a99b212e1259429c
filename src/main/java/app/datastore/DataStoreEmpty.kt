package app.datastore

/** DataStore's UnInitialized cache state. */
object DataStoreEmpty
