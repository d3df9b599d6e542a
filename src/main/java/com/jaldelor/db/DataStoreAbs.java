package com.jaldelor.db;

import com.jaldelor.util.AppRuntimeProperties;

public abstract class DataStoreAbs
{
  public static final int ADD = 0, GET_BY_ID = 1, GET_ALL = 2, UPDATE = 3, DELETE = 4;
  public static final String ALL_DOCS = "_all_docs";

  // Returns the value read, or null.
  public abstract String store(int operation, String key, String value, String storeName);

  // null when the settings name no store
  static DataStoreAbs instance()
  {
    String folder = AppRuntimeProperties.props.getProperty("datastore.folder");
    return folder == null ? null : new FileDataStore(folder);
  }
}
