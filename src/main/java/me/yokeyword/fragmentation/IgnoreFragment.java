package me.yokeyword.fragmentation;

/**
 * Marker interface.
 */

public interface IgnoreFragment {
}
