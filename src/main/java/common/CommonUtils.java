package common;

/** Small checks shared by the files. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The value, or a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
