/*
 * Single-method callback that receives a loading flag as a string.
 */
package com.selbelor.findtheway;

public interface LoadingFlagCallBack {
    public void LoadFlag(String mFlag);
}
