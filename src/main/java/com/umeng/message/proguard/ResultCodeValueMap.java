package com.umeng.message.proguard;

final class ResultCodeValueMap implements r$b {
    public ResultCode forNumber(int number) {
        return ResultCode.forNumber(number);
    }

    @Override
    public r$a b(int number) {
        return forNumber(number);
    }
}
