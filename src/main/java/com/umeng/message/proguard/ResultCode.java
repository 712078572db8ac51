/*
 * Enumerates the three result codes carried in Response field 1 and maps between constants, wire
 * numbers and descriptor values. Each constant stores its position in the descriptor's value list
 * and its wire number, which are equal here. forNumber is the lookup used while parsing and
 * returns null for unknown numbers; valueOf maps a descriptor value back by position.
 */
package com.umeng.message.proguard;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ResultCode implements ProtocolMessageEnum {
    SUCCESS(0, 0),
    INVALID_REQUEST(1, 1),
    SERVER_EXCEPTION(2, 2),
    ;

    public static final int SUCCESS_VALUE = 0;

    public static final int INVALID_REQUEST_VALUE = 1;

    public static final int SERVER_EXCEPTION_VALUE = 2;

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Unknown numbers, e.g. 3 or -1, give null; callers must handle that, as Response's parser
     * does by keeping the number as an unknown field.
     */
    public static ResultCode forNumber(int value) {
        ResultCode result = null;
        switch (value) {
            case 0: result = SUCCESS; break;
            case 1: result = INVALID_REQUEST; break;
            case 2: result = SERVER_EXCEPTION; break;
        }
        return result;
    }

    public static Internal.EnumLiteMap<ResultCode>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static Internal.EnumLiteMap<ResultCode>
            internalValueMap =
            new ResultCodeValueMap();

    @Override
    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Indexed by position in the value list, not by wire number.
        return getDescriptor().getValues().get(index);
    }
    @Override
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // The first enum type declared inside the Response descriptor.
        return Response.getDescriptor().getEnumTypes().get(0);
    }

    private static final ResultCode[] VALUES = values();

    public static ResultCode valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // Descriptor index equals the ordinal, since VALUES comes from values() in declaration
        // order.
        return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private ResultCode(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
