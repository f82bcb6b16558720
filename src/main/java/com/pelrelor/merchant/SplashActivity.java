/*
 * Shows a splash screen: the logo layout grows from the bottom and the tagline layout grows from
 * the top. After 2000 ms it runs a posted Runnable built with this activity.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.example.commonutils.AnimResources;

public class SplashActivity extends Activity {

    public LinearLayout logoLayout, taglineLayout;
    public Animation growFromBottomAnimation, growFromTopAnimation;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.splash);

        logoLayout = (LinearLayout) findViewById(ViewIds.lin_lay);
        taglineLayout = (LinearLayout) findViewById(ViewIds.lin_lay2);

        // Load the grow-from-bottom and grow-from-top animations
        growFromBottomAnimation = AnimationUtils.loadAnimation(this, AnimResources.grow_from_bottom);
        growFromTopAnimation = AnimationUtils.loadAnimation(this, AnimResources.grow_from_top);

        // Attach the growFromBottomAnimation and growFromTopAnimation to the corresponding layouts
        logoLayout.setAnimation(growFromBottomAnimation);
        taglineLayout.setAnimation(growFromTopAnimation);


        int SPLASH_TIME_OUT = 2000;
        // new Handler() binds to the Looper of the calling thread, here the main thread, so the
        // Runnable runs on the UI thread 2 seconds later.
        new Handler().postDelayed(new androidx.biometric.B(this, 10), SPLASH_TIME_OUT);
    }

}
