// Stand-in for Fabric's Kit, the base type of Fabric SDK parts such as Crashlytics, which no
// registry serves: a kit here does nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
