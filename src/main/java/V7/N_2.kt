package V7

/** A library response value; only its type is used. */
abstract class N_2
