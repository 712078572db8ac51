/*
 * Holds an immutable three-field response message (a ResultCode, a text description and a nested
 * ResponseInfo) and converts it to and from the protobuf wire format. Parsing runs through PARSER
 * into a private constructor that reads tags until end of input. Serialization writes only the
 * fields whose presence bit is set in bitField0, followed by any preserved unknown fields.
 * Instances are assembled by hand through the nested Builder, which keeps its own copy of the
 * values and presence bits; buildPartial copies them into a new Response. Descriptor and
 * reflection tables are read from ResponseProto, whose static initializer fills them on first
 * access.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable once built or parsed, apart from the lazy String/ByteString caching of description and
 * the memoized size and initialization flags.
 */
public  final class Response extends GeneratedMessage
        implements ResponseOrBuilder {
    /**
     * Used by Builder.buildPartial, which assigns the field values and presence bits right after
     * this constructor returns; only the unknown fields are taken here.
     */
    private Response(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance; its fields stay null until the static block below
     * calls initFields.
     */
    private Response(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * All presence bits are zero on the default instance, so every has... method returns false on
     * it.
     */
    private static final Response defaultInstance = new Response(true);

    static {
        defaultInstance.initFields();
    }

    public static Response getDefaultInstance() {
        return defaultInstance;
    }

    public Response getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ResponseProto.responseDescriptor;
    }
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access (getField, setField and the like) to this class and
        // Builder; the table is resolved on the first call and reused afterwards.
        return ResponseProto.responseFieldAccessors.ensureFieldAccessorsInitialized(Response.class, Builder.class);
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parses one message from the stream, starting from the initFields defaults. Each recognised
     * tag overwrites its field and sets its presence bit; unrecognised tags go into unknownFields
     * so writeTo emits them again.
     */
    private Response(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type, e.g. field
                // 2 as length-delimited bytes is 2 << 3 | 2 = 18; readTag returns 0 at end of
                // input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores the field and returns false only for an
                        // end-group tag, which also ends this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint; a later occurrence of the same tag overwrites
                    // the earlier value.
                    case 8: {
                        int rawValue = input.readEnum();
                        ResultCode value = ResultCode.forNumber(rawValue);
                        // A number with no ResultCode constant, e.g. 7, is not dropped: it is kept
                        // as an unknown varint under field 1, code keeps its SUCCESS default and
                        // hasCode stays false.
                        if (value == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                        } else {
                            bitField0 |= 0x00000001;
                            code = value;
                        }
                        break;
                    }
                    case 18: {
                        bitField0 |= 0x00000002;
                        // Stored as raw bytes; getDescription decodes them to a String only when
                        // first asked.
                        description = input.readBytes();
                        break;
                    }
                    case 26: {
                        // If field 3 was already read, the new copy is merged into the earlier one
                        // instead of replacing it, so fields present only in the first copy
                        // survive.
                        ResponseInfo.Builder subBuilder = null;
                        if (((bitField0 & 0x00000004) == 0x00000004)) {
                            subBuilder = info.toBuilder();
                        }
                        info = input.readMessage(ResponseInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(info);
                            info = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000004;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom keep the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so callers only ever see
            // InvalidProtocolBufferException from this constructor.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unfinished message handed out with an
            // exception still has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Every parseFrom and parseDelimitedFrom overload below goes through this parser, which builds
     * the message with the parsing constructor.
     */
    public static Parser<Response> PARSER = new AbstractParser<Response>() {
        public Response parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Response(input, extensionRegistry);
        }
    };

    @Override
    public Parser<Response> getParserForType() {
        return PARSER;
    }

    // Presence bits: 1 = code, 2 = description, 4 = info.
    int bitField0;
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Meaningful only when bit 0x01 of bitField0 is set; otherwise it holds the SUCCESS default.
     */
    ResultCode code;

    @Override
    public boolean hasCode() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    @Override
    public ResultCode getCode() {
        return code;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below switch it to whichever form was
     * last asked for.
     */
    Object description;

    @Override
    public boolean hasDescription() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    @Override
    public String getDescription() {
        // Returns the cached String, or decodes the stored bytes as UTF-8.
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Only valid UTF-8 is cached as a String, so invalid bytes are kept intact and
            // getDescriptionBytes and writeTo still emit the bytes as received.
            if (bs.isValidUtf8()) {
                description = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getDescriptionBytes() {
        // Encodes a cached String as UTF-8 once and keeps the bytes, so repeated size computation
        // and writing do not re-encode it.
        Object ref = description;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INFO_FIELD_NUMBER = 3;
    ResponseInfo info;

    @Override
    public boolean hasInfo() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public ResponseInfo getInfo() {
        return info;
    }

    @Override
    public ResponseInfoOrBuilder getInfoOrBuilder() {
        return info;
    }

    private void initFields() {
        // Field defaults: SUCCESS, empty text and the empty ResponseInfo. Presence bits are not
        // touched here, so getters return these values while has... still returns false.
        code = ResultCode.SUCCESS;
        description = "";
        info = ResponseInfo.getDefaultInstance();
    }
    /**
     * -1 means not yet computed, 1 means initialized; there are no required fields, so the check
     * below always ends in true.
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
        // Fills the memoized sizes of this message and of info before any byte is written, so
        // writeMessage below can read the nested length prefix without recomputing it.
        getSerializedSize();
        // Fields go out in field-number order and only when their presence bit is set, so a field
        // that was never set costs no bytes even though its getter returns a default.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, code.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, info);
        }
        // Unknown fields captured during parsing are appended last, so fields this class does not
        // know survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        // Reusing the cached size is valid because the fields cannot change after construction.
        // Example: code INVALID_REQUEST gives 1 tag byte + 1 varint byte = 2, description "ok"
        // gives 1 tag + 1 length + 2 bytes = 4, for 6 in total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeEnumSize(1, code.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(3, info);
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
     * Convenience overloads; each delegates to PARSER and throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static Response parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream; returns null when the stream is already at its end.
     */
    public static Response parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Response parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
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
     * Starts a builder preloaded with the prototype's set fields; fields unset in the prototype
     * stay unset.
     */
    public static Builder newBuilder(Response prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Used when this message is edited as a child of another builder; the parent is notified of
     * changes through onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of Response with its own values and presence bits; setters set the bit
     * and call onChanged, clear methods reset both value and bit.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder>
            implements ResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ResponseProto.responseDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ResponseProto.responseFieldAccessors
                    .ensureFieldAccessorsInitialized(Response.class, Builder.class);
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
            // When the runtime is configured to always use field builders, creates the info field
            // builder up front instead of on first use.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getInfoFieldBuilder();
            }
        }
        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            super.clear();
            code = ResultCode.SUCCESS;
            bitField0 = (bitField0 & ~0x00000001);
            description = "";
            bitField0 = (bitField0 & ~0x00000002);
            if (infoBuilder == null) {
                info = ResponseInfo.getDefaultInstance();
            } else {
                infoBuilder.clear();
            }
            bitField0 = (bitField0 & ~0x00000004);
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a partial build, so the clone shares no mutable field state with this
            // builder.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ResponseProto.responseDescriptor;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return Response.getDefaultInstance();
        }

        @Override
        public Response build() {
            Response result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Response buildPartial() {
            // Values are copied whether or not their bit is set, but only set bits carry over;
            // e.g. builder bits 0b101 give a message where hasCode and hasInfo are true and
            // hasDescription is false.
            Response result = new Response(this);
            int fromBitField0 = bitField0;
            int toBitField0 = 0;
            if (((fromBitField0 & 0x00000001) == 0x00000001)) {
                toBitField0 |= 0x00000001;
            }
            result.code = code;
            if (((fromBitField0 & 0x00000002) == 0x00000002)) {
                toBitField0 |= 0x00000002;
            }
            result.description = description;
            if (((fromBitField0 & 0x00000004) == 0x00000004)) {
                toBitField0 |= 0x00000004;
            }
            if (infoBuilder == null) {
                result.info = info;
            } else {
                // With a field builder in use, info is null, so the nested message is built from
                // the field builder instead.
                result.info = infoBuilder.build();
            }
            result.bitField0 = toBitField0;
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Response) {
                // A Response goes through the typed merge below; any other message is handed to
                // the base class's reflective merge.
                return mergeFrom((Response) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Response other) {
            // The default instance has no fields set, so merging it would change nothing.
            if (other == Response.getDefaultInstance()) return this;
            if (other.hasCode()) {
                setCode(other.getCode());
            }
            if (other.hasDescription()) {
                // Copies the raw String or ByteString as is, skipping any UTF-8 conversion.
                bitField0 |= 0x00000002;
                description = other.description;
                onChanged();
            }
            if (other.hasInfo()) {
                mergeInfo(other.getInfo());
            }
            // Unknown fields of other are combined with those already held by this builder.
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
            Response parsedMessage = null;
            // Parses a whole message and then merges it, so fields read here overwrite or merge
            // into those already in the builder.
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read so far are still merged by the finally block
                // before the exception propagates.
                parsedMessage = (Response) e.getUnfinishedMessage();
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
         * Builder defaults mirror initFields, so an untouched builder builds a message equal to
         * the default instance.
         */
        private ResultCode code = ResultCode.SUCCESS;
        @Override
        public boolean hasCode() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        @Override
        public ResultCode getCode() {
            return code;
        }
        public Builder setCode(ResultCode value) {
            // Null is rejected because there is no null enum value to write; clearCode is the way
            // to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            code = value;
            onChanged();
            return this;
        }
        public Builder clearCode() {
            bitField0 = (bitField0 & ~0x00000001);
            code = ResultCode.SUCCESS;
            onChanged();
            return this;
        }

        private Object description = "";
        @Override
        public boolean hasDescription() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        @Override
        public String getDescription() {
            Object ref = description;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                description = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getDescriptionBytes() {
            Object ref = description;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                description = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            description = value;
            onChanged();
            return this;
        }
        public Builder clearDescription() {
            bitField0 = (bitField0 & ~0x00000002);
            // Resets to the same value the default instance reports for this field.
            description = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            description = value;
            onChanged();
            return this;
        }

        /**
         * Exactly one of info and infoBuilder holds the live value: info until getInfoFieldBuilder
         * runs, then infoBuilder, with info set to null.
         */
        private ResponseInfo info = ResponseInfo.getDefaultInstance();
        private SingleFieldBuilder<
                ResponseInfo, ResponseInfo.Builder, ResponseInfoOrBuilder> infoBuilder;
        @Override
        public boolean hasInfo() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        @Override
        public ResponseInfo getInfo() {
            // Reads through the field builder once one exists, since info is null from then on.
            if (infoBuilder == null) {
                return info;
            } else {
                return infoBuilder.getMessage();
            }
        }
        /**
         * Replaces the nested message outright; mergeInfo combines with the current one instead.
         */
        public Builder setInfo(ResponseInfo value) {
            if (infoBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                info = value;
                onChanged();
            } else {
                infoBuilder.setMessage(value);
            }
            bitField0 |= 0x00000004;
            return this;
        }
        public Builder setInfo(
                ResponseInfo.Builder builderForValue) {
            if (infoBuilder == null) {
                info = builderForValue.build();
                onChanged();
            } else {
                infoBuilder.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000004;
            return this;
        }
        public Builder mergeInfo(ResponseInfo value) {
            // With info present and not the empty default, fields of value overwrite or merge into
            // the current ones, e.g. a current info holding tags merged with a value holding only
            // tagPolicy keeps the tags and gains tagPolicy; otherwise value simply replaces info.
            if (infoBuilder == null) {
                if (((bitField0 & 0x00000004) == 0x00000004) &&
                        info != ResponseInfo.getDefaultInstance()) {
                    info =
                            ResponseInfo.newBuilder(info).mergeFrom(value).buildPartial();
                } else {
                    info = value;
                }
                onChanged();
            } else {
                infoBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000004;
            return this;
        }
        public Builder clearInfo() {
            // Clears the presence bit and resets the value; an existing field builder is cleared
            // in place.
            if (infoBuilder == null) {
                info = ResponseInfo.getDefaultInstance();
                onChanged();
            } else {
                infoBuilder.clear();
            }
            bitField0 = (bitField0 & ~0x00000004);
            return this;
        }
        public ResponseInfo.Builder getInfoBuilder() {
            // Marks info present before returning, so a nested builder obtained this way counts as
            // set even if it is never edited.
            bitField0 |= 0x00000004;
            onChanged();
            return getInfoFieldBuilder().getBuilder();
        }
        @Override
        public ResponseInfoOrBuilder getInfoOrBuilder() {
            // Returns the live child builder's view when one exists, otherwise the stored message.
            if (infoBuilder != null) {
                return infoBuilder.getMessageOrBuilder();
            } else {
                return info;
            }
        }
        private SingleFieldBuilder<
                ResponseInfo, ResponseInfo.Builder, ResponseInfoOrBuilder>
        getInfoFieldBuilder() {
            if (infoBuilder == null) {
                infoBuilder = new SingleFieldBuilder<
                        ResponseInfo, ResponseInfo.Builder, ResponseInfoOrBuilder>(
                        info,
                        getParentForChildren(),
                        isClean());
                // From here on infoBuilder is the only source of the nested value.
                info = null;
            }
            return infoBuilder;
        }
    }
}
