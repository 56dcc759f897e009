package exceptions;

/** Exception whose kind is told apart by {@link #state}; kind 0 skips filling in the stack trace. */
public final class AudioStateException extends Exception {

    public final int state;

    /**
     * No-argument form sets kind 2, so the stack trace is still filled in.
     */
    public AudioStateException() {
        super();
        state = 2;
        fillInStackTrace();
    }

    /**
     * The int argument is never read; it only selects this overload, which sets kind 3.
     */
    public AudioStateException(int ignored) {
        super("Flags were accessed before initialized.");
        state = 3;
        fillInStackTrace();
    }

    public AudioStateException(long currentRole, long previousRole) {
        super(
                "Unexpected audio track timestamp discontinuity: expected "
                        + previousRole
                        + ", got "
                        + currentRole);
        state = 4;
        fillInStackTrace();
    }

    public AudioStateException(String message, int state) {
        super(message);
        this.state = state;
        fillInStackTrace();
    }

    public AudioStateException(String message, SecurityException cause) {
        super(message, cause);
        state = 1;
        fillInStackTrace();
    }

    /** The superclass constructor calls this before state is set, so each constructor calls it again. */
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
            // Kind 0 returns before capturing frames, so such instances carry an empty stack
            // trace.
            switch (state) {
                case 0:
                    return this;
                default:
                    return super.fillInStackTrace();
            }
        }
    }
}
