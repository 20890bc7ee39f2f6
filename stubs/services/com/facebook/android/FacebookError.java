package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's error, which can't be had here.
 */
public class FacebookError extends RuntimeException {
}
