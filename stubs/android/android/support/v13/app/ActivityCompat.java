/*
 * Stand-in for support-v13's ActivityCompat, which no package registry serves. It adds nothing:
 * the app's calls (requestPermissions) resolve to the support-v4 ActivityCompat it extends.
 */
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
