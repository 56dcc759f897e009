package core;

/** A value that no branch of a switch expects. */
public final class UnexpectedValueException extends RuntimeException {
    public UnexpectedValueException(Object value) {
        // String.valueOf turns null into "null", so the message is never null.
        super(String.valueOf(value));
    }
}
