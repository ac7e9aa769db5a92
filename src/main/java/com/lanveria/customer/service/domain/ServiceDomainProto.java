/*
 * Defines protocol buffer message classes for service session traffic, plus the descriptors and
 * field accessor tables behind their reflection. A static block builds one file descriptor, takes
 * each message type from it by index, and pairs it with an accessor table that the message and its
 * builder bind on first use. Each message is filled by its stream-parsing constructor or by its
 * builder's buildPartial, records field presence in a bit mask, and writes set fields in
 * field-number order. Builders set and merge fields, and build() rejects a message missing a
 * required field, including those of a nested ServiceIdentity header.
 */
package com.lanveria.customer.service.domain;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the shared descriptor state. Every nested message and builder reads its descriptor
 * and accessor table from the static fields of this class, so those fields must be filled before
 * any reflective access to a message.
 */
public final class ServiceDomainProto {

    // assigned by the descriptor callback while the static block runs
    static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Each Descriptor and FieldAccessorTable pair below belongs to one message type. The
     * descriptor is the entry at a fixed position in the file's message list, and the table maps
     * that type's fields to accessor methods by name. Both are written once in the static block
     * and only read afterwards, by internalGetFieldAccessorTable and getDescriptorForType.
     */
    private static Descriptors.Descriptor serviceIdentityDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable serviceIdentityFieldAccessorTable;
    private static Descriptors.Descriptor serviceRoutingDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable serviceRoutingFieldAccessorTable;
    private static Descriptors.Descriptor serviceStatusDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable serviceStatusFieldAccessorTable;
    private static Descriptors.Descriptor headerOnlyDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable headerOnlyFieldAccessorTable;
    private static Descriptors.Descriptor clientLoginDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable clientLoginFieldAccessorTable;
    private static Descriptors.Descriptor clientStartDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable clientStartFieldAccessorTable;
    private static Descriptors.Descriptor clientInfoMessageDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable clientInfoMessageFieldAccessorTable;
    private static Descriptors.Descriptor serviceInfoMessageDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable serviceInfoMessageFieldAccessorTable;
    private static Descriptors.Descriptor seqMessageDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable seqMessageFieldAccessorTable;
    private static Descriptors.Descriptor seqIdListDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable seqIdListFieldAccessorTable;
    private static Descriptors.Descriptor seqFunctionDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable seqFunctionFieldAccessorTable;
    private static Descriptors.Descriptor seqResultDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable seqResultFieldAccessorTable;
    private static Descriptors.Descriptor sessionEventDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable sessionEventFieldAccessorTable;
    private static Descriptors.Descriptor statusMessageDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable statusMessageFieldAccessorTable;
    private static Descriptors.Descriptor sessionInfoDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable sessionInfoFieldAccessorTable;
    private static Descriptors.Descriptor sessionArchiveDescriptor;
    private static GeneratedMessageV3.FieldAccessorTable sessionArchiveFieldAccessorTable;

    static {
        // Serialized descriptor parts handed to the library, which concatenates them and parses
        // the result into the file descriptor that the rest of the block indexes into.
        String[] descriptorData = { "", "", "", "", "", "" };
        // Callback the library invokes with the finished descriptor. Every lookup that follows
        // reads the descriptor through getFileDescriptor, so the callback must have stored it
        // before the build call returns, or the first getMessageTypes call fails.
        DescriptorAssigner assigner = new DescriptorAssigner();
        // No dependency files are supplied, so the descriptor can only refer to message types that
        // it declares itself.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // Message types are fetched by position. The indexes 0 to 15 must follow the declaration
        // order inside the descriptor, and each name array must list its type's fields in
        // declaration order, because the library pairs names with fields by index.
        serviceIdentityDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // Tables are created unbound here. The first call to internalGetFieldAccessorTable on a
        // message or builder binds the named getters and setters by reflection through
        // ensureFieldAccessorsInitialized.
        serviceIdentityFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(serviceIdentityDescriptor,
        new String[] { "", "SiteId", "StationId", "Role" });
        // ServiceRouting names follow its field numbers 1 to 4: header, then the three service
        // ids, matching the order its writeTo emits them.
        serviceRoutingDescriptor = getFileDescriptor().getMessageTypes().get(1);
        serviceRoutingFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(serviceRoutingDescriptor,
        new String[] { "Header", "PreferredServiceFid", "DestServiceFid", "FromServiceFid" });
        // ServiceStatus has no header, so its names start with Code. Their order follows its field
        // numbers 1 to 4, 11 to 15 and 21, which is also the order of its writeTo.
        serviceStatusDescriptor = getFileDescriptor().getMessageTypes().get(2);
        serviceStatusFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(serviceStatusDescriptor,
        new String[] { "Code", "SessionId", "Role", "ReturnMsg", "ServiceGid", "ServiceSiteId", "ServiceStationId", "WaitCount", "", "ServeApps" });
        headerOnlyDescriptor = getFileDescriptor().getMessageTypes().get(3);
        headerOnlyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(headerOnlyDescriptor,
        new String[] { "Header" });
        clientLoginDescriptor = getFileDescriptor().getMessageTypes().get(4);
        clientLoginFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(clientLoginDescriptor,
        new String[] { "Code", "ClientFid", "ClientLoginClock", "WaitCount", "ClientEntries" });
        clientStartDescriptor = getFileDescriptor().getMessageTypes().get(5);
        clientStartFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(clientStartDescriptor,
        new String[] { "ClientFid", "StartClock" });
        clientInfoMessageDescriptor = getFileDescriptor().getMessageTypes().get(6);
        clientInfoMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(clientInfoMessageDescriptor,
        new String[] { "Header", "SessionId", "ClientInfo" });
        serviceInfoMessageDescriptor = getFileDescriptor().getMessageTypes().get(7);
        serviceInfoMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(serviceInfoMessageDescriptor,
        new String[] { "Header", "SessionId", "Code", "ServiceInfo" });
        // SeqMessage names cover field numbers 1 to 6, the header first and sessionType last.
        seqMessageDescriptor = getFileDescriptor().getMessageTypes().get(8);
        seqMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(seqMessageDescriptor,
        new String[] { "Header", "SessionId", "SeqId", "Type", "Msg", "SessionType" });
        // SeqIdList has three fields, and the last name belongs to the repeated int64 list at
        // field number 3.
        seqIdListDescriptor = getFileDescriptor().getMessageTypes().get(9);
        seqIdListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(seqIdListDescriptor,
        new String[] { "Header", "SessionId", "SeqIds" });
        seqFunctionDescriptor = getFileDescriptor().getMessageTypes().get(10);
        seqFunctionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(seqFunctionDescriptor,
        new String[] { "Header", "SessionId", "SeqId", "Function" });
        seqResultDescriptor = getFileDescriptor().getMessageTypes().get(11);
        seqResultFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(seqResultDescriptor,
        new String[] { "Code", "SessionId", "SeqId" });
        // SessionEvent names follow the order of its fields, with the last one, Extra, sitting at
        // field number 11.
        sessionEventDescriptor = getFileDescriptor().getMessageTypes().get(12);
        sessionEventFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sessionEventDescriptor,
        new String[] { "Header", "SessionId", "Clock", "ServiceGid", "ServiceSiteId", "ServiceStationId", "EndType", "Extra" });
        statusMessageDescriptor = getFileDescriptor().getMessageTypes().get(13);
        statusMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(statusMessageDescriptor,
        new String[] { "Header", "Status" });
        sessionInfoDescriptor = getFileDescriptor().getMessageTypes().get(14);
        sessionInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sessionInfoDescriptor,
        new String[] { "Header", "SessionId", "" });
        // SessionArchive is the highest index taken. Its eleven names match field numbers 1 to 11
        // in the order that its writeTo and getSerializedSize walk them.
        sessionArchiveDescriptor = getFileDescriptor().getMessageTypes().get(15);
        sessionArchiveFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sessionArchiveDescriptor,
        new String[] { "Header", "SessionId", "ClientGid", "ClientSiteId", "ClientStationId", "ArchiveClass", "ArchiveCategory", "SessionUpgraded", "SessionInvalid", "EndType", "SessionType" });
    }

    /**
     * Returns whatever the assigner callback stored. It is null if read before that callback has
     * run, so message classes must not be touched from inside the static block before the
     * descriptor is built.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Message with a ServiceIdentity header (field 1), four strings (fields 2 to 5) and six int32
     * values (fields 6 to 11). Each field has one presence bit in bitField0_, assigned in field
     * order from 0x1 for the header to 0x400 for sessionType.
     */
    public static final class SessionArchive extends GeneratedMessageV3
            implements SessionArchiveOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance. getDefaultInstance returns it, newBuilder starts from it, and
         * toBuilder and mergeFromSessionArchive compare against it by identity to skip needless
         * copying.
         */
        private static final SessionArchive defaultInstance = new SessionArchive();
        @Deprecated
        public static final Parser<SessionArchive> parser = new SessionArchiveParser();
        /**
         * Cached result of isInitialized: -1 means not yet checked, 0 means a required field is
         * missing, 1 means complete. Caching is valid because a built message has no setters.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Each string field holds either a String or the raw ByteString read from the wire, and
         * the getter converts it on first read. The fields are volatile so that a String cached by
         * one thread is seen whole by others.
         */
        private volatile Object sessionId;
        private volatile Object clientGid;
        private volatile Object clientSiteId;
        private volatile Object clientStationId;
        /**
         * Numeric fields default to 0. Whether a 0 was sent or never set can only be told through
         * the matching hasX bit.
         */
        private int archiveClass;
        private int archiveCategory;
        private int sessionUpgraded;
        private int sessionInvalid;
        private int endType;
        private int sessionType;
        /**
         * Presence mask, one bit per field in field-number order. writeTo, getSerializedSize and
         * every hasX consult it instead of comparing values with defaults.
         */
        private int bitField0_;
        /**
         * Null unless a header was parsed or built in. getHeader substitutes the ServiceIdentity
         * default instance so callers never see null.
         */
        private ServiceIdentity header;

        /**
         * Builds the default state: empty strings, zero numbers and no presence bits, so every
         * hasX on this instance returns false.
         */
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

        /**
         * Used only by buildPartial. The base constructor takes over the builder's unknown fields,
         * and buildPartial then assigns every field directly.
         */
        private SessionArchive(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Reads tag after tag until the input ends (tag 0) or parseUnknownField reports that it
         * should stop. Each known field is stored and its presence bit set. A tag is fieldNumber
         * << 3 | wireType, so 10 is field 1 length-delimited and 18 is field 2 length-delimited.
         */
        SessionArchive(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            // Fields with numbers this class does not handle are collected here and written back
            // out by writeTo. Re-serializing a parsed message therefore keeps them.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A second occurrence of field 1 does not replace the header. The earlier
                    // header becomes a builder, and the newly read one is merged over it, so
                    // fields set only in the first occurrence survive.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Strings are kept as undecoded bytes here. UTF-8 decoding is left to the
                    // getter, so a message that is only forwarded never decodes them.
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        clientGid = bs;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        clientSiteId = bs;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        clientStationId = bs;
                        break;
                    }
                    // 48 = 6 << 3 | 0, so this is field 6 read as a varint. Fields 7 to 11 follow
                    // the same pattern with tags 56 to 88 in steps of 8.
                    case 48:
                        bitField0_ |= 0x00000020;
                        archiveClass = input.readInt32();
                        break;
                    case 56:
                        bitField0_ |= 0x00000040;
                        archiveCategory = input.readInt32();
                        break;
                    case 64:
                        bitField0_ |= 0x00000080;
                        sessionUpgraded = input.readInt32();
                        break;
                    case 72:
                        bitField0_ |= 0x00000100;
                        sessionInvalid = input.readInt32();
                        break;
                    case 80:
                        bitField0_ |= 0x00000200;
                        endType = input.readInt32();
                        break;
                    case 88:
                        bitField0_ |= 0x00000400;
                        sessionType = input.readInt32();
                        break;
                    // Anything else, including a known number arriving with an unexpected wire
                    // type, is handed to parseUnknownField, which stores it in unknownFields.
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Decoding errors reach the caller as an unchecked RuntimeException. Its cause is
                // the InvalidProtocolBufferException, which carries this partly filled message.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                // Other I/O failures are first turned into an InvalidProtocolBufferException with
                // the same message text, so the caller sees the same wrapped form with the partial
                // message attached.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Runs even when parsing fails, so the partial message attached to the exception
                // still has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SessionArchive getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Decodes a whole byte array through the shared parser; the array must contain exactly one
         * encoded SessionArchive.
         */
        public static SessionArchive parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        /**
         * toBuilder special-cases the default instance, so this returns an empty builder without
         * merging anything.
         */
        public static SessionArchiveBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Binds the shared table to this class and its builder on the first call; later calls find
         * it already bound. Reflective operations inherited from the base class, such as field
         * lookup by descriptor, go through this method.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.sessionArchiveFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SessionArchive.class, SessionArchiveBuilder.class);
            return table;
        }

        /**
         * Returns 0 when the field was never set; hasArchiveCategory tells that case apart from an
         * explicit 0.
         */
        public int getArchiveCategory() {
            return archiveCategory;
        }

        public int getArchiveClass() {
            return archiveClass;
        }

        /**
         * Once the stored ByteString is known to be valid UTF-8, the decoded String replaces it,
         * so later calls return it directly. Bytes that are not valid UTF-8 are never cached and
         * are decoded again on every call.
         */
        public String getClientGid() {
            Object ref = clientGid;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    clientGid = s;
                }
                return s;
            }
        }

        /**
         * Same lazy decoding as getClientGid: a valid UTF-8 value is cached as a String after the
         * first read.
         */
        public String getClientSiteId() {
            Object ref = clientSiteId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    clientSiteId = s;
                }
                return s;
            }
        }

        /**
         * Decodes on first read and caches the String only when the bytes were valid UTF-8.
         */
        public String getClientStationId() {
            Object ref = clientStationId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    clientStationId = s;
                }
                return s;
            }
        }

        public int getEndType() {
            return endType;
        }

        /**
         * Never returns null: an absent header reads as the ServiceIdentity default instance,
         * whose hasX methods all return false. Use hasHeader to tell a missing header from an
         * empty one.
         */
        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        /**
         * The session id is decoded from bytes on first use, and the String replaces the bytes
         * only when decoding was exact.
         */
        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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

        /**
         * Each hasX tests its own bit in bitField0_. Here 0x40 is bit 6, belonging to
         * archiveCategory at field number 7.
         */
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

        /**
         * Called by the library when this message type is edited as a nested field inside another
         * builder. The parent is passed so the new builder can report its changes upward.
         */
        @Override
        protected SessionArchiveBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SessionArchiveBuilder(parent);
        }

        /**
         * Emits only fields whose presence bit is set, in ascending field number, then any unknown
         * fields. A set field that holds 0 or an empty string is still written. Strings are
         * written from whichever form is stored, String or ByteString.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The header goes out length-delimited; its length prefix comes from the header's
                // own getSerializedSize.
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, clientGid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, clientSiteId);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, clientStationId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, archiveClass);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, archiveCategory);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, sessionUpgraded);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(9, sessionInvalid);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(10, endType);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(11, sessionType);
            }
            unknownFields.writeTo(output);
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

        /**
         * The required fields are header, sessionId, clientGid, clientSiteId and clientStationId.
         * The header must itself be complete, which for ServiceIdentity means all four of its
         * fields are set. The six int32 fields are optional. The outcome is cached in
         * memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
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
            // The nested check runs only after the cheap presence tests pass. Because hasHeader
            // was true, getHeader returns the stored header here rather than the default instance.
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SessionArchive getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public SessionArchiveBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance has nothing to copy, so it yields a fresh builder. Any other
         * message yields an empty builder that merges every set field, so the builder never shares
         * mutable state with this message.
         */
        @Override
        public SessionArchiveBuilder toBuilder() {
            if (this == defaultInstance) {
                return new SessionArchiveBuilder();
            }
            SessionArchiveBuilder builder = new SessionArchiveBuilder();
            builder.mergeFromSessionArchive(this);
            return builder;
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed. It must count exactly what
         * writeTo emits, field by field, or the length prefix written for this message when it is
         * nested would be wrong.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, clientGid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, clientSiteId);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, clientStationId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // An int32 costs one tag byte plus its varint length. Example: archiveClass 5
                // costs 1 + 1 = 2 bytes, while a negative value is sign-extended to ten varint
                // bytes and costs 11.
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, archiveClass);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, archiveCategory);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, sessionUpgraded);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, sessionInvalid);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(10, endType);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, sessionType);
            }
            // Unknown fields count toward the size because writeTo writes them after the known
            // ones.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<SessionArchive> getParserForType() {
            return parser;
        }

        /**
         * Mutable counterpart of SessionArchive. It holds the same fields and presence bits and
         * copies them into a new message in buildPartial. The header lives either in the plain
         * header field or, once created, in headerBuilder, never in both.
         */
        public static final class SessionArchiveBuilder extends GeneratedMessageV3.Builder<SessionArchiveBuilder>
                implements SessionArchiveOrBuilder {
            /**
             * Same bit layout as the message's bitField0_. buildPartial copies each bit across
             * unchanged.
             */
            private int bitField0_;
            /**
             * Created lazily by getHeaderFieldBuilder. From then on the plain header field stays
             * null, and every header read, merge and build goes through this holder.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private int archiveClass;
            private int archiveCategory;
            private int sessionUpgraded;
            private int sessionInvalid;
            private int endType;
            private int sessionType;
            /**
             * Plain header holder, used while headerBuilder is null. A null value here means no
             * header has been given.
             */
            private ServiceIdentity header = null;
            /**
             * String fields start as empty Strings. Merges copy the message's stored object
             * unchanged, so a field may hold a ByteString until it is read.
             */
            private Object sessionId = "";
            private Object clientGid = "";
            private Object clientSiteId = "";
            private Object clientStationId = "";

            /**
             * Creates the header field builder up front only when the library asks for it;
             * otherwise the plain field is used.
             */
            private SessionArchiveBuilder() {
                maybeForceBuilderInitialization();
            }

            private SessionArchiveBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Moves the current header, or the default instance if none is set, into a
             * SingleFieldBuilderV3 that reports changes to this builder, then nulls the plain
             * field so the two holders cannot disagree.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Only when the library-wide alwaysUseFieldBuilders flag is set is the header field
             * builder created at construction time.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Parses a whole message from the stream and merges it into this builder. If parsing
             * fails, whatever was decoded before the error is still merged in the finally block,
             * and then the exception propagates.
             */
            @Override
            public SessionArchiveBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                SessionArchive parsedMessage = null;
                try {
                    parsedMessage = SessionArchive.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // The exception's unfinished message may be null, which the finally block
                    // checks before merging.
                    parsedMessage = (SessionArchive) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSessionArchive(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A SessionArchive takes the direct field-by-field merge. Any other Message goes
             * through the base class's descriptor-driven merge.
             */
            @Override
            public SessionArchiveBuilder mergeFrom(Message other) {
                if (other instanceof SessionArchive) {
                    mergeFromSessionArchive((SessionArchive) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies only the fields that other has set, overwriting this builder's values; fields
             * unset in other leave ours untouched. The header is merged rather than replaced, and
             * unknown fields are combined. Merging the default instance returns at once.
             */
            public SessionArchiveBuilder mergeFromSessionArchive(SessionArchive other) {
                if (other == SessionArchive.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    // The stored object is shared as is, String or ByteString. Both are immutable,
                    // so no copy is needed, and decoding stays deferred.
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasClientGid()) {
                    bitField0_ |= 0x00000004;
                    clientGid = other.clientGid;
                    onChanged();
                }
                if (other.hasClientSiteId()) {
                    bitField0_ |= 0x00000008;
                    clientSiteId = other.clientSiteId;
                    onChanged();
                }
                if (other.hasClientStationId()) {
                    bitField0_ |= 0x00000010;
                    clientStationId = other.clientStationId;
                    onChanged();
                }
                // Numeric fields go through their setters, which set the presence bit and call
                // onChanged.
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
                // Combines other's unknown fields with this builder's, so they are written by the
                // built message as well.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * When the plain header is already set and is not the default instance, builds a
             * combined header with the existing one as base and every field set in value
             * overriding it; otherwise value simply becomes the header. With a field builder the
             * merge is delegated. Either way the presence bit ends up set. Example: siteId A and
             * role R merged with a value setting only role S gives siteId A, role S.
             */
            public SessionArchiveBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Builds the message, then throws the library's uninitialized-message exception if any
             * required field, including those inside the header, is missing. buildPartial skips
             * this check.
             */
            @Override
            public SessionArchive build() {
                SessionArchive result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.sessionArchiveFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SessionArchive.class, SessionArchiveBuilder.class);
                return table;
            }

            /**
             * Marks the field present even for 0, so the value is written and hasArchiveCategory
             * returns true on the built message.
             */
            public SessionArchiveBuilder setArchiveCategory(int value) {
                bitField0_ |= 0x00000040;
                archiveCategory = value;
                onChanged();
                return this;
            }

            public SessionArchiveBuilder setArchiveClass(int value) {
                bitField0_ |= 0x00000020;
                archiveClass = value;
                onChanged();
                return this;
            }

            public SessionArchiveBuilder setEndType(int value) {
                bitField0_ |= 0x00000200;
                endType = value;
                onChanged();
                return this;
            }

            public SessionArchiveBuilder setSessionInvalid(int value) {
                bitField0_ |= 0x00000100;
                sessionInvalid = value;
                onChanged();
                return this;
            }

            public SessionArchiveBuilder setSessionType(int value) {
                bitField0_ |= 0x00000400;
                sessionType = value;
                onChanged();
                return this;
            }

            public SessionArchiveBuilder setSessionUpgraded(int value) {
                bitField0_ |= 0x00000080;
                sessionUpgraded = value;
                onChanged();
                return this;
            }

            /**
             * Reads from whichever holder is active; with no header given it returns the default
             * instance, never null.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.sessionArchiveDescriptor;
            }

            /**
             * Creates the message from this builder, copies every field value across whether set
             * or not, and rebuilds the presence mask bit for bit. Unset fields therefore carry
             * their defaults, and their hasX stays false. The header comes from the field builder
             * if one exists; otherwise the plain field, which may be null, is copied.
             */
            @Override
            public SessionArchive buildPartial() {
                SessionArchive result = new SessionArchive(this);
                int from_bitField0_ = bitField0_;
                // Collected separately so that only presence bits reach the result. Here every
                // builder bit is a presence bit, so the mask is copied one to one.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headerBuilder == null) {
                    result.header = header;
                }
                else {
                    result.header = headerBuilder.build();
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
                // Tells the base builder that a message was built from the current state; the
                // builder remains usable afterwards.
                onBuilt();
                return result;
            }

            @Override
            public SessionArchive getDefaultInstanceForType() {
                return SessionArchive.getDefaultInstance();
            }
        }
    }

    /**
     * Common supertype of the message and its builder. It adds nothing to MessageOrBuilder.
     */
    public interface SessionArchiveOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a ServiceIdentity header (field 1), sessionId (field 2) and extraText (field
     * 3). All three are required, and the presence bits run 0x1, 0x2, 0x4 in that order.
     */
    public static final class SessionInfo extends GeneratedMessageV3
            implements SessionInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Empty instance shared by getDefaultInstance, newBuilder and the identity checks in
         * toBuilder and mergeFromSessionInfo.
         */
        private static final SessionInfo defaultInstance = new SessionInfo();
        @Deprecated
        public static final Parser<SessionInfo> parser = new SessionInfoParser();
        /**
         * -1 unknown, 0 incomplete, 1 complete. It is set on the first isInitialized call and
         * reused afterwards.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Hold a String or the wire ByteString until first read; volatile so a cached String is
         * published safely.
         */
        private volatile Object sessionId;
        private volatile Object extraText;
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state: both strings empty and no presence bits set.
         */
        private SessionInfo() {
            sessionId = "";
            extraText = "";
        }

        private SessionInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Loops over tags until input ends or parseUnknownField stops it. Tags 10, 18 and 26 are
         * fields 1, 2 and 3, each length-delimited (wire type 2).
         */
        SessionInfo(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated header field is merged into the earlier one rather than replacing
                    // it.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    // Field 3 is stored as bytes; getExtraText decodes it on demand.
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        extraText = bs;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Parse errors surface as a RuntimeException wrapping the
                // InvalidProtocolBufferException, which carries the partial message.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Executed on success and failure alike, so the attached partial message always
                // has its unknown fields built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SessionInfo getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns a fresh empty builder, because toBuilder on the default instance skips merging.
         */
        public static SessionInfoBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Decodes a byte array holding one SessionInfo through the shared parser.
         */
        public static SessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        /**
         * Binds the static table to SessionInfo and its builder on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.sessionInfoFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SessionInfo.class, SessionInfoBuilder.class);
            return table;
        }

        /**
         * Absent header reads as the ServiceIdentity default instance.
         */
        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        /**
         * Decodes the stored bytes and caches the String only if they were valid UTF-8.
         */
        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sessionId = s;
                }
                return s;
            }
        }

        /**
         * Same lazy conversion for field 3: invalid UTF-8 is decoded again on every call rather
         * than cached.
         */
        public String getExtraText() {
            Object ref = extraText;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
        protected SessionInfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SessionInfoBuilder(parent);
        }

        /**
         * Writes set fields in order 1, 2, 3, then unknown fields; the field number passed to each
         * write call must match the tags the parse constructor expects.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, extraText);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Every field is required: header, sessionId and extraText must be present, and the header
         * must have all four of its own fields set.
         */
        @Override
        public final boolean isInitialized() {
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
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SessionInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public SessionInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Default instance gives an empty builder; anything else is merged into a fresh one.
         */
        @Override
        public SessionInfoBuilder toBuilder() {
            if (this == defaultInstance) {
                return new SessionInfoBuilder();
            }
            SessionInfoBuilder builder = new SessionInfoBuilder();
            builder.mergeFromSessionInfo(this);
            return builder;
        }

        /**
         * Mirrors writeTo exactly and stores the total in memoizedSize. Example: a one-character
         * sessionId costs one tag byte, one length byte and one data byte, 3 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, extraText);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<SessionInfo> getParserForType() {
            return parser;
        }

        /**
         * Builder for SessionInfo. The header is held either as a plain value or through
         * headerBuilder once that exists.
         */
        public static final class SessionInfoBuilder extends GeneratedMessageV3.Builder<SessionInfoBuilder>
                implements SessionInfoOrBuilder {
            private int bitField0_;
            /**
             * Lazily created nested builder. After creation, the plain header field is kept null.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object extraText = "";

            private SessionInfoBuilder() {
                maybeForceBuilderInitialization();
            }

            private SessionInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Hands the current header, or the default instance, to a new SingleFieldBuilderV3 and
             * clears the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Pre-creates the header field builder only under the library's alwaysUseFieldBuilders
             * flag.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Merges whatever was parsed, even after an error, before rethrowing.
             */
            @Override
            public SessionInfoBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                SessionInfo parsedMessage = null;
                try {
                    parsedMessage = SessionInfo.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SessionInfo) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSessionInfo(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Direct merge for SessionInfo, reflective merge through the base class for any other
             * Message type.
             */
            @Override
            public SessionInfoBuilder mergeFrom(Message other) {
                if (other instanceof SessionInfo) {
                    mergeFromSessionInfo((SessionInfo) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Field-wise merge onto an existing non-default header, plain replacement otherwise,
             * delegation when a field builder exists. The presence bit is set in every case.
             */
            public SessionInfoBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Set fields in other overwrite ours, the header is merged, and unknown fields are
             * combined. The default instance is skipped by identity.
             */
            public SessionInfoBuilder mergeFromSessionInfo(SessionInfo other) {
                if (other == SessionInfo.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasExtraText()) {
                    bitField0_ |= 0x00000004;
                    extraText = other.extraText;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Throws if header, sessionId or extraText is missing, or if the header is incomplete.
             */
            @Override
            public SessionInfo build() {
                SessionInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.sessionInfoFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SessionInfo.class, SessionInfoBuilder.class);
                return table;
            }

            /**
             * Returns the field builder's current message when one exists; otherwise the plain
             * value or the default instance.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.sessionInfoDescriptor;
            }

            /**
             * Copies all three fields and the three presence bits into a new message; the header
             * is built from the field builder when one is active.
             */
            @Override
            public SessionInfo buildPartial() {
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
                    result.header = headerBuilder.build();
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
                onBuilt();
                return result;
            }

            @Override
            public SessionInfo getDefaultInstanceForType() {
                return SessionInfo.getDefaultInstance();
            }
        }
    }

    /**
     * Shared supertype of SessionInfo and its builder, with no members of its own.
     */
    public interface SessionInfoOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a header (1), sessionId (2), an int64 clock (3), three service strings (4 to
     * 6), an int32 endType (7) and a string extra at field 11. Numbers 8 to 10 are not handled
     * here, so if they arrive they end up in the unknown fields. Only the header is required.
     */
    public static final class SessionEvent extends GeneratedMessageV3
            implements SessionEventOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SessionEvent defaultInstance = new SessionEvent();
        @Deprecated
        public static final Parser<SessionEvent> parser = new SessionEventParser();
        private byte memoizedIsInitialized = -1;
        /**
         * String fields hold the wire ByteString until first read, then possibly a cached String.
         */
        private volatile Object sessionId;
        /**
         * int64 with default 0; hasClock distinguishes an explicit 0 from absence.
         */
        private long clock;
        private volatile Object serviceGid;
        private volatile Object serviceSiteId;
        private volatile Object serviceStationId;
        private int endType;
        private volatile Object extra;
        /**
         * Presence bits from 0x1 (header) to 0x80 (extra), one per field in field-number order,
         * regardless of the gap in numbering.
         */
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state: empty strings, zero numbers, no presence bits.
         */
        private SessionEvent() {
            sessionId = "";
            clock = 0L;
            serviceGid = "";
            serviceSiteId = "";
            serviceStationId = "";
            endType = 0;
            extra = "";
        }

        private SessionEvent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Tags handled are 10, 18, 24, 34, 42, 50, 56 and 90, i.e. fields 1 to 7 and 11 with their
         * wire types.
         */
        SessionEvent(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Later occurrences of the header merge into earlier ones instead of replacing
                    // them.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    // 24 = 3 << 3 | 0: the clock arrives as a varint-coded int64.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        clock = input.readInt64();
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        serviceGid = bs;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        serviceSiteId = bs;
                        break;
                    }
                    case 50: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        serviceStationId = bs;
                        break;
                    }
                    // 56 = 7 << 3 | 0: endType as a varint int32.
                    case 56: {
                        bitField0_ |= 0x00000040;
                        endType = input.readInt32();
                        break;
                    }
                    // 90 = 11 << 3 | 2: extra is length-delimited at field number 11 but takes the
                    // next free presence bit, 0x80.
                    case 90: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        extra = bs;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // The partial message travels inside the wrapped exception so callers can inspect
                // what was read.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Runs in every case, so the unknown-field set is always built before the
                // constructor exits.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SessionEvent getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * A new empty builder, since the default instance has no fields to copy.
         */
        public static SessionEventBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Parses one complete SessionEvent from a byte array using the shared parser.
         */
        public static SessionEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        /**
         * First call binds reflection for SessionEvent and SessionEventBuilder; later calls reuse
         * the bound table.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.sessionEventFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SessionEvent.class, SessionEventBuilder.class);
            return table;
        }

        /**
         * Returns 0 when unset; hasClock reports whether a value was actually present.
         */
        public long getClock() {
            return clock;
        }

        public int getEndType() {
            return endType;
        }

        /**
         * Decodes field 11 lazily and caches the String only for valid UTF-8.
         */
        public String getExtra() {
            Object ref = extra;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    extra = s;
                }
                return s;
            }
        }

        /**
         * The default ServiceIdentity stands in for a missing header.
         */
        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        /**
         * Lazy UTF-8 conversion shared by all string getters of this class.
         */
        public String getServiceGid() {
            Object ref = serviceGid;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    serviceStationId = s;
                }
                return s;
            }
        }

        /**
         * Cached as a String after the first valid decode.
         */
        public String getSessionId() {
            Object ref = sessionId;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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

        /**
         * Tests bit 0x80, which belongs to field number 11.
         */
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
        protected SessionEventBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SessionEventBuilder(parent);
        }

        /**
         * Emits set fields in ascending number, so extra at 11 comes last before the unknown
         * fields; the clock uses writeInt64 at field 3.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, clock);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, serviceGid);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, serviceSiteId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 6, serviceStationId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, endType);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                GeneratedMessageV3.writeString(output, 11, extra);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Only the header is required, but it must itself be complete. All other fields are
         * optional.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SessionEvent getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public SessionEventBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies this message into a fresh builder unless it is the default instance.
         */
        @Override
        public SessionEventBuilder toBuilder() {
            if (this == defaultInstance) {
                return new SessionEventBuilder();
            }
            SessionEventBuilder builder = new SessionEventBuilder();
            builder.mergeFromSessionEvent(this);
            return builder;
        }

        /**
         * Must match writeTo. An int64 clock costs one tag byte plus up to ten varint bytes; for
         * example a clock of 1000 costs 1 + 2 = 3 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, clock);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, serviceGid);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, serviceSiteId);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(6, serviceStationId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, endType);
            }
            // Field 11 still has a one-byte tag (90 is below 128), so computeStringSize adds tag,
            // length prefix and bytes.
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += GeneratedMessageV3.computeStringSize(11, extra);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<SessionEvent> getParserForType() {
            return parser;
        }

        /**
         * Builder for SessionEvent. It shares the message's presence-bit layout and keeps the
         * header in a plain field or a lazily made field builder.
         */
        public static final class SessionEventBuilder extends GeneratedMessageV3.Builder<SessionEventBuilder>
                implements SessionEventOrBuilder {
            private int bitField0_;
            /**
             * Null until getHeaderFieldBuilder runs; afterwards the authoritative holder of the
             * header.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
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

            private SessionEventBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Moves the header into a SingleFieldBuilderV3 and nulls the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Eager creation only when the library forces field builders.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Partial results are merged in the finally block even when the parser throws.
             */
            @Override
            public SessionEventBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                SessionEvent parsedMessage = null;
                try {
                    parsedMessage = SessionEvent.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SessionEvent) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSessionEvent(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the typed merge for SessionEvent, otherwise falls back to the base class.
             */
            @Override
            public SessionEventBuilder mergeFrom(Message other) {
                if (other instanceof SessionEvent) {
                    mergeFromSessionEvent((SessionEvent) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Sets the presence bit as well, so a clock of 0 is still written.
             */
            public SessionEventBuilder setClock(long value) {
                bitField0_ |= 0x00000004;
                clock = value;
                onChanged();
                return this;
            }

            /**
             * Merges onto an existing non-default header field by field, otherwise replaces it;
             * the header presence bit is set afterwards in every path.
             */
            public SessionEventBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Copies set fields from other, merging the header and combining unknown fields.
             * Strings are copied in their stored form without decoding.
             */
            public SessionEventBuilder mergeFromSessionEvent(SessionEvent other) {
                if (other == SessionEvent.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasClock()) {
                    setClock(other.getClock());
                }
                if (other.hasServiceGid()) {
                    bitField0_ |= 0x00000008;
                    serviceGid = other.serviceGid;
                    onChanged();
                }
                if (other.hasServiceSiteId()) {
                    bitField0_ |= 0x00000010;
                    serviceSiteId = other.serviceSiteId;
                    onChanged();
                }
                if (other.hasServiceStationId()) {
                    bitField0_ |= 0x00000020;
                    serviceStationId = other.serviceStationId;
                    onChanged();
                }
                if (other.hasEndType()) {
                    setEndType(other.getEndType());
                }
                if (other.hasExtra()) {
                    bitField0_ |= 0x00000080;
                    extra = other.extra;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Replaces the header rather than merging. A null value is rejected on the plain-field
             * path; with a field builder active, the value goes to setMessage.
             */
            public SessionEventBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Rejects a result whose header is missing or incomplete; other fields may be absent.
             */
            @Override
            public SessionEvent build() {
                SessionEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.sessionEventFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SessionEvent.class, SessionEventBuilder.class);
                return table;
            }

            /**
             * Marks endType present, so even 0 is serialized.
             */
            public SessionEventBuilder setEndType(int value) {
                bitField0_ |= 0x00000040;
                endType = value;
                onChanged();
                return this;
            }

            /**
             * Active holder wins: field builder if created, else plain value, else default
             * instance.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.sessionEventDescriptor;
            }

            /**
             * Copies all eight fields and rebuilds the eight presence bits one to one; the header
             * is built from the field builder when present.
             */
            @Override
            public SessionEvent buildPartial() {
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
                    result.header = headerBuilder.build();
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
                onBuilt();
                return result;
            }

            @Override
            public SessionEvent getDefaultInstanceForType() {
                return SessionEvent.getDefaultInstance();
            }
        }
    }

    /**
     * Common type for SessionEvent and its builder; declares nothing extra.
     */
    public interface SessionEventOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a header (1), sessionId (2) and a repeated int64 list seqIds (3). Header and
     * sessionId are required; the list has no presence bit, and an empty list means no ids.
     */
    public static final class SeqIdList extends GeneratedMessageV3
            implements SeqIdListOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SeqIdList defaultInstance = new SeqIdList();
        @Deprecated
        public static final Parser<SeqIdList> parser = new SeqIdListParser();
        private byte memoizedIsInitialized = -1;
        private volatile Object sessionId;
        /**
         * Unmodifiable once parsing or building finishes; by default it is the shared immutable
         * empty list.
         */
        private List<Long> seqIds;
        /**
         * Only bits 0x1 (header) and 0x2 (sessionId) are used in the message.
         */
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state: empty id and the shared empty list.
         */
        private SeqIdList() {
            sessionId = "";
            seqIds = Collections.emptyList();
        }

        private SeqIdList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Accepts field 3 in both unpacked (tag 24) and packed (tag 26) form, collecting all
         * values into one list in arrival order.
         */
        SeqIdList(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // Local flag: bit 0x4 records that seqIds has been replaced by a fresh ArrayList
            // during this parse, so later elements append to it and the finally block knows to
            // seal it.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Header occurrences after the first are merged into it.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    // Unpacked form: one tag 24 per element; the list is created on the first
                    // element.
                    case 24: {
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            seqIds = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        seqIds.add(Long.valueOf(input.readInt64()));
                        break;
                    }
                    case 26: {
                        // packed encoding: read values until the length limit is reached
                        int limit = input.pushLimit(input.readRawVarint32());
                        // The list is created only for a non-empty packed payload, so an empty
                        // packed field leaves the shared empty list in place. Example: a payload
                        // of length 3 holding varints 5 (one byte) and 300 (two bytes) adds two
                        // ids.
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004 && input.getBytesUntilLimit() > 0) {
                            seqIds = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        // Reads values until the pushed limit is exhausted; each readInt64
                        // consumes one varint.
                        while (input.getBytesUntilLimit() > 0) {
                            seqIds.add(Long.valueOf(input.readInt64()));
                        }
                        // Restores the enclosing limit so parsing continues with the rest of the
                        // message.
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Partial message, including any ids read so far, is attached to the wrapped
                // exception.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Only a list built during this parse is wrapped; the default empty list is
                // already immutable.
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    seqIds = Collections.unmodifiableList(seqIds);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SeqIdList getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Yields an empty builder, because the default instance has no fields to merge.
         */
        public static SeqIdListBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Binds the shared accessor table to SeqIdList and its builder on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.seqIdListFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SeqIdList.class, SeqIdListBuilder.class);
            return table;
        }

        /**
         * The default ServiceIdentity replaces a missing header.
         */
        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        /**
         * Returns the stored list itself, which cannot be modified when it came from parsing or
         * building.
         */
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
        protected SeqIdListBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SeqIdListBuilder(parent);
        }

        /**
         * Writes header and sessionId if set, then every id under its own tag 24, the unpacked
         * form, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            // Elements are written in list order, so a round trip keeps the ids in the same
            // sequence.
            for (int index = 0; index < seqIds.size(); index++) {
                output.writeInt64(3, seqIds.get(index).longValue());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Requires header and sessionId and a complete header; the list may be empty.
         */
        @Override
        public final boolean isInitialized() {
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
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SeqIdList getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public SeqIdListBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * A non-default message is copied into a fresh builder; the builder receives the message's
         * unmodifiable list and copies it only when first changed.
         */
        @Override
        public SeqIdListBuilder toBuilder() {
            if (this == defaultInstance) {
                return new SeqIdListBuilder();
            }
            SeqIdListBuilder builder = new SeqIdListBuilder();
            builder.mergeFromSeqIdList(this);
            return builder;
        }

        /**
         * Sum of the set scalar fields plus the list cost, cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            {
                // Tag 24 fits in one byte, so each element costs one tag byte on top of its varint
                // length. Example: ids 5 and 300 cost 1 + 2 data bytes plus 2 tag bytes, 5 in all;
                // a negative id takes ten data bytes.
                int dataSize = 0;
                for (int index = 0; index < seqIds.size(); index++) {
                    dataSize += com.google.protobuf.CodedOutputStream.computeInt64SizeNoTag(seqIds.get(index).longValue());
                }
                size += dataSize;
                size += 1 * getSeqIdsList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<SeqIdList> getParserForType() {
            return parser;
        }

        /**
         * Builder for SeqIdList. Bit 0x4 of its bitField0_ is not a presence bit: it marks seqIds
         * as a private ArrayList this builder may change.
         */
        public static final class SeqIdListBuilder extends GeneratedMessageV3.Builder<SeqIdListBuilder>
                implements SeqIdListOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            /**
             * Starts as the shared immutable empty list and is copied before the first
             * modification.
             */
            private List<Long> seqIds = Collections.emptyList();

            private SeqIdListBuilder() {
                maybeForceBuilderInitialization();
            }

            private SeqIdListBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Copy-on-write: if the list is not yet private to this builder, copy it into a new
             * ArrayList and set the mutability bit. Lists adopted from messages or handed to them
             * in buildPartial are never changed in place.
             */
            private void ensureSeqIdsIsMutable() {
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    seqIds = new ArrayList<>(seqIds);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * Creates the header field builder from the current header and clears the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Forces the header field builder only under the library's flag.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Merges the parsed message, or its partial form after an error, before returning or
             * rethrowing.
             */
            @Override
            public SeqIdListBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                SeqIdList parsedMessage = null;
                try {
                    parsedMessage = SeqIdList.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SeqIdList) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSeqIdList(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same-type messages use mergeFromSeqIdList; other types use the reflective base
             * merge.
             */
            @Override
            public SeqIdListBuilder mergeFrom(Message other) {
                if (other instanceof SeqIdList) {
                    mergeFromSeqIdList((SeqIdList) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Appends one id after making the list private to this builder.
             */
            public SeqIdListBuilder addSeqIds(long value) {
                ensureSeqIdsIsMutable();
                seqIds.add(Long.valueOf(value));
                onChanged();
                return this;
            }

            /**
             * Header is merged and sessionId overwritten if set in other. Ids are concatenated:
             * ours first, then other's.
             */
            public SeqIdListBuilder mergeFromSeqIdList(SeqIdList other) {
                if (other == SeqIdList.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                // If our list is empty, other's unmodifiable list is adopted as is and the
                // mutability bit cleared, so a later add copies it first. Otherwise other's ids
                // are appended. Example: ours [1] and other's [2, 3] give [1, 2, 3].
                if (!other.seqIds.isEmpty()) {
                    if (seqIds.isEmpty()) {
                        seqIds = other.seqIds;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    else {
                        ensureSeqIdsIsMutable();
                        seqIds.addAll(other.seqIds);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Combines an existing non-default header with value field by field, or replaces it;
             * the field builder handles the merge once it exists.
             */
            public SeqIdListBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Appends every value in iteration order after making the list private; the library
             * helper does the copying.
             */
            public SeqIdListBuilder addAllSeqIds(Iterable<? extends Long> values) {
                ensureSeqIdsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, seqIds);
                onChanged();
                return this;
            }

            /**
             * Null is rejected before the presence bit is touched.
             */
            public SeqIdListBuilder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sessionId = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the header; null is refused on the plain-field path.
             */
            public SeqIdListBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Throws if header or sessionId is missing or the header is incomplete; an empty id
             * list is accepted.
             */
            @Override
            public SeqIdList build() {
                SeqIdList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.seqIdListFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SeqIdList.class, SeqIdListBuilder.class);
                return table;
            }

            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.seqIdListDescriptor;
            }

            /**
             * Only bits 0x1 and 0x2 are carried into the message; the mutability bit stays behind
             * in the builder.
             */
            @Override
            public SeqIdList buildPartial() {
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
                    result.header = headerBuilder.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sessionId = sessionId;
                // The list is sealed and the mutability bit cleared before it is handed over, so
                // message and builder share one unmodifiable list and the builder's next change
                // copies it instead of altering the built message.
                if ((bitField0_ & 0x00000004) == 0x00000004) {
                    seqIds = Collections.unmodifiableList(seqIds);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.seqIds = seqIds;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public SeqIdList getDefaultInstanceForType() {
                return SeqIdList.getDefaultInstance();
            }
        }
    }

    /**
     * Supertype of SeqIdList and its builder, adding no methods.
     */
    public interface SeqIdListOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a header (1), sessionId (2), an int64 seqId (3), strings type (4) and msg (5),
     * and an int32 sessionType (6). All but sessionType are required.
     */
    public static final class SeqMessage extends GeneratedMessageV3
            implements SeqMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SeqMessage defaultInstance = new SeqMessage();
        @Deprecated
        public static final Parser<SeqMessage> parser = new SeqMessageParser();
        private byte memoizedIsInitialized = -1;
        /**
         * Strings stay as wire bytes until a getter decodes them; volatile for safe publication of
         * the cached String.
         */
        private volatile Object sessionId;
        /**
         * 0 by default; hasSeqId tells whether an id was present.
         */
        private long seqId;
        private volatile Object type;
        private volatile Object msg;
        private int sessionType;
        /**
         * Presence bits 0x1 to 0x20 in field order.
         */
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state with empty strings, zero numbers and no presence bits.
         */
        private SeqMessage() {
            sessionId = "";
            seqId = 0L;
            type = "";
            msg = "";
            sessionType = 0;
        }

        private SeqMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Tags 10, 18, 24, 34, 42 and 48 cover fields 1 to 6; anything else goes to the
         * unknown-field set.
         */
        SeqMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated header is merged into the earlier one.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    // 24 = 3 << 3 | 0: seqId is a varint int64.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        seqId = input.readInt64();
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        type = bs;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        msg = bs;
                        break;
                    }
                    // 48 = 6 << 3 | 0: sessionType as a varint int32.
                    case 48: {
                        bitField0_ |= 0x00000020;
                        sessionType = input.readInt32();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // The partial message rides along inside the wrapped exception.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Always runs, so the partial or complete message has its unknown fields built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SeqMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Fresh empty builder via toBuilder on the default instance.
         */
        public static SeqMessageBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Decodes one SeqMessage from a byte array through the shared parser.
         */
        public static SeqMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        /**
         * Binds the table for SeqMessage and its builder on the first call.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.seqMessageFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SeqMessage.class, SeqMessageBuilder.class);
            return table;
        }

        /**
         * Missing header is reported as the default ServiceIdentity.
         */
        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        /**
         * Decoded once and cached, provided the bytes are valid UTF-8.
         */
        public String getMsg() {
            Object ref = msg;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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

        /**
         * Lazy decode of field 4, cached only for valid UTF-8.
         */
        public String getType() {
            Object ref = type;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
        protected SeqMessageBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SeqMessageBuilder(parent);
        }

        /**
         * Writes set fields 1 to 6 in order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, seqId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, type);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, msg);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, sessionType);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Requires header, sessionId, seqId, type and msg, and a complete header; sessionType
         * alone is optional.
         */
        @Override
        public final boolean isInitialized() {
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
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SeqMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public SeqMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fresh builder for the default instance, otherwise a builder filled by merging this
         * message.
         */
        @Override
        public SeqMessageBuilder toBuilder() {
            if (this == defaultInstance) {
                return new SeqMessageBuilder();
            }
            SeqMessageBuilder builder = new SeqMessageBuilder();
            builder.mergeFromSeqMessage(this);
            return builder;
        }

        /**
         * Mirrors writeTo and caches in memoizedSize. Example: seqId 1 at field 3 costs one tag
         * byte and one value byte.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, seqId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, type);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, msg);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, sessionType);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<SeqMessage> getParserForType() {
            return parser;
        }

        /**
         * Builder for SeqMessage, using the same presence-bit layout and the
         * plain-or-field-builder scheme for the header.
         */
        public static final class SeqMessageBuilder extends GeneratedMessageV3.Builder<SeqMessageBuilder>
                implements SeqMessageOrBuilder {
            private int bitField0_;
            /**
             * Lazily created; once it exists the plain header field stays null.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private long seqId;
            private int sessionType;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object type = "";
            private Object msg = "";

            private SeqMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private SeqMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Moves the current header into a new field builder and clears the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Creates the header field builder early only under the library flag.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Even a failed parse contributes its partial fields before the exception propagates.
             */
            @Override
            public SeqMessageBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                SeqMessage parsedMessage = null;
                try {
                    parsedMessage = SeqMessage.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SeqMessage) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromSeqMessage(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Typed merge for SeqMessage, reflective merge for other Message types.
             */
            @Override
            public SeqMessageBuilder mergeFrom(Message other) {
                if (other instanceof SeqMessage) {
                    mergeFromSeqMessage((SeqMessage) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Sets the presence bit, so 0 is a real value that will be written.
             */
            public SeqMessageBuilder setSeqId(long value) {
                bitField0_ |= 0x00000004;
                seqId = value;
                onChanged();
                return this;
            }

            /**
             * Overwrites with each field set in other, merges the header, combines unknown fields;
             * the default instance is ignored.
             */
            public SeqMessageBuilder mergeFromSeqMessage(SeqMessage other) {
                if (other == SeqMessage.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasSeqId()) {
                    setSeqId(other.getSeqId());
                }
                if (other.hasType()) {
                    bitField0_ |= 0x00000008;
                    type = other.type;
                    onChanged();
                }
                if (other.hasMsg()) {
                    bitField0_ |= 0x00000010;
                    msg = other.msg;
                    onChanged();
                }
                if (other.hasSessionType()) {
                    setSessionType(other.getSessionType());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Field-wise merge onto an existing non-default header, otherwise replacement;
             * delegated once a field builder exists.
             */
            public SeqMessageBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Rejects null before marking msg present.
             */
            public SeqMessageBuilder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                msg = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the header; null is refused when no field builder is active.
             */
            public SeqMessageBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Null-checked setter for field 2.
             */
            public SeqMessageBuilder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sessionId = value;
                onChanged();
                return this;
            }

            /**
             * Throws if any of header, sessionId, seqId, type or msg is missing, or the header is
             * incomplete.
             */
            @Override
            public SeqMessage build() {
                SeqMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.seqMessageFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SeqMessage.class, SeqMessageBuilder.class);
                return table;
            }

            /**
             * Marks sessionType present even when 0.
             */
            public SeqMessageBuilder setSessionType(int value) {
                bitField0_ |= 0x00000020;
                sessionType = value;
                onChanged();
                return this;
            }

            /**
             * Null-checked setter for field 4.
             */
            public SeqMessageBuilder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                type = value;
                onChanged();
                return this;
            }

            /**
             * Field builder if created, else plain value, else the default instance.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.seqMessageDescriptor;
            }

            /**
             * Copies all six fields and presence bits into a new message, building the header from
             * the field builder if one is active.
             */
            @Override
            public SeqMessage buildPartial() {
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
                    result.header = headerBuilder.build();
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
                onBuilt();
                return result;
            }

            @Override
            public SeqMessage getDefaultInstanceForType() {
                return SeqMessage.getDefaultInstance();
            }
        }
    }

    /**
     * Shared supertype of SeqMessage and its builder, with no members.
     */
    public interface SeqMessageOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a header (1), sessionId (2), an int32 code (3) and a serviceInfo string (4).
     * Header, sessionId and code are required.
     */
    public static final class ServiceInfoMessage extends GeneratedMessageV3
            implements ServiceInfoMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceInfoMessage defaultInstance = new ServiceInfoMessage();
        @Deprecated
        public static final Parser<ServiceInfoMessage> parser = new ServiceInfoMessageParser();
        private byte memoizedIsInitialized = -1;
        /**
         * Wire ByteString until first read, then possibly a cached String.
         */
        private volatile Object sessionId;
        /**
         * 0 by default; hasCode reports presence, which isInitialized requires.
         */
        private int code;
        private volatile Object serviceInfo;
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state: empty strings, code 0, no presence bits.
         */
        private ServiceInfoMessage() {
            sessionId = "";
            code = 0;
            serviceInfo = "";
        }

        private ServiceInfoMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Tags 10, 18, 24 and 34 map to fields 1 to 4; 24 is field 3 as a varint.
         */
        ServiceInfoMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Later header occurrences merge into the first.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        code = input.readInt32();
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        serviceInfo = bs;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Decoding errors are wrapped in a RuntimeException carrying the partial message.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Runs in every case to finish the unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ServiceInfoMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns an empty builder.
         */
        public static ServiceInfoMessageBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Decodes a byte array holding one ServiceInfoMessage.
         */
        public static ServiceInfoMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        /**
         * Binds this type's table on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceInfoMessageFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ServiceInfoMessage.class, ServiceInfoMessageBuilder.class);
            return table;
        }

        /**
         * Returns 0 when unset; since code is required, a built message always has it present.
         */
        public int getCode() {
            return code;
        }

        public ServiceIdentity getHeader() {
            ServiceIdentity value = header;
            return value == null ? ServiceIdentity.getDefaultInstance() : value;
        }

        /**
         * Lazy UTF-8 decode with caching for valid input.
         */
        public String getServiceInfo() {
            Object ref = serviceInfo;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
        protected ServiceInfoMessageBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ServiceInfoMessageBuilder(parent);
        }

        /**
         * Writes set fields 1 to 4 in order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, code);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, serviceInfo);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Requires header, sessionId and code and a complete header; serviceInfo is optional.
         */
        @Override
        public final boolean isInitialized() {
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
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ServiceInfoMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public ServiceInfoMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Merges this message into a fresh builder unless it is the default instance.
         */
        @Override
        public ServiceInfoMessageBuilder toBuilder() {
            if (this == defaultInstance) {
                return new ServiceInfoMessageBuilder();
            }
            ServiceInfoMessageBuilder builder = new ServiceInfoMessageBuilder();
            builder.mergeFromServiceInfoMessage(this);
            return builder;
        }

        /**
         * Must match writeTo. Example: code 200 at field 3 costs one tag byte plus two varint
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, code);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, serviceInfo);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<ServiceInfoMessage> getParserForType() {
            return parser;
        }

        /**
         * Builder for ServiceInfoMessage with the usual plain-or-field-builder header storage.
         */
        public static final class ServiceInfoMessageBuilder extends GeneratedMessageV3.Builder<ServiceInfoMessageBuilder>
                implements ServiceInfoMessageOrBuilder {
            private int bitField0_;
            /**
             * Lazily created header holder; after creation the plain header stays null.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private int code;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object serviceInfo = "";

            private ServiceInfoMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceInfoMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Moves the header into a new field builder and nulls the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Pre-creates the header field builder only under the library flag.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Merges partial results before rethrowing a parse error.
             */
            @Override
            public ServiceInfoMessageBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ServiceInfoMessage parsedMessage = null;
                try {
                    parsedMessage = ServiceInfoMessage.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ServiceInfoMessage) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceInfoMessage(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Typed merge for ServiceInfoMessage, reflective merge for other types.
             */
            @Override
            public ServiceInfoMessageBuilder mergeFrom(Message other) {
                if (other instanceof ServiceInfoMessage) {
                    mergeFromServiceInfoMessage((ServiceInfoMessage) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overwrites with other's set fields, merges the header and combines unknown fields.
             */
            public ServiceInfoMessageBuilder mergeFromServiceInfoMessage(ServiceInfoMessage other) {
                if (other == ServiceInfoMessage.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasServiceInfo()) {
                    bitField0_ |= 0x00000008;
                    serviceInfo = other.serviceInfo;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Combines with an existing non-default header, or replaces it; delegated to the field
             * builder once present.
             */
            public ServiceInfoMessageBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Throws if header, sessionId or code is missing or the header is incomplete.
             */
            @Override
            public ServiceInfoMessage build() {
                ServiceInfoMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceInfoMessageFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ServiceInfoMessage.class, ServiceInfoMessageBuilder.class);
                return table;
            }

            /**
             * Marks code present; an explicit 0 therefore satisfies the required check.
             */
            public ServiceInfoMessageBuilder setCode(int value) {
                bitField0_ |= 0x00000004;
                code = value;
                onChanged();
                return this;
            }

            /**
             * Reads whichever header holder is active, falling back to the default instance.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.serviceInfoMessageDescriptor;
            }

            /**
             * Copies four fields and their presence bits into a new message.
             */
            @Override
            public ServiceInfoMessage buildPartial() {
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
                    result.header = headerBuilder.build();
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
                onBuilt();
                return result;
            }

            @Override
            public ServiceInfoMessage getDefaultInstanceForType() {
                return ServiceInfoMessage.getDefaultInstance();
            }
        }
    }

    /**
     * Common supertype of ServiceInfoMessage and its builder.
     */
    public interface ServiceInfoMessageOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a header (1), sessionId (2) and clientInfo (3). All three are required.
     */
    public static final class ClientInfoMessage extends GeneratedMessageV3
            implements ClientInfoMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ClientInfoMessage defaultInstance = new ClientInfoMessage();
        @Deprecated
        public static final Parser<ClientInfoMessage> parser = new ClientInfoMessageParser();
        private byte memoizedIsInitialized = -1;
        /**
         * Hold the wire ByteString until converted; volatile for safe sharing.
         */
        private volatile Object sessionId;
        private volatile Object clientInfo;
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state: both strings empty and nothing marked present.
         */
        private ClientInfoMessage() {
            sessionId = "";
            clientInfo = "";
        }

        private ClientInfoMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Tags 10, 18 and 26 are fields 1 to 3, all length-delimited.
         */
        ClientInfoMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A second header merges into the first.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        clientInfo = bs;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Partial message travels in the wrapped exception.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Always builds the unknown-field set before leaving.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ClientInfoMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Empty builder from the default instance.
         */
        public static ClientInfoMessageBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Binds reflection for ClientInfoMessage and its builder on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.clientInfoMessageFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ClientInfoMessage.class, ClientInfoMessageBuilder.class);
            return table;
        }

        /**
         * Default ServiceIdentity stands in for a missing header.
         */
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
        protected ClientInfoMessageBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ClientInfoMessageBuilder(parent);
        }

        /**
         * Writes set fields 1 to 3 in order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, clientInfo);
            }
            unknownFields.writeTo(output);
        }

        /**
         * All three fields are required and the header must be complete.
         */
        @Override
        public final boolean isInitialized() {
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
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ClientInfoMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public ClientInfoMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fresh builder for the default instance, merged copy otherwise.
         */
        @Override
        public ClientInfoMessageBuilder toBuilder() {
            if (this == defaultInstance) {
                return new ClientInfoMessageBuilder();
            }
            ClientInfoMessageBuilder builder = new ClientInfoMessageBuilder();
            builder.mergeFromClientInfoMessage(this);
            return builder;
        }

        /**
         * Mirrors writeTo and caches the total in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, clientInfo);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<ClientInfoMessage> getParserForType() {
            return parser;
        }

        /**
         * Builder for ClientInfoMessage, keeping the header in a plain field or a lazily made
         * field builder.
         */
        public static final class ClientInfoMessageBuilder extends GeneratedMessageV3.Builder<ClientInfoMessageBuilder>
                implements ClientInfoMessageOrBuilder {
            private int bitField0_;
            /**
             * Null until getHeaderFieldBuilder runs; then the only header holder.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object sessionId = "";
            private Object clientInfo = "";

            private ClientInfoMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private ClientInfoMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Transfers the current header into a new field builder and nulls the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Creates the field builder early only under the library flag.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Partial results from a failed parse are still merged.
             */
            @Override
            public ClientInfoMessageBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ClientInfoMessage parsedMessage = null;
                try {
                    parsedMessage = ClientInfoMessage.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClientInfoMessage) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromClientInfoMessage(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Typed merge for ClientInfoMessage, reflective base merge for others.
             */
            @Override
            public ClientInfoMessageBuilder mergeFrom(Message other) {
                if (other instanceof ClientInfoMessage) {
                    mergeFromClientInfoMessage((ClientInfoMessage) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overwrites set fields from other, merges the header, combines unknown fields.
             */
            public ClientInfoMessageBuilder mergeFromClientInfoMessage(ClientInfoMessage other) {
                if (other == ClientInfoMessage.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasClientInfo()) {
                    bitField0_ |= 0x00000004;
                    clientInfo = other.clientInfo;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Field-wise merge onto a non-default existing header, replacement otherwise.
             */
            public ClientInfoMessageBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Null-checked setter for field 3.
             */
            public ClientInfoMessageBuilder setClientInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                clientInfo = value;
                onChanged();
                return this;
            }

            /**
             * Replaces rather than merges the header.
             */
            public ClientInfoMessageBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Null-checked setter for field 2.
             */
            public ClientInfoMessageBuilder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sessionId = value;
                onChanged();
                return this;
            }

            /**
             * Throws when any of the three fields is missing or the header is incomplete.
             */
            @Override
            public ClientInfoMessage build() {
                ClientInfoMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.clientInfoMessageFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ClientInfoMessage.class, ClientInfoMessageBuilder.class);
                return table;
            }

            /**
             * Active holder first, then plain value, then the default instance.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.clientInfoMessageDescriptor;
            }

            /**
             * Copies three fields and their presence bits into a new message.
             */
            @Override
            public ClientInfoMessage buildPartial() {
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
                    result.header = headerBuilder.build();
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
                onBuilt();
                return result;
            }

            @Override
            public ClientInfoMessage getDefaultInstanceForType() {
                return ClientInfoMessage.getDefaultInstance();
            }
        }
    }

    /**
     * Supertype of ClientInfoMessage and its builder.
     */
    public interface ClientInfoMessageOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message without a header: int32 code (1), strings sessionId, role and returnMsg (2 to 4),
     * service strings at 11 to 13, int32 counts at 14 and 15, and a repeated string serveApps at
     * 21. Only code is required. Presence bits run 0x1 to 0x100 in field order; the list has none.
     */
    public static final class ServiceStatus extends GeneratedMessageV3
            implements ServiceStatusOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceStatus defaultInstance = new ServiceStatus();
        @Deprecated
        public static final Parser<ServiceStatus> parser = new ServiceStatusParser();
        private byte memoizedIsInitialized = -1;
        /**
         * Required field; a built message always has it present.
         */
        private int code;
        private volatile Object sessionId;
        private volatile Object role;
        private volatile Object returnMsg;
        private volatile Object serviceGid;
        private volatile Object serviceSiteId;
        private volatile Object serviceStationId;
        private int waitCount;
        private int extraCount;
        /**
         * Lazy string list: elements parsed from the wire stay as bytes until read as Strings.
         */
        private LazyStringList serveApps;
        /**
         * Presence bits for the nine scalar fields; serveApps uses emptiness instead.
         */
        private int bitField0_;

        /**
         * Default state: empty strings, zero numbers and the shared empty lazy list.
         */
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
            serveApps = LazyStringArrayList.EMPTY;
        }

        private ServiceStatus(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        ServiceStatus(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // Local flag: bit 0x200 records that serveApps has been replaced by a fresh list
            // during this parse, so later elements append to it and the finally block seals it.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 = 1 << 3 | 0: code as a varint.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        sessionId = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        role = bs;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        returnMsg = bs;
                        break;
                    }
                    // Numbering jumps from 4 to 11: 90 = 11 << 3 | 2, serviceGid length-delimited.
                    case 90: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        serviceGid = bs;
                        break;
                    }
                    case 98: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        serviceSiteId = bs;
                        break;
                    }
                    case 106: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000040;
                        serviceStationId = bs;
                        break;
                    }
                    // 112 = 14 << 3 | 0: waitCount as a varint.
                    case 112: {
                        bitField0_ |= 0x00000080;
                        waitCount = input.readInt32();
                        break;
                    }
                    // 120 = 15 << 3 | 0: the last single-byte tag used here.
                    case 120: {
                        bitField0_ |= 0x00000100;
                        extraCount = input.readInt32();
                        break;
                    }
                    // 170 = 21 << 3 | 2. Each occurrence appends one element, kept as bytes until
                    // read; the list is created on the first element.
                    case 170: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        if ((mutable_bitField0_ & 0x00000200) != 0x00000200) {
                            serveApps = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000200;
                        }
                        serveApps.add(bs);
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Partial message, including list elements read so far, is attached to the wrapped
                // exception.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // A list built during this parse is replaced by an unmodifiable view; the default
                // empty list is left as is.
                if ((mutable_bitField0_ & 0x00000200) == 0x00000200) {
                    serveApps = serveApps.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ServiceStatus getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Decodes a byte array holding one ServiceStatus.
         */
        public static ServiceStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        /**
         * Returns an empty builder.
         */
        public static ServiceStatusBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Binds reflection for ServiceStatus and its builder on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceStatusFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ServiceStatus.class, ServiceStatusBuilder.class);
            return table;
        }

        /**
         * Required field, so always present on a built message.
         */
        public int getCode() {
            return code;
        }

        public int getExtraCount() {
            return extraCount;
        }

        /**
         * Lazy decode of returnMsg, cached as a String only for valid UTF-8.
         */
        public String getReturnMsg() {
            Object ref = returnMsg;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    returnMsg = s;
                }
                return s;
            }
        }

        /**
         * Returns the stored list; it cannot be changed through this reference when it came from
         * parsing or building.
         */
        public ProtocolStringList getServeAppsList() {
            return serveApps;
        }

        /**
         * Decoded from bytes on first read and cached if the bytes are valid UTF-8.
         */
        public String getServiceGid() {
            Object ref = serviceGid;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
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
        protected ServiceStatusBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ServiceStatusBuilder(parent);
        }

        /**
         * Writes set scalar fields in field order, then one tag 170 record per serveApps element,
         * then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, code);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, role);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, returnMsg);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 11, serviceGid);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 12, serviceSiteId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                GeneratedMessageV3.writeString(output, 13, serviceStationId);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(14, waitCount);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(15, extraCount);
            }
            for (int index = 0; index < serveApps.size(); index++) {
                // getRaw hands over the stored form, String or ByteString, so writing does not
                // force decoding.
                GeneratedMessageV3.writeString(output, 21, serveApps.getRaw(index));
            }
            unknownFields.writeTo(output);
        }

        public boolean hasWaitCount() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * Only code is required; there is no nested message to check.
         */
        @Override
        public final boolean isInitialized() {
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
        public ServiceStatus getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public ServiceStatusBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder from a merge of this message, or a fresh one for the default instance.
         */
        @Override
        public ServiceStatusBuilder toBuilder() {
            if (this == defaultInstance) {
                return new ServiceStatusBuilder();
            }
            ServiceStatusBuilder builder = new ServiceStatusBuilder();
            builder.mergeFromServiceStatus(this);
            return builder;
        }

        /**
         * Must count exactly what writeTo writes. Two-digit field numbers 11 to 15 still have
         * one-byte tags, since 120 is below 128.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, code);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, sessionId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, role);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, returnMsg);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(11, serviceGid);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(12, serviceSiteId);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += GeneratedMessageV3.computeStringSize(13, serviceStationId);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(14, waitCount);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(15, extraCount);
            }
            {
                // Tag 170 is at least 128, so its varint takes two bytes and each element costs 2
                // tag bytes. Example: ["ab", "c"] costs (1 + 2) + (1 + 1) data bytes plus 4 tag
                // bytes, 9 in all.
                int dataSize = 0;
                for (int index = 0; index < serveApps.size(); index++) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(serveApps.getRaw(index));
                }
                size += dataSize;
                size += 2 * getServeAppsList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<ServiceStatus> getParserForType() {
            return parser;
        }

        /**
         * Builder for ServiceStatus. Bit 0x200 of its bitField0_ is not a presence bit: it marks
         * serveApps as a list this builder may change.
         */
        public static final class ServiceStatusBuilder extends GeneratedMessageV3.Builder<ServiceStatusBuilder>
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
            /**
             * Starts as the shared immutable empty list and is copied before the first change.
             */
            private LazyStringList serveApps = LazyStringArrayList.EMPTY;

            private ServiceStatusBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceStatusBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Copy-on-write for serveApps: lists adopted from messages or handed to them are
             * copied into a new lazy list before any change.
             */
            private void ensureServeAppsIsMutable() {
                if ((bitField0_ & 0x00000200) != 0x00000200) {
                    serveApps = new LazyStringArrayList(serveApps);
                    bitField0_ |= 0x00000200;
                }
            }

            // no nested message fields, so there is nothing to create eagerly
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Partial results are merged before a parse error is rethrown.
             */
            @Override
            public ServiceStatusBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ServiceStatus parsedMessage = null;
                try {
                    parsedMessage = ServiceStatus.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ServiceStatus) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceStatus(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Typed merge for ServiceStatus, reflective merge for other Message types.
             */
            @Override
            public ServiceStatusBuilder mergeFrom(Message other) {
                if (other instanceof ServiceStatus) {
                    mergeFromServiceStatus((ServiceStatus) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overwrites with every scalar that other has set and appends other's serveApps after
             * ours. Unknown fields are combined.
             */
            public ServiceStatusBuilder mergeFromServiceStatus(ServiceStatus other) {
                if (other == ServiceStatus.getDefaultInstance())
                    return this;
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasSessionId()) {
                    bitField0_ |= 0x00000002;
                    sessionId = other.sessionId;
                    onChanged();
                }
                if (other.hasRole()) {
                    bitField0_ |= 0x00000004;
                    role = other.role;
                    onChanged();
                }
                if (other.hasReturnMsg()) {
                    bitField0_ |= 0x00000008;
                    returnMsg = other.returnMsg;
                    onChanged();
                }
                if (other.hasServiceGid()) {
                    bitField0_ |= 0x00000010;
                    serviceGid = other.serviceGid;
                    onChanged();
                }
                if (other.hasServiceSiteId()) {
                    bitField0_ |= 0x00000020;
                    serviceSiteId = other.serviceSiteId;
                    onChanged();
                }
                if (other.hasServiceStationId()) {
                    bitField0_ |= 0x00000040;
                    serviceStationId = other.serviceStationId;
                    onChanged();
                }
                if (other.hasWaitCount()) {
                    setWaitCount(other.getWaitCount());
                }
                if (other.hasExtraCount()) {
                    setExtraCount(other.getExtraCount());
                }
                // If our list is empty, other's unmodifiable list is adopted directly and the
                // mutability bit cleared, so a later change copies it first; otherwise its
                // elements are appended after ours.
                if (!other.serveApps.isEmpty()) {
                    if (serveApps.isEmpty()) {
                        serveApps = other.serveApps;
                        bitField0_ = (bitField0_ & ~0x00000200);
                    }
                    else {
                        ensureServeAppsIsMutable();
                        serveApps.addAll(other.serveApps);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Throws only when code is missing.
             */
            @Override
            public ServiceStatus build() {
                ServiceStatus result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceStatusFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ServiceStatus.class, ServiceStatusBuilder.class);
                return table;
            }

            /**
             * Marks code present, which is all build() requires.
             */
            public ServiceStatusBuilder setCode(int value) {
                bitField0_ |= 0x00000001;
                code = value;
                onChanged();
                return this;
            }

            /**
             * Presence is recorded even for 0, so the count is written.
             */
            public ServiceStatusBuilder setExtraCount(int value) {
                bitField0_ |= 0x00000100;
                extraCount = value;
                onChanged();
                return this;
            }

            /**
             * Sets waitCount and its presence bit 0x80.
             */
            public ServiceStatusBuilder setWaitCount(int value) {
                bitField0_ |= 0x00000080;
                waitCount = value;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.serviceStatusDescriptor;
            }

            /**
             * Copies nine scalar fields with their presence bits, then hands over serveApps.
             */
            @Override
            public ServiceStatus buildPartial() {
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
                // The list is sealed with an unmodifiable view and the mutability bit cleared, so
                // message and builder share it and the builder's next change makes a copy instead
                // of altering the built message.
                if ((bitField0_ & 0x00000200) == 0x00000200) {
                    serveApps = serveApps.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.serveApps = serveApps;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public ServiceStatus getDefaultInstanceForType() {
                return ServiceStatus.getDefaultInstance();
            }
        }
    }

    /**
     * Supertype of ServiceStatus and its builder.
     */
    public interface ServiceStatusOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with a header (1) and three service id strings: preferred (2), dest (3) and from
     * (4). Only the header is required.
     */
    public static final class ServiceRouting extends GeneratedMessageV3
            implements ServiceRoutingOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final ServiceRouting defaultInstance = new ServiceRouting();
        @Deprecated
        public static final Parser<ServiceRouting> parser = new ServiceRoutingParser();
        private byte memoizedIsInitialized = -1;
        /**
         * Each id holds a String or the wire ByteString; volatile for safe caching.
         */
        private volatile Object preferredServiceFid;
        private volatile Object destServiceFid;
        private volatile Object fromServiceFid;
        private int bitField0_;
        private ServiceIdentity header;

        /**
         * Default state: three empty ids and no presence bits.
         */
        private ServiceRouting() {
            preferredServiceFid = "";
            destServiceFid = "";
            fromServiceFid = "";
        }

        private ServiceRouting(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Tags 10, 18, 26 and 34 map to fields 1 to 4, all length-delimited.
         */
        ServiceRouting(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated header is merged into the earlier one.
                    case 10: {
                        ServiceIdentity.ServiceIdentityBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServiceIdentity.getParser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromServiceIdentity(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        preferredServiceFid = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        destServiceFid = bs;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        fromServiceFid = bs;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Parse errors leave wrapped in a RuntimeException carrying the partial message.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Always completes the unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ServiceRouting getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns a fresh empty builder.
         */
        public static ServiceRoutingBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Binds this type's accessor table on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceRoutingFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ServiceRouting.class, ServiceRoutingBuilder.class);
            return table;
        }

        /**
         * Missing header reads as the ServiceIdentity default instance.
         */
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
        protected ServiceRoutingBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ServiceRoutingBuilder(parent);
        }

        /**
         * Writes set fields 1 to 4 in order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, preferredServiceFid);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, destServiceFid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, fromServiceFid);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Only the header is required, and it must be complete; all three ids are optional.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (!hasHeader()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHeader().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ServiceRouting getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public ServiceRoutingBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fresh builder for the default instance, merged copy otherwise.
         */
        @Override
        public ServiceRoutingBuilder toBuilder() {
            if (this == defaultInstance) {
                return new ServiceRoutingBuilder();
            }
            ServiceRoutingBuilder builder = new ServiceRoutingBuilder();
            builder.mergeFromServiceRouting(this);
            return builder;
        }

        /**
         * Mirrors writeTo and caches in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, preferredServiceFid);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, destServiceFid);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, fromServiceFid);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<ServiceRouting> getParserForType() {
            return parser;
        }

        /**
         * Builder for ServiceRouting, with plain-or-field-builder header storage.
         */
        public static final class ServiceRoutingBuilder extends GeneratedMessageV3.Builder<ServiceRoutingBuilder>
                implements ServiceRoutingOrBuilder {
            private int bitField0_;
            /**
             * Lazily created; afterwards the plain header stays null.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> headerBuilder;
            private ServiceIdentity header = null;
            private Object preferredServiceFid = "";
            private Object destServiceFid = "";
            private Object fromServiceFid = "";

            private ServiceRoutingBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceRoutingBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Moves the header into a new field builder and clears the plain field.
             */
            private SingleFieldBuilderV3<ServiceIdentity, ServiceIdentity.ServiceIdentityBuilder, ServiceIdentityOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder == null) {
                    headerBuilder = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header = null;
                }
                return headerBuilder;
            }

            /**
             * Creates the header field builder early only under the library flag.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Partial parse results are merged before the error propagates.
             */
            @Override
            public ServiceRoutingBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ServiceRouting parsedMessage = null;
                try {
                    parsedMessage = ServiceRouting.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ServiceRouting) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceRouting(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Typed merge for ServiceRouting, reflective merge otherwise.
             */
            @Override
            public ServiceRoutingBuilder mergeFrom(Message other) {
                if (other instanceof ServiceRouting) {
                    mergeFromServiceRouting((ServiceRouting) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Merges onto an existing non-default header, or replaces it; the field builder takes
             * over when present.
             */
            public ServiceRoutingBuilder mergeHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)
                            && header != null && header != ServiceIdentity.getDefaultInstance()) {
                        ServiceIdentity.ServiceIdentityBuilder merged = ServiceIdentity.newBuilder(header);
                        merged.mergeFromServiceIdentity(value);
                        value = merged.buildPartial();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Overwrites with each id set in other, merges the header, combines unknown fields.
             */
            public ServiceRoutingBuilder mergeFromServiceRouting(ServiceRouting other) {
                if (other == ServiceRouting.getDefaultInstance())
                    return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasPreferredServiceFid()) {
                    bitField0_ |= 0x00000002;
                    preferredServiceFid = other.preferredServiceFid;
                    onChanged();
                }
                if (other.hasDestServiceFid()) {
                    bitField0_ |= 0x00000004;
                    destServiceFid = other.destServiceFid;
                    onChanged();
                }
                if (other.hasFromServiceFid()) {
                    bitField0_ |= 0x00000008;
                    fromServiceFid = other.fromServiceFid;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Null-checked setter for field 3.
             */
            public ServiceRoutingBuilder setDestServiceFid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                destServiceFid = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the header; null is refused without a field builder.
             */
            public ServiceRoutingBuilder setHeader(ServiceIdentity value) {
                if (headerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header = value;
                    onChanged();
                }
                else {
                    headerBuilder.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Null-checked setter for field 4.
             */
            public ServiceRoutingBuilder setFromServiceFid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                fromServiceFid = value;
                onChanged();
                return this;
            }

            /**
             * Throws if the header is absent or incomplete.
             */
            @Override
            public ServiceRouting build() {
                ServiceRouting result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceRoutingFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ServiceRouting.class, ServiceRoutingBuilder.class);
                return table;
            }

            /**
             * Null-checked setter for field 2.
             */
            public ServiceRoutingBuilder setPreferredServiceFid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                preferredServiceFid = value;
                onChanged();
                return this;
            }

            /**
             * Field builder first, then the plain value, then the default instance.
             */
            public ServiceIdentity getHeader() {
                if (headerBuilder == null) {
                    return header == null ? ServiceIdentity.getDefaultInstance() : header;
                }
                else {
                    return headerBuilder.getMessage();
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.serviceRoutingDescriptor;
            }

            /**
             * Copies four fields and presence bits into a new message.
             */
            @Override
            public ServiceRouting buildPartial() {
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
                    result.header = headerBuilder.build();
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
                onBuilt();
                return result;
            }

            @Override
            public ServiceRouting getDefaultInstanceForType() {
                return ServiceRouting.getDefaultInstance();
            }
        }
    }

    /**
     * Supertype of ServiceRouting and its builder.
     */
    public interface ServiceRoutingOrBuilder extends MessageOrBuilder {
    }

    /**
     * Four-string message used as the header of the other messages: extraField (1), siteId (2),
     * stationId (3) and role (4). All four are required, so any message whose header is present
     * also needs all four set here to pass isInitialized.
     */
    public static final class ServiceIdentity extends GeneratedMessageV3
            implements ServiceIdentityOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Empty instance returned for a missing header by the other classes' getHeader methods,
         * and skipped by identity in merges.
         */
        private static final ServiceIdentity defaultInstance = new ServiceIdentity();
        @Deprecated
        public static final Parser<ServiceIdentity> parser = new ServiceIdentityParser();
        private byte memoizedIsInitialized = -1;
        /**
         * String fields hold a String or a wire ByteString; volatile for safe caching.
         */
        private volatile Object extraField;
        private volatile Object siteId;
        private volatile Object stationId;
        private volatile Object role;
        /**
         * Presence bits 0x1 to 0x8 in field order.
         */
        private int bitField0_;

        /**
         * Default state: four empty strings and no presence bits.
         */
        private ServiceIdentity() {
            extraField = "";
            siteId = "";
            stationId = "";
            role = "";
        }

        private ServiceIdentity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited; when nested, the input
         * given here is limited to the header's bytes.
         */
        ServiceIdentity(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        extraField = bs;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        siteId = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        stationId = bs;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        role = bs;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Partial header travels inside the wrapped exception.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
            }
            finally {
                // Always finishes the unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ServiceIdentity getDefaultInstance() {
            return defaultInstance;
        }

        public static ServiceIdentityBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Access point for the shared parser, used when a header is read from inside another
         * message.
         */
        public static Parser<ServiceIdentity> getParser() {
            return parser;
        }

        /**
         * Starts from an empty builder and merges prototype in; mergeHeader uses it to get a
         * builder that already holds the existing header.
         */
        public static ServiceIdentityBuilder newBuilder(ServiceIdentity prototype) {
            ServiceIdentityBuilder builder = defaultInstance.toBuilder();
            builder.mergeFromServiceIdentity(prototype);
            return builder;
        }

        /**
         * Binds reflection for ServiceIdentity and its builder on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceIdentityFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ServiceIdentity.class, ServiceIdentityBuilder.class);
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
        protected ServiceIdentityBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ServiceIdentityBuilder(parent);
        }

        /**
         * Writes set fields 1 to 4 in order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                GeneratedMessageV3.writeString(output, 1, extraField);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, siteId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, stationId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, role);
            }
            unknownFields.writeTo(output);
        }

        /**
         * All four fields are required. The other messages call this through
         * getHeader().isInitialized(), so a header missing any field makes its enclosing message
         * incomplete.
         */
        @Override
        public final boolean isInitialized() {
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
        public ServiceIdentity getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public ServiceIdentityBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fresh builder for the default instance, merged copy otherwise.
         */
        @Override
        public ServiceIdentityBuilder toBuilder() {
            if (this == defaultInstance) {
                return new ServiceIdentityBuilder();
            }
            ServiceIdentityBuilder builder = new ServiceIdentityBuilder();
            builder.mergeFromServiceIdentity(this);
            return builder;
        }

        /**
         * Mirrors writeTo. Its result also sets the length prefix when the header is written
         * inside another message, so the two must agree.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += GeneratedMessageV3.computeStringSize(1, extraField);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, siteId);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, stationId);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, role);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<ServiceIdentity> getParserForType() {
            return parser;
        }

        /**
         * Builder for ServiceIdentity. It has no nested message fields, so it needs no field
         * builders.
         */
        public static final class ServiceIdentityBuilder extends GeneratedMessageV3.Builder<ServiceIdentityBuilder>
                implements ServiceIdentityOrBuilder {
            private int bitField0_;
            private Object extraField = "";
            private Object siteId = "";
            private Object stationId = "";
            private Object role = "";

            private ServiceIdentityBuilder() {
                maybeForceBuilderInitialization();
            }

            private ServiceIdentityBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // no nested message fields, so there is nothing to create eagerly
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Merges the parsed header, or its partial form after an error, before returning or
             * rethrowing.
             */
            @Override
            public ServiceIdentityBuilder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                ServiceIdentity parsedMessage = null;
                try {
                    parsedMessage = ServiceIdentity.parser.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ServiceIdentity) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFromServiceIdentity(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Typed merge for ServiceIdentity, reflective merge for other types.
             */
            @Override
            public ServiceIdentityBuilder mergeFrom(Message other) {
                if (other instanceof ServiceIdentity) {
                    mergeFromServiceIdentity((ServiceIdentity) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overwrites only the fields set in other, which gives mergeHeader its field-wise
             * behaviour; unknown fields are combined and the default instance is skipped.
             */
            public ServiceIdentityBuilder mergeFromServiceIdentity(ServiceIdentity other) {
                if (other == ServiceIdentity.getDefaultInstance())
                    return this;
                if (other.hasExtraField()) {
                    bitField0_ |= 0x00000001;
                    extraField = other.extraField;
                    onChanged();
                }
                if (other.hasSiteId()) {
                    bitField0_ |= 0x00000002;
                    siteId = other.siteId;
                    onChanged();
                }
                if (other.hasStationId()) {
                    bitField0_ |= 0x00000004;
                    stationId = other.stationId;
                    onChanged();
                }
                if (other.hasRole()) {
                    bitField0_ |= 0x00000008;
                    role = other.role;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Null-checked setter for field 1.
             */
            public ServiceIdentityBuilder setExtraField(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                extraField = value;
                onChanged();
                return this;
            }

            /**
             * Null-checked setter for field 4.
             */
            public ServiceIdentityBuilder setRole(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                role = value;
                onChanged();
                return this;
            }

            /**
             * Throws unless all four fields are set.
             */
            @Override
            public ServiceIdentity build() {
                ServiceIdentity result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ServiceDomainProto.serviceIdentityFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ServiceIdentity.class, ServiceIdentityBuilder.class);
                return table;
            }

            /**
             * Null-checked setter for field 2.
             */
            public ServiceIdentityBuilder setSiteId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                siteId = value;
                onChanged();
                return this;
            }

            /**
             * Null-checked setter for field 3.
             */
            public ServiceIdentityBuilder setStationId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                stationId = value;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ServiceDomainProto.serviceIdentityDescriptor;
            }

            /**
             * Copies four strings and their presence bits into a new message.
             */
            @Override
            public ServiceIdentity buildPartial() {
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
                onBuilt();
                return result;
            }

            @Override
            public ServiceIdentity getDefaultInstanceForType() {
                return ServiceIdentity.getDefaultInstance();
            }
        }
    }

    /**
     * Supertype of ServiceIdentity and its builder. The other classes use it as the third type
     * argument of their header field builders.
     */
    public interface ServiceIdentityOrBuilder extends MessageOrBuilder {
    }
}
