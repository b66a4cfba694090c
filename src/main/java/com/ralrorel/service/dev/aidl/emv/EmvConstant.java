package com.ralrorel.service.dev.aidl.emv;

/**
 * EMV 常量
 */
public class EmvConstant {

    /** 交易流程，按序号在 Parcel 中传递：0 完整流程，1 简易流程，2 qPBOC */
    public enum FLOW {
        /**
         * New flows go at the end. Moving one renumbers every flow after it.
         */
        COMPLETE, SIMPLE, QPBOC
    }
}
