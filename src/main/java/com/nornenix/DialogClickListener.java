/*
 * Serves three NPEditeProfile dialogs, picked by type: 0 shows the npbtn_ekyc button, 1 is an
 * image-source chooser whose item 0 starts the camera and item 1 the gallery, and any other type
 * hides the button, closes the profile and opens NPHomePage with backpage set to home.
 */
package com.nornenix;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.core.content.FileProvider;

import java.io.File;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final NPEditeProfile profile;
    public final int type;

    public DialogClickListener(NPEditeProfile profile, int type) {
        this.type = type;
        this.profile = profile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NPEditeProfile profile = this.profile;
        switch (type) {
            case 0:
                ((Button) profile.findCachedViewById(ViewIdResources.npbtn_ekyc)).setVisibility(0);
                return;
            case 1:
                if (which == 0) {
                    // A millisecond timestamp names each capture in the cache directory;
                    // getUriForFile throws IllegalArgumentException if no provider with the
                    // authority package name plus .provider covers this path.
                    String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(profile.getCacheDir(), fileName);
                    Uri uriForFile = FileProvider.getUriForFile(profile, profile.getPackageName() + ".provider", file);
                    // Stored before launch because the camera result callback crops the image
                    // found at cameraImageUri.
                    profile.cameraImageUri = uriForFile;
                    profile.takePictureLauncher.launch(uriForFile);
                } else if (which == 1) {
                    profile.openGallery();
                }
                return;
            default:
                ((Button) profile.findCachedViewById(ViewIdResources.npbtn_ekyc)).setVisibility(8);
                profile.finish();
                Intent intent = new Intent(profile, NPHomePage.class);
                intent.putExtra("backpage", "home");
                profile.startActivity(intent);
                profile.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                return;
        }
    }
}
