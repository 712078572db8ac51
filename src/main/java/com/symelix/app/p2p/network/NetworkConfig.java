/*
 * Holds one mutable static on/off flag, false until some code sets it.
 */
package com.symelix.app.p2p.network;

public class NetworkConfig {

    public static boolean enabled = false;
}
