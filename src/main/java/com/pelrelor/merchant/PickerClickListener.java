/*
 * Handles two click actions for a TopupRequest screen, chosen by mode. Mode 0 opens a date picker
 * that starts at today, blocks earlier dates, and forwards the chosen date to TagCallback mode 6
 * through DateSetForwarder mode 1. Every other mode requests media and camera permissions if any
 * is missing, then shows a two-item Camera/Gallery chooser. Item clicks in that chooser go to v
 * with mode 24, and the mode also sets TopupRequest.selectedBank to "recieptimage".
 */
package com.pelrelor.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.example.commonutils.DateSetForwarder;

import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {
    public final int mode;
    public final TopupRequest activity;

    public PickerClickListener(TopupRequest activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TopupRequest topupRequest = activity;

        switch (mode) {
            case 0:
                TagCallback callback = new TagCallback(this, 6);
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(
                        topupRequest,
                        new DateSetForwarder(callback, 1),
                        calendar.get(1),
                        calendar.get(2),
                        calendar.get(5)
                );
                // Setting the minimum date to the current time disables every day before today.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
                break;

            default:
                String[] perms = {
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };

                // Asks for all four permissions when at least one is missing. The answer arrives
                // in the activity's onRequestPermissionsResult with code 1, and the chooser below
                // is shown without waiting for it.
                if (!BasePage.hasPermissions(topupRequest, perms)) {
                    ActivityCompat.requestPermissions(topupRequest, perms, 1);
                }

                String[] options = {"Camera \ud83d\udcf8", "Gallery \ud83d\uddbc"};
                AlertDialog.Builder builder = new AlertDialog.Builder(topupRequest);
                builder.setTitle("Pick Image From \ud83d\udcf8 \ud83d\uddbc");
                builder.setItems(options, new androidx.biometric.v(topupRequest, 24));
                builder.create().show();
                // show does not block, so this static field is already set before the user picks
                // an item.
                TopupRequest.selectedBank = "recieptimage";
                break;
        }
    }
}
