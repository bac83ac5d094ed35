/*
 * Static helpers for generated data classes: equality checks per field type, copying the written
 * part of a ByteBuffer, and tables that turn a byte into two uppercase hex characters.
 */
package com.qq.taf.jce;

import java.nio.ByteBuffer;

public final class JceUtil
{
	public static final byte[] hexHighDigits;
	public static final byte[] hexLowDigits;
	
	public JceUtil()
	{
    }
	
	public static boolean equals(int o1, int o2)
    {
        return (o1 == o2);
    }
	
	public static boolean equals(Object o1, Object o2)
    {
        // Null-safe: two nulls are equal, and a null never equals a non-null value.
        return (o1 == null) ? (o2 == null) : o1.equals(o2);
    }
	
	public static boolean booleanEquals(boolean o1, boolean o2)
    {
        return (o1 == o2);
    }
	
	public static boolean doubleEquals(double o1, double o2)
    {
        // Uses primitive ==, so NaN never equals itself while 0.0 equals -0.0.
        return (o1 == o2);
    }
	
	public static boolean longEquals(long o1, long o2)
    {
        return (o1 == o2);
    }
	
	/**
	 * byteBuffer转为byte
	 */
	public static byte[] copyWrittenBytes(final ByteBuffer buf)
	{
        // Only bytes before position are copied; the buffer must expose a backing array, or
        // array() throws.
        final int bytesWritten = buf.position();
        byte[] temp = new byte[bytesWritten];
        System.arraycopy(buf.array(), 0, temp, 0, temp.length);
        return temp;
    }
	
	static {
        final byte hexDigits[] = {
        		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        final byte[] high = new byte[256];
        final byte[] low = new byte[256];
        for (int i = 0; i < 256; ++i) {
            // Index is the unsigned byte value; e.g. 171 (0xAB) gives 'A' from 171>>>4=10 and 'B'
            // from 171&0xF=11.
            high[i] = hexDigits[i >>> 4];
            low[i] = hexDigits[i & 0xF];
        }
        hexHighDigits = high;
        hexLowDigits = low;
    }
}
