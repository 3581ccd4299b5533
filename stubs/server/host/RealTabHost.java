// Host adaptation: Robolectric's built-in TabHost and TabSpec shadows keep tabs in lists of their own
// and never add the indicators to the TabWidget, unlike Android. These empty shadows take their
// place, so every TabHost and TabSpec call runs the real Android code.
package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
