package com.huawei.hms.utils;

/**
 * Stand-in for the HMS SDK's argument checker (named a_2 in this app): b rejects a null argument.
 */
public class a_2 {
    public static void b(Object argument) {
        if (argument == null) {
            throw new NullPointerException("must not refer to a null object");
        }
    }
}
