/*
 * Resolves the settings folder at each call, so later property or field changes apply.
 */
package com.jaldelor.util;

import jakarta.servlet.ServletContext;

public class Utils
{
  // Holds mrc-runtime.properties: -Dmpower.root, else WEB-INF.
  public static String mpowerRoot(ServletContext context)
  {
    return System.getProperty("mpower.root", CheckEmbedded.mrcJavaFolder);
  }
}
