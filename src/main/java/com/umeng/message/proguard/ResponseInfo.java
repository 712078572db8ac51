package com.umeng.message.proguard;

import java.io.IOException;
import java.io.InputStream;

public  final class ResponseInfo extends p implements ResponseInfoOrBuilder {
    private ResponseInfo(p$a<?> builder) {
        super(builder);
        this.unknownFields = builder.b_();
    }
    private ResponseInfo(boolean noInit) {
        this.unknownFields = P.c();
    }

    private static final ResponseInfo defaultInstance = new ResponseInfo(true);

    static {
        defaultInstance.initFields();
    }

    public static ResponseInfo getDefaultInstance() {
        return defaultInstance;
    }

    public ResponseInfo defaultInstance() {
        return defaultInstance;
    }

    public static final k$a getDescriptor() {
        return ResponseProto.infoDescriptor;
    }
    @Override
    protected p$g l() {
        return ResponseProto.infoFieldAccessors.a(ResponseInfo.class, ResponseInfoBuilder.class);
    }

    private final P unknownFields;
    @Override
    public final P b_() {
        return this.unknownFields;
    }
    private ResponseInfo(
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
                        bitField0 |= 0x00000001;
                        launchPolicy = input.g();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        tagPolicy = input.g();
                        break;
                    }
                    case 26: {
                        bitField0 |= 0x00000004;
                        deviceTokens = input.l();
                        break;
                    }
                    case 32: {
                        bitField0 |= 0x00000008;
                        tagRemainCount = input.g();
                        break;
                    }
                    case 42: {
                        bitField0 |= 0x00000010;
                        tags = input.l();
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
    public static B<ResponseInfo> PARSER = new ABABClosure();

    @Override
    public B<ResponseInfo> m() {
        return PARSER;
    }

    // Presence bits: 1 = launch policy, 2 = tag policy, 4 = device tokens, 8 = tag remain count, 16 = tags.
    int bitField0;
    public static final int LAUNCH_POLICY_FIELD_NUMBER = 1;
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
    Object deviceTokens;

    @Override
    public boolean hasDeviceTokens() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public String getDeviceTokens() {
        Object ref = deviceTokens;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g bs =
                    (g) ref;
            String s = bs.h();
            if (bs.i()) {
                deviceTokens = s;
            }
            return s;
        }
    }

    @Override
    public g
    getDeviceTokensBytes() {
        Object ref = deviceTokens;
        if (ref instanceof String) {
            g b =
                    g.a((String) ref);
            deviceTokens = b;
            return b;
        } else {
            return (g) ref;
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
            g bs =
                    (g) ref;
            String s = bs.h();
            if (bs.i()) {
                tags = s;
            }
            return s;
        }
    }

    @Override
    public g
    getTagsBytes() {
        Object ref = tags;
        if (ref instanceof String) {
            g b =
                    g.a((String) ref);
            tags = b;
            return b;
        } else {
            return (g) ref;
        }
    }

    private void initFields() {
        launchPolicy = 0;
        tagPolicy = 0;
        deviceTokens = "";
        tagRemainCount = 0;
        tags = "";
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
            output.a(1, launchPolicy);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.a(2, tagPolicy);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.a(3, getDeviceTokensBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.a(4, tagRemainCount);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.a(5, getTagsBytes());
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
                    .g(1, launchPolicy);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += i
                    .g(2, tagPolicy);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += i
                    .c(3, getDeviceTokensBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += i
                    .g(4, tagRemainCount);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += i
                    .c(5, getTagsBytes());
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

    public static ResponseInfo parseFrom(g data)
            throws s {
        return PARSER.d(data);
    }
    public static ResponseInfo parseFrom(
            g data,
            n extensionRegistry)
            throws s {
        return PARSER.d(data, extensionRegistry);
    }
    public static ResponseInfo parseFrom(byte[] data)
            throws s {
        return PARSER.d(data);
    }
    public static ResponseInfo parseFrom(
            byte[] data,
            n extensionRegistry)
            throws s {
        return PARSER.d(data, extensionRegistry);
    }
    public static ResponseInfo parseFrom(InputStream input)
            throws s {
        return PARSER.h(input);
    }
    public static ResponseInfo parseFrom(
            InputStream input,
            n extensionRegistry)
            throws s {
        return PARSER.h(input, extensionRegistry);
    }
    public static ResponseInfo parseDelimitedFrom(InputStream input)
            throws s {
        return PARSER.f(input);
    }
    public static ResponseInfo parseDelimitedFrom(
            InputStream input,
            n extensionRegistry)
            throws s {
        return PARSER.f(input, extensionRegistry);
    }
    public static ResponseInfo parseFrom(h input)
            throws s {
        return PARSER.d(input);
    }
    public static ResponseInfo parseFrom(
            h input,
            n extensionRegistry)
            throws s {
        return PARSER.b(input, extensionRegistry);
    }

    public static ResponseInfoBuilder newBuilder() {
        return ResponseInfoBuilder.create();
    }
    public ResponseInfoBuilder newBuilderForType() {
        return newBuilder();
    }
    public static ResponseInfoBuilder newBuilder(ResponseInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ResponseInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ResponseInfoBuilder newBuilderForType(p$b parent) {
        ResponseInfoBuilder builder = new ResponseInfoBuilder(parent);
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
