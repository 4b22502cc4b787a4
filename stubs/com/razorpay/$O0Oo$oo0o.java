// Stand-in for the payment SDK's context-bound helper (plain): a() keeps the application context.
package com.razorpay;

import android.content.Context;

public class $O0Oo$oo0o {
    public Context context;

    public static void a($O0Oo$oo0o helper, Context context) {
        helper.context = context.getApplicationContext();
    }
}
