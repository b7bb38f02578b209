/*
 * Declares an Android activity that takes all of its behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package com.quarotor.smartlock;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
