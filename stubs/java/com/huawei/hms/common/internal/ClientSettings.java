package com.huawei.hms.common.internal;

/**
 * Stand-in for the HMS SDK's internal ClientSettings: the settings a client is built with.
 */
public class ClientSettings {
}
