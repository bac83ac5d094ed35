// Stand-in for Fragmentation's global settings: set up once through a builder.
package me.yokeyword.fragmentation;

public final class Fragmentation {
    private static volatile Fragmentation instance;
    private final boolean debug;

    private Fragmentation(boolean debug) { this.debug = debug; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * The stored debug flag changes nothing here, unlike the library's debug mode.
         */
        public Fragmentation install() { return instance = new Fragmentation(debug); }
    }
}
