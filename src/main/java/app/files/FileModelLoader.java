/*
 * Decodes a File model into a FileDataFetcher resource; canDecode and decode cast the model and
 * delegate to overridable File-typed methods.
 */
package app.files;

import decode.DecodeOptions;
import decode.SourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements SourceDecoder {
    @Override
    public boolean canDecode(Object model, DecodeOptions options)
    {
        // The cast throws ClassCastException when the model is not a File, before acceptsFile is
        // reached.
        return acceptsFile((File) model, options);
    }

    @Override
    public Resource decode(Object model, int width, int height, DecodeOptions options)
    {
        return buildFileLoadData((File) model, width, height, options);
    }

    /**
     * Width, height and options are ignored; the result only wraps the file.
     */
    public Resource buildFileLoadData(File model, int width, int height, DecodeOptions options)
    {
        return new FileDataFetcher(model);
    }

    /**
     * Accepts every file regardless of options.
     */
    public boolean acceptsFile(File model, DecodeOptions options)
    {
        return true;
    }
}
