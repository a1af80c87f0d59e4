// Stand-in for an outside library that no registry serves: counts of recorded tags, kept in
// SharedPreferences per scope.
package h.a;

import android.content.Context;

public final class d_2 {

    /**
     * Tells whether tag has been recorded exactly n times in the scope.
     */
    public static boolean a(int scope, String tag, a_2 n) {
        return context().getSharedPreferences("h.a.tags", Context.MODE_PRIVATE)
                .getInt(scope + ":" + tag, 0) == n.value;
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
