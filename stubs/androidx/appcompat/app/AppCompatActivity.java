// Stand-in for AndroidX AppCompat, which Maven cannot build here: a plain Android activity.
package androidx.appcompat.app;

/**
 * Extends Activity directly, unlike AndroidX, where it extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {}
