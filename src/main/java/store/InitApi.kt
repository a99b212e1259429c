package store

/** DataStore's InitializerApi; only its type is used. */
interface InitApi
