package com.umeng.message.proguard;

public enum ResultCode implements C {
    SUCCESS(0, 0),
    INVALID_REQUEST(1, 1),
    SERVER_EXCEPTION(2, 2),
    ;

    public static final int SUCCESS_VALUE = 0;

    public static final int INVALID_REQUEST_VALUE = 1;

    public static final int SERVER_EXCEPTION_VALUE = 2;

    @Override
    public final int a() {
        return value;
    }

    public static ResultCode forNumber(int value) {
        ResultCode result = null;
        switch (value) {
            case 0: result = SUCCESS; break;
            case 1: result = INVALID_REQUEST; break;
            case 2: result = SERVER_EXCEPTION; break;
        }
        return result;
    }

    public static r$b<ResultCode>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static r$b<ResultCode>
            internalValueMap =
            new ResultCodeValueMap();

    @Override
    public final k$e
    c() {
        return (k$e) getDescriptor().h().get(index);
    }
    @Override
    public final k$d
    d() {
        return getDescriptor();
    }
    public static final k$d
    getDescriptor() {
        return (k$d) Response.getDescriptor().k().get(0);
    }

    private static final ResultCode[] VALUES = values();

    public static ResultCode valueOf(
            k$e desc) {
        if (desc.g() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.b()];
    }

    private final int index;
    private final int value;

    private ResultCode(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
