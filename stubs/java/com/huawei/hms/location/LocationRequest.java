package com.huawei.hms.location;

/**
 * Stand-in for the HMS SDK's LocationRequest: the parameters of a location update request.
 */
public class LocationRequest {
}
