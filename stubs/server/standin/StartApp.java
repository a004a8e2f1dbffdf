// The start command (README): starts the stand-in server, points the app at it with the one setting, and
// runs the app under Robolectric as Android would: Robolectric creates the Application the manifest names,
// then the launcher activity the manifest declares is started, and what that screen shows is printed.
// Run it with: mvn -B test -Dtest=StartApp (its name keeps it out of the plain test run).
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("company.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("company.server");
        server.stop();
    }

    @Test
    public void start() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(name);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch.setClassName(name, screen.getName())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Screen: " + screen.getName());
        print(activity.getWindow().getDecorView());
    }

    /** The texts of the screen's shown views, in layout order; an empty field shows its hint. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text.getText().length() == 0 && text.getHint() != null;
            if (text.getText().length() > 0 || hint) {
                String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
                System.out.println("  [" + kind + "] " + (hint ? "(" + text.getHint() + ")" : text.getText()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
