// Stand-in for the support library's AppCompatActivity (not on Maven Central): the video player
// (JiaoZiVideoPlayer) checks whether its screen is one; the app's screens are AndroidX ones, so
// none is.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return null;
    }
}
