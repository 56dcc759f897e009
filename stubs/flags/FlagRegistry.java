package flags;

import com.google.android.gms.internal.ads.fi;

/**
 * Stand-in for the ads SDK's flag registry (not served): no server configuration is fetched, so
 * every flag reads its default value.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Reader values = new Reader();
    public final Reader reader = values;

    private FlagRegistry() {
    }

    public static final class Reader {
        public Object read(fi flag) {
            return flag.defaultValue;
        }

        public Object a(fi flag) {
            return read(flag);
        }
    }
}
