/*
 * Exposed to JavaScript in a WebView so the loaded page can report a payment result. A code of "0"
 * shows a success toast; any other code shows an error toast. Both paths restart HomeActivity in a
 * fresh task with type "USER".
 */
package com.syrerio.naeman.Utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.R;

class WebPayInterface {
    Context context;
    String code;
    String shat;

    /** Instantiate the interface and set the context */
    public WebPayInterface(Context c) {
        context = c;
    }

    /** Called from the payment page with the payment result code */
    @JavascriptInterface
    public void PaymentFinished(String resultCode) {
        // JavaScript interface methods are called on a WebView background thread, not the main
        // thread.
        code = resultCode ;
        Log.e("code",code+"GOOD");
        Log.e("shat",shat+"GOOD");

        // Success is decided by exact string match, so "00" or " 0" take the error path.
        if (code.equals("0")) {
            ParentClass.makeSuccessToast(context, context.getString(R.string.paymentDoneSucccufully));
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("type", "USER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With NEW_TASK, CLEAR_TASK removes the existing task, including the payment screen,
            // so Back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("type", "USER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            ParentClass.makeErrorToast(context,context.getString(R.string.paymentErore));
            Log.e("errrorrr","errrrorrr");

        }
    }
}
