package u7

/** kotlinx.coroutines.channels.ProducerScope under its shrunk name. */
typealias w_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
