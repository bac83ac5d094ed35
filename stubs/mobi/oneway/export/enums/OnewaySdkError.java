// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    CAMPAIGN_NO_FILL, LOAD_ERROR, INITIALIZE_FAILED
}
