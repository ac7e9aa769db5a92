package com.lanveria.customer.service.domain;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class ConfigCallback extends Object implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor registry) {
        ServiceDomainProto.fileDescriptor = registry;
        return null;
    }
}
