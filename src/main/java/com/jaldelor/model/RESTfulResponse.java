package com.jaldelor.model;

// update and remove return null: 204.
public class RESTfulResponse
{
}
