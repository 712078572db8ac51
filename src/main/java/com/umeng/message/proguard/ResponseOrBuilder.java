/*
 * Declares the read-only view shared by Response and its Builder: each field has a has... presence
 * check and a getter.
 */
package com.umeng.message.proguard;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public   interface ResponseOrBuilder extends
        MessageOrBuilder {
    public boolean hasCode();

    public ResultCode getCode();

    public boolean hasDescription();

    public String getDescription();

    public ByteString
    getDescriptionBytes();

    public boolean hasInfo();

    public ResponseInfo getInfo();

    /**
     * Gives the child builder's view while one is being edited, otherwise the message.
     */
    public ResponseInfoOrBuilder getInfoOrBuilder();
}
