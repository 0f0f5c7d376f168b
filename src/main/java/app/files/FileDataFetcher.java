/*
 * Wraps a File as a ValueResource by passing it straight to the superclass.
 */
package app.files;

import resource.ValueResource;

import java.io.File;

public class FileDataFetcher extends ValueResource {

    public FileDataFetcher(File file)
    {
        super(file);
    }
}
