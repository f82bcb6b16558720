/*
 * Receives results from activities and permission requests this screen started, and usually closes
 * itself. onActivityResult finishes at once unless the result code is RESULT_OK, then branches on
 * request codes 69 and 200. onRequestPermissionsResult finishes for any request code other than
 * 201.
 */
package com.norvalia.ImagePickerNew;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class TempActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.e(this);
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results close the screen before the request code is checked.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        // RESULT_OK with any other request code matches no case and leaves the screen open.
        switch (requestCode) {
            case 69:
                if (data != null) {
                    throw null;
                }
                finish();
                break;

            case 200:
                Uri resultUri = data.getData();
                throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            throw null;
        }
        finish();
    }
}
