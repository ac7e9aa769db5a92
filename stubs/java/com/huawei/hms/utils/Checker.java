package com.huawei.hms.utils;

/**
 * Stand-in for the HMS SDK's argument checker: checkNonNull rejects a null argument.
 */
public class Checker {
    public static void checkNonNull(Object argument) {
        if (argument == null) {
            throw new NullPointerException("must not refer to a null object");
        }
    }
}
