package callbacks

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.tracing.FirebaseTrace

/**
 * A merged factory class; case 12 (the only one here) wraps [component]'s factory in a Firebase
 * trace named [name].
 */
class ConsentCallback(
    @JvmField val kind: Int,
    @JvmField val name: String,
    @JvmField val component: Component<*>,
) : ComponentFactory<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun create(container: ComponentContainer): Any {
        try {
            FirebaseTrace.pushTrace(name)
            return (component.factory as ComponentFactory<Any>).create(container)
        } finally {
            FirebaseTrace.popTrace()
        }
    }
}
