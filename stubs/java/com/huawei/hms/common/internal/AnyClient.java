package com.huawei.hms.common.internal;

/**
 * Stand-in for the HMS SDK's AnyClient: any client a builder returns.
 */
public interface AnyClient {
}
