package room

/** A Room invalidation-tracker table observer's table entry (room 2.7); only its type is used. */
abstract class ObservedTable
