/*
 * Shows one "Download passbook" button whose listener gets the activity and the bytes from the
 * starting intent's "passbook" extra. The test shows that a click saves those bytes to a file and
 * starts a view intent on its content URI. The activity also has methods to check and request
 * storage-write permission.
 */
package nl.cyrator.ui.activities.profile;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import nl.cyrator.ui.activities.profile.listeners.ProfileDownloadPassbookClickListener;

public class ProfileActivity extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final Button button = new Button(this);
		button.setText("Download passbook");
		// getByteArrayExtra returns null when the intent has no "passbook" extra, and that null
		// goes to the listener unchanged.
		button.setOnClickListener(new ProfileDownloadPassbookClickListener(this, this.getIntent().getByteArrayExtra("passbook")));
		this.setContentView(button);
	}

	public boolean hasPermission()
	{
		return this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Does nothing when ask is false; a request uses request code 1.
	 */
	public void checkPermissions(final boolean ask)
	{
		if(ask)
			this.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
	}
}
