package U0

/** The constraint listener under its shrunk name. */
typealias a_2 = controllers.ConstraintListener
