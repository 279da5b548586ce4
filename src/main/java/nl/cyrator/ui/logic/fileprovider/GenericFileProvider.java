/*
 * Inherits all of FileProvider's behavior for serving app files as content URIs.
 */
package nl.cyrator.ui.logic.fileprovider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
