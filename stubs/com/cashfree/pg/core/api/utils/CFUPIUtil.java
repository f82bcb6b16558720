// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its UPI helpers, which list the
// installed apps that answer a upi://pay intent.
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class CFUPIUtil {
    private CFUPIUtil() {
    }

    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList<CFUPIApp> apps);
    }

    /** Lists the apps off the main thread and hands them to the callback on it. */
    public static void getInstalledUPIApps(Context context, UPIAppsCallback callback) {
        Executors.newSingleThreadExecutor().execute(() -> a(context, callback));
    }

    public static void a(Context context, UPIAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            String name = String.valueOf(info.loadLabel(pm));
            String icon = new String(encodeIcon(info.loadIcon(pm)));
            apps.add(new CFUPIApp(packageName, icon, name));
        }
        ThreadUtil.runOnUIThread(() -> callback.onUPIAppsFetched(apps));
    }

    /** The drawable as a PNG, Base64-encoded. */
    public static byte[] encodeIcon(Drawable drawable) {
        if (drawable == null) {
            return new byte[0];
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encode(out.toByteArray(), Base64.NO_WRAP);
    }
}
