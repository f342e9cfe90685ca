package com.bellenor.sdk;

/**
 * Resource constants for the application
 */
public final class R
{

  //--------------- Disabled Constructor
  private R()
  {
  }

}
