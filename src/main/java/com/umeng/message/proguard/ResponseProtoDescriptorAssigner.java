/*
 * Fills ResponseProto's static descriptor fields once the file descriptor is built: Response is
 * the first message type and ResponseInfo the first type nested inside it.
 */
package com.umeng.message.proguard;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class ResponseProtoDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        ResponseProto.fileDescriptor = root;
        ResponseProto.responseDescriptor = ResponseProto.getFileDescriptor().getMessageTypes().get(0);
        // Names are in field-number order; the runtime finds getCode, hasCode and the like by
        // prefixing these names.
        ResponseProto.responseFieldAccessors = new GeneratedMessage.FieldAccessorTable(ResponseProto.responseDescriptor, new String[] { "Code", "Description", "Info" });
        ResponseProto.infoDescriptor = ResponseProto.responseDescriptor.getNestedTypes().get(0);
        ResponseProto.infoFieldAccessors = new GeneratedMessage.FieldAccessorTable(ResponseProto.infoDescriptor, new String[] { "LaunchPolicy", "TagPolicy", "DeviceTokens", "TagRemainCount", "Tags" });
        // No extension registry is needed for this file.
        return null;
    }
}
