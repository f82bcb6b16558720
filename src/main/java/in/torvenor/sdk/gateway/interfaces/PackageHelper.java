/*
 * Looks up installed packages through the PackageManager of a TorvenorActivity. getAppDetails
 * packs a package's name, label, version name and version code into a GatewayEvent2. On Android 13
 * and above it uses the overloads that take flag objects, and on older devices it passes int flags
 * of 0. resolveActivities lists the activities that can handle an Intent. The constructor also
 * stores a result launcher and two view models as public fields.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.t;

import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.event.model.GatewayEvent2;
import in.torvenor.sdk.gateway.viewmodel.TorvenorViewModel;
import in.torvenor.sdk.gateway.viewmodel.WebViewModel;

import java.util.List;

public final class PackageHelper {

   /**
    * Collects the label, version name and version code of an installed package.
    */
   public final GatewayEvent2 getAppDetails(final String packageName) throws PackageManager.NameNotFoundException {
      GatewayEvent2 appDetails = new GatewayEvent2();
      appDetails.eventType = "";
      appDetails.eventData = "";
      appDetails.eventName = packageName;
      // The label goes into eventType as text. If the lookup gives a null label, String.valueOf
      // turns it into the four-letter string "null".
      appDetails.eventType = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? this.appname(packageName, t.c()) : this.appname(packageName));

      PackageInfo packageInfo;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         PackageManager packageManager = this.activity.getPackageManager();
         // Like the label lookup above, getPackageInfo throws NameNotFoundException for a package
         // that is not installed, so the method exits with that exception. A null PackageManager
         // instead leaves packageInfo null.
         packageInfo = packageManager != null ? packageManager.getPackageInfo(packageName, t.d()) : null;
      } else {
         PackageManager packageManager = this.activity.getPackageManager();
         packageInfo = packageManager != null ? packageManager.getPackageInfo(packageName, 0) : null;
      }

      // A missing PackageInfo or a missing version name both become the text "null" here, not an
      // empty string.
      appDetails.eventData = String.valueOf(packageInfo != null ? packageInfo.versionName : null);
      // From API 28 the long version code is read, which joins versionCodeMajor in the high bits
      // with versionCode. Older devices only have the int versionCode. For example, versionCode 42
      // with no major part gives 42L either way. The expression is null when no PackageInfo came
      // back.
      appDetails.timestamp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (packageInfo != null ? Long.valueOf(packageInfo.getLongVersionCode()) : null) : (packageInfo != null ? Long.valueOf((long) packageInfo.versionCode) : null);

      return appDetails;
   }

   /**
    * Label lookup for devices before Android 13, using int flags of 0. The PackageManager is
    * fetched twice, and a null manager at either point gives a null label instead of an exception.
    */
   private final CharSequence appname(String packageName) throws PackageManager.NameNotFoundException {
      PackageManager packageManager2 = this.activity.getPackageManager();
      ApplicationInfo appinfo = packageManager2 != null ? packageManager2.getApplicationInfo(packageName, 0) : null;
      CharSequence appname = null;
      PackageManager packageManager3;
      if (appinfo != null && ((packageManager3 = this.activity.getPackageManager()) != null)) {
         appname = packageManager3.getApplicationLabel(appinfo);
      }
      return appname;
   }

   /**
    * Label lookup for Android 13 and above, taking an ApplicationInfoFlags object. A null
    * ApplicationInfo or a null manager returns null.
    */
   private final CharSequence appname(String packageName, PackageManager.ApplicationInfoFlags flags) throws PackageManager.NameNotFoundException {
      ApplicationInfo appinfo;
      PackageManager packageManager = this.activity.getPackageManager();
      appinfo = packageManager != null ? packageManager.getApplicationInfo(packageName, flags) : null;
      if (appinfo == null) {
         return null;
      }
      PackageManager packageManager1 = this.activity.getPackageManager();
      return packageManager1 != null ? packageManager1.getApplicationLabel(appinfo) : null;
   }

   /**
    * Returns the ResolveInfo entries for activities that match the intent. The result is null when
    * the activity has no PackageManager, and an empty list when nothing matches, so callers must
    * handle both.
    */
   public final List resolveActivities(Intent intent) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         PackageManager packageManager = this.activity.getPackageManager();
         return packageManager != null ? packageManager.queryIntentActivities(intent, t.e()) : null;
      }
      PackageManager packageManager = this.activity.getPackageManager();
      return packageManager != null ? packageManager.queryIntentActivities(intent, 0) : null;
   }

   /**
    * Launcher for starting Intents whose result comes back to the caller.
    */
   public final androidx.activity.result.ActivityResultLauncher<Intent> activityResultRegistry;

   /**
    * Source of the PackageManager for every lookup in this class.
    */
   public final TorvenorActivity activity;

   public final WebViewModel webViewModel;

   public final TorvenorViewModel torvenorViewModel;

   public PackageHelper(androidx.activity.result.ActivityResultLauncher<Intent> activityResultRegistry, TorvenorActivity activity, WebViewModel webViewModel, TorvenorViewModel torvenorViewModel) {
      this.activityResultRegistry = activityResultRegistry;
      this.activity = activity;
      this.webViewModel = webViewModel;
      this.torvenorViewModel = torvenorViewModel;
   }

}
