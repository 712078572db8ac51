/*
 * Holds an immutable message of five optional fields (three int32 values and two text values) that
 * Response carries as its field 3, with conversion to and from the protobuf wire format. Parsing
 * goes through PARSER into a private constructor that reads tags until end of input and keeps
 * unrecognised ones as unknown fields; writeTo and getSerializedSize emit only fields whose bit in
 * bitField0 is set. The nested Builder holds its own values and bits, and buildPartial copies them
 * into a new message. Response uses this type both in its parser and in its own Builder, and
 * descriptors come from ResponseProto.
 */
package com.umeng.message.proguard;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable after construction except for the lazy String/ByteString caching of the two text
 * fields and the memoized size and initialization flags.
 */
public  final class ResponseInfo extends GeneratedMessage implements ResponseInfoOrBuilder {
    /**
     * Called by Builder.buildPartial, which fills the values and presence bits immediately
     * afterwards.
     */
    private ResponseInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance, whose fields are set by the static block below.
     */
    private ResponseInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * All presence bits are zero on the default instance, so every has... method returns false on
     * it.
     */
    private static final ResponseInfo defaultInstance = new ResponseInfo(true);

    static {
        defaultInstance.initFields();
    }

    public static ResponseInfo getDefaultInstance() {
        return defaultInstance;
    }

    public ResponseInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ResponseProto.infoDescriptor;
    }
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Resolved on the first call and reused, then used for reflective get and set by field
        // name.
        return ResponseProto.infoFieldAccessors.ensureFieldAccessorsInitialized(ResponseInfo.class, Builder.class);
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until end of input, starting from the initFields defaults; each known tag
     * overwrites its field and sets its bit, so if a field repeats, the last occurrence wins.
     */
    private ResponseInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Tag = field number << 3 | wire type; 0 marks end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are stored in unknownFields; false means an end-group
                        // tag, which also ends this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 8 = 1 << 3 | 0: field 1 as a varint.
                    case 8: {
                        bitField0 |= 0x00000001;
                        launchPolicy = input.readInt32();
                        break;
                    }
                    // 16 = 2 << 3 | 0: field 2 as a varint.
                    case 16: {
                        bitField0 |= 0x00000002;
                        tagPolicy = input.readInt32();
                        break;
                    }
                    // 26 = 3 << 3 | 2: field 3, length-delimited; kept as bytes and decoded only
                    // when getDeviceTokens is called.
                    case 26: {
                        bitField0 |= 0x00000004;
                        deviceTokens = input.readBytes();
                        break;
                    }
                    // 32 = 4 << 3 | 0: field 4 as a varint.
                    case 32: {
                        bitField0 |= 0x00000008;
                        tagRemainCount = input.readInt32();
                        break;
                    }
                    // 42 = 5 << 3 | 2: field 5, length-delimited and kept as bytes.
                    case 42: {
                        bitField0 |= 0x00000010;
                        tags = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message travels with the exception so Builder.mergeFrom can keep what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the partial message attached to an exception
            // has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Shared by every static parseFrom and parseDelimitedFrom overload and by Response's parser
     * when it reads field 3.
     */
    public static Parser<ResponseInfo> PARSER = new AbstractParser<ResponseInfo>() {
        public ResponseInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ResponseInfo(input, extensionRegistry);
        }
    };

    @Override
    public Parser<ResponseInfo> getParserForType() {
        return PARSER;
    }

    // Presence bits: 1 = launch policy, 2 = tag policy, 4 = device tokens, 8 = tag remain count, 16 = tags.
    int bitField0;
    public static final int LAUNCH_POLICY_FIELD_NUMBER = 1;
    /**
     * Meaningful only when bit 0x01 is set; 0 otherwise.
     */
    int launchPolicy;

    @Override
    public boolean hasLaunchPolicy() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    @Override
    public int getLaunchPolicy() {
        return launchPolicy;
    }

    public static final int TAG_POLICY_FIELD_NUMBER = 2;
    int tagPolicy;

    @Override
    public boolean hasTagPolicy() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    @Override
    public int getTagPolicy() {
        return tagPolicy;
    }

    public static final int DEVICE_TOKENS_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString, switched lazily by the two getters below.
     */
    Object deviceTokens;

    @Override
    public boolean hasDeviceTokens() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public String getDeviceTokens() {
        // Returns a cached String, or decodes the stored bytes as UTF-8.
        Object ref = deviceTokens;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the String only for valid UTF-8, so invalid bytes are kept and written back
            // exactly as received.
            if (bs.isValidUtf8()) {
                deviceTokens = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getDeviceTokensBytes() {
        // Encodes a String once and keeps the bytes for later size computation and writing.
        Object ref = deviceTokens;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            deviceTokens = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TAG_REMAIN_COUNT_FIELD_NUMBER = 4;
    int tagRemainCount;

    @Override
    public boolean hasTagRemainCount() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    @Override
    public int getTagRemainCount() {
        return tagRemainCount;
    }

    public static final int TAGS_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString scheme as deviceTokens.
     */
    Object tags;

    @Override
    public boolean hasTags() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    @Override
    public String getTags() {
        Object ref = tags;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // As for deviceTokens, invalid UTF-8 stays stored as bytes.
            if (bs.isValidUtf8()) {
                tags = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getTagsBytes() {
        Object ref = tags;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            tags = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        // Defaults are zero for the ints and empty text; presence bits are untouched, so getters
        // return these while has... reports false.
        launchPolicy = 0;
        tagPolicy = 0;
        deviceTokens = "";
        tagRemainCount = 0;
        tags = "";
    }
    /**
     * -1 means not yet computed; with no required fields the answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Memoizes the size before any byte is written.
        getSerializedSize();
        // Each field goes out in field-number order and only when its bit is set; a field
        // explicitly set to 0 is still written, one left unset is not.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, launchPolicy);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, tagPolicy);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getDeviceTokensBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, tagRemainCount);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getTagsBytes());
        }
        // Unknown fields from parsing are appended last so they survive a parse-and-write round
        // trip.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        // Cached after the first call. Example: launchPolicy 300 alone costs 1 tag byte + 2 varint
        // bytes = 3; a negative int32 such as -1 is sign-extended to 10 varint bytes, giving 11.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, launchPolicy);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, tagPolicy);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getDeviceTokensBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, tagRemainCount);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getTagsBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Convenience overloads, each delegating to PARSER.
     */
    public static ResponseInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ResponseInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ResponseInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static ResponseInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message; returns null if the stream is already
     * exhausted.
     */
    public static ResponseInfo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseInfo parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static ResponseInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Pre-fills a builder with the prototype's set fields only.
     */
    public static Builder newBuilder(ResponseInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Builder attached to a parent builder, such as the info field builder in Response.Builder, so
     * edits here notify that parent.
     */
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of ResponseInfo: setters set the value and bit and call onChanged; clear
     * methods reset both.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder>
            implements ResponseInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ResponseProto.infoDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ResponseProto.infoFieldAccessors
                    .ensureFieldAccessorsInitialized(ResponseInfo.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // Nothing is pre-created here: this message has no nested message fields.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
            }
        }
        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            // Resets every field to its initFields default and clears all five presence bits.
            super.clear();
            launchPolicy = 0;
            bitField0 = (bitField0 & ~0x00000001);
            tagPolicy = 0;
            bitField0 = (bitField0 & ~0x00000002);
            deviceTokens = "";
            bitField0 = (bitField0 & ~0x00000004);
            tagRemainCount = 0;
            bitField0 = (bitField0 & ~0x00000008);
            tags = "";
            bitField0 = (bitField0 & ~0x00000010);
            return this;
        }

        @Override
        public Builder clone() {
            // Copies via a partial build, so the clone changes independently of this builder.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ResponseProto.infoDescriptor;
        }

        @Override
        public ResponseInfo getDefaultInstanceForType() {
            return ResponseInfo.getDefaultInstance();
        }

        @Override
        public ResponseInfo build() {
            ResponseInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ResponseInfo buildPartial() {
            // Values copy unconditionally but bits only where set; e.g. builder bits 0x12 give a
            // message where only hasTagPolicy and hasTags are true.
            ResponseInfo result = new ResponseInfo(this);
            int fromBitField0 = bitField0;
            int toBitField0 = 0;
            if (((fromBitField0 & 0x00000001) == 0x00000001)) {
                toBitField0 |= 0x00000001;
            }
            result.launchPolicy = launchPolicy;
            if (((fromBitField0 & 0x00000002) == 0x00000002)) {
                toBitField0 |= 0x00000002;
            }
            result.tagPolicy = tagPolicy;
            if (((fromBitField0 & 0x00000004) == 0x00000004)) {
                toBitField0 |= 0x00000004;
            }
            result.deviceTokens = deviceTokens;
            if (((fromBitField0 & 0x00000008) == 0x00000008)) {
                toBitField0 |= 0x00000008;
            }
            result.tagRemainCount = tagRemainCount;
            if (((fromBitField0 & 0x00000010) == 0x00000010)) {
                toBitField0 |= 0x00000010;
            }
            result.tags = tags;
            result.bitField0 = toBitField0;
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A ResponseInfo uses the typed merge below; other messages go to the base class's
            // reflective merge.
            if (other instanceof ResponseInfo) {
                return mergeFrom((ResponseInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ResponseInfo other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == ResponseInfo.getDefaultInstance()) return this;
            // Only fields set in other are copied, each overwriting this builder's value; fields
            // unset in other leave this builder unchanged.
            if (other.hasLaunchPolicy()) {
                setLaunchPolicy(other.getLaunchPolicy());
            }
            if (other.hasTagPolicy()) {
                setTagPolicy(other.getTagPolicy());
            }
            if (other.hasDeviceTokens()) {
                // The raw String or ByteString is copied without conversion.
                bitField0 |= 0x00000004;
                deviceTokens = other.deviceTokens;
                onChanged();
            }
            if (other.hasTagRemainCount()) {
                setTagRemainCount(other.getTagRemainCount());
            }
            if (other.hasTags()) {
                bitField0 |= 0x00000010;
                tags = other.tags;
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ResponseInfo parsedMessage = null;
            // Parses a full message, then merges it into this builder's fields.
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On error the partial message is still merged by the finally block before the
                // exception is rethrown.
                parsedMessage = (ResponseInfo) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        private int bitField0;

        /**
         * Builder defaults match initFields, so an untouched builder builds a message equal to the
         * default instance.
         */
        private int launchPolicy;
        @Override
        public boolean hasLaunchPolicy() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        @Override
        public int getLaunchPolicy() {
            return launchPolicy;
        }
        /**
         * Any int is accepted, including 0 and negatives; setting 0 still marks the field present,
         * so it is written.
         */
        public Builder setLaunchPolicy(int value) {
            bitField0 |= 0x00000001;
            launchPolicy = value;
            onChanged();
            return this;
        }
        public Builder clearLaunchPolicy() {
            bitField0 = (bitField0 & ~0x00000001);
            launchPolicy = 0;
            onChanged();
            return this;
        }

        private int tagPolicy;
        @Override
        public boolean hasTagPolicy() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        @Override
        public int getTagPolicy() {
            return tagPolicy;
        }
        public Builder setTagPolicy(int value) {
            bitField0 |= 0x00000002;
            tagPolicy = value;
            onChanged();
            return this;
        }
        public Builder clearTagPolicy() {
            bitField0 = (bitField0 & ~0x00000002);
            tagPolicy = 0;
            onChanged();
            return this;
        }

        private Object deviceTokens = "";
        @Override
        public boolean hasDeviceTokens() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        @Override
        public String getDeviceTokens() {
            Object ref = deviceTokens;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                deviceTokens = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getDeviceTokensBytes() {
            Object ref = deviceTokens;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                deviceTokens = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setDeviceTokens(
                String value) {
            // Null is rejected; clearDeviceTokens is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            deviceTokens = value;
            onChanged();
            return this;
        }
        public Builder clearDeviceTokens() {
            bitField0 = (bitField0 & ~0x00000004);
            // Resets to the value reported by the default instance.
            deviceTokens = getDefaultInstance().getDeviceTokens();
            onChanged();
            return this;
        }
        public Builder setDeviceTokensBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            deviceTokens = value;
            onChanged();
            return this;
        }

        private int tagRemainCount;
        @Override
        public boolean hasTagRemainCount() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }
        @Override
        public int getTagRemainCount() {
            return tagRemainCount;
        }
        public Builder setTagRemainCount(int value) {
            bitField0 |= 0x00000008;
            tagRemainCount = value;
            onChanged();
            return this;
        }
        public Builder clearTagRemainCount() {
            bitField0 = (bitField0 & ~0x00000008);
            tagRemainCount = 0;
            onChanged();
            return this;
        }

        private Object tags = "";
        @Override
        public boolean hasTags() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }
        @Override
        public String getTags() {
            Object ref = tags;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                tags = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getTagsBytes() {
            Object ref = tags;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                tags = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setTags(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            tags = value;
            onChanged();
            return this;
        }
        public Builder clearTags() {
            bitField0 = (bitField0 & ~0x00000010);
            // Resets to the default instance's value for this field.
            tags = getDefaultInstance().getTags();
            onChanged();
            return this;
        }
        public Builder setTagsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            tags = value;
            onChanged();
            return this;
        }
    }
}
