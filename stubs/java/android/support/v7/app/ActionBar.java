// Stand-in for the support library's ActionBar (not on Maven Central), named by the video player.
package android.support.v7.app;

public abstract class ActionBar {

    public abstract void show();

    public abstract void hide();

    public abstract void setShowHideAnimationEnabled(boolean enabled);
}
