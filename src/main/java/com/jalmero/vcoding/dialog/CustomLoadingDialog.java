/*
 * A plain dialog that shows a spinner while a connection is being made.
 */
package com.jalmero.vcoding.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jalmero.vcoding.R;

/** The spinner shown while a connection is being made. */
public final class CustomLoadingDialog extends Dialog {
    public Activity activity;

    public CustomLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, which Dialog runs on the first show, so nothing is
        // inflated before then.
        setContentView(R.layout.dialog_loading);
    }
}
