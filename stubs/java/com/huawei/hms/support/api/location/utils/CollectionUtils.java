package com.huawei.hms.support.api.location.utils;

import java.util.Collection;

/**
 * Stand-in for the HMS SDK's collection helper.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
