// The start of the app, run by stubs/run-app: Robolectric is the Android host here. It launches the
// app as Android would (MyApplication, then the launcher activity IntroActivity), lets the loading
// and the 5 s hand-off run, opens the activity that IntroActivity starts and prints its texts.
package comm.pokemon.hdsoundboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(IntroActivity.class).setup();
        Intent next = null;
        while (next == null) {
            run(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Class<? extends Activity> started = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(started, next).setup().get().getWindow().getDecorView();
        run(1000);
        print(screen);
    }

    /** Lets the main looper and the background tasks run for the given time. */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
