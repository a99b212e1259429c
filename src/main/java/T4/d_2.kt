package T4

/** Firebase's @UiThread executor qualifier (firebase-annotations) under its shrunk name. */
typealias d_2 = com.google.firebase.annotations.concurrent.UiThread
