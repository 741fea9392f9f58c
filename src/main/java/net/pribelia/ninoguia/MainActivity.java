/*
 * Android activity that inherits all behavior from Capacitor's BridgeActivity unchanged.
 */
package net.pribelia.ninoguia;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
