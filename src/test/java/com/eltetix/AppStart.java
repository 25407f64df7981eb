/*
 * Drives the app under Robolectric from its launcher activity. run opens it, then for at most 40
 * rounds lets the main looper settle, follows any activity a screen started, and otherwise applies
 * the next scripted step. Started activities pile up in screens in start order: top picks the
 * newest unfinished one, and root picks a showing dialog or else that screen's window. When steps
 * or rounds run out, write renders the top screen and any showing dialog into one image and dumps
 * the visible view tree as text.
 */
package com.eltetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command, not a test: `mvn -q test -Dtest=AppStart`. Runs the backend stand-in, launches
 * the launcher activity the manifest declares, follows the screens the app opens, and writes the
 * last one to target/screen.png and its view tree to target/screen.txt.
 * What a person does on the screens goes in -Dsteps, one at a time once the screen has settled: a
 * button's text taps it, field=text types into the field with that id, "back" presses back, e.g.
 * -Dsteps=同意,phone=13800000000,password=123456,登录
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {
    /**
     * Every activity opened, oldest first. Finished ones are kept, so follow still reads what they
     * started.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        List<String> steps = list(System.getProperty("steps", ""));
        // A round that follows a started screen uses no step, so screens opening one another also
        // use up the 40 rounds.
        for (int i = 0; i < 40; i++) {
            settle();
            // A step is applied only once no screen has a start pending, so it acts on the screen
            // that has just settled.
            if (follow()) continue;
            if (steps.isEmpty()) break;
            String step = steps.remove(0);
            if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.contains("=")) {
                String[] kv = step.split("=", 2);
                // Resolves the id by name in the app package, e.g. phone=13800000000 looks up the
                // id named phone; a name that leads to no EditText types nothing.
                View field = root().findViewById(top().getResources().getIdentifier(kv[0], "id", top().getPackageName()));
                if (field instanceof EditText) ((EditText) field).setText(kv[1]);
            } else {
                // Text must match exactly; a step that matches nothing is still used up.
                View button = find(root(), step);
                if (button != null) button.performClick();
            }
        }
        write();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so it is on screen
        // before the next settle.
        screens.add(Robolectric.buildActivity(c, intent).setup());
    }

    /**
     * Opens what a screen started. A single-top intent goes to the open screen of its class as a
     * new intent; a repeat of an open screen's intent is dropped.
     */
    private boolean follow() throws ClassNotFoundException {
        // Newest screen first, one started intent per call; getNextStartedActivity removes the
        // intent it returns, so each start is handled once.
        for (int i = screens.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(screens.get(i).get()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) continue;
            boolean singleTop = (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            for (ActivityController<? extends Activity> s : screens) {
                if (!s.get().getClass().getName().equals(next.getComponent().getClassName())) continue;
                // A still-open screen of the same class gets a single-top intent through
                // onNewIntent instead of a new instance.
                if (singleTop && !s.get().isFinishing()) s.newIntent(next);
                // The first screen of the class ends the search for a single-top intent; any other
                // intent is dropped only if filterEquals matches it to an open screen's own
                // intent.
                if (singleTop || !s.get().isFinishing() && next.filterEquals(s.get().getIntent())) return true;
            }
            // No open screen took the intent, so it becomes a new screen.
            open(next);
            return true;
        }
        return false;
    }

    /** The newest screen still open. */
    private Activity top() {
        // Stops above index 0, so the first screen is returned even when it is finishing and top
        // never yields null.
        for (int i = screens.size() - 1; i > 0; i--) {
            if (!screens.get(i).get().isFinishing()) return screens.get(i).get();
        }
        return screens.get(0).get();
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A showing dialog takes the input; once dismissed, input goes back to the top screen's
        // window.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        // Splits on commas, trims and drops blanks, so an empty property gives no steps and a,,b
        // gives two.
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static void settle() {
        // Idles the main looper for a fixed 2.5 seconds; waitFor with an always-true condition
        // idles once and returns, so replies from other threads keep being handled.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
        }
    }

    private static View find(View v, String text) {
        // A view that is not visible is skipped together with everything under it.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // Climbs from the label to its nearest clickable ancestor; if none is clickable it
            // ends at the topmost view of the tree.
            View t = v;
            while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
            return t;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void write() throws Exception {
        View screen = top().getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero width or height for a window not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White underneath, so areas the views leave transparent are not saved as transparent.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        StringBuilder tree = new StringBuilder(top().getClass().getName()).append('\n');
        dump(screen, "  ", tree);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            // A translucent black layer over the screen before the dialog is drawn on top.
            canvas.drawColor(0x66000000);
            View dv = d.getWindow().getDecorView();
            // Centres the dialog: a 720-pixel-wide screen and a 600-pixel-wide dialog give a left
            // offset of 60.
            canvas.translate((screen.getWidth() - dv.getWidth()) / 2f, (screen.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            tree.append("dialog\n");
            dump(dv, "  ", tree);
        }
        // Relative paths, resolved against the working directory of the run.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
            out.print(tree);
        }
        System.out.print(tree);
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        // Ids are written by resource entry name; an id without an entry throws, and then only the
        // class name is written.
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
