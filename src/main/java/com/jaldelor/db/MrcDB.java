/*
 * Exposes a named key-value data store over HTTP as a JAX-RS resource at the root path. Each
 * endpoint gets the shared DataStoreAbs through dataStore(), which loads the runtime configuration
 * first. It then calls store() with an operation constant, the key, an optional value and the
 * store name. Reads return the stored text or a message, and additions reply with a small JSON
 * status that echoes the key.
 */
package com.jaldelor.db;

import com.jaldelor.model.RESTfulResponse;
import com.jaldelor.util.AppRuntimeProperties;
import com.jaldelor.util.CheckEmbedded;
import com.jaldelor.util.Utils;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;

import java.util.Objects;

import org.apache.log4j.Logger;

@Path("/")
public class MrcDB
{
  private static final Logger log = Logger.getLogger(MrcDB.class);

  /**
   * Injected by JAX-RS for each request; dataStore() reads the servlet context to find the runtime
   * configuration.
   */
  @Context
  HttpServletRequest  request;

  @Context
  HttpServletResponse response;

  @Context
  ServletContext      context;

  public MrcDB()
  {
  }

  @GET
  @Path("/{storename}/get/{key}")
  @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
  public String getJson(@PathParam("storename") String storeName, @PathParam("key") String key ) {
	  
	  DataStoreAbs store = this.dataStore();
	// Returns a plain-text message instead of JSON when no data store instance is available.
	if (store == null) return "Data store not configured (mrc-runtime.properties)";
  	    
    String value = null;
    // The ALL_DOCS key switches from a lookup by id to GET_ALL; no value is passed for either
    // read.
    if (Objects.equals(key, DataStoreAbs.ALL_DOCS)) value = store.store(DataStoreAbs.GET_ALL, key, null,storeName);
    else value = store.store(DataStoreAbs.GET_BY_ID, key, null,storeName);
    // A null result becomes a message, so key "abc" yields "Data not found for key: abc".
    if( value == null ) value = "Data not found for key: " + key;
    return value;
  }

  @GET
  @Path("/{storename}/add/{key}/{value}")
  @Consumes(MediaType.TEXT_PLAIN + ";charset=UTF-8")
  public String create(@PathParam("storename") String storeName, @PathParam("key") String key, @PathParam("value") String value) {
	  
    log.info("Post data for key:" + key);
    DataStoreAbs  store = this.dataStore();
    store.store(DataStoreAbs.ADD, key, value, storeName);

    // Echoes the key, so key k1 gives { "status": "success", "savedId": "k1"}.
    String result = String.format("{ \"status\": \"success\", \"savedId\": \"%s\"}", key);
    return result;
  }

  @POST
  @Path("/post")
  @Consumes(MediaType.APPLICATION_FORM_URLENCODED + ";charset=UTF-8")
  @Produces(MediaType.APPLICATION_JSON)
  public String post(@FormParam("store") String storeName, @FormParam("key") String key, @FormParam("value") String value) {
      
    // Same ADD operation as create(), but the store, key and value arrive as form fields.
    log.info("Post data for key=:: " + key);
	  DataStoreAbs  store = this.dataStore();
    store.store(DataStoreAbs.ADD, key, value, storeName);

    String result = String.format("{ \"status\": \"success\", \"savedId\": \"%s\"}", key);
    return result;
  }

  @PUT
  @Path("/update")
  @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
  public RESTfulResponse update(@QueryParam("key") String key, @QueryParam("store") String storeName, @QueryParam("value") String value) {
   
    log.info("update data for key=" + key);
    DataStoreAbs store = this.dataStore();
    // Key, store and value come from query parameters here.
    store.store(DataStoreAbs.UPDATE, key, value,storeName);

    return null;
  }

  @PUT
  @Path("/remove")
  @Consumes(MediaType.APPLICATION_FORM_URLENCODED + ";charset=UTF-8")
  public RESTfulResponse remove(@FormParam("key") String key, @FormParam("store") String storeName) {
    
    log.info("delete data for key=" + key);
    DataStoreAbs  store = this.dataStore();
    store.store(DataStoreAbs.DELETE, key, null, storeName);

    return null;
  }

  // Makes sure the runtime configuration is loaded before handing out the data store.
  private DataStoreAbs dataStore() 
  {  
	    // The embedded setup runs only while mrcJavaFolder is still null, so later calls skip it.
	    if(CheckEmbedded.mrcJavaFolder == null) CheckEmbedded.setup(context);
	    
        // Properties are set up on every call from the root derived from the servlet context,
        // before the instance is fetched.
        AppRuntimeProperties.setup( Utils.mpowerRoot( context ) );
        return DataStoreAbs.instance();
  }
  
}
