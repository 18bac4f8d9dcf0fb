/*
 * Test helpers shared by the other tests, plus a start test that prints the category names found
 * in a data folder. launch replaces any running server with a fresh Backend on a free local port
 * and publishes its address as the base_url property. It then grants every permission the app
 * requests and waits until MainActivity shows categories. data builds c<i> folders of PNGs, and
 * waitFor polls a condition while idling the main looper.
 */
package com.ellevan.coolstoryart;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.coolstoryart.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {
    static HttpServer server;

    @Test
    public void start() throws Exception {
        // The folder comes from the data property and falls back to stubs/backend/data when that
        // property is unset.
        RecyclerView list = launch(new File(System.getProperty("data", "stubs/backend/data"))).findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i)).getText());
        }
    }

    static MainActivity launch(File data) throws Exception {
        // Only one server runs at a time; the previous test's server is stopped before a new one
        // takes its place.
        if (server != null) {
            server.stop(0);
        }
        server = Backend.start(data);
        // Backend binds port 0, so the real port is read back here, and the property must be set
        // before the activity starts its requests.
        System.setProperty("base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // Granting everything the manifest requests lets the permission check pass, so a test that
        // needs a denial must revoke the permission afterwards.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    static File data(File folder, int... frames) throws Exception {
        for (int i = 0; i < frames.length; i++) {
            new File(folder, "c" + i).mkdir();
            for (int j = 0; j < frames[i]; j++) {
                // Image j of folder i is (i+1) by (j+1) pixels, so c1/2.png is 2x3 and no two
                // files in a folder match.
                ImageIO.write(new BufferedImage(i + 1, j + 1, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "c" + i + "/" + j + ".png"));
            }
        }
        return folder;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds. On timeout it returns quietly, leaving the
        // caller's asserts to catch a condition that never came true. Idling the main looper runs
        // callbacks posted to it, such as network replies.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
