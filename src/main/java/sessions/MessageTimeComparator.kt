/*
 * Sorts messages by their target uptime in ascending order, earliest first; equal times compare as
 * 0.
 */
package sessions

import android.os.Message

/** Orders lifecycle messages by the time they were sent. */
class MessageTimeComparator : Comparator<Message> {
    override fun compare(first: Message, second: Message): Int = first.getWhen().compareTo(second.getWhen())
}
