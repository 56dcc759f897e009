package androidx.appcompat.widget;

/** String-building outline that the minifier placed in this package. */
public final class l3 {
    private l3() {
    }

    public static StringBuilder q(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
