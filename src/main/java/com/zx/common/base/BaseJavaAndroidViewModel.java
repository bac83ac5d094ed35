package com.zx.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

/**
 * Adds nothing to StoreViewModel and only passes both arguments through.
 */
public class BaseJavaAndroidViewModel extends StoreViewModel {
  public BaseJavaAndroidViewModel(@NonNull Application application, @NonNull SavedStateHandle savedStateHandle) {
    super(application, savedStateHandle);
  }
}
