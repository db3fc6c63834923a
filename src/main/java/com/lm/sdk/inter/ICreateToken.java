package com.lm.sdk.inter;

/**
 * Result of LogicalApi.createToken.
 */
public interface ICreateToken {
    void getTokenSuccess();

    void error(String msg);
}
