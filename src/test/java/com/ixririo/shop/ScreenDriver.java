package com.ixririo.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.ixririo.shop.app.base.BaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import shopserver.ShopData;
import shopserver.ShopServer;

/**
 * What a test of a screen started by intent does by hand: a signed-in member as the sign-in
 * screens leave it, the main looper run until the server's answer has arrived, views found by id,
 * and an image handed back from the system's picker.
 */
public final class ScreenDriver {
    private ScreenDriver() {
    }

    /**
     * A member on the server, signed in as the sign-in screens leave it in BaseApp's cache (name
     * and sign-in code; the first request gets the token).
     */
    public static ShopData.Member signIn(ShopServer server, int id, String name) {
        ShopData.Member member = new ShopData.Member();
        member.id = id;
        member.mobile_no = "9" + (1000000 + id);
        member.rand_code = "code" + id;
        member.name = name;
        server.data().members.add(member);
        BaseApp.getInstance().putCache("Username", member.mobile_no);
        BaseApp.getInstance().putCache("rand_code", member.rand_code);
        return member;
    }

    /** Runs the main looper until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The newest dialog showing, once no loading spinner is up over it; null while one is. */
    public static Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                if (dialog instanceof ProgressDialog) {
                    return null;
                }
                top = dialog;
            }
        }
        return top;
    }

    /** The next activity the app asked for of this class (others it asked for on the way are passed over). */
    public static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * What the QR code shown in this image view says, read as a generated code (ZXing's pure
     * barcode mode): the default finder misreads about one code in a thousand at this size.
     */
    public static String qrText(Activity screen, int imageId) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        return new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Calls the page's JS bridge method as a page's script does: on the WebView's bridge thread. */
    public static void callBridge(WebView webView, String name, String argument) throws Exception {
        Object bridge = Shadows.shadowOf(webView).getJavascriptInterface("android_view");
        Method method = bridge.getClass().getMethod(name, String.class);
        assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
        method.setAccessible(true);
        Exception[] failure = new Exception[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                method.invoke(bridge, argument);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under view (itself included), in layout order, that passes the test; null if none. */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views with this id, in layout order. */
    public static List<View> views(Activity activity, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The image grid's add-image cell (its last one), laid out. */
    public static View addImageCell(Activity activity, int gridId) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = activity.findViewById(gridId);
        return grid.getChildAt(grid.getChildCount() - 1);
    }

    /** Answers the image picker the screen opened with a PNG file holding these bytes. */
    public static void pickImage(Activity activity, byte[] png) throws IOException {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), png);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
