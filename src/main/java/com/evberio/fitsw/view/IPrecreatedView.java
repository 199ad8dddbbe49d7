/*
 * The two outcomes Precreated_Presenter reports; onInvalidData also carries its no-internet and
 * error messages.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.PrecreatedData;

public interface IPrecreatedView {
    public void onValidData(PrecreatedData precreatedData);
    public void onInvalidData(String message);
}
