package com.norvalia;

import android.app.Activity;

/**
 * The login request: its reply and error listeners show their messages on hostActivity, the
 * screen that sent it.
 */
public class LoginService {
    public static Activity hostActivity;
}
