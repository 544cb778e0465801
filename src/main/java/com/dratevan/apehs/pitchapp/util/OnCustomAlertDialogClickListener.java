/*
 * Two button callbacks, each given a Context. ProductAdapter passes an empty implementation to
 * CustomAlertDialog.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;

public interface OnCustomAlertDialogClickListener
{

	public void positiveButtonOnClick(Context context);

	public void negativeButtonOnClick(Context context);
}
