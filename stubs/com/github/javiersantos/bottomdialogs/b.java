// Stand-in for BottomDialogs' view ids (com.github.javiersantos.bottomdialogs, R.id), which no registry here
// serves. The ids are looked up by name in the app's resources when a builder (a) is made; 0 when absent.
package com.github.javiersantos.bottomdialogs;

import android.content.Context;

public final class b {
    public static int bottomDialog_icon;
    public static int bottomDialog_title;
    public static int bottomDialog_content;
    public static int bottomDialog_custom_view;
    public static int bottomDialog_cancel;
    public static int bottomDialog_ok;

    private b() {
    }

    static void resolve(Context context) {
        bottomDialog_icon = id(context, "bottomDialog_icon");
        bottomDialog_title = id(context, "bottomDialog_title");
        bottomDialog_content = id(context, "bottomDialog_content");
        bottomDialog_custom_view = id(context, "bottomDialog_custom_view");
        bottomDialog_cancel = id(context, "bottomDialog_cancel");
        bottomDialog_ok = id(context, "bottomDialog_ok");
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
