/*
 * Abstract view model holding three final MutableLiveData fields, a Boolean, a String and an
 * Object, created with the instance; the first two also have final getters.
 */
package com.pelronix.base.mvvm;

import androidx.lifecycle.MutableLiveData;

public abstract class StateViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> primaryLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> secondaryLiveData = new MutableLiveData<>();

    public final MutableLiveData<Object> tertiaryLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getPrimaryLiveData() {
        return primaryLiveData;
    }

    public final MutableLiveData<String> getSecondaryLiveData() {
        return secondaryLiveData;
    }
}
