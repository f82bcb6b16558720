// Stand-in for BottomDialogs' style ids (com.github.javiersantos.bottomdialogs, R.style), which no registry
// here serves. Looked up by name in the app's resources when a builder (a) is made; without the style the
// platform's dialog theme is used.
package com.github.javiersantos.bottomdialogs;

import android.content.Context;

public final class d {
    public static int BottomDialogs = android.R.style.Theme_DeviceDefault_Light_Dialog;

    private d() {
    }

    static void resolve(Context context) {
        int style = context.getResources().getIdentifier("BottomDialogs", "style", context.getPackageName());
        if (style != 0) {
            BottomDialogs = style;
        }
    }
}
