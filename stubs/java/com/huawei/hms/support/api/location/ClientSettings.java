package com.huawei.hms.support.api.location;

/**
 * Stand-in for the HMS SDK's location ClientSettings: the settings a location client is built with.
 */
public class ClientSettings {
}
