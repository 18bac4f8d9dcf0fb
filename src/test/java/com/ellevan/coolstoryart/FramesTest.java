/*
 * Robolectric tests that drive the app from the category list to the frame grid, the preview and
 * the save button, against a local server filled by Start.data. openCategory launches
 * MainActivity, taps a category row and builds Frame_list_activity from the intent that tap
 * started. The tests check the grid's contents and layout, what happens when requests fail, that a
 * save writes a byte-identical PNG and shows the custom toast, and that the preview's back arrow
 * finishes the activity.
 */
package com.ellevan.coolstoryart;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.coolstoryart.activity.Frame_list_activity;
import com.ellevan.coolstoryart.activity.MainActivity;
import com.ellevan.coolstoryart.activity.PreviewFrameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Tapping the row only records the started intent under Robolectric, so the activity is built
     * by hand from it. waitFor then idles the main looper until the network reply has filled the
     * grid.
     */
    private Frame_list_activity openCategory(File data, int row) throws Exception {
        ((RecyclerView) Start.launch(data).findViewById(R.id.recyclerview)).getChildAt(row).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Frame_list_activity activity = Robolectric.buildActivity(Frame_list_activity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        Start.waitFor(() -> grid.getChildCount() > 0);
        return activity;
    }

    @Test
    public void categoryTapShowsItsFramesInAGrid() throws Exception {
        // Two categories hold 2 and 3 frames; row 1 is c1, so the grid should show 3 items.
        Frame_list_activity activity = openCategory(Start.data(folder.getRoot(), 2, 3), 1);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals("c1", ((TextView) activity.findViewById(R.id.tv_catname)).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);

        // Appending missing/ to base_url sends later requests to paths none of the server's
        // contexts handle. Both the second frame list and a fresh MainActivity should then be left
        // without an adapter.
        System.setProperty("base_url", System.getProperty("base_url") + "missing/");
        RecyclerView failed = Robolectric.buildActivity(Frame_list_activity.class, activity.getIntent()).setup().get().findViewById(R.id.recyclerview);
        RecyclerView none = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.recyclerview);
        // A condition that is always false makes waitFor run all 400 rounds, about ten seconds,
        // giving the failing requests time to finish before the asserts.
        Start.waitFor(() -> false);
        assertNull(failed.getAdapter());
        assertNull(none.getAdapter());
    }

    @Test
    public void frameTapPreviewsItAndDownloadSavesIt() throws Exception {
        // One category with a single 1x1 frame, so exactly one saved file is expected.
        File data = Start.data(folder.getRoot(), 1);
        ((RecyclerView) openCategory(data, 0).findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The frame tap starts the preview only after Glide's download finishes, so the test waits
        // for the intent instead of reading it at once.
        Start.waitFor(() -> app.peekNextStartedActivity() != null);
        PreviewFrameActivity activity = Robolectric.buildActivity(PreviewFrameActivity.class, app.getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_dis)).getDrawable());

        activity.findViewById(R.id.loutDownload).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "CoolStoryArt").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Pic_\\d+\\.png"));
        // Comparing against the served c0/0.png checks that the saved file has the same bytes as
        // the image the server sent.
        assertArrayEquals(Files.readAllBytes(new File(data, "c0/0.png").toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(R.id.toast_layout, ShadowToast.getLatestToast().getView().getId());

        // Deleting the file the preview was given makes the second save fail. The toast count
        // reaching 2 shows that this failure is reported too.
        new File(activity.getIntent().getStringExtra("image")).delete();
        activity.findViewById(R.id.loutDownload).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void headerBackArrowFinishes() {
        // The activity is started with no extras, and setHeaderView is called explicitly so the
        // custom action bar view exists before the click.
        PreviewFrameActivity activity = Robolectric.setupActivity(PreviewFrameActivity.class);
        activity.setHeaderView();
        activity.getSupportActionBar().getCustomView().findViewById(R.id.imgNavigation).performClick();
        assertTrue(activity.isFinishing());
    }
}
