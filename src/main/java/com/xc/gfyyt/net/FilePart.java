/*
 * Holds one upload's stream, file name and content type, with a fixed name used when none is set.
 */
package com.xc.gfyyt.net;

import java.io.InputStream;

final class FilePart {

  public InputStream stream;
  public String fileName;
  public String contentType;

  public final String getFileName() {
    return fileName != null ? fileName : "nofilename";
  }
}
