package room

/** Room's invalidation tracker step (room 2.7); only its type is used. */
abstract class InvalidationTracker
