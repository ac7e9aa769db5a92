package com.huawei.hms.common.internal;

/**
 * Stand-in for the HMS SDK's internal ClientSettings (named i in this app): the settings a client is
 * built with.
 */
public class i {
}
