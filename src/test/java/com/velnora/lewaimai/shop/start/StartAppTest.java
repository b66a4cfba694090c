/*
 * Asks the package manager for the launcher activity instead of naming a class, then follows the
 * intents it starts: the agreement dialog, login, then home. At each step show() lays the window's
 * decor view out at 480 by 800, prints its visible texts through collectTexts and writes a PNG.
 * The native graphics mode makes Robolectric draw real pixels, so the saved pictures hold the
 * drawn screens and not blank bitmaps.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.base.BaseApplication;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, as the README runs it: the launcher that the manifest names, its
 * agreement dialog, the login screen it leads to, the owner's login against the backend
 * stand-in, then the home screen. Prints what each screen shows and saves a picture of each under
 * target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends ShopTestBase {

    @Test
    public void launcherLeadsThroughAgreementAndLoginToHome() throws Exception {
        Activity launcher = startLauncher();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Fails early with a message if no dialog is up, because every later step depends on it.
        assertTrue("the agreement is asked first", agreement != null && agreement.isShowing());
        show("launcher + agreement", agreement.getWindow().getDecorView(), "1-agreement");
        // Accepting the dialog with tv_yes is what the test expects to lead the launcher on to the
        // login screen.
        agreement.findViewById(R.id.tv_yes).performClick();
        waitUntil("the login screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LOGIN, next.getComponent().getClassName());

        Activity login = start(screen(LOGIN), next);
        Dialog again = ShadowDialog.getLatestDialog();
        // The login screen may raise its own agreement dialog; it is accepted only if it is a new
        // one that is showing, so the launcher's dialog is not clicked again.
        if (again != null && again.isShowing() && again != agreement) {
            again.findViewById(R.id.tv_yes).performClick();
        }
        type(login, R.id.et_username, OWNER);
        type(login, R.id.et_password, OWNER_PASS);
        // Ticks the agreement box, without which the login is refused.
        click(login, R.id.iv_xieyi);
        show("login", login.getWindow().getDecorView(), "2-login");
        click(login, R.id.btn_login);
        waitUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HOME, home.getComponent().getClassName());

        Activity homeScreen = start(screen(HOME), home);
        // Half a second for the home screen to settle before its picture is taken.
        settle(500);
        show("home", homeScreen.getWindow().getDecorView(), "3-home");
        assertNotNull(homeScreen.findViewById(R.id.fl_content));
    }

    /** Starts the activity that the manifest names as the launcher. */
    private static Activity startLauncher() throws ClassNotFoundException {
        // Restricting the intent to this package keeps launchers of other installed apps out of
        // the lookup.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BaseApplication.getContext().getPackageName());
        ResolveInfo info = BaseApplication.getContext().getPackageManager().resolveActivity(main, 0);
        assertNotNull("the manifest names a launcher", info);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // The intent handed to the activity names the same component, as one sent by the system to
        // start it would.
        return start(cls, main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Prints the texts the view shows and saves its picture as target/start/NAME.png. */
    private static void show(String title, View view, String name) throws IOException {
        int w = 480;
        int h = 800;
        // EXACTLY specs force 480 by 800 whatever the view asks for, so a view that has not been
        // laid out yet still gets a size to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        System.out.println("[start] " + title + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill goes beneath the view, since a new ARGB_8888 bitmap starts fully
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped with all its children, so the printout lists only
        // what the screen shows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and whitespace-only texts are left out, and kept texts are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, children in their child order, so texts print in the order the views
            // are nested.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
