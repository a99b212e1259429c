package u7

/** kotlinx ChannelResult.Failed: the element was not taken. */
abstract class n_2
