package threads

/** An okhttp task-runner task; [a] is its name. */
abstract class Task(@JvmField val a: String)
