package com.umeng.message.proguard;

public   interface ResponseOrBuilder extends
        A {
    public boolean hasCode();

    public ResultCode getCode();

    public boolean hasDescription();

    public String getDescription();

    public g
    getDescriptionBytes();

    public boolean hasInfo();

    public ResponseInfo getInfo();

    public ResponseInfoOrBuilder getInfoOrBuilder();
}
