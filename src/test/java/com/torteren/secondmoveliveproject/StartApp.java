/*
 * Launches one app screen under Robolectric against a local BackendServer and prints what it
 * shows. It reads the backend data file, signs in user 1, builds the Intent from system properties
 * and starts the activity. It then runs the main looper until no new request has come for 1.5 s.
 * Finally it prints the visible texts depth-first and draws the decor view into a PNG when
 * graphics allow.
 */
package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.backend.BackendServer;

/**
 * The app's start here (README): runs a screen under Robolectric against the backend stand-in and prints what it
 * shows. -Dscreen=activity.MainActivity -Dextras='key=value;key=i:1;key=b:true;key=j:bean.Class:{json}'
 * -Ddata=stubs/backend-data.json -Dpng=target/screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = TestSupport.backend(new String(Files.readAllBytes(
                Paths.get(System.getProperty("data", "stubs/backend-data.json"))), "UTF-8"));
        TestSupport.signIn(app, 1, 1);
        String pkg = app.getPackageName();
        // screen is a class name relative to the app package, so the default resolves to the
        // package's activity.MainActivity.
        Intent intent = new Intent().setClassName(app, pkg + "." + System.getProperty("screen", "activity.MainActivity"));
        // An empty extras property splits into one empty string, which the check below skips.
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Splits at the first '=', so a value may itself contain '='; a pair with no '='
            // throws StringIndexOutOfBoundsException.
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            // The prefix picks the extra's type. "id=i:3" puts the int 3, and "on=b:yes" puts
            // false because only "true" parses as true. Anything without a known prefix stays a
            // String.
            if (value.startsWith("i:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(2)));
            } else if (value.startsWith("b:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
            } else if (value.startsWith("j:")) {
                // Splits only at the first ':', so the JSON may contain colons. The named class
                // must implement Serializable, or the cast fails.
                String[] parts = value.substring(2).split(":", 2);
                intent.putExtra(key, (Serializable) new Gson().fromJson(parts[1], Class.forName(pkg + "." + parts[0])));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Waits until the screen's requests have been answered: no new request for a while.
        int seen = -1;
        // seen starts at -1, so the first pass always resets quietSince. The loop ends only after
        // 1.5 s with no new request, so a screen that keeps sending requests keeps it running.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            // Idling first lets answered callbacks run, and any follow-up requests they send are
            // counted before the quiet time is judged.
            shadowOf(Looper.getMainLooper()).idle();
            if (server.requests().size() != seen) {
                seen = server.requests().size();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + seen + " requests)");
        print(root);
        try {
            // A root of zero width or height makes createBitmap throw, which also ends in the
            // message below instead of a file.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (RuntimeException | LinkageError e) {
            System.out.println("(no picture: native graphics does not run here)");
        }
        // Reached only when nothing above has thrown.
        server.close();
    }

    private static void print(View view) {
        // Hidden views and views with no on-screen area are skipped together with their whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // EditText and Button are TextViews too, so typed input and button labels are printed as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
