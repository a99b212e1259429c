package db

/** Room's Transactor (room 2.7). */
typealias Transactor = room.Transactor
