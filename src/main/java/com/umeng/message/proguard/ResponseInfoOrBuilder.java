/*
 * Declares the read-only view shared by ResponseInfo and its Builder, so callers can read the five
 * fields and their presence from either.
 */
package com.umeng.message.proguard;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public   interface ResponseInfoOrBuilder extends
        MessageOrBuilder {
    public boolean hasLaunchPolicy();

    public int getLaunchPolicy();

    public boolean hasTagPolicy();

    public int getTagPolicy();

    public boolean hasDeviceTokens();

    public String getDeviceTokens();

    /**
     * Raw UTF-8 form of getDeviceTokens, returned without decoding.
     */
    public ByteString
    getDeviceTokensBytes();

    public boolean hasTagRemainCount();

    public int getTagRemainCount();

    public boolean hasTags();

    public String getTags();

    public ByteString
    getTagsBytes();
}
