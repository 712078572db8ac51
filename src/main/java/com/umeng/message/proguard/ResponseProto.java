/*
 * Holds the file descriptor and the descriptors and reflection tables for Response and
 * ResponseInfo in static fields. The static block builds the file descriptor from the serialized
 * descriptor data with no dependencies and hands it to ResponseProtoDescriptorAssigner, which
 * fills the other fields; the first read of any of them triggers this initialization.
 */
package com.umeng.message.proguard;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class ResponseProto {
    private ResponseProto() {
    }

    /**
     * No extensions are declared, so nothing is registered.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.FileDescriptor fileDescriptor;
    static Descriptors.Descriptor responseDescriptor;
    static GeneratedMessage.FieldAccessorTable responseFieldAccessors;
    static Descriptors.Descriptor infoDescriptor;
    static GeneratedMessage.FieldAccessorTable infoFieldAccessors;

    // Builds the file descriptor; the assigner then fills in the message descriptors and accessors.
    static {
        String[] descriptorData = { "",
                "" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new ResponseProtoDescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }
}
