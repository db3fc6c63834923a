/*
 * Builds the hex string for an outgoing command. It writes cmdId, then at most 16 payload bytes as
 * uppercase hex, pads with zero bytes to 17 bytes, and appends the first three bytes that
 * Hmacmd5.encryptHMAC returns for those bytes and the token from GlobalParameterUtils. The string
 * is rebuilt on every generateString or toString call, and bytes must not be null.
 */
package com.lm.sdk.model;

import com.lm.sdk.utils.ConvertUtils;
import com.lm.sdk.utils.GlobalParameterUtils;
import com.lm.sdk.utils.Hmacmd5;

import java.util.Random;

/**
 * 发送请求的父类
 */
public class BaseTxOrder {
	private Random random = new Random();
	String cmdId;
	byte[] bytes;

	public BaseTxOrder(String cmdId, byte[] bytes) {
		this.cmdId = cmdId;
		this.bytes = bytes;
	}

	public String generateString() {
		StringBuilder dataSB = new StringBuilder();
		dataSB.append(this.cmdId).append("");
		for (int i = 0; i < (this.bytes.length > 16 ? 16 : this.bytes.length); ++i) {
			dataSB.append(formatByte2HexStr(this.bytes[i]));
		}
		// Pads by whole bytes: a two-character cmdId plus 3 payload bytes gives 8 characters, so i
		// starts at 4 and 13 "00" pairs bring it to 34; nothing is added once 17 bytes are
		// reached.
		for (int i = dataSB.length() / 2; i < 17; ++i) {
			dataSB.append(formatByte2HexStr((byte) 0));
		}
		byte[] md5Source = ConvertUtils.hexString2Bytes(dataSB.toString());
		byte[] perfectionMsg = Hmacmd5.encryptHMAC(md5Source, GlobalParameterUtils.getInstance().getToken());
		if (perfectionMsg != null) {
			for (int i = 0; i < 3; ++i) {
				dataSB.append(formatByte2HexStr(perfectionMsg[i]));
			}
		}

		return dataSB.toString();
	}

	@Override
	public String toString() {
		return "TxOrder [generateString()=" + generateString() + "]";
	}

	public static String formatByte2HexStr(byte b) {
		return String.format("%02X", b);
	}
}
