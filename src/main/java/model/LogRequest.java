/*
 * Holds a final reference to the given event list; the list itself is not copied.
 */
package model;

import java.util.List;

/** A batch of log events sent by datatransport. */
public final class LogRequest {
    public final List<Object> logEvents;

    public LogRequest(List<Object> logEvents) {
        this.logEvents = logEvents;
    }
}
