/*
 * Registers shadows for the tab classes that declare no @Implementation methods, so the
 * framework's own code for those classes runs. That lets Sbtabs' TabHost start GridActivity tabs
 * through the real LocalActivityManager. One shadow does replace a method:
 * isSdkSandboxActivityIntent returns false for every context and intent.
 */
package comm.pokemon.hdsoundboard;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows that hand the tabs back to Android's own code, so that Sbtabs' TabHost starts its
 * GridActivity tabs through the real LocalActivityManager (see robolectric.properties).
 */
public class TabShadows {

    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class ActivityGroupShadow extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class SdkSandboxActivityAuthorityShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Every intent is reported as not being a sandbox activity intent, so any framework
            // code that asks never takes the sandbox path.
            return false;
        }
    }
}
