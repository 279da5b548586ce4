/*
 * Shows the feed screen by adding a new FeedMessageFragment straight into the window's root
 * content view, with no layout file of its own.
 */
package nl.cyrator.ui.activities.feed;

import android.app.Activity;
import android.os.Bundle;

import nl.cyrator.ui.blocks.feed.message.FeedMessageFragment;

public class FeedActivity extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getFragmentManager().beginTransaction().add(android.R.id.content, new FeedMessageFragment()).commit();
	}
}
