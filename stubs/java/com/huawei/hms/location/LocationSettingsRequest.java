package com.huawei.hms.location;

/**
 * Stand-in for the HMS SDK's LocationSettingsRequest: the location settings a request checks.
 */
public class LocationSettingsRequest {
}
