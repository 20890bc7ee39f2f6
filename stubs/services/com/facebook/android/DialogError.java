package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's dialog error, which can't be had here.
 */
public class DialogError extends Throwable {
}
