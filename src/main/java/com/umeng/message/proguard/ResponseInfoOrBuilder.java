package com.umeng.message.proguard;

public   interface ResponseInfoOrBuilder extends
        A {
    public boolean hasLaunchPolicy();

    public int getLaunchPolicy();

    public boolean hasTagPolicy();

    public int getTagPolicy();

    public boolean hasDeviceTokens();

    public String getDeviceTokens();

    public g
    getDeviceTokensBytes();

    public boolean hasTagRemainCount();

    public int getTagRemainCount();

    public boolean hasTags();

    public String getTags();

    public g
    getTagsBytes();
}
