package coroutines

/** kotlinx ChannelResult.Failed: the element was not taken. */
abstract class ChannelResultFailed
