package io.intrepid.commonutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class IntrepidPackageUtils {

    /**
     * Determine if a package is installed and enabled on the device.
     *
     * @param context
     *            package context
     * @param packageName
     *            name of package
     *
     * @return true if package is installed and enabled on device
     */
    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        PackageManager pm = context.getPackageManager();
        // Stays false if the lookup throws, so callers see a missing package and a disabled one
        // the same way.
        boolean found = false;

        try {
            // Flags 0 asks for no optional metadata, since only the enabled bit is read.
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);

            // we have some app by this package name. is it enabled?
            // if it is disabled, treat it as not installed
            found = ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore, wasn't found
        }

        return found;
    }
}
