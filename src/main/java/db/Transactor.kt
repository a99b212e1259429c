package db

/** Room's Transactor (room 2.7). */
typealias Transactor = u0.y_2
