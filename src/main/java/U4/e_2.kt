package U4

/** Firebase's ComponentFactory under its shrunk name. */
typealias e_2 = com.google.firebase.components.ComponentFactory<Any>
