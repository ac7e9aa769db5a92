package com.lanveria.customer.service.domain;

import b.b.a.M;
import b.b.a.P;

final class ConfigCallback extends Object implements M.g.a_2 {
    @Override
    public P a(M.g registry) {
        ServiceDomainProto.fileDescriptor = registry;
        return null;
    }
}
