/*
 * Runs MrcDB against a fresh temporary folder: setUp points CheckEmbedded there and writes a
 * settings file naming its data subfolder as the store. Results are compared as exact strings.
 */
package com.jaldelor.db;

import static org.junit.Assert.assertEquals;

import com.jaldelor.util.CheckEmbedded;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MrcDBTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private final MrcDB db = new MrcDB();

  @Before
  public void setUp() throws Exception
  {
    CheckEmbedded.mrcJavaFolder = tmp.getRoot().getPath();
    Files.writeString(tmp.newFile("mrc-runtime.properties").toPath(), "datastore.folder=" + tmp.getRoot() + "/data");
  }

  @Test
  public void readWithoutStoreSetting()
  {
    // This points at a folder with no settings file, so no store folder is named.
    CheckEmbedded.mrcJavaFolder = tmp.getRoot() + "/none";
    assertEquals("Data store not configured (mrc-runtime.properties)", db.getJson("books", "1"));
  }

  @Test
  public void addByUrlThenReadOne()
  {
    assertEquals("{ \"status\": \"success\", \"savedId\": \"a\"}", db.create("books", "a", "{}"));
    assertEquals("{}", db.getJson("books", "a"));
  }

  @Test
  public void addByForm()
  {
    assertEquals("{ \"status\": \"success\", \"savedId\": \"b\"}", db.post("books", "b", "b"));
    assertEquals("b", db.getJson("books", "b"));
  }

  @Test
  public void readAllOfOneStoreSortedByKey()
  {
    // Before any write the store folder is missing, which lists as empty braces.
    assertEquals("{}", db.getJson("books", "_all_docs"));
    db.create("books", "2", "b");
    db.create("books", "1", "a");
    db.create("films", "3", "c");
    // Keys come back sorted, and the films entry stays out of the books listing.
    assertEquals("{\"1\": a, \"2\": b}", db.getJson("books", "_all_docs"));
  }

  @Test
  public void updateOverwrites()
  {
    db.create("books", "1", "a");
    // update and remove take the key before the store name, unlike create and getJson.
    db.update("1", "books", "b");
    assertEquals("b", db.getJson("books", "1"));
  }

  @Test
  public void removeThenNotFound()
  {
    db.create("books", "1", "a");
    db.remove("1", "books");
    // A second remove of an already absent key must not fail.
    db.remove("1", "books");
    assertEquals("Data not found for key: 1", db.getJson("books", "1"));
  }
}
