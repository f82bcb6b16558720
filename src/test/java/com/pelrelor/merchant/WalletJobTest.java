package com.pelrelor.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.canhub.cropper.CropImage;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the top-up and member job tests share: tapping a tile or a row by its text, and the store's members. */
public abstract class WalletJobTest extends JobTest {
    /** Logs in and taps the home screen's tile, quick action or tab showing that text; the screen it starts, set up. */
    protected <T extends Activity> T open(String userId, String password, String text, Class<T> screen) {
        HomePage home = logIn(startToLogin(), userId, password);
        clickText(home, text);
        return follow(home, screen);
    }

    /** Waits for the screen that the activity starts and sets it up. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = waitForStart(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle(1);
        return activity;
    }

    /** Clicks the nearest clickable view around the text, scrolling the lists of the screen until it shows. */
    protected static void clickText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View found = find(root, text);
        for (int step = 0; found == null && step < 30; step++) {
            scrollLists(root, step);
            idle(0);
            found = find(root, text);
        }
        assertNotNull("no view shows " + text + ": " + texts(root), found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        idle(0);
    }

    private static void scrollLists(View view, int position) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && position < ((RecyclerView) view).getAdapter().getItemCount()) {
            ((RecyclerView) view).scrollToPosition(position);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i), position);
            }
        }
    }

    /** Lets the app's requests run until the condition holds (at most 20 s). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); sleep()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    protected double balance(String userId) {
        return server.store.member(userId).optDouble("balance");
    }

    /** The store's rows under that key whose field has that value. */
    protected JSONArray rows(String key, String field, String value) throws Exception {
        JSONArray all = server.store.list(key);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (value.equals(row.optString(field))) {
                rows.put(row);
            }
        }
        return rows;
    }

    protected static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNQSDgARwzEcQD+QxQB7BidQwAAAABJRU5ErkJggg==";

    private static ShadowActivity.IntentForResult nextForResult(Activity activity, String action) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action == null ? next.intent.getComponent() != null : action.equals(next.intent.getAction())) {
                return next;
            }
        }
        return null;
    }

    /**
     * With the Camera/Gallery chooser showing: Gallery, then the gallery app's pick of an image and the crop screen's
     * result (a small PNG), as those screens return them.
     */
    protected static void pickFromGallery(Activity activity) throws Exception {
        idle(0);
        shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = nextForResult(activity, Intent.ACTION_PICK);
        assertNotNull("no gallery pick", pick);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = nextForResult(activity, null);
        assertNotNull("no crop screen", crop);
        assertEquals("com.canhub.cropper.CropImageActivity", crop.intent.getComponent().getClassName());
        File cropped = new File(activity.getCacheDir(), "cropped_" + System.nanoTime() + ".png");
        Files.write(cropped.toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, new float[8], new Rect(0, 0, 4, 4), 0, new Rect(0, 0, 4, 4), 1)));
    }

    /** The permissions that the document screens ask for, granted. */
    protected static void grantMediaPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Picks the date in the date dialog that the view opens. */
    protected static void pickDate(android.widget.TextView view, java.time.LocalDate date) {
        view.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) latestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }
}
