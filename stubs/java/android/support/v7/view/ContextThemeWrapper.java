// Stand-in for the support library's ContextThemeWrapper (not on Maven Central): the video player
// checks whether its context is one; the app's contexts are not.
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {

    public ContextThemeWrapper(Context base) {
        super(base);
    }
}
