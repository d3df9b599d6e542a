/*
 * Caches the servlet context's real WEB-INF path in a static field for later lookups.
 */
package com.jaldelor.util;

import jakarta.servlet.ServletContext;

public class CheckEmbedded
{
  // The web app's WEB-INF folder.
  public static String mrcJavaFolder;

  public static void setup(ServletContext context)
  {
    mrcJavaFolder = context.getRealPath("/WEB-INF");
  }
}
