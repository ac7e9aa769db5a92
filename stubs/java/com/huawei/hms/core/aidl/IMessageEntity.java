package com.huawei.hms.core.aidl;

/**
 * Stand-in for the HMS SDK's IMessageEntity: marks a class that travels between the app and HMS
 * Core.
 */
public interface IMessageEntity {
}
