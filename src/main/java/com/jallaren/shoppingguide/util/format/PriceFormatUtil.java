package com.jallaren.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * Prices as text without trailing zeros: 9.90 gives "9.9", 10.0 gives "10".
 */
public class PriceFormatUtil {
    public static String format(double price) {
        // Going through String.valueOf keeps 9.9 from becoming 9.90000000000000035...;
        // toPlainString gives "100", not "1E+2". NaN and infinities throw NumberFormatException.
        return new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString();
    }
}
