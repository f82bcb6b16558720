// Stand-in for BottomDialogs' builder (com.github.javiersantos.bottomdialogs), which no registry here serves:
// what the bottom dialog shows (d icon, e title, f custom view, g cancelable) and, once built, the dialog (c).
// Making a builder looks the library's resource ids (b, c, d) up by name in the app's resources.
package com.github.javiersantos.bottomdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a {
    public final Activity a;
    public final Context b;
    public Dialog c;
    public Drawable d;
    public CharSequence e;
    public View f;
    public boolean g = true;

    public a(Activity activity) {
        this.a = activity;
        this.b = activity;
        com.github.javiersantos.bottomdialogs.b.resolve(activity);
        com.github.javiersantos.bottomdialogs.c.resolve(activity);
        com.github.javiersantos.bottomdialogs.d.resolve(activity);
    }
}
