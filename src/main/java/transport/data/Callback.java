/*
 * Receives events as a code with a payload, followed by a completion call.
 */
package transport.data;

public interface Callback {
    void onEvent(int what, Object data);

    void onDone();
}
