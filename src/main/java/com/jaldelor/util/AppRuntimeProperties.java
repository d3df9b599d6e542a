package com.jaldelor.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class AppRuntimeProperties
{
  // The settings of folder/mrc-runtime.properties, read anew at each setup.
  public static volatile Properties props = new Properties();

  public static void setup(String folder)
  {
    Properties loaded = new Properties();
    try (FileInputStream in = new FileInputStream(folder + "/mrc-runtime.properties"))
    {
      loaded.load(in);
    }
    catch (IOException e)
    {
      // missing or unreadable: no settings
    }
    props = loaded;
  }
}
