/*
 * Bundles a list of image header parsers with a byte array pool and a content resolver, keeping
 * the three references exactly as passed to the constructor in public final fields.
 */
package app.glide;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

/** Holds the image header parsers together with the pool and content resolver. */
public final class ImageParserContext {

  public final ArrayPool byteArrayPool;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> parsers;

  public ImageParserContext(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool, ContentResolver contentResolver) {
    this.byteArrayPool = byteArrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
