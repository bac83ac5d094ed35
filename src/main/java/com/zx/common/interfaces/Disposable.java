package com.zx.common.interfaces;

public interface Disposable {
    void dispose();
}
