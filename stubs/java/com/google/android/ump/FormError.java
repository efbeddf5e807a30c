package com.google.android.ump;

/**
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): a consent error.
 */
public class FormError {
}
