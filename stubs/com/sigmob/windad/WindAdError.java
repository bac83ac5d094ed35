// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad;

public class WindAdError {
    public int getErrorCode() { return -1; }
    public String toString() { return "no ad"; }
}
