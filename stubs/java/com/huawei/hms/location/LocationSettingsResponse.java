package com.huawei.hms.location;

/**
 * Stand-in for the HMS SDK's LocationSettingsResponse: the answer of a location settings check.
 */
public class LocationSettingsResponse {
}
