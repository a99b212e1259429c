/*
 * A callback interface with no arguments and no result, usable as a Java lambda.
 */
package functions;

/** An action without arguments (the colour-picker dialog's close and cancel). */
public interface Action0 {
    void invoke();
}
