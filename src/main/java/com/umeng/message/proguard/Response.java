package com.umeng.message.proguard;

import java.io.IOException;
import java.io.InputStream;

public  final class Response extends p
        implements ResponseOrBuilder {
    private Response(p$a<?> builder) {
        super(builder);
        this.unknownFields = builder.b_();
    }
    private Response(boolean noInit) {
        this.unknownFields = P.c();
    }

    private static final Response defaultInstance = new Response(true);

    static {
        defaultInstance.initFields();
    }

    public static Response getDefaultInstance() {
        return defaultInstance;
    }

    public Response defaultInstance() {
        return defaultInstance;
    }

    public static final k$a getDescriptor() {
        return ResponseProto.responseDescriptor;
    }
    @Override
    protected p$g l() {
        return ResponseProto.responseFieldAccessors.a(Response.class, ResponseBuilder.class);
    }

    private final P unknownFields;
    @Override
    public final P b_() {
        return this.unknownFields;
    }
    private Response(
            h input,
            n extensionRegistry) throws s {
        initFields();
        P$a unknownFields = P.b();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!a(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.n();
                        ResultCode value = ResultCode.forNumber(rawValue);
                        if (value == null) {
                            unknownFields.a(1, rawValue);
                        } else {
                            bitField0 |= 0x00000001;
                            code = value;
                        }
                        break;
                    }
                    case 18: {
                        bitField0 |= 0x00000002;
                        description = input.l();
                        break;
                    }
                    case 26: {
                        ResponseInfoBuilder subBuilder = null;
                        if (((bitField0 & 0x00000004) == 0x00000004)) {
                            subBuilder = info.toBuilder();
                        }
                        info = input.a(ResponseInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(info);
                            info = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000004;
                        break;
                    }
                }
            }
        } catch (s e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new s(
                    e.getMessage()).a(this);
        } finally {
            this.unknownFields = unknownFields.b();
            ad();
        }
    }
    public static B<Response> PARSER = new ABAClosure();

    @Override
    public B<Response> m() {
        return PARSER;
    }

    // Presence bits: 1 = code, 2 = description, 4 = info.
    int bitField0;
    public static final int CODE_FIELD_NUMBER = 1;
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
    Object description;

    @Override
    public boolean hasDescription() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    @Override
    public String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g bs =
                    (g) ref;
            String s = bs.h();
            if (bs.i()) {
                description = s;
            }
            return s;
        }
    }

    @Override
    public g
    getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            g b =
                    g.a((String) ref);
            description = b;
            return b;
        } else {
            return (g) ref;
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
        code = ResultCode.SUCCESS;
        description = "";
        info = ResponseInfo.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(i output)
            throws IOException {
        d();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.d(1, code.a());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.a(2, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.c(3, info);
        }
        b_().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int d() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += i
                    .j(1, code.a());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += i
                    .c(2, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += i
                    .g(3, info);
        }
        size += b_().d();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object I() {
        return super.I();
    }

    public static Response parseFrom(g data)
            throws s {
        return PARSER.d(data);
    }
    public static Response parseFrom(
            g data,
            n extensionRegistry)
            throws s {
        return PARSER.d(data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
            throws s {
        return PARSER.d(data);
    }
    public static Response parseFrom(
            byte[] data,
            n extensionRegistry)
            throws s {
        return PARSER.d(data, extensionRegistry);
    }
    public static Response parseFrom(InputStream input)
            throws s {
        return PARSER.h(input);
    }
    public static Response parseFrom(
            InputStream input,
            n extensionRegistry)
            throws s {
        return PARSER.h(input, extensionRegistry);
    }
    public static Response parseDelimitedFrom(InputStream input)
            throws s {
        return PARSER.f(input);
    }
    public static Response parseDelimitedFrom(
            InputStream input,
            n extensionRegistry)
            throws s {
        return PARSER.f(input, extensionRegistry);
    }
    public static Response parseFrom(h input)
            throws s {
        return PARSER.d(input);
    }
    public static Response parseFrom(
            h input,
            n extensionRegistry)
            throws s {
        return PARSER.b(input, extensionRegistry);
    }

    public static ResponseBuilder newBuilder() {
        return ResponseBuilder.create();
    }
    public ResponseBuilder newBuilderForType() {
        return newBuilder();
    }
    public static ResponseBuilder newBuilder(Response prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ResponseBuilder newBuilderForType(p$b parent) {
        ResponseBuilder builder = new ResponseBuilder(parent);
        return builder;
    }

    @Override
    protected x$a b(p$b parent) {
        return newBuilderForType(parent);
    }

    @Override
    public x$a M() {
        return toBuilder();
    }

    @Override
    public x$a N() {
        return newBuilderForType();
    }

    @Override
    public y$a O() {
        return toBuilder();
    }

    @Override
    public y$a P() {
        return newBuilderForType();
    }

    @Override
    public y Q() {
        return defaultInstance();
    }

    @Override
    public x R() {
        return defaultInstance();
    }
}
