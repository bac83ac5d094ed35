package com.zx.common.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.navi2.NaviComponent;

/**
 * Fragment / Activity 基类接口
 */
public interface IView extends NaviComponent, LifecycleOwner, ViewModelStoreOwner {

}
