/*
 * Calls WechatgetCashUtils.createOrder while the WechatTransfers server from stubs runs on port
 * 8089. The server is started once before all tests and stopped after them. The tests check that a
 * valid order reports success and that the amount is sent in whole cents. They also check that bad
 * fields give "error" and that SignatureUtils matches a fixed, precomputed hash.
 */
package com.cyrovan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.WechatTransfers;

public class WechatgetCashUtilsTest {
	private static HttpServer wechat;

	@BeforeClass
	public static void startWechat() throws Exception {
		wechat = WechatTransfers.start(8089);
	}

	@AfterClass
	public static void stopWechat() {
		// stop(0) shuts the server down at once, without waiting for open exchanges.
		wechat.stop(0);
	}

	private static String pay(String desc, String amount) {
		// Only the description and amount vary between calls, and the result object's status
		// string is returned.
		return WechatgetCashUtils.createOrder(desc, "openid-1", "127.0.0.1", "SN001", amount, "Zhang San").getString("status");
	}

	@Test
	public void paysAnOrder() {
		assertEquals("success", pay("withdrawal", "1.50"));
	}

	@Test
	public void sendsTheAmountInWholeCents() {
		assertEquals("success", pay("withdrawal", "0.29"));
		// 0.29 * 100 in double is 28.999999999999996, so a truncating conversion would send 28.
		// The request body is the failure message.
		assertTrue(WechatTransfers.lastRequest, WechatTransfers.lastRequest.contains("<amount>29</amount>"));
	}

	@Test
	public void refusesBadFieldsBeforePaying() {
		// A blank description, a non-numeric amount and a zero amount must each give "error".
		assertEquals("error", pay(" ", "1.50"));
		assertEquals("error", pay("withdrawal", "abc"));
		assertEquals("error", pay("withdrawal", "0"));
	}

	@Test
	public void signsSortedNonEmptyParamsWithTheKey() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", "wxd930ea5d5a258f4f");
		params.put("mch_id", "10000100");
		params.put("device_info", "1000");
		params.put("body", "test");
		params.put("nonce_str", "ibuaiVcKdpRxkhJA");
		params.put("attach", "");
		// The empty attach value is left out of the signed string.
		assertEquals("9A0A8659F005D6984697E2CA0A9CF3B7", SignatureUtils.signature(params, "192006250b4c09247ec02edce69f6a2d"));
	}
}
