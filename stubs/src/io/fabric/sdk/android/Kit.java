// Stand-in for Fabric (io.fabric.sdk.android, not served): the base type of the kits that
// Fabric.with starts; here a kit is only something Fabric keeps and hands back by class.
package io.fabric.sdk.android;

public abstract class Kit {
}
