package androidx.appcompat.widget;

/** The extra data that logging.Logger's callbacks may carry beside their id string. */
public interface b1_2 {
}
