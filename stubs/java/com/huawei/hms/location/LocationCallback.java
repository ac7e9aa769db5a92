package com.huawei.hms.location;

/**
 * Stand-in for the HMS SDK's LocationCallback: the callback that receives location updates.
 */
public class LocationCallback {
}
