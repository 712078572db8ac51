package com.umeng.message.proguard;

public final class ResponseProto {
    private ResponseProto() {
    }

    public static void registerAllExtensions(m registry) {
    }

    public static k$g getFileDescriptor() {
        return fileDescriptor;
    }

    static k$g fileDescriptor;
    static k$a responseDescriptor;
    static p$g responseFieldAccessors;
    static k$a infoDescriptor;
    static p$g infoFieldAccessors;

    // Builds the file descriptor; the assigner then fills in the message descriptors and accessors.
    static {
        String[] descriptorData = { "",
                "" };
        k$g$a assigner = new ResponseProtoDescriptorAssigner();
        k$g.a(descriptorData, new k$g[0], assigner);
    }
}
