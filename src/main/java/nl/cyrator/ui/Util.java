/*
 * Reports whether an intent resolves to any activity by asking the context's package manager.
 */
package nl.cyrator.ui;

import android.content.Context;
import android.content.Intent;

public class Util
{
	public static boolean isIntentAvailable(final Context context, final Intent intent)
	{
		return intent.resolveActivity(context.getPackageManager()) != null;
	}
}
