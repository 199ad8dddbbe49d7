package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;

/**
 * Stand-in for the legacy fork of SweetAlertDialog (its package is not served):
 * hands on to the served cn.pedant.SweetAlert.SweetAlertDialog.
 */
public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }
}
