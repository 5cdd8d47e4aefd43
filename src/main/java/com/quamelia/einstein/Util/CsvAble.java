/*
 * Contract for objects exported as text rows, each supplying two pairs of header and data strings.
 */
package com.quamelia.einstein.Util;

public interface CsvAble {

    String getXlsxHeader();

    String getCsvData();

    String getAssetManagerHeader();
    String getAssetManagerData();
}
