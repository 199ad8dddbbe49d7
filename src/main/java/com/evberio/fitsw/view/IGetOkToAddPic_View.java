/*
 * Receives whether another picture may be added: the limit data or a refusal message.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GetOkToAddPicData;

public interface IGetOkToAddPic_View {
    public void onValidLimit(GetOkToAddPicData okToAddData);
    public void onInvalidLimit(String message);
}
