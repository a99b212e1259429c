package callback

/** The diff set-up of the editor's text-tab lists. */
typealias ThreadPoolConfig = androidx.recyclerview.widget.AsyncDifferConfig<Any>
