package U6

/** kotlin.Unit under its shrunk name; [a] is the one instance. */
object n_2 {
    @JvmField val a: Unit = Unit
}
