package com.lanveria.customer.service.domain;

import b.b.a.Ea;
import b.b.a.M;
import b.b.a.Q;
import b.b.a.V;
import b.b.a.Y;
import b.b.a.ca;
import b.b.a.da;
import b.b.a.ha;
import b.b.a.ka;
import b.b.a.pa;
import b.b.a.ra;
import b.b.a.ta;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceDomainProto {

    // assigned by the descriptor callback while the static block runs
    static M.g fileDescriptor;

    private static M.a_2 serviceIdentityDescriptor;
    private static V.h serviceIdentityFieldAccessorTable;
    private static M.a_2 serviceRoutingDescriptor;
    private static V.h serviceRoutingFieldAccessorTable;
    private static M.a_2 serviceStatusDescriptor;
    private static V.h serviceStatusFieldAccessorTable;
    private static M.a_2 headerOnlyDescriptor;
    private static V.h headerOnlyFieldAccessorTable;
    private static M.a_2 clientLoginDescriptor;
    private static V.h clientLoginFieldAccessorTable;
    private static M.a_2 clientStartDescriptor;
    private static V.h clientStartFieldAccessorTable;
    private static M.a_2 clientInfoMessageDescriptor;
    private static V.h clientInfoMessageFieldAccessorTable;
    private static M.a_2 serviceInfoMessageDescriptor;
    private static V.h serviceInfoMessageFieldAccessorTable;
    private static M.a_2 seqMessageDescriptor;
    private static V.h seqMessageFieldAccessorTable;
    private static M.a_2 seqIdListDescriptor;
    private static V.h seqIdListFieldAccessorTable;
    private static M.a_2 seqFunctionDescriptor;
    private static V.h seqFunctionFieldAccessorTable;
    private static M.a_2 seqResultDescriptor;
    private static V.h seqResultFieldAccessorTable;
    private static M.a_2 sessionEventDescriptor;
    private static V.h sessionEventFieldAccessorTable;
    private static M.a_2 statusMessageDescriptor;
    private static V.h statusMessageFieldAccessorTable;
    private static M.a_2 sessionInfoDescriptor;
    private static V.h sessionInfoFieldAccessorTable;
    private static M.a_2 sessionArchiveDescriptor;
    private static V.h sessionArchiveFieldAccessorTable;

    static {
        String[] descriptorData = { "", "", "", "", "", "" };
        ConfigCallback assigner = new ConfigCallback();
        M.g.a(descriptorData, new M.g[0], assigner);
        serviceIdentityDescriptor = (M.a_2) getFileDescriptor().e().get(0);
        serviceIdentityFieldAccessorTable = new V.h(serviceIdentityDescriptor,
        new String[] { "", "SiteId", "StationId", "Role" });
        serviceRoutingDescriptor = (M.a_2) getFileDescriptor().e().get(1);
        serviceRoutingFieldAccessorTable = new V.h(serviceRoutingDescriptor,
        new String[] { "Header", "PreferredServiceFid", "DestServiceFid", "FromServiceFid" });
        serviceStatusDescriptor = (M.a_2) getFileDescriptor().e().get(2);
        serviceStatusFieldAccessorTable = new V.h(serviceStatusDescriptor,
        new String[] { "Code", "SessionId", "Role", "ReturnMsg", "ServiceGid", "ServiceSiteId", "ServiceStationId", "WaitCount", "", "ServeApps" });
        headerOnlyDescriptor = (M.a_2) getFileDescriptor().e().get(3);
        headerOnlyFieldAccessorTable = new V.h(headerOnlyDescriptor,
        new String[] { "Header" });
        clientLoginDescriptor = (M.a_2) getFileDescriptor().e().get(4);
        clientLoginFieldAccessorTable = new V.h(clientLoginDescriptor,
        new String[] { "Code", "ClientFid", "ClientLoginClock", "WaitCount", "ClientEntries" });
        clientStartDescriptor = (M.a_2) getFileDescriptor().e().get(5);
        clientStartFieldAccessorTable = new V.h(clientStartDescriptor,
        new String[] { "ClientFid", "StartClock" });
        clientInfoMessageDescriptor = (M.a_2) getFileDescriptor().e().get(6);
        clientInfoMessageFieldAccessorTable = new V.h(clientInfoMessageDescriptor,
        new String[] { "Header", "SessionId", "ClientInfo" });
        serviceInfoMessageDescriptor = (M.a_2) getFileDescriptor().e().get(7);
        serviceInfoMessageFieldAccessorTable = new V.h(serviceInfoMessageDescriptor,
        new String[] { "Header", "SessionId", "Code", "ServiceInfo" });
        seqMessageDescriptor = (M.a_2) getFileDescriptor().e().get(8);
        seqMessageFieldAccessorTable = new V.h(seqMessageDescriptor,
        new String[] { "Header", "SessionId", "SeqId", "Type", "Msg", "SessionType" });
        seqIdListDescriptor = (M.a_2) getFileDescriptor().e().get(9);
        seqIdListFieldAccessorTable = new V.h(seqIdListDescriptor,
        new String[] { "Header", "SessionId", "SeqIds" });
        seqFunctionDescriptor = (M.a_2) getFileDescriptor().e().get(10);
        seqFunctionFieldAccessorTable = new V.h(seqFunctionDescriptor,
        new String[] { "Header", "SessionId", "SeqId", "Function" });
        seqResultDescriptor = (M.a_2) getFileDescriptor().e().get(11);
        seqResultFieldAccessorTable = new V.h(seqResultDescriptor,
        new String[] { "Code", "SessionId", "SeqId" });
        sessionEventDescriptor = (M.a_2) getFileDescriptor().e().get(12);
        sessionEventFieldAccessorTable = new V.h(sessionEventDescriptor,
        new String[] { "Header", "SessionId", "Clock", "ServiceGid", "ServiceSiteId", "ServiceStationId", "EndType", "Extra" });
        statusMessageDescriptor = (M.a_2) getFileDescriptor().e().get(13);
        statusMessageFieldAccessorTable = new V.h(statusMessageDescriptor,
        new String[] { "Header", "Status" });
        sessionInfoDescriptor = (M.a_2) getFileDescriptor().e().get(14);
        sessionInfoFieldAccessorTable = new V.h(sessionInfoDescriptor,
        new String[] { "Header", "SessionId", "" });
        sessionArchiveDescriptor = (M.a_2) getFileDescriptor().e().get(15);
        sessionArchiveFieldAccessorTable = new V.h(sessionArchiveDescriptor,
        new String[] { "Header", "SessionId", "ClientGid", "ClientSiteId", "ClientStationId", "ArchiveClass", "ArchiveCategory", "SessionUpgraded", "SessionInvalid", "EndType", "SessionType" });
    }

    public static M.g getFileDescriptor() {
        return fileDescriptor;
    }

    public static final class SessionArchive extends V
            implements SessionArchiveOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SessionArchive defaultInstance = new SessionArchive();
        @Deprecated
        public static final pa<SessionArchive> parser = new SessionArchiveParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private volatile Object clientGid;
        private volatile Object clientSiteId;
        private volatile Object clientStationId;
        private int archiveClass;
        private int archiveCategory;
        private int sessionUpgraded;
        private int sessionInvalid;
        private int endType;
        private int sessionType;
        private int bitField0_;
        private ServiceIdentity header;

        private SessionArchive() {
            sessionId = "";
            clientGid = "";
            clientSiteId = "";
            clientStationId = "";
            archiveClass = 0;
            archiveCategory = 0;
            sessionUpgraded = 0;
            sessionInvalid = 0;
            endType = 0;
            sessionType = 0;
        }

        private SessionArchive(V.a_2<?> builder) {
            super(builder);
        }

        private SessionArchive(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000004;
                        clientGid = bs;
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        clientSiteId = bs;
                        break;
                    }
                    case 42: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000010;
                        clientStationId = bs;
                        break;
                    }
                    case 48:
                        bitField0_ |= 0x00000020;
                        archiveClass = input.j();
                        break;
                    case 56:
                        bitField0_ |= 0x00000040;
                        archiveCategory = input.j();
                        break;
                    case 64:
                        bitField0_ |= 0x00000080;
                        sessionUpgraded = input.j();
                        break;
                    case 72:
                        bitField0_ |= 0x00000100;
                        sessionInvalid = input.j();
                        break;
                    case 80:
                        bitField0_ |= 0x00000200;
                        endType = input.j();
                        break;
                    case 88:
                        bitField0_ |= 0x00000400;
                        sessionType = input.j();
                        break;
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static SessionArchive getDefaultInstance() {
            return defaultInstance;
        }

        public static SessionArchive parseFrom(byte[] data) throws Y {
            return parser.a(data);
        }

        public static SessionArchiveBuilder newBuilder() {
            return defaultInstance.t();
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.sessionArchiveFieldAccessorTable;
            table.a(SessionArchive.class, SessionArchiveBuilder.class);
            return table;
        }

        public int getArchiveCategory() {
            return archiveCategory;
        }

        public int getArchiveClass() {
            return archiveClass;
        }

        public String getClientGid() {
            Object ref = clientGid;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    clientGid = s;
                }
                return s;
            }
        }

        public String getClientSiteId() {
            Object ref = clientSiteId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    clientSiteId = s;
                }
                return s;
            }
        }

        public String getClientStationId() {
            Object ref = clientStationId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    clientStationId = s;
                }
                return s;
            }
        }

        public int getEndType() {
            return endType;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    sessionId = s;
                }
                return s;
            }
        }

        public int getSessionInvalid() {
            return sessionInvalid;
        }

        public int getSessionType() {
            return sessionType;
        }

        public int getSessionUpgraded() {
            return sessionUpgraded;
        }

        public boolean hasArchiveCategory() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public boolean hasArchiveClass() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public boolean hasClientGid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasClientSiteId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasClientStationId() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public boolean hasEndType() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        protected SessionArchiveBuilder a(V.b_2 parent) {
            return new SessionArchiveBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                V.a(output, 3, clientGid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, clientSiteId);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                V.a(output, 5, clientStationId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.g(6, archiveClass);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.g(7, archiveCategory);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.g(8, sessionUpgraded);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.g(9, sessionInvalid);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.g(10, endType);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.g(11, sessionType);
            }
            d.a(output);
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public boolean hasSessionInvalid() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public boolean hasSessionType() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public boolean hasSessionUpgraded() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasClientGid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasClientSiteId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasClientStationId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SessionArchive p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public SessionArchiveBuilder s() {
            return newBuilder();
        }

        @Override
        public SessionArchiveBuilder t() {
            if (this == defaultInstance) {
                return new SessionArchiveBuilder();
            }
            SessionArchiveBuilder builder = new SessionArchiveBuilder();
            builder.mergeFromSessionArchive(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += V.a(3, clientGid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, clientSiteId);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += V.a(5, clientStationId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += b.b.a.i.c(6, archiveClass);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += b.b.a.i.c(7, archiveCategory);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += b.b.a.i.c(8, sessionUpgraded);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += b.b.a.i.c(9, sessionInvalid);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += b.b.a.i.c(10, endType);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += b.b.a.i.c(11, sessionType);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<SessionArchive> y() {
            return parser;
        }

        public static final class SessionArchiveBuilder extends V.a_2
                implements SessionArchiveOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private int archiveClass;
            private int archiveCategory;
            private int sessionUpgraded;
            private int sessionInvalid;
            private int endType;
            private int sessionType;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object clientGid = "";
            private Object clientSiteId = "";
            private Object clientStationId = "";

            private SessionArchiveBuilder() {
                maybeForceBuilderInitialization();
            }

            private SessionArchiveBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public SessionArchiveBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                SessionArchive parsedMessage = null;
                try {
                    parsedMessage = SessionArchive.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (SessionArchive) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSessionArchive(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public SessionArchiveBuilder a(ha other) {
                if (other instanceof SessionArchive) {
                    mergeFromSessionArchive((SessionArchive) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public SessionArchiveBuilder mergeFromSessionArchive(SessionArchive other) {
                if (other == SessionArchive.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasClientGid()) {
                    bitField0_ |= 0x00000004;
                    clientGid = other.clientGid;
                    g();
                }
                if (other.hasClientSiteId()) {
                    bitField0_ |= 0x00000008;
                    clientSiteId = other.clientSiteId;
                    g();
                }
                if (other.hasClientStationId()) {
                    bitField0_ |= 0x00000010;
                    clientStationId = other.clientStationId;
                    g();
                }
                if (other.hasArchiveClass()) {
                    setArchiveClass(other.getArchiveClass());
                }
                if (other.hasArchiveCategory()) {
                    setArchiveCategory(other.getArchiveCategory());
                }
                if (other.hasSessionUpgraded()) {
                    setSessionUpgraded(other.getSessionUpgraded());
                }
                if (other.hasSessionInvalid()) {
                    setSessionInvalid(other.getSessionInvalid());
                }
                if (other.hasEndType()) {
                    setEndType(other.getEndType());
                }
                if (other.hasSessionType()) {
                    setSessionType(other.getSessionType());
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public SessionArchiveBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            @Override
            public SessionArchive build() {
                SessionArchive result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.sessionArchiveFieldAccessorTable;
                table.a(SessionArchive.class, SessionArchiveBuilder.class);
                return table;
            }

            public SessionArchiveBuilder setArchiveCategory(int value) {
                bitField0_ |= 0x00000040;
                archiveCategory = value;
                g();
                return this;
            }

            public SessionArchiveBuilder setArchiveClass(int value) {
                bitField0_ |= 0x00000020;
                archiveClass = value;
                g();
                return this;
            }

            public SessionArchiveBuilder setEndType(int value) {
                bitField0_ |= 0x00000200;
                endType = value;
                g();
                return this;
            }

            public SessionArchiveBuilder setSessionInvalid(int value) {
                bitField0_ |= 0x00000100;
                sessionInvalid = value;
                g();
                return this;
            }

            public SessionArchiveBuilder setSessionType(int value) {
                bitField0_ |= 0x00000400;
                sessionType = value;
                g();
                return this;
            }

            public SessionArchiveBuilder setSessionUpgraded(int value) {
                bitField0_ |= 0x00000080;
                sessionUpgraded = value;
                g();
                return this;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.sessionArchiveDescriptor;
            }

            @Override
            public SessionArchive n() {
                SessionArchive result = new SessionArchive(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.clientGid = clientGid;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.clientSiteId = clientSiteId;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.clientStationId = clientStationId;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.archiveClass = archiveClass;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.archiveCategory = archiveCategory;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.sessionUpgraded = sessionUpgraded;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.sessionInvalid = sessionInvalid;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.endType = endType;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.sessionType = sessionType;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public SessionArchive p() {
                return SessionArchive.getDefaultInstance();
            }
        }
    }

    public interface SessionArchiveOrBuilder extends ka {
    }

    public static final class SessionInfo extends V
            implements SessionInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SessionInfo defaultInstance = new SessionInfo();
        @Deprecated
        public static final pa<SessionInfo> parser = new SessionInfoParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private volatile Object extraText;
        private int bitField0_;
        private ServiceIdentity header;

        private SessionInfo() {
            sessionId = "";
            extraText = "";
        }

        private SessionInfo(V.a_2<?> builder) {
            super(builder);
        }

        private SessionInfo(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000004;
                        extraText = bs;
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static SessionInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static SessionInfoBuilder newBuilder() {
            return defaultInstance.t();
        }

        public static SessionInfo parseFrom(byte[] data) throws Y {
            return parser.a(data);
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.sessionInfoFieldAccessorTable;
            table.a(SessionInfo.class, SessionInfoBuilder.class);
            return table;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    sessionId = s;
                }
                return s;
            }
        }

        public String getExtraText() {
            Object ref = extraText;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    extraText = s;
                }
                return s;
            }
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public boolean hasExtraText() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        protected SessionInfoBuilder a(V.b_2 parent) {
            return new SessionInfoBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                V.a(output, 3, extraText);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasExtraText()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SessionInfo p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public SessionInfoBuilder s() {
            return newBuilder();
        }

        @Override
        public SessionInfoBuilder t() {
            if (this == defaultInstance) {
                return new SessionInfoBuilder();
            }
            SessionInfoBuilder builder = new SessionInfoBuilder();
            builder.mergeFromSessionInfo(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += V.a(3, extraText);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<SessionInfo> y() {
            return parser;
        }

        public static final class SessionInfoBuilder extends V.a_2
                implements SessionInfoOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object extraText = "";

            private SessionInfoBuilder() {
                maybeForceBuilderInitialization();
            }

            private SessionInfoBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public SessionInfoBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                SessionInfo parsedMessage = null;
                try {
                    parsedMessage = SessionInfo.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (SessionInfo) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSessionInfo(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public SessionInfoBuilder a(ha other) {
                if (other instanceof SessionInfo) {
                    mergeFromSessionInfo((SessionInfo) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public SessionInfoBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public SessionInfoBuilder mergeFromSessionInfo(SessionInfo other) {
                if (other == SessionInfo.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasExtraText()) {
                    bitField0_ |= 0x00000004;
                    extraText = other.extraText;
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            @Override
            public SessionInfo build() {
                SessionInfo result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.sessionInfoFieldAccessorTable;
                table.a(SessionInfo.class, SessionInfoBuilder.class);
                return table;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.sessionInfoDescriptor;
            }

            @Override
            public SessionInfo n() {
                SessionInfo result = new SessionInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.extraText = extraText;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public SessionInfo p() {
                return SessionInfo.getDefaultInstance();
            }
        }
    }

    public interface SessionInfoOrBuilder extends ka {
    }

    public static final class SessionEvent extends V
            implements SessionEventOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SessionEvent defaultInstance = new SessionEvent();
        @Deprecated
        public static final pa<SessionEvent> parser = new SessionEventParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private long clock;
        private volatile Object serviceGid;
        private volatile Object serviceSiteId;
        private volatile Object serviceStationId;
        private int endType;
        private volatile Object extra;
        private int bitField0_;
        private ServiceIdentity header;

        private SessionEvent() {
            sessionId = "";
            clock = 0L;
            serviceGid = "";
            serviceSiteId = "";
            serviceStationId = "";
            endType = 0;
            extra = "";
        }

        private SessionEvent(V.a_2<?> builder) {
            super(builder);
        }

        private SessionEvent(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        clock = input.k();
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        serviceGid = bs;
                        break;
                    }
                    case 42: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000010;
                        serviceSiteId = bs;
                        break;
                    }
                    case 50: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000020;
                        serviceStationId = bs;
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000040;
                        endType = input.j();
                        break;
                    }
                    case 90: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000080;
                        extra = bs;
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static SessionEvent getDefaultInstance() {
            return defaultInstance;
        }

        public static SessionEventBuilder newBuilder() {
            return defaultInstance.t();
        }

        public static SessionEvent parseFrom(byte[] data) throws Y {
            return parser.a(data);
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.sessionEventFieldAccessorTable;
            table.a(SessionEvent.class, SessionEventBuilder.class);
            return table;
        }

        public long getClock() {
            return clock;
        }

        public int getEndType() {
            return endType;
        }

        public String getExtra() {
            Object ref = extra;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    extra = s;
                }
                return s;
            }
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public String getServiceGid() {
            Object ref = serviceGid;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceGid = s;
                }
                return s;
            }
        }

        public String getServiceSiteId() {
            Object ref = serviceSiteId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceSiteId = s;
                }
                return s;
            }
        }

        public String getServiceStationId() {
            Object ref = serviceStationId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceStationId = s;
                }
                return s;
            }
        }

        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    sessionId = s;
                }
                return s;
            }
        }

        public boolean hasClock() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasEndType() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public boolean hasExtra() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasServiceGid() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasServiceSiteId() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public boolean hasServiceStationId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        protected SessionEventBuilder a(V.b_2 parent) {
            return new SessionEventBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.e(3, clock);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, serviceGid);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                V.a(output, 5, serviceSiteId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                V.a(output, 6, serviceStationId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.g(7, endType);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                V.a(output, 11, extra);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SessionEvent p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public SessionEventBuilder s() {
            return newBuilder();
        }

        @Override
        public SessionEventBuilder t() {
            if (this == defaultInstance) {
                return new SessionEventBuilder();
            }
            SessionEventBuilder builder = new SessionEventBuilder();
            builder.mergeFromSessionEvent(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += b.b.a.i.b(3, clock);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, serviceGid);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += V.a(5, serviceSiteId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += V.a(6, serviceStationId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += b.b.a.i.c(7, endType);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += V.a(11, extra);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<SessionEvent> y() {
            return parser;
        }

        public static final class SessionEventBuilder extends V.a_2
                implements SessionEventOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private long clock;
            private int endType;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object serviceGid = "";
            private Object serviceSiteId = "";
            private Object serviceStationId = "";
            private Object extra = "";

            private SessionEventBuilder() {
                maybeForceBuilderInitialization();
            }

            private SessionEventBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public SessionEventBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                SessionEvent parsedMessage = null;
                try {
                    parsedMessage = SessionEvent.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (SessionEvent) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSessionEvent(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public SessionEventBuilder a(ha other) {
                if (other instanceof SessionEvent) {
                    mergeFromSessionEvent((SessionEvent) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public SessionEventBuilder setClock(long value) {
                bitField0_ |= 0x00000004;
                clock = value;
                g();
                return this;
            }

            public SessionEventBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public SessionEventBuilder mergeFromSessionEvent(SessionEvent other) {
                if (other == SessionEvent.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasClock()) {
                    setClock(other.getClock());
                }
                if (other.hasServiceGid()) {
                    bitField0_ |= 0x00000008;
                    serviceGid = other.serviceGid;
                    g();
                }
                if (other.hasServiceSiteId()) {
                    bitField0_ |= 0x00000010;
                    serviceSiteId = other.serviceSiteId;
                    g();
                }
                if (other.hasServiceStationId()) {
                    bitField0_ |= 0x00000020;
                    serviceStationId = other.serviceStationId;
                    g();
                }
                if (other.hasEndType()) {
                    setEndType(other.getEndType());
                }
                if (other.hasExtra()) {
                    bitField0_ |= 0x00000080;
                    extra = other.extra;
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public SessionEventBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.b(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            @Override
            public SessionEvent build() {
                SessionEvent result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.sessionEventFieldAccessorTable;
                table.a(SessionEvent.class, SessionEventBuilder.class);
                return table;
            }

            public SessionEventBuilder setEndType(int value) {
                bitField0_ |= 0x00000040;
                endType = value;
                g();
                return this;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.sessionEventDescriptor;
            }

            @Override
            public SessionEvent n() {
                SessionEvent result = new SessionEvent(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.clock = clock;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.serviceGid = serviceGid;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.serviceSiteId = serviceSiteId;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.serviceStationId = serviceStationId;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.endType = endType;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.extra = extra;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public SessionEvent p() {
                return SessionEvent.getDefaultInstance();
            }
        }
    }

    public interface SessionEventOrBuilder extends ka {
    }

    public static final class SeqIdList extends V
            implements SeqIdListOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SeqIdList defaultInstance = new SeqIdList();
        @Deprecated
        public static final pa<SeqIdList> parser = new SeqIdListParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private List<Long> seqIds;
        private int bitField0_;
        private ServiceIdentity header;

        private SeqIdList() {
            sessionId = "";
            seqIds = Collections.emptyList();
        }

        private SeqIdList(V.a_2<?> builder) {
            super(builder);
        }

        private SeqIdList(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 24: {
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            seqIds = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        seqIds.add(Long.valueOf(input.k()));
                        break;
                    }
                    case 26: {
                        // packed encoding: read values until the length limit is reached
                        int limit = input.d(input.o());
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004 && input.a() > 0) {
                            seqIds = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.a() > 0) {
                            seqIds.add(Long.valueOf(input.k()));
                        }
                        input.c(limit);
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    seqIds = Collections.unmodifiableList(seqIds);
                }
                this.d = unknownFields.build();
                C();
            }
        }

        public static SeqIdList getDefaultInstance() {
            return defaultInstance;
        }

        public static SeqIdListBuilder newBuilder() {
            return defaultInstance.t();
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.seqIdListFieldAccessorTable;
            table.a(SeqIdList.class, SeqIdListBuilder.class);
            return table;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public List<Long> getSeqIdsList() {
            return seqIds;
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        protected SeqIdListBuilder a(V.b_2 parent) {
            return new SeqIdListBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            for (int index = 0; index < seqIds.size(); index++) {
                output.e(3, seqIds.get(index).longValue());
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SeqIdList p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public SeqIdListBuilder s() {
            return newBuilder();
        }

        @Override
        public SeqIdListBuilder t() {
            if (this == defaultInstance) {
                return new SeqIdListBuilder();
            }
            SeqIdListBuilder builder = new SeqIdListBuilder();
            builder.mergeFromSeqIdList(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            {
                int dataSize = 0;
                for (int index = 0; index < seqIds.size(); index++) {
                    dataSize += b.b.a.i.b(seqIds.get(index).longValue());
                }
                size += dataSize;
                size += 1 * getSeqIdsList().size();
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<SeqIdList> y() {
            return parser;
        }

        public static final class SeqIdListBuilder extends V.a_2
                implements SeqIdListOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private List<Long> seqIds = Collections.emptyList();

            private SeqIdListBuilder() {
                maybeForceBuilderInitialization();
            }

            private SeqIdListBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void ensureSeqIdsIsMutable() {
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    seqIds = new ArrayList<>(seqIds);
                    bitField0_ |= 0x00000004;
                }
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public SeqIdListBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                SeqIdList parsedMessage = null;
                try {
                    parsedMessage = SeqIdList.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (SeqIdList) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSeqIdList(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public SeqIdListBuilder a(ha other) {
                if (other instanceof SeqIdList) {
                    mergeFromSeqIdList((SeqIdList) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public SeqIdListBuilder addSeqIds(long value) {
                ensureSeqIdsIsMutable();
                seqIds.add(Long.valueOf(value));
                g();
                return this;
            }

            public SeqIdListBuilder mergeFromSeqIdList(SeqIdList other) {
                if (other == SeqIdList.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (!other.seqIds.isEmpty()) {
                    if (seqIds.isEmpty()) {
                        seqIds = other.seqIds;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    else {
                        ensureSeqIdsIsMutable();
                        seqIds.addAll(other.seqIds);
                    }
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public SeqIdListBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public SeqIdListBuilder addAllSeqIds(Iterable<? extends Long> values) {
                ensureSeqIdsIsMutable();
                b.b.a.b_2.a_2.a(values, seqIds);
                g();
                return this;
            }

            public SeqIdListBuilder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sessionId = value;
                g();
                return this;
            }

            public SeqIdListBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.b(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            @Override
            public SeqIdList build() {
                SeqIdList result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.seqIdListFieldAccessorTable;
                table.a(SeqIdList.class, SeqIdListBuilder.class);
                return table;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.seqIdListDescriptor;
            }

            @Override
            public SeqIdList n() {
                SeqIdList result = new SeqIdList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if ((bitField0_ & 0x00000004) == 0x00000004) {
                    seqIds = Collections.unmodifiableList(seqIds);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.seqIds = seqIds;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public SeqIdList p() {
                return SeqIdList.getDefaultInstance();
            }
        }
    }

    public interface SeqIdListOrBuilder extends ka {
    }

    public static final class SeqMessage extends V
            implements SeqMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SeqMessage defaultInstance = new SeqMessage();
        @Deprecated
        public static final pa<SeqMessage> parser = new SeqMessageParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private long seqId;
        private volatile Object type;
        private volatile Object msg;
        private int sessionType;
        private int bitField0_;
        private ServiceIdentity header;

        private SeqMessage() {
            sessionId = "";
            seqId = 0L;
            type = "";
            msg = "";
            sessionType = 0;
        }

        private SeqMessage(V.a_2<?> builder) {
            super(builder);
        }

        private SeqMessage(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        seqId = input.k();
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        type = bs;
                        break;
                    }
                    case 42: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000010;
                        msg = bs;
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        sessionType = input.j();
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static SeqMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static SeqMessageBuilder newBuilder() {
            return defaultInstance.t();
        }

        public static SeqMessage parseFrom(byte[] data) throws Y {
            return parser.a(data);
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.seqMessageFieldAccessorTable;
            table.a(SeqMessage.class, SeqMessageBuilder.class);
            return table;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public String getMsg() {
            Object ref = msg;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    msg = s;
                }
                return s;
            }
        }

        public long getSeqId() {
            return seqId;
        }

        public int getSessionType() {
            return sessionType;
        }

        public String getType() {
            Object ref = type;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    type = s;
                }
                return s;
            }
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public boolean hasSeqId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public boolean hasSessionType() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public boolean hasType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        protected SeqMessageBuilder a(V.b_2 parent) {
            return new SeqMessageBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.e(3, seqId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, type);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                V.a(output, 5, msg);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.g(6, sessionType);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSeqId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMsg()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SeqMessage p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public SeqMessageBuilder s() {
            return newBuilder();
        }

        @Override
        public SeqMessageBuilder t() {
            if (this == defaultInstance) {
                return new SeqMessageBuilder();
            }
            SeqMessageBuilder builder = new SeqMessageBuilder();
            builder.mergeFromSeqMessage(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += b.b.a.i.b(3, seqId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, type);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += V.a(5, msg);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += b.b.a.i.c(6, sessionType);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<SeqMessage> y() {
            return parser;
        }

        public static final class SeqMessageBuilder extends V.a_2
                implements SeqMessageOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private long seqId;
            private int sessionType;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object type = "";
            private Object msg = "";

            private SeqMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private SeqMessageBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public SeqMessageBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                SeqMessage parsedMessage = null;
                try {
                    parsedMessage = SeqMessage.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (SeqMessage) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSeqMessage(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public SeqMessageBuilder a(ha other) {
                if (other instanceof SeqMessage) {
                    mergeFromSeqMessage((SeqMessage) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public SeqMessageBuilder setSeqId(long value) {
                bitField0_ |= 0x00000004;
                seqId = value;
                g();
                return this;
            }

            public SeqMessageBuilder mergeFromSeqMessage(SeqMessage other) {
                if (other == SeqMessage.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasSeqId()) {
                    setSeqId(other.getSeqId());
                }
                if (other.hasType()) {
                    bitField0_ |= 0x00000008;
                    type = other.type;
                    g();
                }
                if (other.hasMsg()) {
                    bitField0_ |= 0x00000010;
                    msg = other.msg;
                    g();
                }
                if (other.hasSessionType()) {
                    setSessionType(other.getSessionType());
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public SeqMessageBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public SeqMessageBuilder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                msg = value;
                g();
                return this;
            }

            public SeqMessageBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.b(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public SeqMessageBuilder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sessionId = value;
                g();
                return this;
            }

            @Override
            public SeqMessage build() {
                SeqMessage result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.seqMessageFieldAccessorTable;
                table.a(SeqMessage.class, SeqMessageBuilder.class);
                return table;
            }

            public SeqMessageBuilder setSessionType(int value) {
                bitField0_ |= 0x00000020;
                sessionType = value;
                g();
                return this;
            }

            public SeqMessageBuilder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                type = value;
                g();
                return this;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.seqMessageDescriptor;
            }

            @Override
            public SeqMessage n() {
                SeqMessage result = new SeqMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.seqId = seqId;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.type = type;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.msg = msg;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.sessionType = sessionType;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public SeqMessage p() {
                return SeqMessage.getDefaultInstance();
            }
        }
    }

    public interface SeqMessageOrBuilder extends ka {
    }

    public static final class ServiceInfoMessage extends V
            implements ServiceInfoMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceInfoMessage defaultInstance = new ServiceInfoMessage();
        @Deprecated
        public static final pa<ServiceInfoMessage> parser = new ServiceInfoMessageParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private int code;
        private volatile Object serviceInfo;
        private int bitField0_;
        private ServiceIdentity header;

        private ServiceInfoMessage() {
            sessionId = "";
            code = 0;
            serviceInfo = "";
        }

        private ServiceInfoMessage(V.a_2<?> builder) {
            super(builder);
        }

        private ServiceInfoMessage(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        code = input.j();
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        serviceInfo = bs;
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static ServiceInfoMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static ServiceInfoMessageBuilder newBuilder() {
            return defaultInstance.t();
        }

        public static ServiceInfoMessage parseFrom(byte[] data) throws Y {
            return parser.a(data);
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.serviceInfoMessageFieldAccessorTable;
            table.a(ServiceInfoMessage.class, ServiceInfoMessageBuilder.class);
            return table;
        }

        public int getCode() {
            return code;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public String getServiceInfo() {
            Object ref = serviceInfo;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceInfo = s;
                }
                return s;
            }
        }

        public boolean hasCode() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasServiceInfo() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        protected ServiceInfoMessageBuilder a(V.b_2 parent) {
            return new ServiceInfoMessageBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.g(3, code);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, serviceInfo);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ServiceInfoMessage p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public ServiceInfoMessageBuilder s() {
            return newBuilder();
        }

        @Override
        public ServiceInfoMessageBuilder t() {
            if (this == defaultInstance) {
                return new ServiceInfoMessageBuilder();
            }
            ServiceInfoMessageBuilder builder = new ServiceInfoMessageBuilder();
            builder.mergeFromServiceInfoMessage(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += b.b.a.i.c(3, code);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, serviceInfo);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<ServiceInfoMessage> y() {
            return parser;
        }

        public static final class ServiceInfoMessageBuilder extends V.a_2
                implements ServiceInfoMessageOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private int code;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object serviceInfo = "";

            private ServiceInfoMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceInfoMessageBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public ServiceInfoMessageBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                ServiceInfoMessage parsedMessage = null;
                try {
                    parsedMessage = ServiceInfoMessage.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (ServiceInfoMessage) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceInfoMessage(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ServiceInfoMessageBuilder a(ha other) {
                if (other instanceof ServiceInfoMessage) {
                    mergeFromServiceInfoMessage((ServiceInfoMessage) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public ServiceInfoMessageBuilder mergeFromServiceInfoMessage(ServiceInfoMessage other) {
                if (other == ServiceInfoMessage.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasServiceInfo()) {
                    bitField0_ |= 0x00000008;
                    serviceInfo = other.serviceInfo;
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public ServiceInfoMessageBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            @Override
            public ServiceInfoMessage build() {
                ServiceInfoMessage result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.serviceInfoMessageFieldAccessorTable;
                table.a(ServiceInfoMessage.class, ServiceInfoMessageBuilder.class);
                return table;
            }

            public ServiceInfoMessageBuilder setCode(int value) {
                bitField0_ |= 0x00000004;
                code = value;
                g();
                return this;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.serviceInfoMessageDescriptor;
            }

            @Override
            public ServiceInfoMessage n() {
                ServiceInfoMessage result = new ServiceInfoMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.code = code;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.serviceInfo = serviceInfo;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public ServiceInfoMessage p() {
                return ServiceInfoMessage.getDefaultInstance();
            }
        }
    }

    public interface ServiceInfoMessageOrBuilder extends ka {
    }

    public static final class ClientInfoMessage extends V
            implements ClientInfoMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ClientInfoMessage defaultInstance = new ClientInfoMessage();
        @Deprecated
        public static final pa<ClientInfoMessage> parser = new ClientInfoMessageParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        private volatile Object clientInfo;
        private int bitField0_;
        private ServiceIdentity header;

        private ClientInfoMessage() {
            sessionId = "";
            clientInfo = "";
        }

        private ClientInfoMessage(V.a_2<?> builder) {
            super(builder);
        }

        private ClientInfoMessage(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000004;
                        clientInfo = bs;
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static ClientInfoMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static ClientInfoMessageBuilder newBuilder() {
            return defaultInstance.t();
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.clientInfoMessageFieldAccessorTable;
            table.a(ClientInfoMessage.class, ClientInfoMessageBuilder.class);
            return table;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public boolean hasClientInfo() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        protected ClientInfoMessageBuilder a(V.b_2 parent) {
            return new ClientInfoMessageBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                V.a(output, 3, clientInfo);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasClientInfo()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ClientInfoMessage p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public ClientInfoMessageBuilder s() {
            return newBuilder();
        }

        @Override
        public ClientInfoMessageBuilder t() {
            if (this == defaultInstance) {
                return new ClientInfoMessageBuilder();
            }
            ClientInfoMessageBuilder builder = new ClientInfoMessageBuilder();
            builder.mergeFromClientInfoMessage(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += V.a(3, clientInfo);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<ClientInfoMessage> y() {
            return parser;
        }

        public static final class ClientInfoMessageBuilder extends V.a_2
                implements ClientInfoMessageOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object clientInfo = "";

            private ClientInfoMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private ClientInfoMessageBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public ClientInfoMessageBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                ClientInfoMessage parsedMessage = null;
                try {
                    parsedMessage = ClientInfoMessage.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (ClientInfoMessage) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromClientInfoMessage(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ClientInfoMessageBuilder a(ha other) {
                if (other instanceof ClientInfoMessage) {
                    mergeFromClientInfoMessage((ClientInfoMessage) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public ClientInfoMessageBuilder mergeFromClientInfoMessage(ClientInfoMessage other) {
                if (other == ClientInfoMessage.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasClientInfo()) {
                    bitField0_ |= 0x00000004;
                    clientInfo = other.clientInfo;
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public ClientInfoMessageBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public ClientInfoMessageBuilder setClientInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                clientInfo = value;
                g();
                return this;
            }

            public ClientInfoMessageBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.b(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public ClientInfoMessageBuilder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sessionId = value;
                g();
                return this;
            }

            @Override
            public ClientInfoMessage build() {
                ClientInfoMessage result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.clientInfoMessageFieldAccessorTable;
                table.a(ClientInfoMessage.class, ClientInfoMessageBuilder.class);
                return table;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.clientInfoMessageDescriptor;
            }

            @Override
            public ClientInfoMessage n() {
                ClientInfoMessage result = new ClientInfoMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.clientInfo = clientInfo;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public ClientInfoMessage p() {
                return ClientInfoMessage.getDefaultInstance();
            }
        }
    }

    public interface ClientInfoMessageOrBuilder extends ka {
    }

    public static final class ServiceStatus extends V
            implements ServiceStatusOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceStatus defaultInstance = new ServiceStatus();
        @Deprecated
        public static final pa<ServiceStatus> parser = new ServiceStatusParser();
        private byte memoizedIsInitialized = -1;
        private int code;
        private volatile Object sessionId;
        private volatile Object role;
        private volatile Object returnMsg;
        private volatile Object serviceGid;
        private volatile Object serviceSiteId;
        private volatile Object serviceStationId;
        private int waitCount;
        private int extraCount;
        private da serveApps;
        private int bitField0_;

        private ServiceStatus() {
            code = 0;
            sessionId = "";
            role = "";
            returnMsg = "";
            serviceGid = "";
            serviceSiteId = "";
            serviceStationId = "";
            waitCount = 0;
            extraCount = 0;
            serveApps = ca.c;
        }

        private ServiceStatus(V.a_2<?> builder) {
            super(builder);
        }

        private ServiceStatus(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        bitField0_ |= 0x00000001;
                        code = input.j();
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000004;
                        role = bs;
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        returnMsg = bs;
                        break;
                    }
                    case 90: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000010;
                        serviceGid = bs;
                        break;
                    }
                    case 98: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000020;
                        serviceSiteId = bs;
                        break;
                    }
                    case 106: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000040;
                        serviceStationId = bs;
                        break;
                    }
                    case 112: {
                        bitField0_ |= 0x00000080;
                        waitCount = input.j();
                        break;
                    }
                    case 120: {
                        bitField0_ |= 0x00000100;
                        extraCount = input.j();
                        break;
                    }
                    case 170: {
                        b.b.a.g bs = input.d();
                        if ((mutable_bitField0_ & 0x00000200) != 0x00000200) {
                            serveApps = new ca();
                            mutable_bitField0_ |= 0x00000200;
                        }
                        serveApps.a(bs);
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                if ((mutable_bitField0_ & 0x00000200) == 0x00000200) {
                    serveApps = serveApps.u();
                }
                this.d = unknownFields.build();
                C();
            }
        }

        public static ServiceStatus getDefaultInstance() {
            return defaultInstance;
        }

        public static ServiceStatus parseFrom(byte[] data) throws Y {
            return parser.a(data);
        }

        public static ServiceStatusBuilder newBuilder() {
            return defaultInstance.t();
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.serviceStatusFieldAccessorTable;
            table.a(ServiceStatus.class, ServiceStatusBuilder.class);
            return table;
        }

        public int getCode() {
            return code;
        }

        public int getExtraCount() {
            return extraCount;
        }

        public String getReturnMsg() {
            Object ref = returnMsg;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    returnMsg = s;
                }
                return s;
            }
        }

        public ra getServeAppsList() {
            return serveApps;
        }

        public String getServiceGid() {
            Object ref = serviceGid;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceGid = s;
                }
                return s;
            }
        }

        public String getServiceSiteId() {
            Object ref = serviceSiteId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceSiteId = s;
                }
                return s;
            }
        }

        public String getServiceStationId() {
            Object ref = serviceStationId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    serviceStationId = s;
                }
                return s;
            }
        }

        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                b.b.a.g bs = (b.b.a.g) ref;
                String s = bs.q();
                if (bs.m()) {
                    sessionId = s;
                }
                return s;
            }
        }

        public int getWaitCount() {
            return waitCount;
        }

        public boolean hasCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasExtraCount() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public boolean hasReturnMsg() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasRole() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasServiceGid() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public boolean hasServiceSiteId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public boolean hasServiceStationId() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        protected ServiceStatusBuilder a(V.b_2 parent) {
            return new ServiceStatusBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.g(1, code);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                V.a(output, 3, role);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, returnMsg);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                V.a(output, 11, serviceGid);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                V.a(output, 12, serviceSiteId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                V.a(output, 13, serviceStationId);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.g(14, waitCount);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.g(15, extraCount);
            }
            for (int index = 0; index < serveApps.size(); index++) {
                V.a(output, 21, serveApps.a(index));
            }
            d.a(output);
        }

        public boolean hasWaitCount() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ServiceStatus p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public ServiceStatusBuilder s() {
            return newBuilder();
        }

        @Override
        public ServiceStatusBuilder t() {
            if (this == defaultInstance) {
                return new ServiceStatusBuilder();
            }
            ServiceStatusBuilder builder = new ServiceStatusBuilder();
            builder.mergeFromServiceStatus(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, code);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += V.a(3, role);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, returnMsg);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += V.a(11, serviceGid);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += V.a(12, serviceSiteId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += V.a(13, serviceStationId);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += b.b.a.i.c(14, waitCount);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += b.b.a.i.c(15, extraCount);
            }
            {
                int dataSize = 0;
                for (int index = 0; index < serveApps.size(); index++) {
                    dataSize += V.a(serveApps.a(index));
                }
                size += dataSize;
                size += 2 * getServeAppsList().size();
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<ServiceStatus> y() {
            return parser;
        }

        public static final class ServiceStatusBuilder extends V.a_2
                implements ServiceStatusOrBuilder {
            private int bitField0_;
            private int code;
            private int waitCount;
            private int extraCount;
            private Object sessionId = "";
            private Object role = "";
            private Object returnMsg = "";
            private Object serviceGid = "";
            private Object serviceSiteId = "";
            private Object serviceStationId = "";
            private da serveApps = ca.c;

            private ServiceStatusBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceStatusBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void ensureServeAppsIsMutable() {
                if ((bitField0_ & 0x00000200) != 0x00000200) {
                    serveApps = new ca(serveApps);
                    bitField0_ |= 0x00000200;
                }
            }

            // no nested message fields, so there is nothing to create eagerly
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public ServiceStatusBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                ServiceStatus parsedMessage = null;
                try {
                    parsedMessage = ServiceStatus.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (ServiceStatus) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceStatus(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ServiceStatusBuilder a(ha other) {
                if (other instanceof ServiceStatus) {
                    mergeFromServiceStatus((ServiceStatus) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public ServiceStatusBuilder mergeFromServiceStatus(ServiceStatus other) {
                if (other == ServiceStatus.getDefaultInstance())
                    return this;
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    g();
                }
                if (other.hasRole()) {
                    bitField0_ |= 0x00000004;
                    role = other.role;
                    g();
                }
                if (other.hasReturnMsg()) {
                    bitField0_ |= 0x00000008;
                    returnMsg = other.returnMsg;
                    g();
                }
                if (other.hasServiceGid()) {
                    bitField0_ |= 0x00000010;
                    serviceGid = other.serviceGid;
                    g();
                }
                if (other.hasServiceSiteId()) {
                    bitField0_ |= 0x00000020;
                    serviceSiteId = other.serviceSiteId;
                    g();
                }
                if (other.hasServiceStationId()) {
                    bitField0_ |= 0x00000040;
                    serviceStationId = other.serviceStationId;
                    g();
                }
                if (other.hasWaitCount()) {
                    setWaitCount(other.getWaitCount());
                }
                if (other.hasExtraCount()) {
                    setExtraCount(other.getExtraCount());
                }
                if (!other.serveApps.isEmpty()) {
                    if (serveApps.isEmpty()) {
                        serveApps = other.serveApps;
                        bitField0_ = (bitField0_ & ~0x00000200);
                    }
                    else {
                        ensureServeAppsIsMutable();
                        serveApps.addAll(other.serveApps);
                    }
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            @Override
            public ServiceStatus build() {
                ServiceStatus result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.serviceStatusFieldAccessorTable;
                table.a(ServiceStatus.class, ServiceStatusBuilder.class);
                return table;
            }

            public ServiceStatusBuilder setCode(int value) {
                bitField0_ |= 0x00000001;
                code = value;
                g();
                return this;
            }

            public ServiceStatusBuilder setExtraCount(int value) {
                bitField0_ |= 0x00000100;
                extraCount = value;
                g();
                return this;
            }

            public ServiceStatusBuilder setWaitCount(int value) {
                bitField0_ |= 0x00000080;
                waitCount = value;
                g();
                return this;
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.serviceStatusDescriptor;
            }

            @Override
            public ServiceStatus n() {
                ServiceStatus result = new ServiceStatus(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.code = code;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.role = role;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.returnMsg = returnMsg;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.serviceGid = serviceGid;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.serviceSiteId = serviceSiteId;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.serviceStationId = serviceStationId;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.waitCount = waitCount;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.extraCount = extraCount;
                if ((bitField0_ & 0x00000200) == 0x00000200) {
                    serveApps = serveApps.u();
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.serveApps = serveApps;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public ServiceStatus p() {
                return ServiceStatus.getDefaultInstance();
            }
        }
    }

    public interface ServiceStatusOrBuilder extends ka {
    }

    public static final class ServiceRouting extends V
            implements ServiceRoutingOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceRouting defaultInstance = new ServiceRouting();
        @Deprecated
        public static final pa<ServiceRouting> parser = new ServiceRoutingParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object preferredServiceFid;
        private volatile Object destServiceFid;
        private volatile Object fromServiceFid;
        private int bitField0_;
        private ServiceIdentity header;

        private ServiceRouting() {
            preferredServiceFid = "";
            destServiceFid = "";
            fromServiceFid = "";
        }

        private ServiceRouting(V.a_2<?> builder) {
            super(builder);
        }

        private ServiceRouting(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.t();
                        }
                        header = input.a(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.n();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        preferredServiceFid = bs;
                        break;
                    }
                    case 26: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000004;
                        destServiceFid = bs;
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        fromServiceFid = bs;
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static ServiceRouting getDefaultInstance() {
            return defaultInstance;
        }

        public static ServiceRoutingBuilder newBuilder() {
            return defaultInstance.t();
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.serviceRoutingFieldAccessorTable;
            table.a(ServiceRouting.class, ServiceRoutingBuilder.class);
            return table;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        public boolean hasDestServiceFid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasFromServiceFid() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasPreferredServiceFid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        protected ServiceRoutingBuilder a(V.b_2 parent) {
            return new ServiceRoutingBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.e(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, preferredServiceFid);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                V.a(output, 3, destServiceFid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, fromServiceFid);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().o()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ServiceRouting p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public ServiceRoutingBuilder s() {
            return newBuilder();
        }

        @Override
        public ServiceRoutingBuilder t() {
            if (this == defaultInstance) {
                return new ServiceRoutingBuilder();
            }
            ServiceRoutingBuilder builder = new ServiceRoutingBuilder();
            builder.mergeFromServiceRouting(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += b.b.a.i.c(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, preferredServiceFid);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += V.a(3, destServiceFid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, fromServiceFid);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<ServiceRouting> y() {
            return parser;
        }

        public static final class ServiceRoutingBuilder extends V.a_2
                implements ServiceRoutingOrBuilder {
            private int bitField0_;
            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object preferredServiceFid = "";
            private Object destServiceFid = "";
            private Object fromServiceFid = "";

            private ServiceRoutingBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceRoutingBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private ta<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new ta<>(getHeader(), b(), d());
                    header = null;
                }
                return headerBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (V.c) {
                    getHeaderFieldBuilder();
                }
            }

            @Override
            public ServiceRoutingBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                ServiceRouting parsedMessage = null;
                try {
                    parsedMessage = ServiceRouting.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (ServiceRouting) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceRouting(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ServiceRoutingBuilder a(ha other) {
                if (other instanceof ServiceRouting) {
                    mergeFromServiceRouting((ServiceRouting) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public ServiceRoutingBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.n();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.a(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public ServiceRoutingBuilder mergeFromServiceRouting(ServiceRouting other) {
                if (other == ServiceRouting.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasPreferredServiceFid()) {
                    bitField0_ |= 0x00000002;
                    preferredServiceFid = other.preferredServiceFid;
                    g();
                }
                if (other.hasDestServiceFid()) {
                    bitField0_ |= 0x00000004;
                    destServiceFid = other.destServiceFid;
                    g();
                }
                if (other.hasFromServiceFid()) {
                    bitField0_ |= 0x00000008;
                    fromServiceFid = other.fromServiceFid;
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public ServiceRoutingBuilder setDestServiceFid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                destServiceFid = value;
                g();
                return this;
            }

            public ServiceRoutingBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    g();
                }
                else {
                    headerBuilder.b(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public ServiceRoutingBuilder setFromServiceFid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                fromServiceFid = value;
                g();
                return this;
            }

            @Override
            public ServiceRouting build() {
                ServiceRouting result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.serviceRoutingFieldAccessorTable;
                table.a(ServiceRouting.class, ServiceRoutingBuilder.class);
                return table;
            }

            public ServiceRoutingBuilder setPreferredServiceFid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                preferredServiceFid = value;
                g();
                return this;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.d();
                }
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.serviceRoutingDescriptor;
            }

            @Override
            public ServiceRouting n() {
                ServiceRouting result = new ServiceRouting(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.b();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.preferredServiceFid = preferredServiceFid;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.destServiceFid = destServiceFid;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.fromServiceFid = fromServiceFid;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public ServiceRouting p() {
                return ServiceRouting.getDefaultInstance();
            }
        }
    }

    public interface ServiceRoutingOrBuilder extends ka {
    }

    public static final class ServiceIdentity extends V
            implements ServiceIdentityOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceIdentity defaultInstance = new ServiceIdentity();
        @Deprecated
        public static final pa<ServiceIdentity> parser = new ServiceIdentityParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object extraField;
        private volatile Object siteId;
        private volatile Object stationId;
        private volatile Object role;
        private int bitField0_;

        private ServiceIdentity() {
            extraField = "";
            siteId = "";
            stationId = "";
            role = "";
        }

        private ServiceIdentity(V.a_2<?> builder) {
            super(builder);
        }

        private ServiceIdentity(b.b.a.h input, Q extensionRegistry) {
            this();
            Ea.a_2 unknownFields = Ea.d();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.x();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000001;
                        extraField = bs;
                        break;
                    }
                    case 18: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000002;
                        siteId = bs;
                        break;
                    }
                    case 26: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000004;
                        stationId = bs;
                        break;
                    }
                    case 34: {
                        b.b.a.g bs = input.d();
                        bitField0_ |= 0x00000008;
                        role = bs;
                        break;
                    }
                    default:
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (Y e) {
                e.a(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                Y wrapped = new Y(e.getMessage());
                wrapped.a(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                this.d = unknownFields.build();
                C();
            }
        }

        public static ServiceIdentity getDefaultInstance() {
            return defaultInstance;
        }

        public static ServiceIdentityBuilder newBuilder() {
            return defaultInstance.t();
        }

        public static pa<ServiceIdentity> getParser() {
            return parser;
        }

        public static ServiceIdentityBuilder newBuilder(ServiceIdentity prototype) {
            ServiceIdentityBuilder builder = defaultInstance.t();
            builder.mergeFromServiceIdentity(prototype);
            return builder;
        }

        @Override
        protected V.h A() {
            V.h table = ServiceDomainProto.serviceIdentityFieldAccessorTable;
            table.a(ServiceIdentity.class, ServiceIdentityBuilder.class);
            return table;
        }

        public boolean hasExtraField() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasRole() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasSiteId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public boolean hasStationId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        protected ServiceIdentityBuilder a(V.b_2 parent) {
            return new ServiceIdentityBuilder(parent);
        }

        @Override
        public void a(b.b.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                V.a(output, 1, extraField);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                V.a(output, 2, siteId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                V.a(output, 3, stationId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                V.a(output, 4, role);
            }
            d.a(output);
        }

        @Override
        public final boolean o() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasExtraField()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSiteId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStationId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasRole()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ServiceIdentity p() {
            return defaultInstance;
        }

        @Override
        public final Ea q() {
            return d;
        }

        @Override
        public ServiceIdentityBuilder s() {
            return newBuilder();
        }

        @Override
        public ServiceIdentityBuilder t() {
            if (this == defaultInstance) {
                return new ServiceIdentityBuilder();
            }
            ServiceIdentityBuilder builder = new ServiceIdentityBuilder();
            builder.mergeFromServiceIdentity(this);
            return builder;
        }

        @Override
        public int v() {
            int size = b_4;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += V.a(1, extraField);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += V.a(2, siteId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += V.a(3, stationId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += V.a(4, role);
            }
            size += d.v();
            b_4 = size;
            return size;
        }

        @Override
        public pa<ServiceIdentity> y() {
            return parser;
        }

        public static final class ServiceIdentityBuilder extends V.a_2
                implements ServiceIdentityOrBuilder {
            private int bitField0_;
            private Object extraField = "";
            private Object siteId = "";
            private Object stationId = "";
            private Object role = "";

            private ServiceIdentityBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceIdentityBuilder(V.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // no nested message fields, so there is nothing to create eagerly
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public ServiceIdentityBuilder a(b.b.a.h input, Q extensionRegistry)
                    throws Y {
                ServiceIdentity parsedMessage = null;
                try {
                    parsedMessage = ServiceIdentity.parser.a(input, extensionRegistry);
                }
                catch (Y e) {
                    parsedMessage = (ServiceIdentity) e.m();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceIdentity(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ServiceIdentityBuilder a(ha other) {
                if (other instanceof ServiceIdentity) {
                    mergeFromServiceIdentity((ServiceIdentity) other);
                    return this;
                }
                super.a(other);
                return this;
            }

            public ServiceIdentityBuilder mergeFromServiceIdentity(ServiceIdentity other) {
                if (other == ServiceIdentity.getDefaultInstance())
                    return this;
                if (other.hasExtraField()) {
                    bitField0_ |= 0x00000001;
                    extraField = other.extraField;
                    g();
                }
                if (other.hasSiteId()) {
                    bitField0_ |= 0x00000002;
                    siteId = other.siteId;
                    g();
                }
                if (other.hasStationId()) {
                    bitField0_ |= 0x00000004;
                    stationId = other.stationId;
                    g();
                }
                if (other.hasRole()) {
                    bitField0_ |= 0x00000008;
                    role = other.role;
                    g();
                }
                this.b_5(other.d);
                g();
                return this;
            }

            public ServiceIdentityBuilder setExtraField(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                extraField = value;
                g();
                return this;
            }

            public ServiceIdentityBuilder setRole(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                role = value;
                g();
                return this;
            }

            @Override
            public ServiceIdentity build() {
                ServiceIdentity result = n();
                if (!result.o()) {
                    throw b.b.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            protected V.h c() {
                V.h table = ServiceDomainProto.serviceIdentityFieldAccessorTable;
                table.a(ServiceIdentity.class, ServiceIdentityBuilder.class);
                return table;
            }

            public ServiceIdentityBuilder setSiteId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                siteId = value;
                g();
                return this;
            }

            public ServiceIdentityBuilder setStationId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                stationId = value;
                g();
                return this;
            }

            @Override
            public M.a_2 m() {
                return ServiceDomainProto.serviceIdentityDescriptor;
            }

            @Override
            public ServiceIdentity n() {
                ServiceIdentity result = new ServiceIdentity(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.extraField = extraField;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.siteId = siteId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.stationId = stationId;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.role = role;
                result.bitField0_ = to_bitField0_;
                f();
                return result;
            }

            @Override
            public ServiceIdentity p() {
                return ServiceIdentity.getDefaultInstance();
            }
        }
    }

    public interface ServiceIdentityOrBuilder extends ka {
    }
}
