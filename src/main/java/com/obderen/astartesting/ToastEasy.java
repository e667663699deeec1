/*
 * Shows a short toast with the given message as soon as it is constructed.
 */
package com.obderen.astartesting;

import android.content.Context;
import android.widget.Toast;

public class ToastEasy {
public ToastEasy(Context ctx, String msg) {
    Toast.makeText(ctx,
            msg,
            Toast.LENGTH_SHORT).show();
}
}
