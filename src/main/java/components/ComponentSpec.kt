package components

/** Firebase's Component (a registered provider with its interfaces, dependencies and factory). */
typealias ComponentSpec<T> = com.google.firebase.components.Component<T>
