package com.pelronix.base.mvvm;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel的基类
 */
public abstract class BaseViewModel extends ViewModel {
}
