package app.drabevex;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import defaults.DefaultService;

import java.util.List;

import pool.ByteArrayPool;

/** Holds the image header parsers together with the registry, pool and content resolver. */
public final class ImageParserContext {

  public final ParserRegistry parserRegistry;
  public final ByteArrayPool byteArrayPool;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> parsers;

  // Created once when the class loads; the instance itself is not kept.
  static {
    new DefaultService();
  }

  /**
   * Each argument is stored as passed; the parser list is not copied, so later changes to it show
   * here.
   */
  public ImageParserContext(List<ImageHeaderParser> parsers, ParserRegistry parserRegistry, ByteArrayPool byteArrayPool, ContentResolver contentResolver) {
    this.parserRegistry = parserRegistry;
    this.byteArrayPool = byteArrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
