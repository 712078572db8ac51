package com.umeng.message.proguard;

final class ResponseProtoDescriptorAssigner implements k$g$a {
    @Override
    public m a(k$g root) {
        ResponseProto.fileDescriptor = root;
        ResponseProto.responseDescriptor = (k$a) ResponseProto.getFileDescriptor().e().get(0);
        ResponseProto.responseFieldAccessors = new p$g(ResponseProto.responseDescriptor, new String[] { "Code", "Description", "Info" });
        ResponseProto.infoDescriptor = (k$a) ResponseProto.responseDescriptor.j().get(0);
        ResponseProto.infoFieldAccessors = new p$g(ResponseProto.infoDescriptor, new String[] { "LaunchPolicy", "TagPolicy", "DeviceTokens", "TagRemainCount", "Tags" });
        return null;
    }
}
