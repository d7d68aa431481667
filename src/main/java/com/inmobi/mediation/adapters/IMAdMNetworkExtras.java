package com.inmobi.mediation.adapters;

/**
 * Interface for storing network specific additional parameters. These
 * parameters must implement this interface which is then passed on to
 * network-specific adapters.
 */
public interface IMAdMNetworkExtras {

}
