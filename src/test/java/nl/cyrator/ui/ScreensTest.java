/*
 * Robolectric test that clicks each screen's button and checks the intents and files this
 * produces. The feed part clicks twice. The first click has no camera app and must start a plain
 * image pick. The second has a registered camera and must start a chooser. The chooser's main
 * intent is a capture that writes to the provider URI, and its initial intent is the pick. The
 * profile part registers a content-scheme viewer, then checks the saved passbook's name, its bytes
 * and the started view URI.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;

import nl.cyrator.ui.activities.feed.FeedActivity;
import nl.cyrator.ui.activities.profile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void picksPhotoAndSavesPassbook() throws Exception
	{
		final FeedActivity feed = Robolectric.setupActivity(FeedActivity.class);
		// Granting both permissions first means neither click path has to wait for a permission
		// request.
		shadowOf(feed.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
		// Nothing resolves ACTION_IMAGE_CAPTURE yet, so the click must start the pick intent
		// directly.
		assertPick(started(feed));
		final var packageManager = shadowOf(feed.getPackageManager());
		packageManager.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ShadowResolveInfo.newResolveInfo("camera", "camera"));
		final Intent chooser = started(feed);
		assertEquals("content://nl.cyrator.recharge/files/photo.jpg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
		assertPick((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]);

		final ComponentName viewer = new ComponentName("viewer", "viewer");
		final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		// ACTION_VIEW resolution needs the DEFAULT category and the content scheme to match the
		// provider URI.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("content");
		packageManager.addActivityIfNotPresent(viewer);
		packageManager.addIntentFilterForActivity(viewer, filter);
		final byte[] passbook = { 1, 2, 3 };
		final ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("passbook", passbook)).setup().get();
		shadowOf(profile).getContentView().performClick();
		// Takes the first listed file, so the directory must hold only the saved passbook.
		final var file = profile.getExternalFilesDir(null).listFiles()[0];
		// Expects "1_", an 8-digit group, a 6-digit group, then "_passbook.png".
		assertEquals(true, file.getName().matches("1_\\d{8}_\\d{6}_passbook\\.png"));
		assertArrayEquals(passbook, Files.readAllBytes(file.toPath()));
		assertEquals("content://nl.cyrator.recharge/files/" + file.getName(), shadowOf(profile).getNextStartedActivity().getDataString());
	}

	private static Intent started(final Activity activity)
	{
		// Clicks the activity's content view and returns the next intent it started for a result.
		shadowOf(activity).getContentView().performClick();
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private static void assertPick(final Intent intent)
	{
		assertEquals(Intent.ACTION_PICK, intent.getAction());
		assertEquals("image/*", intent.getType());
	}
}
