package B5

/** Firebase's ComponentContainer under its shrunk name. */
typealias H_2 = com.google.firebase.components.ComponentContainer
