package com.lanveria.customer.service.domain;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses a SessionInfo. The message's parsing constructor wraps a parse error in a RuntimeException;
 * it is unwrapped here so callers get the InvalidProtocolBufferException they declare. A message
 * that lacks a required field is refused the same way, without naming the fields (the file's
 * descriptor is blank, so protobuf's own report of them cannot be built).
 */
final class SessionInfoParser extends AbstractParser<ServiceDomainProto.SessionInfo> {
    @Override
    public ServiceDomainProto.SessionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            return new ServiceDomainProto.SessionInfo(input, extensionRegistry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
    }

    @Override
    public ServiceDomainProto.SessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        ServiceDomainProto.SessionInfo message = parsePartialFrom(data);
        if (!message.isInitialized()) {
            throw new InvalidProtocolBufferException("Message missing required fields").setUnfinishedMessage(message);
        }
        return message;
    }
}
