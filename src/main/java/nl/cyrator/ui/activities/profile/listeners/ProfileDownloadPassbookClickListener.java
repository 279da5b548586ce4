/*
 * Saves the held image bytes as a PNG in the app's external files directory when clicked, then
 * opens it in an image viewer; if the activity lacks permission, it asks the activity to check
 * permissions instead. The viewer gets a content URI with read permission rather than a file path.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.profile.ProfileActivity;
import nl.cyrator.ui.logic.fileprovider.GenericFileProvider;

public class ProfileDownloadPassbookClickListener implements View.OnClickListener
{
	private final ProfileActivity activity;

	private final byte[] data;

	public ProfileDownloadPassbookClickListener(final ProfileActivity activity, final byte[] data)
	{
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(final View v)
	{
		if(this.activity.hasPermission())
		{
			final String folder = this.activity.getExternalFilesDir(null).getAbsolutePath();
			final File dir = new File(folder);
			// The directory must exist before the stream opens, or the write fails.
			if(!dir.exists())
				dir.mkdirs();

			final SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
			final String fileName = s.format(new Date());
			// The name joins the eventId setting, the click time as yyyyMMdd_HHmmss and the
			// _passbook.png suffix.
			final String filePath = folder + File.separator + Settings.get("eventId") + "_" + fileName + "_passbook.png";
			final Uri bitmapURI = GenericFileProvider.getUriForFile(this.activity, "nl.cyrator.recharge", new File(filePath));

			try(final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(filePath))))
			{
				// Store the image
				bos.write(this.data);
			}
			catch(final Exception exception)
			{
				exception.printStackTrace();
				// A failed write stops here, so no viewer opens.
				return;
			}

			/*
			 * Create and open intent to view an image ("ACTION_VIEW" the image).
			 */
			final Intent intentView = new Intent(Intent.ACTION_VIEW);
			// Lets the receiving app read this content URI.
			intentView.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intentView.setData(bitmapURI);

			// The viewer starts only when Util.isIntentAvailable returns true; otherwise the image
			// stays saved but unopened.
			if(Util.isIntentAvailable(this.activity, intentView))
			{
				intentView.setData(bitmapURI);
				this.activity.startActivity(intentView);
			}
		}
		else
			this.activity.checkPermissions(true);
	}
}
