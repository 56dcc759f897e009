/*
 * Three visibility states with int codes; VALUES caches values() once.
 */
package logging;

public enum Visibility {
    UNKNOWN(-1),
    VISIBLE(1),
    INVISIBLE(2);

    public final int code;

    public static final Visibility[] VALUES = values();

    Visibility(int code) {
        this.code = code;
    }

}
