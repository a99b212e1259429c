package G7

/** An okhttp task-runner task; [a] is its name. */
abstract class a_2(@JvmField val a: String)
