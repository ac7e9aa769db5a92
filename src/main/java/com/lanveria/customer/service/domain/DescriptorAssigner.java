/*
 * Protobuf calls assignDescriptors after it builds the file's descriptor. The root is stored in
 * ServiceDomainProto.fileDescriptor, and null is returned, so no extensions are registered.
 */
package com.lanveria.customer.service.domain;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        ServiceDomainProto.fileDescriptor = root;
        return null;
    }
}
