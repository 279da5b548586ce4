/*
 * Builds the feed's single "Select photo" button and gives its click listener this fragment and a
 * photo.jpg path in the app's external files directory. The test shows the click starting either a
 * plain image pick or a chooser that adds a camera capture. The fragment also has methods to check
 * and request camera permission.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class FeedMessageFragment extends Fragment
{
	final String selectPhoto = "Select photo";

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final Button button = new Button(this.getActivity());
		button.setText(this.selectPhoto);
		button.setOnClickListener(new FeedMessagePhotoClickListener(this, this.getActivity().getExternalFilesDir(null) + "/photo.jpg"));
		return button;
	}

	public boolean hasPermission()
	{
		return this.getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	public void checkPermissions()
	{
		// Requesting through the fragment sends the result to the fragment's own callback, with
		// request code 1.
		this.requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
	}
}
