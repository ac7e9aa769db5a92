package com.huawei.hms.ads;

/**
 * Stand-in for the HMS Ads SDK's ad request parameters, and its load error codes.
 */
public class AdParam {
    public static class ErrorCode {
        public static final int INNER = 0;
        public static final int NO_AD = 3;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
