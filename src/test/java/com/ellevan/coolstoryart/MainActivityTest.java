/*
 * Robolectric tests for MainActivity, each launched through Start.launch against a local server.
 * They check that the category rows match the data folders, that the rate button opens the app's
 * Play Store page with ACTION_VIEW, and that a denied storage permission makes the activity
 * finish.
 */
package com.ellevan.coolstoryart;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.coolstoryart.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launchListsTheCategories() throws Exception {
        // Folders c0 and c1 give two rows whose text is the folder name, since the server uses
        // that name as both id and category_name.
        RecyclerView list = Start.launch(Start.data(folder.getRoot(), 1, 1)).findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        assertEquals("c0", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("c1", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void rateOpensThePlayStorePage() throws Exception {
        MainActivity activity = Start.launch(Start.data(folder.getRoot(), 1));
        activity.findViewById(R.id.img_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.ellevan.coolstoryart", rate.getDataString());
    }

    @Test
    public void refusedStoragePermissionClosesTheApp() throws Exception {
        assertFalse(Start.launch(Start.data(folder.getRoot(), 1)).isFinishing());
        // launch granted every requested permission. Denying write storage afterwards makes the
        // next MainActivity's permission check fail, and that activity is expected to finish.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Robolectric.setupActivity(MainActivity.class).isFinishing());
    }
}
