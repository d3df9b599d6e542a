package com.jaldelor.db;

import jakarta.ws.rs.ApplicationPath;
import jakarta.ws.rs.core.Application;

// Starts Jersey, which finds MrcDB in the WAR.
@ApplicationPath("/")
public class MrcApplication extends Application
{
}
