/*
 * Keeps its own stack of Robolectric activity controllers and plays Android's part around it:
 * after each action, settle runs the main looper while transitions starts the activities the top
 * one asked for, records requests to other apps and closes finished screens, handing results down.
 * User actions look up views by id name across the front windows and act on them directly. The
 * event log gathers starts, finishes, external requests and toasts until events() drains it.
 */
package com.bridalin.callserviceclient.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: starts activities as Android does (the launcher first, then each one the app
 * starts), hands results back, and acts on the screen as a user would.
 */
public class Host {
    /**
     * One stack entry: the controller, the intent that started it, and the request code its result
     * returns under, or -1 for none.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Starts at the global count so toasts shown before this Host existed are not reported.
     */
    private int toasts = ShadowToast.shownToastCount();
    private final List<String> events = new ArrayList<>();
    /**
     * The last request to another app, meaning an intent without a component; each new one
     * replaces it, and answer clears it.
     */
    private ShadowActivity.IntentForResult external;
    /** The result the last closed screen handed back. */
    public Intent lastResult;

    public Host() {
        // Granted up front so the app's permission checks for location, camera and storage pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public Host launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first match is used; an app without a launcher activity throws here.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    public Host launch(Intent intent) {
        // -1 marks a screen whose finish sends no result to the one below.
        push(intent, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** What happened since the last call: activities started and finished, toasts shown. */
    public List<String> events() {
        // Returns a copy and empties the log, so each call sees only new events.
        List<String> copy = new ArrayList<>(events);
        events.clear();
        return copy;
    }

    private void push(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            // The old top is paused and stopped before the new one is built; transitions restarts
            // it when the new one finishes.
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // Added before setup so that top(), and the shadow transitions reads, already refer to
            // the new activity.
            stack.add(new Screen(controller, intent, requestCode));
            events.add("started " + type.getSimpleName());
            // setup runs create, start and resume; activities started meanwhile stay queued on its
            // shadow for transitions.
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, with its clock, until the app is idle and network answers are in (bounded). */
    public void settle() {
        // Two clocks: each step moves the looper 50 ms of fake time, while real time decides the
        // end. It returns after 400 ms of real time with no transition, no new toast and no busy
        // dialog, or after 8 seconds at most.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 8000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean changed = transitions();
            // Counts are compared rather than texts, so a repeated text still registers; if
            // several toasts appear in one step, only the latest text is logged.
            if (ShadowToast.shownToastCount() != toasts) {
                toasts = ShadowToast.shownToastCount();
                events.add("toast " + ShadowToast.getTextOfLatestToast());
                changed = true;
            }
            // Any change restarts the quiet window, so a chain of starts and finishes keeps settle
            // running.
            if (changed || busy()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A live screen shows its progress dialog: work off the main thread is still running. */
    private boolean busy() {
        Dialog dialog = dialog();
        // Only the latest dialog is checked, and only a CustomeProgressDialog counts; its context
        // is unwrapped one level to reach the owning activity.
        Context owner = dialog instanceof CustomeProgressDialog ? ((ContextWrapper) dialog.getContext()).getBaseContext() : null;
        // A progress dialog left over on a finishing activity doesn't keep settle waiting.
        return owner instanceof Activity && !((Activity) owner).isFinishing();
    }

    /** Starts what the app asked to start and closes what it finished. */
    private boolean transitions() {
        boolean changed = false;
        ShadowActivity shadow = stack.isEmpty() ? null : shadowOf(top());
        // Drains every start the top asked for; after a push, shadow moves to the new top, so
        // starts made during its setup are handled in the same pass.
        for (Intent next; shadow != null && (next = shadow.peekNextStartedActivity()) != null; ) {
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            int requestCode = -1;
            // A start is for-result only when the head of the for-result queue is the same intent
            // object; both queues are then popped so they stay in step.
            if (forResult != null && forResult.intent == next) {
                shadow.getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
            shadow.getNextStartedActivity();
            // With no component the intent is meant for another app (camera, gallery, crop), so it
            // is kept for answer rather than started.
            if (next.getComponent() == null) {
                external = forResult;
                events.add("external " + next.getAction());
                continue;
            }
            push(next, requestCode);
            shadow = shadowOf(top());
            changed = true;
        }
        // Walks from the top down so a result can cascade: once ImageBucketChooseActivity receives
        // RESULT_OK with data, its onActivityResult finishes it inside receiveResult, and the next
        // turn finds it finishing and passes its result on in the same pass.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            events.add("finished " + activity.getClass().getSimpleName());
            // A result goes only to a screen below and only for a start made with a request code;
            // lastResult is set even when the intent is null.
            if (i > 0 && screen.requestCode >= 0) {
                lastResult = shadowOf(activity).getResultIntent();
                shadowOf(stack.get(i - 1).controller.get()).receiveResult(screen.intent, shadowOf(activity).getResultCode(),
                        lastResult);
            }
            // The result arrives before the screen below restarts and resumes, the order in which
            // Android calls onActivityResult.
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
            // The finished activity is destroyed after the one below has resumed.
            screen.controller.pause().stop().destroy();
            changed = true;
        }
        return changed;
    }

    /** The last intent for another app (camera, gallery, crop), or null. */
    public Intent external() {
        return external == null ? null : external.intent;
    }

    /** Answers the last intent for another app, as that app would. */
    public Host answer(int resultCode, Intent data) {
        // Delivered to the current top together with the stored request intent, so the activity
        // can tell which request this answers.
        shadowOf(top()).receiveResult(external.intent, resultCode, data);
        // Cleared so external() returns null until the app asks another app again.
        external = null;
        settle();
        return this;
    }

    /**
     * Answers the last intent for another app as that app would, with the picture: the gallery
     * hands back its file, the camera writes it to EXTRA_OUTPUT, the crop returns it as "data".
     */
    public Host answer(String file) throws IOException {
        Intent asked = external();
        if (asked == null) {
            throw new IllegalStateException("no other app was asked");
        }
        // Decoded first, so a file that isn't a picture throws before anything is delivered.
        Bitmap picture = picture(file);
        if (Intent.ACTION_PICK.equals(asked.getAction())) {
            // Gallery pick: the result's data is a file URI for the given path.
            return answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file))));
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            // Camera capture: the JPEG goes to the path the app put in EXTRA_OUTPUT, and the
            // result carries no data.
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream out = new FileOutputStream(output.getPath())) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return answer(Activity.RESULT_OK, null);
        }
        // Any other action is treated as a crop: the picture is scaled to outputX by outputY, each
        // defaulting to its own size, without keeping the ratio, so a 1200x900 picture asked for
        // 300x300 comes back as 300x300.
        Bitmap cropped = Bitmap.createScaledBitmap(picture, asked.getIntExtra("outputX", picture.getWidth()),
                asked.getIntExtra("outputY", picture.getHeight()), true);
        return answer(Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** Shows the picture to the open camera as one preview frame: NV21 at the preview size, from its luminance. */
    public Host camera(String file) {
        // Reads the top activity's private field named camera by reflection, so this works only on
        // a screen that keeps its Camera there.
        Camera camera = ReflectionHelpers.getField(top(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap picture = Bitmap.createScaledBitmap(picture(file), size.width, size.height, true);
        // NV21 is a full luminance plane followed by a half-size interleaved chroma plane: 640x480
        // gives 460800 bytes, of which the first 307200 are luminance.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 in the chroma plane means no colour, so the frame is grey; the loop below writes
        // only the luminance plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int pixel = picture.getPixel(x, y);
                // Luminance uses per-mille weights 299, 587 and 114 for red, green and blue: white
                // gives 255 and pure red gives 76.
                frame[y * size.width + x] = (byte) ((299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000);
            }
        }
        // Hands the frame to the preview callback the app set on this camera.
        shadowOf(camera).invokePreviewCallback(frame);
        settle();
        return this;
    }

    private static Bitmap picture(String file) {
        Bitmap picture = BitmapFactory.decodeFile(file);
        // Thrown as IllegalArgumentException, which the command loop prints as an error.
        if (picture == null) {
            throw new IllegalArgumentException("no picture in " + file);
        }
        return picture;
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it shows; an older dialog still open
        // behind it is not seen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The windows in front first: popup, dialog, then the activity. */
    private List<View> windows() {
        // Front-most first, so find prefers a view in a popup or dialog over one with the same id
        // on the activity behind.
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup().getContentView());
        }
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    public View find(String idName) {
        // Names resolve only among the app package's own ids.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : windows()) {
            View view = root.findViewById(id);
            // isShown needs the view and all its ancestors visible, so a hidden match is skipped
            // and a later window can still supply a visible one.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalArgumentException("no visible view " + idName);
    }

    public Host tap(String idName) {
        // performClick runs the listener at once; settle then picks up any activity it started or
        // toast it showed.
        find(idName).performClick();
        settle();
        return this;
    }

    /**
     * Sets the text directly, with no key events; text watchers on the field still see the change.
     */
    public Host type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
        return this;
    }

    public Host item(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        // A fresh row is built with no view to reuse, so positions off screen can be clicked too;
        // the listener gets this row, not the one on screen.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
        return this;
    }

    /** Scrolls a list or grid to the row, as a user's swipe would. */
    public Host scroll(String idName, int position) {
        ((AdapterView<?>) find(idName)).setSelection(position);
        settle();
        return this;
    }

    /** Turns the open date dialog's wheels to the day (month 1 to 12). */
    public Host date(int year, int month, int day) {
        ((DatePickerDialog) dialog()).updateDate(year, month - 1, day);
        settle();
        return this;
    }

    public Host back() {
        // Closes the front-most thing first: the popup, then the dialog, then the activity.
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog() != null) {
            // cancel rather than dismiss, so the dialog's cancel listener runs as it would on a
            // back press.
            dialog().cancel();
        } else {
            // A full down-and-up pair is sent, since an activity handles back when the key goes
            // up.
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
        return this;
    }

    /** The device's location fix, with the address the geocoder gives for it (needs HostGeocoder). */
    public Host locate(double lat, double lon, String city) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // Placed in HostGeocoder's static field before the fix is sent, so it is there when the
        // app reacts to the location.
        HostGeocoder.address = address;
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The provider is enabled first so the app sees GPS as available.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Stamped with the current time so a check on the fix's age finds it fresh.
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the manager.
        shadowOf(manager).simulateLocation(location);
        settle();
        return this;
    }

    /** The foreground activity, open dialog or popup, last toast and every visible text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(top() == null ? "(none)" : top().getClass().getSimpleName()).append('\n');
        if (popup() != null) {
            out.append("popup:\n");
            texts(popup().getContentView(), out);
        }
        if (dialog() != null) {
            out.append("dialog: ").append(dialog().getClass().getSimpleName()).append('\n');
            texts(dialog().getWindow().getDecorView(), out);
        }
        // Reads the latest toast ever shown, so an old toast stays listed after it would have
        // vanished.
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (top() != null) {
            out.append("screen:\n");
            texts(top().getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A resource id's top byte names its package, 0x7f for the app and 0x01 for the framework,
        // so 0x7f0a0012 gives 0x7f; other ids, such as generated ones, get no name.
        int owner = view.getId() >>> 24;
        String name = view.getId() > 0 && (owner == 0x7f || owner == 0x01)
                ? (owner == 0x01 ? "android:" : "") + app.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Unnamed text views appear only when they have text, shown as "-"; newlines are
            // flattened so each view stays on one line.
            if (name != null || !text.isEmpty()) {
                out.append("  ").append(name == null ? "-" : name).append(": ").append(text.replace('\n', ' ')).append('\n');
            }
        } else if (view instanceof ImageView && name != null) {
            // Images and lists appear only when named, as a marker or a row count.
            out.append("  ").append(name).append(": [image]\n");
        } else if (view instanceof AdapterView && name != null) {
            out.append("  ").append(name).append(": [").append(((AdapterView<?>) view).getCount()).append(" rows]\n");
        }
        // Recurses into every group, lists included, so visible row texts follow the list's count.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** A screenshot of the activity, with an open dialog drawn at its place. */
    public void shot(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View decor = dialog().getWindow().getDecorView();
            // The dialog is centred across and rests on the bottom edge: a 480x800 screen with a
            // 400x300 dialog draws it at 40,500. Popups are not drawn.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, root.getHeight() - decor.getHeight());
            decor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
