// Stand-in for Fabric, the SDK that starts Crashlytics crash reporting, which no registry serves:
// with() starts no kit and reports nothing, so crashes are left to the platform.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
