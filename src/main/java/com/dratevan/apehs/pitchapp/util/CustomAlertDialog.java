/*
 * Wraps a styled, non-cancelable Dialog that shows a title, a message and up to two buttons, and
 * forwards button taps to a caller-supplied listener. Callers set the title and message first,
 * then call displayDialog, which reads them at that moment.
 */
package com.dratevan.apehs.pitchapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

public class CustomAlertDialog 
{
	private Dialog customeDialog;
	private Context context;
	private String message;
	private String title;
	private OnCustomAlertDialogClickListener interfaceObject;
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	/**
	 * The dialog is created once here, so repeated displayDialog calls reuse it and reset its
	 * content view.
	 */
	public CustomAlertDialog(Context context, OnCustomAlertDialogClickListener interfaceObject)
	{
		this.interfaceObject = interfaceObject;
		this.context = context;
		this.customeDialog = new Dialog(context, R.style.cust_dialog);
	}
       
   /**
    * Each flag decides whether its button is made visible and wired; a false flag leaves that
    * button as the layout defines it and ignores its text. Since the dialog is not cancelable, the
    * back key does not close it, so with both flags false nothing here dismisses it. The listener
    * runs before dismiss on either button.
    */
   public void displayDialog(boolean isPositiveButton, String positiveButtonText, boolean isNegativeButton, String negativeButtonText)
   {
	 customeDialog.setContentView(R.layout.custom_alert_dialog);
	 customeDialog.setTitle(title);
	 customeDialog.setCancelable(false);
	 
	 TextView displayText = (TextView) customeDialog.findViewById(R.id.displayedText);
	 displayText.setText(message);
	 
	 if(isPositiveButton) {
          Button positiveButton = (Button) customeDialog.findViewById(R.id.yesButton);
          positiveButton.setVisibility(View.VISIBLE);
          positiveButton.setText(positiveButtonText);
          positiveButton.setOnClickListener(new View.OnClickListener() 
          {
               @Override
               public void onClick(View v) 
               {
                    interfaceObject.positiveButtonOnClick(context);
                    customeDialog.dismiss();
               }
          });
     }

     if(isNegativeButton) 
     {
          Button negativeButton = (Button) customeDialog.findViewById(R.id.noButton);
          negativeButton.setVisibility(View.VISIBLE);
          negativeButton.setText(negativeButtonText);
          negativeButton.setOnClickListener(new View.OnClickListener() 
          {
               @Override
               public void onClick(View v)
               {
                    interfaceObject.negativeButtonOnClick(context);
                    customeDialog.dismiss();
               }
          });
     }

     customeDialog.show();
	 
    }
}
