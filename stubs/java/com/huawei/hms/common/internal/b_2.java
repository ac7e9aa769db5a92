package com.huawei.hms.common.internal;

/**
 * Stand-in for the HMS SDK's AnyClient (named b_2 in this app): any client a builder returns.
 */
public interface b_2 {
}
