package com.elrono.streams.WHMCSClientapp.CallBacks;

import com.elrono.streams.WHMCSClientapp.modelclassess.ActiveServiceModelClass;

import java.util.ArrayList;

public interface AllServiceApiCallBack {
    void onActiveServicesLoaded(ArrayList<ActiveServiceModelClass> services);

    void showError(String errorMsg);
}
