// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier): not served by any registry; init only records the call.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
