package T0

import androidx.work.Logger

/** WorkManager's NetworkRequestConstraintController file: [a] is its log tag. */
object l_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
