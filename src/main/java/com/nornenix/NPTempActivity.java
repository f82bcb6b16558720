/*
 * Reacts to results returned from other activities and from permission requests.
 */
package com.nornenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class NPTempActivity extends AppCompatActivity {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; any other result code finishes the activity.
        if (resultCode != -1) {
            this.finish();
        } else {
            if (requestCode == 69) {
                throw null;
            }

            if (requestCode == 200) {
                data.getData();
                throw null;
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permission result with any request code other than 201 finishes the activity.
        if (requestCode == 201) {
            throw null;
        } else {
            this.finish();
        }
    }
}
