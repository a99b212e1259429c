/*
 * Unchecked and carrying only a message, so callers need not declare it.
 */
package encoding;

/** A value could not be encoded. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
