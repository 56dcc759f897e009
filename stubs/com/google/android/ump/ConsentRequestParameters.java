// Stand-in for the UMP consent SDK's ConsentRequestParameters (the SDK is not served): carries nothing here.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        /**
         * No setters, unlike the UMP SDK's Builder.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
