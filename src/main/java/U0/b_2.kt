package U0

/** WorkManager's BaseConstraintController under its shrunk name. */
typealias b_2 = controllers.ConstraintController
