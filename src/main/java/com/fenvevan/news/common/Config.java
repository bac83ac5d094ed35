package com.fenvevan.news.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * equals and hashCode read mutable fields. A Config changed while it is a key in a hash set or map
 * can no longer be found there.
 */
public final class Config {

    public boolean DEBUG;
    public boolean USE_PUBLIC_SERVER;
    private boolean isPublic;
    private boolean ready;

    public Config(boolean DEBUG, boolean USE_PUBLIC_SERVER) {
        this.DEBUG = DEBUG;
        this.USE_PUBLIC_SERVER = USE_PUBLIC_SERVER;
    }

    public final boolean getDEBUG() {
        return DEBUG;
    }

    public final boolean getUSE_PUBLIC_SERVER() {
        return USE_PUBLIC_SERVER;
    }

    // A test build is a debug build that does not use the public server.
    public final boolean isTest() {
        return DEBUG && !USE_PUBLIC_SERVER;
    }

    public final void setDEBUG(boolean value) {
        DEBUG = value;
    }

    public final void setUSE_PUBLIC_SERVER(boolean value) {
        USE_PUBLIC_SERVER = value;
    }

    // The server mode the app settings gave; requests are ready once it has been applied.
    public final void setPublic(boolean value) {
        isPublic = value;
        ready = true;
    }

    public final boolean isReady() {
        return ready;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config)) {
            return false;
        }
        Config other = (Config) obj;
        if (DEBUG != other.DEBUG) {
            return false;
        }
        return USE_PUBLIC_SERVER == other.USE_PUBLIC_SERVER;
    }

    @Override
    public int hashCode() {
        // DEBUG weighs 31 and USE_PUBLIC_SERVER weighs 1, so the four states hash to 0, 1, 31 and
        // 32.
        int result = (DEBUG ? 1 : 0) * 31;
        result = result + (USE_PUBLIC_SERVER ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Config(DEBUG=" + DEBUG + ", USE_PUBLIC_SERVER=" + USE_PUBLIC_SERVER + ")";
    }

}
