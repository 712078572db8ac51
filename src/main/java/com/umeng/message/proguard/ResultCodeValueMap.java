/*
 * Exposes ResultCode.forNumber through the runtime's enum lookup interface; unknown numbers give
 * null.
 */
package com.umeng.message.proguard;

import com.google.protobuf.Internal;

final class ResultCodeValueMap implements Internal.EnumLiteMap<ResultCode> {
    @Override
    public ResultCode findValueByNumber(int number) {
        return ResultCode.forNumber(number);
    }
}
