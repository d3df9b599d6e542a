/*
 * Maps each operation code onto file calls under one root folder: ADD and UPDATE both overwrite
 * the key's file, DELETE ignores a missing file, and reads return null for a missing key. I/O
 * failures surface as UncheckedIOException.
 */
package com.jaldelor.db;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.StringJoiner;

// A store is a folder, a document a file named by its key holding the value as given.
public class FileDataStore extends DataStoreAbs
{
  private final Path root;

  public FileDataStore(String folder)
  {
    root = Path.of(folder);
  }

  @Override
  public String store(int operation, String key, String value, String storeName)
  {
    Path dir = root.resolve(storeName);
    Path file = dir.resolve(key);
    try
    {
      switch (operation)
      {
        case ADD:
        case UPDATE:
          // Creating the folder first lets the first write to a new store succeed.
          Files.createDirectories(dir);
          Files.writeString(file, value);
          break;
        case DELETE:
          Files.deleteIfExists(file);
          break;
        case GET_BY_ID:
          return Files.exists(file) ? Files.readString(file) : null;
        case GET_ALL:
          String[] keys = dir.toFile().list();
          if (keys == null) return "{}"; // no such store yet
          Arrays.sort(keys);
          StringJoiner all = new StringJoiner(", ", "{", "}");
          // Values go in as stored and unquoted, so keys 2 and 1 holding b and a give {"1": a,
          // "2": b}.
          for (String name : keys) all.add("\"" + name + "\": " + Files.readString(dir.resolve(name)));
          return all.toString();
      }
      return null;
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
