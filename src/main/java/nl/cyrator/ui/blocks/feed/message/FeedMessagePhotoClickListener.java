package nl.cyrator.ui.blocks.feed.message;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import nl.cyrator.ui.logic.fileprovider.GenericFileProvider;

/**
 * Offers camera capture and gallery picking in a single chooser.
 */
public class FeedMessagePhotoClickListener implements View.OnClickListener
{
	private final FeedMessageFragment fragment;

	private final String photoFilename;

	public FeedMessagePhotoClickListener(final FeedMessageFragment fragment, final String photoFilename)
	{
		this.fragment = fragment;
		this.photoFilename = photoFilename;
	}

	@Override
	public void onClick(final View v)
	{
		final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		if(this.fragment.hasPermission())
		{
			final Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pickIntent.setType("image/*");

			// Without a camera app, the gallery picker alone.
			if(captureIntent.resolveActivity(this.fragment.getActivity().getPackageManager()) != null)
			{
				final File file = new File(this.photoFilename);
				captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The camera app writes the full-size photo to photoFilename through this content
				// URI.
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, GenericFileProvider.getUriForFile(this.fragment.getActivity(), "nl.cyrator.recharge", file));

				// Create a chooser intent to select which app should handle the intent
				final Intent chooserIntent = Intent.createChooser(captureIntent, this.fragment.selectPhoto);

				// add the pickIntent as Extra_Initial_Intent to make it part of the chooser intent.
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });

				// Start activity
				this.fragment.startActivityForResult(chooserIntent, 1);
			}
			else
				this.fragment.startActivityForResult(pickIntent, 1);
		}
		else
			this.fragment.checkPermissions();
	}
}
