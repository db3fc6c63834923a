package com.lm.library.utils;

/**
 * desc   : 字节的工具，用于从字节数组中解析数据
 */
public class ByteKit {


	/**
	 * One eagerly created shared instance; the private constructor makes getInstance the only way
	 * to obtain it.
	 */
	private static final ByteKit mInstance = new ByteKit();

	private BitOperator bitOperator = new BitOperator();

	private BCD8421Operater bcd8421Operater = new BCD8421Operater();
	public static ByteKit getInstance() {
		return mInstance;
	}

	private ByteKit() {
	}

	/**
	 *
	 * @param bytes 源数组
	 * @param start 起始位置
	 * @param len 长度
	 * @return 解析后获得的值，解析不成功则默认0
	 */
	public float parseFloatFromBytes(byte[] bytes, int start, int len) {
		return parseFloatFromBytes(bytes, start, len, 0);
	}

	/**
	 *
	 * @param bytes 源数组
	 * @param start 起始位置
	 * @param len 长度
	 * @param defaultValue 如果解析不成功就使用默认值
	 * @return 解析后获得的值
	 */
	private float parseFloatFromBytes(byte[] bytes, int start, int len,
			float defaultValue) {
		// At most four bytes are read; e.g. len 6 from start 2 reads only bytes 2 to 5.
		if (len > 4) {
			len = 4;
		}
		// Any exception, such as a start or len outside the array or a negative len, returns
		// defaultValue. Through the public overload that is 0, so a real 0 and a failure look the
		// same.
		try {
			byte[] bytes2 = new byte[len];
			System.arraycopy(bytes, start, bytes2, 0, len);
			float result = bitOperator.byte2Float(bytes2);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		}
	}

	/**
	 *
	 * @param bytes 源数组
	 * @param start 起始位置
	 * @param len 长度
	 * @return 解析后获得的值，解析不成功则默认null
	 */
	public String parseHexStringFormBytes(byte[] bytes, int start, int len) {
		return parseHexStringFormBytes(bytes, start, len, null);
	}

	/**
	 *
	 * @param bytes 源数组
	 * @param start 起始位置
	 * @param len 长度
	 * @param defaultValue 如果解析不成功就使用默认值
	 * @return 解析后获得的值
	 */
	private String parseHexStringFormBytes(byte[] bytes, int start, int len,
			String defaultValue) {
		// Unlike the numeric parsers, len is not capped here; the whole range is copied. Any
		// failure returns defaultValue, which is null through the public overload.
		try {
			byte[] bytes2 = new byte[len];
			System.arraycopy(bytes, start, bytes2, 0, len);
			String hexString = ConvertUtils.bytes2HexString(bytes2);
			return hexString;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		}
	}

	/**
	 *
	 * @param bytes
	 * @param start
	 * @param len
	 * @return 解析后获得的值，解析不成功则默认null
	 */
	public String parseStringFromBytes(byte[] bytes, int start, int len) {
		return parseStringFromBytes(bytes, start, len, null);
	}

	/**
	 *
	 * @param bytes
	 * @param start
	 * @param len
	 * @param defaultValue 如果解析不成功就使用默认值
	 * @return 解析后获得的值
	 */
	private String parseStringFromBytes(byte[] bytes, int start, int len,
			String defaultValue) {
		try {
			byte[] bytes2 = new byte[len];
			System.arraycopy(bytes, start, bytes2, 0, len);
			// The bytes are decoded as GBK. An UnsupportedEncodingException is also caught and
			// yields defaultValue.
			String string = new String(bytes2,"gbk");
			return string;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		}
	}

	/**
	 *
	 * @param bytes
	 * @param start
	 * @param len
	 * @return 解析后获得的值，解析不成功则默认null
	 */
	public String parseBcdStringFromBytes(byte[] bytes, int start, int len) {
		return parseBcdStringFromBytes(bytes, start, len, null);
	}

	/**
	 *
	 * @param bytes
	 * @param start
	 * @param len
	 * @param defaultValue
	 * @return 解析后获得的值
	 */
	private String parseBcdStringFromBytes(byte[] bytes, int start, int len,
			String defaultValue) {
		try {
			byte[] bytes2 = new byte[len];
			System.arraycopy(bytes, start, bytes2, 0, len);
			String string = bcd8421Operater.bcd2String(bytes2);
			return string;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		}
	}


	/**
	 *
	 * @param bytes 源数组
	 * @param start 起始位置
	 * @param len 长度
	 * @return 解析后获得的值，解析不成功则默认0
	 */
	public int parseIntFromBytes(byte[] bytes, int start, int len) {
		return parseIntFromBytes(bytes, start, len, 0);
	}

	/**
	 *
	 * @param bytes 源数组
	 * @param start 起始位置
	 * @param len 长度
	 * @param defaultValue 如果解析不成功就使用默认值
	 * @return 解析后获得的值
	 */
	private int parseIntFromBytes(byte[] bytes, int start, int len,
			int defaultValue) {
		// Same four-byte cap as the float parser. Bytes past start + 4 are ignored.
		if (len > 4) {
			len = 4;
		}
		try {
			byte[] bytes2 = new byte[len];
			System.arraycopy(bytes, start, bytes2, 0, len);
			int result = bitOperator.byteToInteger(bytes2);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		}
	}


	/**
	 *
	 * @param bytes
	 * @param star
	 * @param len
	 * @return 解析后获得的值，解析不成功则默认0
	 */
	public Long parseLongFromBytes(byte[] bytes, int star, int len) {
		// Same four-byte cap. result starts at 0, so on failure the returned Long is 0 and never
		// null.
		if (len > 4) {
			len = 4;
		}
		long result = 0;
		try {
			byte[] bytes2 = new byte[len];
			System.arraycopy(bytes, star, bytes2, 0, len);
			result = bitOperator.fourBytesToLong(bytes2);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 把字符串每两个字符压缩成一个BCD字节，长度为奇数时前面补0
	 */
	public byte[] str2Bcd (String asc) {
		// Every two characters become one byte, e.g. "123" is padded to "0123" and gives {0x01,
		// 0x23}. Letters count from 10, so "1A" gives 0x1A. An empty string gives an empty array;
		// a null string throws.
		int len = asc.length();
		if ((len % 2) != 0) {
			asc = "0" + asc;
			len = asc.length();
		}

		byte[] abt = new byte[len];
		// After padding, len is always even. Only 0 skips the halving, and it still yields an
		// empty result.
		if (len >= 2) {
			len = len / 2;
		}
		byte[] bbt = new byte[len];

		abt = asc.getBytes();
		int j, k;

		for (int p = 0; p < asc.length()/2; p++) {
			if ( (abt[2*p] >= '0') && (abt[2*p] <= '9')) {
				j = abt[2 * p] - '0';
			} else if ( (abt[2*p] >= 'a') && (abt[2*p] <= 'z')) {
				j = abt[2*p] - 'a' + 0x0a;
			} else {
				j = abt[2*p] - 'A' + 0x0a;
			}

			if ( (abt[2*p+1] >= '0') && (abt[2*p+1] <= '9')) {
				k = abt[2*p+1] - '0';
			} else if ( (abt[2*p+1] >= 'a') && (abt[2*p+1] <= 'z')) {
				k = abt[2*p+1] - 'a' + 0x0a ;
			} else {
				k = abt[2*p+1] - 'A' + 0x0a;
			}

			// The first character of the pair is the high nibble and the second the low, e.g.
			// '4','7' gives 0x47.
			int a = (j << 4) + k;
			byte b = (byte) a;
			bbt[p] = b;
		}
		return bbt;
	}
}
