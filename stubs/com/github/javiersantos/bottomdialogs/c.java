// Stand-in for BottomDialogs' layout ids (com.github.javiersantos.bottomdialogs, R.layout), which no registry
// here serves. Looked up by name in the app's resources when a builder (a) is made; 0 when absent.
package com.github.javiersantos.bottomdialogs;

import android.content.Context;

public final class c {
    public static int library_bottom_dialog;

    private c() {
    }

    static void resolve(Context context) {
        library_bottom_dialog = context.getResources()
                .getIdentifier("library_bottom_dialog", "layout", context.getPackageName());
    }
}
