/*
 * Holds the reply fields of a transfer call as strings: return and result codes, message, error
 * code and partner trade number. Only getters are declared, so no code in this class sets them.
 */
package com.cyrovan.beans;

public class WechatgetCash {
	private String return_code;
	private String return_msg;
	private String result_code;
	private String err_code;
	private String partner_trade_no;

	public String getReturn_code() {
		return return_code;
	}

	public String getReturn_msg() {
		return return_msg;
	}

	public String getResult_code() {
		return result_code;
	}

	public String getErr_code() {
		return err_code;
	}

	public String getPartner_trade_no() {
		return partner_trade_no;
	}
}
